package dorvovia.app1111.view.Search.SearchAdapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A job list kept by an AsyncListDiffer whose rows fall into named groups, the diffing
 * counterpart of [StickyViewAdapter] for StickHeaderDecoration. Group names need a context
 * (translated texts), so both questions take one.
 */
abstract class StickyViewDiffAdapter : RecyclerView.Adapter<StickyViewDiffAdapter.DiffViewHolder>() {

    /** True when the row at position starts a group; none by default. */
    open fun isItemHeader(context: Context, position: Int): Boolean = false

    /** The name of the row's group; "" (no group) by default. */
    open fun getGroupName(context: Context, position: Int): String = ""

    /** A job's post time as the backends send it (with or without the time of day); null if unreadable. */
    fun getDateFormat(time: String?): Date? = parseDate(time)

    /** Whole calendar days from start to end, as [StickyViewAdapter.getGapCount]. */
    fun getGapCount(start: Date, end: Date): Int = StickyViewAdapter.daysBetween(start, end)

    /** Jobs are the same row when their position ids match; their contents when nothing shown changed. */
    class DiffItemCallback : DiffUtil.ItemCallback<JobData>() {
        override fun areItemsTheSame(oldItem: JobData, newItem: JobData): Boolean =
            oldItem.positionID == newItem.positionID

        override fun areContentsTheSame(oldItem: JobData, newItem: JobData): Boolean =
            oldItem.position == newItem.position && oldItem.companyName == newItem.companyName &&
                oldItem.salary == newItem.salary && oldItem.district == newItem.district &&
                oldItem.postTime == newItem.postTime && oldItem.isCollected == newItem.isCollected &&
                oldItem.isDeliverFolder == newItem.isDeliverFolder && oldItem.isRead == newItem.isRead &&
                oldItem.isDeliver == newItem.isDeliver && oldItem.isTop == newItem.isTop &&
                oldItem.experience == newItem.experience && oldItem.matter == newItem.matter
    }

    /** A job row, with what every row of such a list sets up the same way. */
    open class DiffViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A job row (one with a position id) is a raised card with the list's vertical spacing;
         * a row without one lies flat with no spacing.
         */
        fun setupItemMargin(
            positionID: String?,
            elevation: (Float) -> Unit,
            params: (ViewGroup.LayoutParams) -> Unit
        ) {
            val density = itemView.resources.displayMetrics.density
            val isJob = !positionID.isNullOrEmpty()
            elevation(if (isJob) 2 * density else 0f)
            val card = itemView.findViewById<android.view.View>(R.id.layout_item) ?: return
            val layoutParams = card.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            val margin = if (isJob) (4 * density).toInt() else 0
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            params(layoutParams)
        }

        /** The texts a job row shows. */
        fun setupItemCompanyInfo(data: JobData): SearchResultViewData.ItemData {
            val postDate = parseDate(data.postTime)
            return SearchResultViewData.ItemData(
                jobVacancyTitle = data.position.orEmpty(),
                companyName = data.companyName.orEmpty(),
                jobVacancyContent = data.matter,
                salary = data.salary.orEmpty(),
                experience = data.experience.orEmpty(),
                district = data.district.orEmpty(),
                date = postDate?.let { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(it) }
                    ?: data.postTime.orEmpty()
            )
        }

        /** The applications the member has sent (DataManager's CORP_AND_JOB), if loaded. */
        fun getCropAndJobStatusData(): CropAndJobStatusData? =
            (DataManager.getInstance(itemView.context).getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData)
                ?.apply { setup() }

        /**
         * Whether the member has applied to the job (by the job or by the loaded applications),
         * and the row's background: read rows grey, others white.
         */
        fun getJobDeliverState(data: JobData, callback: (isDelivered: Boolean, backgroundResId: Int) -> Unit) {
            val isDelivered = data.isDeliver ||
                getCropAndJobStatusData()?.jobDeliverHashSet?.contains(data.positionID) == true
            callback(isDelivered, if (data.isRead) R.color.list_read_background else R.color.white)
        }

        fun changeCollectButtonView(context: Context, isCollected: Boolean, button: ImageView) {
            button.setImageResource(if (isCollected) R.drawable.list_heart_selected else R.drawable.list_heart)
        }
    }

    companion object {
        private val DATE_PATTERNS = arrayOf("yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM-dd")

        private fun parseDate(time: String?): Date? {
            if (time.isNullOrEmpty()) return null
            for (pattern in DATE_PATTERNS) {
                try {
                    return SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(time)
                } catch (e: ParseException) {
                    // the next pattern
                }
            }
            return null
        }
    }
}
