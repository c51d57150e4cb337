package dorvovia.app1111.view.newResume.dataitem;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

/**
 * One tab of the resume's tab rows (personal data, autobiography templates): a title, drawn bold
 * in the header colour while the tab is the chosen one, and a required mark while its part still
 * lacks something that must be filled (setNeedWriteSuccess(false)).
 */
public class PersonaldataTabItem extends LinearLayout {
    private final TextView title;
    private final TextView requiredMark;

    public PersonaldataTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(title);
        requiredMark = new TextView(context);
        requiredMark.setText("*");
        requiredMark.setTextColor(ContextCompat.getColor(context, R.color.core_text_error));
        requiredMark.setVisibility(View.GONE);
        addView(requiredMark);
        setTitleClicked(false);
    }

    public void settitleName(String name) {
        title.setText(name);
    }

    public void setTitleClicked(boolean clicked) {
        title.setTextColor(ContextCompat.getColor(getContext(), clicked ? R.color.core_text_header : R.color.core_text_hint));
        title.setTypeface(null, clicked ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** false shows the required mark: the tab's part still lacks a required item. */
    public void setNeedWriteSuccess(boolean success) {
        requiredMark.setVisibility(success ? View.GONE : View.VISIBLE);
    }
}
