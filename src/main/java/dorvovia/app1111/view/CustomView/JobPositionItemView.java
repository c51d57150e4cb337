/*
 * A compound view that inflates job_position_item_view into itself and holds its container, a
 * position label and a count label. Only the position text has a setter, so callers change the
 * container and the count label through the getters. Every constructor calls init, so the getters
 * return the inflated views.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorvovia.app1111.R;

public class JobPositionItemView extends RelativeLayout {


    private RelativeLayout positionLayout;
    private TextView positionText;
    private TextView countText;

    public JobPositionItemView(Context context) {
        super(context);
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.job_position_item_view, this);
        positionLayout = findViewById(R.id.position_layout);
        positionText = findViewById(R.id.tv_position);
        countText = findViewById(R.id.text_count);
    }

    public TextView getCountText() {
        return countText;
    }

    public RelativeLayout getPositionLayout() {
        return positionLayout;
    }

    public TextView getPositionText() {
        return positionText;
    }


    /**
     * Changes only the position label and leaves the count label as it is.
     */
    public void setDataText(String text) {
        positionText.setText(text);
    }

    public JobPositionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JobPositionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
