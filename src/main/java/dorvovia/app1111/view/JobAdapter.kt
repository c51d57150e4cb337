/*
 * Shows job cards in a RecyclerView, driven by ListAdapter's diffing of JobViewData lists.
 * DiffItemCallback matches items by jobId. When the collect flag or the application-box flag
 * changes, it returns a string payload, which onBindViewHolder routes to the matching ViewHolder
 * method. The constructor supplies the click callbacks and colour resources. Each bind wires the
 * current item into the listeners.
 */
package dorvovia.app1111.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.element.Role
import dorvovia.app1111.Data.JobViewData
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewJobItemBinding
import dorvovia.app1111.helper.JobViewHelper

class JobAdapter(
    @param:ColorRes private val workLocationMarkerColor: Int,
    @param:ColorRes private val workTreatmentTextColor: Int,
    @param:ColorRes private val readBackgroundColor: Int? = null,
    private val onItemClick: ((JobViewData) -> Unit)? = null,
    private val onJobCollectIconClick: ((JobViewData) -> Unit)? = null,
    private val onApplicationBoxButtonClick: ((JobViewData) -> Unit)? = null
) : ListAdapter<JobViewData, JobAdapter.ViewHolder>(DiffItemCallback()) {

    companion object {
        /**
         * These payload keys are shared between getChangePayload and the payload-aware
         * onBindViewHolder, so both sides must use the same values.
         */
        private const val UPDATE_COLLECT_ICON = "update_collect_icon"
        private const val UPDATE_APPLICATION_BOX_BUTTON = "update_application_box"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is examined, and any unrecognised value leaves the holder as
            // it is.
            when (payloads[0]) {
                UPDATE_COLLECT_ICON -> holder.bindCollectIcon(getItem(position).isCollect)
                UPDATE_APPLICATION_BOX_BUTTON ->  {
                    val item = getItem(position)
                    val isAddToApplicationBox = item.isAddToApplicationBox
                    holder.bindApplicationBoxButton(isAddToApplicationBox, item)
                }
                else -> {}
            }
        }
    }

    /**
     * This is the full bind, and it reads the item from the adapter's current list by position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    inner class ViewHolder(val binding: ViewJobItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = binding.run {
            val context = root.context
            val data = getItem(position)

            jobName.text = data.jobName
            companyName.text = data.companyName
            workLocation.run {
                text = data.workplace
                // Only the start drawable is tinted, and with none set no tint is applied. SRC_IN
                // keeps the drawable's shape and replaces its colours with the marker colour.
                compoundDrawablesRelative.getOrNull(0)?.let {
                    val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, workLocationMarkerColor),
                        BlendModeCompat.SRC_IN
                    )
                    it.colorFilter = colorFilter
                    // Resetting the drawables puts the tinted icon back at the start position and
                    // clears the top, end and bottom slots.
                    setCompoundDrawablesRelative(it, null, null, null)
                }
            }
            workTreatment.text = JobViewHelper.buildSalaryText(context, data.salary, data.salaryCommit, workTreatmentTextColor)

            JobViewHelper.setTagLayout(
                tagLayout = tagLayout,
                isRemind = data.urgent,
                isRinitiative = data.replyDays,
                isHandpicked = !data.handpickedUrl.isNullOrEmpty(),
                isFastOnJob = Role.fromCode(data.role) == Role.FAST_ON_JOB,
                fastOnJobTime = data.fastOnJobTime
            )

            bindCollectIcon(data.isCollect)

            val isAddToApplicationBox = data.isAddToApplicationBox
            bindApplicationBoxButton(isAddToApplicationBox, data)

            // The listeners capture the item bound now, so a rebind after the list changes
            // replaces them with the new item.
            root.setOnClickListener { onItemClick?.invoke(data) }
            collectButton.setOnClickListener { onJobCollectIconClick?.invoke(data) }
            // A read card gets readBackgroundColor only when one was given. Unread cards, and
            // adapters built without that colour, use list_background.
            root.setCardBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    if (data.isRead && readBackgroundColor != null) readBackgroundColor
                    else R.color.list_background
                )
            )
        }

        fun bindCollectIcon(isCollect: Boolean) {
            binding.collectButton.setImageResource(
                if (isCollect) R.drawable.list_heart_selected
                else R.drawable.list_heart
            )
        }

        // This is called from both the full bind and the payload path, so the click listener is
        // reattached with the latest item whenever its flag changes.
        fun bindApplicationBoxButton(isAddToApplicationBox: Boolean, data: JobViewData) {
            if (isAddToApplicationBox) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
            }else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
            }

            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClick?.invoke(data) // 執行傳入的點擊事件
            }
        }

    }

    class DiffItemCallback : DiffUtil.ItemCallback<JobViewData>() {
        override fun areItemsTheSame(oldItem: JobViewData, newItem: JobViewData): Boolean {
            // Identity is jobId alone, so two entries with the same id are treated as one item
            // that moved or changed.
            return oldItem.jobId == newItem.jobId
        }

        override fun areContentsTheSame(oldItem: JobViewData, newItem: JobViewData): Boolean {
            // This relies on JobViewData's equals, so any difference counts as a content change
            // and leads to getChangePayload.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: JobViewData, newItem: JobViewData): Any? {
            return when {
                // Order matters here. When both flags change, for example isCollect going
                // false→true while isAddToApplicationBox goes true→false, only UPDATE_COLLECT_ICON
                // is returned. Null means no payload, so the bind receives an empty payload list.
                oldItem.isCollect != newItem.isCollect -> UPDATE_COLLECT_ICON
                oldItem.isAddToApplicationBox != newItem.isAddToApplicationBox -> UPDATE_APPLICATION_BOX_BUTTON

                else -> null
            }
        }
    }
}
