/*
 * Shows a fixed number of image slots and fills the unused ones with placeholders. Callers pass
 * chosen images to submitList, which pads the list to maxSelectedImage entries whose uri is
 * Uri.EMPTY before ListAdapter diffs it with DiffCallback. Each slot gets the configured
 * background and its image uri. Taps on placeholders are dropped, and taps on real images go to
 * onItemClick. Lists already at or above maxSelectedImage pass through unchanged, neither padded
 * nor trimmed.
 */
package dorvovia.app1111.view.newResume.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.Data.ImageResumeData.SelectedImage
import dorvovia.app1111.databinding.ItemImagePreviewBinding

class ImagePreviewAdapter(
    private val maxSelectedImage: Int,
    @ColorRes private val backgroundColor: Int,
) : ListAdapter<ImageResumeData.SelectedImage, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Captured by each slot's listener at bind time, so a later assignment reaches a slot only
     * when it is rebound.
     */
    var onItemClick: ((ImageResumeData.SelectedImage) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val previewImage = getItem(position)
        when (holder) {
            is SelectedImageViewHolder -> holder.bind(previewImage, backgroundColor, onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectedImageViewHolder.from(parent)
    }

    private class SelectedImageViewHolder constructor(
        private val binding: ItemImagePreviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): SelectedImageViewHolder {
                val binding = ItemImagePreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SelectedImageViewHolder(binding)
            }
        }

        fun bind(
            item: ImageResumeData.SelectedImage,
            @ColorRes backgroundColor: Int,
            onItemClick: ((ImageResumeData.SelectedImage) -> Unit)?
        ) {
            // A colour resource loaded as a drawable gives a plain colour fill behind the image,
            // which is what a placeholder slot shows.
            binding.imgPreview.background = ContextCompat.getDrawable(
                binding.root.context,
                backgroundColor
            )
            binding.imgPreview.setImageURI(item.uri)
            binding.cardPreview.setOnClickListener {
                // Placeholders are the only entries built with Uri.EMPTY here, so this drops taps
                // on empty slots.
                if (item.uri == Uri.EMPTY) {
                    return@setOnClickListener
                } else {
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    override fun submitList(list: List<SelectedImage>?) {
        // toMutableList copies, so padding never changes the caller's list; null becomes a list of
        // only placeholders.
        super.submitList(handleSubmitList(list?.toMutableList()))
    }

    override fun submitList(list: List<SelectedImage>?, commitCallback: Runnable?) {
        // The outer handleSubmitList call finds the list already at full size and adds nothing
        // more.
        super.submitList(handleSubmitList(handleSubmitList(list?.toMutableList())), commitCallback)
    }

    // Pads the list with empty placeholders up to maxSelectedImage entries
    private fun handleSubmitList(
        list: MutableList<SelectedImage>?
    ): MutableList<SelectedImage> {
        val handleList = list ?: mutableListOf()
        if (handleList.size < maxSelectedImage) {
            // Placeholder values continue from the current size: with 2 images and a maximum of 5,
            // placeholders get first arguments 2, 3 and 4.
            val fillSize = handleList.size
            val emptySpaceCount = maxSelectedImage - handleList.size
            repeat(emptySpaceCount) {
                handleList.add(
                    SelectedImage(it + fillSize, Uri.EMPTY)
                )
            }
        }
        return handleList
    }

    private class DiffCallback : DiffUtil.ItemCallback<ImageResumeData.SelectedImage>() {
        override fun areItemsTheSame(
            oldItem: SelectedImage,
            newItem: SelectedImage
        ): Boolean {
            // with(ImageResumeData) brings compareKey and compareItem, declared as member
            // extensions there, into scope for both checks.
            return with(ImageResumeData) { oldItem.compareKey(newItem) }
        }

        override fun areContentsTheSame(
            oldItem: SelectedImage,
            newItem: SelectedImage
        ): Boolean {
            return with(ImageResumeData) { oldItem.compareItem(newItem) }
        }
    }
}
