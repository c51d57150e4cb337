/*
 * Drives the part-time job home screen: a search bar with a keyword overlay, condition buttons,
 * hot-keyword chips, an ad banner pager and a paged job list. Every change to the conditions ends
 * in reFetchAllList. It clears the list and runs three requests in parallel: favourites data, an
 * alternative change-condition search, and page one of the job search. parseApiData merges each
 * page into jobDataList, and the scroll listener pulls further pages through getNextPage. When the
 * main results run out and the alternative search reports results, a subtitle row is appended and
 * paging continues with the alternative parameters. Conditions, page counter, tab chips, loading
 * flag and scroll position live in the companion object, so every instance shares them and they
 * outlive a recreated fragment.
 */
package dorvovia.app1111.view.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.convertToSearchMap
import com.lorderel.newapi.model.findMatchCondition
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.gson.Gson

import dorvovia.app1111.R
import dorvovia.app1111.Data.ChangeConditionData
import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.Data.HomePTChip
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.SearchPage
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.DataEnum.SearchPageCode
import dorvovia.app1111.MainActivity
import dorvovia.app1111.MainApplication
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.domain.model.PartTimeSearchRecommend
import dorvovia.app1111.core_lib.domain.model.isEmptySettings
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.core_lib.repository.PartTimeSearchRepository
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.LayoutPtHomeBinding
import dorvovia.app1111.databinding.ViewHomeSearchBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.CustomThemeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.PartTimeHomeWorkTimeHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.getLocationSelectedCount
import dorvovia.app1111.helper.toGpsLocation
import dorvovia.app1111.helper.toSearchRecommendLocationsCity
import dorvovia.app1111.helper.updatePartTimeSearchRecommend
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.holder.HomeAdBannerDataHolder
import dorvovia.app1111.holder.MarketingListDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.HistoricalRecordFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchKeywordRecordFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchWorkMoreFragment
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog
import dorvovia.app1111.view.home.HomeTab.HomeCustomTabType
import dorvovia.app1111.view.home.HomeTab.HomeJobAdapter

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.relex.circleindicator.CircleIndicator3

import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Serves as the home tab's page and as the job list's event handler, so the adapter calls
 * onClickCollect and onClickJobItem on this fragment.
 */
