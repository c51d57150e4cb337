/*
 * Builds the member-centre screen: a RecyclerView of feature tiles plus close, login/logout and
 * test-area buttons. onViewCreated runs doInitialized, which logs a screen view, fills
 * gridMenuList and declareList and hands the tiles to GridSwitchAdapter, then setListener wires
 * the clicks. handleItemClick routes each tile click by the tile's title string resource, so that
 * id, not the numeric id, picks the destination page. Logout runs from logoutEvent to a
 * confirmation dialog, then startLogout sends the API call, and the reply comes back through
 * onResult, which wipes stored data and refreshes the login button.
 */
package dorvovia.app1111.view.home.GridMenu

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.api.data.JobData.SystemActData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentHomeGridMenuBinding
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.TestHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import dorvovia.app1111.view.NoticeMessage.NoticeActFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.Others.AppInformationFragmentK
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Test.TestOptionFragment
import dorvovia.app1111.view.home.Activity.TaskFragmentK
import dorvovia.app1111.view.home.JobBox.JobBoxFragment
import dorvovia.app1111.view.home.setting.SettingFragment
import dorvovia.app1111.view.home.timelyActivity.TimelyActivityFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

/**
 * Implements BelongsToHomeTab, so the home bottom bar reads tabBarType and tabBarVisible to decide
 * which tab is selected while this fragment is shown.
 */
class HomeGridMenuFragment : JobBaseFragment(), BelongsToHomeTab {

    // The member centre is the root of the bottom bar's member tab.
    override val tabBarType: TabBarType = TabBarType.MEMBER
    /**
     * Keeps the bottom bar shown on this screen.
     */
    override val tabBarVisible: Boolean = true

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?. so
     * calls made after the view is gone do nothing.
     */
    private var _binding : FragmentHomeGridMenuBinding? = null
    private val binding get() = _binding

    // from 那一頁來的
    enum class FromPage {
        /**
         * Fallback for any ordinal with no matching entry, and the result when no argument was
         * passed (ordinal 0).
         */
        UnKnown,
        HomePage,
        ResumeMainPage;

        companion object {
            /**
             * Maps an ordinal back to its entry by building an ordinal-to-entry map on each call,
             * e.g. 2 gives ResumeMainPage and 5 gives UnKnown.
             */
            fun findPage(ordinal : Int) : FromPage {
                return entries.associateBy { it.ordinal }[ordinal] ?: UnKnown
            }
        }
    }

    /**
     * Resolved on first use, which happens in setNoticeList or a click, after the fragment is
     * attached to baseActivity.
     */
    private val dataManager: DataManager by lazy {
        DataManager.getInstance(baseActivity)
    }

    // 來源頁面
    private val fromPage: FromPage by lazy {
        // Reads the ordinal stored by newInstance; Bundle.getInt returns 0 for a missing key, and
        // null arguments also give 0, so both cases resolve to UnKnown.
        FromPage.findPage(arguments?.getInt(ARG_FROM_PAGE) ?: 0)
    }

    /**
     * One adapter for the fragment's lifetime; setListener sets its onItemClick and setupGridData
     * attaches it to each new RecyclerView.
     */
    private val gridSwitchAdapter : GridSwitchAdapter by lazy {
        GridSwitchAdapter()
    }

    /**
     * Insertion order here is the order the tiles appear in the grid.
     */
    private val gridMenuList = ArrayList<GridMenuData>() // 功能列表。
    /**
     * Filled from the cached notice data and passed to NoticeActFragment by the two notice tiles.
     */
    private val declareList = ArrayList<SystemActData>() // 所有申報訊息

// <editor-fold desc="LifeCycle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        _binding = FragmentHomeGridMenuBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the data and the adapter first, then wires the listeners; both do nothing if
        // binding is already null.
        doInitialized()
        setListener()
    }

    override fun onResume() {
        super.onResume()

        // Resets the activity window background on every resume, undoing the gradient the close
        // button may set before leaving.
        baseActivity.window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(baseActivity, R.color.white_gray)))
        // Hides any progress indicator still showing when the screen returns, such as one shown by
        // startLogout.
        dismissProgressView()
    }

    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        super.gotoBack(tag, isIncludeSelf)
    }
