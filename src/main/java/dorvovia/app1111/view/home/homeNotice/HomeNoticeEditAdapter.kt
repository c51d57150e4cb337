/*
 * Shows home notice options as editable rows, with the selected or unselected side fixed per
 * adapter instance by isSelected. Every row in one instance therefore shares the same initial
 * checkbox state, and only the selected side shows the move handle. A checkbox click reports the
 * item and its new checked state through onItemClicked. The adapter does not move items itself, so
 * the caller must submit new lists to both adapters. DiffUtil matches rows by id and compares
 * their content with data-class equality.
 */
package dorvovia.app1111.view.home.homeNotice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemHomeNoticeEditBinding

class HomeNoticeEditAdapter(
    private val isSelected: Boolean
) : ListAdapter<HomeNoticeDataModel, RecyclerView.ViewHolder>(diffItemCallback) {

    /**
     * The value is captured when a row is bound, so rows bound before a reassignment keep the
     * earlier callback.
     */
    var onItemClicked: ((item: HomeNoticeDataModel, isSelected: Boolean) -> Unit)? = null

    companion object {

        private val diffItemCallback = object : DiffUtil.ItemCallback<HomeNoticeDataModel>() {
            override fun areItemsTheSame(
                oldItem: HomeNoticeDataModel,
                newItem: HomeNoticeDataModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeNoticeDataModel,
                newItem: HomeNoticeDataModel
            ): Boolean {
                // Data-class equality compares id, titleRes and imageRes.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Only one holder type is ever created, so this branch always runs.
        when (holder) {
            is HomeNoticeEditViewHolder -> holder.bind(item, isSelected, onItemClicked)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HomeNoticeEditViewHolder.from(parent)
    }

    private class HomeNoticeEditViewHolder(
        private val binding: ItemHomeNoticeEditBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: HomeNoticeDataModel,
            isSelected: Boolean,
            onItemClicked: ((item: HomeNoticeDataModel, isSelected: Boolean) -> Unit)?
        ) {
            binding.apply {
                // Set on every bind because recycled holders may carry state from another row.
                checkBox.isChecked = isSelected
                imgIcon.setImageResource(item.imageRes)
                tvName.text = LanguageHelper.INSTANCE.getTranslatedText(item.titleRes)
                imgMove.isVisible = isSelected
                checkBox.setOnClickListener {
                    // A CheckBox toggles before its click listener runs, so a tap on a
                    // selected-side row reports false, and a tap on an unselected-side row reports
                    // true.
                    onItemClicked?.invoke(item, checkBox.isChecked)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): HomeNoticeEditViewHolder {
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = ItemHomeNoticeEditBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return HomeNoticeEditViewHolder(binding)
            }
        }
    }
}
