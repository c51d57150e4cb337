package dorvovia.app1111.view.Search.SearchAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

/**
 * A list whose rows fall into named groups; StickHeaderDecoration pins the group name of the first
 * visible row and pushes it up when the next group's first row (isItemHeader) arrives.
 */
public abstract class StickyViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** True when the row at position starts a group. */
    public abstract boolean isItemHeader(int position);

    /** The name of the group the row at position belongs to; "" for none. */
    public abstract String getGroupName(int position);

    /**
     * Whole calendar days from startDate to endDate (times of day ignored): 0 for the same day.
     * An unknown startDate (null) counts as the oldest, Integer.MAX_VALUE.
     */
    public int getGapCount(Date startDate, Date endDate) {
        return daysBetween(startDate, endDate);
    }

    static int daysBetween(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return Integer.MAX_VALUE;
        }
        return (int) ((startOfDay(endDate) - startOfDay(startDate)) / (24L * 60 * 60 * 1000));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Offset so a day that has a daylight-saving change still counts whole.
        return calendar.getTimeInMillis() + calendar.get(Calendar.DST_OFFSET);
    }
}
