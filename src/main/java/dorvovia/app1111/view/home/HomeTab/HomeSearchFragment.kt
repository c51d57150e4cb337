/*
 * Loads the first page of jobs for one of two tab kinds, chosen by the tabType argument: the jobs
 * of a saved job search, or the jobs matched to a resume. getJobs sends the request with this
 * fragment as the listener, onResult turns the answer into JobData, and showJobs hands it to
 * HomeJobAdapter. An empty answer becomes a single Empty row whose button leads to picking another
 * search or resume. The resume and the search are read from HomeFragment's static fields, so they
 * must be set before the tab loads or refreshes. Pull-to-refresh reruns getJobs, and the scroll
 * listener is attached only between onResume and onPause.
 */
package dorvovia.app1111.view.home.HomeTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.function.connect.ResultHttpData
import com.facebook.shimmer.ShimmerFrameLayout

import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.SearchPageCode
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.HistoricalRecordFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.labelSource.HomeLabelSourceFragment

/**
 * The home's resume-pair and search-record tabs: the jobs matched to the member's chosen resume
 * (HomeFragment.targetResumeData, 20139), or the jobs of the chosen job search
 * (HomeFragment.targetSearchRecordData, 20003). A job opens its detail, the heart collects it,
 * and the empty list offers to switch the resume or the search. Scrolls are reported to the
 * callback like HomeTabNew's.
 */
class HomeSearchFragment : JobBaseFragment() {

    companion object {
        private const val TAB_TYPE = "tabType"
        private const val KEY_NAME = "keyName"

        @JvmStatic
        fun newInstance(type: String, keyName: String?): HomeSearchFragment = HomeSearchFragment().apply {
            // The tab type is stored as its string form and read back by tabType; keyName is only
            // used in the job detail's source label.
            arguments = bundleOf(TAB_TYPE to type, KEY_NAME to keyName)
        }
    }

    interface Callback {
        fun onScrollBegin()
        fun onScrollStop()
    }

    private var callback: Callback? = null
    private var jobRecyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var shimmerListContainer: ShimmerFrameLayout? = null
    private var homeJobAdapter: HomeJobAdapter? = null

