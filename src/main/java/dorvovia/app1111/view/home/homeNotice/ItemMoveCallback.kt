package dorvovia.app1111.view.home.homeNotice

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** What a list that its rows can be dragged in must do when a row moves one place. */
interface ItemTouchHelperContract {
    fun onRowMoved(fromPosition: Int, toPosition: Int)
}

/** Lets the rows of a list be dragged up and down (no swiping) and reports each move to callback. */
class ItemMoveCallback(private val callback: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        callback.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
