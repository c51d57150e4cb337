/*
 * Turns a list of banner data into full-size, centre-cropped image pages loaded by Glide, and
 * diffs list updates by ad id. Each of the two public constructors sets exactly one of the two
 * listeners. A tap therefore reaches either the position-only OnBannerClickListener or both forms
 * of OnItemClickListener.
 */
package dorvovia.app1111.view.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dorvovia.app1111.Data.HomeAdBannerViewData

/**
 * The home pages' ad banners (a ViewPager2's pages): each page is the banner's image; a tap
 * reports the banner (by position, and as its view data) to the listener.
 */
class HomeAdBannerAdapter private constructor(
    private val onBannerClickListener: OnBannerClickListener?,
    private val onItemClickListener: OnItemClickListener?,
) : ListAdapter<HomeAdBannerViewData, HomeAdBannerAdapter.ViewHolder>(DiffCallback()) {

    constructor(listener: OnBannerClickListener) : this(listener, null)

    constructor(listener: OnItemClickListener) : this(null, listener)

    interface OnBannerClickListener {
        fun onBannerClick(position: Int)
    }

    /** Either form may be overridden; both are called on a tap. */
    interface OnItemClickListener {
        fun onItemClick(position: Int) {}
        fun onItemClick(data: HomeAdBannerViewData) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ViewHolder(image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.image).load(item.imageUrl).into(holder.image)
        holder.image.setOnClickListener {
            // The position is read at tap time rather than captured at bind, so a tap stays
            // correct after the list shifts; a holder already removed reports NO_POSITION and the
            // tap is dropped.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            onBannerClickListener?.onBannerClick(at)
            onItemClickListener?.onItemClick(at)
            onItemClickListener?.onItemClick(getItem(at))
        }
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private class DiffCallback : DiffUtil.ItemCallback<HomeAdBannerViewData>() {
        /**
         * The same ad id means the same banner; its page is redrawn only when the new data no
         * longer equals the old.
         */
        override fun areItemsTheSame(oldItem: HomeAdBannerViewData, newItem: HomeAdBannerViewData) = oldItem.adId == newItem.adId
        override fun areContentsTheSame(oldItem: HomeAdBannerViewData, newItem: HomeAdBannerViewData) = oldItem == newItem
    }
}
