/*
 * Lists media albums in a RecyclerView, each row showing the bucket name, a center-cropped cover
 * loaded with Glide, and a selection overlay. Both diff checks are evaluated with MediaData as the
 * receiver, using compareKey for identity and compareItem for contents. onItemClick is handed to
 * each holder's bind and receives the tapped row's album. The adapter only reads isSelected and
 * never changes it, so the overlay changes only when a rebind delivers an album with a different
 * value.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dorvovia.app1111.Data.MediaData
import dorvovia.app1111.databinding.ItemMediaAlbumBinding

class MediaAlbumAdapter : ListAdapter<MediaData.Album, RecyclerView.ViewHolder>(DiffCallback()){

    private class DiffCallback : DiffUtil.ItemCallback<MediaData.Album>() {

        override fun areItemsTheSame(oldItem: MediaData.Album, newItem: MediaData.Album): Boolean = with(MediaData) { oldItem.compareKey(newItem) }

        override fun areContentsTheSame(oldItem: MediaData.Album, newItem: MediaData.Album): Boolean = with(MediaData) { oldItem.compareItem(newItem) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is AlbumViewHolder -> holder.bind(item,onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        return AlbumViewHolder.from(parent)
    }




    /**
     * Read when each row binds, so rows bound before this is assigned keep a null callback.
     */
    var onItemClick : ((album: MediaData.Album) -> Unit)? = null




    private class AlbumViewHolder(private val binding: ItemMediaAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {


        companion object {
            fun from(parent: ViewGroup): AlbumViewHolder {

                val binding =
                    ItemMediaAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return AlbumViewHolder(binding)
            }
        }


        fun bind(item: MediaData.Album, onItemClick : ((album: MediaData.Album) -> Unit)?) {

            binding.apply {

                tvName.text = item.bucketName

                // Loading into imgPreview replaces any earlier request on that recycled view, so a
                // stale cover does not land on the wrong album.
                Glide.with(imgPreview.context)
                    .load(item.coverPhotoUri)
                    .centerCrop()
                    .into(imgPreview)

                // The cover overlay and the check mark both follow isSelected.
                imgCover.isVisible = item.isSelected
                imgCheck.isVisible = item.isSelected


               root.setOnClickListener {

                   onItemClick?.invoke(item)
               }
            }
        }
    }
}
