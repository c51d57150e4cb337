/*
 * Shows MediaData.Photo items in a RecyclerView, loading each image with Glide and drawing a round
 * badge whose background and number reflect the photo's selection. Submitted lists are diffed by
 * DiffCallback, which hands both the identity and the content check to MediaData's compareKey and
 * compareItem extensions. Taps are only forwarded to onItemClick; the adapter never changes
 * selection itself, so the owner must submit an updated list for a badge to change.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dorvovia.app1111.Data.MediaData
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemMediaPhotoBinding

class MediaPhotoAdapter :
    ListAdapter<MediaData.Photo, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Passed into bind and captured by that row's click listener, so a value set later only
     * reaches rows bound after the change.
     */
    var onItemClick: ((MediaData.Photo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only ever creates PhotoViewHolder; the check narrows the generic
        // RecyclerView.ViewHolder type.
        if (holder is PhotoViewHolder) {
            holder.bind(item, onItemClick)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<MediaData.Photo>() {
        override fun areItemsTheSame(
            oldItem: MediaData.Photo,
            newItem: MediaData.Photo
        ): Boolean {
            // with(MediaData) puts the compareKey and compareItem extensions in scope.
            return with(MediaData) { oldItem.compareKey(newItem) }
        }

        override fun areContentsTheSame(
            oldItem: MediaData.Photo,
            newItem: MediaData.Photo
        ): Boolean {
            return with(MediaData) { oldItem.compareItem(newItem) }
        }
    }

    private class PhotoViewHolder(private val binding: ItemMediaPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): PhotoViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMediaPhotoBinding.inflate(layoutInflater, parent, false)
                return PhotoViewHolder(binding)
            }
        }

        fun bind(item: MediaData.Photo, onItemClick: ((MediaData.Photo) -> Unit)?) {
            binding.apply {
                val context = root.context
                Glide.with(imgPhoto.context)
                    .load(item.uri)
                    .centerCrop()
                    .into(imgPhoto)

                imgCircleNumber.background = when (item.isSelected) {
                    true -> ContextCompat.getDrawable(context, R.drawable.bg_circle_number_selected)
                    else -> ContextCompat.getDrawable(context, R.drawable.bg_circle_number_unselect)
                }
                // A selectedIndex of 0 or below leaves the badge text blank; 3 shows "3".
                tvCircleNumber.text = if (item.selectedIndex > 0) item.selectedIndex.toString() else ""

                // Set again on every bind so a recycled row reports the item it currently shows,
                // not an earlier one.
                root.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }
        }
    }
}
