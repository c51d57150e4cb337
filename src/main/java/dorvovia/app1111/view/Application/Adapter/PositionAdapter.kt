/*
 * Keeps every job in the ListAdapter's currentList while getItemCount reports only FOLDED_COUNT
 * rows when folded. Flipping isExpand therefore shows the other rows to RecyclerView as an
 * inserted or removed range. DiffItemCallback treats rows with the same jobId as one row and
 * compares the whole DeliveryData for changed content. Example with 4 jobs: folded shows 1;
 * expanding notifies 3 inserted at position 1, and folding notifies 3 removed from position 1.
 */
package dorvovia.app1111.view.Application.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.R

/**
 * The jobs an application goes to. Folded it shows the first job only; [toggleExpand] shows all of them or folds
 * them again.
 */
class PositionAdapter : ListAdapter<DeliveryData, PositionAdapter.ViewHolder>(DiffItemCallback()) {

    private var isExpand = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobName: TextView = view.findViewById(R.id.position_name)
        val companyName: TextView = view.findViewById(R.id.position_company)
        val workplace: TextView = view.findViewById(R.id.position_workplace)
        val salary: TextView = view.findViewById(R.id.position_salary)
    }

    fun toggleExpand() {
        // Taken before the flip; for an empty list it is 0.
        val folded = FOLDED_COUNT.coerceAtMost(currentList.size)
        isExpand = !isExpand
        // With at most one job, no row appears or disappears, so nothing is notified. The flag has
        // still flipped, and the new state holds for later lists.
        if (currentList.size <= folded) return
        if (isExpand) {
            notifyItemRangeInserted(folded, currentList.size - folded)
        } else {
            notifyItemRangeRemoved(folded, currentList.size - folded)
        }
    }

    /**
     * Folding never changes currentList; this count alone hides the rows after the first.
     */
    override fun getItemCount(): Int =
        if (isExpand) currentList.size else FOLDED_COUNT.coerceAtMost(currentList.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.position_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions below getItemCount always lie inside currentList, so getItem stays in range
        // whether folded or not.
        val data = getItem(position)
        holder.jobName.text = data.jobName
        holder.companyName.text = data.companyName
        holder.workplace.text = data.workplace
        holder.salary.text = data.salary
    }

    class DiffItemCallback : DiffUtil.ItemCallback<DeliveryData>() {
        /**
         * A row keeping its jobId with a changed salary or name is redrawn in place rather than
         * replaced.
         */
        override fun areItemsTheSame(oldItem: DeliveryData, newItem: DeliveryData): Boolean = oldItem.jobId == newItem.jobId
        override fun areContentsTheSame(oldItem: DeliveryData, newItem: DeliveryData): Boolean = oldItem == newItem
    }

    private companion object {
        const val FOLDED_COUNT = 1
    }
}
