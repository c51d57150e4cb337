/*
 * Binds one full-time job detail per pager page and keeps partial updates cheap. setData stores
 * the fragment's list and callbacks and rebinds everything. The box count, the similar jobs and
 * the chat hint are redrawn through payload-tagged notifications, which onBindViewHolder routes to
 * a single ViewHolder bind step. The similar-job map, the box count and the hint flag live in the
 * adapter, so every page reads the same values when it next binds. The top-level content, row and
 * footer helpers build views straight from a JobDetailData and are shared with the part-time
 * pager. JobDetailScrollListener turns raw scroll callbacks into begin and stop events.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobDetailData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.JobDetailListener
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.JobdetailItemBinding
import dorvovia.app1111.view.JobDetail.JobDetailContentView

/**
 * The full-time job detail pager: one page per loaded job detail, in the order of the list the fragment hands over
 * (the fragment adds to that same list and then calls [notifyItemUpdated]). A page shows the job's header and
 * content rows, the competitor analysis entry, the company's other jobs, the similar jobs of that job and the bottom
 * bar (application box, add to it, chat, apply). Clicks go back to the fragment through the listeners of [setData]
 * and the lambdas given here; [showPosition] arguments are page positions.
 */
class JobDetailAdapterK(
    private val onCollectJobClickListener: (showPosition: Int, similarJobViewData: SimilarJobViewData) -> Unit,
    private val onAddApplicationBoxClickListener: (showPosition: Int, similarJobViewData: SimilarJobViewData) -> Unit,
    private val onSimilarJobSalaryClickListener: (arrowDirection: Int) -> Unit,
    private val onSalaryTipButtonClickListener: (salaryTipTypeCode: Int) -> Unit,
    private val onAddApplicationBoxButtonClickListener: () -> Unit,
    private val onApplicationBoxStateChangeListener: (showPos: Int, jobDetailData: JobDetailData) -> Unit,
    private val openPlaceFragment: (placeList: ArrayList<CompanyDetail.Place>) -> Unit,
) : RecyclerView.Adapter<JobDetailAdapterK.ViewHolder>() {

    /**
     * Kept as the very list passed in, so getItemCount and the binds already see a job appended to
     * it before notifyItemUpdated runs.
     */
    private var jobDetailList: List<JobDetailData> = emptyList()
    /**
     * Similar jobs keyed by a job's positionID; a job with no key gets an empty list, and
     * bindSimilarJobs then hides its section.
     */
    private var similarJobList: HashMap<String, ArrayList<SimilarJobViewData>> = hashMapOf()
    private var listener: ItemLstener? = null
    private var jobDetailListener: JobDetailListener? = null
    private var conentCallback: DetailConentCallback? = null
    private var scrollListener: JobDetailListener? = null
    /**
     * One count for all pages: every footer shows it, but a change only redraws the page named in
     * setApplicationBoxCount, and the others show it at their next bind.
     */
    private var applicationBoxCount = 0
    /**
     * Adapter-wide, so closing the hint on one page turns it off for every page at its next bind.
     */
    private var isShowTutorial = false
    private var onTutorialClose: (() -> Unit)? = null

    /** How many pages the pager last knew of, to tell an added page from a changed one. */
    private var knownCount = 0

    fun setData(
        jobDetailList: List<JobDetailData>,
        similarJobList: HashMap<String, ArrayList<SimilarJobViewData>>,
        listener: ItemLstener?,
        jobDetailListener: JobDetailListener?,
        conentCallback: DetailConentCallback?,
        scrollListener: JobDetailListener?,
        applicationBoxCount: Int,
    ) {
        this.jobDetailList = jobDetailList
        this.similarJobList = similarJobList
        this.listener = listener
        this.jobDetailListener = jobDetailListener
        this.conentCallback = conentCallback
        this.scrollListener = scrollListener
        this.applicationBoxCount = applicationBoxCount
        // Resetting the baseline here makes notifyItemUpdated treat only jobs appended after this
        // call as inserts; e.g. setData with 3 jobs sets it to 3, so a fourth appended job is
        // reported as an insert at 3.
        knownCount = jobDetailList.size
        notifyDataSetChanged()
    }

    /** The similar jobs changed (collected, put in the box): the page at showPosition shows them again. */
    fun refreshSimilarJobList(similarJobList: HashMap<String, ArrayList<SimilarJobViewData>>, showPosition: Int) {
        this.similarJobList = similarJobList
        // A position outside the list notifies nothing, but the new map is already stored, so that
        // page shows it at its next full bind.
        if (showPosition in jobDetailList.indices) notifyItemChanged(showPosition, PAYLOAD_SIMILAR_JOB)
    }

    /** A job's similar jobs arrived: the page at showPosition (when there is one) shows them. */
    fun addSimilarJobList(similarJobList: HashMap<String, ArrayList<SimilarJobViewData>>, showPosition: Int) {
        refreshSimilarJobList(similarJobList, showPosition)
    }

    fun setApplicationBoxCount(showPosition: Int, applicationBoxCount: Int) {
        this.applicationBoxCount = applicationBoxCount
        if (showPosition in jobDetailList.indices) notifyItemChanged(showPosition, PAYLOAD_APPLICATION_BOX)
    }

    /** Whether the chat hint shows; closing it runs onClose (which refreshes the pages in view). */
    fun updateIsShowTutorial(isShowTutorial: Boolean, onClose: () -> Unit) {
        this.isShowTutorial = isShowTutorial
        onTutorialClose = onClose
    }

    /** The page at arrayPos was added to the list, or its data changed. */
    fun notifyItemUpdated(arrayPos: Int) {
        // Growth past the baseline means an append: with knownCount 4 and size 5 the page is
        // inserted at arrayPos. With the size unchanged, an index in range is rebound in full and
        // any other index is ignored.
        if (jobDetailList.size > knownCount) {
            knownCount = jobDetailList.size
            notifyItemInserted(arrayPos)
        } else if (arrayPos in jobDetailList.indices) {
            notifyItemChanged(arrayPos)
        }
    }

    override fun getItemCount(): Int = jobDetailList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = JobdetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Inflating with the parent gives the root the layout's own params; replacing them with
        // MATCH_PARENT both ways makes each page fill the pager.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full rebind: the base method calls the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // RecyclerView can merge several notifications into one payload list, e.g. two count
        // changes before layout give the box payload twice; distinct makes each part rebind once.
        for (payload in payloads.distinct()) {
            when (payload) {
                PAYLOAD_APPLICATION_BOX -> holder.bindFooter(jobDetailList[position])
                PAYLOAD_SIMILAR_JOB -> holder.bindSimilarJobs(jobDetailList[position])
                PAYLOAD_HINT -> holder.bindTutorial()
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(jobDetailList[position])
    }

    inner class ViewHolder(val binding: JobdetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One similar-job adapter per page, made once per holder and refilled by bindSimilarJobs.
         * Its listeners read the adapter's listener and lambdas at click time, so a later setData
         * still takes effect.
         */
        private val similarJobAdapter = SimilarJobAdapter(
            primaryColor = ContextCompat.getColor(binding.root.context, R.color.blue_color),
            readBackgroundColor = ContextCompat.getColor(binding.root.context, R.color.list_read_background),
            onItemClickListener = object : ItemLstener {
                override fun ItemListener(pos: Int, id: String) {
                    listener?.ItemListener(pos, id)
                }

                override fun ItemDelivery(pos: Int, eventString: String?) {}
            },
            onJobCollectIconClickListener = object : SimilarJobAdapter.OnJobCollectIconClickListener {
                override fun onJobCollectIconClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData) {
                    // bindingAdapterPosition is read on click, so it names the page this holder is
                    // bound to at that moment, not the one it showed when it was created.
                    onCollectJobClickListener(bindingAdapterPosition, similarJobViewData)
                }
            },
            onApplicationBoxButtonClickListener = object : SimilarJobAdapter.OnApplicationBoxButtonClickListener {
                override fun onApplicationBoxButtonClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData) {
                    onAddApplicationBoxClickListener(bindingAdapterPosition, similarJobViewData)
                }
            },
        )

        init {
            binding.sameJobRecycle.layoutManager = LinearLayoutManager(binding.root.context)
            binding.sameJobRecycle.adapter = similarJobAdapter
            // The lambda is read on each scroll event, so the scroll listener from the latest
            // setData is the one that gets told.
            binding.nestedScrollView.setOnScrollChangeListener(JobDetailScrollListener { scrollListener })
        }

        /**
         * A full rebind of a page: every view and listener is set again, because a recycled holder
         * still carries those of the job it showed before.
         */
        fun bind(data: JobDetailData) {
            val text = LanguageHelper.INSTANCE
            binding.positionText2.text = data.position
            binding.companyNameText.text = data.companyName
            binding.companyNameText.setOnClickListener { jobDetailListener?.DetailClickListener(it) }
            binding.brandsText.text = data.tType
            binding.brandsText.visibility = if (data.tType.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.updateDate.text = data.district
            // Passes the adapter's content callback, so the map, phone and e-mail rows report
            // through the same callback as the other-work button.
            bindJobDetailContent(binding.contentLayout.root, data, conentCallback)

            binding.competitionCount.text = text.getTranslatedText(R.string.detailJob_competitorAnalysis)
            val competeLayout = binding.root.findViewById<View>(R.id.compete_layout)
            competeLayout.setOnClickListener {
                // This page's apply button from the footer is handed to the listener first, then
                // the tapped view is reported as a detail click.
                jobDetailListener?.CompeteDetailListener(binding.bottomBarLayout.root.findViewById(R.id.bt_resume))
                jobDetailListener?.DetailClickListener(it)
            }
            binding.otherWorkButton.text = text.getTranslatedText(R.string.OtherWork)
            binding.otherWorkButton.setOnClickListener { conentCallback?.DetailConentCallback("COMPANYWORK") }
            binding.sameJobText.text = text.getTranslatedText(R.string.detailJob_similarJobs)
            // These three steps are also the payload targets, so a partial update runs exactly the
            // code a full bind would run for that part.
            bindSimilarJobs(data)
            bindTutorial()
            bindFooter(data)
        }

        fun bindSimilarJobs(data: JobDetailData) {
            // A job whose positionID has no entry, or an empty list, hides the whole similar-jobs
            // section.
            val list = similarJobList[data.positionID].orEmpty()
            binding.sameJobLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            // A copy is submitted, so the similar-job adapter holds its own list apart from the
            // one in the map.
            similarJobAdapter.submitList(list.toList())
        }

        fun bindTutorial() {
            binding.tutorLayout.visibility = if (isShowTutorial) View.VISIBLE else View.GONE
            binding.tutorText.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.chat_chat_dialog_body)
            binding.tutorCloseButton.setOnClickListener {
                // The shared flag is cleared first, so the pages that onClose refreshes bind with
                // the hint hidden.
                isShowTutorial = false
                onTutorialClose?.invoke()
            }
        }

        fun bindFooter(data: JobDetailData) {
            // The state-change lambda reads bindingAdapterPosition when tapped and passes the data
            // bound here.
            bindJobDetailFooter(
                footer = binding.bottomBarLayout.root,
                data = data,
                applicationBoxCount = applicationBoxCount,
                jobDetailListener = jobDetailListener,
                onApplicationBoxClick = onAddApplicationBoxButtonClickListener,
                onApplicationBoxStateChange = { onApplicationBoxStateChangeListener(bindingAdapterPosition, data) },
            )
        }
    }

    companion object {
        private const val PAYLOAD_APPLICATION_BOX = "NotifyAddToApplicationBoxButton"
        private const val PAYLOAD_HINT = "NotifyOnlyHintPosition"
        private const val PAYLOAD_SIMILAR_JOB = "NotifySimilarJob"
    }
}

