package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Two wheels side by side for a range: the lower bound from the first list, the upper bound from
 * the second. Index 0 of each list is the "no matter" entry that leaves that end open.
 */
public class CustomRangePicker extends LinearLayout {
    private final NumberPicker onePicker;
    private final NumberPicker twePicker;

    public CustomRangePicker(Context context, int onePos, int twePos, String[] oneArray, String[] tweArray) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        onePicker = createPicker(context, oneArray, onePos);
        twePicker = createPicker(context, tweArray, twePos);
    }

    private NumberPicker createPicker(Context context, String[] values, int pos) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (values.length > 0) {
            picker.setDisplayedValues(values);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setValue(Math.max(0, Math.min(pos, values.length - 1)));
        }
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public int getOnePos() {
        return onePicker.getValue();
    }

    public int getTwePos() {
        return twePicker.getValue();
    }

    /** False when both ends are chosen and the upper bound lies below the lower one. */
    public boolean checkPicker() {
        return getOnePos() == 0 || getTwePos() == 0 || getTwePos() >= getOnePos();
    }
}
