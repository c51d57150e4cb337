/*
 * Builds and drives the job home screen: a header with a search bar, a notice shortcut bar, a
 * banner pager and a tab pager of job lists. Once the view exists, setWantedInfoVision starts a
 * chain. The wanted-version data decides which cached lists are stale, and each API reply handled
 * in onResult starts the next request, ending in getGuide. In parallel,
 * getAndSetJobInfoRecyclerView gathers hot-key tabs and cache refreshes in a coroutine, adds the
 * resume-pair tab from checkOthersHotKeyList, and then fills the ViewPager. Companion flags hold
 * shared resume state between this screen and other code.
 */
package dorvovia.app1111.view.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ContentItemNew
import com.lorderel.api.data.JobData.HomeRecommedDataNew
import com.lorderel.api.data.JobData.InfoNewsPushData
import com.lorderel.api.data.JobData.JobMailDetailData
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.api.data.JobData.PersonalHotKeyData
import com.lorderel.api.data.JobData.RecommendData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.StatusResult
import com.lorderel.api.data.JobData.SystemActData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobData.UsefullyData
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.api.data.JobData.newUnitData
import com.lorderel.api.data.JobPost.PersonalSearchParamData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.R
import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.MainActivity
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.PersonalSearchHelper
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.YoutubeFragment
import dorvovia.app1111.UtilsView.widget.FrostGlassView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.base.BaseBottomSheetDialogFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.CustomThemeHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.WantedVersion
import dorvovia.app1111.holder.HomeAdBannerDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import dorvovia.app1111.view.NoticeMessage.NoticeActFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.HistoricalRecordFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.home.HomeItem.HomeNoticeBarAdapter
import dorvovia.app1111.view.home.HomeTab.HomeCustomTabType
import dorvovia.app1111.view.home.homeNotice.HomeNoticeDataModel
import dorvovia.app1111.view.home.homeNotice.HomeNoticeEditBottomSheetDialog
import dorvovia.app1111.view.home.labelSource.HomeLabelSourceFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import me.relex.circleindicator.CircleIndicator3
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the home tab of the bottom bar, as the click receiver for the notice bar adapter
 * (ItemLstener), and, through onResult, as the ConnectListener target for the ApiManager calls
 * that pass this.
 */
class HomeFragment : HomeBaseFragment(), BelongsToHomeTab, ItemLstener {
    /** Tab位置 */
    private var selectedTabTitle: String? = null

    //GUI
    private var partTimeButton: TextView? = null
    private var fullTimeButton: TextView? = null
    private var editIcon: ImageView? = null
    private var mapFindJobButton: ImageView? = null
    private var noticeSettingLayout: RelativeLayout? = null
    private var frostGlassView: FrostGlassView? = null
    private var homeAdViewPager: ViewPager2? = null
    private var homeAdIndicator: CircleIndicator3? = null
    private var btSpeech: ImageView? = null
    private var searchKeywordLayout: LinearLayout? = null
    private var aiAssistantView: AIAssistantAndMessageView? = null
    private var appBarLayout: AppBarLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabLayout: TabLayout? = null
    private var homeTabContainer: LinearLayout? = null
    private var viewPager: ViewPager2? = null
    private var noDataText: TextView? = null
    private var refreshButton: Button? = null
    private var homeErrorLayout: View? = null
    private var toolbar: Toolbar? = null
    private var searchRecordText: TextView? = null
    private var tvSearchText: TextView? = null
    private var searchLayout: LinearLayout? = null
    private var newParams: CollapsingToolbarLayout.LayoutParams? = null
    private var mShimmerHomeNoticeContainer: ShimmerFrameLayout? = null

    //Adapter
    private var homeNoticeBarAdapter: HomeNoticeBarAdapter? = null
    private var noticeBar: RecyclerView? = null

    /**
     * Horizontal padding, in pixels, that setHomeItem computes from the screen width and applies
     * to both sides of the notice bar.
     */
    private var itemDidiver = 0
    private var isCover: Boolean = false
    private var isExpanded: Boolean = true
    /**
     * Last unread count from onGetUnReadCount. The adapter is also given the count directly, so
     * this copy is only the fragment's record of it.
     */
    private var unReadWork = 0

    // 首頁 Notice data
    private var selectedHomeNoticeList: ArrayList<HomeNoticeDataModel> =
        ArrayList<HomeNoticeDataModel>()

    //其他 data
    private var personalHotKeyList: MutableList<PersonalHotKeyData> = ArrayList<PersonalHotKeyData>()
    /**
     * Tabs returned by getHotKeyTabDataWithCache on the last load. They are copied into
     * personalHotKeyList ahead of othersHotKeyList.
     */
    internal var apiHotKeyList: List<PersonalHotKeyData> = ArrayList<PersonalHotKeyData>()
    /**
     * Extra tabs appended after the API tabs. checkOthersHotKeyList rebuilds the list on every
     * load, and it holds at most the resume-pair tab.
     */
    private var othersHotKeyList: MutableList<PersonalHotKeyData> = ArrayList<PersonalHotKeyData>()
    /**
     * Tab entry for resume pairing, created in init. notifyResumePairDataChange replaces it with a
     * clone, so the pager receives a new instance whenever the selected resume changes.
     */
    private var resumeTabData: PersonalHotKeyData

    //其他 data
    private var validJobSearchRecord: List<SearchRecordData>? = null     //搜尋記錄
    /**
     * Cached resume list. checkOthersHotKeyList reuses it unless isNeedReFetchResume is set or it
     * is still null.
     */
    private var validResumeData: List<ResumeData>? = null

