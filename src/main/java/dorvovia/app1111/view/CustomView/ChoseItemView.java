/*
 * Compound RelativeLayout that inflates chose_item_image and shows an icon, a title and a
 * description line. setItem fills these views, and setHide dims the whole item and grays its
 * title.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

public class ChoseItemView extends RelativeLayout {
    private Context mContext;
    private TextView titleText;
    private TextView contextText;
    private ImageView imageView;

    public ChoseItemView(final Context mContext) {
        super(mContext);
        this.mContext = mContext;
        this.init();
    }

    public ChoseItemView(final Context mContext, final AttributeSet set) {
        super(mContext, set);
        this.mContext = mContext;
        this.init();
    }

    public ChoseItemView(final Context mContext, final AttributeSet set, final int defStyleAttr) {
        super(mContext, set, defStyleAttr);
        this.mContext = mContext;
        this.init();
    }

    private void init() {
        View.inflate(this.getContext(), R.layout.chose_item_image, this);
        this.titleText = this.findViewById(R.id.item_title);
        this.contextText = this.findViewById(R.id.item_context);
        this.imageView = this.findViewById(R.id.item_image);
    }

    /**
     * Alpha 0.3 fades the whole view, children included, not just the title.
     */
    public void setHide() {
        this.titleText.setTextColor(ContextCompat.getColor(this.mContext, R.color.gray));
        this.setAlpha(0.3f);
    }

    /**
     * The image is always set. A null text leaves the earlier text of that view in place. Any
     * exception while filling the views is caught and dropped, so the views after the failing call
     * keep their earlier content.
     */
    public void setItem(final int imageResource, final String text, final String text2) {
        try {
            this.imageView.setImageResource(imageResource);
            if (text != null) {
                this.titleText.setText(text);
            }
            if (text2 != null) {
                this.contextText.setText(text2);
            }
        }
        catch (Exception ex) {
            ex.getMessage();
        }
    }
}
