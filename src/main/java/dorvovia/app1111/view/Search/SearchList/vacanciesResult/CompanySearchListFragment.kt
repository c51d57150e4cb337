/*
 * Shows the paged list of companies that match a SearchData and lets the user narrow or re-sort
 * it. Every load goes through ApiManager.getCompanyDataList with searchData and mPageIndex, and
 * the answer arrives in onResult. onResult fills tmpCompanyList and passes it to
 * refreshPageSuccess while the swipe layout is refreshing, or to getCompanyListSuccess otherwise;
 * both merge it into mCompanyList through getCompanyList() and then bind or notify the adapter in
 * updatePage. The sort, industry, keyword and advanced-filter pages call back into this fragment,
 * change searchData and start a new page-1 load. A resume-match response becomes a CustomMatchData
 * in dataManager before the match-condition page opens, and collecting companies goes through
 * CompanyCollectHelper.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.CompanyListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchCompanyMoreFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import java.util.ArrayList
import org.json.JSONObject

/**
 * The fragment stores itself in onJobListHandle and searchCallback in onCreateView, so the filter
 * page, the industry sheets, the keyword page and the list adapter all report back to this
 * instance through the interfaces listed here.
 */
class CompanySearchListFragment : SearchBaseFragment(), FilterSearchListener, BottomSheetCountListener, KeyWordListener, SearchCallback, OnJobListHandle {

    private var commend: TextView? = null
    private var news: TextView? = null
    private var adapter: CompanyListRecycleAdapter? = null
    private var filterLayout: RelativeLayout? = null
    private var sortingLayout: RelativeLayout? = null
    private var keywordLayout: RelativeLayout? = null
    private var isKeyword = false
    private var workType: LinearLayout? = null
    private var companyDuty: LinearLayout? = null
    private var resetFilter: LinearLayout? = null
    private var tvItemSorting: TextView? = null
    private var tvItemFilter: TextView? = null
    private var tvSearchNullButton: TextView? = null
    private var tvLoginToPair: TextView? = null
    private var btnLoginNow: Button? = null
    private var tvPairSuccess: TextView? = null
    private var tvGoSee: TextView? = null

    private var tvKeyword: TextView? = null
    private var tvType: TextView? = null
    private var ivType: ImageView? = null
    private var tvDuty: TextView? = null
    private var tvAdvancedSearch: TextView? = null
    private var ivDuty: ImageView? = null
    private var isSubscript = false
    private var successLayout: LinearLayout? = null
    private var collectionAnimation: ImageView? = null
    private var collectCount: TextView? = null
    private var titleCount: TextView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var titleName: TextView? = null
    /**
     * Set only by the swipe-to-refresh listener. refreshPageSuccess reads it to skip saving a
     * search record for a plain swipe, and then clears it.
     */
    private var isFresh = false
    private var searchCount: TextView? = null
    private var searchResult: TextView? = null
    /**
     * One handler serves the sort, filter, reset, industry and excluded-industry views and picks
     * the action by view id. The old and new sorting ids share one branch, so either title bar
     * opens the same sheet.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.item_sorting_layout, R.id.item_sorting_layout_new -> {
                // The sort sheet opens only when condition data with company sort fields is
                // loaded. mSortMenuList is cleared before it is refilled, so repeated taps do not
                // pile up duplicate entries.
                if (allSearchConditionTypeData != null) {
                    if (allSearchConditionTypeData.arrFieldSortCompany != null) {
                        mSortMenuList.clear()
                        mSortMenuList.addAll(allSearchConditionTypeData.arrFieldSortCompany.menuTranslate())
                        showSortSelector()
                    }
                }
            }
            R.id.item_filter_layout, R.id.reset_filter -> {
                // The filter button and the reset button open the same advanced page.
                // onJobListHandle is this fragment, so the conditions chosen there come back
                // through onFilterSearch.
                val fragment = SearchCompanyMoreFragment()
                fragment.setFromReset(true)
                fragment.setFilter(true, onJobListHandle)
                gotoNextPage(fragment)
            }
            R.id.work_type -> {
                // Type 3 picks the industries to include, starting from searchData.tradeList. The
                // choice returns through searchCallback.searchPosition with the same type 3, and
                // searchData must already be set by setData.
                searchTypeAndTrade(PreferenceHelper.tradeList, searchData!!.tradeList, searchCallback, 3, SheetMaxCount.SearchCompany.COMPANY_INDUSTRY)
            }
            R.id.company_duty -> {
                // Type 10 uses the same industry options but edits excludeTradeList.
                // searchPosition tells the two apart by this number, so the two numbers must stay
                // matched.
                searchTypeAndTrade(PreferenceHelper.tradeList, searchData!!.excludeTradeList, searchCallback, 10, SheetMaxCount.SearchCompany.COMPANY_INDUSTRY)
            }
            else -> {
            }
        }
    }
    private var stickyView: StickyView? = null
    private var searchNullLayout: LinearLayout? = null
    private var searchNullText: TextView? = null
    /**
     * Holds this fragment, set in onCreateView, and is passed to SearchCompanyMoreFragment so that
     * page's result comes back here.
     */
    private var onJobListHandle: FilterSearchListener? = null
    /**
     * Holds this fragment, set in onCreateView, and is passed to searchTypeAndTrade so the
     * industry choices arrive in searchPosition.
     */
    private var searchCallback: SearchCallback? = null
    private var btSubscript: ExtendedFloatingActionButton? = null
    private var tvSubscript: TextView? = null
    /**
     * Applies the conditions returned by the advanced filter page. A null result is ignored.
     * isfilter makes updatePage build a new adapter, and the load restarts at page 1 with the
     * progress view shown.
     */
    override fun onFilterSearch(searchData: SearchData?) {
        if (searchData != null) {
            isfilter = true
            mPageIndex = 1
            // searchData belongs to this list alone, so another company list keeps its own
            // conditions. It is set here and in setData.
            this.searchData = searchData
            // The list starts empty, so the duplicate and total-count checks in
            // getCompanyListSuccess judge the new page against nothing old.
            mCompanyList = ArrayList()
            getCompanyList(true)
        }
    }