    override val tabBarType: TabBarType = TabBarType.HOME
    override val tabBarVisible: Boolean = true
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    companion object {
        const val UPDATE_APPLICATION_BOX_COUNT = "update_application_box_count"
        const val REFRESH_HOME_LIKE = "refresh_home_like"

        const val HOME_FRAGMENT_RESULT_REQUEST_KEY = "home_fragment_result_request_key"
        const val HOME_REQUEST_KEY = "home_request_key"

        //如果true 就要重新叫 api 取得一次履歷
        @JvmStatic
        var isNeedReFetchResume: Boolean = false

        //如果true 就要重新更新配對TabPage
        @JvmStatic
        var isRefreshResumePage: Boolean = false

        /**
         * Resume that currently drives the resume-pair tab. It is set by checkOthersHotKeyList and
         * by the "request_key_resume_match" fragment result.
         */
        @JvmStatic
        var targetResumeData: ResumeData? = null

        @JvmStatic
        var targetSearchRecordData: SearchRecordData? = null

        /**
         * Stores the deep link under the "DEEPLINK_KEY" argument, so it survives fragment
         * recreation through the arguments Bundle.
         */
        fun newInstance(deepLink: String?): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString("DEEPLINK_KEY", deepLink)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs at construction, before any view exists, so the resume-pair tab title is fixed with the
     * translation available at that moment.
     */
    init {
        resumeTabData = PersonalHotKeyData()
        resumeTabData.setKeyName(getTranslatedText(R.string.home_resumePair))
        resumeTabData.setType(HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type)
    }

    /**
     * Pushes the header row below the status bar by padding keyBarLayout with the top system-bar
     * inset. IME insets are ignored here.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        keyBarLayout?.setPadding(0, systemBars.top, 0, 0)
    }

    private var keyBarLayout: LinearLayout? = null

    /**
     * Registers two result listeners under the same request key on different managers. The ktx
     * setFragmentResultListener listens on the parent fragment manager, and the second call
     * listens on childFragmentManager, so results from the two sources never mix.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 監聽彈窗關閉事件
        setFragmentResultListener(HOME_FRAGMENT_RESULT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey("ON_DISMISS") && bundle.getBoolean("ON_DISMISS")) {
                // Handles the dismiss signal only once. The first dismissal finds no stored flag,
                // stores it and calls setPermission, and later dismissals see the flag and do
                // nothing. getGuide passes this same request key to showTutorial.
                if (mDataManager.getData(
                        DataManagerKey.ACTION_MANAGE_OVERLAY_PERMISSION, true
                    ) == null
                ) {
                    mDataManager.setData(
                        DataManagerKey.ACTION_MANAGE_OVERLAY_PERMISSION, true, true
                    )
                    setPermission()
                }
            }
        }

        // 監聽投遞箱數量更新事件
        childFragmentManager.setFragmentResultListener(
            HOME_FRAGMENT_RESULT_REQUEST_KEY,
            this
        ) { _, bundle ->
            if (bundle.containsKey(UPDATE_APPLICATION_BOX_COUNT)) {
                // A child fragment posting UPDATE_APPLICATION_BOX_COUNT under this key triggers a
                // refresh of the application box count.
                setApplicationBoxCount()
            }
        }
    }

    /**
     * Shimmer placeholders for the tab strip and the job list. showShimmerWhenLoadTabAndList and
     * the two result visibility methods toggle them, and onResume and onPause start and stop their
     * animation.
     */
    private var mShimmerHomeTabContainer: ShimmerFrameLayout? = null
    private var mShimmerHomeListContainer: ShimmerFrameLayout? = null

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated here, but the returned view comes from super.onCreateView after
        // provideMainView(v) hands this inflated view to the base.
        val v: View = inflater.inflate(R.layout.newhome, container, false)
        // Must run before the findViewById calls below, so the views looked up here belong to the
        // view given to the base.
        provideMainView(v)
        // 首頁Notice（公告）Shimmer
        mShimmerHomeNoticeContainer =
            v.findViewById<View?>(R.id.shimmer_home_notice_container) as ShimmerFrameLayout?
        mShimmerHomeTabContainer =
            v.findViewById<View?>(R.id.shimmer_home_tab_container) as ShimmerFrameLayout?
        mShimmerHomeListContainer =
            v.findViewById<View?>(R.id.shimmer_home_list_container) as ShimmerFrameLayout?

        //語音搜尋按鈕初始化
        btSpeech = v.findViewById(R.id.speech_search_button)
        if (btSpeech != null) {
            btSpeech!!.setOnClickListener(onSpeechBtnClick)
        }
        //語音輸入按鈕 狀態確認
        checkSpeechBtnAndDialog()


        // 首頁Notice（公告）RecyclerView初始化
        noticeBar = v.findViewById(R.id.notice_bar)
        // Lays the notice shortcuts out in one horizontal row. The adapter is attached later, in
        // setHomeItem.
        noticeBar?.setLayoutManager(LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false))
        editIcon = v.findViewById(R.id.edit_icon)
        editIcon?.setOnClickListener(onClickListener)

        // Tab 相關view
        tabLayout = v.findViewById<TabLayout?>(R.id.home_tab)
        homeTabContainer = v.findViewById<LinearLayout?>(R.id.home_tab_container)

        // Home ViewPager
        viewPager = v.findViewById<ViewPager2?>(R.id.view_pager)

        noDataText = v.findViewById<TextView?>(R.id.nodata_text)
        refreshButton = v.findViewById<Button?>(R.id.refreshButton)
        homeErrorLayout = v.findViewById<View?>(R.id.homeErrorLayout)

        toolbar = v.findViewById<Toolbar?>(R.id.toolbar)
        searchRecordText = v.findViewById<TextView?>(R.id.search_record_text)
        tvSearchText = v.findViewById<TextView?>(R.id.search_text)
        keyBarLayout = v.findViewById<LinearLayout?>(R.id.key_bar_layout)

        partTimeButton = v.findViewById<TextView?>(R.id.part_time_button)
        fullTimeButton = v.findViewById<TextView?>(R.id.full_time_button)
        mapFindJobButton = v.findViewById<ImageView?>(R.id.map_find_job_button)
        noticeSettingLayout = v.findViewById<RelativeLayout?>(R.id.notice_setting_layout)
        frostGlassView = v.findViewById<FrostGlassView?>(R.id.frostGlassView)
        homeAdViewPager = v.findViewById<ViewPager2?>(R.id.home_ad_view_pager)
        homeAdIndicator = v.findViewById<CircleIndicator3?>(R.id.home_ad_indicator)
        searchLayout = v.findViewById<LinearLayout?>(R.id.search_keyword)
        aiAssistantView = v.findViewById<AIAssistantAndMessageView?>(R.id.aiAssistantView)

        //初始化toolbar height
        setupToolbarHeight()

        searchKeywordLayout = v.findViewById<LinearLayout?>(R.id.search_keyword_layout)
        partTimeButton?.setOnClickListener(onClickListener)
        fullTimeButton?.setOnClickListener(onClickListener)
        searchLayout?.setOnClickListener(onClickListener)
        searchRecordText?.setOnClickListener(onClickListener)
        // Tapping anywhere in the notice settings row behaves exactly like tapping the edit icon,
        // including the login check in onClickListener.
        noticeSettingLayout?.setOnClickListener { v1 ->
            editIcon?.performClick()
        }
        // The frost glass effect follows noticeBar. The non-null assertion assumes
        // R.layout.newhome contains R.id.notice_bar whenever it contains the frost glass view.
        if (frostGlassView != null) {
            frostGlassView!!.setTargetView(noticeBar!!)
        }
        // setHomeItem needs noticeBar to exist, and getKeyLP reads keyBarLayout's params, so both
        // calls must stay after the lookups above.
        setHomeItem()
        getKeyLP()
        appBarLayout = v.findViewById<AppBarLayout?>(R.id.appbar_layout)
        // appBarLayout is assigned last, so the code above must not rely on it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Resets the root background to the home blue color. onResume and onHiddenChanged call it each
     * time the fragment shows again.
     */
    private fun setViewBackground() {
        val v = view
        if (v != null) {
            v.setBackground(ColorDrawable(ContextCompat.getColor(baseActivity, R.color.home_blue_color)))
        }
    }

    /**
     * Shows or removes (GONE) the speech search button based on needToShowSpeechBtn, so the button
     * takes no layout space when hidden.
     */
    private fun checkSpeechBtnAndDialog() {
        //首頁判斷語音搜尋按鈕出現狀況
        if (needToShowSpeechBtn()) {
            btSpeech?.setVisibility(View.VISIBLE)
        } else {
            btSpeech?.setVisibility(View.GONE)
        }
    }

