/*
 * Clips its own drawing to a rounded rectangle the full size of the view, with a corner radius
 * kept per instance. A RelativeLayout runs onDraw only when it is not marked will-not-draw, for
 * example when it has a background.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomLayoutView extends RelativeLayout {
    public float radius = 18.0f;

    public CustomLayoutView(Context context) {
        super(context);
    }

    public CustomLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    /**
     * The new radius is used on the next draw, since nothing here requests a redraw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
