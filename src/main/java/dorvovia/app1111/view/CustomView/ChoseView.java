/*
 * Compound RelativeLayout that inflates chose_item with a title and a delete icon. Every
 * constructor calls init, so both child views are looked up however the view is created. The
 * caller reaches the icon through getDelete to attach its own handling, and reads or sets the
 * title through the other accessors.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorvovia.app1111.R;

public class ChoseView extends RelativeLayout {
    private TextView titleText;
    private ImageView delete;

    public ChoseView(final Context context) {
        super(context);
        this.init();
    }

    public ChoseView(final Context context, final AttributeSet set) {
        super(context, set);
        this.init();
    }

    public ChoseView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.init();
    }

    private void init() {
        View.inflate(this.getContext(), R.layout.chose_item, this);
        this.titleText = this.findViewById(R.id.exclude_title);
        this.delete = this.findViewById(R.id.exclude_delete);
    }

    /**
     * Returns the inflated icon view itself. This class attaches no click handling, so callers add
     * their own.
     */
    public ImageView getDelete() {
        return this.delete;
    }

    public TextView getTitleText() {
        return this.titleText;
    }

    public void setTitleText(final String text) {
        this.titleText.setText(text);
    }
}
