/*
 * Keeps the rows in mDataList and the ticked rows in mSelectList, and mirrors every tick onto the
 * item's isSelected flag. Entering or leaving either selecting mode empties the selection. Each
 * bind uses the two mode flags to decide which of the checkbox, heart and application-box buttons
 * a row shows. Row clicks go either to the tick logic or to handle; the application-box button
 * goes to onApplicationBoxClick.
 */
package dorvovia.app1111.view.Collection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CollectListByPageResult
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ListCollectJobItemBinding
import dorvovia.app1111.helper.JobViewHelper

/**
 * The jobs of a collection folder. Normally a tap opens the job and the heart removes it; in edit
 * mode (move or delete) and in apply mode (apply to several) a tap ticks the row instead, the
 * ticked rows kept in getmSelectList() and each change reported to searchRecordCallback.
 */
class MyJobCollectionAdapter(
    private val context: Context,
    dataList: ArrayList<CollectListByPageResult>?,
    editMode: Boolean,
    private val searchRecordCallback: SearchRecordCallback,
    private val handle: OnJobListHandle?,
    private val onApplicationBoxClick: (Int, CollectListByPageResult) -> Unit,
) : RecyclerView.Adapter<MyJobCollectionAdapter.JobViewHolder>() {

    /**
     * A null list becomes an empty one. A given list is held by reference, not copied.
     */
    private var mDataList: ArrayList<CollectListByPageResult> = dataList ?: ArrayList()
    /**
     * contains, remove and retainAll match items by their equals.
     */
    private var mSelectList = ArrayList<CollectListByPageResult>()

    /** Ticking rows to move or delete them; switching clears the ticks. */
    var isEditMode: Boolean = editMode
        set(value) {
            field = value
            // This runs even when the value is unchanged, so setting the same mode again still
            // drops the ticks.
            clearSelection()
        }

    /** Ticking rows to apply to them at once. */
    var isApplyMode: Boolean = false
        /**
         * It changes only through setapplyMode, which also clears the selection.
         */
        private set

    fun setapplyMode(applyMode: Boolean) {
        isApplyMode = applyMode
        clearSelection()
    }

    /**
     * Returns the live list. setAll and clearSelection replace it with a new object, so a
     * reference a caller keeps goes stale after them.
     */
    fun getmSelectList(): ArrayList<CollectListByPageResult> = mSelectList

    fun setListData(data: ArrayList<CollectListByPageResult>) {
        mDataList = data
        // If A and B are ticked and the new data holds A and C, the selection becomes just A.
        mSelectList.retainAll(data.toSet())
        notifyDataSetChanged()
    }

    fun setAll(isAll: Boolean) {
        // setAll(true) ticks every loaded row, and setAll(false) empties the selection.
        mSelectList = if (isAll) ArrayList(mDataList) else ArrayList()
        mDataList.forEach { it.isSelected = isAll }
        // A bulk change is reported as position 0, not as a row index.
        searchRecordCallback.SearchRecordCallback(0)
        notifyDataSetChanged()
    }

    private fun clearSelection() {
        mSelectList = ArrayList()
        mDataList.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder =
        JobViewHolder(ListCollectJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) = holder.bind(mDataList[position])

    inner class JobViewHolder(private val binding: ListCollectJobItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CollectListByPageResult) = with(binding) {
            jobName.text = item.position
            companyName.text = item.companyName
            workLocation.text = item.district
            workTreatment.text = item.salary
            date.text = item.collectTime
            JobViewHelper.setTagLayout(tagLayout, item.isRemind, item.rinitiative?.toIntOrNull() ?: 0, null, false)
            root.setCardBackgroundColor(ContextCompat.getColor(context, if (item.isRead) R.color.list_read_background else R.color.white))
            jobName.setTextColor(ContextCompat.getColor(context, if (item.isValid) R.color.black else R.color.gray))

            // Both modes share one tick UI. Row state is computed here at bind time, so a mode
            // change relies on the notifyDataSetChanged that clearSelection issues.
            val selecting = isEditMode || isApplyMode
            checkBox.visibility = if (selecting) View.VISIBLE else View.GONE
            // The check mark comes from mSelectList, not from the item's isSelected flag.
            checkBox.isChecked = mSelectList.contains(item)
            // INVISIBLE rather than GONE keeps the heart's space, so the row layout does not shift
            // when selecting starts.
            collectButton.visibility = if (selecting) View.INVISIBLE else View.VISIBLE
            // The application-box button is hidden while selecting and for jobs that are no longer
            // valid.
            applicationBoxButton.visibility = if (selecting || !item.isValid) View.INVISIBLE else View.VISIBLE
            applicationBoxButton.setImageResource(
                if (item.isDeliverFolder) R.drawable.icon_list_application_box_selected else R.drawable.icon_list_application_box
            )
            collectButton.setImageResource(R.drawable.list_heart_selected)

            root.setOnClickListener {
                // The position is read at tap time, and taps on a row that is leaving the adapter
                // (NO_POSITION) are ignored.
                val at = bindingAdapterPosition
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                if (selecting) {
                    // Toggles the tick, updating the flag, the list and the checkbox together
                    // without a rebind.
                    item.isSelected = !mSelectList.contains(item)
                    if (item.isSelected) mSelectList.add(item) else mSelectList.remove(item)
                    checkBox.isChecked = item.isSelected
                    searchRecordCallback.SearchRecordCallback(at)
                } else {
                    handle?.onClickJobItem(at, item)
                }
            }
            // Both buttons pass the position as read at tap time, together with the item that was
            // bound.
            collectButton.setOnClickListener { handle?.onClickCollect(bindingAdapterPosition, item) }
            applicationBoxButton.setOnClickListener { onApplicationBoxClick(bindingAdapterPosition, item) }
        }
    }
}
