/*
 * Reserves a gap of size pixels after every item except the last, and paints the drawable into
 * that gap. getItemOffsets and onDraw skip the same positions, so the gaps and the drawings line
 * up. Direction chooses whether the gap sits below each item or to its right.
 */
package dorvovia.app1111.core_lib.utils.recyclerView_decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawn from a drawable between the items of a list (not after the last), [size] pixels
 * thick, inset by the margins (pixels) along the divider.
 */
class DividerItemDecoration(
	context: Context,
	private val direction: Direction,
	private val size: Int,
	private val startMargin: Int = 0,
	private val topMargin: Int = 0,
	private val endMargin: Int = 0,
	private val bottomMargin: Int = 0,
	@DrawableRes drawable: Int
) : RecyclerView.ItemDecoration() {

	enum class Direction { VERTICAL, HORIZONTAL }

	/**
	 * Null when the resource can't be loaded; onDraw then draws nothing, but the gaps stay.
	 */
	private val divider = ContextCompat.getDrawable(context, drawable)

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		// Views without an adapter position get no gap, and neither does the last adapter item.
		if (position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1) return
		when (direction) {
			Direction.VERTICAL -> outRect.set(0, 0, 0, size)
			Direction.HORIZONTAL -> outRect.set(0, 0, size, 0)
		}
	}

	override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		val drawable = divider ?: return
		val last = (parent.adapter?.itemCount ?: 0) - 1
		for (i in 0 until parent.childCount) {
			val child = parent.getChildAt(i)
			val position = parent.getChildAdapterPosition(child)
			if (position == RecyclerView.NO_POSITION || position == last) continue
			when (direction) {
				Direction.VERTICAL -> {
					// Adding the translation keeps the divider with its child while the child
					// animates.
					val top = child.bottom + child.translationY.toInt()
					// Only startMargin and endMargin apply here, trimming the left and right ends
					// of the line.
					drawable.setBounds(parent.paddingLeft + startMargin, top, parent.width - parent.paddingRight - endMargin, top + size)
				}
				Direction.HORIZONTAL -> {
					val left = child.right + child.translationX.toInt()
					drawable.setBounds(left, parent.paddingTop + topMargin, left + size, parent.height - parent.paddingBottom - bottomMargin)
				}
			}
			drawable.draw(canvas)
		}
	}
}
