package dorvovia.app1111.core_lib.utils.recyclerView_decorations

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView ItemDecoration for even spacing between items in a Grid layout.
 *
 * @param spanCount                   Number of columns in the grid.
 * @param space                       Space between items (in DP).
 * @param sideSpace                   Padding on the sides of the grid(in DP).
 */
class GridItemDecoration(
	private val spanCount: Int,
	@param:Dimension(unit = Dimension.DP) private val space: Int = 0,
	@param:Dimension(unit = Dimension.DP) private val sideSpace: Int = 0
) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = parent.getChildAdapterPosition(view)
		val column = position % spanCount

		// Splits space across columns so every item gets the same total horizontal inset. For
		// example, with spanCount 3, space 9 and sideSpace 0, column 1 gets 3 on the left and 3 on the right.
		// Column 0 gets 6 on the right, and column 2 gets 6 on the left.
		val spacePerItem = column * (space - 2 * sideSpace) / spanCount
		val spacePerItemLeft = sideSpace + spacePerItem

		// The outer edges use sideSpace instead of the shared gap.
		if (column == 0) {
			outRect.left = sideSpace
		} else {
			outRect.left = spacePerItemLeft
		}

		if (column == spanCount - 1) {
			outRect.right = sideSpace
		} else {
			val spacePerItemRight = space - sideSpace - (column + 1) * (space - 2 * sideSpace) / spanCount
			outRect.right = spacePerItemRight
		}

		// Only the first row gets a top inset. Rows below it get their spacing from the bottom
		// inset of the row above.
		if (position < spanCount) {
			outRect.top = sideSpace
		}

		outRect.bottom = space
	}
}
