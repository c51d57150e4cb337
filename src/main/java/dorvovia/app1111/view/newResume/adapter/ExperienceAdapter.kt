/*
 * Shows a list of work-experience entries in a RecyclerView, one row each with organisation,
 * position and a date range text, where any empty value hides its view. The adapter keeps its own
 * list and an edit-mode flag. setDataList replaces both and redraws every row, and each bind hands
 * the current mode and both click callbacks to the holder. In edit mode the trailing icon is a
 * trash icon that calls onDeleteClick, and row taps are ignored. Otherwise the icon is a tinted
 * arrow, and both icon and row call onItemClick.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.WorkDetailInfo
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemWorkexperienceBinding
import dorvovia.app1111.helper.ResumeHelper

class ExperienceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by setDataList, which copies the caller's entries in, so later changes to the
     * caller's list are not seen until the next call.
     */
    private val dataList = mutableListOf<WorkDetailInfo>()
    /**
     * Each row reads the mode only when bound, so setting it rebinds all rows for the icon and
     * click behaviour to follow.
     */
    var isEditMode = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Passed into each row's listeners at bind time, so assigning a new callback reaches already
     * bound rows only after they are rebound; null makes taps do nothing.
     */
    var onItemClick: ((WorkDetailInfo) -> Unit)? = null
    var onDeleteClick: ((WorkDetailInfo) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // Every holder comes from onCreateViewHolder as an ExperienceViewHolder, so this branch
        // always matches.
        when (holder) {
            is ExperienceViewHolder -> holder.bind(item, isEditMode, onItemClick, onDeleteClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExperienceViewHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(dataList: List<WorkDetailInfo>, isEditMode: Boolean) {
        // The list is cleared and refilled in place, and a full refresh is used because no
        // per-item differences are computed.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        this.isEditMode = isEditMode
        notifyDataSetChanged()
    }

    private class ExperienceViewHolder constructor(
        private val binding: ItemWorkexperienceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ExperienceViewHolder {
                // attachToRoot is false because RecyclerView attaches item views itself; passing
                // the parent still gives the root its layout params.
                val binding = ItemWorkexperienceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExperienceViewHolder(binding)
            }
        }

        fun bind(
            item: WorkDetailInfo,
            isEditMode: Boolean,
            onItemClick: ((WorkDetailInfo) -> Unit)?,
            onDeleteClick: ((WorkDetailInfo) -> Unit)?
        ) {
            binding.tvCompanyName.text = item.corp_organ
            binding.tvPositionName.text = item.corp_position
            val workExperienceDateRangeText =
                ResumeHelper.getWorkExperienceDateRangeText(item)
            binding.tvDate.text = workExperienceDateRangeText
            // Rows collapse around missing data: an entry with an empty position but a company and
            // dates shows only those two lines.
            binding.tvCompanyName.visibility =
                if (item.corp_organ.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvPositionName.visibility =
                if (item.corp_position.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvDate.visibility =
                if (workExperienceDateRangeText.isNotEmpty()) View.VISIBLE else View.GONE

            // Both image and tint are set in every branch because a recycled row bound in one mode
            // can be reused in the other; a null tint lets the trash icon keep its own colours.
            if (isEditMode) {
                binding.imgIcon.setImageResource(R.drawable.icon_control_16_trash)
                binding.imgIcon.imageTintList = null
            } else {
                binding.imgIcon.setImageResource(R.drawable.icon_16_arrow_gray_right)
                binding.imgIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.core_resume_work_experience_item_arrow_icon
                    )
                )
            }
            // Listeners are replaced on every bind so a recycled row never reports the entry it
            // showed before.
            binding.imgIcon.setOnClickListener {
                if (isEditMode) {
                    onDeleteClick?.invoke(item)
                } else {
                    onItemClick?.invoke(item)
                }
            }
            itemView.setOnClickListener {
                if (!isEditMode) {
                    onItemClick?.invoke(item)
                }
            }
        }
    }
}
