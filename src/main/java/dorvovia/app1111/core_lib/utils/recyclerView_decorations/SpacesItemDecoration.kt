package dorvovia.app1111.core_lib.utils.recyclerView_decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a list laid out in one direction, in pixels.
 *
 * @param space Space between two items.
 * @param start Space before the first item.
 * @param end   Space after the last item.
 * @param side  Space on both sides of every item, across the list's direction.
 */
class SpacesItemDecoration(
	private val direction: Direction,
	private val space: Int = 0,
	private val start: Int = 0,
	private val end: Int = 0,
	private val side: Int = 0
) : RecyclerView.ItemDecoration() {

	enum class Direction { VERTICAL, HORIZONTAL }

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		if (position == RecyclerView.NO_POSITION) return
		val last = (parent.adapter?.itemCount ?: 0) - 1
		val before = if (position == 0) start else 0
		val after = if (position == last) end else space
		when (direction) {
			Direction.VERTICAL -> outRect.set(side, before, side, after)
			Direction.HORIZONTAL -> outRect.set(before, side, after, side)
		}
	}
}