class PartTimeHomeFragment : HomeBaseFragment(),
    BelongsToHomeTab, HomeJobAdapter.OnJobEventHandle {
    /**
     * Backing binding, set in onCreateView and cleared in onDestroyView. Every view access goes
     * through binding?. and does nothing while no view exists.
     */
    private var _binding: LayoutPtHomeBinding? = null
    private val binding get() = _binding

    /**
     * Computed on each read from the current binding, so none of these can hold a view from a
     * destroyed layout.
     */
    private val searchLayout: ViewHomeSearchBinding? get() = binding?.searchLayout
    private val searchLayoutEditText: EditText? get() = searchLayout?.searchBar?.searchText
    private val searchText: TextView? get() = binding?.searchText
    private val homeAdIndicator: CircleIndicator3?
        get() = _binding?.homeAdIndicator
    private val homeAdViewPager: ViewPager2?
        get() = _binding?.homeAdViewPager

    /**
     * Assigned in setupView and read when the scroll position is saved in onPause and restored in
     * onResume.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Kept on the instance and not cleared in onDestroyView. When the view is recreated, setupView
     * refills this existing adapter instead of building a new one.
     */
    private var partTimeAdapter: HomeJobAdapter? = null
    private var relatedKeywordAdapter: RelatedKeywordAdapter? = null

    companion object {
        private const val REQUEST_KEY_GUIDE_ON_DISMISS = "request_key_guide_on_dismiss"
        const val PART_TIME_HOME_FRAGMENT_RESULT_REQUEST_KEY = "part_time_home_fragment_result_request_key"

        /**
         * Position of the first visible row and its top offset, saved in onPause. Both stay null
         * until the first save.
         */
        private var recyclerPosition: Int? = null
        private var recyclerTopOffset: Int? = null
        /**
         * Page counter for list requests. It is reset to page 1, size 20 on a first fetch or when
         * the alternative search starts, and advanced by one after each successful page.
         */
        internal val searchPage = SearchPage(1, 20)
        /**
         * The current conditions. The condition dialogs and screens read and replace it, and every
         * regular list request is built from it.
         */
        internal var searchData = SearchData()
        /**
         * Chips from the top-keyword response. While this list is non-empty, setupView rebuilds
         * the chips from it without a request.
         */
        private var homeTabList: List<HomePTChip> = emptyList()
        /**
         * True while a page request is outstanding, and blocks the scroll listener from calling
         * getNextPage. It starts true and becomes false after a page is shown or page one fails.
         */
        private var isLoadingMore: Boolean = true
        /**
         * Builds the fragment with the deep link stored under DEEPLINK_KEY; a null link is stored
         * as is.
         */
        fun newInstance(deepLink: String?): PartTimeHomeFragment = PartTimeHomeFragment().apply {
            arguments = Bundle().apply { putString("DEEPLINK_KEY", deepLink) }
        }
    }
    private val apiRepository: ApiRepository by inject()

    private val partTimeSearchRepository: PartTimeSearchRepository by lazy {
        (requireActivity().application as MainApplication).partTimeSearchRepository
    }

    /**
     * Rows currently shown, including any Empty or Subtitle row. Each new page is appended to a
     * copy, and the copy then replaces this list.
     */
    private var jobDataList: MutableList<HomeJobViewData> = mutableListOf()
    /**
     * The observer added by setAdapterUpdateListener, kept so it can be unregistered before a new
     * one is registered.
     */
    private var adapterUpdateObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * The running reFetchAllList coroutine. A new full fetch cancels it before starting, so a
     * fetch for older conditions is not parsed after it is cancelled.
     */
    private var reFetchJob: Job? = null
    /**
     * Target list size once the alternative search has started: originTotalCount plus
     * changeConditionData.count.
     */
    private var totalCount: Int = Int.MIN_VALUE
    /**
     * Total reported by the latest search page. reFetchAllList resets it to Int.MIN_VALUE, and
     * while it holds that value isMax returns true for any count.
     */
    private var originTotalCount: Int = Int.MIN_VALUE
    /**
     * Alternative search from getChangeCondition: the subtitle title, the request parameters and
     * the result count. With a count of 0 the alternative search never starts.
     */
    internal var changeConditionData: ChangeConditionData = ChangeConditionData("", emptyMap(), 0)
    /**
     * When true, isMax uses totalCount and getSearchData sends the alternative parameters.
     * reFetchAllList clears it.
     */
    internal var isExtraSearchStart: Boolean = false

    override val tabBarType: TabBarType = TabBarType.HOME

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    /**
     * Inflates the layout, passes its root to the base class through provideMainView, and returns
     * whatever the base onCreateView returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LayoutPtHomeBinding.inflate(inflater, container, false)
        provideMainView(binding?.root)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The bottom tab bar is wanted only while the search overlay is GONE; VISIBLE and INVISIBLE
     * both give false.
     */
    override val tabBarVisible: Boolean get() = searchLayout?.root?.visibility == View.GONE
    /**
     * Dismisses the recommend dialog with state loss allowed, because this can run after state is
     * saved. It then drops the binding, so later callbacks that touch views do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (partTimeSearchRecommendDialog?.isAdded == true) {
            partTimeSearchRecommendDialog?.dismissAllowingStateLoss()
        }
        partTimeSearchRecommendDialog = null
        _binding = null
    }

    /**
     * When the page is shown again after being hidden, reapplies the background and rebuilds the
     * keyword history chips, which another page may have changed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setViewBackground()
            setKeywordRecordChipGroup()
        }
    }
    /**
     * Pairs with onResume: the scroll listener and shimmer run only while resumed. The list
     * position is stored in the companion so it survives this instance.
     */
    override fun onPause() {
        super.onPause()
        binding?.jobRecyclerview?.removeOnScrollListener(scrollListener)
        stopShimmerAnimation()
        memorizeLastRecyclerviewScrollingState()
    }

    /**
     * Restores the saved position first. Then it re-registers the keyboard search action so
     * submitting the overlay text runs updateSearchLayoutKeyword, and posts the assistant snap so
     * it runs after layout.
     */
    override fun onResume() {
        super.onResume()
        recoverScrollingState()
        setEditTextSearchActionListener(searchLayoutEditText) {
            updateSearchLayoutKeyword(it)
        }
        binding?.jobRecyclerview?.addOnScrollListener(scrollListener)
        startShimmerAnimation()
        setViewBackground()

        binding?.aiAssistantView?.post {
            binding?.aiAssistantView?.setAIAssistantSnapToEdge()
        }
    }

    /**
     * Top padding equals the status bar inset, so the switch row sits below it. Left, right and
     * bottom padding are fixed at 22dp, 0 and 8dp.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.homeSwitchLayout?.setPadding(getDP(22), systemBars.top, 0, getDP(8))
    }

    /**
     * Sets up texts, the list and the conditions through setupView, then theme, result listeners
     * and the search overlay handlers. It ends by loading the application box count and the job
     * ids in the box.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setupView()
        setAIAssistantView(binding?.aiAssistantView)
        setFestivalStyle()
        setFragmentResultListener()
        checkCampaignAndDeclaration()
        // Opens the overlay. The saved keyword is copied in with the watcher removed, so this
        // setText sends no suggestion request; the watcher is added back after the keyboard is
        // requested.
        binding?.searchBar?.setOnClickListener {
            callApiCatchLog(R.string.event_job_home_search_condition_keyword)
            val searchKeyword = searchData.keyword
            // An empty list hides suggestions left from an earlier session in the overlay.
            setRelatedKeywordView(listOf(), searchKeyword)
            showSearchLayout(true)
            searchLayout?.searchBar?.clearButton?.visibility = if (searchKeyword.isEmpty()) View.GONE else View.VISIBLE
            searchLayoutEditText?.removeTextChangedListener(searchLayoutTextWatcher)
            searchLayoutEditText?.setText(searchKeyword)
            searchLayoutEditText?.requestFocus()
            val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(searchLayoutEditText, InputMethodManager.SHOW_IMPLICIT)
            searchLayoutEditText?.addTextChangedListener(searchLayoutTextWatcher)
        }
        // Closing the overlay this way leaves searchData and the list unchanged.
        searchLayout?.cancelButton?.setOnClickListener {
            Utils.hideKeyboard(baseActivity)
            searchLayoutEditText?.clearFocus()
            showSearchLayout(false)
        }
        searchLayout?.searchBar?.clearButton?.setOnClickListener {
            searchLayoutEditText?.setText("")
        }
        // Opens the full keyword history. A keyword picked there comes back through the
        // PART_TIME_HOME_FRAGMENT_RESULT_REQUEST_KEY listener.
        searchLayout?.checkSearchKeywordRecordButton?.setOnClickListener {
            Utils.hideKeyboard(baseActivity)
            searchLayoutEditText?.clearFocus()
            hideAndGoToNextPage(
                SearchKeywordRecordFragment.newInstance(
                    SearchKeywordRecordViewData(
                        fragmentResultRequestKey = PART_TIME_HOME_FRAGMENT_RESULT_REQUEST_KEY,
                        recordDataType = RecordDataType.KeywordJob
                    )
                )
            )
        }
        searchLayout?.relatedKeywordRecyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        searchLayout?.relatedKeywordRecyclerView?.itemAnimator = DefaultItemAnimator()
        // Hides the keyboard on any touch but returns false, so the list still receives the touch
        // and scrolls.
        searchLayout?.relatedKeywordRecyclerView?.setOnTouchListener { _, _ ->
            Utils.hideKeyboard(baseActivity)
            false
        }
        // Tapping a suggestion runs the same search path as a history chip or the keyboard search
        // action.
        relatedKeywordAdapter = RelatedKeywordAdapter(
            startIconRes = R.drawable.search_gray_16,
            textColorRes = R.color.gray,
            highlightTextColorRes = R.color.part_time_blue_color,
            onItemClick = { keyword: String ->
                updateSearchLayoutKeyword(keyword)
            }
        )
        searchLayout?.relatedKeywordRecyclerView?.adapter = relatedKeywordAdapter
        
        /**
         * 獲取並設置一次應用箱職缺數量
         */
        setApplicationBoxCount()
        /**
         * 獲取所有應用箱內的職缺
         */
        callApiGetApplicationBoxJobIds()
    }


    /**
     * The offset is the first attached child's top minus the list's top padding, so a partly
     * scrolled row comes back at the same pixel position. With no children the offset is 0, and an
     * empty list gives NO_POSITION.
     */
    private fun memorizeLastRecyclerviewScrollingState() {
        recyclerPosition = linearLayoutManager?.findFirstVisibleItemPosition()
        binding?.jobRecyclerview?.let { jobRecyclerview ->
            val holder = jobRecyclerview.getChildAt(0)
            recyclerTopOffset = if (holder != null) holder.top - jobRecyclerview.paddingTop else 0
        }
    }

    /**
     * Skips restoring until a position has been saved, and when the saved position is NO_POSITION.
     * Example: position 5 with offset -40 puts row 5 forty pixels above the list's top edge.
     */
    private fun recoverScrollingState() {
        if (recyclerPosition != null && recyclerPosition != RecyclerView.NO_POSITION &&
            recyclerTopOffset != null) { // last position was saved before
            linearLayoutManager?.scrollToPositionWithOffset(recyclerPosition!!, recyclerTopOffset!!)
        }
    }

    private fun startShimmerAnimation() {
        binding?.shimmerHomeListContainer?.startShimmer()
        binding?.shimmerHomeTabContainer?.startShimmer()
    }

    private fun stopShimmerAnimation() {
        binding?.shimmerHomeListContainer?.stopShimmer()
        binding?.shimmerHomeTabContainer?.stopShimmer()
    }

    /**
     * Sets every static label from translated resources; the search record link gets a trailing
     * space and >.
     */
    private fun translatedTextOnView() {
        binding?.run {
            fullTimeButton.text = getTranslatedText(R.string.g_fullTime)
            partTimeButton.text = getTranslatedText(R.string.home_partTimeWork)
            searchText.hint = getTranslatedText(R.string.home_keywordHint)
            searchRecordText.text = "${getTranslatedText(R.string.home_searchRecord)} >"
            pickCategoryText.text = getTranslatedText(R.string.home_category)
            pickRegionText.text = getTranslatedText(R.string.search_region)
            pickTreatmentText.text = getTranslatedText(R.string.home_treatment)
            pickTimeText.text = getTranslatedText(R.string.home_timeSlot)
            moreText.text = getTranslatedText(R.string.searchResult_advancedSearch)
            searchNullText.text = getTranslatedText(R.string.home_resetConditionsTryAgain)

            searchLayout.searchBar.searchText.hint = getTranslatedText(R.string.home_keywordHint)
            searchLayout.cancelButton.text = getTranslatedText(R.string.g_cancel)
            searchLayout.keywordRecordHeader.text = getTranslatedText(R.string.home_keywordHistoryTip)
            searchLayout.checkSearchKeywordRecordButton.text = getTranslatedText(R.string.home_viewKeywordHistory)
        }
    }

    /**
     * Wires the condition row, restores or creates the list adapter and the tab chips, attaches
     * the layout manager and decoration, and starts the banner load.
     */
    private fun setupView() {
        setupConditionText()
        // Switching to full time replaces this page with the full-time home and records the new
        // mode together with the bottom tab bar.
        binding?.fullTimeButton?.setOnClickListener {
            callApiCatchLog(R.string.event_job_home_switch_full_time)
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_change_to_ft_mode),
                CatchLogEvent.CLICK
            )
            replacePage(HomeFragment())
            AppModeHelper.setAppMode(
                HomeGuideFragment.JobType.FULL_TIME,
                (activity as? MainActivity)?.getBottomTabBar()
            )
        }
        binding?.mapFindJobButton?.setOnClickListener {
            callApiCatchLog(R.string.event_job_home_map_find_job)
            gotoNextPage(MapJobFragment.newInstance())
        }
        // On focus, the cursor moves to the end of the text and the history chips are rebuilt.
        searchLayoutEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchLayoutEditText?.setSelection(searchLayoutEditText?.text?.length ?: 0)
                setKeywordRecordChipGroup()
            }
        }
        binding?.pickCategory?.setOnClickListener(categoryClickListener)
        binding?.pickRegion?.setOnClickListener(regionClickListener)
        binding?.pickTreatment?.setOnClickListener(treatmentClickListener)
        binding?.pickTime?.setOnClickListener(workTimeClickListener)
        binding?.moreButton?.setOnClickListener(editIconClickListener)
        // An existing adapter means the view was recreated on the same instance. The cached rows
        // are shown again only for guests or once favourites are ready, so the hearts match
        // collectJobIds.
        if (partTimeAdapter != null) {
            if (!isLogin || JobCollectHelper.INSTANCE.isInitialized) {
                partTimeAdapter?.updateList(jobDataList, JobCollectHelper.INSTANCE.collectJobIds)
                showWholeListView(true)
            }
            showSearchRecommendGuide()
        } else {
            partTimeAdapter = provideAdapter()
            showSearchRecommendGuide()
        }

        // Tabs are requested only while the companion cache is empty; after that, chips are built
        // straight from homeTabList.
        if (homeTabList.isEmpty()) {
            tabViewLoading()
            getOnlyTab()
        } else {
            createRecommendSelectionView(homeTabList, baseActivity)
            showTabView()
        }
        // Re-registers the insert observer on the current adapter before it is attached to the
        // list.
        setAdapterUpdateListener()
        binding?.jobRecyclerview?.run {
            adapter = partTimeAdapter
            // Predictive item animations are turned off for this list's layout manager.
            linearLayoutManager = object : LinearLayoutManager(baseActivity) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            layoutManager = linearLayoutManager
            addItemDecoration(
                CustomItemDecoration(
                    baseActivity,
                    ContextCompat.getColor(baseActivity, R.color.transparent),
                    8,
                    0,
                    8,
                    null
                )
            )
        }

        binding?.searchRecordText?.setOnClickListener {
            callApiCatchLog(R.string.event_job_home_search_record)
            gotoNextPage(HistoricalRecordFragment.newInstance(RecordDataType.SearchWork, SearchPageCode.PART_TIME_HOME_SEARCH))
        }

        setHomeAdBanner()
    }

    /** 僅在數值為 0 時執行 callback */
    fun Int.callOnInitial(callback: () -> Unit) {
        // Example: an insert starting at row 0 fires the callback, while one starting at row 20
        // does not.
        if (this == 0) {
            callback()
        }
    }

    /**
     * Unregisters any earlier observer first, so repeated setupView calls leave one observer on
     * the adapter. Inserts that start at row 0, as with a fresh list, scroll back to the top;
     * appended pages do not.
     */
    private fun setAdapterUpdateListener() {
        adapterUpdateObserver?.let { partTimeAdapter?.unregisterAdapterDataObserver(it) }
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                positionStart.callOnInitial {
                    goToTop()
                }
            }
        }
        adapterUpdateObserver = observer
        partTimeAdapter?.registerAdapterDataObserver(observer)
    }

    /**
     * Builds the job adapter from converters, colours, drawables and texts taken from the
     * activity. It then routes item events to this fragment and the load-more retry to
     * getNextPage.
     */
    private fun provideAdapter(): HomeJobAdapter {
        val adapter = HomeJobAdapter(
            populateViews = ArrayList(),
            pixelConvertor = HomeJobAdapter.PixelConvertor { value -> Utils.getdp(baseActivity, value) },
            todayConvertor = HomeJobAdapter.TodayConvertor { day ->
                Utils.getUtils(baseActivity).getToday(day)
            },
            corpAndJobStatusProvider = HomeJobAdapter.CorpAndJobStatusProvider {
                mDataManager.getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData
            },
            salaryColor = ContextCompat.getColor(baseActivity, R.color.black_text_color_2),
            noticeBarColor = ContextCompat.getColor(baseActivity, R.color.list_background),
            readBGColor = ContextCompat.getColor(baseActivity, R.color.list_read_background),
            filledHeartDrawable = ContextCompat.getDrawable(baseActivity, R.drawable.list_heart_selected),
            outlinedHeartDrawable = ContextCompat.getDrawable(baseActivity, R.drawable.list_heart),
            replyDayText = getTranslatedText(R.string.home_instantReply),
            emergencyNeedText = getTranslatedText(R.string.home_urgent),
            scaleAnimation = AnimationUtils.loadAnimation(baseActivity, R.anim.collect_click) as ScaleAnimation,
            homeCustomTabType = HomeCustomTabType.PART_TIME_HOME_TYPE
        )
        adapter.setOnJobEventHandle(this)
        adapter.setOnLoadMoreErrorClick(::getNextPage)
        // The log tag comes from the state before the change, so a job already in the box logs a
        // removal. Guests are sent to login and nothing is changed.
        adapter.setOnApplicationBoxButtonClickListener { position, jobData ->
            val jobId: Int = jobData.positionID.toInt()
            val callLogTag: String = if (jobData.isDeliverFolder) {
                /**
                 * 移除應用箱
                 */
                baseActivity.getString(R.string.event_job_home_job_remove_application_box)
            } else {
                /**
                 * 新增至應用箱
                 */
                baseActivity.getString(R.string.event_job_home_job_add_application_box)
            }
            callApiCatchLog(event = callLogTag, detail = JSONObject().apply {
                put("positionID", jobId)
            }.toString())
            if (!isLogin) {
                gotoNextPage(LoginFragment())
                return@setOnApplicationBoxButtonClickListener
            }
            // The first callback handles an add and the second a removal. On success, each updates
            // the holder's id set, flips isDeliverFolder, redraws that single row and refreshes
            // the box count. On failure, only the message is shown.
            ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                baseActivity,
                jobId,
                jobData.isDeliverFolder,
                { isSuccess, msg ->
                    /**
                     * 不管成功與否，都直接顯示callback message
                     */
                    if (isSuccess) {

                        showBaseSnackBar(msg, SnackBarType.SUCCESS)
                        /**
                         * 新增至應用箱成功
                         */
                        ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                        jobData.isDeliverFolder = !jobData.isDeliverFolder

                        partTimeAdapter?.notifyItemChanged(position)

                        setApplicationBoxCount()

                    } else {
                        showBaseSnackBar(msg, SnackBarType.ERROR)
                    }
                },
                { isSuccess, msg ->
                    if (isSuccess) {
                        /**
                         * 移除應用箱成功
                         */
                        showBaseSnackBar(msg, SnackBarType.SUCCESS)
                        ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                        jobData.isDeliverFolder = !jobData.isDeliverFolder

                        partTimeAdapter?.notifyItemChanged(position)

                        setApplicationBoxCount()
                    } else {
                        showBaseSnackBar(msg, SnackBarType.ERROR)
                    }
                })
        }
        return adapter
    }

    private fun goToTop() {
        binding?.jobRecyclerview?.scrollToPosition(0)
    }

    /**
     * Paging flags live in the adapter, and after each change the last adapter row is redrawn to
     * reflect them. This variant turns paging on and clears the error flag.
     */
    private fun startLazyLoad() {
        val adapter: HomeJobAdapter? = partTimeAdapter
        if (adapter != null) {
            adapter.setCanLazyLoad(true)
            adapter.setIsLoadMoreError(false)
            try {
                adapter.notifyItemChanged(adapter.itemCount - 1)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Called when the total has been reached; turns paging off and leaves the error flag as it
     * was.
     */
    private fun closeLazyLoad() {
        val adapter: HomeJobAdapter? = partTimeAdapter
        if (adapter != null) {
            adapter.setCanLazyLoad(false)
            try {
                adapter.notifyItemChanged(adapter.itemCount - 1)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Keeps paging on but sets the error flag; the adapter's retry click calls getNextPage.
     */
    private fun failLazyLoad() {
        val adapter: HomeJobAdapter? = partTimeAdapter
        if (adapter != null) {
            adapter.setCanLazyLoad(true)
            adapter.setIsLoadMoreError(true)
            try {
                adapter.notifyItemChanged(adapter.itemCount - 1)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Hides the shimmer in both cases. false shows the no-results layout in place of the list, and
     * the list keeps its space as INVISIBLE.
     */
    private fun showWholeListView(isSuccess: Boolean) {
        binding?.run {
            if (!isSuccess) {
                jobRecyclerview.visibility = View.INVISIBLE
                searchNullLayout.visibility = View.VISIBLE
            } else {
                jobRecyclerview.visibility = View.VISIBLE
                searchNullLayout.visibility = View.INVISIBLE
            }
            shimmerHomeListContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Loading state shown by reFetchAllList until parseApiData or listApiErrorHandle calls
     * showWholeListView.
     */
    private fun wholeListViewLoading() {
        binding?.run {
            jobRecyclerview.visibility = View.INVISIBLE
            searchNullLayout.visibility = View.INVISIBLE
            shimmerHomeListContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the tab shimmer for the chip scroll view once chips exist.
     */
    private fun showTabView() {
        binding?.run {
            recommendConditionsScrollView.visibility = View.VISIBLE
            shimmerHomeTabContainer.visibility = View.INVISIBLE
            shimmerHomeTabContainer.visibility = View.INVISIBLE
        }
    }

    private fun tabViewLoading() {
        binding?.run {
            recommendConditionsScrollView.visibility = View.INVISIBLE
            shimmerHomeTabContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every scroll step. At the bottom it either closes paging when isMax is reached or
     * requests the next page; isLoadingMore prevents a second request while one is in flight.
     * Example: 40 rows of 95 with no request pending loads the next page.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!recyclerView.canScrollVertically(1)) {
                val currListCount = jobDataList.size
                val isMax = isMax(currListCount)
                if (isMax) {
                    closeLazyLoad()
                }
                if (!isMax && !isLoadingMore) {
                    getNextPage()
                }
            }
        }

        // Dragging or settling puts the assistant view into embedded mode; idle lets it leave that
        // mode after a 1 ms delay.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    binding?.aiAssistantView?.setEnterEmbeddedMode()
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    binding?.aiAssistantView?.setAutoExitEmbeddedMode(defaultDelayMs = 1)
                }
            }
        }
    }

    /**
     * Category and region open the same dialog on different pages with the current searchData. The
     * dialog is kept in a field so onDestroyView can dismiss it, and its result goes through
     * updateSearchRecommend, which saves and refetches.
     */
    private val categoryClickListener = View.OnClickListener { _: View? ->
        partTimeSearchRecommendDialog = PartTimeSearchRecommendDialog.newInstance(
            isFullTime = false, pageType = PartTimeSearchRecommendDialog.PageType.JobRecommend(
                data = searchData
            ), needSearchJob = true
        )
            .setCallback(callback = object : PartTimeSearchRecommendDialog.Callback {
                override fun onResult(item: SearchData) {
                    updateSearchRecommend(item)
                }
            })
        partTimeSearchRecommendDialog?.show(requireActivity().supportFragmentManager)
    }
    private val regionClickListener = View.OnClickListener { _: View? ->
        partTimeSearchRecommendDialog = PartTimeSearchRecommendDialog.newInstance(
            isFullTime = false, pageType = PartTimeSearchRecommendDialog.PageType.WorkArea(
                data = searchData
            ), needSearchJob = true
        )
            .setCallback(callback = object : PartTimeSearchRecommendDialog.Callback {
                override fun onResult(item: SearchData) {
                    updateSearchRecommend(item)
                }
            })
        partTimeSearchRecommendDialog?.show(requireActivity().supportFragmentManager)
    }
    /**
     * Stores a copy of the chosen list, so searchData holds its own list. It then updates the
     * label, saves the search record and refetches.
     */
    private val workTimeSelectedListener =
        object : PartTimeHomeWorkTimeHelper.OnWorkTimeSelectedListener {
            override fun onSelected(workTimeData: MutableList<BaseMenuType>) {
                searchData.advancedData.workTimeTypeList = ArrayList(workTimeData)
                setPickTimeText(binding?.pickTimeText, binding?.pickTimeArrow, workTimeData)
                SearchHelper.saveSearchRecord(RecordDataType.SearchWork, searchData)
                reFetchAllList()
            }
        }
    /**
     * Builds a new helper on every click; a null work time list opens the dialog with nothing
     * selected.
     */
    private val workTimeClickListener = View.OnClickListener {
        callApiCatchLog(R.string.event_job_home_search_condition_work_time)
        val partTimeHomeWorkTimeHelper = PartTimeHomeWorkTimeHelper()
        partTimeHomeWorkTimeHelper.setOnWorkTimeSelectedListener(workTimeSelectedListener)
        partTimeHomeWorkTimeHelper.showWorkTimeDialog(
            baseFragment = this,
            selectedWorkLTimeList = searchData.advancedData?.workTimeTypeList ?: mutableListOf()
        )
    }
    /**
     * Stores the lower bound as text, a negative upper bound as an empty string, and replaces the
     * salary type. Example: 150 and -1 give salaryRangeStart 150 and an empty salaryRangeEnd.
     */
    private val treatmentClickListener = View.OnClickListener {
        callApiCatchLog(R.string.event_job_home_search_condition_work_salary)
        PartTreatBottomSheet.show(
            fragmentManager = childFragmentManager,
            searchData = searchData
        ) { leastNum: Int, mostNum: Int, salaryType: BaseMenuType ->
            searchData.advancedData.salaryRangeStart = leastNum.toString()
            searchData.advancedData.salaryRangeEnd = if (mostNum < 0) "" else mostNum.toString()
            searchData.advancedData.salaryData = salaryType
            setPickTreatmentText(
                binding?.pickTreatmentText,
                binding?.pickTreatmentArrow,
                searchData.advancedData.salaryData
            )
            SearchHelper.saveSearchRecord(RecordDataType.SearchWork, searchData)
            reFetchAllList()
        }
    }

    /**
     * Opens advanced search with the current conditions; its result returns under
     * SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY.
     */
    private val editIconClickListener = View.OnClickListener {
        callApiCatchLog(R.string.event_job_home_search_condition_advanced_search)
        hideAndGoToNextPage(
            targetFragment = SearchWorkMoreFragment.newInstance(
                searchPageCode = SearchPageCode.PART_TIME_HOME_SEARCH,
                searchData = searchData
            )
        )
    }

    /**
     * Adds one chip per entry to the chip container. Icons load asynchronously and are set on the
     * chip when ready. Margins are raw pixel values: the first chip gets 35 on both sides, and
     * every other chip 35 on its end only.
     */
    private fun createRecommendSelectionView(homePTChips: List<HomePTChip>, context: Context) {
        // Both values are WRAP_CONTENT and serve as width and height of both layout params.
        val startMarginPixels = LinearLayout.LayoutParams.WRAP_CONTENT
        val endMarginPixels = LinearLayout.LayoutParams.WRAP_CONTENT
        val startMargin = 35
        val endMargin = 35
        val startParams = LinearLayout.LayoutParams(startMarginPixels, endMarginPixels)
        startParams.setMargins(startMargin, 0, endMargin, 0)
        val endParams = LinearLayout.LayoutParams(startMarginPixels, endMarginPixels)
        endParams.setMargins(0, 0, endMargin, 0)

        val iconStartMargin = 20f
        val chipElevation = 10f
        val borderWidth = 1f
        homePTChips.forEachIndexed { index, homePTChip ->
            val chip = Chip(context)
            Glide.with(context)
                .load(homePTChip.chipIconUrl)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        chip.chipIcon = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        //Not Use
                    }
                })
            chip.setChipStrokeColorResource(R.color.pt_chip_border)
            chip.chipStrokeWidth = borderWidth
            chip.chipBackgroundColor = ContextCompat.getColorStateList(
                context,
                R.color.notice_bar_color
            )
            chip.text = homePTChip.chipText
            chip.elevation = chipElevation
            chip.iconStartPadding = iconStartMargin
            if (index == 0) {
                chip.layoutParams = startParams
            } else {
                chip.layoutParams = endParams
            }
            // A click logs the chip as JSON and then runs the hot-keyword search.
            chip.setOnClickListener { _: View? ->
                callApiCatchLog(R.string.event_job_home_hot_keyword, Gson().toJson(homePTChip))
                onHotKeywordChipClick(homePTChip, index)
            }
            binding?.recommendConditionsCollection?.addView(chip)
        }
    }

    /**
     * A hot keyword replaces all conditions: searchData starts fresh and is filled from the chip's
     * parameters, so earlier filters are dropped. The keyword record and both search fields use
     * whatever keyword those parameters produced.
     */
    private fun onHotKeywordChipClick(
        homePTChip: HomePTChip,
        index: Int
    ) {
        searchData = SearchData()
        SearchParamHelper.setKeySearchData(baseActivity, homePTChip.param, searchData)
        SearchHelper.saveSearchRecord(
            type = RecordDataType.SearchWork,
            searchData = searchData
        )
        reFetchAllList()
        setupConditionText()
        FirebaseAnalyticsManager.sendEvent(
            baseActivity.getString(R.string.event_part_time_home_click_hotkey)
                .toString() + "_" + homePTChip.chipText,
            CatchLogEvent.CLICK
        )
        SearchHelper.saveSearchKeywordRecord(
            type = RecordDataType.KeywordJob,
            keyword = searchData.keyword
        )
        setSearchEditText(searchData.keyword)
    }

    /**
     * 設定主頁簡介的文字
     */
    private fun setupConditionText() {
        // Refreshes every condition label from searchData; a null work time list leaves that label
        // as it was. The advanced label turns blue when isEmpty finds any advanced condition set.
        setPickCategoryText()
        setPickRegionText()
        val workTimeTypeList = searchData.advancedData.workTimeTypeList
        if (workTimeTypeList != null) {
            setPickTimeText(
                binding?.pickTimeText,
                binding?.pickTimeArrow,
                workTimeTypeList
            )
        }
        setPickTreatmentText(
            binding?.pickTreatmentText,
            binding?.pickTreatmentArrow,
            searchData.advancedData.salaryData
        )
        if (searchData.isEmpty()) {
            setConditionColor(binding?.moreText, binding?.moreIcon, R.color.black)
        } else {
            setConditionColor(
                binding?.moreText,
                binding?.moreIcon,
                R.color.home_part_time_blue_color
            )
        }
        setSearchEditText(searchData.keyword)
    }

    /** 判斷進階搜尋條件是否皆未設定 */
    fun SearchData.isEmpty(): Boolean {
        // A list condition counts as unset when the list is null or empty. For experience,
        // language and character, a list holding any item whose no is 0 also counts as unset. xjt
        // must equal -1 and workToMRTDistance must be null or empty.
        val experienceTypeList = advancedData.experienceTypeList
        val langList = advancedData.langList
        val characterList = advancedData.characterList
        return workToMRTDistance.isNullOrEmpty() && xjt == "-1" &&
            advancedData.vacationTypeList.isNullOrEmpty() &&
            tradeList.isEmpty() &&
            otherFilterType.isEmpty() &&
            (experienceTypeList.isNullOrEmpty() || experienceTypeList.any { it.no == 0 }) &&
            advancedData.educationTypeList.isNullOrEmpty() &&
            (langList.isNullOrEmpty() || langList.any { it.no == 0 }) &&
            (characterList.isNullOrEmpty() || characterList.any { it.no == 0 }) &&
            advancedData.majorList.isNullOrEmpty()
    }

    /**
     * Appends the translated count text for the number of selected hot keywords and turns the
     * label blue; for example, 3 selected appends the count text for 3. Returns the binding, or
     * null when no view exists.
     */
    private fun setPickCategoryText(): LayoutPtHomeBinding? {
        binding?.run {
            val selectedRecommendJobList = searchData.searchRecommendHotkeyList.orEmpty()
            var allText = getTranslatedText(R.string.home_category)
            val count = selectedRecommendJobList.size
            if (count > 0) {
                val countText = getTranslatedText(R.string.home_count, count)
                allText += countText
                setConditionColor(pickCategoryText, pickCategoryArrow, R.color.home_part_time_blue_color)
            } else {
                setConditionColor(pickCategoryText, pickCategoryArrow, R.color.black)
            }
            pickCategoryText.setText(allText)
            return this
        }
        return null
    }

    /**
     * Same pattern as the category label, with the count taken from getLocationSelectedCount.
     */
    private fun setPickRegionText(): LayoutPtHomeBinding? {
        binding?.run {
            val count = searchData.getLocationSelectedCount()
            var allText = getTranslatedText(R.string.home_place)
            if (count > 0) {
                val countText = getTranslatedText(R.string.home_count, count)

                allText += countText
                setConditionColor(pickRegionText, pickRegionArrow, R.color.home_part_time_blue_color)
            } else {
                setConditionColor(pickRegionText, pickRegionArrow, R.color.black)
            }
            pickRegionText.setText(allText)
            return this
        }
        return null
    }

    /**
     * Used by setupConditionText and after the work time dialog; both the colour and the count
     * follow the filtered list.
     */
    private fun setPickTimeText(
        textView: TextView?,
        arrowImage: ImageView?,
        selectedWorkTimeList: List<BaseMenuType>
    ) {
        var allText = getTranslatedText(R.string.home_timeSlot)
        // Items whose no is 0 do not count as a selection. The count shown is the size of the
        // filtered list.
        val selectedList = selectedWorkTimeList.filter { item -> item.no != 0 }
        if (selectedList.isNotEmpty()) {
            val countText = getTranslatedText(R.string.home_count, selectedList.size)
            allText += countText
            setConditionColor(textView, arrowImage, R.color.home_part_time_blue_color)
        } else {
            setConditionColor(textView, arrowImage, R.color.black)
        }
        textView?.text = allText
    }

    /**
     * Only one salary type can be chosen, so the count text is always for 1. A null type, or one
     * whose no is 0, shows the plain black label.
     */
    private fun setPickTreatmentText(
        textView: TextView?,
        arrowImage: ImageView?,
        selectedTreatment: BaseMenuType?
    ) {
        var allText = getTranslatedText(R.string.home_treatment)

        if (selectedTreatment != null && selectedTreatment.no != 0) {
            val countText = getTranslatedText(R.string.home_count, 1)
            allText += countText
            setConditionColor(textView, arrowImage, R.color.home_part_time_blue_color)
        } else {
            setConditionColor(textView, arrowImage, R.color.black)
        }
        textView?.text = allText
    }

    /**
     * Tints the text and the arrow with the same resolved colour.
     */
    private fun setConditionColor(textView: TextView?, arrowImage: ImageView?, @ColorRes colorRes: Int) {
        textView?.setTextColor(ContextCompat.getColor(baseActivity, colorRes))
        arrowImage?.setColorFilter(ContextCompat.getColor(baseActivity, colorRes))
    }

    /**
     * Hides the bottom tab bar while the overlay is up. The keyword row becomes INVISIBLE rather
     * than GONE, so it keeps its layout space.
     */
    private fun showSearchLayout(show: Boolean) {
        val binding = binding
        sharedViewModel.updateBottomTabBarVisible(!show)
        if (show) {
            searchLayout?.root?.visibility = View.VISIBLE
            binding?.searchKeywordLayout?.visibility = View.INVISIBLE
        } else {
            searchLayout?.root?.visibility = View.GONE
            binding?.searchKeywordLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears and rebuilds the history chips from stored keyword records on each call, so repeated
     * calls never duplicate chips. With no records, the whole history group is hidden.
     */
    private fun setKeywordRecordChipGroup() {
        searchLayout?.keywordRecordChipGroup?.apply {
            removeAllViews()
            val keywordRecordList = SearchHelper.getSearchKeywordRecord(RecordDataType.KeywordJob)
            if (keywordRecordList.isEmpty()) {
                searchLayout?.keywordViewGroup?.visibility = View.GONE
            } else {
                searchLayout?.keywordViewGroup?.visibility = View.VISIBLE
                keywordRecordList.forEach { keyword: String ->
                    val chip: Chip = LayoutInflater.from(baseActivity)
                        .inflate(R.layout.key_chip_layout, this, false) as Chip
                    chip.text = keyword
                    addView(chip)
                    chip.setOnClickListener {
                        updateSearchLayoutKeyword(keyword)
                    }
                }
            }
        }
    }

    /**
     * Runs a keyword search: closes the overlay, writes the keyword to both text fields and to
     * searchData, records it in keyword and search history, then refetches. All other conditions
     * in searchData are kept.
     */
    private fun updateSearchLayoutKeyword(keyword: String) {
        Utils.hideKeyboard(baseActivity)
        showSearchLayout(false)
        searchLayoutEditText?.clearFocus()
        setSearchEditText(keyword)

        searchData.keyword = keyword
        SearchHelper.saveSearchKeywordRecord(type = RecordDataType.KeywordJob, keyword = keyword)
        SearchHelper.saveSearchRecord(type = RecordDataType.SearchWork, searchData = searchData)

        reFetchAllList()
    }

    /**
     * Writes the same text to the home bar and the overlay field. While searchLayoutTextWatcher is
     * attached, the overlay setText also triggers a suggestion request.
     */
    private fun setSearchEditText(text: String) {
        searchText?.text = text
        searchLayoutEditText?.setText(text)
    }

    /**
     * On each text change, shows the clear button for non-empty text and requests matching
     * keywords for the whole current text. A response that is not an array of KeywordData gives an
     * empty list, which hides the suggestions.
     */
    private val searchLayoutTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val keyword: String = s.toString()
            if (s.toString().isNotEmpty()) {
                searchLayout?.searchBar?.clearButton?.visibility = View.VISIBLE
            } else {
                searchLayout?.searchBar?.clearButton?.visibility = View.GONE
            }
            ApiManager.getInstance().getKeywordsList(
                ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                keyword,
                userId
            ) { receiveData: ResultHttpData ->
                val keywordDataArrayList = (receiveData.rtnData as? Array<*>)?.mapNotNull { it as? KeywordData }.orEmpty()
                setRelatedKeywordView(keywordDataList = keywordDataArrayList, keyword = keyword)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Each suggestion also carries the typed text. With no suggestions, only the list is hidden
     * and the adapter keeps its previous items.
     */
    private fun setRelatedKeywordView(keywordDataList: List<KeywordData>, keyword: String) {
        if (keywordDataList.isNotEmpty()) {
            relatedKeywordAdapter?.submitList(
                keywordDataList.map {
                    RelatedKeywordData(
                        keyword = it.keyword,
                        inputKeyword = keyword
                    )
                }
            )
            searchLayout?.relatedKeywordRecyclerView?.visibility = View.VISIBLE
        } else {
            searchLayout?.relatedKeywordRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * Compares against totalCount during the alternative search and against originTotalCount
     * otherwise. Example: 40 rows with originTotalCount 40 counts as max, while 39 does not.
     */
    private fun isMax(currListCount: Int): Boolean {
        return currListCount >= if (isExtraSearchStart) totalCount else originTotalCount
    }

    /**
     * 只抓取Tab資料
     */
    private fun getOnlyTab() {
        // Awaits the top keyword request and parses it in lifecycleScope on the main dispatcher,
        // where the chips are built and shown.
        lifecycleScope.launch {
            val tabDeffer: Deferred<ResultHttpData?> = async {
                getTabData()
            }
            parseApiData(tabDeffer.await())
        }
    }

    private fun setViewBackground() {
        // Root background colour, reapplied in onResume and whenever the page is unhidden.
        view?.background =
            ColorDrawable(ContextCompat.getColor(baseActivity, R.color.home_part_time_blue_color))
    }

    private fun setHomeAdBanner() {
        // Builds the pager from the part-time banners delivered by the holder. A null banner
        // becomes id 0 with empty image and link, and a click outside the list is ignored. The
        // indicator is hidden for zero or one banner and follows later list changes through its
        // registered observer.
        HomeAdBannerDataHolder.INSTANCE.getPartTimeJobAdBanners(lifecycleScope) { bannerList ->
            val adapter = HomeAdBannerAdapter(object : HomeAdBannerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val banner = bannerList.getOrNull(position) ?: return
                    onAdBannerClick(banner)
                }
            })
            val viewDataList = bannerList.map { banner ->
                HomeAdBannerViewData(
                    banner?.adId ?: 0,
                    banner?.imageUrl ?: "",
                    banner?.linkUrl ?: ""
                )
            }
            adapter.submitList(viewDataList)
            homeAdIndicator?.visibility = if (viewDataList.size <= 1) View.GONE else View.VISIBLE
            homeAdViewPager?.adapter = adapter
            homeAdIndicator?.let { indicator ->
                indicator.setViewPager(homeAdViewPager)
                adapter.registerAdapterDataObserver(indicator.adapterDataObserver)
            }
        }
    }

    private fun setFestivalStyle() {
        // Applies optional theme resources. The header image shows only when a URL exists, and
        // each colour applies only when parseColorOrNull accepts its text; otherwise the layout
        // defaults stay.
        val appResource = CustomThemeHelper.getAppResource()
        binding?.run {
            /**
             * 設定背景圖片
             */
            val homeHeaderImage = appResource?.homeHeaderImage
            if (appResource != null && homeHeaderImage != null) {
                val topBgImage = homeHeaderImage.url
                if (topBgImage != null) {
                    topBackground.visibility = View.VISIBLE
                    Glide.with(baseActivity).load(topBgImage).into(topBackground) ?: run {
                        topBackground.visibility = View.GONE
                    }
                } else {
                    topBackground.visibility = View.GONE
                }
            } else {
                topBackground.visibility = View.GONE
            }
            /**
             * 設定主要元件顏色
             */
            val tabTextColor = appResource?.roleTypeTabTextColor
            if (appResource != null && tabTextColor != null) {
                Method.parseColorOrNull(tabTextColor)?.let {
                    fullTimeButton.setTextColor(it)
                    partTimeButton.background = createRoleTypeTabBackground(it)
                    partTimeButton.setTextColor(it)
                }
            }
            val searchHistoryTextColor = appResource?.searchHistoryTextColor
            if (appResource != null && searchHistoryTextColor != null) {
                Method.parseColorOrNull(searchHistoryTextColor)?.let {
                    mapFindJobButton.imageTintList = ColorStateList.valueOf(it)
                    searchRecordText.setTextColor(it)
                    searchRecordText.compoundDrawableTintList = ColorStateList.valueOf(it)
                    searchLayout.cancelButton.setTextColor(it)
                }
            }
        }
    }

    private fun setFragmentResultListener() {
        // A keyword picked on the history page arrives under on_item_click and runs the same steps
        // as updateSearchLayoutKeyword.
        setFragmentResultListener(PART_TIME_HOME_FRAGMENT_RESULT_REQUEST_KEY) { _: String, bundle: Bundle ->
            if (bundle.containsKey("on_item_click")) {
                val keyword: String =
                    bundle.getString("on_item_click", "")
                Utils.hideKeyboard(baseActivity)
                showSearchLayout(false)
                searchLayoutEditText?.clearFocus()
                setSearchEditText(keyword)

                searchData.keyword = keyword
                SearchHelper.saveSearchKeywordRecord(type = RecordDataType.KeywordJob, keyword = keyword)
                SearchHelper.saveSearchRecord(type = RecordDataType.SearchWork, searchData = searchData)
                reFetchAllList()
            }
        }
        // Advanced search returns searchData as JSON. It replaces the current conditions, is saved
        // to history and goes through updateSearchRecommend, which persists it and refetches; a
        // missing or empty string changes nothing.
        setFragmentResultListener("SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY") { _: String, bundle: Bundle ->
            val updatedSearchData =
                bundle.getString("UPDATED_SEARCH_DATA")
            if (!updatedSearchData.isNullOrEmpty()) {
                val newSearchData = Gson().fromJson(updatedSearchData, SearchData::class.java)
                searchData = newSearchData
                SearchHelper.saveSearchRecord(type = RecordDataType.SearchWork, searchData = searchData)
                updateSearchRecommend(searchData)
            }
        }
        /**
         * [從Collection]點收藏Icon相關
         */
        JobCollectHelper.INSTANCE.setFragmentResultListener(this,
            moveFolder = {
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    movedFolderInfo = it,
                    showLoading = { isShow ->
                        when (isShow) {
                            true -> showProgressView()
                            false -> dismissProgressView()
                        }
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message = message)
                    },
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(fragment = this)
            },
            createFolder = { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this,
                    folderName = folderName,
                    showLoading = { isShow ->
                        when (isShow) {
                            true -> showProgressView()
                            false -> dismissProgressView()
                        }
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message = message)
                    },
                )
            },
        )
        // Tutorial dismissal arrives on the child fragment manager under
        // REQUEST_KEY_GUIDE_ON_DISMISS and starts the recommend sync and a fresh search.
        childFragmentManager
            .setFragmentResultListener(REQUEST_KEY_GUIDE_ON_DISMISS, this) { _, bundle ->
                if (bundle.containsKey("ON_DISMISS")) {
                    syncSearchRecommendDataAndSearch()
                }
            }
    }

    /**
     * Shows the favourite confirmation above the bottom tab bar. Its edit action loads the folders
     * behind a progress view, then offers the folder chooser.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            bottomMargin = snackbarBottomMargin,
            message = message,
            onEditButtonClick = {
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                    fragment = this,
                    showLoading = { isShow ->
                        when (isShow) {
                            true -> showProgressView()
                            false -> dismissProgressView()
                        }
                    },
                    showChooseFolderBottomSheet = { folderList ->
                        JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                            fragment = this,
                            folderResultItems = folderList
                        )
                    },
                )
            },
        )
    }

    /**
     * Zero when the host activity is not MainActivity.
     */
    private val snackbarBottomMargin: Int
        get() = (baseActivity as? MainActivity)?.getBottomTabBarHeight() ?: 0

    /**
     * Holds whichever recommend dialog was shown last, so onDestroyView can dismiss it.
     */
    private var partTimeSearchRecommendDialog: PartTimeSearchRecommendDialog? = null

    /**
     * Loads the stored recommend on the IO dispatcher, copies it into searchData, may show the
     * first-use dialog, then refreshes the labels and refetches. It runs in the view lifecycle
     * scope, so it stops if the view is destroyed midway.
     */
    private fun syncSearchRecommendDataAndSearch() {
        viewLifecycleOwner.lifecycleScope.launch {
            val searchRecommend = withContext(Dispatchers.IO) {
                partTimeSearchRepository.getPartTimeSearchRecommend()
            }
            loadPartTimeSearchRecommendToSearchData(searchRecommend)
            showPartTimeSearchRecommendDialog(searchRecommend)
            Log.d(TAG, Gson().toJson(searchData))
            setupConditionText()
            reFetchAllList()
        }
    }

    /**
     * The parameter shadows the companion property, hence the qualified assignment. The new
     * conditions are written to the repository on the IO dispatcher before the labels refresh and
     * the list is refetched.
     */
    internal fun updateSearchRecommend(searchData: SearchData) {
        PartTimeHomeFragment.searchData = searchData
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                partTimeSearchRepository.updatePartTimeSearchRecommend(searchData)
            }
            setupConditionText()
            reFetchAllList()
        }
    }

    /** 引導顯示 */
    private fun showSearchRecommendGuide() {
        // Shows the part-time home tutorial with a dismissal key that leads to
        // syncSearchRecommendDataAndSearch; onTutorialShown runs the same sync directly.
        tutorialHelper.getTutorialData(
            type = TutorialHelper.Type.HOME_PART_TIME,
            onTutorialGot = { pics, _ ->
                tutorialUIUseCase.showTutorial(
                    tutorialPicsResIds = pics,
                    needBottomControl = false,
                    fragmentResultRequestKey = REQUEST_KEY_GUIDE_ON_DISMISS
                )
            },
            onTutorialShown = { syncSearchRecommendDataAndSearch() }
        )
    }

    /**
     * Filter tutorial shown after the first-use dialog returns; it has no dismissal key, so
     * nothing runs when it closes.
     */
    private fun showSearchFilterGuide() {
        tutorialHelper.getTutorialData(
            type = TutorialHelper.Type.HOME_PART_TIME_FILTER,
            onTutorialGot = { pics, _ ->
                tutorialUIUseCase.showTutorial(
                    tutorialPicsResIds = pics,
                    needBottomControl = false
                )
            },
        )
    }

    /**
     * Rewrites only the recommend fields of searchData. Hot keys go through the marketing holder,
     * and locations list custom addresses first, then cities. A null recommend clears both.
     */
    private fun loadPartTimeSearchRecommendToSearchData(
        recommend: PartTimeSearchRecommend?
    ) {
        searchData.apply {
            recommend?.let {
                searchRecommendHotkeyList = MarketingListDataHolder.INSTANCE.getHotListData(it.hotkeys)
                searchRecommendLocations = listOf<SearchRecommendLocation>()
                    .plus(it.customAddresses.map { address -> address.toGpsLocation() })
                    .plus(it.cities.toSearchRecommendLocationsCity())
            } ?: run {
                searchRecommendHotkeyList = listOf()
                searchRecommendLocations = listOf()
            }
        }
    }

    /**
     * Guests see the first-use dialog until they complete it once, because the preference flag is
     * set only in onResult. Logged-in users see it while no recommend exists or its settings are
     * empty. Completing it saves the conditions, refetches and shows the filter tutorial.
     */
    private fun showPartTimeSearchRecommendDialog(
        recommend: PartTimeSearchRecommend?
    ) {
        if (!isLogin) {
            /**
             * 沒有登入且沒有顯示過彈窗才顯示
             * */
            if (!PreferenceHelper.isShowPartTimeSearchRecommendPopup()) {
                partTimeSearchRecommendDialog = PartTimeSearchRecommendDialog.newInstance(
                    isFullTime = false, pageType = PartTimeSearchRecommendDialog.PageType.FirstUse(
                        data = searchData
                    ), needSearchJob = true
                )
                    .setCallback(callback = object : PartTimeSearchRecommendDialog.Callback {
                        override fun onResult(item: SearchData) {
                            PreferenceHelper.setShowPartTimeSearchRecommendPopup(true)
                            updateSearchRecommend(item)
                            showSearchFilterGuide()
                        }
                    })
                partTimeSearchRecommendDialog?.show(requireActivity().supportFragmentManager)
            }
        } else {
            /**
             * 登入且沒有設定過才顯示
             * */
            if (recommend == null || recommend.isEmptySettings()) {
                partTimeSearchRecommendDialog = PartTimeSearchRecommendDialog.newInstance(
                    isFullTime = false, pageType = PartTimeSearchRecommendDialog.PageType.FirstUse(
                        data = searchData
                    ), needSearchJob = true
                )
                    .setCallback(callback = object : PartTimeSearchRecommendDialog.Callback {
                        override fun onResult(item: SearchData) {
                            updateSearchRecommend(item)
                            showSearchFilterGuide()
                        }
                    })
                partTimeSearchRecommendDialog?.show(requireActivity().supportFragmentManager)
            }
        }
    }

    /**
     * The log tag follows the requested state, and guests go to login. A successful collect marks
     * the job, redraws its row and shows the favourite snackbar; a failed collect shows the error,
     * and a failed removal shows nothing.
     */
    override fun onClickCollect(isCollect: Boolean, position: Int, jobData: JobData) {
        val logTag: Int = if (isCollect) {
            R.string.event_job_home_job_add_favorite
        } else {
            R.string.event_job_home_job_remove_favorite
        }
        val jsonObject = JSONObject()
        jsonObject.put("positionID", jobData.positionID)
        callApiCatchLog(logTag, jsonObject.toString())
        if (isLogin) {
            if (isCollect) {
                JobCollectHelper.INSTANCE.collectJob(
                    activity = baseActivity,
                    jobId = jobData.positionID,
                    onComplete = { isSuccess: Boolean, message: String ->
                        if (isSuccess) {
                            jobData.isCollected = true
                            partTimeAdapter?.notifyItemChanged(position)
                            showFavoriteSnackbar(message = message)
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR)
                        }
                    }
                )
            } else {
                JobCollectHelper.INSTANCE.delCollectJob(
                    activity = baseActivity,
                    jobId = jobData.positionID,
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            jobData.isCollected = false
                            partTimeAdapter?.notifyItemChanged(position)
                            JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(
                                view = view,
                                bottomMargin = snackbarBottomMargin,
                            )
                        }
                    }
                )
            }
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * canClickAgain blocks quick repeat taps. The detail page receives the job object directly,
     * and any exception in logging or navigation is caught, so the tap then does nothing further.
     */
    override fun onClickJobItem(jobData: JobData) {
        if (!Utils.canClickAgain()) {
            return
        }
        try {
            val gson = Gson()
            callApiCatchLog(R.string.event_job_home_job_card, gson.toJson(jobData))
            val nextPage = JobDetailPageFragment()
            nextPage.setJobData(jobData)
            gotoNextPage(nextPage)

            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_part_time_home_click_job_detail)
                    .toString(), CatchLogEvent.CLICK
            )
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Every non-null result first goes to the base onResult. Successful results are dispatched by
     * tag to search pages, favourites data or top keywords. Among failures, only search failures
     * are handled, through listApiErrorHandle, and a null result does nothing.
     */
    private fun parseApiData(result: ResultHttpData?) {
        if (result != null) {
            super.onResult(result)
        }
        if (result != null && result.rtnCode == 200) {
            when (result.tag) {
                ApiAction.API_JOB_ACTION_SEARCH_JOB -> {
                    // A missing page, or one of the wrong type, is handled like a failed request.
                    val pageData =
                        result.rtnData as? JobListData
                    if (pageData == null) {
                        listApiErrorHandle()
                    } else {
                        // 原始資料條件原始總資料數量
                        originTotalCount = pageData.totalCount()
                        // 轉為View所需的Data格式
                        val jobDataList = ConvertUtils.getInstance(baseActivity)
                            .convertJobDataList(pageData)
                            .map { HomeJobViewData.PartJob(it) }
                        // 目前的頁數
                        val pageIndex: Int = searchPage.pageIndex
                        // 總合之前結果與新取得的
                        val newList: MutableList<HomeJobViewData> = mutableListOf()
                        // Old rows come first, then the converted page. this.jobDataList is the
                        // stored list, while the local jobDataList is the new page.
                        newList.addAll(this.jobDataList)
                        newList.addAll(jobDataList)
                        // 初次抓取
                        if (pageIndex == 1) {
                            // 總數不超過本次取得的數量，就不再自動抓下一頁
                            if (originTotalCount <= jobDataList.size) {
                                // Only page one decides whether paging is needed: a total of 15
                                // with 15 rows received closes paging, while a total of 95 with 20
                                // rows turns it on.
                                closeLazyLoad()
                            } else {
                                // 動態重開啟
                                partTimeAdapter?.setCanLazyLoad(true)
                            }
                        }
                        if (newList.isEmpty()) {
                            // An empty result becomes a single Empty row, which then counts toward
                            // isMax.
                            newList.add(HomeJobViewData.Empty)
                        }
                        // Advanced only after a good page, so a failed page is retried with the
                        // same index.
                        searchPage.pageIndex = searchPage.pageIndex + 1
                        /**
                         * 滿足接續額外搜索的條件
                         */
                        if (isMax(newList.size) && !isExtraSearchStart && changeConditionData.count > 0) {
                            // Alternative search start: the main results are exhausted and the
                            // alternative reports results. Example: originTotalCount 15 with 15
                            // rows and a count of 8 sets totalCount to 23, resets paging to page
                            // 1, appends the subtitle row and requests the first alternative page.
                            isExtraSearchStart = true
                            totalCount = originTotalCount + changeConditionData.count
                            searchPage.pageIndex = 1
                            searchPage.pageSize = 20
                            val changeConditionTitle = changeConditionData.title
                            /** 主要是插入一個Subtitle */
                            newList.add(
                                HomeJobViewData.Subtitle(
                                    title = changeConditionTitle
                                )
                            )
                            // The list is stored but not handed to the adapter here; it reaches
                            // the adapter with the next successful page.
                            this.jobDataList = newList
                            /** 抓下一頁 */
                            getNextPage()
                        } else {
                            // Normal case: shows the merged list with the current favourite ids
                            // and lets the scroll listener request again.
                            showWholeListView(true)
                            partTimeAdapter?.updateList(newList, JobCollectHelper.INSTANCE.collectJobIds)
                            this.jobDataList = newList
                            isLoadingMore = false
                        }
                    }
                }
                ApiAction.API_JOB_ACTION_CORP_AND_JOB -> parseCollectData(result)
                ApiAction.API_JOB_ACTION_TOP_KEYWORD -> {
                    val topKeywordData = result.rtnData as? TopKeywordData
                    val parttimeList: MutableList<TopKeywordData.Result.TopKey> =
                        topKeywordData?.result?.parttime?.toMutableList() ?: mutableListOf()
                    // Each part-time top keyword becomes a chip built from image URL, text and
                    // parameters, and is cached in the companion for later views.
                    homeTabList = parttimeList.map {
                        HomePTChip(
                            it.imageURL,
                            it.msg,
                            it.params
                        )
                    }
                    createRecommendSelectionView(homeTabList, baseActivity)
                    showTabView()
                }
            }
        } else {
            val requestTag: Int? = result?.tag
            if (requestTag != null && requestTag == ApiAction.API_JOB_ACTION_SEARCH_JOB) {
                listApiErrorHandle()
            }
        }
    }

    /**
     * 列表資料取得失敗時的處理
     * 第一頁失敗顯示無資料畫面，其後的頁數失敗則顯示載入更多錯誤
     */
    private fun listApiErrorHandle() {
        // pageIndex is still 1 when the first page of either search fails, because it only
        // advances on success.
        if (searchPage.pageIndex == 1) {
            showWholeListView(false)
            isLoadingMore = false
        } else {
            showWholeListView(true)
            failLazyLoad()
        }
    }

    /**
     * 抓下一頁
     */
    private fun getNextPage() {
        // Shows the loading row and blocks scroll-triggered requests before the request is sent.
        startLazyLoad()
        isLoadingMore = true
        lifecycleScope.launch {
            val searchDeffer = async { getSearchData(false) }
            parseApiData(searchDeffer.await())
        }
    }

    /**
     * 重新抓取全部
     */
    private fun reFetchAllList() {
        // Clears the view, totals, rows and alternative mode, and empties the adapter, before the
        // previous fetch is cancelled and a new one starts.
        wholeListViewLoading()
        originTotalCount = Int.MIN_VALUE
        jobDataList.clear()
        isExtraSearchStart = false
        partTimeAdapter?.updateList(ArrayList(), null)
        reFetchJob?.cancel()
        // All three requests run concurrently. The change condition is awaited first and stored,
        // so parseApiData can read its count when page one arrives; the favourites result is
        // parsed before the search page.
        reFetchJob = lifecycleScope.launch(Dispatchers.Main) {
            val collectDeffer: Deferred<ResultHttpData?> = async { getCollectData() }
            val changeConditionDeffer: Deferred<ChangeConditionData?> =
                async { getChangeCondition() }
            val searchDeffer: Deferred<ResultHttpData?> = async { getSearchData(true) }
            // 新抓取條件
            val newChangeCondition: ChangeConditionData? = changeConditionDeffer.await()
            // A null result keeps the previous changeConditionData, including its count.
            newChangeCondition?.let { changeConditionData = it }
            val resultList: List<ResultHttpData?> = awaitAll(
                searchDeffer, collectDeffer
            )
            // awaitAll keeps argument order, so index 1 is the favourites result and index 0 the
            // search page.
            parseApiData(resultList[1])
            parseApiData(resultList[0])
        }
    }

    /**
     * 抓取變更條件資料
     */
    internal suspend fun getChangeCondition(): ChangeConditionData? {
        // Builds the request body from the current searchData and examines only the first data
        // entry. Returns null when the call fails, when no condition matches, or when the match
        // has no search map; a missing count becomes 0.
        val response = apiRepository.changeCondition(
            body = SearchHelper.convertToChangeConditionBody(searchData)
        )
        // The response is cast to ResultHttpData; a body of any other type gives null.
        val body = (response as ResultHttpData).rtnData as? ChangeConditionResponse
        return if (body?.isSuccess == true) {
            val findMathCondition = body.data?.getOrNull(0)
                ?.findMatchCondition()
            if (findMathCondition != null) {
                val searchMap = findMathCondition.item?.convertToSearchMap()
                val title: String = findMathCondition.topicMessage.orEmpty()
                if (searchMap != null ) {
                    ChangeConditionData(title, searchMap as Map<String, Any>, findMathCondition.count ?: 0)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * 抓COLLECT
     */
    internal suspend fun getCollectData(): ResultHttpData =
        suspendCoroutine { continuation ->
            ApiManager.getInstance().getCropAndJobStatusData(
                ApiAction.API_JOB_ACTION_CORP_AND_JOB,
                userId,
                true
            ) { receiveData ->
                continuation.resume(receiveData)
            }
        }

    /**
     * 抓TabData
     */
    internal suspend fun getTabData(): ResultHttpData? {
        // Turns the callback-based request into a suspend call that resumes with whatever the
        // callback delivers.
        return suspendCoroutine { continuation ->
            ApiManager.getInstance().getTopKeywordData(
                ApiAction.API_JOB_ACTION_TOP_KEYWORD,
                true
            ) { receiveData ->
                continuation.resume(receiveData)
            }
        }
    }

    internal suspend fun getSearchData(isFirst: Boolean): ResultHttpData? {
        // Runs on the IO dispatcher. A first fetch resets to page 1, size 20; isExtraSearchStart
        // then selects the alternative parameters or the regular conditions with user data.
        return withContext(context = Dispatchers.IO) {
            if (isFirst) {
                searchPage.pageIndex = 1
                searchPage.pageSize = 20
            }
            if (isExtraSearchStart) {
                getSearchMoreData(
                    changeConditionData.searchParams,
                    searchPage.pageIndex,
                    searchPage.pageSize
                )
            } else {
                getSearchData(
                    searchData, searchPage.pageIndex, searchPage.pageSize, getUserData()
                )
            }
        }
    }

    internal suspend fun getSearchMoreData(
        searchParams: Map<String, Any>,
        pageIndex: Int,
        pageSize: Int
    ): ResultHttpData {
        // Pages the alternative search with its prepared parameter map and resumes with the
        // callback's result.
        return suspendCoroutine { continuation ->
            ApiManager.getInstance().getJobDataListNew(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                searchParams,
                pageIndex,
                pageSize,
                true
            ) { receiveData ->
                continuation.resume(receiveData)
            }
        }
    }

    internal suspend fun getSearchData(
        searchData: SearchData,
        pageIndex: Int,
        pageSize: Int,
        userData: UserData?
    ): ResultHttpData {
        // Overload used for the regular search; it resumes with the callback's result.
        return suspendCoroutine { continuation ->
            ApiManager.getInstance().getJobDataList(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                searchData,
                pageIndex,
                pageSize,
                userData,
                true
            ) { receiveData ->
                continuation.resume(receiveData)
            }
        }
    }

}
