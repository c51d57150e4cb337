/*
 * Shows a resume's self-improvement attachments, both files and links, in one RecyclerView list.
 * ListAdapter diffs each submitted list through DiffItemCallback. getItemViewType maps each item's
 * subtype to FILE_TYPE or LINK_TYPE, and onCreateViewHolder turns that code into the matching
 * holder over one shared item layout. onBindViewHolder then casts the item back to that holder's
 * subtype. A tap on a row's delete icon passes its item to onDeleteButtonClick; the adapter never
 * removes the row itself.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.SelfImprovementAttachmentData
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewSelfImprovementAttachmentItemBinding
import dorvovia.app1111.helper.ResumeHelper

/**
 * View-type codes; getItemViewType and onCreateViewHolder must agree on them, and
 * onCreateViewHolder throws for any other value.
 */
private const val FILE_TYPE = 0
private const val LINK_TYPE = 1

class SelfImprovementAttachmentAdapter(val onDeleteButtonClick: (SelfImprovementAttachmentData) -> Unit) : ListAdapter<SelfImprovementAttachmentData, RecyclerView.ViewHolder>(DiffItemCallback()) {

    class DiffItemCallback : DiffUtil.ItemCallback<SelfImprovementAttachmentData>() {
        /**
         * Rows match only when both items are the same subtype and share no plus fileUri or link,
         * so a File and a Link with equal no are different rows.
         */
        override fun areItemsTheSame(oldItem: SelfImprovementAttachmentData, newItem: SelfImprovementAttachmentData): Boolean {
            return when(oldItem) {
                is SelfImprovementAttachmentData.File -> {
                    if(newItem is SelfImprovementAttachmentData.File) {
                        oldItem.no == newItem.no && oldItem.fileUri == newItem.fileUri
                    } else false
                }
                is SelfImprovementAttachmentData.Link -> {
                    if(newItem is SelfImprovementAttachmentData.Link) {
                        oldItem.no == newItem.no && oldItem.link == newItem.link
                    } else false
                }
            }
        }

        /**
         * Once identity matches, the row is rebound only when == reports a difference.
         */
        override fun areContentsTheSame(oldItem: SelfImprovementAttachmentData, newItem: SelfImprovementAttachmentData): Boolean = oldItem == newItem
    }

    inner class FileViewHolder(val binding: ViewSelfImprovementAttachmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelfImprovementAttachmentData.File) {
            with(binding) {
                // The layout is shared, so each bind sets tvLink's visibility itself: hidden here,
                // shown for links.
                tvLink.visibility = View.GONE
                ivIcon.setImageResource(ResumeHelper.getFileIconResIdByExtension(data.fileExtension))
                tvTitle.text = data.fileName
                // The listener is replaced on every bind so a recycled holder deletes the item now
                // shown, not an earlier one.
                ivDelete.setOnClickListener { onDeleteButtonClick.invoke(data) }
            }
        }
    }

    inner class LinkViewHolder(val binding: ViewSelfImprovementAttachmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelfImprovementAttachmentData.Link) {
            with(binding) {
                tvLink.visibility = View.VISIBLE
                ivIcon.setImageResource(R.drawable.icon_16_link)
                tvTitle.text = data.linkTitle
                tvLink.text = data.link
                ivDelete.setOnClickListener { onDeleteButtonClick.invoke(data) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is SelfImprovementAttachmentData.File -> FILE_TYPE
            is SelfImprovementAttachmentData.Link -> LINK_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is FileViewHolder -> {
                // The cast holds because getItemViewType picked this holder's type from the item
                // at the same position.
                val item = getItem(position) as SelfImprovementAttachmentData.File
                holder.bind(item)
            }
            is LinkViewHolder -> {
                val item = getItem(position) as SelfImprovementAttachmentData.Link
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            FILE_TYPE -> {
                val binding = ViewSelfImprovementAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FileViewHolder(binding)
            }
            LINK_TYPE -> {
                val binding = ViewSelfImprovementAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinkViewHolder(binding)
            }
            else -> {
                // Reached only if a code other than FILE_TYPE or LINK_TYPE arrives.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }
}