// </editor-fold>

    private fun doInitialized() : FragmentHomeGridMenuBinding? {
        // Returns the binding after setup, or null with no setup at all when the view is gone.
        return binding?.apply {

            // 打 埋點 api
            callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_member_center_screen_view)

            // Test area is shown only for test accounts; its click handler checks login and test
            // status again.
            tvTestArea.visibility = if (TestHelper.isTestAccount()) View.VISIBLE else View.GONE

            // 設定登入 or 登出按鈕顯示文字
            tvLoginOrLogoutBtn.text = getString(if (isLogin) R.string.setting_logout else R.string.login)
            // A drawable id of 0 means no start icon, so the logout icon appears only while logged
            // in.
            tvLoginOrLogoutBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isLogin) R.drawable.icon_control_logout else 0, 0, 0, 0)

            // The menu and notice lists must be filled before setupGridData passes gridMenuList to
            // the adapter.
            setGridMenuList()
            setNoticeList()
            setupGridData()
        }
    }

    /**
     * Sends the tracking log under the member-centre log name with the resolved string as the item
     * name; otd is forwarded as-is, and nothing is sent when baseActivity is null.
     */
    private fun callApiCatchLog(event : CatchLogEvent, @StringRes itemNameRes : Int, otd: String? = null) {
        baseActivity?.let { activity ->
            I18nApiLogHelper.INSTANCE.callApiCatchLog(activity, CatchLogName.MEMBER_CENTER, event, activity.getString(itemNameRes), otd = otd)
        }
    }

    private fun setListener() : FragmentHomeGridMenuBinding? {
        return binding?.apply {
            tvCloseBtn.setOnClickListener {
                // When opened from ResumeMainPage, restores the gradient window background before
                // popping, because onResume replaced it with white_gray.
                if (fromPage == FromPage.ResumeMainPage)
                    baseActivity.window.setBackgroundDrawable(
                        ContextCompat.getDrawable(baseActivity, R.drawable.layout_gradient)
                    )

                // Leaves through the activity's back dispatcher, so any registered back callbacks
                // run as for a hardware back press.
                baseActivity?.onBackPressedDispatcher?.onBackPressed()
            }

            // 登入 / 登出
            tvLoginOrLogoutBtn.setOnClickListener {
                // Logged out, this opens LoginFragment; logged in, it starts the logout
                // confirmation.
                checkLoginDoSomething {
                    // 登出的部分
                    logoutEvent()
                }
            }

            // 測試區
            tvTestArea.setOnClickListener {
                // Both conditions are re-checked at click time, since login state can change after
                // the visibility was set.
                if (isLogin && TestHelper.isTestAccount())
                    gotoNextPage(TestOptionFragment.newInstance())
            }

            // The adapter passes back the clicked GridMenuData, which handleItemClick dispatches.
            gridSwitchAdapter.onItemClick = {
                // 宮格的 click event
                handleItemClick(it)
            }
        }
    }

    /**
     * Runs workingDo only when logged in; otherwise it opens LoginFragment and the action is not
     * replayed after login.
     */
    private fun checkLoginDoSomething(workingDo : () -> Unit) {
        if (isLogin) // 有登入
            workingDo.invoke()
        else
            gotoNextPage(LoginFragment())
    }

    // 建立宮格功能列表
    private fun setGridMenuList() {
        // Cleared first so a repeated call, e.g. after the view is recreated, does not duplicate
        // tiles.
        gridMenuList.clear()

        // The first argument is a numeric id; handleItemClick ignores it and dispatches on the
        // title resource alone.
        val jobMap = GridMenuData(0, R.string.title_job_map, R.drawable.icon_42_menu_map)
        val pairedFeature = GridMenuData(1, R.string.my_pair, R.drawable.icon_42_menu_paired)
        val applicationFeature = GridMenuData(2, R.string.notice_application, R.drawable.icon_42_menu_record)
        val interviewListFeature = GridMenuData(3, R.string.my_interview, R.drawable.icon_42_work_part_time)
        val getJobFeature = GridMenuData(4, R.string.item_collection, R.drawable.icon_42_menu_like)
        val jobBoxFeature = GridMenuData(5, R.string.job_box, R.drawable.icon_42_menu_trbox)
        val myEventFeature = GridMenuData(6, R.string.my_task, R.drawable.icon_42_menu_member)
        val noticeActFeature = GridMenuData(7, R.string.notice_activity, R.drawable.icon_42_menu_ad)
        val noticeSysFeature = GridMenuData(8, R.string.notice_system, R.drawable.icon_menu_appnotice)

        val pairingFeature = GridMenuData(9, R.string.quickly_match, R.drawable.icon_42_menu_clock)
        val settingFeature = GridMenuData(11, R.string.my_setting, R.drawable.icon_42_menu_setting)
        val feedbackFeature = GridMenuData(10, R.string.feedback, R.drawable.icon_42_menu_mess)
        val appInfoFeature = GridMenuData(12, R.string.app_information, R.drawable.icon_42_menu_info)

        // Display order of the tiles; jobMap is not in this list and may only be appended at the
        // end.
        val features = arrayListOf(
            pairedFeature,
            pairingFeature,
            getJobFeature,
            applicationFeature,
            jobBoxFeature,
            interviewListFeature,
            myEventFeature,
            noticeActFeature,
            noticeSysFeature,
            settingFeature,
            feedbackFeature,
            appInfoFeature,

        )
        gridMenuList.addAll(features)

        // 有 Google 服務才加入 找工作地圖列表項目
        if (Utils.googleServiceFlag())
            // Appended last, so the grid has 13 tiles with Google services and 12 without.
            gridMenuList.add(jobMap)
    }

    // 處理道具的點擊
    private fun handleItemClick(item: GridMenuData) {
        // Dispatches on titleRes; a title with no branch does nothing. Most branches send a
        // Firebase click event before navigating, and login-gated ones send it only after the
        // login check passes.
        when (item.titleRes) {
            R.string.app_information -> {
                val eventName = getString(R.string.event_list_app_information)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                gotoNextPage(AppInformationFragmentK())
            }
            R.string.feedback -> {
                val eventName = getString(R.string.event_list_feedback)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                gotoNextPage(FeedbackMainFragment())
            }
            R.string.now_activity -> {
                val eventName = getString(R.string.event_list_activity)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                gotoNextPage(TimelyActivityFragment.newInstance())
            }

            R.string.workplace_info -> {
                val eventName = getString(R.string.event_list_information)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                gotoNextPage(WorkInformationFragment.newInstance())
            }
            R.string.notice_activity -> {
                val eventName = getString(R.string.event_list_activity_notice)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                val page = NoticeActFragment()
                // Activity notices and system notices open the same fragment with the same
                // declareList, differing only in the boolean third argument.
                page.setData(null, declareList, true)
                gotoNextPage(page)
            }
            R.string.notice_system -> {
                val eventName = getString(R.string.event_list_system_notice)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                val page = NoticeActFragment()
                page.setData(null, declareList, false)
                gotoNextPage(page)
            }
            R.string.quickly_match -> {// 快速搜尋
                val eventName = getString(R.string.event_list_quickly_pair)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                // Stores false under QUICKLY_SEARCH_FIRST in the shared DataManager before the
                // quick search page opens.
                dataManager.setData(DataManagerKey.QUICKLY_SEARCH_FIRST, false)
                val fragment = QuicklySearchMain()
                fragment.setData(true)
                gotoNextPage(fragment)
            }
            R.string.my_resume -> {
                checkLoginDoSomething {
                    val eventName = getString(R.string.event_list_resume)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    gotoNextPage(ResumeMainFragment())
                }
            }
            R.string.item_collection -> { // 我的個人收藏
                checkLoginDoSomething {
                    val eventName = getString(R.string.event_list_collect)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    val fragment = MyCollectionFragment()
                    fragment.setData(true)
                    gotoNextPage(fragment)
                }
            }
            R.string.my_task -> {
                val eventName = getString(R.string.event_list_my_task)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                val taskFragmentK = TaskFragmentK()
                // TaskFragmentK receives the fromGridList marker only when this screen was opened
                // from HomePage; for other sources it gets no data.
                if (fromPage == FromPage.HomePage) {
                    taskFragmentK.setData(TaskFragmentK.fromGridList)
                }
                gotoNextPage(taskFragmentK)
            }
            R.string.my_setting -> {
                checkLoginDoSomething {
                    val eventName = getString(R.string.event_list_setting)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    gotoNextPage(SettingFragment.newInstance(SettingFragment.ToPage.NotificationSetting))
                }
            }

            R.string.title_job_map -> {
                val eventName = getString(R.string.event_list_map)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                gotoNextPage(MapJobFragment.newInstance())
            }
            R.string.my_pair -> { // 我的配對
                checkLoginDoSomething {
                    val eventName = getString(R.string.event_list_my_match)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    // After login, an age check runs; only adultState navigates, and the underage
                    // callback leaves the user on this screen.
                    checkUnderageState(object : OnCheckAgeStateListener {
                        override fun adultState() {
                            val fragment = ResumePairFragmentNew()
                            fragment.isFromMatch(true)
                            gotoNextPage(fragment)
                        }

                        override fun underageState() {
                        }

                    })
                }
            }
            R.string.my_interview -> { // 我的面試邀約
                checkLoginDoSomething {
                    val eventName = getString(R.string.event_home_interview)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    // Clears the new-interview notify flag before the interview list opens.
                    PreferenceHelper.setNewInterviewNotify(false)
                    gotoNextPage(MyInterviewFragment())
                }
            }
            R.string.search_job -> { // 開始搜尋
                val eventName = getString(R.string.event_list_search)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                gotoNextPage(SearchFragment.newInstance())
            }
            R.string.member_center -> {
                checkLoginDoSomething {
                    val eventName = getString(R.string.event_list_member)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    gotoNextPage(ResumeMainFragment())
                }
            }

            // 回首頁
            R.string.back_to_home -> {
                val eventName = getString(R.string.event_list_home)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                // Returns home by clearing the whole back stack rather than pushing a page.
                clearBackstack()
            }

            R.string.job_box -> {
                // Job box opens with no analytics event and no login check.
                gotoNextPage(JobBoxFragment())
            }

            R.string.notice_application -> {// 我的應徵紀錄
                checkLoginDoSomething {
                    val eventName = getString(R.string.event_home_record)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    // Sets IS_BACK_FROM_DELIVERY in DataManager before the application record page
                    // opens.
                    dataManager.setData(DataManagerKey.IS_BACK_FROM_DELIVERY, true)
                    gotoNextPage(NoticeApplicationFragment())
                }
            }
        }
    }

    // 登出事件
    private fun logoutEvent() {
        // Guard for direct calls; the button path already passed checkLoginDoSomething.
        if (!isLogin)
            return

        val eventName = getString(R.string.event_list_logout)
        FirebaseAnalyticsManager.sendEvent(eventName,CatchLogEvent.CLICK)

        // Only the no-argument callback, fired on confirm, starts the logout; the string-input
        // overload is left empty.
        val title = getTranslatedText(R.string.setting_logout)
        val message = getTranslatedText(R.string.setting_confirmLogout1111Job)
        showCustomDialog(title, message, object : CustomDialogCallBack {
            override fun dataCallBack() {
                startLogout()
            }
            override fun dataCallBack(input: String) {}
        })
    }

    // 從 datamanager 取出申報列表
    private fun setNoticeList() {
        (dataManager.getData(DataManagerKey.NOTICE_TAB_LIST) as? NoticeTabListData)
            ?.takeIf { it.declareList != null && it.declareList.isNotEmpty() }
            ?.also {
                // Replaced only when cached data exists with a non-empty list; otherwise
                // declareList keeps its earlier contents, empty on first creation.
                declareList.clear()
                declareList.addAll(it.declareList)
            }

        // Badge state is refreshed whether or not notice data was found.
        setBADGE() // 通知角標的狀態顯示(eg Notification ， 申報通知紅點 ，新活動紅點)
    }

    // 設定RecyclerView UI
    private fun setupGridData() : RecyclerView? {
        // A fresh RecyclerView comes with each new binding and this runs once per view creation,
        // so dividers are added once per list.
        return binding?.rvMenu?.apply {
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.Direction.VERTICAL,
                    size = getDP(1),
                    drawable = R.drawable.recyclerview_divider
                )
            )

            itemAnimator = DefaultItemAnimator()

            adapter = gridSwitchAdapter
            // Receives gridMenuList after setGridMenuList has filled it.
            gridSwitchAdapter.setDataList(gridMenuList)
        }
    }

    private fun startLogout() {
        // runCatching swallows any exception thrown while building or sending the request; an
        // empty stored device id returns early with no progress view and no API call.
        runCatching {
            if (PreferenceHelper.getDeviceId().isEmpty()) return@runCatching

            val deviceUUID = Utils.getDeviceUUID(baseActivity)
            // Progress is shown before the request and dismissed in onResult on success, or in
            // onResume.
            showProgressView()
            ApiManager.getInstance().LogoutJob(
                ApiAction.API_JOB_ACTION_LOGOUT,
                deviceUUID,
                this@HomeGridMenuFragment
            )
        }
    }

    // <editor-fold desc="Result API">
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Acts only on rtnCode 200 with non-null rtnData; any other result gets only the
        // base-class handling.
        if (data?.rtnCode == 200 && data.rtnData != null) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_LOGOUT -> {//登出
                    dismissProgressView()
                    // Settings are copied before removeAllData and restored after it, so the
                    // default settings survive the wipe of all other DataManager data.
                    Utils.copyAppSetting() //datamanager資料換新
                    dataManager.removeAllData()
                    Utils.reSetAppSetting() //datamanager裡把預設設定換回來
                    Utils.removeSaveData(baseActivity) //清除手機storage裡的資料
                    // The label and icon are recomputed from isLogin after the data wipe, so they
                    // reflect the logged-out state.
                    binding?.tvLoginOrLogoutBtn?.text = getString(if (isLogin) R.string.setting_logout else R.string.login)
                    binding?.tvLoginOrLogoutBtn?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isLogin) R.drawable.icon_control_logout else 0, 0, 0, 0)
                    showBaseSnackBar(getString(R.string.tips_logout_success), SnackBarType.SUCCESS)
                    // The chat service is stopped last, after local data is cleared and the
                    // success snackbar is shown.
                    Utils.stopIMService(baseActivity,false) //停止聊天
                }
            }
        }
    }
    // </editor-fold>

    companion object {
        /**
         * Bundle key for the FromPage ordinal.
         */
        private const val ARG_FROM_PAGE = "ARG_FROM_PAGE"

        /**
         * Stores fromPage by ordinal, which findPage maps back, so reordering FromPage entries
         * changes how existing arguments are read.
         */
        @JvmStatic
        fun newInstance(fromPage : FromPage) =
            HomeGridMenuFragment().apply {
                arguments = bundleOf(
                    ARG_FROM_PAGE to fromPage.ordinal
                )
            }
    }


}
