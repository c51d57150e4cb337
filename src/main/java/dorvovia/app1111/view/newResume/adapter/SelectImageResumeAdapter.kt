/*
 * Shows the chosen resume images in a RecyclerView, with one selector tile at the end while there
 * is room for more. Each submitted list is copied and normalized by handleSubmitList before
 * ListAdapter diffs it. The two view types map to two private holders. Holders capture the
 * callback properties when they are bound, so assign the callbacks before submitting data.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemSelectImageResumeBinding
import dorvovia.app1111.databinding.ItemSelectedImageResumeBinding

class SelectImageResumeAdapter(private val maxSelectedImage: Int) :
    ListAdapter<ImageResumeData, RecyclerView.ViewHolder>(DiffCallback()) {

    var onImageSelectorClick: (() -> Unit)? = null

    var onImageItemClick: ((ImageResumeData.SelectedImage) -> Unit)? = null

    var onImageRemoveClick: ((ImageResumeData.SelectedImage) -> Unit)? = null

    /**
     * View type 1 is a selected image and 0 is the selector, and onCreateViewHolder relies on the
     * same numbers.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ImageResumeData.SelectedImage -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> SelectedImageViewHolder.from(parent)
        else -> SelectorViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectorViewHolder -> holder.bind(onImageSelectorClick)
            is SelectedImageViewHolder ->
                holder.bind(getItem(position) as ImageResumeData.SelectedImage, onImageItemClick, onImageRemoveClick)
        }
    }

    /**
     * The incoming list is copied with toMutableList before it is normalized, so the caller's list
     * is not modified.
     */
    override fun submitList(list: List<ImageResumeData>?) =
        super.submitList(handleSubmitList(list?.toMutableList()))

    override fun submitList(list: List<ImageResumeData>?, commitCallback: Runnable?) =
        super.submitList(handleSubmitList(handleSubmitList(list?.toMutableList())), commitCallback)

    // Keeps a single selector entry at the end while fewer than maxSelectedImage images are chosen
    private fun handleSubmitList(list: MutableList<ImageResumeData>?): MutableList<ImageResumeData> {
        // A null list becomes an empty one, so the adapter still shows the selector alone when
        // maxSelectedImage is above zero.
        val temp = list ?: mutableListOf()

        // Removing existing selectors first stops a list that already ends with one from getting a
        // second.
        temp.removeAll { it is ImageResumeData.Selector }

        // With maxSelectedImage = 3, two images give three rows ending in the selector, while
        // three images give exactly three rows and no selector.
        if (temp.size < maxSelectedImage) {
            temp += ImageResumeData.Selector
        }

        return temp
    }

    private class DiffCallback : DiffUtil.ItemCallback<ImageResumeData>() {

        /**
         * with(ImageResumeData) brings the companion object into scope, so its compareKey and
         * compareItem extensions can be called on the items.
         */
        override fun areItemsTheSame(oldItem: ImageResumeData, newItem: ImageResumeData): Boolean =
            with(ImageResumeData) { oldItem.compareKey(newItem) }

        override fun areContentsTheSame(oldItem: ImageResumeData, newItem: ImageResumeData): Boolean =
            with(ImageResumeData) { oldItem.compareItem(newItem) }
    }

    private class SelectorViewHolder(private val binding: ItemSelectImageResumeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(parent: ViewGroup) = SelectorViewHolder(
                ItemSelectImageResumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * A null callback leaves taps without effect, and the hint is translated again on every
         * bind.
         */
        fun bind(onItemClick: (() -> Unit)?) = with(binding) {
            tvHint.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_clickToCapture)

            clImageSelector.setOnClickListener {
                onItemClick?.invoke()
            }
        }
    }

    private class SelectedImageViewHolder(private val binding: ItemSelectedImageResumeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun from(parent: ViewGroup) = SelectedImageViewHolder(
                ItemSelectedImageResumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        fun bind(
            item: ImageResumeData.SelectedImage,
            onItemClick: ((ImageResumeData.SelectedImage) -> Unit)?,
            onRemoveClick: ((ImageResumeData.SelectedImage) -> Unit)?
        ) = with(binding) {
            // Both listeners pass back the bound item, so the owner learns which image was opened
            // or removed.
            imgPreview.setImageURI(item.uri)

            clImageSelector.setOnClickListener {
                onItemClick?.invoke(item)
            }

            imgRemove.setOnClickListener {
                onRemoveClick?.invoke(item)
            }
        }
    }

}
