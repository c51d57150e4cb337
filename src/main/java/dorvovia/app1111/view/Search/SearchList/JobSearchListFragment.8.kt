package dorvovia.app1111.view.Search.SearchList

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ResultHttpData
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.util.Arrays

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener
        ,MenuBottomSheetIDListener, KeyWordListener,SearchCallback, JobSearchListButtonCallback, OnJobListHandle {

    // These fields live in the companion object and are shared by every instance. They survive the
    // fragment being recreated until clearCate or a reassignment resets them.
    companion object{
        private var FROM_PAGE = 0
        private var mMatchData: MatchCategoryData? =null
        private var isCate: Boolean = false
        private var searchData :SearchData? =null
        private fun clearCate(){
            mMatchData = null
            isCate = false
        }
    }

    private var jobDetailPageFragmentK: JobDetailPageFragment? = null
    private var isReload : Boolean = false
    private var jobDetailData: JobDetailData? = null
    private var adapter: JobSearchListRecycleAdapter? = null
    private var tmpJobList: ArrayList<JobData>? = null
    private val API_JOB_ACTION_SEARCH_JOB_PAGE: Int

    private var stickyView: StickyView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var isNewWork: Boolean = false
    private var categoryCount = 0
    private var btSubscript: ExtendedFloatingActionButton? = null
    private var subscriptLayout: LinearLayout? = null
    private var successLayout: LinearLayout? = null
    private var searchNullLayout: LinearLayout? = null
    private var isSubscript = false
    private var mTypePage = 0
    private var isExcludeCompany: Boolean = false
    private var isExcludeIndustry: Boolean = false
    private var mCompanyName : String? = null
    private var mIndustryName : String? = null
    private var pairArray: ArrayList<ResumeData> = ArrayList()
    private val conentCallback: DetailConentCallback
    // A load-more request asks for the next page without reloading.
    override fun onLoadMoreLHandle() {
        getJobList(false)
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) return
        when {
            // Tags 20003 and 30019 share the job-list path with the paging tag. Only 30019 returns
            // a bare JobData array; the others return a JobListData that must be converted first.
            data.tag == API_JOB_ACTION_SEARCH_JOB_PAGE || data.tag == 20003
                    || data.tag == 30019 -> {
                when {
                    data.rtnCode == 200 -> {
                        // A fresh list is built on every successful reply, so a reply with no data
                        // still leaves an empty list. The empty-state layout below relies on that.
                        tmpJobList = ArrayList()
                        if (data.rtnData != null) {
                            when (data.tag) {
                                30019 -> {
                                    val resultData = data.rtnData as Array<JobData>
                                    tmpJobList!!.addAll(listOf(*resultData))
                                }
                                else -> {
                                    var jobListData = JobListData()
                                    jobListData = data.rtnData as JobListData
                                    jobListData.list?.let { list ->
                                        if(list.isNotEmpty()){
                                            // If the fragment has no context, conversion is
                                            // skipped and the list stays empty, even when the
                                            // server returned jobs.
                                            context?.let { context ->
                                                val convertJobDataList = ConvertUtils.getInstance(context).convertJobDataList(jobListData)
                                                tmpJobList!!.addAll(convertJobDataList)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Paging replies go only to the detail pager as its next batch. Returning
                        // here skips counting, layout toggles, exclusion toasts and the
                        // dismissProgressView call below.
                        if (data.tag == API_JOB_ACTION_SEARCH_JOB_PAGE) {
                            jobDetailPageFragmentK!!.setNextData(tmpJobList!!)
                            return
                        } else {
                            // The total count is refreshed only when isNewWork is false.
                            if (!isNewWork)getAllCount(tmpJobList)
                            // On reload, exactly one of the empty-state layout and the refresh
                            // list is visible, chosen by whether any jobs came back.
                            if (isReload) {
                                searchNullLayout!!.visibility = if (tmpJobList!!.size > 0) View.GONE else View.VISIBLE
                                mRefreshLayout!!.visibility = if (tmpJobList!!.size > 0) View.VISIBLE else View.GONE
                                refreshPageSuccess()
                            } else getJobListSuccess()
                            // The exclude flag is cleared before saving, so a later reply does not
                            // show the same toast again. The company lists are copied from
                            // searchData into the saved search.
                            if(isExcludeCompany && mCompanyName!=null){
                                isExcludeCompany = false
                                var excludeCompanyList = searchData!!.excludeCompany
                                var excludeCompanyN = searchData!!.excludeCompanyN
                                saveNowSearchData(getNowSearchData()?.also { it.excludeCompany = excludeCompanyList }?.also { it.excludeCompanyN = excludeCompanyN})
                                Toast.makeText(baseActivity,getString(R.string.is_success_hide)+mCompanyName + getString(R.string.hide_this_industry),
                                    Toast.LENGTH_LONG).show()
                            }else if(isExcludeIndustry && mIndustryName!=null){
                                isExcludeIndustry = false
                                // When searchData is null, an empty list is saved, which clears
                                // any earlier industry exclusions.
                                saveNowSearchData(getNowSearchData()?.also { it.excludeTradeResetList = searchData?.excludeTradeResetList ?: ArrayList()})
                                Toast.makeText(baseActivity,getString(R.string.is_success_exclude)+mIndustryName + getString(R.string.hide_this_industry),
                                    Toast.LENGTH_LONG).show()
                            }

                        }
                    }
                    // A return code of -2 shows no failure dialog; only the progress view is
                    // dismissed.
                    data.rtnCode != -2 -> {
                        showResultFailDialog(data.rtnCode)
                    }
                }
                dismissProgressView()
            }
            data.tag == 20015 -> {
                when {
                    data.rtnCode == 200 -> {
                        data.rtnData?.let {
                            var companyDetail = it as CompanyDetail
                            mIndustryName = companyDetail.trade
                            // The industry from the company detail is appended to excludeJob,
                            // joined by a comma when excludeTradeListString is already set. For
                            // example, "A" plus industry "B" gives "A,B". The list is then
                            // reloaded.
                            var excludeList = searchData!!.excludeTradeList
                            var eJob =searchData?.excludeTradeListString
                            if (!eJob.isNullOrEmpty()) searchData!!.excludeJob = "$eJob,$mIndustryName"
                            else searchData!!.excludeJob = mIndustryName.toString()
                            getJobList(true)
                        }
                    }
                }
                dismissProgressView()
            }
            data.tag == 20054 -> {
                val resumeData = data.rtnData as? Array<*>
                var resumeList = resumeData?.filterIsInstance<ResumeData>()
                pairArray = ArrayList()
                resumeList?.let { resume ->
                    resume.forEach {
                        // Only resumes whose first two characters contain the R.string.set text
                        // are kept for matching. substring(0,2) assumes every resumeRole has at
                        // least two characters.
                        if (it.resumeRole.substring(0,2).contains(baseActivity.getString(R.string.set))){
                            pairArray.add(it)
                        }
                    }
                }
                setMatchData()
                var matchSet = MatchConditionSetFragment()
                matchSet.setSubscript(true)
                gotoNextPage(matchSet)
                dismissProgressView()
            }
            data.tag == 20139 ->{
            when{
                data.rtnCode == 200 && data.rtnData != null ->{
                    var tmpData = data.rtnData as Array<JobData>
                    var jobList = ArrayList<JobData>(Arrays.asList(*tmpData))
                    // The fetched jobs are stored on the shared match data as well as in
                    // tmpJobList, so they persist in the companion-level state.
                    mMatchData!!.jobArray = jobList
                    tmpJobList = jobList
                    if (isReload) {
                        refreshPageSuccess()
                    } else getJobListSuccess()
                }
                data.rtnCode != -2 ->{
                    showResultFailDialog(data.rtnCode)
                }
            }
            dismissProgressView()
            }
            // Detail replies with a non-200 code match no branch, so they are ignored and the
            // progress view is not dismissed.
            data.tag == 20014 && data.rtnCode == 200 -> {
                if (data.rtnData == null) return
                val detailData = data.rtnData as JobDetailData
                jobDetailData = detailData
                val detailContentAdapter = DetailContentAdapterK()
                detailContentAdapter.DetailContentAdapter(baseActivity, Utils.getUtils(baseActivity).getDeliveryList(detailData), true, conentCallback)
                showBottomSheetDialog(detailContentAdapter)
                dismissProgressView()
            }

        }
    }


    override fun onResume() {
        // The analytics event is chosen by page type, and for type 1 also by FROM_PAGE. Other page
        // types send nothing.
        when(mTypePage){
            0 -> {
                // 判斷是否未登入
                if (!isLogin()){
                    setMFireBaseEvent(getString(R.string.event_home_unlogin_search))
                }
            }

            1 -> {
                when(FROM_PAGE){
                    7 -> {FirebaseAnalyticsManager.sendScreenName(baseActivity,getBaseActivity().getString(R.string.event_voice_search_list))}
                    else -> {setMFireBaseEvent(baseActivity.getString(R.string.event_job_search_result))}
                }
            }

            5 -> {
                setMFireBaseEvent(baseActivity.getString(R.string.event_search_keyword_list))
            }

        }
        // super.onResume runs after the analytics events, so those events are sent before the base
        // class resumes.
        super.onResume()
        // When an adapter already exists, the list is redrawn first. The stored filter sort is
        // only written back into DataManager in that case.
        if (stickyView!!.getmRecyclerView().adapter != null) {
            stickyView!!.getmRecyclerView().adapter!!.notifyDataSetChanged()
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
                // The value under JOB_LIST_FILTER is cast to Int and applied as fieldSort to
                // whichever of searchData or mMatchData is present.
                categoryCount = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) as Int
                if (searchData != null) {
                    searchData!!.fieldSort = categoryCount
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
                    setFilterButton()
                }
                if (mMatchData != null) {
                    mMatchData!!.fieldSort = categoryCount
                    setFilterButton()
                }
            }
        } else {
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) categoryCount = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) as Int
            if (searchData != null) {
                searchData!!.fieldSort = categoryCount
                setFilterButton()
            }
            if (mMatchData != null) {
                mMatchData!!.fieldSort = categoryCount
                setFilterButton()
            }
        }
        // The subscribe-success flag is read once and then removed. Later resumes therefore take
        // the else branch, where a subscribed state hides all three subscribe views and resets the
        // category state.
        if (getDataManager().getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) != null){
            isSubscript = getDataManager().getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) as Boolean
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.VISIBLE
            }
            getDataManager().removeData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        }else{
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.GONE
                clearCate()
            }

        }
    }
}
