package dorvovia.app1111.view.Search.SearchList

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

/**
 * Most screen state lives in the companion object, so it is shared by every instance and outlives
 * any one fragment. The isFrom... entry methods must run before the fragment is shown so that
 * state is set for it.
 */
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {

    companion object {
        private var searchData: SearchData? = null
        private var FROM_PAGE = 0
        private const val IS_NORMAL = 0
        private const val IS_FROM_CHOOSE_JOB = 2
        private const val IS_FROM_Cate = 3
        /**
         * This has the same value as IS_NORMAL, so a FROM_PAGE of IS_FROM_HITS also passes the
         * FROM_PAGE == IS_NORMAL check in onClickJobItem.
         */
        private const val IS_FROM_HITS = 0
        private const val IS_FROM_PUSH = 4
        private const val IS_FROM_QuickSearch = 5
        private const val IS_FROM_TEST = 6
        private const val IS_FROM_Voice = 7
        private var isCate = false
        private var isFromPush = false
        private var positionList: String? = null
        private var mMatchData: MatchCategoryData? = null

        /**
         * Resets match-category mode. Every entry point except isFromMatch calls this, so stale
         * match data from an earlier entry is not carried over.
         */
        private  fun  clearCate() {
            this.mMatchData = null
            this.isCate = false
        }
    }
    var mJobList: ArrayList<JobData>? = null
    var tmpJobList: ArrayList<JobData>? = null

    var jobDetailPageFragmentK: JobDetailPageFragment? = null
    var categoryCount = 0
    val API_JOB_ACTION_SEARCH_JOB_PAGE = 20002
    private var isFilter = false
    var searchParam: SearchParam? = null    //搜尋條件
    private var tvKeyword: TextView? = null
    private var isNewWork = false
    private var mPageIndex = 0
    var mSearchCount = 0
    private var allSearchConditionTypeData: AllSearchConditionTypeData = AllSearchConditionTypeData()

    var mTypePage = 0
    var isReload = false
    private var isExcludeIndustry = false
    private var isExcludeCompany = false
    private var stDataMatch: TextView? = null

    private var mCompanyName: String? = null
    private var mIndustryName: String? = null

    /**
     * In single-select mode, the first checked item confirms the sheet at once. In multi-select
     * mode, the confirm button is enabled only while at least one item is checked.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (customBottomSheet != null) {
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
    }

    override fun JobInterviewed(jobDetailData: JobDetailData) {
        this.checkUnderageState(jobDetailData = jobDetailData)
    }

    /**
     * This getter has side effects. Reading the property clears category state and switches the
     * screen into choose-job mode.
     */
    val isFromChooseJob: Unit
        get() {
            clearCate()
            FROM_PAGE = IS_FROM_CHOOSE_JOB
        }

    fun isFromPush(getpositionlist: String?) {
        FROM_PAGE = IS_FROM_PUSH
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    fun isFromSubscript(getpositionlist: String?, totalCount: Int?) {
        FROM_PAGE = IS_FROM_PUSH
        isNewWork = true
        // A null totalCount throws here, before the push state below is set.
        mSearchCount = totalCount!!
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    fun isFromQuickly(mSearchData: SearchData?, typePage: Int) {
        this.setData(mSearchData, typePage)

        FROM_PAGE = IS_FROM_QuickSearch
    }

    fun isFromTest(mSearchData: SearchData?) {
        FROM_PAGE = IS_FROM_TEST
        mTypePage = IS_FROM_TEST

        searchData = mSearchData
        clearCate()
    }

    fun isFromMatch(matchData: MatchCategoryData?) {
        FROM_PAGE = IS_FROM_Cate
        mMatchData = matchData
        isCate = true
        isFromPush = false
    }

    fun isFromVoiceSearch(param: String?, typePage: Int, isKeyword: Boolean) {
        searchData = SearchData()
        searchParam = SearchParam()
        // A null or empty phrase leaves combineWord unset, so only the sort and type page apply.
        if (param != null && param.isNotEmpty()) {
            searchParam!!.combineWord = param
        }
        // fieldSort is set on both searchParam and searchData, so either request path in
        // LoadMorePage sorts the same way.
        if (isKeyword) {
            searchParam!!.fieldSort = 1
            searchData!!.fieldSort = 1
            categoryCount = 1
        }

        FROM_PAGE = IS_FROM_Voice
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage

        clearCate()
        isFromPush = false
    }

    /**關鍵字*/
    override fun KeyWordListener(key: String) {
        showProgressView()
        if (searchData != null) {

            searchData!!.keyword = key
            // A non-empty keyword drops searchParam, so later page loads go through searchData and
            // carry the keyword. An empty keyword keeps any existing searchParam.
            if (key.isNotEmpty()) {
                searchParam = null
            }
            tvKeyword!!.text = key
            refreshPage()
        }
    }

    /**
     * searchParam takes priority over searchData. The two request codes (20003 and 20002) keep the
     * responses apart. If both are null, no request is sent.
     */
    override fun LoadMorePage(index: Int) {
        when {
            searchParam != null -> {
                searchParam!!.currentPage = index
                ApiManager.getInstance().getJobDataList(20003, searchParam, getUserData(), this)
            }
            searchData != null -> {
                ApiManager.getInstance().getJobDataList(API_JOB_ACTION_SEARCH_JOB_PAGE, searchData, index, getUserData(), this)
            }
        }
    }

    override fun RecruitFlag(postionId: String) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_list_contact_company), CatchLogEvent.CLICK)
        showProgressView()
        ApiManager.getInstance().getJobDetail(20014, postionId, getUserId(), this)
    }

    override fun getAllSearchConditionTypeData(): AllSearchConditionTypeData {
        return allSearchConditionTypeData
    }

    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        super.gotoBack(tag, isIncludeSelf)
        // The stored list filter is dropped on every back navigation, so it does not apply to the
        // next search.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
            DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOB_LIST_FILTER)
        }

        // Type page 0 is treated as the root entry. It clears the whole back stack and, when the
        // home guide flag is set, reopens the quick search page.
        if (mTypePage == 0) {
            this.clearBackstack()
            DataManager.getInstance(baseActivity).setData(DataManagerKey.QUICKLY_SEARCH_FIRST, false)
            if (PreferenceHelper.getGuideHome2()) {
                this.gotoNextPage(QuicklySearchMain())
            }
        }
    }

    override fun onClickCollect(position: Int, data: Any) {
        val jobData = data as JobData
        // isCollected changes only inside the helper's success callback, so a failed request
        // leaves the item's state as it was.
        if (isLogin()) {
            if (jobData.isCollected) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobData.positionID) { isSuccess ->
                    if (isSuccess) {
                        jobData.isCollected = false
                    }
                }
            } else {
                JobCollectHelper.INSTANCE.collectJob(baseActivity, jobData.positionID) { isSuccess, _ ->
                    if (isSuccess) {
                        jobData.isCollected = true
                    }
                }
            }
        } else {
            this.gotoNextPage(LoginFragment())
        }
    }

    override fun onClickJobItem(position: Int, data: Any) {
        // Repeated taps are ignored.
        if (!Utils.canClickAgain()) {
            return
        }
        // A non-JobData item or a null mJobList throws, and the catch turns that into a no-op
        // instead of opening the detail page.
        try {
            data as JobData
            // The current page index is stored so the detail page and the return trip can find the
            // result page the job came from.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, mPageIndex)
            val isNormal = FROM_PAGE == IS_NORMAL
            jobDetailPageFragmentK = JobDetailPageFragment()
            jobDetailPageFragmentK!!.setData(mJobList!!, position, isNormal, this)
            if (FROM_PAGE == IS_FROM_Voice) {
                jobDetailPageFragmentK!!.setFromVoice(true)
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_voice_search_job_detail_preview), CatchLogEvent.CLICK)
            }
            this.gotoNextPage(jobDetailPageFragmentK!!)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClickJobMore(position: Int, data: Any) {
        // The preview dialog is suppressed while picking a job. If there is no fragmentManager,
        // neither the dialog nor the analytics event fires.
        if (FROM_PAGE != IS_FROM_CHOOSE_JOB) {
            if (data is JobData) {
                val fragment = MatterDialogFragment.newInstance(data)
                fragment.isCancelable = true
                fragmentManager?.also {
                    fragment.show(it, TAG)
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_result_preview), CatchLogEvent.CLICK)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.float_search_job_list, container, false)

        // The root view is given the id of a different layout resource than the one it was
        // inflated from.
        view.id = R.layout.search_job_list
        return setTitleBar(view, container, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the stored result page to 1, so a new list does not resume at an old page.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tmpJobList = ArrayList()
    }

    override fun onErrorClickHandle() {
        // Retrying after an error reloads the list without a reset.
        getJobList(false)
    }

    override fun onExcludeIndustry(companyTradeId: String) {
        // Nothing changes without searchData. Once past this point, the reload flags are set even
        // if no trade matches below.
        if (searchData == null) return
        isReload = true
        isExcludeIndustry = true
        val excludeTradeType: BaseOptionType? =
            when {
                PreferenceHelper.getTradeList().isNotEmpty() -> {
                    // the last trade whose number matches is used
                    var tradeType: BaseOptionType? = null
                    val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                    val list = Gson().fromJson(PreferenceHelper.getTradeList(), arrayType) as ArrayList<BaseOptionType>?

                    for (i in list!!.indices) {
                        // toInt() throws NumberFormatException for a non-numeric trade id. With no
                        // match, tradeType stays null and nothing further happens.
                        if (list[i].no == companyTradeId.toInt()) {
                            tradeType = list[i]
                        }
                    }
                    tradeType
                }
                else -> null
            }

        excludeTradeType?.also {
            when (searchData!!.excludeTradeResetList) {
                null -> {
                    val list = arrayListOf(excludeTradeType)
                    searchData!!.excludeTradeResetList = list
                }
                else -> {
                    searchData!!.excludeTradeResetList.add(excludeTradeType)
                }
            }


            // The exclusion reaches searchParam only if one exists. Otherwise it applies through
            // searchData alone.
            if (searchParam != null && searchData!!.excludeTradeResetListString.isNotEmpty())
                searchParam!!.nt = searchData!!.excludeTradeResetListString

            mIndustryName = excludeTradeType.name
            // The updated exclusions are saved before the reload, which restarts from page 1.
            saveSearchData()
            mPageIndex = 1
            getJobList(true)

        }
    }

    /**
     * Clearing searchParam makes the filtered searchData drive both this load and later page
     * loads.
     */
    override fun onFilterSearch(searchData: SearchData) {
        isFilter = true
        searchParam = null

        mPageIndex = 1
        // This writes to the shared companion field, not the parameter of the same name.
        Companion.searchData = searchData
        mJobList = ArrayList()
        isReload = true

        val data = SearchRecordData()
        data.searchData = searchData
        // Shows how the new conditions compare with the saved search records.
        stDataMatch!!.text = SearchHistoryHelper.init(baseActivity).checkSearchDataNotMatter(PreferenceHelper.RecordDataType.SearchJob, data)

        getJobList(true)
    }

    override fun onHideCompany(companyId: String, companyName: String) {
        isReload = true
        isExcludeCompany = true
        mCompanyName = companyName

        if (searchData != null) {
            // Names and ids are kept as two comma-joined lists in matching order. For example,
            // hiding A (id 1) and then B (id 2) gives "A,B" and "1,2".
            if (searchData!!.excludeCompany.isNullOrEmpty()) {
                searchData!!.excludeCompany = companyName
                searchData!!.excludeCompanyN = companyId
            } else {
                searchData!!.excludeCompany = "${searchData!!.excludeCompany},$companyName"
                searchData!!.excludeCompanyN = "${searchData!!.excludeCompanyN},$companyId"
            }

            // As with trades, nkn is updated only when a searchParam is active.
            if (searchParam != null && searchData!!.excludeCompanyN != null && searchData!!.excludeCompanyN.isNotEmpty()) {
                searchParam!!.nkn = searchData!!.excludeCompanyN
            }

            saveSearchData()
            mPageIndex = 1
            getJobList(true)
        }
    }

   
}
