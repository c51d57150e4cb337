package dorvovia.app1111.view.Search.SearchList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchJobMoreFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import dorvovia.app1111.view.Search.SearchWorkMoreFragment
import java.util.ArrayList

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {
    private var mJobList: ArrayList<JobData>? = null
    private var tmpJobList: ArrayList<JobData>? = null
    private var mPageIndex = 1
    private var isReload = false
    private var mSearchCount = 0
    private var first: Boolean = false
    private lateinit var allSearchConditionTypeData: AllSearchConditionTypeData
    private val mSortMenuList: ArrayList<BaseMenuType> = ArrayList()
    private var mTypePage = 0

    //搜尋參數變數
    private var categoryCount = 0
    private var searchParam: SearchParam? = null

    private var tvKeyword: TextView? = null
    private var commend: TextView? = null
    private var news: TextView? = null
    private var adapter: JobSearchListRecycleAdapter? = null
    private var searchCallback: SearchCallback? = null
    private var searchNullLayout: LinearLayout? = null
    private var searchNullText: TextView? = null
    private var searchNullButton: TextView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var filterSearchListener: FilterSearchListener? = null

    private val searchWorkTreatmentHelper: SearchWorkTreatmentHelper by lazy {
        SearchWorkTreatmentHelper(
            fragment = this,
            searchCallback = searchCallback,
            searchData = searchData
        )
    }

    private val jobListSuccess: Unit
        get() {
            dismissProgressView()
            // The stored page key is removed once a result arrives, so a stale key does not
            // outlive this load.
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) != null) {
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOBRESULT_PAGEKEY)
            }
            if (mJobList == null) mJobList = ArrayList()
            // outSize is the number of new rows handed to updatePage. It starts as this page's
            // size and is forced to 0 whenever the page is not merged, so the adapter is never
            // told about rows it did not receive.
            var outSize = tmpJobList!!.size
            if (tmpJobList!!.isNotEmpty()) {
                // Skip the page when the list is already full or the first item is already present
                if (mJobList!!.size > 0 && mJobList!!.size >= mSearchCount) {
                    outSize = 0
                } else if (!mJobList!!.contains(tmpJobList!![0])) {
                    mJobList = getJobList()
                } else {
                    outSize = 0
                }
            }
            // Another page is expected only when this response was a full page of 20 and the
            // merged list is still below the reported total. A short page or a reached total ends
            // paging, so checkpageIndex is skipped.
            val hasNextFlag = tmpJobList!!.size >= 20 && mJobList!!.size < mSearchCount
            if (hasNextFlag) checkpageIndex()
            updatePage(hasNextFlag, outSize, false)
            if (isFromPush) setTitle(
                Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies)
            )
            // The empty-state layout replaces the list only for non-push results. A push-opened
            // list with no jobs keeps the refresh layout and shows the count title instead.
            if (mJobList!!.size == 0 && !isFromPush) {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE
                // Category searches show the resume prompt with a button, while keyword searches
                // pick the message by whether the keyword is empty.
                if (!isCate) {
                    searchNullText!!.text =
                        if (searchData!!.keyword.isEmpty()) baseActivity.getString(R.string.search_no_job_no_key) else baseActivity.getString(
                            R.string.search_no_job_has_key
                        )
                } else {
                    //無履歷提示動作
                    searchNullText!!.text = baseActivity.getString(R.string.re_edit_resume)
                    searchNullButton!!.visibility = View.VISIBLE
                    searchNullButton!!.setOnClickListener { view: View ->
                        onSearchNullButtonClick(this, view)
                    }
                }
            } else {
                mRefreshLayout!!.visibility = View.VISIBLE
                searchNullLayout!!.visibility = View.GONE
            }
            // tmpJobList is cleared after every pass, so the next response must set it again
            // before this getter runs, or the !! above throws.
            tmpJobList = null
        }

    private fun getJobtypeDeslist(worktime: ArrayList<BaseMenuType>): ArrayList<BaseMenuType> {
        val workTimeList = ArrayList<BaseMenuType>()
        if (worktime.isEmpty()) return workTimeList
        // xjt is a comma-separated list of numbers. Blank pieces are dropped and duplicates
        // collapse in the set. Example: "1,,3,3" keeps entries whose no is 1 or 3.
        val filterList = searchData?.xjt?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet()
        worktime.forEach {
            if (filterList.contains(it.no.toString())) workTimeList.add(it)
        }
        // When nothing matches, or xjt is absent, the first work-time entry is returned, so the
        // result is empty only for empty input.
        return ArrayList(workTimeList.ifEmpty { listOf(worktime.first()) })
    }

    private fun refreshPage() {
        try {
            // With FROM_PAGE 2 a pull-to-refresh reloads nothing and just stops the spinner.
            if (FROM_PAGE == 2) {
                mRefreshLayout!!.isRefreshing = false
                return
            }
            // A refresh always restarts at page 1 and sets isReload, so the response handler can
            // treat the result as a replacement, not an appended page.
            mPageIndex = 1
            isReload = true
            if (isCate) {
                setCateFilterData(categoryCount)
            } else if (!isFromPush) {
                // A stored searchParam takes priority, and its currentPage is overwritten to 1
                // before the call. Without it, searchData and the page index are sent separately.
                if (this.searchParam != null) {
                    searchParam!!.currentPage = mPageIndex
                    ApiManager.getInstance().getJobDataList(
                        20003,
                        searchParam,
                        userData,
                        this
                    )
                } else {
                    ApiManager.getInstance()
                        .getJobDataList(
                            20003,
                            searchData,
                            mPageIndex,
                            userData,
                            this
                        )
                }
            } else {
                // Push-opened lists have no query to repeat, so refresh only stops the spinner.
                mRefreshLayout!!.isRefreshing = false
            }
        } catch (e: Exception) {
            // Exceptions during refresh are caught, and this line only reads the stack trace, so a
            // failed refresh leaves the spinner state as it was.
            e.stackTrace
        }
    }

    /**
     * These values are static and shared by every instance of this fragment, so setting them for
     * one list changes them for any other open list.
     */
    companion object {
        private var FROM_PAGE = 0
        private var isCate = false
        var isFromPush = false
        var searchData: SearchData? = null

        private fun onClickListenerAction(fragment: JobSearchListFragment, view: View) {
            val eventString: Int
            when (view.id) {
                R.id.item_sorting_layout, R.id.item_sorting_layout_new -> {
                    // Sort and reset analytics are sent only for mTypePage 0, and the event name
                    // depends on whether the list was opened from the menu.
                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            eventString = R.string.event_list_quickly_orderby
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        } else {
                            eventString = R.string.event_fast_match_match_orderby
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        }
                    }

                    // The sort selector opens only when condition data with a sort field list
                    // exists. The menu list is rebuilt from it on every click.
                    if (fragment.getAllSearchConditionTypeData() != null) {
                        if (fragment.getAllSearchConditionTypeData()!!.arrFieldSort != null) {
                            fragment.mSortMenuList.clear()
                            fragment.mSortMenuList.addAll(fragment.getAllSearchConditionTypeData()!!.arrFieldSort!!)
                            fragment.showSortSelector()
                        }
                    }
                }
                R.id.reset_filter -> {

                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            eventString = R.string.event_list_quickly_reset
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        } else {
                            eventString = R.string.event_fast_match_reset
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        }
                    }

                    // For mTypePage 1 the current searchData is stored before reset, under the
                    // quick-search key when FROM_PAGE is 5 and the normal key otherwise.
                    if (fragment.mTypePage == 1) {
                        if (FROM_PAGE == 5)
                            DataManager.getInstance(fragment.baseActivity)
                                .setData(DataManagerKey.QUICKLY_SEARCH_DATA, searchData)
                        else
                            DataManager.getInstance(fragment.baseActivity)
                                .setData(DataManagerKey.SEARCH_DATA, searchData)
                    }
                    // mTypePage 4 is the work list. It stores searchData under its own key and
                    // opens the work filter page. Every other type opens the job filter page with
                    // FROM_PAGE.
                    if (fragment.mTypePage == 4) {
                        DataManager.getInstance(fragment.baseActivity)
                            .setData(DataManagerKey.SEARCH_DATA_WORK, searchData)


                        var twoPageFragment = SearchWorkMoreFragment()
                        twoPageFragment.setFromReset(true)
                        twoPageFragment.setFilter(true, fragment.filterSearchListener)
                        fragment.gotoNextPage(twoPageFragment)


                    } else {
                        var twoPageFragment = SearchJobMoreFragment()
                        twoPageFragment.setData(FROM_PAGE)
                        twoPageFragment.setFromReset(true)
                        twoPageFragment.setFilter(true, fragment.filterSearchListener)
                        fragment.gotoNextPage(twoPageFragment)
                    }
                }
                R.id.work_type -> {
                    if (fragment.mTypePage == 4) fragment.setWorkTime() else fragment.setWorkType()
                }
                R.id.company_duty -> {

                    if (fragment.mTypePage == 4) {
                        fragment.showWorkTreatmentBottomSheet()

                    } else {
                        val duty = PreferenceHelper.getWorkTypeList(1)
                        fragment.searchTypeAndTrade(
                            duty,
                            searchData?.dutyList,
                            fragment.searchCallback,
                            1, 10
                        )
                    }
                }
                R.id.img_item_type -> if (fragment.adapter != null) {
                    // Tapping the type icon flips the adapter's isShowBottom. It does nothing when
                    // there is no adapter.
                    fragment.changeType(if (fragment.adapter != null) !fragment.adapter!!.isShowBottom else false)
                }
                R.id.button_subscript -> {
                    eventString = R.string.event_job_search_list_read
                    FirebaseAnalyticsManager.sendEvent(
                        fragment.baseActivity.getString(eventString),
                        CatchLogEvent.CLICK
                    )
                    fragment.checkUnderageState(true)
                }
            }
        }

        private fun onRefreshRequested(fragment: JobSearchListFragment) {
            fragment.refreshPage()
        }

        private fun onKeywordClicked(fragment: JobSearchListFragment, view: View) {
            val eventString = R.string.event_job_search_select_keyword
            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)


            val keywordFragment = JobKeyWordSearchFragment()
            // The keyword page starts from the text currently shown, and this fragment receives
            // the chosen keyword back.
            keywordFragment.setData(
                fragment.tvKeyword!!.text.toString(),
                fragment,
                51
            )
            keywordFragment.setFromList(true)
            fragment.gotoNextPage(keywordFragment, null, true)
        }

        private fun onResumeClicked(fragment: JobSearchListFragment, view: View) {
            fragment.gotoNextPage(ResumePairFragmentNew())
            val eventString = R.string.event_job_search_list_read_look
            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
        }

        private fun onCommendClicked(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setCommend()
            // Selection changes only when this tab was not already selected, and the other tab is
            // cleared so exactly one stays selected. The reload and progress view run even on a
            // repeated tap.
            if (!fragment.commend?.isSelected!!) {
                fragment.commend?.isSelected = true
                fragment.news?.isSelected = false
            }
        }

        private fun onNewsClicked(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setNews()
            if (!fragment.news?.isSelected!!) {
                fragment.news?.isSelected = true
                fragment.commend?.isSelected = false
            }
        }

        private fun onCollectResult(data: JobData, fragment: JobSearchListFragment, pos: Int, ok: Boolean, msg: String) {
            if (ok) {
                // The collected flag flips only after the server reports success, and only the row
                // at pos is redrawn. On failure the flag is left unchanged and an error is shown.
                data.isCollected = !data.isCollected()
                fragment.adapter?.notifyItemChanged(pos)
                fragment.showFavoriteSnackbar(msg)
            } else {
                fragment.showBaseSnackBar(msg, SnackBarType.ERROR)
            }
        }

        private fun onClickCollectSuccess(info: JobData, fragment: JobSearchListFragment, position: Int, ok: Boolean) {
            if (ok) {
                // Failures here are silent. Only success flips the flag and shows the unfavorite
                // snackbar.
                info.isCollected = !info.isCollected()
                fragment.adapter?.notifyItemChanged(position)
                JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(fragment.view)
            }
        }
    }
}
