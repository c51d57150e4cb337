package dorvovia.app1111.view.Search.SearchList

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.HomeRecommedDataNew
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.util.ArrayList

/**
 * Search list screen for jobs. The fragment implements its own listener interfaces, and
 * onViewCreated points filterSearchListener and searchCallback at itself.
 */
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {
    private var mPageIndex = 0
    private var adapter: JobSearchListRecycleAdapter? = null

    private var resetFilter: LinearLayout? = null
    private var searchCount: TextView? = null
    private var stickyView: StickyView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var filterLayout: RelativeLayout? = null
    private var sortingLayout: RelativeLayout? = null
    private var searchNullLayout: LinearLayout? = null
    private var searchNullText: TextView? = null
    private var searchNullButton: TextView? = null
    private var subscriptLayout: LinearLayout? = null
    private var successLayout: LinearLayout? = null
    private var stDataMatch: TextView? = null
    private var keywordLayout: RelativeLayout? = null
    private var tvKeyword: TextView? = null
    private var workType: LinearLayout? = null
    private var companyDuty: LinearLayout? = null
    private var ivDuty: ImageView? = null
    private var ivType: ImageView? = null
    private var tvType: TextView? = null
    private var tvDuty: TextView? = null
    private var isNewWork = false
    private var mTypePage = 0
    private var filterSearchListener: FilterSearchListener? = null
    private var searchCallback: SearchCallback? = null
    private var commend: TextView? = null
    private var news: TextView? = null

    private var btSubscript: ExtendedFloatingActionButton? = null
    private var imgItemType: ImageView? = null
    private var isFirst = false
    private var tmpJobList: ArrayList<JobData>? = null
    private var isShrink = false
    private var mSearchCount = 0
    private var first = false
    private var mCategoryArray: ArrayList<JobData> = ArrayList()

    private var categoryCount = 0

    /**
     * These fields live in the companion, so they are shared by every instance and survive view
     * recreation. A later instance inherits the previous search, category and FROM_PAGE unless
     * they are reset.
     */
    companion object {
        private var searchData: SearchData? = null
        private var isCate = false
        private var mMatchData: MatchCategoryData? = null
        private var positionList: String? = null
        private var FROM_PAGE = 0
        /**
         * Leaves category mode so the next view falls through to the normal keyword or filter
         * layout in the else branch of onViewCreated.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }

    private val onClickListener = View.OnClickListener {view ->
        when (view.id) {
            R.id.item_filter_layout, R.id.work_type, R.id.company_duty -> {
                bubbleAlert()
                val modalBottomSheet = SearchTypeFragment()
                // Throws if searchData is still null, because searchData!! is required here. This
                // handler assumes a search has been set before the filter buttons are tapped.
                modalBottomSheet.setSearchData(searchData!!)
                // Checks the tag first so that quick repeated taps do not stack several copies of
                // the same bottom sheet.
                if (getBaseActivity().supportFragmentManager.findFragmentByTag(SearchTypeFragment.TAG) == null) {
                    modalBottomSheet.show(getBaseActivity().supportFragmentManager, SearchTypeFragment.TAG)
                }
            }
            R.id.item_sorting_layout_new -> {
                bubbleAlert()
                if (getBaseActivity().supportFragmentManager.findFragmentByTag(MenuBottomSheetFragment.TAG) == null) {
                    val menuBottomSheetFragment = MenuBottomSheetFragment(searchData!!, PreferenceHelper.RecordDataType.SearchJob,  this)
                    menuBottomSheetFragment.show(getBaseActivity().supportFragmentManager, MenuBottomSheetFragment.TAG)
                }
            }
            R.id.reset_filter -> {
                // A reset starts from an empty SearchData but keeps the keyword and sort order
                // from the saved current search. Only the filters are cleared.
                searchData = SearchData()
                val mNow_DATA = PreferenceHelper.getNowSearch(Utils.SEARCH_LIST_TYPE_JOB)
                // Throws if getNowSearch returns null. An empty string skips the restore, so the
                // reset keeps no keyword and no sort order.
                if (mNow_DATA!!.isNotEmpty()) {
                    val fragment = Gson().fromJson(mNow_DATA, SearchList::class.java).searchData
                    searchData?.keyword = fragment?.keyword
                    // Throws when the saved JSON has no searchData, because fieldSort is forced
                    // with !!.
                    searchData?.fieldSort = fragment?.fieldSort!!
                }
                setReadList()
                filterSearchListener?.getFilterSearchData(searchData, true)
                // The activity-level filter state is cleared after the listener is told, so the
                // new query and the cleared filters stay consistent.
                getBaseActivity().clearSearchFilterAndFilterKeep()
            }
            R.id.img_item_type -> onFragmentInteraction("change")
            R.id.item_sorting_layout -> openKeywordAlert()
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolling down shrinks the subscribe button and scrolling up or stopping extends it.
            // isShrink records the state so it can be restored when the view is rebuilt.
            if (dy > 0) {
                btSubscript?.shrink()
                isShrink = true
            } else {
                btSubscript?.extend()
                isShrink = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterSearchListener = this
        searchCallback = this

        imgItemType = view.findViewById(R.id.img_item_type)
        imgItemType?.visibility = View.VISIBLE
        val mTitleBar = view.findViewById<RelativeLayout>(R.id.list_title_bar)
        val mTitleBarNew = view.findViewById<RelativeLayout>(R.id.list_title_bar_new)
        val mFilter_Area = view.findViewById<LinearLayout>(R.id.filter_layout)
        val mCountLayout = view.findViewById<RelativeLayout>(R.id.count_layout)
        stickyView = view.findViewById(R.id.sticky)
        stickyView?.hideDivider()
        stickyView?.getStickyView()?.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.read_background_2))
        // Scroll events come from the inner RecyclerView of the sticky view, not from the fragment
        // root.
        stickyView?.getmRecyclerView()?.setOnScrollListener(scrollListener)
        val titleBarIcon = view.findViewById<LinearLayout>(R.id.title_bar_icon_layout)
        commend = view.findViewById(R.id.commend_button)
        news = view.findViewById(R.id.up_to_date_button)
        searchCount = view.findViewById(R.id.search_all_count)
        filterLayout = view.findViewById(R.id.item_filter_layout)
        sortingLayout = view.findViewById(R.id.item_sorting_layout)
        view.findViewById<RelativeLayout>(R.id.item_sorting_layout_new).setOnClickListener(onClickListener)
        searchNullLayout = view.findViewById(R.id.search_null_layout)
        searchNullText = view.findViewById(R.id.search_null_text)
        searchNullButton = view.findViewById(R.id.search_null_button)
        mRefreshLayout = view.findViewById(R.id.refreshLayout)
        mRefreshLayout?.let {
            it.setOnRefreshListener { onRefreshRequested(this) }
        }
        subscriptLayout = view.findViewById(R.id.toolbar_subscript)
        successLayout = view.findViewById(R.id.subscript_success_layout)
        stDataMatch = view.findViewById(R.id.search_text)
        keywordLayout = view.findViewById(R.id.search_keyword)
        keywordLayout?.let {
            it.setOnClickListener {onKeywordClicked(this, it) }
        }
        tvKeyword = view.findViewById(R.id.search_keyword_text)
        workType = view.findViewById(R.id.work_type)
        companyDuty = view.findViewById(R.id.company_duty)
        resetFilter = view.findViewById(R.id.reset_filter)
        workType?.setOnClickListener(onClickListener)
        companyDuty?.setOnClickListener(onClickListener)
        resetFilter?.setOnClickListener(onClickListener)
        imgItemType?.setOnClickListener(onClickListener)
        tvType = view.findViewById(R.id.text_work_type)
        ivType = view.findViewById(R.id.image_work_type)
        tvDuty = view.findViewById(R.id.text_area_option)
        ivDuty = view.findViewById(R.id.image_area_option)

        btSubscript = view.findViewById(R.id.button_subscript)
        // Category results passed in through mMatchData replace the local list. A matchCount of 0
        // keeps the existing mSearchCount instead of showing zero.
        if (mMatchData != null) {
            mCategoryArray = mMatchData!!.jobArray
            if (mMatchData!!.matchCount != 0) mSearchCount = mMatchData!!.matchCount
        }
        val mSearchConditionTypeListStr = PreferenceHelper.searchConditionTypeList
        // The condition-type list is parsed from preferences only once, while the cached
        // allSearchConditionTypeData is still null.
        if (mSearchConditionTypeListStr.isNotEmpty() && allSearchConditionTypeData == null) {
            allSearchConditionTypeData =
                Gson().fromJson(mSearchConditionTypeListStr, AllSearchConditionTypeData::class.java)
        }
        sortingLayout?.setOnClickListener(onClickListener)
        filterLayout?.setOnClickListener(onClickListener)
        btSubscript?.setOnClickListener(onClickListener)
        // The count row is hidden by default. Only the FROM_PAGE 4 branch shows it again.
        mCountLayout.visibility = View.GONE
        setReadList()
        // FROM_PAGE selects the entry layout. Value 2 takes recommended jobs from the DataManager,
        // 4 loads a position list through the API, 7 shows a category list, and any other value
        // shows either category mode or a normal search.
        when (FROM_PAGE) {
            2 -> {
                mTitleBar.visibility = View.GONE
                val title = getString(R.string.choose_job)
                setTitle(title)

                if (this.getDataManager().getData(DataManagerKey.RECOMMEND_WORK) != null) {
                    tmpJobList = ArrayList()
                    val hrdn = this.getDataManager().getData(DataManagerKey.RECOMMEND_WORK) as HomeRecommedDataNew?
                    for (i in hrdn!!.recommendlist.indices) {
                        val item = hrdn.recommendlist[i]
                        val d = JobData()
                        d.position = item.position
                        d.positionID = item.positionID
                        d.companyName = item.companyName
                        d.companyID = item.companyID
                        d.companyLogo = item.companyLogo
                        d.district = item.district
                        d.salary = item.salary
                        tmpJobList!!.add(d)
                    }
                    this.getJobListSuccess()
                }
            }
            4 -> {
                if (isNewWork) mTitleBar.visibility = View.GONE
                titleBarIcon.visibility = View.GONE
                mCountLayout.visibility = View.VISIBLE
                commend?.visibility = View.GONE
                news?.visibility = View.GONE
                // Requests the position list for positionList. The result comes back through this
                // fragment as the callback.
                ApiManager.getInstance().getPositionList(30019, positionList, this)
            }
            7 -> {
                filterLayout?.visibility = View.GONE
                tmpJobList = mCategoryArray
                setFilterButton()
                setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies))
                searchCount?.text = mSearchCount.toString()
                if (categoryCount == 1) {
                    commend?.isSelected = true
                    news?.isSelected = false
                } else {
                    commend?.isSelected = false
                    news?.isSelected = true
                }
                // An mPageIndex of -1 means nothing has been loaded yet, so the first page is
                // fetched. Any other value reuses the existing adapter, which keeps the list and
                // scroll position across view recreation.
                if (mPageIndex == -1) {
                    mPageIndex = 1
                    getJobList(true)
                } else {
                    stickyView?.setStickyViewAdapter(adapter)
                    // The empty view is shown when there is no adapter or it has zero items.
                    setEmptyViewVisible(if ((adapter?.itemCount ?: 0) == 0) true else false)
                }
            }
            else -> {
                if (isCate) {
                    filterLayout?.visibility = View.GONE
                    tmpJobList = mCategoryArray
                    // On the first entry into category mode, the sort defaults to 3 with
                    // categoryCount 3. Later recreations keep whatever sort was chosen.
                    if (first) {
                        first = false
                        mMatchData?.fieldSort = 3
                        categoryCount = 3
                    }
                    // Category data is already in memory, so paging starts at 1 and the list is
                    // shown directly without a request.
                    mPageIndex = 1
                    setFilterButton()
                    setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies))
                    searchCount?.text = mSearchCount.toString()
                    getJobListSuccess()
                } else {
                    mTitleBar.visibility = View.GONE
                    mTitleBarNew.visibility = View.VISIBLE
                    mFilter_Area.visibility = View.VISIBLE
                    mFilter_Area.visibility = View.VISIBLE
                    setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies))

                    if (searchData != null) {
                        // A categoryCount of 0 means no sort has been chosen yet. Without a
                        // keyword the default is sort 3 with the "news" tab selected; with a
                        // keyword it is sort 1 with "commend" selected.
                        if (categoryCount == 0) {
                            if (searchData!!.keyword == null || searchData!!.keyword!!.isEmpty()
                            ) {
                                if (!isCate) searchData!!.fieldSort = 3
                                categoryCount = 3
                                commend?.isSelected = false
                                news?.isSelected = true
                            } else {
                                if (!isCate) searchData!!.fieldSort = 1
                                categoryCount = 1
                                commend?.isSelected = true
                                news?.isSelected = false
                            }
                        }
                        // The current search is saved only on the first view after a new search,
                        // not on every recreation.
                        if (isFirst) {
                            isFirst = false
                            saveNowSearchData(searchData)
                        }
                        if (searchData!!.keyword != null && searchData!!.keyword!!.isNotEmpty()) {
                            tvKeyword?.text = searchData!!.keyword
                        }

                        // Highlights the filter buttons whose conditions are set for this page type
                        if (mTypePage == 4) {
                            tvType?.text = baseActivity.getString(R.string.work_time)
                            tvDuty?.text = baseActivity.getString(R.string.work_treatment)
                            // The work-time label shows a count in parentheses and turns the
                            // highlight colour only when at least one work-time type is set.
                            if ((searchData?.advancedData?.workTimeTypeList?.size ?: 0) > 0) {
                                tvType?.text = baseActivity.getString(R.string.work_time) + "(" + searchData!!.advancedData!!.workTimeTypeList?.size.toString() + ")"
                                tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                            }
                            // Throws if advancedData is null, because it is dereferenced with !!
                            // here unlike the line above. A salaryType of "0" or empty counts as
                            // unset, and a set salary always shows "(1)".
                            if (searchData!!.advancedData!!.salaryType != null && searchData!!.advancedData!!.salaryType!!.isNotEmpty()&& searchData!!.advancedData!!.salaryType != "0") {
                                tvDuty?.text = baseActivity.getString(R.string.work_treatment) + "(1)"
                                tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                            }
                        } else if (mTypePage == 0 || mTypePage == 1 || mTypePage == 6) {
                            if (searchData!!.dutyList != null) {
                                if (!searchData!!.dutyList!!.isEmpty()) {
                                    tvDuty?.text = baseActivity.getString(R.string.company_duty) + "(" + searchData!!.dutyList!!.size + ")"
                                    tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }
                            }
                            // A type of 0 means no work type is chosen. Any other value shows
                            // "(1)" because only one type can be held.
                            if (searchData!!.type != 0) {
                                tvType?.text = baseActivity.getString(R.string.work_type) + "(1)"
                                tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                            }
                        }
                    }
                    val record = SearchRecordData()
                    record.searchData = searchData
                    // Fills the summary text from the search-history helper for the current
                    // searchData, which may be null.
                    stDataMatch?.text = SearchHistoryHelper.init(baseActivity).checkSearchDataNotMatter(PreferenceHelper.RecordDataType.SearchJob, record)

                    btSubscript?.visibility = View.VISIBLE
                    // Restores the subscribe button to the shrunk or extended state it had before
                    // the view was recreated.
                    if (!isShrink) btSubscript?.extend() else btSubscript?.shrink()
                    view.findViewById<LinearLayout>(R.id.goto_match_button)
                        .setOnClickListener { onGotoMatchClicked(this, it) }
                    if (mPageIndex == -1) {
                        mPageIndex = 1
                        getJobList(true)
                    } else {
                        stickyView?.setStickyViewAdapter(adapter)
                        setEmptyViewVisible(if ((adapter?.itemCount ?: 0) == 0) true else false)
                    }
                }
            }
        }

        commend?.setOnClickListener {onCommendClicked(this, it) }
        news?.setOnClickListener {onNewsClicked(this, it) }

        // If the adapter was showing its bottom item before the view was recreated, the layout
        // type is changed again.
        if (adapter != null && adapter!!.isShowBottom()) {
            changeType(true)
        }
        checkTutorial()
        setFragmentResultListener()
    }
}
