/*
 * Shows a RecyclerView list made of an "add" row and folder rows, where at most one folder row
 * shows its radio button checked. Each row type uses its layout resource as its view type, so
 * onCreateViewHolder can map the type straight back to the right binding. All the classes share
 * one piece of state, selectedPosition. ItemViewHolder.bind sets it from the isSelected flag,
 * updateSelection sets it when a row is tapped, and onCurrentListChanged moves it whenever a new
 * list is submitted. DiffCallback treats two folders as the same row when they have the same name.
 */
package dorvovia.app1111.view.Collection.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ViewChooseFolderAddItemBinding
import dorvovia.app1111.databinding.ViewChooseFolderItemBinding
import kotlinx.parcelize.Parcelize

/**
 * onAddItemClick runs when the add row is tapped, and onItemClick receives the folder whose radio
 * button was tapped.
 */
class ChooseFolderAdapter(
    private val onAddItemClick: () -> Unit,
    private val onItemClick: (ItemData.Item) -> Unit,
) : ListAdapter<ChooseFolderAdapter.ItemData, RecyclerView.ViewHolder>(DiffCallback()) {

    sealed class ItemData {

        @Parcelize
        data class Item(
            val id: Int,
            val name: String,
            val isSelected: Boolean = false
        ) : ItemData(), Parcelable

        @Parcelize
        data object Add : ItemData(), Parcelable
    }

    /**
     * This is an adapter position in the current list, so the add row counts toward it, and -1
     * means nothing is selected.
     */
    private var selectedPosition = -1

    override fun getItemViewType(position: Int): Int {
        // The when needs no else branch because ItemData is sealed and has only these two
        // subclasses.
        return when (getItem(position)) {
            is ItemData.Add -> R.layout.view_choose_folder_add_item
            is ItemData.Item -> R.layout.view_choose_folder_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_choose_folder_add_item -> AddViewHolder(
                ViewChooseFolderAddItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.view_choose_folder_item -> ItemViewHolder(
                ViewChooseFolderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddViewHolder -> {
                holder.bind(onAddItemClick)
            }

            is ItemViewHolder -> {
                holder.bind(position, onItemClick)
            }
        }
    }

    inner class AddViewHolder(
        val binding: ViewChooseFolderAddItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(onItemClick: () -> Unit) {
            with(binding) {
                tvTitle.text =
                    LanguageHelper.INSTANCE.getTranslatedText(R.string.g_addClassification)
                root.setOnClickListener {
                    onItemClick.invoke()
                }
            }
        }
    }

    inner class ItemViewHolder(
        val binding: ViewChooseFolderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, onItemClick: (ItemData.Item) -> Unit) {
            val item = getItem(position) as ItemData.Item
            // Only the first bound item with isSelected adopts the selection here; later lists
            // update selectedPosition in onCurrentListChanged.
            if (selectedPosition == -1 && item.isSelected) {
                selectedPosition = position
            }
            binding.run {
                tvTitle.text = item.name
                // The checked state is worked out again on every bind, so a recycled holder never
                // keeps the check from the row it showed before.
                rbMove.isChecked = position == selectedPosition
                rbMove.setOnClickListener {
                    // The selection changes before the callback runs, so the old row and the new
                    // row are both queued for a rebind by the time the caller sees the item.
                    updateSelection(position)
                    onItemClick.invoke(item)
                }
            }
        }
    }

    override fun onCurrentListChanged(previousList: List<ItemData>, currentList: List<ItemData>) {
        // The row the user last picked is found by position in the old list and then looked up by
        // id in the new one.
        val previousItem = previousList.getOrNull(selectedPosition) as? ItemData.Item
        val previousDataSelected =
            previousList.firstOrNull { it is ItemData.Item && it.isSelected } as? ItemData.Item
        val dataSelected = currentList.indexOfFirst { it is ItemData.Item && it.isSelected }
        val oldIndex = currentList.indexOfFirst { it is ItemData.Item && it.id == previousItem?.id }
        // For example, with old list [Add, A(1), B(2, selected)] and A tapped at position 1,
        // resubmitting the same list gives dataSelected 2 with the same id as before, so the pick
        // follows id 1 to position 1. If the new list instead flags C(3) at position 3, the id
        // differs and the position becomes 3.
        val newPosition =
            if (dataSelected != -1 && (currentList[dataSelected] as ItemData.Item).id != previousDataSelected?.id) {
                dataSelected
            } else {
                oldIndex
            }
        selectedPosition = newPosition
        // oldIndex is looked up in the new list, and a row is rebound only when its index is not
        // -1.
        if (oldIndex != -1) notifyItemChanged(oldIndex)
        if (newPosition != -1 && newPosition != oldIndex) notifyItemChanged(newPosition)
    }

    private fun updateSelection(newPosition: Int) {
        // Tapping the row that is already selected causes no rebind.
        if (selectedPosition == newPosition) return
        val previousPosition = selectedPosition
        selectedPosition = newPosition
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    // DiffUtil.ItemCallback 用于高效比较和更新数据
    class DiffCallback : DiffUtil.ItemCallback<ItemData>() {
        override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            return when {
                oldItem is ItemData.Add && newItem is ItemData.Add -> true
                // The id is ignored here, so renaming a folder counts as removing one row and
                // inserting another.
                oldItem is ItemData.Item && newItem is ItemData.Item -> oldItem.name == newItem.name
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            return when {
                oldItem is ItemData.Add && newItem is ItemData.Add -> true
                // All fields are compared, so a changed id also triggers a rebind.
                oldItem is ItemData.Item && newItem is ItemData.Item -> oldItem == newItem
                else -> false
            }
        }
    }

}