    /**
     * Any argument other than the search-record type, including a missing one, gives the
     * resume-pair tab.
     */
    private val tabType: HomeCustomTabType
        get() = if (arguments?.getString(TAB_TYPE) == HomeCustomTabType.HOME_SEARCH_RECORD_TYPE.type) {
            HomeCustomTabType.HOME_SEARCH_RECORD_TYPE
        } else {
            HomeCustomTabType.HOME_RESUME_PAIR_TYPE
        }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Dragging and settling both report a begin, so a fling can report onScrollBegin twice
            // before onScrollStop.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> callback?.onScrollStop()
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> callback?.onScrollBegin()
            }
        }
    }

    /** Returns this so the call can be chained after newInstance. */
    fun setCallback(callback: Callback): HomeSearchFragment {
        this.callback = callback
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.home_tab_new_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jobRecyclerView = view.findViewById(R.id.new_recycler_view_1)
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout)
        shimmerListContainer = view.findViewById(R.id.shimmer_list_container)
        // The page's own no-data layout stays hidden; an empty result is shown as the adapter's
        // Empty row instead.
        view.findViewById<View>(R.id.no_data_main_layout)?.visibility = View.GONE

        homeJobAdapter = provideAdapter()
        jobRecyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        jobRecyclerView?.adapter = homeJobAdapter
        swipeRefreshLayout?.setOnRefreshListener { getJobs() }
        getJobs()
    }

    override fun onResume() {
        super.onResume()
        shimmerListContainer?.startShimmer()
        // Attached here and detached in onPause, so the callback hears no scrolls while the page
        // is paused.
        jobRecyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        shimmerListContainer?.stopShimmer()
        jobRecyclerView?.removeOnScrollListener(scrollListener)
    }

    /** The first page of the tab's jobs; without a resume or a search the list is empty. */
    private fun getJobs() {
        when (tabType) {
            HomeCustomTabType.HOME_SEARCH_RECORD_TYPE -> {
                // Without a chosen search no request is made and the list goes straight to its
                // empty row; the answer to a request arrives in onResult.
                val searchData = HomeFragment.targetSearchRecordData?.searchData ?: return showJobs(emptyList())
                ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchData, 1, getUserData(), this)
            }
            else -> {
                val resumeGuid = HomeFragment.targetResumeData?.resumeGuid ?: return showJobs(emptyList())
                ApiManager.getInstance().getMatchListByPageNew(ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, userId, resumeGuid, "", 1, 3, this)
            }
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        swipeRefreshLayout?.isRefreshing = false
        // The refresh spinner stops for any answer, but only the answers of these two actions
        // change the list.
        if (data == null || (data.tag != ApiAction.API_JOB_ACTION_SEARCH_JOB && data.tag != ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW)) return
        // A code other than 200 is treated as no data. Search answers come as JobListData and are
        // converted, and match answers come as an array whose JobData elements are kept. Anything
        // else gives an empty list, and so the Empty row.
        val jobs: List<JobData> = when (val rtnData = if (data.rtnCode == 200) data.rtnData else null) {
            is JobListData -> ConvertUtils.getInstance(baseActivity).convertJobDataList(rtnData)
            is Array<*> -> rtnData.filterIsInstance<JobData>()
            else -> emptyList()
        }
        showJobs(jobs)
    }

    private fun showJobs(jobs: List<JobData>) {
        // The shimmer placeholder is hidden once any result, empty or not, has been shown.
        shimmerListContainer?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
        val list: List<HomeJobViewData> = if (jobs.isEmpty()) {
            listOf(HomeJobViewData.Empty)
        } else {
            jobs.map { HomeJobViewData.FullJob(it) }
        }
        // The collected job ids are passed along so each card can show its heart state.
        homeJobAdapter?.updateList(list, JobCollectHelper.INSTANCE.collectJobIds)
    }

    private fun provideAdapter(): HomeJobAdapter = HomeJobAdapter(
        ArrayList(),
        { dp -> Utils.getdp(baseActivity, dp) },
        { date -> Utils.getUtils(baseActivity).getToday(date) },
        { DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData },
        ContextCompat.getColor(baseActivity, R.color.black_text_color_2),
        ContextCompat.getColor(baseActivity, R.color.list_background),
        ContextCompat.getColor(baseActivity, R.color.list_read_background),
        ContextCompat.getDrawable(baseActivity, R.drawable.list_heart_selected),
        ContextCompat.getDrawable(baseActivity, R.drawable.list_heart),
        getString(R.string.job_top_day),
        getString(R.string.job_top_quick),
        AnimationUtils.loadAnimation(baseActivity, R.anim.collect_click) as ScaleAnimation,
        tabType,
        onEmptyButtonClick = {
            if (tabType == HomeCustomTabType.HOME_SEARCH_RECORD_TYPE) {
                // For the search tab the empty row's button opens the job-search history; for the
                // resume tab it opens HomeLabelSourceFragment.
                gotoNextPage(HistoricalRecordFragment.newInstance(PreferenceHelper.RecordDataType.SearchJob, SearchPageCode.FULL_TIME_HOME_SEARCH))
            } else {
                gotoNextPage(HomeLabelSourceFragment.newInstance())
            }
        },
        onItemClick = { _, jobData ->
            if (Utils.canClickAgain()) {
                val fragment = JobDetailPageFragment()
                fragment.setJobData(jobData)
                // Taps are ignored while Utils.canClickAgain returns false. The source label is
                // the home event name, an underscore and keyName; with no keyName it ends in the
                // underscore.
                fragment.setType(getString(R.string.event_home) + "_" + arguments?.getString(KEY_NAME).orEmpty())
                gotoNextPage(fragment)
            }
        },
        onFavoriteButtonClick = { position, jobData -> onFavoriteClick(position, jobData) },
    )

    /** Collects or uncollects a job; a logged-out member is sent to log in. */
    private fun onFavoriteClick(position: Int, jobData: JobData) {
        // Logged-out members are sent to log in and nothing is collected.
        if (!isLogin) {
            gotoNextPage(LoginFragment())
            return
        }
        if (jobData.isCollected) {
            // On failure the heart stays filled and nothing is shown; on success the job is marked
            // uncollected and its row is redrawn.
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobData.positionID) { isSuccess ->
                if (!isSuccess) return@delCollectJob
                jobData.isCollected = false
                homeJobAdapter?.notifyItemChanged(position)
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobData.positionID) { isSuccess, message ->
                if (isSuccess) {
                    jobData.isCollected = true
                    homeJobAdapter?.notifyItemChanged(position)
                }
                // Unlike removing, collecting always shows the returned message, as a success or
                // an error snackbar, whether or not the collect worked.
                showBaseSnackBar(message, if (isSuccess) SnackBarType.SUCCESS else SnackBarType.ERROR)
            }
        }
    }
}
