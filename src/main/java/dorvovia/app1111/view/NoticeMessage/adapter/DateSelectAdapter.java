/*
 * Binds each CalendarSetList to one TextView row that shows its setdate. The row whose calendarno
 * equals selectData's calendarno is marked selected and coloured. selectData is fixed at
 * construction and has no setter, so the mark changes only with a new adapter. Taps go to the
 * listener from setOnDateClickListener, which can be set after construction; until then a tap does
 * nothing.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.CalendarSetList;

import dorvovia.app1111.R;

import java.util.ArrayList;

/**
 * The interview dates a company offers in its mail, two to a row; the date chosen so far is marked,
 * and tapping a date reports its index in the list.
 */
public class DateSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnDateClickListener {
        void onDateClick(int index);
    }

    private final Context context;
    private final ArrayList<CalendarSetList> dateList;
    private final CalendarSetList selectData;
    private OnDateClickListener onDateClickListener;

    public DateSelectAdapter(Context context, ArrayList<CalendarSetList> dateList, CalendarSetList selectData) {
        this.context = context;
        this.dateList = dateList;
        this.selectData = selectData;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return dateList == null ? 0 : dateList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_select_item, parent, false);
        return new DateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DateHolder holder = (DateHolder) viewHolder;
        CalendarSetList date = dateList.get(position);
        holder.dateText.setText(date.getSetdate());
        // Matching uses equals on calendarno, so a null selectData or a null calendarno marks no
        // row, and entries sharing a number would all be marked.
        boolean selected = selectData != null && selectData.getCalendarno() != null
                && selectData.getCalendarno().equals(date.getCalendarno());
        holder.dateText.setSelected(selected);
        holder.dateText.setTextColor(ContextCompat.getColor(context, selected ? R.color.bottom_sheet_select_color : R.color.gray));
        holder.itemView.setOnClickListener(v -> {
            if (onDateClickListener != null) {
                // Reports the position at tap time as an index into dateList; it can be
                // RecyclerView.NO_POSITION for a row no longer bound.
                onDateClickListener.onDateClick(holder.getBindingAdapterPosition());
            }
        });
    }

    private static class DateHolder extends RecyclerView.ViewHolder {
        private final TextView dateText;

        DateHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_select_text);
        }
    }
}
