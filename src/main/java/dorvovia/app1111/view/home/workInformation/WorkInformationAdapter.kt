/*
 * Shows a mixed feed of four kinds of work-information rows in a RecyclerView, one layout per kind
 * of WorkInformationData. getItemViewType turns each item into an int constant, onCreateViewHolder
 * turns that constant into the matching holder, and onBindViewHolder hands the item's
 * ContentItemNew to that holder's bind. The holders share nothing but the two click callbacks,
 * which the adapter passes in on each bind. DiffCallback lets submitList work out which rows moved
 * or changed.
 */
package dorvovia.app1111.view.home.workInformation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ContentItemNew
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dorvovia.app1111.Data.WorkInformationData
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.databinding.ItemWorkInfoNewsBinding
import dorvovia.app1111.databinding.ItemWorkplaceExperienceBinding
import dorvovia.app1111.databinding.ItemWorkplaceLaborPlatformBinding
import dorvovia.app1111.databinding.ItemWorkplaceVideoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WorkInformationAdapter : ListAdapter<WorkInformationData, RecyclerView.ViewHolder>(DiffCallback()) {
    
    /**
     * Read on each bind and captured by that row's click listener, so a new value reaches a row
     * only when that row is bound again.
     */
    var onItemClick: ((ContentItemNew) -> Unit)? = null
    /**
     * Used only by video rows that have a non-blank video; other rows ignore it.
     */
    var onVideoClick: ((ContentItemNew) -> Unit)? = null
    
    /**
     * Each view-type id must be distinct and match one branch of both getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val WORK_INFO_NEWS = 0
        private const val WORKPLACE_EXPERIENCE = 1
        private const val WORKPLACE_LABOR_PLATFORM = 2
        private const val WORKPLACE_VIDEO = 3
    }

    /**
     * The when has no else, so WorkInformationData must be sealed; a new subtype stops this
     * compiling until it gets a constant here and a holder below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is WorkInformationData.WorkInfoNews -> WORK_INFO_NEWS
            is WorkInformationData.WorkplaceExperience -> WORKPLACE_EXPERIENCE
            is WorkInformationData.WorkplaceLaborPlatform -> WORKPLACE_LABOR_PLATFORM
            is WorkInformationData.WorkplaceVideo -> WORKPLACE_VIDEO
        }
    }

    /**
     * Branching on the holder's class, not on the item's class, works because the view type picked
     * the holder from the item at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is WorkInfoNewsViewHolder -> holder.bind(item.data, onItemClick)
            is WorkplaceExperienceViewHolder -> holder.bind(item.data, onItemClick)
            is WorkplaceLaborPlatformViewHolder -> holder.bind(item.data, onItemClick)
            is WorkplaceVideoViewHolder -> holder.bind(item.data, onItemClick, onVideoClick)
            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

    /**
     * viewType here is only ever one of the companion constants returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WORK_INFO_NEWS -> WorkInfoNewsViewHolder.from(parent)
            WORKPLACE_EXPERIENCE -> WorkplaceExperienceViewHolder.from(parent)
            WORKPLACE_LABOR_PLATFORM -> WorkplaceLaborPlatformViewHolder.from(parent)
            WORKPLACE_VIDEO -> WorkplaceVideoViewHolder.from(parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Holds a news row whose title and content views hide when their text is empty.
     */
    private class WorkInfoNewsViewHolder(private val binding: ItemWorkInfoNewsBinding) 
        : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(item: ContentItemNew, onItemClick: ((ContentItemNew) -> Unit)?) {
            binding.apply {
                // Visibility is set both ways on every bind, so a reused holder shows again a view
                // that an earlier blank row had hidden.
                tvNewsTitle.isVisible = !item.title.isNullOrBlank()
                tvNewsContent.isVisible = !item.content.isNullOrBlank()
                tvNewsTitle.text = item.title
                tvNewsContent.text = item.content
                
                // A null or blank image URL clears any pending Glide load and sets the gray placeholder. Because
                // holders are recycled, the else branch must always set an image, otherwise a
                // previous row's picture would remain.
                item.image.takeIf { !it.isNullOrBlank() }?.let { imageUrl ->
                    Glide.with(root.context)
                        .load(imageUrl)
                        .into(imgNews)
                } ?: run {
                    // Load default drawable resource when no image url is provided
                    Glide.with(root.context).clear(imgNews)
                    imgNews.setImageResource(R.drawable.background_gray)
                }
                
                // Replaces the listener on each bind so a click reports the item now shown, not
                // the one the holder first displayed.
                root.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }
        }
        
        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the row to the parent
             * itself.
             */
            fun from(parent: ViewGroup): WorkInfoNewsViewHolder {
                val binding = ItemWorkInfoNewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return WorkInfoNewsViewHolder(binding)
            }
        }
    }

    private class WorkplaceExperienceViewHolder(private val binding: ItemWorkplaceExperienceBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills only text; this row has no image to load or clear.
         */
        fun bind(item: ContentItemNew, onItemClick: ((ContentItemNew) -> Unit)?) {
            binding.apply {
                tvTitle.text = item.title
                // A negative count shows as zero: pressCount -1 gives "0", while 15 gives "15".
                tvGoodCount.text = (item.pressCount.takeIf { it >= 0 } ?: 0).toString()
                tvChatCount.text = (item.discussCount.takeIf { it >= 0 } ?: 0).toString()
                tvWatchCunt.text = (item.viewedCount.takeIf { it >= 0 } ?: 0).toString()
                
                root.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): WorkplaceExperienceViewHolder {
                val binding = ItemWorkplaceExperienceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return WorkplaceExperienceViewHolder(binding)
            }
        }
    }

    private class WorkplaceLaborPlatformViewHolder(private val binding: ItemWorkplaceLaborPlatformBinding)
        : RecyclerView.ViewHolder(binding.root) {    

        fun bind(item: ContentItemNew, onItemClick: ((ContentItemNew) -> Unit)?) {
            binding.apply {
                tvTitle.text = item.title
                // dateChangeLast is treated as seconds and multiplied by 1000 for Date's
                // milliseconds, so 60 becomes 60000 ms; the text uses the device time zone and
                // locale.
                tvDate.text = SimpleDateFormat("yyyy.MM.dd-HH.mm", Locale.getDefault())
                    .format(Date(item.dateChangeLast * 1000))
                
                // Crops to the view's bounds before rounding the corners with a radius from
                // 12.getDP(), so the rounding shows on the cropped image.
                item.image.takeIf { !it.isNullOrBlank() }?.let { imageUrl ->
                    Glide.with(root.context)
                        .load(imageUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(12.getDP())
                        )
                        .into(imgLabor)
                } ?: run {
                    // Clearing first stops a load still running for this holder's last row from
                    // landing after the placeholder is set.
                    Glide.with(root.context).clear(imgLabor)
                    imgLabor.setImageResource(R.drawable.background_gray)
                }
                
                root.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): WorkplaceLaborPlatformViewHolder {
                val binding = ItemWorkplaceLaborPlatformBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return WorkplaceLaborPlatformViewHolder(binding)
            }
        }
    }

    private class WorkplaceVideoViewHolder(private val binding: ItemWorkplaceVideoBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike the other holders, this one takes both callbacks and picks one on each click.
         */
        fun bind(
            item: ContentItemNew, 
            onItemClick: ((ContentItemNew) -> Unit)?,
            onVideoClick: ((ContentItemNew) -> Unit)?
        ) {
            binding.apply {
                tvInfo.text = item.title

                // Same crop-then-round steps as the labor row, with a radius from 16.getDP().
                item.image.takeIf { !it.isNullOrBlank() }?.let { imageUrl ->
                    Glide.with(root.context)
                        .load(imageUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(16.getDP())
                        )
                        .into(imgCover)
                } ?: run {
                    Glide.with(root.context).clear(imgCover)
                    imgCover.setImageResource(R.drawable.background_gray)
                }
                
                // The play icon and the click routing below use the same test, so the icon shows
                // exactly on rows whose click goes to onVideoClick.
                imgPlayIcon.isVisible = !item.video.isNullOrBlank()
                
                root.setOnClickListener {
                    // A row with no video falls back to onItemClick; if the callback it picks is
                    // null, the click does nothing.
                    if (item.video.isNullOrBlank()) {
                        onItemClick?.invoke(item)
                    } else {
                        onVideoClick?.invoke(item)
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): WorkplaceVideoViewHolder {
                val binding = ItemWorkplaceVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return WorkplaceVideoViewHolder(binding)
            }
        }
    }

    /**
     * DiffUtil asks areItemsTheSame first and asks areContentsTheSame only for pairs it found the
     * same, to decide whether to rebind that row.
     */
    private class DiffCallback : DiffUtil.ItemCallback<WorkInformationData>() {
        override fun areItemsTheSame(oldItem: WorkInformationData, newItem: WorkInformationData): Boolean {
            // with(WorkInformationData) brings the compareKey extension from its companion into
            // scope.
            return with(WorkInformationData) { oldItem.compareKey(newItem) }
        }

        override fun areContentsTheSame(oldItem: WorkInformationData, newItem: WorkInformationData): Boolean {
            // Returning false here makes the row bind again even when areItemsTheSame held.
            return with(WorkInformationData) { oldItem.compareItem(newItem) }
        }
    }
}
