/*
 * Hosts the job-search screen: a ViewPager2 of search tabs with a matching TabLayout, plus a back
 * button and a map button. Arguments from newInstance are read lazily. onViewCreated then sets the
 * translated texts, builds the tabs and selects the start page, and wires the clicks. The tab list
 * holds the full-time job tab or the part-time work tab depending on the app mode, then the
 * company tab and the fast-on-job tab. Child tabs report keyword-layout visibility through
 * callBack, which drives the bottom tab bar, and each page selection stores the tab position in
 * DataManager and logs a screen view.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Type.SearchTabType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.SearchMainBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.Data.SearchTabData
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchAdapter.SearchFragmentStateAdapter
import dorvovia.app1111.view.home.HomeGuideFragment

/**
 * 找工作搜尋頁
 *
 */
class SearchFragment : SearchBaseFragment(), KeywordSearchCallback, BelongsToHomeTab {

    /**
     * Holds the argument keys and the factory that stores the start page and display flags in the
     * fragment's arguments bundle.
     */
    companion object {
        private const val ARG_PAGE_INDEX = "ARG_PAGE_INDEX"
        private const val ARG_SHOW_BOTTOM_BAR = "ARG_SHOW_BOTTOM_BAR"
        private const val ARG_IS_NEED_FOCUS = "ARG_IS_NEED_FOCUS"

        /**
         * JvmOverloads generates Java overloads for the default parameters. The values go into
         * arguments rather than fields so the framework can restore them when it recreates the
         * fragment.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            pageIndex: Int = 0,
            isShowBottomBar: Boolean = false,
            isNeedFocus: Boolean = false,
        ) =
            SearchFragment().apply {
                arguments = bundleOf(
                    ARG_PAGE_INDEX to pageIndex,
                    ARG_SHOW_BOTTOM_BAR to isShowBottomBar,
                    ARG_IS_NEED_FOCUS to isNeedFocus,
                )
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: SearchMainBinding? = null

    /**
     * Each value is read once, on first use. If there are no arguments, the result is 0 or false.
     */
    private val pageIndex by lazy { arguments?.getInt(ARG_PAGE_INDEX) ?: 0 }
    private val isShowBottomBar by lazy {
        arguments?.getBoolean(ARG_SHOW_BOTTOM_BAR) ?: false
    }
    private val isNeedFocus by lazy {
        arguments?.getBoolean(ARG_IS_NEED_FOCUS) ?: false
    }

    /**
     * Updated by child tabs through callBack. While true, the bottom bar stays hidden and newly
     * selected tabs are told to show their keyword layout.
     */
    internal var isShowKeyword = false

    /**
     * Returns null outside the view lifecycle, so every binding?.apply helper does nothing after
     * onDestroyView.
     */
    internal val binding get() = _binding

    override val tabBarType: TabBarType
        get() = TabBarType.SEARCH

    /**
     * For example, with the bottom bar requested and the keyword layout closed this is true, and
     * opening the keyword layout makes it false.
     */
    override val tabBarVisible: Boolean
        get() = isShowBottomBar && !isShowKeyword

    /**
     * Position i in this list is pager page i and tab i. The tab titles and onPageSelected index
     * into it directly.
     */
    internal val dataList = mutableListOf<SearchTabData>()

    private val locationManager by lazy {
        baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * The type argument is ignored. Only the shown/hidden flag affects the bottom bar.
     */
    override fun callBack(isShow: Boolean, type: Int) {
        isShowKeyword = isShow
        checkBottomBarMenuVisible()
    }

    /**
     * Resolves the string resource to text before passing it on. Any throwable is swallowed so a
     * logging failure cannot interrupt page selection.
     */
    private fun callApiCatchLog(
        event: CatchLogEvent,
        logName: CatchLogName,
        @StringRes itemNameRes: Int,
        otd: String? = null
    ) {
        try {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(baseActivity, logName, event, baseActivity.getString(itemNameRes), otd)
        } catch (_: Throwable) { }
    }

    /**
     * While the keyword layout is open, the bar is hidden and the keyboard is left alone.
     * Otherwise the bar follows tabBarVisible and the keyboard is hidden.
     */
    private fun checkBottomBarMenuVisible() {
        if (isShowKeyword) {
            sharedViewModel.updateBottomTabBarVisible(false)
        } else {
            sharedViewModel.updateBottomTabBarVisible(tabBarVisible)
            Utils.hideKeyboard(baseActivity, binding?.root)
        }
    }

    /**
     * The back button shows only when there is no bottom bar. The map button's visibility follows
     * Utils.googleServiceFlag().
     */
    private fun doInitialized() = binding?.apply {
        noticeMenuButton.isVisible = !isShowBottomBar
        searchMap.isVisible = Utils.googleServiceFlag()

        setupViewPager()

        // This is 0 when setupViewPager did not attach an adapter, and then no page is selected.
        val itemCount = viewpager.adapter?.itemCount ?: 0

        if (itemCount > 0) {
            // The start index is clamped to the existing tabs. For example, pageIndex 5 with three
            // tabs selects 2, and -1 selects 0.
            val index = pageIndex.coerceIn(0, itemCount - 1)
            // Jumps straight to the page without a scroll animation.
            viewpager.setCurrentItem(index, false)
        }

        // The tutorial for the search-job type is requested after the pager is ready, and any
        // pictures returned are shown without the bottom control.
        tutorialHelper.getTutorialData(
            TutorialHelper.Type.SEARCH_JOB,
            onTutorialGot = { pics, _ ->
                tutorialUIUseCase.showTutorial(tutorialPicsResIds = pics, needBottomControl = false)
            }
        )
    }

    private fun setListener() = binding?.apply {
        noticeMenuButton.setOnClickListener { gotoBack() }

        searchMap.setOnClickListener {
            // The map screen name is logged before navigating.
            FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.search_job_map))
            gotoNextPage(MapJobFragment.newInstance())
        }
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate tabs. New child fragments are
     * created on each call.
     */
    private fun setupViewPager() = binding?.apply {
        try {
            dataList.clear()

            val appMode = AppModeHelper.getAppMode()
            // getAppMode() is read once, so at most one of the job and work tabs is added. If the
            // mode is neither, only the company and fast-on-job tabs appear.
            if (appMode == HomeGuideFragment.JobType.FULL_TIME) {
                // 全職工作
                SearchJobFragment(isNeedFocus).apply {
                    setListener(this@SearchFragment)
                    dataList.add(
                        SearchTabData(
                            type = SearchTabType.JOB,
                            title = this@SearchFragment.getTranslatedText(R.string.home_findJob),
                            fragment = this
                        )
                    )
                }
            }

            if (appMode == HomeGuideFragment.JobType.PART_TIME) {
                // 打工工作
                SearchWorkFragment().apply {
                    setListener(this@SearchFragment)
                    dataList.add(
                        SearchTabData(
                            type = SearchTabType.WORK,
                            title = this@SearchFragment.getTranslatedText(R.string.search_searchPartTime),
                            this
                        )
                    )
                }
            }

            // 搜尋公司
            SearchCompanyFragment().apply {
                setListener(this@SearchFragment)
                dataList.add(
                    SearchTabData(
                        type = SearchTabType.COMPANY,
                        title = this@SearchFragment.getTranslatedText(R.string.search_findCompany),
                        this
                    )
                )
            }

            // 馬上做
            SearchFastOnJobFragment.newInstance().apply {
                setListener(this@SearchFragment)
                dataList.add(
                    SearchTabData(
                        type = SearchTabType.FAST_ON_JOB,
                        title = this@SearchFragment.getTranslatedText(R.string.home_doJobNow),
                        this
                    )
                )
            }

            // 如果有需要復原fragment可能需要判斷 isAdded and view != null, 也就是必須在onViewCreated後
            if (isAdded && view != null) {
                // viewLifecycleOwner is only available while the view exists, hence the guard.
                // Tying the adapter to the view lifecycle and childFragmentManager scopes the tab
                // fragments to this screen's view.
                val adapter = SearchFragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, dataList)
                viewpager.adapter = adapter
            }

            // page監聽
            viewpager.registerOnPageChangeCallback(onPageChangeCallback)

            // init TabLayout
            TabLayoutMediator(tabs, viewpager) { tab, position -> tab.text = dataList[position].title }.attach()
            // Stores the job-tab value as the initial position. Later page selections overwrite it
            // with the selected tab's position.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_TABPOSITION, DataManagerKey.TAB_JOB)
        } catch (throwable: Throwable) {
            // Any failure while building the tabs is recorded, any progress view is dismissed, and
            // the screen navigates back.
            Firebase.crashlytics.recordException(throwable)
            dismissProgressView()
            gotoBack()
        }
    }

