/*
 * Lists self-improvement entries and add-button rows in a RecyclerView, and sends every user
 * action to the three callbacks given to the constructor. getItemViewType picks view type 0 or 1
 * from the kind of entry, and onCreateViewHolder inflates the matching binding. The inner view
 * holders call the adapter's callbacks directly. DiffItemCallback lets ListAdapter match entries
 * across list updates.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.SelfImprovementViewData
import dorvovia.app1111.databinding.ViewSelfImprovementAddItemBinding
import dorvovia.app1111.databinding.ViewSelfImprovementItemBinding

class SelfImprovementAdapter(
    val onItemClick: (data: SelfImprovementViewData.Item) -> Unit,
    val onDeleteButtonClick: (data: SelfImprovementViewData.Item) -> Unit,
    val onAddButtonClick: () -> Unit,
) : ListAdapter<SelfImprovementViewData, RecyclerView.ViewHolder>(DiffItemCallback()) {

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SelfImprovementViewData.Item -> 0
        is SelfImprovementViewData.Add -> 1
    }

    /**
     * getItemViewType only returns 0 or 1, so the exception is reached only when some other view
     * type number is passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> ViewSelfImprovementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run(::ItemViewHolder)
        1 -> ViewSelfImprovementAddItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run(::AddViewHolder)
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(getItem(position) as SelfImprovementViewData.Item)
            is AddViewHolder -> holder.bind(getItem(position) as SelfImprovementViewData.Add)
        }
    }

    class DiffItemCallback : DiffUtil.ItemCallback<SelfImprovementViewData>() {
        /**
         * Entries are matched by data.no and add rows by title. An entry and an add row are never
         * the same item, so a change of kind at a position is handled as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: SelfImprovementViewData, newItem: SelfImprovementViewData): Boolean {
            if (oldItem is SelfImprovementViewData.Item && newItem is SelfImprovementViewData.Item) {
                return oldItem.data.no == newItem.data.no
            }
            if (oldItem is SelfImprovementViewData.Add && newItem is SelfImprovementViewData.Add) {
                return oldItem.title == newItem.title
            }
            return false
        }

        override fun areContentsTheSame(oldItem: SelfImprovementViewData, newItem: SelfImprovementViewData): Boolean {
            // Content equality relies on equals of the view data, so any difference it detects
            // makes ListAdapter rebind the row.
            return oldItem == newItem
        }
    }

    /**
     * Declared inner so that bind can reach the adapter's callbacks.
     */
    inner class ItemViewHolder(val binding: ViewSelfImprovementItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelfImprovementViewData.Item) = with(binding) {
            val data = item.data
            organName.text = data.organName
            courseName.text = data.courseName
            dateRange.text = data.dateRange
            root.setOnClickListener { onItemClick(item) }
            ivTrash.setOnClickListener { onDeleteButtonClick(item) }
            // When showDeleteButton is set, the trash icon replaces the arrow. The trash listener
            // stays attached either way, but a GONE view receives no taps.
            if (data.showDeleteButton) {
                ivTrash.visibility = View.VISIBLE
                ivArrowRight.visibility = View.GONE
            } else {
                ivTrash.visibility = View.GONE
                ivArrowRight.visibility = View.VISIBLE
            }
        }
    }

    inner class AddViewHolder(val binding: ViewSelfImprovementAddItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelfImprovementViewData.Add) = with(binding) {
            // The binding root carries the title text itself, and a tap anywhere on it calls
            // onAddButtonClick.
            root.text = data.title
            root.setOnClickListener { onAddButtonClick() }
        }
    }
}
