/*
 * Displays a list of JobData rows and, when enabled, one footer row after them that shows either a
 * load-more indicator or an error layout. getItemCount adds mNextFlag (0 or 1) to the job count,
 * and getItemViewType maps any position past the jobs to the footer. Binding the footer while not
 * in error asks the handler to load more, so bringing it into view drives paging. The caller
 * switches the footer and error state through setNextFlag and setNextError, and neither of them
 * notifies the adapter. isItemHeader and getGroupName expose grouping by post time.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.JobData
import com.lorderel.newapi.element.Role
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ListCollectJobItemBinding
import dorvovia.app1111.helper.JobViewHelper

class OtherJobAdapter (private val mContext: Context, private val mJobDataList: ArrayList<JobData>, private val mHandle: OnJobListHandle?, private val applicationBoxButtonClicked: (position: Int, item: JobData) -> Unit ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Counted directly into getItemCount, so it must stay 0 or 1; apart from its initializer,
     * setNextFlag is its only writer.
     */
    private var mNextFlag = 0//如果有值為loading
    private val mInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * When true, the footer shows the error layout instead of requesting more; a tap on that
     * layout clears it.
     */
    private var isNextError = false

    init {
        setNextFlag(false)
    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainLayout: FrameLayout = itemView.findViewById(R.id.mainLayout)
        var nextLayout: ViewGroup = itemView.findViewById(R.id.nextLayout)
        var errorLayout: ViewGroup = itemView.findViewById(R.id.errorLayout)
    }

    private inner class JobViewHolder(val binding: ListCollectJobItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(position: Int) {
            val item = mJobDataList[position]

            binding.jobName.text = item.position
            binding.companyName.text = item.companyName
            binding.workLocation.text = item.district
            binding.workTreatment.text = dorvovia.app1111.helper.JobViewHelper.buildSalaryText(context, item.salary, item.salaryCommit, R.color.blue_color)
            val timestamp = dorvovia.app1111.helper.JobViewHelper.stringToTimestamp(item.getPostTime(), "yyyy-MM-dd")
            // Cleared first so a recycled row never keeps the previous job's date when the post
            // time cannot be converted to a timestamp.
            binding.date.text = ""
            timestamp?.let { ts ->
                binding.date.text = dorvovia.app1111.helper.JobViewHelper.timestampToFormattedDate(ts, "yyyy/MM/dd", context.getString(R.string.today))
            }
            JobViewHelper.setTagLayout(binding.tagLayout, item.isRemind, item.isRinitiative, null,
                    !item.getHandpickedUrl().isNullOrEmpty(), Role.fromCode(item.getRole()) == Role.FAST_ON_JOB, null, item.getFastOnJobTime())

            // Unread jobs get a white card and read ones get the read-list background; both
            // branches set a color because views are reused.
            if (!item.isRead) {
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.list_read_background))
            }
            binding.collectButton.setImageResource(if (item.isCollected) R.drawable.list_heart_selected else R.drawable.list_heart)

            // position and item are captured at bind time, so callbacks receive the values from
            // the last bind of this row.
            binding.root.setOnClickListener {
                mHandle!!.onClickJobItem(position, item)
            }

            // The collect tap only forwards to the handler and plays the scale animation; the
            // heart icon changes only when the row is rebound with the updated isCollected.
            binding.collectButton.setOnClickListener {
                if (mHandle != null) {
                    mHandle.onClickCollect(position, item)
                    val collectClickAnim = AnimationUtils.loadAnimation(mContext, R.anim.collect_click) as ScaleAnimation
                    binding.collectButton.startAnimation(collectClickAnim)
                }
            }

            if (item.isDeliverFolder){
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
            }else{
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
            }
            binding.applicationBoxButton.setOnClickListener {
                applicationBoxButtonClicked(position, item )
            }
        }

    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    private fun onItemBindViewHolder(holder: JobViewHolder, position: Int) {
        holder.bind(position)

    }

    private fun onLoadingBindViewHolder(holder: LoadingViewHolder, position: Int) {
        // In the error state the load request is not repeated; a tap resets isNextError before
        // calling onErrorClickHandle, so the next bind of the footer goes back to requesting more.
        if (isNextError) {
            holder.nextLayout.visibility = View.GONE
            holder.errorLayout.visibility = View.VISIBLE
            holder.errorLayout.setOnClickListener ErrorLayout@{
                isNextError = false
                if (mHandle != null) {
                    mHandle.onErrorClickHandle()
                }
            }
        } else {
            holder.nextLayout.visibility = View.VISIBLE
            holder.errorLayout.visibility = View.GONE
            // Called on every bind of the footer, so the handler may receive repeated load
            // requests while the same footer is rebound.
            mHandle?.onLoadMoreLHandle()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any type other than TYPE_DATA gets the footer layout.
        if (viewType == TYPE_DATA) {
            val binding = ListCollectJobItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            viewHolder = JobViewHolder(binding)
        } else {
            val view = mInflater.inflate(R.layout.list_error_item, viewGroup, false)
            viewHolder = LoadingViewHolder(view)

        }
        return viewHolder
    }

    /**
     * Passing true appends the footer, so the count becomes size + 1, and passing false removes
     * it; the change appears only after the caller notifies the adapter.
     */
    fun setNextFlag(flag: Boolean) {
        mNextFlag = if (flag) 1 else 0
    }

    fun setNextError(isError: Boolean) {
        isNextError = isError
    }

    override fun getItemCount(): Int {
        return mJobDataList.size + mNextFlag
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is JobViewHolder)
            onItemBindViewHolder(holder, position)
        else
            onLoadingBindViewHolder(holder as LoadingViewHolder, position)
    }

    /**
     * Binds fully only when no payload is given; a notify call carrying a payload leaves the row's
     * views unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < mJobDataList.size) TYPE_DATA else TYPE_LOADING
    }

    /**
     * Marks the first job and every job whose post time differs from the one before it; for post
     * times A, A, B, positions 0 and 2 are true and position 1 is false. The footer position is
     * never a header.
     */
    fun isItemHeader(position: Int): Boolean {
        return if (position == 0) {
            true
        } else if (position < mJobDataList.size) {
            mJobDataList[position - 1].getPostTime() != mJobDataList[position].getPostTime()
        } else {
            false
        }
    }

    /**
     * Returns the raw post time string, the same value isItemHeader compares to split the groups.
     */
    fun getGroupName(position: Int): String = mJobDataList[position].getPostTime()


    companion object {
        private const val TYPE_DATA = 0
        private const val TYPE_LOADING = 1
    }
}
