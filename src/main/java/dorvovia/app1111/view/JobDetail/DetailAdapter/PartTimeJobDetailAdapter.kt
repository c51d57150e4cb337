/*
 * Binds one part-time job detail per pager page. It shares the row, contact, work-time,
 * requirement, footer and scroll helpers with the full-time pager, and takes partial updates
 * through the same payload tags. Each ViewHolder looks up its app-bar and section views once and
 * builds the section tabs in its init block; it then refills the sections on every bind. The
 * content's single scroll-change slot feeds both the scroll begin/stop listener and, while
 * isRecyclerScroll is on, the tab selection. As in the full-time pager, the box count, the hint
 * flag and the similar-job map are adapter-wide.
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
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.JobDetailListener
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.PartTimeJobDetailTutorViewBinding
import dorvovia.app1111.databinding.PartimeJobdetailItemBinding

/**
 * The part-time job detail pager: one page per loaded job detail, like [JobDetailAdapterK], laid out in sections
 * (job content, job information, requirements, how to apply) that the tabs under the title scroll to. While the
 * content scrolls by hand ([isRecyclerScroll]) the tab of the section in view is selected; a tab tap turns that off
 * for the length of its own scroll (PartTimeJobDetailWorkTabSelectedListener).
 */
class PartTimeJobDetailAdapter(
    private val onCollectJobClickListener: (showPosition: Int, similarJobViewData: SimilarJobViewData) -> Unit,
    private val onAddApplicationBoxClickListener: (showPosition: Int, similarJobViewData: SimilarJobViewData) -> Unit,
    private val onSalaryTipButtonClickListener: (salaryTipTypeCode: Int) -> Unit,
    private val onAddApplicationBoxButtonClickListener: () -> Unit,
    private val onApplicationBoxStateChangeListener: (showPos: Int, jobDetailData: JobDetailData) -> Unit,
    private val openPlaceFragment: (placeList: ArrayList<CompanyDetail.Place>) -> Unit,
) : RecyclerView.Adapter<PartTimeJobDetailAdapter.ViewHolder>() {

    /** Whether a scroll of the content moves the tab selection along; off while a tab tap scrolls. */
    var isRecyclerScroll = true

    private var jobList: List<JobData> = emptyList()
    /**
     * Kept as the list passed in, so a job the fragment appends is counted before
     * notifyItemUpdated reports it.
     */
    private var jobDetailList: List<JobDetailData> = emptyList()
    private var similarJobList: HashMap<String, ArrayList<SimilarJobViewData>> = hashMapOf()
    private var jobDetailListener: JobDetailListener? = null
    private var listener: ItemLstener? = null
    private var conentCallback: DetailConentCallback? = null
    private var scrollListener: JobDetailListener? = null
    private var applicationBoxCount = 0
    private var isShowTutorial = false
    private var onTutorialClose: (() -> Unit)? = null
    /**
     * The size at the last setData or insert; notifyItemUpdated compares against it to tell an
     * append from a change.
     */
    private var knownCount = 0

    fun setData(
        jobList: List<JobData>,
        jobDetailList: List<JobDetailData>,
        similarJobList: HashMap<String, ArrayList<SimilarJobViewData>>,
        jobDetailListener: JobDetailListener?,
        listener: ItemLstener?,
        conentCallback: DetailConentCallback?,
        scrollListener: JobDetailListener?,
        applicationBoxCount: Int,
    ) {
        this.jobList = jobList
        this.jobDetailList = jobDetailList
        this.similarJobList = similarJobList
        this.jobDetailListener = jobDetailListener
        this.listener = listener
        this.conentCallback = conentCallback
        this.scrollListener = scrollListener
        this.applicationBoxCount = applicationBoxCount
        // With the baseline set to the full list, the next notifyItemUpdated only inserts for jobs
        // appended after this call.
        knownCount = jobDetailList.size
        notifyDataSetChanged()
    }

    fun updateSimilarJobList(similarJobList: HashMap<String, ArrayList<SimilarJobViewData>>, showPosition: Int) {
        this.similarJobList = similarJobList
        // An out-of-range position notifies nothing; the stored map still reaches that page at its
        // next full bind.
        if (showPosition in jobDetailList.indices) notifyItemChanged(showPosition, PAYLOAD_SIMILAR_JOB)
    }

    fun setApplicationBoxCount(showPosition: Int, applicationBoxCount: Int) {
        this.applicationBoxCount = applicationBoxCount
        // The count is shared, yet only the page at showPosition redraws its footer now; the
        // others pick it up when they bind.
        if (showPosition in jobDetailList.indices) notifyItemChanged(showPosition, PAYLOAD_APPLICATION_BOX)
    }

    fun updateIsShowTutorial(isShowTutorial: Boolean, onClose: () -> Unit) {
        this.isShowTutorial = isShowTutorial
        // Only stored: pages already on screen change when onClose or another notification rebinds
        // them.
        onTutorialClose = onClose
    }

    /** The page at arrayPos was added to the list, or its data changed. */
    fun notifyItemUpdated(arrayPos: Int) {
        if (jobDetailList.size > knownCount) {
            // Example: after setData with 2 jobs, the fragment appends a third and calls with 2.
            // Size 3 beats 2, so position 2 is inserted and the baseline becomes 3.
            knownCount = jobDetailList.size
            notifyItemInserted(arrayPos)
        } else if (arrayPos in jobDetailList.indices) {
            notifyItemChanged(arrayPos)
        }
    }

    override fun getItemCount(): Int = jobDetailList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PartimeJobdetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Merged duplicate payloads are dropped, so each part binds once per pass.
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

    inner class ViewHolder(val binding: PartimeJobdetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val root = binding.root
        /**
         * The app-bar and section views are looked up once per holder and reused on each bind.
         */
        private val appBar: AppBarLayout = root.findViewById(R.id.app_bar)
        private val jobName: TextView = appBar.findViewById(R.id.job_name)
        private val companyName: TextView = appBar.findViewById(R.id.company_name)
        private val workTreatment: TextView = appBar.findViewById(R.id.work_treatment)
        private val workTab: TabLayout = appBar.findViewById(R.id.work_tab)
        /**
         * The hint is an included layout, bound to its own binding through the tutor_layout view.
         */
        private val tutorBinding = PartTimeJobDetailTutorViewBinding.bind(root.findViewById(R.id.tutor_layout))
        private val footer: View = root.findViewById(R.id.bottom_bar_layout)
        private val sameJobLayout: View = root.findViewById(R.id.same_job_layout)
        private val similarJobAdapter = SimilarJobAdapter(
            primaryColor = ContextCompat.getColor(root.context, R.color.blue_color),
            readBackgroundColor = ContextCompat.getColor(root.context, R.color.list_read_background),
            onItemClickListener = object : ItemLstener {
                override fun ItemListener(pos: Int, id: String) {
                    listener?.ItemListener(pos, id)
                }

                override fun ItemDelivery(pos: Int, eventString: String?) {}
            },
            onJobCollectIconClickListener = object : SimilarJobAdapter.OnJobCollectIconClickListener {
                override fun onJobCollectIconClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData) {
                    onCollectJobClickListener(bindingAdapterPosition, similarJobViewData)
                }
            },
            onApplicationBoxButtonClickListener = object : SimilarJobAdapter.OnApplicationBoxButtonClickListener {
                override fun onApplicationBoxButtonClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData) {
                    onAddApplicationBoxClickListener(bindingAdapterPosition, similarJobViewData)
                }
            },
        )
        /**
         * Each pair is a section's view id and its tab title, in page order; selectTabInView
         * relies on that order when it takes the last section above the scroll.
         */
        private val sectionTabs = listOf(
            R.id.work_content_header to R.string.work_content,
            R.id.work_info_header to R.string.work_information,
            R.id.work_restriction_layout to R.string.work_restriction,
            R.id.work_apply_type_layout to R.string.work_applyType,
        )

        init {
            root.findViewById<RecyclerView>(R.id.same_job_recycle).apply {
                layoutManager = LinearLayoutManager(root.context)
                adapter = similarJobAdapter
            }
            val text = LanguageHelper.INSTANCE
            // The section's view id rides along as the tab's tag. Tabs are added unselected,
            // before the tab listener is attached, so setting up the tabs scrolls nothing.
            sectionTabs.forEach { (viewId, titleRes) ->
                workTab.addTab(workTab.newTab().setText(text.getTranslatedText(titleRes)).setTag(viewId), false)
            }
            workTab.addOnTabSelectedListener(PartTimeJobDetailWorkTabSelectedListener(binding, this@PartTimeJobDetailAdapter, root.context))
            appBar.addOnOffsetChangedListener(PartTimeJobDetailAppBarStateChangeListener(jobName, root.findViewById(R.id.job_tab_outer_layout)))
            val scrollStateListener = JobDetailScrollListener { scrollListener }
            // NestedScrollView keeps one scroll-change listener, so one wrapper forwards each
            // change to the begin/stop listener and then, unless a tab tap is scrolling, to the
            // tab selection.
            binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                scrollStateListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                if (isRecyclerScroll) selectTabInView(scrollY)
            })
        }

        /** Marks the tab of the last section whose top has scrolled to the top of the content (no scroll of its own). */
        private fun selectTabInView(scrollY: Int) {
            // Example: section tops of 0, 400, 900 and 1300 with scrollY 950 select index 2. Above
            // the first top, indexOfLast gives -1, which is raised to tab 0.
            val index = sectionTabs.indexOfLast { (viewId, _) -> root.findViewById<View>(viewId).top <= scrollY }
            workTab.setScrollPosition(index.coerceAtLeast(0), 0f, true)
        }

        /**
         * Rebuilds every section from scratch: each container is cleared first, because a recycled
         * holder still holds the rows of its last job.
         */
        fun bind(data: JobDetailData) {
            val text = LanguageHelper.INSTANCE
            jobName.text = data.position
            companyName.text = data.companyName
            companyName.setOnClickListener { jobDetailListener?.DetailClickListener(it) }
            workTreatment.text = data.salary

            binding.workContentHeader.text = text.getTranslatedText(R.string.work_content)
            root.findViewById<LinearLayout>(R.id.work_content_layout).apply {
                removeAllViews()
                // The job content section carries the description and work time; pay, place,
                // duties and benefits go to the information section.
                addJobDetailRow(this, R.string.work_content, data.matter)
                addJobDetailRow(this, R.string.work_time, jobDetailWorkTime(data))
            }
            binding.workInfoHeader.text = text.getTranslatedText(R.string.work_information)
            root.findViewById<LinearLayout>(R.id.work_info_layout).apply {
                removeAllViews()
                addJobDetailRow(this, R.string.work_treatment, data.salary)
                // As in the full-time rows, the district is used only when workAddress is null.
                addJobDetailRow(this, R.string.job_address, data.workAddress ?: data.district) {
                    conentCallback?.DetailConentCallback("MAP")
                }
                addJobDetailRow(this, R.string.work_type, data.dutys)
                addJobDetailRow(this, R.string.work_welfare, data.benefits?.joinToString("、"))
            }
            binding.workRestrictionLayout.apply {
                removeAllViews()
                // The restriction and apply-type containers are themselves tab targets, so after
                // clearing, their header is added back as the first child.
                addView(sectionHeader(R.string.work_restriction))
                addJobDetailRow(this, R.string.detailJob_RequirementCondition, jobDetailRequirements(data))
            }
            binding.workApplyTypeLayout.apply {
                removeAllViews()
                addView(sectionHeader(R.string.work_applyType))
                // With neither a phone nor an e-mail, this section keeps just its header.
                addJobDetailContactRows(this, data, conentCallback)
            }
            root.findViewById<TextView>(R.id.same_job_text).text = text.getTranslatedText(R.string.detailJob_similarJobs)
            bindSimilarJobs(data)
            bindTutorial()
            bindFooter(data)
        }

        private fun sectionHeader(titleRes: Int) = TextView(root.context).apply {
            text = LanguageHelper.INSTANCE.getTranslatedText(titleRes)
            // Only the style changes to bold; the current typeface's family is kept.
            setTypeface(typeface, android.graphics.Typeface.BOLD)
        }

        fun bindSimilarJobs(data: JobDetailData) {
            // A job without an entry for its positionID hides the whole similar-jobs section.
            val list = similarJobList[data.positionID].orEmpty()
            sameJobLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            similarJobAdapter.submitList(list.toList())
        }

        fun bindTutorial() {
            tutorBinding.root.visibility = if (isShowTutorial) View.VISIBLE else View.GONE
            tutorBinding.tutorText.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.chat_chat_dialog_body)
            tutorBinding.tutorCloseButton.setOnClickListener {
                // The shared flag is cleared before onClose, so the pages it rebinds come out
                // without the hint.
                isShowTutorial = false
                onTutorialClose?.invoke()
            }
        }

        fun bindFooter(data: JobDetailData) {
            // The same footer as the full-time pages; the position for the state change is read at
            // tap time.
            bindJobDetailFooter(
                footer = footer,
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
