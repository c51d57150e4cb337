/*
 * Renders one row per bonus section, showing either an add or an edit button depending on isEdit.
 * Both buttons report only the row's AddBonusItemType to the injected listener. ListAdapter
 * compares each submitted list with DiffCallback, matching rows by type and rebinding a row when
 * its data is no longer equal.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ViewAddBonusItemBinding

class AddBonusItemAdapter(
    private val onItemClickListener: OnItemClickListener,
) : ListAdapter<AddBonusItemViewData, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ViewAddBonusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(getItem(position))
        }
    }

    private inner class ViewHolder(private val binding: ViewAddBonusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AddBonusItemViewData) {
            with(binding) {
                title.text = item.title
                icon.setImageResource(item.icon)
                // The edit label is translated again on every bind, so a rebind picks up the
                // current language.
                editButton.text =
                    LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_edit)

                // Both visibilities are set on every bind because holders are recycled; a reused
                // row could otherwise keep the other state's buttons.
                if (item.isEdit) {
                    addButton.visibility = View.GONE
                    editButton.visibility = View.VISIBLE
                } else {
                    addButton.visibility = View.VISIBLE
                    editButton.visibility = View.GONE
                }

                // Listeners are replaced on each bind so that they capture this row's item type
                // and not a recycled row's.
                addButton.setOnClickListener { onItemClickListener.onAddButtonClick(item.type) }
                editButton.setOnClickListener { onItemClickListener.onEditButtonClick(item.type) }
            }
        }
    }

    interface OnItemClickListener {
        fun onAddButtonClick(type: AddBonusItemType)
        fun onEditButtonClick(type: AddBonusItemType)
    }

    class DiffCallback : DiffUtil.ItemCallback<AddBonusItemViewData>() {
        override fun areItemsTheSame(oldItem: AddBonusItemViewData, newItem: AddBonusItemViewData): Boolean {
            // Type is the row identity, so two items of the same type would be diffed as one row.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: AddBonusItemViewData, newItem: AddBonusItemViewData): Boolean {
            // A row is rebound only when AddBonusItemViewData equality reports a change.
            return oldItem == newItem
        }
    }
}