/** Tells the page's scroll listener when the content starts and stops moving. */
internal class JobDetailScrollListener(private val listener: () -> JobDetailListener?) : NestedScrollView.OnScrollChangeListener {
    /**
     * True from the first scroll change until stopCheck runs, so onScrollBegin fires once per run
     * of changes.
     */
    private var isScrolling = false
    private val stopCheck = Runnable {
        isScrolling = false
        listener()?.onScrollStop()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!isScrolling) {
            isScrolling = true
            listener()?.onScrollBegin()
        }
        // Each change pushes the stop check back: with changes at 0, 100 and 250 ms, onScrollStop
        // fires once, at about 550 ms.
        v.removeCallbacks(stopCheck)
        v.postDelayed(stopCheck, SCROLL_STOP_DELAY_MS)
    }

    private companion object {
        const val SCROLL_STOP_DELAY_MS = 300L
    }
}

/**
 * The job's content rows (job content, pay, place, category, hours, requirements, benefits, contact), each shown when
 * the detail has it. The place opens the map ("MAP"), the phone calls ("TEL"), the e-mail writes to it.
 */
internal fun bindJobDetailContent(content: LinearLayout, data: JobDetailData, callback: DetailConentCallback?) {
    // Cleared first, since the same container is refilled on every bind of a recycled page.
    content.removeAllViews()
    addJobDetailRow(content, R.string.work_content, data.matter)
    addJobDetailRow(content, R.string.work_treatment, data.salary)
    // The district stands in only when workAddress is null; an empty workAddress leaves the row
    // out, because addJobDetailRow drops blank values.
    addJobDetailRow(content, R.string.job_address, data.workAddress ?: data.district) { callback?.DetailConentCallback("MAP") }
    addJobDetailRow(content, R.string.work_type, data.dutys)
    addJobDetailRow(content, R.string.work_time, jobDetailWorkTime(data))
    addJobDetailRow(content, R.string.detailJob_RequirementCondition, jobDetailRequirements(data))
    // A null benefit list gives no row, and an empty list joins to an empty string, which also
    // gives no row.
    addJobDetailRow(content, R.string.work_welfare, data.benefits?.joinToString("、"))
    addJobDetailContactRows(content, data, callback)
}

