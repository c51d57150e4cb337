/*
 * Binds each saved cover letter's title to a row and keeps the tapped row's index in
 * selectedPosition. When the choice moves, only the old row and the new row are redrawn, and the
 * callback gets the new index. No row is marked until the first tap. Tapping the row already
 * marked re-notifies it and calls the callback again.
 */
package dorvovia.app1111.view.Application.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.MemoData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.databinding.MemoItemBinding

/**
 * The member's saved cover letters as a row of titles; the one tapped is marked and handed to the callback
 * (mailPositionCallback), which puts it into the cover letter fields.
 */
class MemoAdapter(
    private val context: Context,
    private val memoList: ArrayList<MemoData>,
    private val callback: DeliveryItemPositionCallback,
) : RecyclerView.Adapter<MemoAdapter.ViewHolder>() {

    /**
     * NO_POSITION means nothing is chosen yet, so no row starts marked and the first tap has no
     * old row to redraw.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class ViewHolder(val binding: MemoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MemoItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            memoItem.text = memoList[position].memoTitle
            memoItem.isSelected = position == selectedPosition
            // The spacer after a title is hidden on the last row only, so no gap trails the final
            // title.
            memoItemSpace.visibility = if (position == memoList.size - 1) View.GONE else View.VISIBLE
            memoItem.setOnClickListener {
                // The listener can outlive the bind, so the holder's current position is read at
                // tap time. A holder already dropped from the data answers NO_POSITION, and its
                // tap is ignored.
                val chosen = holder.bindingAdapterPosition
                if (chosen == RecyclerView.NO_POSITION) return@setOnClickListener
                val previous = selectedPosition
                selectedPosition = chosen
                if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
                notifyItemChanged(chosen)
                callback.mailPositionCallback(chosen)
            }
        }
    }

    override fun getItemCount(): Int = memoList.size
}
