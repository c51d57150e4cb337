/*
 * A compound view that inflates custom_image_text_item into itself and fills its image and caption
 * through setView. Every constructor calls init, so img and textView exist before setView uses
 * them.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.CustomLib.utils.ImageUtils;

import dorvovia.app1111.R;

public class ImageTextView extends RelativeLayout {

    private TextView textView;
    private ImageView img;
    /**
     * Set from each constructor's argument and passed to ImageUtils.getInstance.
     */
    private Context mContext;
    public ImageTextView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_image_text_item, this);
        img = findViewById(R.id.img);
        textView = findViewById(R.id.text);

    }

    public void setView(String imageUrl, String text) {

        // The URL and the key "task_item_button" go to ImageUtils for display, and the caption is
        // set on the label directly.
        ImageUtils.getInstance(mContext).display(img, imageUrl, "task_item_button");
        textView.setText(text);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
}