/**
 * Blank parts are dropped before joining. workTime "9:00-18:00" with an empty vacation gives
 * "9:00-18:00"; with both set, they are joined by " / "; with neither, the result is "" and no row
 * is added.
 */
internal fun jobDetailWorkTime(data: JobDetailData): String =
    listOfNotNull(data.workTime, data.vacation).filter { it.isNotBlank() }.joinToString(" / ")

/**
 * Works like the work-time text, but education and requirements go on separate lines.
 */
internal fun jobDetailRequirements(data: JobDetailData): String =
    listOfNotNull(data.educationName, data.requirements).filter { it.isNotBlank() }.joinToString("\n")

/** The phone to call ("TEL") and the e-mail to write to, when the detail has them. */
internal fun addJobDetailContactRows(container: LinearLayout, data: JobDetailData, callback: DetailConentCallback?) {
    addJobDetailRow(container, R.string.detailJob_contact, data.tel) { callback?.DetailConentCallback("TEL") }
    // The e-mail row hands its address to the mail callback instead of reporting a type string.
    addJobDetailRow(container, R.string.resume_btn_send_email, data.email) { callback?.DetailContentMailCallback(data.email.orEmpty()) }
}

/** One titled row, left out when the value is blank; a row with onClick shows its value as a link. */
internal fun addJobDetailRow(container: LinearLayout, titleRes: Int, value: String?, onClick: (() -> Unit)? = null) {
    // Null, empty and whitespace-only values all add nothing.
    if (value.isNullOrBlank()) return
    container.addView(JobDetailContentView(container.context).apply {
        setPadding(0, 8.DP, 0, 8.DP)
        setImageGone(true)
        setTitle(LanguageHelper.INSTANCE.getTranslatedText(titleRes))
        setContent(value)
        if (onClick != null) {
            setContentUnderLineVisible(true)
            setContentColor(ContextCompat.getColor(context, R.color.link_text_color))
            setOnContentViewClickListener { onClick() }
        }
    })
}

