package dorvovia.app1111.view.Search.SearchList

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {
    private var news: TextView? = null
    private var commend: TextView? = null
    private var searchNullLayout: LinearLayout? = null
    private var stickyView: StickyView? = null
    private var adapter: JobSearchListRecycleAdapter? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var ivType: ImageView? = null
    private var tvType: TextView? = null
    private var searchNullText: TextView? = null
    private var mJobList: ArrayList<JobData>? = null
    private var tmpJobList: ArrayList<JobData>? = null
    private var searchParam: SearchParam? = null

    private var isReload = false
    private var mTypePage = 0  //區分首页分頁的搜尋條件 0:職務搜尋 1:公司搜尋 6:動態搜尋

    private var categoryCount = 0 //1:相似度, 3:日期 (預設為1)
    private var mSearchCount = 0
    private var mPageIndex = 0

    //mListType
    //0:jobList
    //1:match
    //2:prohibit
    private var mListType = 0

    private val searchWorkTreatmentHelper: SearchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }

    fun setData(mSearchData: SearchData?, isHomeKeywordSearch: Boolean) {
        try {
            searchData = mSearchData
            isFromPush = false
            isCate = false
            mPageIndex = 1
            mListType = 0
            mTypePage = 3
            // getSearchParam reads mPageIndex and mTypePage, so both must be assigned before this
            // call; here the first request starts at index 1 and branches on page type 3.
            searchParam = getSearchParam(mSearchData?.keyword)
            mMatchData = null
            if (isHomeKeywordSearch) {
                // The safe call on the line above lets a null mSearchData pass, but this !! then
                // throws, and the catch below swallows it, leaving the fields set so far in place.
                searchData!!.isHikingJobSearch = true
                searchWorkTreatmentHelper.isHikingJobSearch = true
            }
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    fun setData(mSearchData: SearchData?, typePage: Int) {
        try {
            searchData = mSearchData
            isFromPush = false
            isCate = false
            mPageIndex = 1
            mListType = 0
            mTypePage = typePage
            // A null mSearchData throws here, after searchData, the flags, mPageIndex, mListType
            // and mTypePage are already reset, so searchParam keeps its earlier value.
            searchParam = getSearchParam(mSearchData!!.keyword)
            mMatchData = null
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    fun setData(mSearchData: SearchData?, typePage: Int, isFromHotkey: Boolean) {
        try {
            searchData = mSearchData
            isFromPush = false
            isCate = false
            mPageIndex = 1
            mListType = 0
            mTypePage = typePage
            this.isFromHotKey = isFromHotkey
            searchParam = getSearchParam(mSearchData!!.keyword)
            mMatchData = null
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    private fun getJobList(isShowProgress: Boolean) {
        if (mListType == 0) {
            if (searchData != null) {
                if (searchParam != null) {
                    // The index is advanced before the request, so after setData (index 1) the
                    // first request made here asks for page 2.
                    mPageIndex += 1
                    // For page type 7 the progress view is shown only when the caller asks for it;
                    // every other page type always shows it.
                    if (mTypePage != 7) {
                        showProgressView()
                    } else {
                        if (isShowProgress) showProgressView()
                    }
                    // Page type 4 calls a different endpoint, and the index and size are not
                    // overwritten for it, so it sends whatever searchParam already holds.
                    if (mTypePage == 4) { //工作搜尋
                        ApiManager.getInstance().getWorkListByNew(searchParam, -1, this)
                    } else {
                        if (isHideResult) { //不顯示搜尋結果, 只為了取得搜尋到的總筆數
                            // Asking for page 1 with size 1 keeps the response to a single row
                            // while still returning the total count.
                            searchParam!!.index = 1
                            searchParam!!.size = 1
                        } else {
                            searchParam!!.index = mPageIndex
                            searchParam!!.size = 20
                        }
                        ApiManager.getInstance().getJobListByKeywordNew(searchParam, this)
                    }
                }
            } else {
                dismissProgressView()
            }
        } else {
            dismissProgressView()
        }
    }

    private fun getSearchParam(keyword: String?): SearchParam {
        val param = SearchParam()
        param.keyword = keyword
        param.type = 0
        param.index = mPageIndex
        param.size = 20
        param.orderType = "0"
        //開放全職、兼職、高薪
        param.filterFT = "T"
        param.filterPT = "T"
        param.filterHI = "T"
        param.userID = 0
        // Every page type starts from these defaults: the given keyword, the current page index,
        // 20 rows, order "0" and all three job filters on. The branches below only override some
        // of them.
        param.isPersonal = ConstantValue.FUNCTION_PERSONAL
        if (mTypePage == 4) {
            param.orderType = searchData!!.orderType
            // A companyNo of 0 is sent as -1.
            if (searchData!!.companyNo == 0) param.companyNo =
                -1 else param.companyNo = searchData!!.companyNo
            // An empty category list is replaced by one category with value "0", so the request
            // never carries an empty list.
            if (searchData!!.categories.size == 0) {
                val list =
                    ArrayList<SearchCategory?>()
                val searchCategory: SearchCategory = SearchCategory()
                searchCategory.value = "0"
                list.add(searchCategory)
                param.categories = list
            } else param.categories = searchData!!.categories
            param.jobHeaders = searchData!!.jobHeaders
            param.fStartMoney = searchData!!.fStartMoney
            param.tStartMoney = searchData!!.tStartMoney

            param.correlation = searchData!!.isCorrelation
            param.sex = searchData!!.sex
            param.ageLower = searchData!!.ageLower
            param.ageOver = searchData!!.ageOver

            param.setPageSource(PAGE_SOURCE_WORK)
        } else if (mTypePage == 5) { //進階搜尋設定區域及業別
            param.orderType = searchData!!.orderType
            param.workLoc = searchData!!.workLoc
            param.categories = searchData!!.categories
            param.userID = searchData!!.userID
            param.jobHeaders = searchData!!.jobHeaders
        } else if (mTypePage == 6) { //動態搜尋
            val list = searchData!!.searchCondition
            if (list != null) {
                for (tmp in list) {
                    // When several conditions share a field, the last one wins, because each match
                    // overwrites the same param field. A "Categories" condition always becomes a
                    // one-item list.
                    if (tmp.searchField != null) when (tmp.searchField) {
                        "Locations" -> {
                            param.workLoc = tmp.searchVal
                        }

                        "Jobtypes" -> {
                            param.setJobTypeSource(tmp.searchVal)
                        }

                        "Categories" -> {
                            val jobCategories: MutableList<SearchCategory?> =
                                ArrayList<SearchCategory?>()
                            val searchCategory: SearchCategory = SearchCategory()
                            searchCategory.value = tmp.searchVal
                            jobCategories.add(searchCategory)
                            param.categories = jobCategories
                        }
                    }
                }
            }
            param.corporationName = searchData!!.corporationName
        } else if (mTypePage == 7) { //無結果推薦
            param.orderType = searchData!!.orderType
            param.workLoc = searchData!!.workLoc
            param.categories = searchData!!.categories
            param.jobHeaders = searchData!!.jobHeaders
            // The keyword is cleared first, then set from searchData's keyword, or, when that is
            // null or empty, from the first entry of its keyword list. If both are empty it stays
            // "".
            param.setKeyword("")
            param.setKeywordOrder(searchData!!.getKeywordOrder())
            param.setKeywords(searchData!!.getKeywords())
            if (searchData!!.getKeyword().isNullOrEmpty()) {
                searchData!!.getKeywords()?.let {
                    if (it.size > 0) {
                        param.setKeyword(it[0])
                    }
                }
            } else {
                param.setKeyword(searchData!!.getKeyword())
            }
        }
        // When a server search event is set, it overrides the title for every page type.
        if (serverSearchEvent != null) {
            param.title = serverSearchEvent!!.key
            param.serverSearch = serverSearchEvent
        }
        param.pageURL = ""
        return param
    }

    private fun refreshPageSuccess() {
        mRefreshLayout!!.isRefreshing = false
        isReload = false
        // Both creating the list and clearing it are overwritten on the next line, where mJobList
        // is replaced by whatever getJobList() returns.
        if (mJobList == null) mJobList = ArrayList()
        try {
            mPageIndex = 1
            mJobList!!.clear()
            mJobList = getJobList()

            var isCanLoadMore = false
            // More pages are offered only when the last batch was a full page of 20 and fewer rows
            // are loaded than mSearchCount. For example, 20 fetched with a count of 57 allows
            // loading more, while 20 fetched with a count of 20 does not.
            if (tmpJobList!!.size >= 20) {
                if (mJobList!!.size < mSearchCount) { //還有資料可以讀取
                    isCanLoadMore = true
                    checkpageIndex()
                }
            }
            updatePage(isCanLoadMore, tmpJobList!!.size, true)
            // tmpJobList is cleared after use, so a second call before a new response arrives
            // throws on the !! above, and the catch swallows it.
            tmpJobList = null
            if (stickyView!!.getmRecyclerView().adapter != null && stickyView!!.getmRecyclerView().adapter!!.itemCount > 0) stickyView!!.getmRecyclerView().smoothScrollToPosition(
                0
            )
            // A push-originated list keeps the list visible even when it is empty, instead of
            // showing the empty-result layout.
            if (mJobList!!.size != 0 || isFromPush) {
                mRefreshLayout!!.visibility = View.VISIBLE
                searchNullLayout!!.visibility = View.GONE
            } else {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE

                // For category lists the empty-result text is left as it is; otherwise it depends
                // on whether the keyword is empty.
                if (!isCate) {
                    searchNullText!!.setText(if (searchData!!.keyword.isEmpty()) baseActivity.getString(R.string.search_no_job_no_key) else baseActivity.getString(R.string.search_no_job_has_key))
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 儲存搜尋訊息
     */
    private fun saveSearchData() {
        // Page type 4 records history as a work search; every other type is recorded as a job
        // search.
        if (mTypePage == 4) {
            SearchHelper.saveSearchRecord(
                PreferenceHelper.RecordDataType.SearchWork,
                searchData
            )
        } else {
            SearchHelper.saveSearchRecord(
                PreferenceHelper.RecordDataType.SearchJob,
                searchData
            )
        }
    }


    private fun saveToSearch() {
        showProgressView()
        // Only the first selected entry of the bottom sheet is applied; the label always shows a
        // count of "(1)".
        searchData!!.type = bottomSheetCheckBoxAdapter.des[0].no
        if (searchParam != null) {
            searchParam!!.type = bottomSheetCheckBoxAdapter.des[0].no
        }
        ivType!!.setImageDrawable(
            ContextCompat.getDrawable(
                baseActivity,
                R.drawable.icon_16_arrow_gray_up
            )
        )
        tvType!!.text = baseActivity.getString(R.string.work_type) + "(1)"
        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        saveSearchData()
        refreshPage()

        FirebaseAnalyticsManager.sendEvent(
            String.format(
                getString(R.string.event_job_search_change_type),
                (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).des
            ), CatchLogEvent.CLICK
        )
    }

    /**
     * 設定已匯入應徵資料夾的職缺Label
     */
    private fun setApplicationBoxState(jobList: ArrayList<JobData>?) {
        if (jobList != null) {
            for (job in jobList) {
                // A positionID that is not numeric becomes null before the lookup in the
                // application box.
                job.isDeliverFolder = ApplicationBoxDataHolder.INSTANCE.containsJobId(job.positionID.toIntOrNull())
            }
        }
    }

    /**
     * 點推薦或最新就讀這邊
     *
     * @param type 排序方式
     */
    private fun setCateFilterData(type: Int) {
        // The sort type is used as the request's category count as well: 1 sorts by similarity, 3
        // by date.
        categoryCount = type
        if (mMatchData != null) {
            mMatchData!!.setFieldSort(type)
            // The request uses the current mPageIndex and does not reset it when the sort changes.
            ApiManager.getInstance().getMatchListByPageNew(
                20139, userId, mMatchData!!
                    .resumeGuid, mMatchData!!.categoryId, mPageIndex, categoryCount, this
            )
        } else dismissProgressView()
    }

    private fun setCommend() {
        // For category lists the sort is stored only in categoryCount; searchData's field sort is
        // left unchanged.
        if (!isCate && searchData != null) searchData!!.setFieldSort(1)
        categoryCount = 1
        refreshPage()
        // The sort choice is saved under JOB_LIST_FILTER after the refresh is triggered.
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
    }

    private fun setEmptyViewVisible(visible: Boolean) {
        if (searchNullLayout != null) {
            searchNullLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun setFilterButton() {
        // Only 1 and 3 map to a button; any other value clears both selections.
        if (categoryCount == 1) {
            commend!!.isSelected = true
            news!!.isSelected = false
        } else if (categoryCount == 3) {
            news!!.isSelected = true
            commend!!.isSelected = false
        } else {
            news!!.isSelected = false
            commend!!.isSelected = false
        }
    }

    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            onSelectionChange = {
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    result = it,
                    onMoveToLoadingState = { conditionsChange ->
                        if (conditionsChange) this.showProgressView() else this.dismissProgressView()
                    },
                    onMoveDataChange = { message -> this.showFavoriteSnackbar(message) }
                )
            },
            onNewFolderPopup = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            },
            onNewFolder = { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this,
                    folderName = folderName,
                    onCreateToLoadingState = { conditionsChange ->
                        if (conditionsChange) this.showProgressView() else this.dismissProgressView()
                    },
                    onCreateDataChange = { message -> this.showFavoriteSnackbar(message) }
                )
            }
        )
    }

    companion object {
        /**
         * Held in the companion object, so searchData, mMatchData, isFromPush and isCate are
         * shared by every instance of this fragment; a setData call on one instance changes what
         * all others read.
         */
        private var searchData: SearchData? = null
        private var mMatchData: MatchCategoryData? = null
        private var isFromPush = false

        private var isCate = false
    }
}
