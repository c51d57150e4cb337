/*
 * getItemOffsets leaves a gap of thickness pixels after each item that hasDivider accepts, below
 * it in a vertical list and to its right otherwise, and onDraw paints the line into that same gap.
 * Both use the one hasDivider test and the same orientation, so a change to either must be made in
 * both.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of its own colour and thickness (in dp) between the items of a list, none after the
 * last one unless asked for. dpStart and dpEnd inset the line from the list's sides; in a
 * transparent colour it simply spaces the items.
 */
class CustomItemDecoration(
    context: Context,
    @ColorInt color: Int,
    dpStart: Int = 0,
    dpEnd: Int = 0,
    mDividerWidthDp: Int = 1,
    private val showLastDivider: Boolean? = null,
    private val mOrientation: Int = DividerItemDecoration.VERTICAL
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val start = (dpStart * density).toInt()
    private val end = (dpEnd * density).toInt()
    /**
     * Truncated to whole pixels: 1 dp at density 2.75 gives 2, and at density 0.75 gives 0, which
     * leaves neither a gap nor a line.
     */
    private val thickness = (mDividerWidthDp * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets neither a gap nor a line.
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get a divider, and position 4 gets one only when
        // showLastDivider is true; null counts as false. Without an adapter the count is 0, so
        // only showLastDivider can pass.
        return position < count - 1 || showLastDivider == true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, view)) return
        if (mOrientation == DividerItemDecoration.VERTICAL) outRect.set(0, 0, 0, thickness)
        else outRect.set(0, 0, thickness, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            if (mOrientation == DividerItemDecoration.VERTICAL) {
                // The line fills the gap left under the child, from its bottom down by thickness,
                // and spans the list's width less its padding and the start and end insets.
                val top = child.bottom.toFloat()
                c.drawRect(
                    (parent.paddingLeft + start).toFloat(), top,
                    (parent.width - parent.paddingRight - end).toFloat(), top + thickness, paint
                )
            } else {
                val left = child.right.toFloat()
                c.drawRect(
                    left, (parent.paddingTop + start).toFloat(),
                    left + thickness, (parent.height - parent.paddingBottom - end).toFloat(), paint
                )
            }
        }
    }
}