/**
 * The page's bottom bar: the application box and its count, adding the job to it or taking it out, chat (the
 * fragment's bt_chat_chat), and apply (or, for a job that takes no online application, the company's contacts).
 */
internal fun bindJobDetailFooter(
    footer: View,
    data: JobDetailData,
    applicationBoxCount: Int,
    jobDetailListener: JobDetailListener?,
    onApplicationBoxClick: () -> Unit,
    onApplicationBoxStateChange: () -> Unit,
) {
    val text = LanguageHelper.INSTANCE
    footer.findViewById<TextView>(R.id.application_box_count).apply {
        this.text = applicationBoxCount.toString()
        // INVISIBLE rather than GONE keeps the badge's space at a count of 0 or below.
        visibility = if (applicationBoxCount > 0) View.VISIBLE else View.INVISIBLE
    }
    footer.findViewById<View>(R.id.application_box_button).setOnClickListener { onApplicationBoxClick() }
    footer.findViewById<TextView>(R.id.add_to_application_box_button).apply {
        this.text = text.getTranslatedText(
            if (data.isDeliverFolder) R.string.detailJob_AlreadyAddedApplyBox else R.string.detailJob_AddToApplyBox
        )
        // The selected state follows whether the job is already in the box, matching the label
        // chosen above.
        isSelected = data.isDeliverFolder
        // The tap only reports; adding or removing the job is left to the state-change callback.
        setOnClickListener { onApplicationBoxStateChange() }
    }
    footer.findViewById<TextView>(R.id.bt_chat_chat).apply {
        this.text = text.getTranslatedText(R.string.chat_chat)
        setOnClickListener { jobDetailListener?.DetailClickListener(it) }
    }
    footer.findViewById<TextView>(R.id.bt_resume).apply {
        // isRecruitFlag picks only the label; both labels run the same action listener with this
        // job's data.
        this.text = text.getTranslatedText(
            if (data.isRecruitFlag) R.string.detailJob_applyDirectly else R.string.detailJob_contactCompany
        )
        setOnClickListener { jobDetailListener?.onActionButtonClickListener(data) }
    }
}