    /**
     * Holds every page loaded so far in display order and is the list the adapter shows. It is
     * null until the first success, and getCompanyList() appends to it in place.
     */
    private var mCompanyList: ArrayList<CompanyData>? = null
    /**
     * Read-history rows, reloaded by load() before each merge so the isRead flags follow what the
     * user has opened most recently.
     */
    private var mReadDataArrayList: ArrayList<ReadData> = ArrayList()
    private val mSortMenuList = ArrayList<BaseMenuType>()

    /**
     * Lets another screen force the next updatePage to replace the adapter instead of notifying
     * the current one.
     */
    fun setIsfilter(isfilter: Boolean) {
        this.isfilter = isfilter
    }

    fun getIsfilter(): Boolean {
        return isfilter
    }

    /**
     * When true, updatePage throws away the current adapter and binds a new one built on
     * mCompanyList, then clears the flag, so the effect lasts for one update only.
     */
    private var isfilter = false
    /**
     * Must be called before the view is created, because onCreateView reads searchData and starts
     * the first load. A null argument becomes an empty SearchData, and the sort is always reset to
     * field 1.
     */
    fun setData(mSearchData: SearchData?, is_keyword: Boolean) {
        searchData = mSearchData ?: SearchData()
        searchData?.fieldSort = 1
        isKeyword = is_keyword
    }

    /**
     * Starts as an empty object and is replaced in onCreateView by JSON kept in PreferenceHelper.
     * The sort branch of onClickListener reads arrFieldSortCompany from it.
     */
    override var allSearchConditionTypeData: AllSearchConditionTypeData = AllSearchConditionTypeData()

    /**
     * When true, refreshPageSuccess does not save the search to the record list. Only the
     * three-argument setData sets it.
     */
    private var isFromHotkey: Boolean = false
    /**
     * Same as the two-argument setData, but also records whether the search came from a hot
     * keyword, which stops refreshes from saving a search record.
     */
    fun setData(mSearchData: SearchData?, is_keyword: Boolean, isFromHotkey: Boolean) {
        searchData = mSearchData ?: SearchData()
        searchData?.fieldSort = 1
        isKeyword = is_keyword
        this.isFromHotkey = isFromHotkey
    }

    /**
     * The page most recently received. onResult fills it, getCompanyList() copies it into
     * mCompanyList, and both success paths set it to null afterwards so the same page is never
     * merged twice.
     */
    private var tmpCompanyList: ArrayList<CompanyData>? = null
    /**
     * PAGE_INITIAL_INDEX (-1) means nothing has been loaded yet. onCreateView uses this to choose
     * between a first load and rebinding the data it already has.
     */
    private var mPageIndex = PAGE_INITIAL_INDEX
    /**
     * Moves mPageIndex to the next page to request, assuming 20 companies per page and capping it
     * at mSearchCount / 20 + 1. With 45 results, 45 / 20 is 2: page 1 becomes 2, page 2 becomes 3,
     * and page 3 stays 3. With 0 results, page 1 stays 1.
     */
    private fun checkpageIndex(): Int {
        mPageIndex = if (mPageIndex >= mSearchCount / 20) {
            mSearchCount / 20 + 1
        } else {
            mPageIndex++
            mPageIndex
        }
        return mPageIndex
    }

    /**
     * Writes the total into the title using the translated count format.
     */
    private fun setTitleCount(count: Int) {
        titleCount?.text = getTranslatedText(R.string.home_count, count)
    }

    /**
     * Logs an event under the company search result screen name. The item name is the resolved
     * string resource, and otd carries optional extra data such as JSON.
     */
    private fun callApiCatchLog(event: CatchLogEvent, @StringRes itemName: Int, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(baseActivity, CatchLogName.JOB_SEARCH_RESULT_COMPANY, event, getString(itemName), otd)
    }

    /**
     * Runs after onCreateView, so the view exists when the screen view is logged, the tutorial
     * check runs and the collect-folder result listener is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_search_result_company_screen_view)
        checkTutorial()
        setFragmentResultListener()
    }

    /**
     * Asks for the SEARCH_CHAT tutorial data and shows it through tutorialUIUseCase in the
     * callback, so nothing is shown until the helper answers.
     */
    private fun checkTutorial() {
        tutorialHelper.getTutorialData(TutorialHelper.Type.SEARCH_CHAT, false, { tutorialPicsResIds, tutorialTextResIds ->
            tutorialUIUseCase.showTutorial(tutorialPicsResIds, tutorialTextResIds)
        })
    }

    /**
     * Holds the resume-match entries whose role starts with the translated custom label.
     * setMatchData stores the list and uses its size to number the new condition.
     */
    private var pairArray: ArrayList<ResumeData> = ArrayList()

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var contentView = inflater.inflate(dorvovia.app1111.R.layout.float_search_job_list, container , false)
        contentView.id = dorvovia.app1111.R.layout.search_job_list