    /**
     * Rebuilds othersHotKeyList and, when logged in, resolves which resume drives the resume-pair
     * tab. A logged-out user gets an empty list and no resume or search-record loading.
     */
    private suspend fun checkOthersHotKeyList() {
        othersHotKeyList = ArrayList<PersonalHotKeyData>()
        if (!isLogin) {
            return
        }

        //1. 合法履歷
        validResumeData = if (!isNeedReFetchResume && validResumeData != null) {
            validResumeData
        } else {
            getResumeData()
        }
        // The refetch flag is cleared right after use, so a single set of the flag causes exactly
        // one fresh resume request.
        isNeedReFetchResume = false

        //2. 搜尋記錄
        validJobSearchRecord = getJobSearchRecord()

        //3. 配對履歷分頁 確認
        val selectedResumeGuid = PreferenceHelper.getSelectedResumeGuid()
        // With no resumes, the resume-pair tab is left out, and targetResumeData and the stored
        // guid stay untouched.
        val backup_resumeData = validResumeData
        if (backup_resumeData != null && !backup_resumeData.isEmpty()) {
            var resumeData : ResumeData? = null
            if (validResumeData != null) {
                resumeData = validResumeData?.firstOrNull { it.getResumeGuid() == selectedResumeGuid }
            }
            // 如果登入者在"首頁"配對分頁 換選取履歷id
            isRefreshResumePage = resumeData?.getResumeGuid() != targetResumeData?.getResumeGuid() || isRefreshResumePage
            // notifyResumePairDataChange swaps in a cloned tab before the tab is appended below,
            // so the list receives the new instance.
            if (isRefreshResumePage) {
                isRefreshResumePage = false
                notifyResumePairDataChange()
            }
            // When the stored guid matches no resume (for example stored "X" and resumes [A, B]),
            // resume A becomes the target and A's guid is saved as the new selection. An A with a
            // null guid saves "".
            if (resumeData == null) {
                targetResumeData = validResumeData?.first()
                PreferenceHelper.setSelectedResumeGuid(targetResumeData?.getResumeGuid() ?: "")
            } else {
                targetResumeData = resumeData
            }
            // The resume-pair tab is always appended last, after the API tabs, when
            // personalHotKeyList is assembled.
            othersHotKeyList.add(resumeTabData)
        }
    }

    /**
     * Bridges the callback-based resume request into a suspend call that resumes once with the
     * result. Any non-200 reply, a non-array payload or a payload with no ResumeData elements
     * yields an empty list.
     */
    private suspend fun getResumeData(): List<ResumeData> = suspendCoroutine { continuation ->
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2, object : ConnectListener {
            override fun onResult(data: ResultHttpData) {
                val resumeList = if (data.rtnCode == 200) {
                    (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>() ?: emptyList()
                } else {
                    emptyList()
                }
                continuation.resume(resumeList)
            }
        })
    }

    /**
     * Returns the cached hot-key tabs when a cache entry exists and its age is within the limit
     * below. Otherwise it asks the API, which also refreshes the cache.
     */
    suspend fun getHotKeyTabDataWithCache(): List<PersonalHotKeyData> {
        val personalHotKeyData = personalSearchHelper.getPersonalHotKeyData()

        if (personalHotKeyData == null) {
            return getHotKeyDataFromApi()
        } else {
            // The cached pair's first value is a millisecond timestamp. For example, saved at 1000
            // and checked at 500001000, the age is 500000000, which does not exceed 604800000, so
            // the cached list is returned.
            val isValid = Calendar.getInstance().getTimeInMillis() - personalHotKeyData.first <= 604800000
            return if (isValid) {
                personalHotKeyData.second
            } else {
                getHotKeyDataFromApi()
            }
        }
    }

    /**
     * Suspends until the personal hot-key request answers and resumes exactly once on either
     * branch.
     */
    private suspend fun getHotKeyDataFromApi(): List<PersonalHotKeyData> = suspendCoroutine { continuation ->
        ApiManager.getInstance().personalHotKeys(ApiAction.API_JOB_ACTION_PERSONAL_HOTKEY, userId, true, object : ConnectListener {
            override fun onResult(data: ResultHttpData) {
                if (data.rtnCode == 200) {
                    val keysArr = data.rtnData as? Array<*>

                    val mutableList = keysArr
                        ?.filterIsInstance<PersonalHotKeyData>()
                        ?: emptyList()

                    // Even an empty list from a 200 reply is written to the cache, so it resets
                    // the cache age.
                    personalSearchHelper.setPersonalHotKeyData(mutableList)
                    continuation.resume(mutableList)
                } else {
                    // Non-200 replies leave the existing cache untouched and give the caller an
                    // empty list, which getAndSetJobInfoRecyclerView treats as a failed load.
                    continuation.resume(emptyList())
                }
            }
        })
    }

