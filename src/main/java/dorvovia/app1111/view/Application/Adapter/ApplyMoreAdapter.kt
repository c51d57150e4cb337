/*
 * Lists job rows from `ApplyMoreItemData` in one shared row layout, tinted with the full-time or
 * part-time color picked by the constructor flag. Items arrive through `ListAdapter`'s
 * `submitList`, and `diffCallback` decides which rows rebind. Each bind fills the row's views and
 * attaches listeners that report `bindingAdapterPosition` to four host callbacks: row click,
 * checkbox change, collect tap and application-box tap. The collect and box callbacks receive the
 * state as it was at bind time. The icons change only after the host submits an updated item.
 */
package dorvovia.app1111.view.Application.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.Data.ApplyMoreItemData
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewJobItemBinding

/**
 * Every callback gets an adapter position. The Boolean in the collect and box callbacks is the
 * item's current flag, not the new value, so the host must flip it itself.
 */
class ApplyMoreAdapter(
    private val isFullTimeMode: Boolean,
    private val onItemClickedListener: (Int) -> Unit,
    private val onItemCheckedListener: (Int, Boolean) -> Unit,
    private val onCollectButtonClickedListener: (Int, Boolean) -> Unit,
    private val onAddToApplicationBoxButtonClickedListener: (Int, Boolean) -> Unit,
) : ListAdapter<ApplyMoreItemData, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * `jobID` identifies a row across lists. `areContentsTheSame` uses `equals`, so a changed
         * field triggers a rebind only if `ApplyMoreItemData`'s `equals` compares that field.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ApplyMoreItemData>() {
            override fun areContentsTheSame(oldItem: ApplyMoreItemData, newItem: ApplyMoreItemData): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ApplyMoreItemData, newItem: ApplyMoreItemData): Boolean {
                return oldItem.jobID == newItem.jobID
            }
        }

        /**
         * Both view types inflate `ViewJobItemBinding`; they differ only in which holder class
         * binds it.
         */
        const val TYPE_FULL_JOB_ITEM = 0
        const val TYPE_PART_JOB_ITEM = 1
    }

    /**
     * Returns a color resource id, not a resolved color; callers resolve it through
     * `ContextCompat` with a view's context.
     */
    @ColorRes
    private fun getPrimaryColor(): Int {
        return if (isFullTimeMode) R.color.blue_color else R.color.part_time_blue_color
    }

    /* Item Views */
    inner class FullJobViewHolder(
        private val binding: ViewJobItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        /**
         * Holders are recycled, so every view is set on each bind, and the else branches reset
         * icons and tints left over from a previous item.
         */
        fun bind(item: ApplyMoreItemData) {
            // set the checkbox
            binding.checkBox.buttonTintList = ContextCompat.getColorStateList(context, R.color.checkbox_color)
            binding.checkBox.visibility = View.VISIBLE

            // set the jobName
            binding.jobName.text = item.jobName

            // set the companyName
            binding.companyName.text = item.companyName

            // set the jobSalary
            setWorkTreatmentView(binding.workTreatment, item.jobSalary)

            // set the workLocation
            setWorkLocationView(binding.workLocation, item.jobLocation)

            // set the checkbox is checked or not
            binding.checkBox.isChecked = item.isAdded

            // set the collectButton status
            if (item.isCollected) {
                binding.collectButton.setImageResource(R.drawable.list_heart_selected)
            } else {
                binding.collectButton.setImageResource(R.drawable.list_heart)
            }

            // set onCheckedChangedListener to the checkbox
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onItemCheckedListener.invoke(bindingAdapterPosition, isChecked)
            }

            // set onClickListener to the collect button
            binding.collectButton.setOnClickListener {
                // Passes the `isCollected` captured at bind time; for example, tapping a filled
                // heart sends true, and the heart stays filled until a new list with false is
                // submitted.
                onCollectButtonClickedListener.invoke(bindingAdapterPosition, item.isCollected)
            }

            // set the application box button status and onClickListener
            if (item.isAddToApplicationBox) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
                binding.applicationBoxButton.imageTintList = ContextCompat.getColorStateList(
                    context,
                    getPrimaryColor(),
                )
            } else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
                // Clearing the tint keeps a recycled row from showing the selected primary color
                // on an unselected box.
                binding.applicationBoxButton.imageTintList = null
            }
            binding.applicationBoxButton.setOnClickListener {
                // Passes the item's current box state captured at bind time.
                onAddToApplicationBoxButtonClickedListener.invoke(bindingAdapterPosition, item.isAddToApplicationBox)
            }
        }
    }

    /**
     * Binds the same way as `FullJobViewHolder` except for the checkbox tint resource; the other
     * colors still come from `getPrimaryColor`, which follows the adapter's mode flag.
     */
    inner class PartJobViewHolder(
        private val binding: ViewJobItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        fun bind(item: ApplyMoreItemData) {
            // set the checkbox
            binding.checkBox.buttonTintList = ContextCompat.getColorStateList(context, R.color.part_checkbox_color)
            binding.checkBox.visibility = View.VISIBLE

            // set the jobName
            binding.jobName.text = item.jobName

            // set the companyName
            binding.companyName.text = item.companyName

            // set the jobSalary
            setWorkTreatmentView(binding.workTreatment, item.jobSalary)

            // set the workLocation
            setWorkLocationView(binding.workLocation, item.jobLocation)

            // set the checkbox is checked or not
            binding.checkBox.isChecked = item.isAdded

            // set the collectButton status
            if (item.isCollected) {
                binding.collectButton.setImageResource(R.drawable.list_heart_selected)
            } else {
                binding.collectButton.setImageResource(R.drawable.list_heart)
            }

            // set onCheckedChangedListener to the checkbox
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onItemCheckedListener.invoke(bindingAdapterPosition, isChecked)
            }

            // set onClickListener to the collect button
            binding.collectButton.setOnClickListener {
                onCollectButtonClickedListener.invoke(bindingAdapterPosition, item.isCollected)
            }

            // set the application box button status and onClickListener
            if (item.isAddToApplicationBox) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
                binding.applicationBoxButton.imageTintList = ContextCompat.getColorStateList(
                    context,
                    getPrimaryColor(),
                )
            } else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
                binding.applicationBoxButton.imageTintList = null
            }
            binding.applicationBoxButton.setOnClickListener {
                onAddToApplicationBoxButtonClickedListener.invoke(bindingAdapterPosition, item.isAddToApplicationBox)
            }
        }
    }

    /* Item View Utils */
    private fun setWorkLocationView(
        workLocationView: TextView,
        workLocationData: String,
    ) {
        // Tints the location text view's compound drawables with the mode's primary color; the
        // text itself keeps its layout color.
        TextViewCompat.setCompoundDrawableTintList(
            workLocationView,
            ContextCompat.getColorStateList(workLocationView.context, getPrimaryColor()),
        )
        workLocationView.text = workLocationData
    }

    private fun setWorkTreatmentView(
        workTreatmentView: TextView,
        workTreatmentData: String,
    ) {
        // Only the salary text takes the primary color, resolved from the view's own context.
        workTreatmentView.setTextColor(ContextCompat.getColor(workTreatmentView.context, getPrimaryColor()))
        workTreatmentView.text = workTreatmentData
    }

    /* RecyclerView Overrides */
    override fun getItemViewType(position: Int): Int {
        // The type depends only on the constructor flag, so all positions in one adapter share a
        // single type.
        return if (!isFullTimeMode) TYPE_PART_JOB_ITEM else TYPE_FULL_JOB_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown type falls back to a full-time holder, so creation never fails on an
        // unexpected value.
        return when (viewType) {
            TYPE_FULL_JOB_ITEM -> {
                val binding = ViewJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FullJobViewHolder(binding)
            }

            TYPE_PART_JOB_ITEM -> {
                val binding = ViewJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PartJobViewHolder(binding)
            }

            else -> {
                val binding = ViewJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FullJobViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Like the holders, this reads bindingAdapterPosition when clicked, so the reported index
        // stays current after an insert or move without a rebind.
        holder.itemView.setOnClickListener {
            onItemClickedListener.invoke(holder.bindingAdapterPosition)
        }

        // Only the two holder classes created above are bound; any other holder type would keep
        // only the row click listener set just before.
        when (holder) {
            is FullJobViewHolder -> {
                holder.bind(getItem(position))
            }

            is PartJobViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }
}
