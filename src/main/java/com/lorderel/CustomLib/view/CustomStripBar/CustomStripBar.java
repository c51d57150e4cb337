/*
 * Draws a list of ranges as a strip of coloured segments, each sized by its share of the total,
 * with a grid of coloured labels beneath it. onDrawStripBar copies the ranges into the shared
 * list, rebuilds the child views (a StripView, then rows of equally weighted labels) and asks for
 * a new layout and draw. StripView.onDraw reads that same list again on every draw to size each
 * segment. colorOf picks every colour by index, so a label and its segment get the same colour.
 */
package com.lorderel.CustomLib.view.CustomStripBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip split into one segment per range, each as wide as its share of all values,
 * with a legend of names and values below it. The user's own range is drawn in the highlight
 * colour.
 */
public class CustomStripBar extends LinearLayout {
    /**
     * Used for whichever range has isPosition set, at any index.
     */
    static final int POSITION_COLOR = Color.parseColor("#FF7800");
    /**
     * The other ranges take these in turn by index, so with five colours the range at index 5 gets
     * the same colour as index 0.
     */
    static final int[] COLORS = {
            Color.parseColor("#4A90E2"), Color.parseColor("#7FB3F0"), Color.parseColor("#B3D1F7"),
            Color.parseColor("#9FA8B3"), Color.parseColor("#C9CFD6")
    };

    /**
     * Shared by the legend builder and StripView.onDraw; onDraw reads it on every draw, so it has
     * to be replaced only through onDrawStripBar.
     */
    private final List<CustomRangeData> ranges = new ArrayList<>();

    public CustomStripBar(Context context) {
        this(context, null);
    }

    public CustomStripBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical so the strip sits on top and the legend rows stack below it.
        setOrientation(VERTICAL);
    }

    /**
     * Draws the ranges, replacing any drawn before; the legend has the given number of columns.
     */
    public void onDrawStripBar(ArrayList<CustomRangeData> data, int columns) {
        // Clearing both the list and the child views means a second call replaces the first one's
        // strip and legend instead of adding to them.
        ranges.clear();
        ranges.addAll(data);
        removeAllViews();

        StripView strip = new StripView(getContext());
        // The strip fills the full width and is 12dp high.
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, dp(12)));

        // A column count of zero or less is treated as one, which also keeps the modulo operations
        // below from dividing by zero.
        int perRow = Math.max(1, columns);
        LinearLayout row = null;
        for (int i = 0; i < ranges.size(); i++) {
            // A new row starts every perRow labels: 5 ranges in 3 columns start rows at i = 0 and
            // i = 3.
            if (i % perRow == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = dp(6);
                addView(row, rowParams);
            }
            CustomRangeData range = ranges.get(i);
            TextView label = new TextView(getContext());
            label.setText(range.getName() + " " + range.getValue() + range.getUnit());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(colorOf(i));
            label.setGravity(Gravity.START);
            // Zero width with weight 1 splits each row into equal columns, whatever the label's
            // text length.
            row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // an incomplete last row keeps the column widths of the full ones
        if (row != null) {
            // Starts at the last row's count and adds spacers up to perRow: 5 ranges in 3 columns
            // leave 2, so one spacer is added; a remainder of 0 adds none.
            for (int i = ranges.size() % perRow; i != 0 && i < perRow; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
            }
        }
        requestLayout();
        invalidate();
    }

    int colorOf(int index) {
        // The index must be valid in ranges, which holds for the legend loop and for onDraw
        // because both iterate the same list.
        return ranges.get(index).isPosition() ? POSITION_COLOR : COLORS[index % COLORS.length];
    }

    private int dp(float value) {
        // Same rounding as DimensionUtil.dip2px: 12dp at density 2.75 gives 33.5, which truncates
        // to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class StripView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        StripView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Negative values count as zero, and the sum is kept as a long so many large values
            // cannot overflow an int.
            long total = 0;
            for (CustomRangeData range : ranges) {
                total += Math.max(0, range.getValue());
            }
            // Nothing positive to split: the strip stays blank, and the division below never runs
            // with a zero total.
            if (total == 0) {
                return;
            }
            float left = 0;
            for (int i = 0; i < ranges.size(); i++) {
                // Each segment takes its share of the view width: at width 300 with values 50, 30
                // and 20 the widths are 150, 90 and 60.
                float width = getWidth() * Math.max(0, ranges.get(i).getValue()) / (float) total;
                paint.setColor(colorOf(i));
                rect.set(left, 0, left + width, getHeight());
                canvas.drawRect(rect, paint);
                // Segments are laid end to end from the left edge, so the last one ends at the
                // view's width apart from float rounding.
                left += width;
            }
        }
    }
}
