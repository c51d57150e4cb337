/*
 * Adapts a list of job cards for a RecyclerView and shows at most expandedLimit of them until
 * expand becomes true. isCollapsed drives both getItemCount and the "more" link on the last
 * visible card. Tapping that link sets expand for good, calls onMoreJobClick and refreshes the
 * list. Every card's buttons pass the card to the listener that was set, and the application-box
 * label is read from ApplicationBoxDataHolder at bind time.
 */
package dorvovia.app1111.UtilsView.widget.markdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel.JobCard
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemMarkdownJobCardBinding
import dorvovia.app1111.holder.ApplicationBoxDataHolder

/**
 * The job cards an assistant reply recommends: name, company, area and salary, with buttons to
 * apply and to add the job to the application box. Collapsed, it shows the first expandedLimit
 * cards and a "more" link under the last of them, which opens the rest.
 */
class JobCardAdapter(
    private var expand: Boolean,
    private val expandedLimit: Int
) : RecyclerView.Adapter<JobCardAdapter.ViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list don't reach it.
     */
    private val jobCards = ArrayList<JobCard>()
    private var onJobCardClick: ((JobCard) -> Unit)? = null
    private var onJobCardApplicationBox: ((JobCard) -> Unit)? = null
    private var onJobCardApplyJob: ((JobCard) -> Unit)? = null
    private var onMoreJobClick: (() -> Unit)? = null

    /**
     * expand is kept across setData, so once expanded, a new list is shown in full.
     */
    fun setData(list: List<JobCard>) {
        jobCards.clear()
        jobCards.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnJobCardClick(listener: (JobCard) -> Unit) {
        onJobCardClick = listener
    }

    fun setOnJobCardApplicationBox(listener: (JobCard) -> Unit) {
        onJobCardApplicationBox = listener
    }

    fun setOnJobCardApplyJob(listener: (JobCard) -> Unit) {
        onJobCardApplyJob = listener
    }

    fun setOnMoreJobClick(listener: () -> Unit) {
        onMoreJobClick = listener
    }

    /** Redraws the card of this job, after its application-box state changed. */
    fun updateItem(jobId: String) {
        // Every card with this id is refreshed, but only while it is visible; cards hidden in the
        // collapsed state are skipped.
        jobCards.forEachIndexed { index, card ->
            if (card.jobId == jobId && index < itemCount) notifyItemChanged(index)
        }
    }

    /**
     * With limit 3 and 5 cards, it is collapsed with 3 rows; with limit 0, or 3 cards or fewer, it
     * is never collapsed.
     */
    private val isCollapsed: Boolean
        get() = !expand && expandedLimit > 0 && jobCards.size > expandedLimit

    override fun getItemCount(): Int = if (isCollapsed) expandedLimit else jobCards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMarkdownJobCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * position is always less than itemCount, which never exceeds the list size, so the index is
     * in range.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(jobCards[position], position)

    inner class ViewHolder(private val binding: ItemMarkdownJobCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: JobCard, position: Int) = with(binding) {
            val language = LanguageHelper.INSTANCE
            tvJobName.text = card.jobName.orEmpty()
            tvCompanyName.text = card.organName.orEmpty()
            // Missing and blank parts are dropped, so ("A", "", "B") gives "A | B" with no empty
            // separator.
            tvAreaAndSalary.text = listOfNotNull(card.city1, card.city2, card.salary)
                .filter { it.isNotBlank() }.joinToString(" | ")
            tvPrimary.text = language.getTranslatedText(R.string.detailJob_applyDirectly)
            // An id that is not a number passes null to containsJobId.
            val inBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(card.jobId.toIntOrNull())
            tvSecondary.text = language.getTranslatedText(
                if (inBox) R.string.detailJob_AlreadyAddedApplyBox else R.string.detailJob_AddToApplyBox
            )
            cardRoot.setOnClickListener { onJobCardClick?.invoke(card) }
            cardPrimary.setOnClickListener { onJobCardApplyJob?.invoke(card) }
            cardSecondary.setOnClickListener { onJobCardApplicationBox?.invoke(card) }

            // Only the last visible row shows the link, and only while collapsed.
            val showMore = isCollapsed && position == itemCount - 1
            tvMoreJob.visibility = if (showMore) View.VISIBLE else View.GONE
            tvMoreJob.setOnClickListener {
                // expand is never set back to false, so the list stays open.
                expand = true
                onMoreJobClick?.invoke()
                // A full refresh is needed because itemCount grows and the link must leave the old
                // last row.
                notifyDataSetChanged()
            }
        }
    }
}