        // The view returned by setCollectMenu replaces contentView, so every later findViewById
        // searches that returned view.
        contentView =  setCollectMenu(contentView, container, inflater, 2)!!
        contentView.findViewById<RelativeLayout>(R.id.icon_layout).visibility = View.GONE
        onJobListHandle = this@CompanySearchListFragment
        searchCallback = this@CompanySearchListFragment
        stickyView = contentView.findViewById(dorvovia.app1111.R.id.sticky)
        stickyView?.stickyView!!.visibility = View.GONE
        searchResult = contentView.findViewById(R.id.search_finish_count)
        val titleBar = contentView.findViewById<RelativeLayout>(R.id.list_title_bar)
        val titleBarNew = contentView.findViewById<RelativeLayout>(R.id.list_title_bar_new)
        // The filter row and the new title bar are shown, and the old title bar and count row are
        // hidden. The sort and filter listeners are therefore attached to the new-layout ids.
        contentView.findViewById<LinearLayout>(R.id.filter_layout).visibility = View.VISIBLE
        titleBarNew.visibility = View.VISIBLE
        titleBar.visibility = View.GONE
        val countLayout = contentView.findViewById<RelativeLayout>(R.id.count_layout)
        countLayout.visibility = View.GONE
        sortingLayout = contentView.findViewById(R.id.item_sorting_layout_new)
        keywordLayout = contentView.findViewById(R.id.search_keyword)
        // Opens the keyword page with the current keyword text and this fragment as its listener,
        // so a changed keyword comes back through KeyWordListener. tvKeyword is looked up below,
        // before any tap can happen.
        keywordLayout?.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_select_keyword), CatchLogEvent.CLICK)
            val fragment = JobKeyWordSearchFragment()
            fragment.setData(tvKeyword!!.text.toString(), this@CompanySearchListFragment, 53)
            fragment.setFromList(true)
            gotoNextPage(fragment, null, true)
        }
        tvKeyword = contentView.findViewById(R.id.search_keyword_text)
        workType = contentView.findViewById(R.id.work_type)
        companyDuty = contentView.findViewById(R.id.company_duty)
        resetFilter = contentView.findViewById(R.id.reset_filter)
        workType?.setOnClickListener(onClickListener)
        companyDuty?.setOnClickListener(onClickListener)
        resetFilter?.setOnClickListener(onClickListener)
        tvType = contentView.findViewById(R.id.text_work_type)
        ivType = contentView.findViewById(R.id.image_work_type)
        tvDuty = contentView.findViewById(R.id.text_area_option)
        tvAdvancedSearch = contentView.findViewById(R.id.tvAdvancedSearch)
        ivDuty = contentView.findViewById(R.id.image_area_option)
        titleCount = contentView.findViewById(R.id.title_job_count)
        successLayout = contentView.findViewById(R.id.subscript_success_layout)
        filterLayout = contentView.findViewById(R.id.item_filter_layout)
        collectionAnimation = contentView.findViewById(R.id.collection_animation)
        collectCount = contentView.findViewById(R.id.collect_count)
        titleName = contentView.findViewById(R.id.title_name)
        searchNullLayout = contentView.findViewById(R.id.search_null_layout)
        searchNullText = contentView.findViewById(R.id.search_null_text)
        commend = contentView.findViewById(R.id.commend_button)
        news = contentView.findViewById(R.id.up_to_date_button)
        commend?.visibility = View.GONE
        news?.visibility = View.GONE
        mRefreshLayout = contentView.findViewById<View>(R.id.refreshLayout) as SwipeRefreshLayout
        // A swipe marks the load as a plain refresh, so refreshPageSuccess will not save a search
        // record for it.
        mRefreshLayout!!.setOnRefreshListener {
            isFresh = true
            refreshPage()
        }
        tvItemSorting = contentView.findViewById(R.id.item_sorting)
        tvItemFilter = contentView.findViewById(R.id.item_filter)
        tvSearchNullButton = contentView.findViewById(R.id.search_null_button)
        tvLoginToPair = contentView.findViewById(R.id.tvLoginToPair)
        btnLoginNow = contentView.findViewById(R.id.login_now_button)
        tvPairSuccess = contentView.findViewById(R.id.tvPairSuccess)
        tvGoSee = contentView.findViewById(R.id.tvGoSee)
        // Sets the default labels first. The searchData block below then overwrites them with
        // counts and highlight colours, so the two steps must run in this order.
        translatedTextOnView()
        // Restores the state of the filter buttons from searchData. For example, two selected
        // industries make the label read "industry(2)" in the button colour, and an empty list
        // keeps the plain label.
        if (searchData != null) {
            if (searchData!!.keyword != null) {
                if (searchData!!.keyword.isNotEmpty()) {
                    tvKeyword?.text = searchData!!.keyword
                }
            }
            if (searchData!!.tradeList != null) {
                if (searchData!!.tradeList.isNotEmpty()) {
                    tvType?.text = getTranslatedText(R.string.search_companyIndustry) + "(" + searchData!!.tradeList.size + ")"
                    tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                }
            }
            if (searchData!!.excludeTradeList != null) {
                if (searchData!!.excludeTradeList.isNotEmpty()) {
                    tvDuty?.text = getTranslatedText(R.string.search_excludeIndustry) + "(" + searchData!!.excludeTradeList.size + ")"
                    tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                }
            }
        }
        btSubscript = contentView.findViewById(R.id.button_subscript)
        tvSubscript = contentView.findViewById(R.id.tvSubscript)
        contentView.findViewById<LinearLayout>(R.id.goto_match_button).setOnClickListener {
            gotoNextPage(ResumePairFragmentNew())
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_list_read_look), CatchLogEvent.CLICK)
        }
        // The condition types kept in preferences are JSON text and are parsed into
        // AllSearchConditionTypeData with Gson.
        if (PreferenceHelper.searchConditionTypeList.isNotEmpty()) {
            val allConditionTypeList = PreferenceHelper.searchConditionTypeList
            if (allSearchConditionTypeData == null) {
                allSearchConditionTypeData = Gson().fromJson(allConditionTypeList, AllSearchConditionTypeData::class.java)
            }
        }
        sortingLayout?.setOnClickListener(onClickListener)
        filterLayout?.setOnClickListener(onClickListener)
        // On first creation the page moves from -1 to 1 and loads with the progress view. When the
        // view is built again after a load, the kept adapter is reattached and each company's
        // collected flag is read again, since it can change while this view is gone.
        if (mPageIndex == PAGE_INITIAL_INDEX) {
            mPageIndex = 1
            getCompanyList(true)
        } else {
            setTitleCount(mSearchCount)
            mCompanyList?.forEach { data ->
                data.isCollected = CompanyCollectHelper.INSTANCE.isCompanyCollected(data.companyId)
            }
            stickyView?.getmRecyclerView()?.adapter = adapter
            // The empty layout is shown when there is no adapter or it has no rows.
            searchNullLayout?.visibility = if ((adapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
        }
        return contentView
    }

    /**
     * Puts the translated labels on all text views. It runs before the searchData checks in
     * onCreateView, which may replace the industry labels with counted versions.
     */
    private fun translatedTextOnView() {
        tvSubscript?.text = getTranslatedText(R.string.search_subscribe)
        btSubscript?.text = getTranslatedText(R.string.searchResult_addToMatching)
        tvKeyword?.hint = getTranslatedText(R.string.home_keywordHint)
        tvType?.text = getTranslatedText(R.string.search_companyIndustry)
        tvDuty?.text = getTranslatedText(R.string.search_excludeIndustry)
        tvAdvancedSearch?.text = getTranslatedText(R.string.searchResult_advancedSearch)
        commend?.text = getTranslatedText(R.string.searchResult_relevance)
        news?.text = getTranslatedText(R.string.searchResult_latest)
        tvItemSorting?.text = getTranslatedText(R.string.searchResult_sort)
        tvItemFilter?.text = getTranslatedText(R.string.searchResult_resetConditions)
        searchResult?.text = getTranslatedText(R.string.searchResult_searchResults)
        tvSearchNullButton?.text = getTranslatedText(R.string.search_editMatchCondition)
        tvLoginToPair?.text = getTranslatedText(R.string.search_welcomeLogInForMorePreciseMatching)
        btnLoginNow?.text = getTranslatedText(R.string.search_logInNow)
        tvPairSuccess?.text = getTranslatedText(R.string.searchResult_subscribeJobAlertsSuccess)
        tvGoSee?.text = getTranslatedText(R.string.searchResult_viewNow)
    }

    /**
     * Rebinds the whole list on each resume, so flags changed on other pages show up. An example
     * is isRead, which onClickJobItem sets before opening the detail page.
     */
    override fun onResume() {
        mFireBaseEvent = baseActivity.getString(R.string.event_company_search_result)
        super.onResume()
        titleName!!.text = getTranslatedText(R.string.searchResult_companyList)
        showCollectCount(collectCount)
        if (stickyView!!.getmRecyclerView().adapter != null) {
            stickyView!!.getmRecyclerView().adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Requests page mPageIndex for searchData, and the answer comes back in onResult with the
     * SEARCH_COMPANY tag. Nothing is requested when searchData is null. Load-more and error retry
     * pass false so no full-screen progress is shown.
     */
    private fun getCompanyList(isShowProgress: Boolean) {
        if (isShowProgress) {
            showProgressView()
        }
        if (searchData != null) {
            ApiManager.getInstance().getCompanyDataList(ApiAction.API_JOB_ACTION_SEARCH_COMPANY, searchData, mPageIndex, getUserData(), this)
        }
    }

    /**
     * Appends tmpCompanyList to mCompanyList and sets isRead from the "DBCompany" read records and
     * isCollected from CompanyCollectHelper. It returns the same list object. For example, read
     * ids {A} and a page [A, B] give A isRead true and B false. Both lists must be non-null when
     * it is called.
     */
    fun getCompanyList(): ArrayList<CompanyData>? {
        val companyIds = hashSetOf<String>()
        load()
        // Read records with an empty id are skipped. The ids go into a HashSet, so each company's
        // read check is one lookup.
        for (ob in mReadDataArrayList) {
            if (!TextUtils.isEmpty(ob.readId)) {
                companyIds.add(ob.readId)
            }
        }
        for (i in tmpCompanyList!!.indices) {
            val data = tmpCompanyList!![i]
            data.isRead = companyIds.contains(data.companyId)
            data.isCollected = CompanyCollectHelper.INSTANCE.isCompanyCollected(data.companyId)
            mCompanyList!!.add(data)
        }
        return mCompanyList
    }

    /**
     * The total number of matches reported by the server. checkpageIndex and the end-of-list flag
     * depend on it.
     */
    private var mSearchCount = 0
    /**
     * Handles both the company search response and the resume-match response, told apart by the
     * request tag. tmpCompanyList is reset first for every response.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        tmpCompanyList = ArrayList()
        when (data?.tag) {
            // Keeps only the resumes whose role begins with the translated custom label, then
            // builds the match data and opens the condition page for subscribing. Each resumeRole
            // must be at least two characters long for substring(0, 2).
            ApiAction.API_JOB_ACTION_RESUME_MATCH -> {
                val rtnData: Array<ResumeData> = data.rtnData as Array<ResumeData>
                val resultList: MutableList<ResumeData> = ArrayList()
                resultList.addAll(
                    listOf(*rtnData)
                )
                pairArray = ArrayList() // Using for add to every custom condition into to pairArray to get index of custom list.
                for (item in resultList) {
                    val resumeRole = item.resumeRole
                    val newStr = resumeRole.substring(0, 2)
                    if (newStr.contains(getTranslatedText(R.string.search_custom))) {
                        pairArray.add(item)
                    }
                }


                // setMatchData writes its entries to dataManager before the match condition page
                // is pushed.
                setMatchData()
                val fragment = MatchConditionSetFragment()
                fragment.setSubscript(true)
                gotoNextPage(fragment)
            }
            ApiAction.API_JOB_ACTION_SEARCH_COMPANY -> {
                dismissProgressView()
                when (data.rtnCode) {
                    // Converting the list needs a Context, so ConvertUtils runs only while the
                    // fragment is attached.
                    200 -> {
                        tmpCompanyList = ArrayList()
                        if (data.rtnData != null) {
                            val companyList = data.rtnData as CompanyListData
                            if (companyList.list != null && companyList.list.size > 0) {
                                var list: List<CompanyData>? = null
                                val context = this.context
                                if (context != null) {
                                    list = ConvertUtils.getInstance(context).convertCompanyDataList(companyList)
                                }
                                tmpCompanyList!!.addAll(list!!)
                            }
                            // The count from the list wrapper is used first. It is then replaced
                            // by the totalCount of the first company whenever the page is not
                            // empty.
                            mSearchCount = companyList.count
                        } else {
                            tmpCompanyList = ArrayList()
                        }
                        tmpCompanyList?.let { list ->
                            if (list.isNotEmpty()) {
                                // The total count is taken from the first item only
                                for (item in list) {
                                    mSearchCount = item.totalCount
                                    break
                                }
                            }
                        }

                        // refreshPage sets the refreshing flag before it sends the request, so a
                        // response that arrives while the flag is set belongs to a page-1 reload.
                        // Any other response is a first load or a load-more page.
                        if (mRefreshLayout!!.isRefreshing) {
                            refreshPageSuccess()
                        } else {
                            getCompanyListSuccess()
                        }
                    }
                    -2 -> {
                        // For code -2 only the refresh indicator is stopped, and no message is
                        // shown.
                        mRefreshLayout!!.isRefreshing = false
                    }
                    else -> {
                        mRefreshLayout!!.isRefreshing = false
                        // A failure on page 1 shows a dialog, and its single button leaves this
                        // page. The server's message is cut to 100 characters. A failure on a
                        // later page only puts the adapter into its error state, so the rows
                        // already shown stay visible.
                        if (mPageIndex == 1) {
                            if (data.rtnDataString != null && data.rtnDataString.isNotEmpty()) {
                                val errorDialog = dorvovia.app1111.UtilsView.dialog.PromptMessageDialog.newInstanceWithDefaultStyle(baseActivity, getTranslatedText(R.string.home_reminderMessage), data.rtnDataString.take(100), "", getTranslatedText(R.string.g_sure), true, false)
                                errorDialog.setCallback(object : PromptMessageDialog.PromptMessageCallback {
                                    override fun onSingleButton() {
                                        gotoBack()
                                    }
                                })
                                errorDialog.show(childFragmentManager)
                            } else {
                                showResultFailDialog(data.rtnCode)
                            }
                        } else {
                            // After the first success checkpageIndex has moved the index past 1.
                            // For example, with 45 results the next request is page 2, so a failed
                            // load-more takes this branch.
                            val adapter = stickyView!!.getmRecyclerView().adapter as CompanyListRecycleAdapter? ?: return
                            adapter.setNextError(true)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            else ->{

            }
        }
    }

    /**
     * Copies the current search conditions into a new CustomMatchData and stores it in dataManager
     * with its edit, resume and empty flags set to false. A condition is copied only when it is
     * set, and most are stored as codes together with display text in the N setters.
     */
    private fun setMatchData() {
        val createMatchData = CustomMatchData()
        dataManager.setData(DataManagerKey.MATCH_ALL_DATA, pairArray)
        // The new condition is numbered one past the existing custom ones, with 6 as the highest
        // number. Two existing entries give item 3, and seven give item 6.
        if (pairArray.size < 6) {
            createMatchData.setMatchName(getTranslatedText(R.string.search_matchConditionItem, pairArray.size + 1))
        } else {
            createMatchData.setMatchName(getTranslatedText(R.string.search_matchConditionItem, 6))

        }

        var matchConditionTypeData = AllMatchConditionTypeData()
        val allMatchJson = JsonParserUtils.get(baseActivity, R.raw.matchconditiontype)
        val builder = Gson()
        val type = object : TypeToken<AllMatchConditionTypeData>() {}.type
        if (builder.fromJson<AllMatchConditionTypeData>(allMatchJson, type) != null) {
            matchConditionTypeData = builder.fromJson(allMatchJson, type)
        }
        val data = searchData
        if (data != null ) {
            if (searchData!!.type != 0 && searchData!!.type != 23 && searchData!!.type != 19) {
                createMatchData.setRole(searchData!!.type.toString())
            }

            if (searchData!!.keyword != null && searchData!!.keyword.isNotEmpty()) {
                createMatchData.setKeyword(searchData!!.keyword)
            }
            if (searchData!!.jobtype !=0) {
                createMatchData.setJobtype(searchData!!.jobtype.toString())
            }
            if (searchData!!.dutyList != null) {
                createMatchData.setDuty(getCodeList(searchData!!.dutyList))
                createMatchData.setDutyN(getApiText(searchData!!.dutyList))

            }
            if (searchData!!.tradeList != null) {
                createMatchData.setTrade(getCodeList(searchData!!.tradeList))
                createMatchData.setTradeN(getApiText(searchData!!.tradeList))
            }
            if (searchData!!.areaList != null) {
                createMatchData.setCity(getCodeList(searchData!!.areaList))
                createMatchData.setCityN(getApiText(searchData!!.areaList))
            }
            // The no values of the selected work-time entries are added into one number. For
            // example, entries with 1 and 4 give "5".
            val workTimeTypeList = searchData?.advancedData?.workTimeTypeList ?: ArrayList()
            if (workTimeTypeList.isNotEmpty()) {
                var no = 0
                for (item in workTimeTypeList) {
                    no += item.no
                }
                createMatchData.setWorktime(no.toString())
                createMatchData.setWorktimeN(getDesText(searchData!!.advancedData.workTimeTypeList))
            }
            // Works like the work-time sum, but the total is passed to setVacation as an Int, not
            // as text.
            val vacationTypeList = searchData?.advancedData?.vacationTypeList ?: ArrayList()
            if (vacationTypeList.isNotEmpty()) {
                var no = 0
                for (item in vacationTypeList) {
                    no += item.no
                }
                createMatchData.setVacation(no)
                createMatchData.setVacationN(getDesText(searchData!!.advancedData.vacationTypeList))
            }
            if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.isNotEmpty()) {
                createMatchData.setSalaryType(searchData!!.advancedData.salaryType)
                createMatchData.setSalaryTypeN(searchData!!.advancedData.salaryData.des)
            }
            // A salary range is copied only when both ends are non-empty, and salary_filter is
            // then set to "0". A range with only one end is dropped.
            if (searchData!!.advancedData.salaryRangeStart != null && searchData!!.advancedData.salaryRangeStart.isNotEmpty()) {
                if (searchData!!.advancedData.salaryRangeEnd != null && searchData!!.advancedData.salaryRangeEnd.isNotEmpty()) {
                    createMatchData.setSalary0(searchData!!.advancedData.salaryRangeStart)
                    createMatchData.setSalary1(searchData!!.advancedData.salaryRangeEnd)
                    createMatchData.setSalary_filter("0")
                }
            }
            if (searchData!!.advancedData.experienceCode != null && searchData!!.advancedData.experienceCode.isNotEmpty()) {
                createMatchData.setExperience(searchData!!.advancedData.experienceCode)
                createMatchData.setExperienceN(searchData!!.advancedData.experienceName)
            }
            if (searchData!!.advancedData.educationCode != null && searchData!!.advancedData.educationCode.isNotEmpty()) {
                createMatchData.setEducation(searchData!!.advancedData.educationCode)
                createMatchData.setEducationN(searchData!!.advancedData.educationName)
            }
            if (searchData!!.majorList != null && searchData!!.majorList.size != 0) {
                createMatchData.setMajors(getCodeList(searchData!!.majorList))
                createMatchData.setMajorsN(getWorkText(searchData!!.majorList))
            }
            if (searchData!!.compSkillList != null && searchData!!.compSkillList.size != 0) {
                createMatchData.setCompskill(getCodeList(searchData!!.compSkillList))
                createMatchData.setCompskillN(getWorkText(searchData!!.compSkillList))
            }
            if (searchData!!.certifyList != null && searchData!!.certifyList.size != 0) {
                createMatchData.setCertification(getCodeList(searchData!!.certifyList))
                createMatchData.setCertificationN(getWorkText(searchData!!.certifyList))
            }
            if (searchData!!.advancedData.langCode != null && searchData!!.advancedData.langCode.isNotEmpty()) {
                createMatchData.setLang(searchData!!.advancedData.langCode)
                createMatchData.setLangN(getDesText(searchData!!.advancedData.langList))
            }
            val attributeList = searchData!!.advancedData.attributeList ?: ArrayList()
            if (attributeList.size != 0) {
                createMatchData.setAttribute(searchData!!.advancedData.attributeCode)
                createMatchData.setAttributeN(getDesText(attributeList))
            }
            if (searchData!!.advancedData.workFromHomeCode != null && searchData!!.advancedData.workFromHomeCode.isNotEmpty()) {
                createMatchData.setWorkFromHome(searchData!!.advancedData.workFromHomeCode)
            }
            // The staff-type no values are added up the same way and stored as the management
            // value.
            if (searchData!!.advanceCompanyData?.staffTypeList != null && searchData!!.advanceCompanyData?.staffTypeList?.size != 0) {
                var no = 0
                for (item in searchData!!.advanceCompanyData?.staffTypeList!!) {
                    no += item.no
                }
                createMatchData.setManagement(no)
                createMatchData.setManagementN(getDesText(searchData!!.advanceCompanyData?.staffTypeList))
            }
            if (searchData!!.advancedData.featureCodeListString != null && searchData!!.advancedData.featureCodeListString.isNotEmpty()) {
                createMatchData.setEfeature(searchData!!.advancedData.featureCodeListString)
                createMatchData.setEfeatureN(getDesText(searchData!!.advancedData.featureList))
            }
            if (searchData!!.advancedData.arrSpecial != null && searchData!!.advancedData.arrSpecial.size != 0) {
                createMatchData.setSpecial(searchData!!.advancedData.specialCodeListString)
                createMatchData.setSpecialN(getDesText(searchData!!.advancedData.arrSpecial))
            }
            // avoidcorp is always set, and gets an empty string when no companies are excluded.
            if (searchData!!.excludeCompanyString != null && searchData!!.excludeCompanyString.isNotEmpty()) {
                createMatchData.setAvoidcorp(searchData!!.excludeCompanyString)
            }else{
                createMatchData.setAvoidcorp("")
            }
            if (searchData!!.advancedData.arrCar != null && searchData!!.advancedData.arrCar.size != 0) {
                // carListString is parsed with Integer.valueOf and turned back into a string, so
                // it must hold a single decimal integer whenever arrCar is not empty.
                createMatchData.setCar(Integer.valueOf(searchData!!.advancedData.carListString).toString())
                createMatchData.setCarN(getDesText(searchData!!.advancedData.arrCar))
            }
            if ((searchData!!.advancedData.characterList?: ArrayList()).size != 0) {
                createMatchData.setCharacter(searchData!!.advancedData.characterCode)
                createMatchData.setCharacterN(getDesText(searchData!!.advancedData.characterList))
            }
        }
        // These four entries are written after the name and condition fields are filled.
        dataManager.setData(DataManagerKey.MATCH_DATA, createMatchData)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
    }

    @SuppressLint("SetTextI18n")
    private fun getCompanyListSuccess() {
        setTitleCount(mSearchCount)
        // Called on every success, so the next load-more request asks for the following page.
        checkpageIndex()
        if (mCompanyList == null) {
            mCompanyList = ArrayList()
        }
        // Append the loaded page only if it is not already in the list
        var handpickCount = 0
        // The append is also skipped once mCompanyList already holds mSearchCount items.
        // handpickCount then stays 0 and updatePage inserts no rows.
        if (tmpCompanyList!!.isNotEmpty() && !(mCompanyList!!.size > 0 && mCompanyList!!.size >= mSearchCount || mCompanyList!!.contains(tmpCompanyList!![0]))) {
            mCompanyList = getCompanyList()
            handpickCount = tmpCompanyList!!.size
        }
        // True while more results remain, or when the server reports a total of 0. For example, 40
        // loaded of 45 gives true, and 45 of 45 gives false. The value is passed to the adapter's
        // setNextFlag.
        val mEndFlag = if (mSearchCount != 0) mCompanyList!!.size < mSearchCount else true
        updatePage(mEndFlag, handpickCount,false)
        tmpCompanyList = null
        // With no companies the list is hidden. The empty view asks the user to reset the
        // conditions when there is no keyword, and to try other keywords when there is one.
        if (mCompanyList!!.size == 0) {
            mRefreshLayout!!.visibility = View.GONE
            searchNullLayout!!.visibility = View.VISIBLE

            if (searchData!!.keyword.isEmpty()){
                searchNullText!!.text = getTranslatedText(R.string.home_resetConditionsTryAgain)
            }else{
                searchNullText!!.text = getTranslatedText(R.string.searchResult_tryDifferentKeywordsForBetterResults)
            }

        } else {

            mRefreshLayout!!.visibility = View.VISIBLE
            searchNullLayout!!.visibility = View.GONE
        }
    }

    /**
     * Reloads page 1 without the full-screen progress view. Setting the refreshing flag first
     * makes onResult send the answer to refreshPageSuccess, not to getCompanyListSuccess.
     */
    private fun refreshPage() {
        mRefreshLayout!!.isRefreshing = true
        mPageIndex = 1
        ApiManager.getInstance().getCompanyDataList(ApiAction.API_JOB_ACTION_SEARCH_COMPANY, searchData, mPageIndex, getUserData(), this)
    }

    /**
     * Replaces the list with the page-1 result. It saves the search to the record list unless this
     * was a swipe refresh or a hot-keyword search, so sort, keyword and industry changes are
     * recorded.
     */
    private fun refreshPageSuccess() {
        if (!isFresh && !isFromHotkey) {
            SearchHelper.saveSearchRecord(PreferenceHelper.RecordDataType.SearchCompany, searchData)
        }
        isFresh = false
        mRefreshLayout!!.isRefreshing = false
        setTitleCount(mSearchCount)
        if (mCompanyList == null) {
            mCompanyList = ArrayList()
        }
        // The next load-more asks for page 2 directly, without checkpageIndex. With 15 results,
        // mEndFlag below is false because 15 of 15 are loaded.
        mPageIndex = 2
        mCompanyList!!.clear()
        mCompanyList = getCompanyList()
        var mEndFlag = false
        mEndFlag = if (mSearchCount != 0) mCompanyList!!.size < mSearchCount else true
        // preNo is the size of the new page.
        updatePage(mEndFlag, if (tmpCompanyList!!.size > 0) tmpCompanyList!!.size else 0, true)
        tmpCompanyList = null
        // The list jumps back to the top because its contents were replaced from the first row.
        stickyView!!.getmRecyclerView().smoothScrollToPosition(0)
        if (mCompanyList!!.size == 0) {
            mRefreshLayout!!.visibility = View.GONE
            searchNullLayout!!.visibility = View.VISIBLE

            if (searchData!!.keyword.isEmpty()){
                searchNullText!!.text = getTranslatedText(R.string.home_resetConditionsTryAgain)
            }else{
                searchNullText!!.text = getTranslatedText(R.string.searchResult_tryDifferentKeywordsForBetterResults)
            }
        } else {
            mRefreshLayout!!.visibility = View.VISIBLE
            searchNullLayout!!.visibility = View.GONE
        }
    }

    /**
     * Binds a new adapter on the first update or after a filter change. Otherwise it reuses the
     * bound adapter, giving it a full change for a refresh or an insert of the appended rows for a
     * load-more. flag is passed to setNextFlag in both cases.
     */
    private fun updatePage(flag: Boolean, preNo: Int,isRefresh : Boolean) {
        if (stickyView!!.getmRecyclerView().adapter == null || isfilter == true) {
            isfilter = false
            // The adapter shares the mCompanyList object, so later appends to that list reach it
            // through the notify calls below.
            adapter = CompanyListRecycleAdapter(baseActivity, mCompanyList, false, this) { data ->
                handleHandpickedButtonClick(data!!)
            }
            adapter?.setNextFlag(flag)
            stickyView!!.getmRecyclerView().adapter = adapter
        } else {
            adapter = stickyView!!.getmRecyclerView().adapter as CompanyListRecycleAdapter?
            adapter?.setNextFlag(flag)
            if(isRefresh){
                adapter?.notifyDataSetChanged()
                // The scroll is posted to the RecyclerView's message queue, so it runs after this
                // method has returned.
                stickyView!!.getmRecyclerView().post {
                    stickyView!!.getmRecyclerView().scrollTo(0, 0)
                }
            }else{
                // Only the rows of the page just appended are reported as inserted, starting at
                // size - preNo. For example, 40 items with a page of 20 gives rows 20 to 39.
                // preNo is 0 when nothing was appended, and then no rows are inserted.
                val notifyPosition = mCompanyList!!.size - preNo
                adapter?.notifyItemRangeInserted(notifyPosition, preNo)
            }
        }
    }

    /**
     * Requests mPageIndex, which checkpageIndex has already moved to the next page, with no
     * full-screen progress.
     */
    override fun onLoadMoreLHandle() {
        getCompanyList(false)
    }

    /**
     * Retries the same page index after a failed load-more, because checkpageIndex runs only after
     * a success.
     */
    override fun onErrorClickHandle() {
        getCompanyList(false)
    }

    @SuppressLint("SetTextI18n")
    override fun searchPosition(type: Int, arrayList: ArrayList<BaseOptionType>) {
        if (searchData != null) {
            if (type == 3) {
                searchData!!.tradeList = arrayList
                // A non-empty choice shows its count in the button colour, and an empty one puts
                // back the plain black label.
                if (arrayList.size > 0) {
                    tvType!!.text = getTranslatedText(R.string.search_companyIndustry) + "(" + searchData!!.tradeList.size + ")"
                    tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))

                } else {
                    tvType!!.text = getTranslatedText(R.string.search_companyIndustry)
                    tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                    ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                }
                for (i in searchData!!.tradeList.indices) {
                    FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_change_industry_category), searchData!!.tradeList[i].name), CatchLogEvent.CLICK)
                }
                refreshPage()
            } else if (type == 10) {
                searchData!!.excludeTradeList = arrayList
                if (arrayList.size > 0) {
                    tvDuty!!.text = getTranslatedText(R.string.search_excludeIndustry) + "(" + searchData!!.excludeTradeList.size + ")"
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    // The count text and the colour show that exclusions are selected.
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                } else {
                    tvDuty!!.text = getTranslatedText(R.string.search_excludeIndustry)
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                }
                for (i in searchData!!.excludeTradeList.indices) {
                    FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_change_exclude_trade), searchData!!.excludeTradeList[i].name), CatchLogEvent.CLICK)
                }
                refreshPage()
            }
        }
    }

    /**
     * Reloads only when the new keyword differs from the current one, and a null current keyword
     * is ignored. The progress view is shown here because refreshPage does not show it.
     */
    override fun KeyWordListener(key: String) {
        if (searchData != null && searchData!!.keyword != null)
            if (searchData!!.keyword != key) {
                showProgressView()
                searchData!!.keyword = key
                tvKeyword!!.text = key
                refreshPage()
            }
    }

    /**
     * Called by the check-box adapter in customBottomSheet. In single mode any selection presses
     * the confirm button at once, which applies it. In multi mode the button is enabled only while
     * at least one item is checked.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (isSingle) {
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.callOnClick()
            }
        } else {
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.isSelected = true
                customBottomSheet!!.checkButton.isClickable = true
            } else {
                customBottomSheet!!.checkButton.isSelected = false
                customBottomSheet!!.checkButton.isClickable = false
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val des: MutableList<BaseMenuType?> = java.util.ArrayList()
        for (i in mSortMenuList.indices) {
            if (mSortMenuList[i].no == searchData!!.fieldSort) des.add(mSortMenuList[i])
        }
        val sortAdapter = BottomSheetCheckBoxAdapter(baseActivity, mSortMenuList, ArrayList(des.filterNotNull()), true, this)
        customBottomSheet!!.recyclerView.adapter = sortAdapter
        customBottomSheet!!.setBottomSheetTitle(getTranslatedText(R.string.searchResult_sort))
        customBottomSheet!!.rightTextView.visibility = View.INVISIBLE
        customBottomSheet!!.checkButton.visibility = View.GONE
        customBottomSheet!!.checkButton.setOnClickListener {
            // des[0] is the checked entry. Its no becomes the new fieldSort, and the sheet closes
            // before page 1 is reloaded.
            val sort = (sortAdapter.des[0] as BaseMenuType).no

            searchData!!.fieldSort = sort
            customBottomSheet!!.dismiss()
            refreshPage()
        }
        customBottomSheet!!.show()
    }

    /**
     * Loads the read records of type "DBCompany", the same type onClickJobItem saves, so the two
     * must use the same string.
     */
    fun load() {
        mReadDataArrayList = localSQLiteManager.loadReadData("DBCompany")
    }

    /**
     * Opens the company detail page, with fast repeated taps ignored by canClickAgain. The first
     * open marks the company read in memory and saves one read record, so later merges and rebinds
     * show it as read. Any exception, such as data that is not a CompanyData, is caught and the
     * tap does nothing more.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        try {
            val jobData = data as CompanyData
            if (!jobData.isRead) {
                jobData.isRead = true
                val readData = ReadData()
                readData.type = "DBCompany"
                readData.readId = jobData.companyId
                readData.positionCompany = jobData.companyName
                localSQLiteManager.saveReadData(readData)
            }
            val fragment = CompanyDetailFragment.newInstance(jobData.companyId)
            gotoNextPage(fragment)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Opens the list of the company's other jobs by company id, with the same tap throttle and
     * exception catch as onClickJobItem.
     */
    override fun onClickJobMore(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        try {
            val jobData = data as CompanyData
            val fragment = OtherJobFragment.newInstance(jobData.companyId)
            gotoNextPage(fragment)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Asks the user to log in when logged out. Otherwise it removes or adds the company to the
     * collection, and the row's isCollected flag is flipped only after the helper reports success.
     * Adding also plays the animation and refreshes the collect count, and a failed add shows the
     * error message.
     */
    override fun onClickCollect(position: Int, data: Any) {
        val dataCompanyData = data as CompanyData
        if (isLogin) {
            if (dataCompanyData.isCollected) {
                CompanyCollectHelper.INSTANCE.delCollectCompany(baseActivity, dataCompanyData.companyId) { isSuccess ->
                    if (isSuccess) {
                        dataCompanyData.isCollected = !dataCompanyData.isCollected
                        adapter?.notifyItemChanged(position)
                        CompanyCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    }
                }
            } else {
                CompanyCollectHelper.INSTANCE.collectCompany(baseActivity, dataCompanyData.companyId) { isSuccess, msg ->
                    if (isSuccess) {
                        Utils.getUtils(baseActivity).setCollectAnimation(collectionAnimation)
                        showCollectCount(collectCount)
                        dataCompanyData.isCollected = !dataCompanyData.isCollected
                        adapter?.notifyItemChanged(position)
                        showFavoriteSnackbar(msg)
                    } else {
                        showBaseSnackBar(msg, SnackBarType.ERROR)
                    }
                }
            }
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Logs the click with a JSON object holding the web URL and the company id, then opens that
     * URL in a web view page.
     */
    private fun handleHandpickedButtonClick(data: CompanyData) {
        val param = JSONObject()
        param.put("weburl", data.handpickedUrl)
        param.put("companyId", data.companyId)
        callApiCatchLog(CatchLogEvent.CLICK, R.string.event_handpicked, param.toString())

        gotoNextPage(WebViewFragment.newInstance(data.handpickedUrl, "", true), null, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Registers three handlers with CompanyCollectHelper. The first moves an item to a folder, the
     * second shows the folder-name input, and the third creates a folder with the given name. For
     * the move and create handlers, the isShow callback shows or hides the progress view, and the
     * message callback is shown in the favourite snackbar.
     */
    private fun setFragmentResultListener() {
        CompanyCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            { item ->
                CompanyCollectHelper.INSTANCE.moveCollectFolder(
                    this,
                    item,
                    { isShow ->
                        if (isShow) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    { msg ->
                        showFavoriteSnackbar(msg)
                    }
                )
            },
            {
                CompanyCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            },
            { folderName ->
                CompanyCollectHelper.INSTANCE.createCompanyCollectFolder(
                    this,
                    folderName,
                    { isShow ->
                        if (isShow) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    { msg ->
                        showFavoriteSnackbar(msg)
                    }
                )
            }
        )
    }

    /**
     * Shows the favourite snackbar with an action that first fetches the company collect folders,
     * with progress shown while it runs, and then opens the folder chooser sheet with the list it
     * got.
     */
    private fun showFavoriteSnackbar(message: String) {
        CompanyCollectHelper.INSTANCE.showFavoriteSnackbar(
            view,
            message,
            {
                CompanyCollectHelper.INSTANCE.callApiGetCompanyCollectFolder(
                    this,
                    { isShow ->
                        if (isShow) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    { listFolder ->
                        CompanyCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, listFolder)
                    }
                )
            }
        )
    }

    companion object {
        /**
         * A page index that is never requested. mPageIndex holds it only until onCreateView starts
         * the first load.
         */
        private const val PAGE_INITIAL_INDEX = -1
    }
}
