/*
 * Shows grid menu entries in a RecyclerView and reports taps through a callback the caller sets.
 * setDataList replaces the whole backing list and redraws every row. onCreateViewHolder inflates
 * one item layout per row, and onBindViewHolder hands the entry and the current callback to the
 * holder. The holder picks a badge or label by matching the entry's title resource against known
 * menu strings. It reads notification flags from PreferenceHelper and collection counts from the
 * two collect helpers at bind time, so changes there show only after a rebind.
 */
package dorvovia.app1111.view.home.GridMenu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ItemGridSwitchBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.JobCollectHelper

class GridSwitchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is filled only by setDataList, which copies the elements in, so later edits to the
     * caller's list don't reach the adapter.
     */
    private val dataList = ArrayList<GridMenuData>()
    /**
     * The callback is captured at bind time, so a value assigned later reaches a row only once
     * that row is bound again.
     */
    var onItemClick: ((GridMenuData) -> Unit)? = null

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // Only GridSwitchViewHolder rows are bound, and that is the only holder type
        // onCreateViewHolder creates.
        when (holder) {
            is GridSwitchViewHolder -> {
                holder.bind(data, onItemClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GridSwitchViewHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: MutableList<GridMenuData>) {
        // The list is cleared before adding, so entries from an earlier call don't pile up, and
        // the full notify redraws every row.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    private class GridSwitchViewHolder(private val binding: ItemGridSwitchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GridMenuData, onItemClick: ((GridMenuData) -> Unit)?) =
            with(binding) {
                val context = root.context
                imgGridMenu.setImageResource(item.imageRes)
                tvGridMenu.text = context.getString(item.titleRes)
                // 按鈕-badge控制
                when (item.titleRes) {
                    // The branch is chosen by title resource, not by id, so two entries with the
                    // same title get the same badge logic.
                    R.string.my_pair -> {
                        imgNotify.visibility = if (PreferenceHelper.newJobMatchNotify) VISIBLE else GONE
                    }

                    R.string.notice_activity -> {
                        imgNotify.visibility = if (PreferenceHelper.newActBadgeCount > 0) VISIBLE else GONE
                    }

                    R.string.notice_system -> {
                        imgNotify.visibility = if (PreferenceHelper.newSystemBadgeCount > 0) VISIBLE else GONE
                    }

                    R.string.quickly_match -> {
                        // The label shows while no quick job search is stored, meaning the stored
                        // value is empty.
                        tvNowExperience.visibility = if (PreferenceHelper.quickJobSearch.isEmpty()) VISIBLE else GONE
                    }
                    R.string.my_interview -> {
                        imgNotify.visibility = if (PreferenceHelper.newInterviewNotify) VISIBLE else GONE
                    }
                    R.string.item_collection -> {
                        // Job and company collections are summed; for example, 3 jobs and 2
                        // companies give 5, and the title becomes "title (5)" with the count in
                        // bold.
                        var collectCount = 0
                        collectCount += JobCollectHelper.INSTANCE.collectJobIds.size
                        collectCount += CompanyCollectHelper.INSTANCE.collectCompanyIds.size

                        // At zero, the plain title set above is kept.
                        if (collectCount > 0) {
                            // 999 is shown as is, while 1000 or more is shown as 999+.
                            val count = if (collectCount < 1000) collectCount.toString() else "999+"
                            val msgContent = buildSpannedString {
                                append(context.getString(item.titleRes))

                                bold {
                                    append(" ($count)")
                                }
                            }
                            tvGridMenu.text = msgContent
                        }
                    }

                    else -> {
                        // Any other entry hides both the badge and the label.
                        imgNotify.visibility = GONE
                        tvNowExperience.visibility = GONE
                    }
                }

                root.setOnClickListener {
                    // The item bound here is passed on, and a null callback makes the tap do
                    // nothing.
                    onItemClick?.invoke(item)
                }
            }

        companion object {
            fun from(parent: ViewGroup): GridSwitchViewHolder {
                val binding = ItemGridSwitchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GridSwitchViewHolder(binding)
            }
        }
    }
}