    /**
     * Lazy, so the same instance is registered here and unregistered in onDestroyView.
     */
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                try {
                    // Skips all work if the view is already gone.
                    val selData = binding ?: return

                    // Reads the pager's current item rather than the position argument, and uses
                    // it as an index into dataList.
                    val data = dataList[selData.viewpager.currentItem]
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_TABPOSITION, data.type.position)

                    // Each searchable tab receives the current keyword visibility, a screen name
                    // and a catch log. The fast-on-job tab does nothing here.
                    when (data.type) {
                        SearchTabType.JOB -> {
                            (data.fragment as? SearchJobFragment)?.showKeywordLayout(isShowKeyword)
                            FirebaseAnalyticsManager.sendScreenName(
                                baseActivity,
                                getString(R.string.search_job_job)
                            )
                            callApiCatchLog(
                                CatchLogEvent.SCREEN_VIEW,
                                CatchLogName.JOB_SEARCH_FULL_JOB,
                                R.string.event_job_search_full_job_screen_view
                            )
                        }
                        SearchTabType.WORK -> {
                            (data.fragment as? SearchWorkFragment)?.showKeywordLayout(isShowKeyword)
                            FirebaseAnalyticsManager.sendScreenName(
                                baseActivity,
                                getString(R.string.search_job_work)
                            )
                            callApiCatchLog(
                                CatchLogEvent.SCREEN_VIEW,
                                CatchLogName.JOB_SEARCH_PART_TIME,
                                R.string.event_job_search_part_time_screen_view
                            )
                        }
                        SearchTabType.COMPANY -> {
                            (data.fragment as? SearchCompanyFragment)?.showKeywordLayout(isShowKeyword)
                            FirebaseAnalyticsManager.sendScreenName(
                                baseActivity,
                                getString(R.string.search_job_company)
                            )
                            callApiCatchLog(
                                CatchLogEvent.SCREEN_VIEW,
                                CatchLogName.JOB_SEARCH_COMPANY,
                                R.string.event_job_search_company_screen_view
                            )
                        }
                        SearchTabType.FAST_ON_JOB -> {}
                    }

                } catch (ex: Throwable) {
                    // Errors are only recorded, so a failed selection never crashes the pager.
                    Firebase.crashlytics.recordException(ex)
                }
            }
        }
    }

    private fun translatedTextOnView() = binding?.apply {
        tvTitle.text = getTranslatedText(R.string.search_jobSearch)
        tvMap.text = getTranslatedText(R.string.search_map)
    }

    // region - Override parent function -

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base class view is discarded and replaced by this fragment's own layout.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent, so the result is not attached to the container here.
        _binding = SearchMainBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen view is logged before setup, once per view creation.
        FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_job_search))

        // Order matters: texts first, then the tabs (which need the view to exist for the
        // adapter), then the click listeners.
        translatedTextOnView()
        doInitialized()
        setListener()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while _binding is still set. Clearing it first would skip the unregister.
        binding?.viewpager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-applies bottom-bar visibility whenever the screen resumes.
        checkBottomBarMenuVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hide/show transactions do not trigger onResume, so the bar state is re-applied here when
        // the fragment becomes visible again.
        if (!hidden) {
            checkBottomBarMenuVisible()
        }
    }

    // endregion - Override parent function -
}
