/*
 * Wraps an inflated DatePicker and TimePicker in one layout, reads the chosen date as slash, dash
 * or zero-padded strings and the time as padded hours and minutes, and loads a default value and
 * date limits from a DateData. setHideYear only sets a flag, and setDefultDate is the only place
 * that reads it, so setHideYear must be called before setDefultDate to hide the year.
 * showTimePicker hides the date picker and shows the time picker, and no method here swaps them
 * back.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.RequiresApi;

import com.lorderel.CustomLib.view.MultiPicker.DateData;

import dorvovia.app1111.R;

import java.util.Calendar;

public class CustomDatePicker extends RelativeLayout {
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    private boolean isHideYear = false;

    public CustomDatePicker(Context context) {
        super(context);
        setupView();
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        View.inflate(getContext(), R.layout.custom_date_picker_layout, this);
        mDatePicker = (DatePicker) findViewById(R.id.custom_datePicker);
        mTimePicker = (TimePicker)findViewById(R.id.time_picker);
    }

    /**
     * DatePicker months are zero-based, hence the +1, and nothing is padded: month index 2 and day
     * 7 give the year followed by "/3/7".
     */
    public String getSelectDate() {
        return mDatePicker.getYear() + "/" + (mDatePicker.getMonth() + 1) + "/" + mDatePicker.getDayOfMonth();
    }

    public String getSelectDateDash() {
        return mDatePicker.getYear() + "-" + (mDatePicker.getMonth() + 1) + "-" + mDatePicker.getDayOfMonth();
    }

    /**
     * Month and day are padded to two digits, so month index 2 and day 7 give the year followed by
     * "/03/07".
     */
    public String getSelectDateZero() {
        return mDatePicker.getYear() + "/" + String.format("%02d", (mDatePicker.getMonth() + 1))
                + "/" + String.format("%02d", mDatePicker.getDayOfMonth());
    }

    /**
     * getHour and setHour exist only from API 23, which is why both time methods carry this
     * annotation. Hour 9 and minute 5 give "09 : 05".
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public String getTime(){
        return String.format("%02d", mTimePicker.getHour()) + " : "
                + String.format("%02d", mTimePicker.getMinute());
    }

    public DatePicker getmDatePicker() {
        return mDatePicker;
    }

    public void setDefultDate(DateData data) {
        // Splits the default Date into fields in the device's default time zone. Calendar.MONTH is
        // zero-based, which is the form updateDate expects.
        Calendar c = Calendar.getInstance();
        c.setTime(data.getDefultDate());
        int year, month, day;
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        mDatePicker.updateDate(year, month, day);
        mDatePicker.setMinDate(data.getStartDate());
        mDatePicker.setMaxDate(data.getEndDate());
        if (isHideYear) {
            // Hide the platform's year view inside the date picker
            View yearView = findViewById(getContext().getResources().getIdentifier(
                    "android:id/year", null, null));
            // The year view is looked up by the platform's resource name and may not exist in
            // every picker style, so in that case nothing is hidden.
            if (yearView != null) {
                yearView.setVisibility(View.GONE);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setDefultTime(DateData data){
        Calendar c = Calendar.getInstance();
        c.setTime(data.getDefultDate());
        int hour, min;
        // HOUR_OF_DAY gives 0 to 23, the range setHour takes, so no AM/PM conversion is needed.
        hour = c.get(Calendar.HOUR_OF_DAY);
        min = c.get(Calendar.MINUTE);
        mTimePicker.setHour(hour);
        mTimePicker.setMinute(min);
    }

    public void setHideYear() {
        this.isHideYear = true;
    }

    public void showTimePicker(){
        mDatePicker.setVisibility(GONE);
        mTimePicker.setVisibility(VISIBLE);
    }
}