    /**
     * Returns the raw supply-list response only when the version helper marks that data outdated.
     * Otherwise it returns null at once. A returned response is later passed to onResult, which
     * stores it under JOB_REPLENISHMENT_DATA.
     */
    suspend fun getSupplyListWithCache(): ResultHttpData? = suspendCoroutine { continuation ->
        if (mWantedVersionHelper.isDataOutOfDate(WantedVersion.JOB_SUPPLY)) {
            ApiManager.getInstance().getNewSupplyList(ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST, true, object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    continuation.resume(data)
                }
            })
        } else {
            continuation.resume(null)
        }
    }

    /**
     * Same pattern for the top recommend list. A returned response reaches onResult, which saves
     * it through updateView.
     */
    suspend fun getNewTopRecommendListWithCache(): ResultHttpData? = suspendCoroutine { continuation ->
        if (mWantedVersionHelper.isDataOutOfDate(WantedVersion.TOP_RECOMMEND)) {
            ApiManager.getInstance().getNewTopRecommendList(ApiAction.API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST, true, object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    continuation.resume(data)
                }
            })
        } else {
            continuation.resume(null)
        }
    }

    /**
     * Same pattern for the famous company list. onResult stores both the JSON and the version from
     * wantedInfoVisionData.
     */
    suspend fun getFamousCompanyWithCache(): ResultHttpData? = suspendCoroutine { continuation ->
        if (mWantedVersionHelper.isDataOutOfDate(WantedVersion.FAMOUS_COMPANY)) {
            ApiManager.getInstance().getFamousCompanyList(ApiAction.API_APP_ACTION_GET_FAMOUS_COMPANY_LIST, true, object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    continuation.resume(data)
                }
            })
        } else {
            continuation.resume(null)
        }
    }

    /**
     * The toolbar height is copied from keyBarLayout inside post, because the bar has no measured
     * height until layout has run.
     */
    private fun setupToolbarHeight() {
        val params = toolbar?.layoutParams
        // keyBarLayout is read again inside the runnable, so a null view at run time skips the
        // resize.
        keyBarLayout?.post {
            val keyBar = keyBarLayout
            if (params != null && keyBar != null) {
                params.height = keyBar.height
                toolbar?.layoutParams = params
            }
        }
    }

    /**
     * Prefetches the personal search results for the default tab into mPersonalSearchHelper's
     * cache. It always resumes with null, so it gives getAndSetJobInfoRecyclerView nothing for
     * onResult.
     */
    suspend fun getPersonalSearchWithCache(items: List<PersonalHotKeyData>): Any? = suspendCoroutine { continuation ->
        val filterTabsList = PersonalSearchHelper.getFilterTabsList(items)
        val keyId = PersonalSearchHelper.getDefaultKeyIdFromList(filterTabsList)
        val param: PersonalSearchParamData =
            mPersonalSearchHelper.getPersonalSearchParam(keyId)

        // Requests only when nothing is cached for this parameter set and at least one filtered
        // tab exists. The request is made under the name of the first filtered tab.
        if (mPersonalSearchHelper.getPersonalSearchData(param) == null && !filterTabsList.isEmpty()) {
            ApiManager.getInstance().personalSearch(
                ApiAction.API_JOB_ACTION_PERSONAL_SEARCH,
                filterTabsList[0].getKeyName(),
                param,
                true,
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData) {
                        if (data.rtnCode == 200) {
                            val home: HomeRecommedDataNew? = data.rtnData as? HomeRecommedDataNew
                            if (home?.getRecommendlist() != null && !home.getRecommendlist().isEmpty()) {
                                mPersonalSearchHelper.setPersonalSearchData(param, home)
                            }
                        }
                        // The continuation resumes on every reply, whatever its code, and a result
                        // is cached only when the recommend list is present and non-empty.
                        continuation.resume(null)
                    }
                })
        } else {
            continuation.resume(null)
        }
    }

    /**
     * Replaces resumeTabData with a clone instead of mutating it, so code holding the old instance
     * keeps it unchanged and newly built tab lists get a distinct object.
     */
    private fun notifyResumePairDataChange() {
        resumeTabData = resumeTabData.clone()
    }

    /**
     * Reads the stored job search history JSON with Gson into a list and reverses it. When nothing
     * is stored, the result is an empty list.
     */
    private fun getJobSearchRecord(): List<SearchRecordData> {
        var searchRecords: ArrayList<SearchRecordData> = ArrayList<SearchRecordData>()
        if (PreferenceHelper.RecordDataType.getRecordData(PreferenceHelper.RecordDataType.SearchJob) != null) {
            val record = PreferenceHelper.RecordDataType.getRecordData(PreferenceHelper.RecordDataType.SearchJob)
            searchRecords = Gson().fromJson<ArrayList<SearchRecordData>>(
                record, object : TypeToken<ArrayList<SearchRecordData>>() {
                }.getType()
            )
        }
        // 反轉列表順序
        searchRecords.reverse()
        // The reversed order is what validJobSearchRecord holds after checkOthersHotKeyList.
        return searchRecords
    }

    /**
     * Reloads the selected notice shortcuts and builds a new adapter around them. The edit
     * dialog's onDismiss calls this again so edits show at once.
     */
    fun setHomeItem() {
        selectedHomeNoticeList.clear()
        selectedHomeNoticeList.addAll(HomeNoticeDataModel.getHomeNoticeSelection().selected)
        homeNoticeBarAdapter = HomeNoticeBarAdapter(baseActivity, selectedHomeNoticeList, isLogin, this)
        noticeBar?.setAdapter(homeNoticeBarAdapter)

        val metrics = DisplayMetrics()
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics)
        // Splits the width left over after 262 dp into quarters. For example, with a 1080 px wide
        // screen and getdp returning 786, (1080 - 786) / 4 = 73 px of padding on each side, using
        // integer division.
        val width = (metrics.widthPixels - Utils.getdp(baseActivity, 262f)) / 4
        itemDidiver = width
        Utils.setRecyclerViewPadding(noticeBar, homeNoticeBarAdapter, 1, width, width)
    }

    /**
     * Loads the full-time banners asynchronously in lifecycleScope and builds the banner adapter
     * only when results arrive.
     */
    private fun setHomeAdBanner() {
        HomeAdBannerDataHolder.INSTANCE.getFullJobAdBanners(lifecycleScope) { results ->
            val adapter = HomeAdBannerAdapter(object : HomeAdBannerAdapter.OnBannerClickListener {
                override fun onBannerClick(position: Int) {
                    val banner = results.getOrNull(position)
                    DeepLinkHelper.INSTANCE.handleDeepLink(this@HomeFragment, banner?.linkUrl ?: "")
                }
            })
            // Null banner entries still get a page, with adId 0 and empty image and link URLs, so
            // page positions keep matching the results list used on click.
            adapter.submitList(results.map {
                HomeAdBannerViewData(
                    adId = it?.adId ?: 0,
                    imageUrl = it?.imageUrl ?: "",
                    linkUrl = it?.linkUrl ?: ""
                )
            })

            // One banner or none needs no page dots, so the indicator is removed from layout in
            // that case.
            homeAdIndicator?.visibility = if (results.size <= 1) View.GONE else View.VISIBLE
            homeAdViewPager?.adapter = adapter
            homeAdIndicator?.let {
                it.setViewPager(homeAdViewPager)
                // Registering the indicator's observer keeps the dot count in sync if the
                // adapter's list changes after setup.
                adapter.registerAdapterDataObserver(it.adapterDataObserver)
            }
        }
    }

    /**
     * Home分類Click等皆由此處統一註冊
     */
    private val onClickListener: View.OnClickListener =
        View.OnClickListener { v ->
            when (v.getId()) {
                // Routes every header click by view id. Ids with no branch, including
                // full_time_button's empty branch, do nothing.
                R.id.search_keyword -> clickSearch(false)
                R.id.edit_icon -> {
                    callApiCatchLog(event = R.string.event_job_home_dashboard_setting)
                    if (isLogin) {
                        FirebaseAnalyticsManager.sendEvent(
                            baseActivity.getString(R.string.event_home_set_notice_edit),
                            CatchLogEvent.CLICK
                        )
                        HomeNoticeEditBottomSheetDialog.newInstance().setCallback(
                            object : HomeNoticeEditBottomSheetDialog.Callback {
                                override fun onDismiss() {
                                    setHomeItem()
                                }
                            }
                        ).show(childFragmentManager)
                    } else {
                        gotoNextPage(LoginFragment())
                    }
                }
                R.id.part_time_button -> {
                    callApiCatchLog(event = R.string.event_job_home_switch_part_time)
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_change_to_pt_mode),
                        CatchLogEvent.CLICK
                    )
                    // Switches the page to the part-time home and records the mode. If the
                    // activity is not a MainActivity, setAppMode receives a null tab bar.
                    replacePage(PartTimeHomeFragment())
                    AppModeHelper.setAppMode(
                        HomeGuideFragment.JobType.PART_TIME, (activity as? MainActivity)?.getBottomTabBar()
                    )
                }
                R.id.full_time_button -> {}
                R.id.search_record_text -> {
                    callApiCatchLog(event = R.string.event_job_home_search_record)
                    gotoNextPage(
                        HistoricalRecordFragment.Companion.newInstance(
                            PreferenceHelper.RecordDataType.SearchJob,
                            9
                        )
                    )
                }
            }
        }

    override fun ItemDelivery(pos: Int, string: String) {
    }

    /**
     * Called by HomeNoticeBarAdapter. Positions outside selectedHomeNoticeList are ignored before
     * any log or navigation.
     */
    override fun ItemListener(pos: Int, id: String) {
        if (pos >= 0 && pos < selectedHomeNoticeList.size) {
            val homeNoticeData: HomeNoticeDataModel = selectedHomeNoticeList.get(pos)
            callApiCatchLog(event = getString(R.string.event_job_home_tab_dashboard, getString(homeNoticeData.titleRes)))
            homeItemClick(homeNoticeData)
        }
    }

    /**
     * Chooses the destination by the shortcut's title resource. Several entries send logged-out
     * users to LoginFragment, while the notification entries call goNoticeMessageFragment without
     * checking login here.
     */
    private fun homeItemClick(homeNoticeData: HomeNoticeDataModel) {
        when (homeNoticeData.titleRes) {
            R.string.home_applicationHistory -> {
                if (isLogin) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_home_record), CatchLogEvent.CLICK)
                    mDataManager?.setData(DataManagerKey.IS_BACK_FROM_DELIVERY, true)
                    gotoNextPage(NoticeApplicationFragment())
                } else {
                    gotoNextPage(LoginFragment())
                }
            }
            R.string.home_companyNotifications -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_home_notice_company), CatchLogEvent.CLICK)
                // goNoticeMessageFragment indexes used in this method: 0 instant messenger, 1
                // company notifications, 2 who viewed me, 3 job notifications.
                goNoticeMessageFragment(1)
            }
            R.string.home_whoViewedMe -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_home_who_watch), CatchLogEvent.CLICK)
                goNoticeMessageFragment(2)
            }
            R.string.home_instantMessenger -> goNoticeMessageFragment(0)
            R.string.home_jobNotifications -> goNoticeMessageFragment(3)
            R.string.home_jobAlert -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_list_my_match),
                    CatchLogEvent.CLICK
                )
                if (isLogin) {
                    // The match page opens only when the age check reports adult. The underage
                    // callback is empty, so nothing happens in that case.
                    checkUnderageState(object : OnCheckAgeStateListener {
                        override fun adultState() {
                            val resumePairFragment = ResumePairFragmentNew()
                            resumePairFragment.isFromMatch(true)
                            gotoNextPage(resumePairFragment)
                        }

                        override fun underageState() {
                        }
                    })
                } else {
                    gotoNextPage(LoginFragment())
                }
            }
            R.string.home_eventNotifications -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_activity_notice), CatchLogEvent.CLICK)
                gotoActFragment(true)
            }
            R.string.home_systemAnnouncements -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_system_notice), CatchLogEvent.CLICK)
                gotoActFragment(false)
            }
            R.string.home_myInterviews -> {
                if (isLogin) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_home_interview), CatchLogEvent.CLICK)
                    gotoNextPage(MyInterviewFragment())
                } else {
                    gotoNextPage(LoginFragment())
                }
            }
            R.string.home_myFavorites -> {
                if (isLogin) {
                    val collectionFragment = MyCollectionFragment()
                    collectionFragment.setData(true)
                    gotoNextPage(collectionFragment)
                } else {
                    gotoNextPage(LoginFragment())
                }
            }
        }
    }

    /**
     * Coming back from hidden restores the home background, as onResume does.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            setViewBackground()
        }
    }

    /**
     * Any REFRESH_HOME_LIKE local broadcast only redraws the notice bar. It does not reload data.
     */
    private val likeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateNoticeBar()
        }
    }

    /**
     * The receiver is registered in onStart and removed in onStop, so it is active only while the
     * fragment is started. These two calls must stay paired.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
            likeChangeReceiver, IntentFilter(REFRESH_HOME_LIKE)
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(likeChangeReceiver)
    }

    override fun updateNoticeBar() {
        if (homeNoticeBarAdapter != null) {
            homeNoticeBarAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Applies the optional theme. The header image is shown only when the theme gives a URL, and
     * the two color groups are applied only when their strings parse into colors.
     */
    private fun setFestivalStyle(view: View) {
        val imgBackground: ImageView = view.findViewById(R.id.top_background)

        val themeData = CustomThemeHelper.getAppResource()
        val imgUrl = themeData?.homeHeaderImage?.url
        if (imgUrl != null) {
            imgBackground.visibility = View.VISIBLE

            val target = Glide.with(baseActivity)
                .load(imgUrl)
                .into(imgBackground)
            if (target == null) {
                imgBackground.visibility = View.GONE
            }
        } else {
            imgBackground.visibility = View.GONE
        }

        // The role tab text color tints both mode buttons' text, but only the full-time button
        // gets the stroked background.
        themeData?.roleTypeTabTextColor?.let { Method.parseColorOrNull(it) }?.let { color ->
            fullTimeButton?.setTextColor(color)
            val roleTypeTabBackgroundWithStroke = createRoleTypeTabBackground(color)
            fullTimeButton?.background = roleTypeTabBackgroundWithStroke
            partTimeButton?.setTextColor(color)
        }

        // The search-history color also tints the map button icon and the record text's compound
        // drawables.
        themeData?.searchHistoryTextColor?.let { Method.parseColorOrNull(it) }?.let { color ->
            mapFindJobButton?.imageTintList = ColorStateList.valueOf(color)
            searchRecordText?.setTextColor(color)
            searchRecordText?.compoundDrawableTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Keeps the latest unread count and forwards it to the notice bar adapter if the adapter
     * exists.
     */
    override fun onGetUnReadCount(unReadCount: Int) {
        unReadWork = unReadCount
        if (homeNoticeBarAdapter != null) {
            homeNoticeBarAdapter!!.setUnReadWork(unReadCount)
        }
    }

    /**
     * Entry point of the loading chain. It shows the shimmer, then either reuses
     * wantedInfoVisionData or requests it, and the reply comes back through onResult.
     */
    private fun setWantedInfoVision() {
        showShimmerWhenLoadTabAndList()
        // With data already held, the chain continues at once without a request.
        if (wantedInfoVisionData != null) {
            onGotWantedVersion()
        } else {
            ApiManager.getInstance().getWantedInfoVision(ApiAction.API_APP_ACTION_GET_WANTED_INFO_VISION, true, this)
        }
    }

    /**
     * Starts two independent flows: the coroutine that builds the tab pager, and the callback
     * chain of cache refreshes that ends in getGuide.
     */
    private fun onGotWantedVersion() {
        getAndSetJobInfoRecyclerView()
        getTreasureData()
    }

    /**
     * Callback chain step: refresh the useful list if outdated. onResult for that reply calls
     * getKeyWork, and otherwise getKeyWork runs directly.
     */
    private fun getTreasureData() {
        if (mWantedVersionHelper.isDataOutOfDate(WantedVersion.USEFUL)) {
            ApiManager.getInstance().getUsefullyList(ApiAction.API_APP_ACTION_GET_USEFULLY_LIST, this)
        } else {
            getKeyWork()
        }
    }

    /**
     * The hot keyword request is made only when nothing is cached. Its onResult branch stores the
     * data and continues with getCropAndJobStatusData.
     */
    private fun getKeyWork() {
        if (mDataManager.getData(DataManagerKey.HOT_KEYWORD) == null) {
            ApiManager.getInstance().getTopKeywordData(ApiAction.API_JOB_ACTION_TOP_KEYWORD, true, this)
        } else {
            getCropAndJobStatusData()
        }
    }

    /**
     * Skipped when there is no user data or the corp-and-job data is already cached. Otherwise
     * onResult parses the reply and continues to getGuide.
     */
    private fun getCropAndJobStatusData() {
        if (getUserData() != null && mDataManager.getData(DataManagerKey.CORP_AND_JOB) == null) {
            ApiManager.getInstance().getCropAndJobStatusData(ApiAction.API_JOB_ACTION_CORP_AND_JOB, userId, this)
        } else {
            getGuide()
        }
    }

    /**
     * Last step of the chain. A fragment that is not visible stops here, so neither the tutorial
     * nor checkCampaignAndDeclaration runs.
     */
    private fun getGuide() {
        if (!isVisible()) return

        var isHasGuidePic = false
        // The tutorial is shown only while resumed, but isHasGuidePic is set whenever the callback
        // fires, even when the fragment is not resumed.
        tutorialHelper.getTutorialData(TutorialHelper.Type.HOME_FULL, onTutorialGot = { tutorialPicsResIds, _ ->
            isHasGuidePic = true
            if (isResumed()) {
                tutorialUIUseCase.showTutorial(
                    tutorialPicsResIds,
                    needBottomControl = false,
                    fragmentResultRequestKey = HOME_FRAGMENT_RESULT_REQUEST_KEY
                )
            }
        })

        // Only when the callback has not set the flag by the time getTutorialData returns does the
        // campaign and declaration check run.
        if (!isHasGuidePic) {
            checkCampaignAndDeclaration()
        }
    }

    /**
     * Passes the cached declare list to the activity or system notice page. A missing or empty
     * cached list gives an empty list, and logged-out users go to LoginFragment.
     */
    private fun gotoActFragment(isAct: Boolean) {
        var declareList: ArrayList<SystemActData> = ArrayList<SystemActData>()
        if (mDataManager.getData(DataManagerKey.NOTICE_TAB_LIST) != null) {
            val noticeTabListData = mDataManager.getData(DataManagerKey.NOTICE_TAB_LIST) as NoticeTabListData
            if (noticeTabListData.declareList != null && noticeTabListData.declareList.size > 0) {
                declareList = noticeTabListData.declareList
            }
        }

        if (isLogin) {
            val noticeActFragment = NoticeActFragment()
            noticeActFragment.setData(null, declareList, isAct)
            gotoNextPage(noticeActFragment)
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Calls back only while the fragment is added and has a view. viewLifecycleOwner throws when
     * there is no view, so this guard protects setupViewPager after the view is destroyed.
     */
    private fun getFragmentManagerAndLifecycle(callBack: (FragmentManager, Lifecycle) -> Unit) {
        if (isAdded && view != null) {
            callBack(childFragmentManager, viewLifecycleOwner.lifecycle)
        }
    }

    /**
     * ViewPager顯示設定
     */
    private fun setupViewPager(items: List<PersonalHotKeyData>?) {
        try {
            getFragmentManagerAndLifecycle { fragmentManager: FragmentManager, lifecycle: Lifecycle ->
                val adapter = HomeTabFragmentStateAdapter(
                    fragmentManager,
                    lifecycle,
                    items,
                    { aiAssistantView?.setEnterEmbeddedMode() },
                    { aiAssistantView?.setAutoExitEmbeddedMode(1) }
                )

                viewPager?.apply {
                    // Swiping between tabs is disabled, so pages change only through tab
                    // selection.
                    isUserInputEnabled = false
                    // Listeners are cleared first so a repeated load does not register onTabSelect
                    // twice.
                    tabLayout?.clearOnTabSelectedListeners()
                    this.adapter = adapter
                    // Keeps two pages on each side alive, so nearby tabs keep their state when
                    // switching.
                    offscreenPageLimit = 2

                    // The mediator is created with autoRefresh true and smoothScroll false. Each
                    // tab gets a custom view built from the item's translated keyName, or no
                    // custom view when the name is null.
                    tabLayout?.let { tabLayout ->
                        TabLayoutMediator(
                            tabLayout,
                            this@apply,
                            true,
                            false
                        ) { tab: TabLayout.Tab, position: Int ->
                            tab.customView = items?.get(position)?.keyName?.let {
                                createCustomTab(getTranslatedText(it))
                            }
                        }.attach()

                        // Restores the previously selected tab before onTabSelect is added, so the
                        // restore itself logs no events.
                        selectCorrectTab(this, items)
                        // From here on, each user tab selection records the title and sends the
                        // catch log and analytics events.
                        tabLayout.addOnTabSelectedListener(onTabSelect)
                    }
                }
            }
        } catch (e: Exception) {
            e.getStackTrace()
        }
    }

    /**
     * Keeps the selected tab's title from the custom view's tag set in createCustomTab, and logs
     * the tab name from personalHotKeyList at the same position.
     */
    val onTabSelect: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A tab without a custom view or a String tag resets the remembered title to null, and
            // the next setupViewPager then falls back to the first tab.
            selectedTabTitle = tab?.customView?.tag as? String? ?: null
            val index: Int = tab?.position ?: 0
            callApiCatchLog(
                event = getString(
                    R.string.event_job_home_tab_recommend,
                    personalHotKeyList.getOrNull(index)?.keyName ?: ""
                )
            )
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_home) + "_" + personalHotKeyList.getOrNull(index)?.keyName, CatchLogEvent.CLICK)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Finds the item whose keyName equals the remembered title. The last match wins, and a null
     * title or no match selects index 0 without animation.
     */
    private fun selectCorrectTab(viewPager: ViewPager2, items: List<PersonalHotKeyData>?) {
        var selectCorrectTabIdx = 0
        val tmpTitle = selectedTabTitle
        if (tmpTitle != null) {
            items?.forEachIndexed { idx, item ->
                if (item.keyName == tmpTitle) {
                    selectCorrectTabIdx = idx
                }
            }
        }
        viewPager.setCurrentItem(selectCorrectTabIdx, false)
    }

    /**
     * Tab Home處理
     */
    private fun createCustomTab(title: String): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.home_custom_tab, null)

        // The tag carries the translated title, which onTabSelect reads back as selectedTabTitle.
        view.tag = title
        val tvTitle = view.findViewById<View>(R.id.request_status) as TextView
        val ivEditIcon = view.findViewById<View>(R.id.edit_pen) as ImageView
        tvTitle.text = title
        // Only the resume-pair tab gets the 13 dp left padding and a visible edit pen. The pen
        // opens HomeLabelSourceFragment while hiding this page.
        if (title == getTranslatedText(R.string.home_resumePair)) {
            tvTitle.setPadding(
                Utils.dpToPx(13),  // left
                0,  // top
                0,  // right
                0
            )

            ivEditIcon.visibility = View.VISIBLE
            ivEditIcon.setOnClickListener {
                callApiCatchLog(event = R.string.event_job_home_setting_resume_pair)
                hideAndGoToNextPage(
                    HomeLabelSourceFragment.newInstance()
                )
            }
        }

        return view
    }

    private fun translatedTextOnView() {
        fullTimeButton?.text = getTranslatedText(R.string.g_fullTime)
        partTimeButton?.text = getTranslatedText(R.string.home_partTimeWork)
        tvSearchText?.hint = getTranslatedText(R.string.home_keywordHint)
        searchRecordText?.text = getTranslatedText(R.string.home_searchRecord) + " >"
        noDataText?.text = getTranslatedText(R.string.home_aMinorError)
        refreshButton?.text = getTranslatedText(R.string.home_refresh)
    }

    /**
     * Sets up the post-view work: translated texts, button actions, the optional initial load,
     * theme styling, the AI assistant, banners and the fragment result listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()

        refreshButton?.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_home_refresh),
                CatchLogEvent.CLICK
            )
            setWantedInfoVision()
        }

        mapFindJobButton?.setOnClickListener {
            callApiCatchLog(event = R.string.event_job_home_map_find_job)
            gotoNextPage(MapJobFragment.Companion.newInstance())
        }

        // The loading chain starts automatically only when a personal search parameter exists.
        // Otherwise it waits for the refresh button.
        if (mPersonalSearchHelper.isHasPersonalSearchParam()) {
            setWantedInfoVision()
        }

        setFestivalStyle(view)

        setAIAssistantView(aiAssistantView)
        setHomeAdBanner()
        setHomeTabNewFragmentResultListener()
        setLabelFragmentResultListener()

        // Shows the stored application box count first, then asks the API for the box job ids.
        setApplicationBoxCount()
        callApiGetApplicationBoxJobIds()
    }

    /**
     * Listens on the parent fragment manager for a resume picked elsewhere. A valid pick becomes
     * the target, gets a fresh tab instance and rebuilds the tab pager.
     */
    private fun setLabelFragmentResultListener() {
        setFragmentResultListener("request_key_resume_match") { _, bundle ->
            if (bundle.containsKey("bundle_key_resume_match")) {
                // Android 13 (TIRAMISU) and newer use the typed getSerializable, and older
                // versions cast the untyped result. Either path gives null for a missing or
                // mismatched value.
                val resumeData: ResumeData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("bundle_key_resume_match", ResumeData::class.java)
                } else {
                    bundle.getSerializable("bundle_key_resume_match") as? ResumeData
                }

                // A null resume leaves targetResumeData and the tabs unchanged.
                if (resumeData != null) {
                    targetResumeData = resumeData
                    notifyResumePairDataChange()
                    getAndSetJobInfoRecyclerView()
                }
            }
        }
    }

    /**
     * Registers three click results from the home tab pages. Each carries its data as Gson JSON in
     * the bundle and is logged before navigation.
     */
    private fun setHomeTabNewFragmentResultListener() {
        setFragmentResultListener("infoNewsClickEvent") { _, bundle ->
            val data: InfoNewsPushData =
                Gson().fromJson<InfoNewsPushData?>(
                    bundle.getString("infoNewsDataKey"),
                    InfoNewsPushData::class.java
                )
            FirebaseAnalyticsManager.sendEvent(
                String.format(baseActivity.getString(R.string.event_home_position), data.getTitle()),
                CatchLogEvent.CLICK
            )
            callApiCatchLog(event = R.string.event_job_home_sponsor_ad, detail = Gson().toJson(data))
            // An in-app page name takes priority. The web link is opened only when the page name
            // is null or empty, with "" used when the link is null.
            val appPageName = data.getAppPageName() // handle deeplink first
            if (appPageName != null && appPageName.length > 0) {
                DeepLinkHelper.INSTANCE.handleDeepLink(this, data.getAppPageName())
            } else {
                DeepLinkHelper.INSTANCE.openWebLink(
                    this,
                    data.getWebLink() ?: "",
                    this.getTranslatedText(R.string.home_liveEvents)
                )
            }
        }
        setFragmentResultListener("homeMoreClickEvent") { _, _ ->
            callApiCatchLog(event = R.string.event_job_home_workplace_info_more)
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_home_information),
                CatchLogEvent.CLICK
            )
            gotoNextPage(WorkInformationFragment.newInstance())
        }
        setFragmentResultListener("workPlaceClickEvent") { _, bundle ->

            val item: ContentItemNew =
                Gson().fromJson<ContentItemNew?>(
                    bundle.getString("workPlaceDataKey"),
                    ContentItemNew::class.java
                )

            callApiCatchLog(event = R.string.event_job_home_workplace_info, detail = Gson().toJson(item))
            // A non-empty video value opens YouTube with the text after the last "/". For example
            // "x/y/abc" gives "abc", and a value with no "/" is used whole. Without a video value,
            // the item's web page opens.
            val videoKey = item.getVideo()
            if (videoKey != null && videoKey.length != 0) {
                if (item.getVideo() != null) {
                    val idx = videoKey.lastIndexOf("/")
                    gotoNextPage(
                        YoutubeFragment.newInstance(videoKey.substring(idx + 1)), null, true
                    )
                } else {
                    showBaseSnackBar("\u6c92\u6709\u5f71\u7247")
                }
            } else {
                DeepLinkHelper.INSTANCE.openWebLink(this, item.getWeb(), item.getTitle())
            }
        }
    }

    /**
     * Stores the top recommend list as JSON together with the top version from
     * wantedInfoVisionData, so later version checks compare against this version.
     */
    private fun updateView(newsArrayList: List<RecommendData>) {
        val json = Gson().toJson(newsArrayList)
        mDataManager?.setData(
            DataManagerKey.ACTIVITY_DATA_VERSION,
            wantedInfoVisionData?.topVision,
            true
        )
        mDataManager?.setData(DataManagerKey.ACTIVITY_DATA, json, true)
    }

    /**
     * Receives both the replies of requests made with this as listener and the ResultHttpData
     * values forwarded from getAndSetJobInfoRecyclerView. Several branches below continue the
     * loading chain.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        val gson = Gson()

        // A failed wanted-version request shows the error layout. Otherwise only responses with
        // code 200 and non-null data are handled, and other failures are ignored here.
        if (data != null && data.tag == ApiAction.API_APP_ACTION_GET_WANTED_INFO_VISION && (data.rtnCode != 200 || data.rtnData == null)) {
            setVisibilityForLoadTabAndListFail()
            return
        }
        if (data != null && data.rtnCode == 200 && data.rtnData != null) {
            when (data.tag) {
                // After parsing the collected data, the guide step runs and the notice bar is
                // redrawn, so the shortcuts show the new data.
                ApiAction.API_JOB_ACTION_CORP_AND_JOB -> {
                    if (data.rtnCode == 200) {
                        parseCollectData(data)
                        getGuide()
                        updateNoticeBar()
                    } else if (data.rtnCode == -2) {
                        // 此時尚無錯誤訊息
                    } else {
                        showResultFailDialog(data.rtnCode)
                    }
                }

                ApiAction.API_JOB_ACTION_MAIL_DETAIL_UPDATE -> {
                    if (data.rtnData != null) {
                        val jobMailList = data.rtnData as? JobMailDetailData
                        val size = if (jobMailList?.mailList != null) jobMailList.mailList.size else 0
                        dismissProgressView()
                    }
                }

                ApiAction.API_JOB_ACTION_TOP_KEYWORD -> {
                    val topKeywordData = data.rtnData as TopKeywordData
                    mDataManager.setData(DataManagerKey.HOT_KEYWORD, topKeywordData)
                    getCropAndJobStatusData()
                }

                // Stores the version data, updates the version helper when it cast correctly, and
                // continues with onGotWantedVersion whether or not the cast succeeded.
                ApiAction.API_APP_ACTION_GET_WANTED_INFO_VISION -> {
                    wantedInfoVisionData = data.rtnData as? WantedInfoVisionData
                    if (mDataManager != null && wantedInfoVisionData != null) {
                        mWantedVersionHelper.updateWantedVersionData(wantedInfoVisionData!!)
                    }
                    onGotWantedVersion()
                }

                // Stores the list as JSON next to the famous company version taken from
                // wantedInfoVisionData.
                ApiAction.API_APP_ACTION_GET_FAMOUS_COMPANY_LIST -> {
                    val version = gson.toJson(data.rtnData)
                    mDataManager?.setData(DataManagerKey.FAMOUS_COMPANY_LIST, version, true)
                    mDataManager?.setData(
                        DataManagerKey.FAMOUS_COMPANY_LIST_VERSION,
                        wantedInfoVisionData?.famousCompanyListVision,
                        true
                    )
                }

                // The list is stamped with the current useful version before storing. Only a
                // successful cast continues the chain with getKeyWork.
                ApiAction.API_APP_ACTION_GET_USEFULLY_LIST -> {
                    val usefullyData = data.rtnData as? UsefullyData
                    if (usefullyData != null) {
                        if (wantedInfoVisionData != null) {
                            usefullyData.setVersion(wantedInfoVisionData!!.usefullyVision)
                        }
                        val str = gson.toJson(usefullyData)
                        mDataManager?.setData(DataManagerKey.USEFULLY_LIST, str, true)
                        getKeyWork()
                    }
                }

                // The supply data is stamped with the supply version before being stored as JSON.
                ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST -> {
                    val newSupply = data.rtnData as? newUnitData
                    if (newSupply != null) {
                        if (wantedInfoVisionData != null) {
                            newSupply.setVersion(wantedInfoVisionData!!.supplyVision)
                        }
                        val str = gson.toJson(newSupply)
                        mDataManager?.setData(DataManagerKey.JOB_REPLENISHMENT_DATA, str, true)
                    }
                }

                // Keeps only the RecommendData elements of the array. A non-array payload skips
                // updateView and stores nothing.
                ApiAction.API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST -> {
                    val newsArrayList = data.rtnData as? Array<*>
                    var arrayList: ArrayList<RecommendData>? = null
                    if (newsArrayList != null) {
                        arrayList = ArrayList<RecommendData>()
                        for (news in newsArrayList) {
                            if (news is RecommendData) {
                                arrayList.add(news)
                            }
                        }
                    }
                    if (arrayList != null) {
                        updateView(arrayList)
                    }
                }

                // A successful read update clears the local "DB_Deliver" table.
                ApiAction.API_JOB_ACTION_UPDATE_READ -> {
                    val statusResult = data.rtnData as? StatusResult
                    if (statusResult != null && statusResult.isStatusSuccess) {
                        localSQLiteManager.delete("DB_Deliver", null)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Loaded state: the tabs and pager are visible, and the error view and shimmer are INVISIBLE,
     * so they keep their layout space.
     */
    private fun setVisibilityForLoadTabAndListSuccess() {
        homeTabContainer?.visibility = View.VISIBLE
        homeErrorLayout?.visibility = View.INVISIBLE
        viewPager?.visibility = View.VISIBLE
        mShimmerHomeTabContainer?.visibility = View.INVISIBLE
        mShimmerHomeListContainer?.visibility = View.INVISIBLE
    }

    /**
     * Failure state: only the error layout with the refresh button is visible.
     */
    private fun setVisibilityForLoadTabAndListFail() {
        homeTabContainer?.visibility = View.INVISIBLE
        homeErrorLayout?.visibility = View.VISIBLE
        viewPager?.visibility = View.INVISIBLE
        mShimmerHomeTabContainer?.visibility = View.INVISIBLE
        mShimmerHomeListContainer?.visibility = View.INVISIBLE
    }

    /**
     * Loading state: only the shimmer placeholders are visible. setWantedInfoVision sets it before
     * each load.
     */
    private fun showShimmerWhenLoadTabAndList() {
        homeTabContainer?.visibility = View.INVISIBLE
        homeErrorLayout?.visibility = View.INVISIBLE
        viewPager?.visibility = View.INVISIBLE
        mShimmerHomeTabContainer?.visibility = View.VISIBLE
        mShimmerHomeListContainer?.visibility = View.VISIBLE
    }

    /**
     * Gathers the tab data and cache refreshes in lifecycleScope, then decides between the success
     * and failure layouts and rebuilds the pager.
     */
    private fun getAndSetJobInfoRecyclerView() {
        lifecycleScope.launch {
            // 1. 異步取得主要資料
            var hotKeyTabs: List<PersonalHotKeyData> = emptyList()
            // Only getHotKeyTabDataWithCache runs in the IO context. The flow is cold, so its four
            // emits run later, during collect, in the launching coroutine's context.
            val wantedInfos: Flow<Any?> = withContext(Dispatchers.IO) {
                hotKeyTabs = getHotKeyTabDataWithCache()
                // Emit order: supply, top recommend, famous company, then the personal search
                // prefetch, which always emits null.
                flow {
                    emit(getSupplyListWithCache())
                    emit(getNewTopRecommendListWithCache())
                    emit(getFamousCompanyWithCache())
                    emit(getPersonalSearchWithCache(hotKeyTabs))
                }
            }
            // 2. 確認配對履歷等其他分頁
            checkOthersHotKeyList()
            // Success depends only on whether the hot-key tab list is non-empty. A null or failed
            // cache refresh does not change it.
            var isSuccessList = true

            // The collector runs four times, once per emit, and forwards only ResultHttpData
            // values to onResult, which stores each refreshed list.
            wantedInfos.collect { result ->
                apiHotKeyList = hotKeyTabs
                if (hotKeyTabs.isEmpty()) {
                    isSuccessList = false
                }
                if (result is ResultHttpData) {
                    onResult(result)
                }
            }
            dismissProgressView()
            // On success, the tabs are the API tabs followed by the resume-pair tab, if any, and
            // selection then goes through selectCorrectTab.
            if (isSuccessList) {
                setVisibilityForLoadTabAndListSuccess()
                personalHotKeyList.clear()
                personalHotKeyList.addAll(apiHotKeyList)
                personalHotKeyList.addAll(othersHotKeyList)
                setupViewPager(personalHotKeyList)
            } else {
                setVisibilityForLoadTabAndListFail()
            }
        }
    }

    /**
     * Shimmer animations start before the base resume. The AI assistant snaps to an edge after
     * layout, so it uses its measured position.
     */
    override fun onResume() {
        mShimmerHomeTabContainer?.startShimmer()
        mShimmerHomeListContainer?.startShimmer()
        super.onResume()
        setViewBackground()
        aiAssistantView?.post { aiAssistantView?.setAIAssistantSnapToEdge() }
    }

    override fun onPause() {
        super.onPause()
        mShimmerHomeTabContainer?.stopShimmer()
        mShimmerHomeListContainer?.stopShimmer()
    }

    /**
     * Detaching the pager adapter and destroying the frost glass view release resources tied to
     * the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager?.adapter = null
        frostGlassView?.destroy()
    }

    /**
     * Keeps the header bar's params as CollapsingToolbarLayout params, reusing them when they
     * already have that type and otherwise wrapping a copy. A null bar or null params leaves
     * newParams unchanged.
     */
    private fun getKeyLP() {
        val ll: LinearLayout? = keyBarLayout
        val lp: ViewGroup.LayoutParams? = ll?.getLayoutParams()
        if (lp != null) {
            newParams =
                if (lp is CollapsingToolbarLayout.LayoutParams) lp else CollapsingToolbarLayout.LayoutParams(
                    lp
                )
        }
    }
}
