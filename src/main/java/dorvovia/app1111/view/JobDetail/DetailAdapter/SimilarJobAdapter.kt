/*
 * Shows a list of similar jobs as cards in a RecyclerView, each with a title, company, location,
 * salary, a collect (heart) button and an application-box button. ListAdapter diffs each new list
 * through DiffItemCallback, which matches rows by job_id and, when only the collect or
 * application-box flag changed, returns a payload string. onBindViewHolder with payloads uses that
 * string to refresh just the matching button, while a full bind goes through ViewHolder.bind.
 * Clicks are reported through the optional listeners with the row's current adapter position, and
 * the primary color passed in tints the location icon, salary text and selected application-box
 * icon.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewSimilarJobItemBinding

/**
 * readBackgroundColor is only used for rows whose isRead is true, and every listener may be null,
 * in which case that click does nothing.
 */
class SimilarJobAdapter(
    @ColorInt private val primaryColor: Int,
    @ColorInt private val readBackgroundColor: Int? = null,
    private val onItemClickListener: ItemLstener? = null,
    private val onJobCollectIconClickListener: OnJobCollectIconClickListener? = null,
    private val onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener? = null,
) :
    ListAdapter<SimilarJobViewData, SimilarJobAdapter.ViewHolder>(DiffItemCallback()) {

    inner class ViewHolder(val binding: ViewSimilarJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view of the card from the item at position, so a recycled holder keeps
         * nothing from its last row.
         */
        fun bind(position: Int, itemClickListener: ItemLstener?) {
            val viewData = getItem(position)
            val similarJobData = viewData.similarJobData

            binding.jobName.text = similarJobData.job_name
            binding.companyName.text = similarJobData.corp_name

            binding.workLocation.text = similarJobData.area
            // Index 0 of compoundDrawablesRelative is the start drawable; SRC_IN recolors its
            // opaque pixels with primaryColor, and if there is no start drawable nothing is
            // tinted.
            binding.workLocation.compoundDrawablesRelative.getOrNull(0)?.let { icon ->
                icon.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        primaryColor,
                        BlendModeCompat.SRC_IN
                    )
                // Passing null for top, end and bottom leaves only the tinted start icon on the
                // location text.
                binding.workLocation.setCompoundDrawablesRelative(
                    icon,
                    null,
                    null,
                    null
                )
            }

            binding.workTreatment.text = similarJobData.salary
            binding.workTreatment.setTextColor(primaryColor)

            bindCollectIcon(viewData.isCollect)
            val isAddToApplicationBox = viewData.isAddToApplicationBox
            bindApplicationBoxButton(isAddToApplicationBox, viewData)

            // The root, collect and application-box clicks read bindingAdapterPosition when they
            // are clicked.
            binding.root.setOnClickListener {
                itemClickListener?.ItemListener(bindingAdapterPosition, similarJobData.job_id)
            }
            binding.collectButton.setOnClickListener {
                onJobCollectIconClickListener?.onJobCollectIconClick(bindingAdapterPosition, viewData)
            }

            // For example, a read row with a non-null readBackgroundColor gets that color, while
            // an unread row, or any row when readBackgroundColor is null, gets R.color.white.
            binding.root.setCardBackgroundColor(if (viewData.isRead && readBackgroundColor != null) readBackgroundColor else ContextCompat.getColor(binding.root.context, R.color.white))
        }

        /**
         * Also called alone from the payload path, so it both swaps the icon and sets a new click
         * listener that captures the viewData passed in.
         */
        fun bindApplicationBoxButton(
            isAddToApplicationBox: Boolean,
            viewData: SimilarJobViewData
        ) {
            if (isAddToApplicationBox) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
                binding.applicationBoxButton.imageTintList =
                    ColorStateList.valueOf(primaryColor)
            } else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
                // The tint is cleared rather than left alone because a recycled holder may still
                // carry the primary-color tint from a selected row.
                binding.applicationBoxButton.imageTintList = null
            }
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClickListener?.onApplicationBoxButtonClick(
                    bindingAdapterPosition,
                    viewData
                )
            }
        }

        fun bindCollectIcon(isCollect: Boolean) {
            binding.collectButton.setImageResource(
                if (isCollect) R.drawable.list_heart_selected
                else R.drawable.list_heart
            )
        }
    }

    /**
     * Identity is the job id; content equality is the item's equals.
     */
    class DiffItemCallback : DiffUtil.ItemCallback<SimilarJobViewData>() {
        override fun areItemsTheSame(
            oldItem: SimilarJobViewData,
            newItem: SimilarJobViewData
        ): Boolean {
            return oldItem.similarJobData.job_id == newItem.similarJobData.job_id
        }

        override fun areContentsTheSame(
            oldItem: SimilarJobViewData,
            newItem: SimilarJobViewData
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: SimilarJobViewData,
            newItem: SimilarJobViewData
        ): Any? {
            // Collect is checked first, so if both flags differ, for example isCollect false to
            // true and isAddToApplicationBox true to false, the collect payload is returned.
            return when {
                oldItem.isCollect != newItem.isCollect -> UPDATE_COLLECT_ICON
                oldItem.isAddToApplicationBox != newItem.isAddToApplicationBox -> UPDATE_APPLICATION_BOX_BUTTON
                else -> null
            }
        }
    }


    interface OnJobCollectIconClickListener {
        fun onJobCollectIconClick(
            similarJobPosition: Int,
            similarJobViewData: SimilarJobViewData
        )
    }


    interface OnApplicationBoxButtonClickListener {
        fun onApplicationBoxButtonClick(
            similarJobPosition: Int,
            similarJobViewData: SimilarJobViewData
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewSimilarJobItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A non-empty payloads list comes from getChangePayload; only its first element is read.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (payloads[0]) {
                UPDATE_COLLECT_ICON -> {
                    // Only the heart image is changed here; the collect click listener set by bind
                    // is not replaced.
                    holder.bindCollectIcon(getItem(position).isCollect)
                }
                UPDATE_APPLICATION_BOX_BUTTON -> {
                    val isAddToApplicationBox = getItem(position).isAddToApplicationBox
                    val viewData = getItem(position)
                    holder.bindApplicationBoxButton(isAddToApplicationBox, viewData)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter's item click listener is passed in so bind can attach it to the card root.
        holder.bind(position, onItemClickListener)
    }

    companion object {
        /**
         * Payload values returned by getChangePayload and matched by equality in onBindViewHolder.
         */
        private const val UPDATE_COLLECT_ICON = "update_collect_icon"
        private const val UPDATE_APPLICATION_BOX_BUTTON = "update_application_box"
    }
}
