/*
 * Routes in-app navigation requests to the matching fragment through FragmentSwitchManager; a
 * request is either a short code or a web URL. openWebLink strips any "agent" query values and
 * rewrites known site URLs into codes for handleDeepLink. Other URLs open in an in-app web view or
 * an external app, with an auto-login URL for listed hosts when the user is logged in.
 * handleDeepLink runs the first branch whose marker substring the code contains, checks login
 * state where needed, logs analytics and stores shared values in DataManager before opening a
 * page. All three public entry points run inside safeWork, which reports thrown exceptions to
 * Crashlytics instead of letting them propagate.
 */
package dorvovia.app1111.helper

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.element.ToOrgan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.Data.ShareData
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Service.ShortCutKey
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.ShareHelper
import dorvovia.app1111.Utils.UrlUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.Application.SimilarJobFragment
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.home.Activity.TaskFragmentK
import dorvovia.app1111.view.home.HomeBaseFragment
import dorvovia.app1111.view.home.setting.ChangePasswordFragment
import dorvovia.app1111.view.home.setting.LockCompanyFragment
import dorvovia.app1111.view.home.setting.LockTradeFragment
import dorvovia.app1111.view.home.setting.SettingFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.home.timelyActivity.TimelyActivityFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

import java.net.URLDecoder
import java.util.regex.Pattern

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Deep Link 處理工具。
 */
class DeepLinkHelper private constructor() : KoinComponent {
    /**
     * Resolved through Koin on first access; only the A01_22 branch uses it.
     */
    private val v5ApiRepository by inject<V5ApiRepository>()
    /**
     * Created on first use; safeWork, removeQueryParam and the unknown-code branch report through
     * it.
     */
    private val crashlytics: FirebaseCrashlytics by lazy {
        Firebase.crashlytics
    }

    companion object {
        private const val TAG = "DeepLinkHelper"
        /**
         * The hosts that isLoginHost accepts; they are compared with a lowercased host, so entries
         * must stay lowercase to match.
         */
        private val LOGIN_HOSTS = setOf(
            "jobbank.example",
            "www.jobbank.example",
            "promo.jobbank.example",
            "quiz.jobbank.example",
            "www.careertest.example",
            "www.paysurvey.example",
            "wages.jobbank.example",
            "mentor.jobbank.example",
            "www.workportal.example",
            "www.trainingcentre.example",
        )
        /**
         * The constructor is private, so this lazily created, synchronized singleton is the only
         * instance callers can reach.
         */
        @JvmStatic
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DeepLinkHelper() }
    }

    /**
     * 處理 AIAssistant 深層連結事件。
     */
    fun handleAIAssistantDeepLink(fragment: JobBaseFragment, link: String, fullText: String) {
        // Progress is shown before the trigger check and dismissed in its completion callback,
        // which then opens the link; when fullText holds no trigger text the callback runs at
        // once.
        safeWork(link) {
            fragment.showProgressView()
            val baseActivity: BaseActivity = fragment.baseActivity
            checkAIAssistantMessageEvent(baseActivity, fullText) {
                fragment.dismissProgressView()
                openWebLink(fragment = fragment, link = link)
            }
        }
    }

    /**
     * A null code returns without doing anything. Any other code is tested against the markers
     * below in order, and only the first branch whose substring appears in the code runs, so a
     * code holding two markers goes to the earlier one. Guests sent to a login-only branch get
     * LoginFragment, except in A01_22, which does nothing for them, and A01_27 and A01_28, which
     * act only for guests.
     */
    fun handleDeepLink(fragment: JobBaseFragment, code: String?) {
        if (code == null) return
        val baseActivity = fragment.baseActivity
        val dataManager = DataManager.getInstance(baseActivity)

        safeWork(code) {

            fun getUriQueryMap(code: String, dataManager: DataManager): Map<String, String> {
                dataManager.removeData(DataManagerKey.NOTICE_TITLE)

                // encodedQuery is null when the code has no query, and orEmpty turns that into an
                // empty list, so the map is empty. With repeated keys the later pair overwrites
                // the earlier one.
                return Uri.parse(code)?.encodedQuery?.run {
                    subSequence(
                        startIndex = indexOf("?") + 1,
                        endIndex = length,
                    )
                        .split("&")
                }.orEmpty()
                    .fold(emptyMap()) { dMap, eStr ->
                        dMap.toMutableMap().apply {
                            // Each pair needs an '='. A piece like 'flag' splits into one element,
                            // the destructuring throws, and safeWork records it, so no page opens.
                            // For 'a=b=c' only 'a' and 'b' are used.
                            val (key, value) = eStr.split("=")
                            set(Uri.decode(key), Uri.decode(value))
                        }
                    }
            }
            // Returns to the root page by clearing the back stack; the click event is logged
            // first.
            if (code.contains("A01_01")) { // 所有工作
                FirebaseAnalyticsManager.sendEvent(
                    itemName = baseActivity.getString(R.string.event_list_page),
                    event = CatchLogEvent.CLICK,
                )
                FragmentSwitchManager.clearBackstack(baseActivity)
            } else if (code.contains(ShortCutKey.FIND_WORKING) || code.contains("A01_02")) { // 找工作
                FirebaseAnalyticsManager.sendEvent(
                    itemName = baseActivity.getString(R.string.event_list_search),
                    event = CatchLogEvent.CLICK,
                )
                FragmentSwitchManager.gotoNextPage(
                    baseActivity,
                    SearchFragment.newInstance()
                )
            } else if (code.contains("A01_03")) { // 地圖找工作
                // Opens the same map page as A01_13, but logs a different event name.
                FirebaseAnalyticsManager.sendEvent(
                    itemName = baseActivity.getString(R.string.event_list_map),
                    event = CatchLogEvent.CLICK,
                )
                FragmentSwitchManager.gotoNextPage(baseActivity, MapJobFragment.newInstance())
            } else if (code.contains("A01_04")) { // 幫你選
                // Only logged-in users reach the match page, flagged with isFromMatch(true);
                // guests get LoginFragment.
                if (PreferenceHelper.isLogin()) {
                    FirebaseAnalyticsManager.sendEvent(
                        itemName = baseActivity.getString(R.string.event_list_my_match),
                        event = CatchLogEvent.CLICK,
                    )
                    FragmentSwitchManager.gotoNextPage(baseActivity, ResumePairFragmentNew().apply {
                        isFromMatch(true)
                    })
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_05")) { // 我的企業通知區
                if (PreferenceHelper.isLogin()) {
                    FirebaseAnalyticsManager.sendEvent(
                        itemName = baseActivity.getString(R.string.event_list_notice),
                        event = CatchLogEvent.CLICK,
                    )
                    // NOTICE_NUMBER is written to DataManager before the page is opened. P00 to
                    // P03 map to 0 to 3 and anything else to 1, so 'A01_05_P02' stores 2. The
                    // checks run in order, so a code holding both P00 and P02 stores 0.
                    dataManager.setData(
                        DataManagerKey.NOTICE_NUMBER, when {
                            code.contains("P00") -> 0
                            code.contains("P01") -> 1
                            code.contains("P02") -> 2
                            code.contains("P03") -> 3
                            else -> 1
                        }
                    )
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        NoticeMessageFragment()
                    )
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_06")) { // 履歷區
                if (PreferenceHelper.isLogin()) {
                    // A code with 'P01-addpress' opens the resume page in the add-resume dialog
                    // state; any other A01_06 code opens it without arguments.
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        if (code.contains("P01-addpress"))
                            ResumeMainFragment.newInstance(ResumeMainViewData.ShowAddResumeMethodDialog)
                        else ResumeMainFragment()
                    )
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_07")) { // 收藏
                if (PreferenceHelper.isLogin()) {
                    FirebaseAnalyticsManager.sendEvent(
                        itemName = baseActivity.getString(R.string.event_list_collect),
                        event = CatchLogEvent.CLICK,
                    )
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        MyCollectionFragment().apply {
                            // setData gets false when the code contains P01 and true otherwise.
                            setData(!code.contains("P01"))
                        }
                    )
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_08")) { // 付款通知
                if (PreferenceHelper.isLogin()) {
                    // Opens the same page as A01_05 with NOTICE_NUMBER fixed at 2; A01_20 fixes it
                    // at 0.
                    dataManager.setData(DataManagerKey.NOTICE_NUMBER, 2)
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        NoticeMessageFragment()
                    )
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains(ShortCutKey.STAR_PUSH) || code.contains("A01_09")) { // 限時活動
                // Also reached through the STAR_PUSH shortcut key; no login check is done.
                FragmentSwitchManager.gotoNextPage(baseActivity, TimelyActivityFragment.newInstance())
            } else if (code.contains("A01_10")) { // 最新資訊
                FragmentSwitchManager.gotoNextPage(
                    baseActivity,
                    WorkInformationFragment.newInstance()
                )
            } else if (code.contains("A01_11")) { // 意見反應
                FragmentSwitchManager.gotoNextPage(baseActivity, FeedbackMainFragment())
            } else if (code.contains("A01_12")) { // 設定
                if (PreferenceHelper.isLogin()) {
                    FirebaseAnalyticsManager.sendEvent(
                        itemName = baseActivity.getString(R.string.event_list_setting),
                        event = CatchLogEvent.CLICK,
                    )
                    // P01 opens MemberSetting; any other A01_12 code opens NotificationSetting.
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        SettingFragment.newInstance(
                            if (code.contains("P01")) SettingFragment.ToPage.MemberSetting
                            else SettingFragment.ToPage.NotificationSetting
                        )
                    )
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_13")) { // 地圖搜尋
                FirebaseAnalyticsManager.sendEvent(
                    itemName = baseActivity.getString(R.string.event_map_search),
                    event = CatchLogEvent.CLICK,
                )
                FragmentSwitchManager.gotoNextPage(baseActivity, MapJobFragment.newInstance())
            } else if (code.contains("A01_14")) { // 前往職缺
                // The id is the text between the first and second '-'. 'A01_14_P01-12345' splits
                // to ['A01_14_P01', '12345'] and opens job 12345. A code with no '-' opens
                // nothing, and no login is checked.
                if (code.contains("-")) {
                    val ss = code.split("-".toRegex()).toTypedArray()
                    if (ss.size > 1) {
                        FragmentSwitchManager.gotoNextPage(
                            baseActivity,
                            JobDetailPageFragment().apply {
                                setId(ss[1])
                            }
                        )
                    }
                }
            } else if (code.contains("A01_15")) { // 前往公司
                // The company id is taken the same way as the job id in A01_14: the second '-'
                // segment, with no login check.
                if (code.contains("-")) {
                    val ss = code.split("-".toRegex()).toTypedArray()
                    if (ss.size > 1) {
                        FragmentSwitchManager.gotoNextPage(
                            baseActivity,
                            CompanyDetailFragment.newInstance(ss[1])
                        )
                    }
                }
            } else if (code.contains("A01_16")) { // 我的面試
                if (PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, MyInterviewFragment())
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_17")) { // 任務卡
                // Opened with TaskFragmentK.fromFButton as its data and without a login check.
                FragmentSwitchManager.gotoNextPage(baseActivity, TaskFragmentK().apply {
                    setData(TaskFragmentK.fromFButton)
                })
            } else if (code.contains("A01_18")) { // 綁定/重設Email及手機號碼
                if (PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, BindingPhoneEmailFragment())
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_19")) { // 投遞紀錄
                if (PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, NoticeApplicationFragment())
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_20")) {  // 訊息通知
                if (PreferenceHelper.isLogin()) {
                    dataManager.setData(DataManagerKey.NOTICE_NUMBER, 0)
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        NoticeMessageFragment()
                    )
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_22")) {  // 前往履歷訊息
                if (PreferenceHelper.isLogin()) {
                    // Stripping 'A01_22_' and then 'P03-' yields the resume guid: 'A01_22_P03-abc'
                    // gives 'abc'. Codes without the P03 part, and guests, get no navigation.
                    val guid = code.replace("A01_22_", "")
                    if (guid.startsWith("P03")) {
                        val resumeGuid = guid.replace("P03-", "")
                        // The resume list is fetched in a coroutine bound to the fragment's
                        // lifecycle. Exceptions thrown inside launch go to the coroutine's
                        // handler, not to safeWork. The page opens only when a resume with that
                        // guid is in the list, using the JOB_CONDITION route. A missing user id is
                        // sent as an empty string.
                        fragment.lifecycleScope.launch {
                            (v5ApiRepository.getResumeList(UserPreference.getUserData()?.userID ?: "", ToOrgan.INCLUDE_HUNTER)
                                .rtnData as? Array<*>)?.filterIsInstance<ResumeData>()
                                ?.find { it.resumeGuid == resumeGuid }?.apply {
                                    FragmentSwitchManager.gotoNextPage(
                                        baseActivity,
                                        ResumeDetailFragment.newInstance(
                                            this.convertToResumeDetailDefaultViewData(
                                                resumeRoute = ResumeRoute.JOB_CONDITION
                                            ),
                                        )
                                    )
                                }
                        }
                    }
                }
            } else if (code.contains("A01_24")) { // 前往應徵通知
                if (PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        ApplicationBoxFragment.newInstance(showBottomBar = false)
                    )
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_25")) { // 前往相似職缺
                // Guests get LoginFragment. For users, the job guid is everything after the first
                // '-', so 'A01_25_P01-ab-cd' gives 'ab-cd'; an empty remainder, or no '-', opens
                // nothing.
                if (!PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                } else {
                    if (code.contains("-")) {
                        code.substringAfter("-", "").takeIf { it.isNotEmpty() }?.let { jobGuid ->
                            FragmentSwitchManager.gotoNextPage(
                                baseActivity, SimilarJobFragment.
                                newInstance(jobGuid)
                            )
                        }
                    }
                }
            } else if (code.contains("A01_26")) { // 前往健標推薦
                if (!PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                } else {
                    if (code.contains("-")) {
                        // The resume guid is everything after the first '-', as openWebLink builds
                        // it from MatchSet URLs. The match list call uses the fixed arguments
                        // shown. Its callback hides progress and opens the list with the built
                        // MatchCategoryData.
                        code.substringAfter("-", "").takeIf { it.isNotEmpty() }?.let { resumeGuid ->
                            fragment.showProgressView()
                            ApiManager.getInstance().getMatchListByPageNew(
                                ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW,
                                UserPreference.getUserData()?.userID,
                                resumeGuid, "", 1, 3
                            ) { result ->
                                val matchJobs = (result.rtnData as? Array<*>)?.filterIsInstance<JobData>()
                                    ?: emptyList()
                                // matchCount comes from the first returned job's totalCount and
                                // stays unset when no jobs come back; the jobs are copied into a
                                // new ArrayList.
                                val matchData = MatchCategoryData().apply {
                                    this.resumeGuid = resumeGuid
                                    this.jobArray = ArrayList(matchJobs)
                                    if (matchJobs.isNotEmpty()) {
                                        this.matchCount = matchJobs.first().totalCount
                                    }
                                }
                                fragment.dismissProgressView()
                                FragmentSwitchManager.gotoNextPage(baseActivity,
                                    JobSearchListFragment().apply {
                                        isFromMatch(matchData)
                                    }
                                )
                            }
                        }
                    }
                }
            } else if (code.contains("A01_27")) { // 前往登入忘記密碼
                // Only guests go to the forgot-password page; logged-in users get no navigation.
                if (!PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, ForgetFirstFragment())
                }
            } else if (code.contains("A01_28")) { // 前往登入
                // Only guests are sent to login; for a logged-in user this code does nothing.
                if (!PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_29")) { // 前往變更密碼
                if (PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, ChangePasswordFragment.newInstance())
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_30")) { // 封鎖行業
                if (PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LockTradeFragment())
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_31")) { // 封鎖公司
                if (PreferenceHelper.isLogin()) {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LockCompanyFragment())
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A01_32")) { // Chat AI
                FragmentSwitchManager.gotoNextPage(baseActivity, AIAssistantChatFragment.newInstance())
            } else if (code.contains("A02_P01")) { // 進階搜尋：行業別
                // A02_P01 and A02_P02 set NOTICE_SEND_RESUME_FLAG while NOTICE_TITLE is still in
                // DataManager. The A02_P03 and A02_P04 branches clear NOTICE_TITLE instead,
                // through getUriQueryMap.
                if (dataManager.getData(DataManagerKey.NOTICE_TITLE) != null) {
                    dataManager.setData(DataManagerKey.NOTICE_SEND_RESUME_FLAG, true)
                }
                // Every '-' segment after the first is read as an option number. Segments that are
                // not numbers are skipped after their stack trace is printed, so
                // 'A02_P01-100-200-x' gives [100, 200].
                val numberList = ArrayList<Int?>()
                val ss = code.split("-".toRegex()).toTypedArray()
                for (i in ss.indices) {
                    if (i != 0) {
                        try {
                            numberList.add(ss[i].toInt())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The stored work type list for argument 1 is a JSON array parsed with Gson; the
                // TypeToken keeps the generic element type for the parse.
                val type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                val baseAllList =
                    Gson().fromJson<ArrayList<BaseOptionType>>(
                        PreferenceHelper.getWorkTypeList(1),
                        type
                    )
                // Keeps the stored options whose no matches a requested number, in the stored
                // list's order. A number listed twice adds its option twice, and unknown numbers
                // are ignored.
                val tempList = ArrayList<BaseOptionType>()
                for (i in baseAllList.indices) {
                    for (j in numberList.indices) {
                        if (baseAllList[i].no == numberList[j]) {
                            tempList.add(baseAllList[i])
                        }
                    }
                }
                // The same SearchData is stored under SEARCH_DATA and also handed to the list
                // fragment with setData(searchData, 1).
                val searchData = SearchData()
                searchData.dutyList = tempList
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.SEARCH_DATA, searchData)
                FragmentSwitchManager.gotoNextPage(
                    baseActivity,
                    JobSearchListFragment().apply {
                        setData(searchData, 1)
                    })
            } else if (code.contains("A02_P02")) { // 進階搜尋：關鍵字
                if (dataManager.getData(DataManagerKey.NOTICE_TITLE) != null) {
                    dataManager.setData(DataManagerKey.NOTICE_SEND_RESUME_FLAG, true)
                }
                val searchData = SearchData()
                // The keyword is everything after the first '-', URL-decoded as UTF-8, so
                // 'A02_P02-part%20time' searches for 'part time'. Without a '-', indexOf gives -1
                // and the whole code becomes the keyword. If decoding fails the keyword stays
                // unset and the list still opens.
                val keywordIndex = code.indexOf("-")
                try {
                    val keyword =
                        URLDecoder.decode(code.substring(keywordIndex + 1), "UTF-8")
                    searchData.keyword = keyword
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                FragmentSwitchManager.gotoNextPage(
                    baseActivity,
                    JobSearchListFragment().apply {
                        setData(searchData, 1)
                    }
                )
            } else if (code.contains("A02_P03")) {  // 進階搜尋：職缺搜尋結果頁
                // Search parameters come from the query of the URL embedded after '-'; the result
                // page opens from the converter's callback.
                SearchParamHelper.convertCodeToSearchDataInfo(
                    activity = baseActivity,
                    queryMap = getUriQueryMap(code, dataManager)
                ) { searchData ->
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        JobSearchResultFragment.newInstance(searchData)
                    )
                }
            } else if (code.contains("A02_P04")) {  // 進階搜尋：企業搜尋結果頁
                // The company search data is stored under SEARCH_DATA_COMPANY before the list
                // opens with setData(searchData, false).
                SearchParamHelper.convertCompanyCodeToSearchDataInfo(
                    activity = baseActivity,
                    queryMap = getUriQueryMap(code, dataManager)
                ) { searchData ->
                    dataManager.setData(DataManagerKey.SEARCH_DATA_COMPANY, searchData)
                    FragmentSwitchManager.gotoNextPage(
                        baseActivity,
                        CompanySearchListFragment().apply {
                            setData(searchData, false)
                        }
                    )
                }
            } else if (code.contains("A03_P01")) { // 信箱內容頁
                if (PreferenceHelper.isLogin()) {
                    // The mail id is the second '-' segment. The detail is requested only when the
                    // fragment is a HomeBaseFragment, which is passed as the call's last argument;
                    // for any other fragment nothing happens. The progress shown here is not
                    // dismissed in this method.
                    if (code.contains("-")) {
                        val ss = code.split("-".toRegex()).toTypedArray()
                        if (fragment is HomeBaseFragment) {
                            fragment.showProgressView()
                            ApiManager.getInstance().getMailDetailNew(
                                ApiAction.API_JOB_ACTION_MAIL_DETAIL_UPDATE,
                                UserPreference.getUserData()?.userID ?: "",
                                ss[1],
                                fragment,
                            )
                        }
                    }
                } else {
                    FragmentSwitchManager.gotoNextPage(baseActivity, LoginFragment())
                }
            } else if (code.contains("A05_P01")) { // 分享來源
                // Everything after the 'A05_P01-' prefix is parsed as ShareData JSON. If Gson
                // throws on invalid JSON, safeWork records it and nothing is shared.
                val jsonData: String = code.replace("A05_P01-", "")
                Gson().fromJson(jsonData, ShareData::class.java).run {
                    ShareHelper(baseActivity, title, content, link, img).share()
                }
            } else if (code.contains("https://www.jobbank.example/corp/")) {
                // 企業 Slug 轉換
                val regex = Pattern.compile("https://www.jobbank.example/corp/(\\d+)")
                // Only a run of digits after /corp/ is captured, so a slug such as '/corp/abc'
                // opens nothing. The pattern always has one group, so the check rests on find().
                val matcher = regex.matcher(code)
                if (matcher.find() && matcher.groupCount() == 1) {
                    matcher.group(1)?.let {
                        FragmentSwitchManager.gotoNextPage(
                            baseActivity,
                            CompanyDetailFragment.newInstance(it)
                        )
                    }
                }
            } else if (code.contains("https://www.jobbank.example/job/")) {
                // 職缺 Slug 轉換
                val regex = Pattern.compile("https://www.jobbank.example/job/(\\d+)")
                // Same rule as the corp branch: only digits after /job/ are captured, so
                // '/job/778' opens job 778 and a non-numeric slug opens nothing.
                val matcher = regex.matcher(code)
                if (matcher.find() && matcher.groupCount() == 1) {
                    matcher.group(1)?.let { jobId ->
                        FragmentSwitchManager.gotoNextPage(baseActivity,
                            JobDetailPageFragment().apply { setId(jobId) })
                    }
                }
            } else if (code.contains(ShortCutKey.FAST_PUSH)) { // 快速出手
                // Reached only when no earlier marker matched; it needs no login.
                FragmentSwitchManager.gotoNextPage(baseActivity, QuicklySearchMain())
            } else {
                // Unknown codes open nothing. They are reported to Crashlytics as a non-fatal
                // exception with the code in its message.
                crashlytics.recordException(Exception("DeepLink 尚未定義：$code"))
            }
        }
    }

    /**
     * 打開 Web Link URL。
     */
    fun openWebLink(
        fragment: JobBaseFragment,
        link: String,
        title: String? = null,
        isAdd: Boolean = false
    ) {
        // Every step runs inside safeWork. A failure, such as no app able to handle the
        // ACTION_VIEW intent, is recorded and the user stays on the current page.
        safeWork(link) {
            val (url, agentParams) = removeQueryParam(link.trim(), "agent")
            agentParams.takeIf { it.isNotEmpty() }?.let {
                ParamsAgentUtil.setDynamicAgentParams(it.joinToString("_"))
            }

            val baseActivity: BaseActivity = fragment.baseActivity

            // replaceUrlParameters runs on the agent-free URL; its result is what is matched below
            // and what is finally opened.
            var filterLink = UrlUtils.replaceUrlParameters(baseActivity, url)

            // 可轉為 App 內頁的網址，先換成對應的 Deep Link 代碼
            var deepLinkCode = ""
            // The branches are tested in order and the first match sets the code. An empty code
            // after this chain means the URL has no in-app page.
            if (filterLink.contains("https://www.jobbank.example/QA/Index") ||
                filterLink.contains("https://www.jobbank.example/help/service.asp")
            ) {
                deepLinkCode = "A01_11"
            } else if (filterLink.contains("https://www.jobbank.example/search/job")) {
                // The full URL follows '-' so that getUriQueryMap can read its query inside
                // handleDeepLink.
                deepLinkCode = "A02_P03-$filterLink"
            } else if (filterLink.contains("https://www.jobbank.example/search/corp")) {
                deepLinkCode = "A02_P04-$filterLink"
            } else if (filterLink.contains("https://www.jobbank.example/job/")) {
                // The capture runs up to the next "/", "?" or "#", so a query is not attached to
                // the job id.
                deepLinkCode = Regex("https://www\\.jobbank\\.example/job/([^/?#]+)/?")
                    .find(filterLink)
                    ?.groupValues
                    ?.get(1)
                    ?.let { jobId ->
                        "A01_14_P01-$jobId"
                    } ?: ""
            } else if (filterLink.contains("https://www.jobbank.example/corp/")) {
                // Extracted like the job id: '…/corp/555/?x=1' becomes 'A01_15_P01-555'. If the
                // regex finds nothing, the code stays empty and the URL opens as a web page.
                deepLinkCode = Regex("https://www\\.jobbank\\.example/corp/([^/?#]+)/?")
                    .find(filterLink)
                    ?.groupValues
                    ?.get(1)
                    ?.let { corpId ->
                        "A01_15_P01-$corpId"
                    } ?: ""
            } else if (filterLink.contains("https://www.jobbank.example/Resume/Index")) {
                deepLinkCode = "A01_06"
            } else if (filterLink.contains("https://www.jobbank.example/CorpNotification/Index")) {
                deepLinkCode = "A01_05"
            } else if (filterLink.contains("https://www.jobbank.example/CollectJob/Index")) {
                deepLinkCode = "A01_07"
            } else if (filterLink.contains("https://www.jobbank.example/Interview/Index")) {
                deepLinkCode = "A01_16"
            } else if (filterLink.contains("https://www.jobbank.example/ApplyRecord/Index")) {
                deepLinkCode = "A01_19"
            } else if (filterLink.contains("https://www.jobbank.example/CompanyHistory/Index")) {
                deepLinkCode = "A01_08"
            } else if (filterLink.contains("https://www.jobbank.example/?ajbl=")) {
                // Whatever follows the last 'ajbl=' is used as the code itself, so
                // '…/?ajbl=A01_07' opens the collection page.
                deepLinkCode = filterLink.substringAfterLast("ajbl=")
            } else if (filterLink.contains("https://www.jobbank.example/MatchSet/Jobs/")) {
                // The resume guid runs up to the next '/', so any query or fragment after it stays
                // part of the guid; the code is handled by the A01_26 branch.
                deepLinkCode = Regex("https://www\\.jobbank\\.example/MatchSet/Jobs/([^/]+)/?")
                    .find(filterLink)
                    ?.groupValues
                    ?.get(1)
                    ?.let { resumeGuid ->
                        "A01_26_P01-$resumeGuid"
                    } ?: ""
            }

            if (deepLinkCode.isNotEmpty()) {
                // handleDeepLink runs its own safeWork, nested inside this one.
                handleDeepLink(fragment, deepLinkCode)
            } else {
                // Computed from the rewritten link; it is passed to the web view and also decides
                // whether auto-login applies.
                val isLogin = isLoginHost(filterLink)

                when (UrlUtils.getOpenType(filterLink)) {
                    // NATIVE shows the link in the app's WebViewFragment and passes isAdd on to
                    // gotoNextPage.
                    UrlUtils.OpenType.NATIVE -> {
                        FragmentSwitchManager.gotoNextPage(
                            fragment.baseActivity, WebViewFragment.newInstance(filterLink, title, isLogin), isAdd
                        )
                    }

                    UrlUtils.OpenType.WEB -> {
                        // The auto-login URL is built only for HTTPS links on LOGIN_HOSTS and only
                        // for a logged-in user. Any other link opens unchanged in an external app
                        // through ACTION_VIEW.
                        if (isLogin) {
                            if (PreferenceHelper.isLogin()) {
                                filterLink = Utils().getAutoLoginUrl(filterLink, UserPreference.getUserData())
                            }
                        }
                        val webpage = Uri.parse(filterLink)
                        val intent = Intent(Intent.ACTION_VIEW, webpage)
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 檢查是否有跟 AIAssistant 連結。
     *
     * 目前只有 [AIAssistantDataHolder.TriggerEvent.USER_RESUME_UPDATED_GUIDE_IMMEDIATE_MATCH]。
     */
    private fun checkAIAssistantMessageEvent(baseActivity: BaseActivity, fullText: String, completed: () -> Unit) {
        // Clears the ProcessActiveDelivery steps before recording step A, so the log starts over
        // from this step.
        fun recordToMatchRank() {
            AIAssistantLogHelper.INSTANCE.clearProcessSteps(AIAssistantLogHelper.Event.ProcessActiveDelivery)
            AIAssistantLogHelper.INSTANCE.recordStep(AIAssistantLogHelper.Event.ProcessActiveDelivery,
                AIAssistantLogHelper.Event.ActiveDeliveryStep.A)
        }

        // The trigger message, with '{KEY}' deleted, must appear as one substring of fullText. For
        // example, a template 'Text {KEY}' matches any fullText that contains 'Text '.
        fun checkAIAssistantEvent(): Boolean {
            val trigger = AIAssistantDataHolder.TriggerEvent.USER_RESUME_UPDATED_GUIDE_IMMEDIATE_MATCH
            return fullText.contains(trigger.message.replace("{KEY}", ""))
        }

        // completed runs in either case: from the catch-log callback when the trigger matches,
        // otherwise right away.
        if (checkAIAssistantEvent()) {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                activity = baseActivity,
                logName = CatchLogName.APP_JOB,
                event = CatchLogEvent.CLICK,
                group = CatchLogGroup.AI_SECRETARY,
                itemName = baseActivity.getString(R.string.event_ai_assistant_resume_pair),
            ) {
                recordToMatchRank()
                completed()
            }
        } else completed()
    }

    /**
     * 移除 Query Param，並回傳結果
     * @param url 原始網址
     * @param keyToRemove 欲移除的參數鍵
     * @return Pair(newUrl, paramValues)
     */
    private fun removeQueryParam(url: String, keyToRemove: String): Pair<String, List<String>> {
        // Any throwable during parsing or rebuilding is recorded, and the original URL is returned
        // with no values.
        return try {
            val uri = Uri.parse(url)

            // When the key is absent, the URL comes back unchanged and skips the re-encoding
            // below.
            if (!uri.queryParameterNames.contains(keyToRemove)) return url to emptyList()

            // getQueryParameters returns every value of the key in order, so repeated agent
            // entries are all collected.
            val valuesToRemove = uri.getQueryParameters(keyToRemove)

            // The remaining keys keep all their values. They are decoded by Uri and encoded again
            // with Uri.encode, so their escaping may differ from the original link.
            val newQuery = uri.queryParameterNames
                .filterNot { it == keyToRemove }
                .flatMap { key ->
                    uri.getQueryParameters(key).map { value -> "${Uri.encode(key)}=${Uri.encode(value)}" }
                }
                .joinToString("&")

            val newUri = uri.buildUpon()
                .clearQuery()
                .encodedQuery(newQuery.takeIf { it.isNotEmpty() })
                .build()
                .toString()

            Pair(newUri, valuesToRemove)

        } catch (e: Throwable) {
            crashlytics.recordException(e)
            Pair(url, emptyList()) // fallback
        }
    }

    /**
     * 是否為需帶入登入資訊的網域。
     */
    private fun isLoginHost(link: String): Boolean {
        val uri = Uri.parse(link)
        // A link without a host returns false. The host is lowercased so it can match the
        // lowercase LOGIN_HOSTS entries.
        val host = uri.host?.lowercase() ?: return false
        // Both checks must pass, so an http link on a listed host is not treated as a login host.
        return uri.scheme.equals("https", ignoreCase = true) && host in LOGIN_HOSTS
    }

    /**
     * 安全執行。
     */
    private fun safeWork(link: String, work: () -> Unit) {
        // Only Exception subclasses are caught, and only while work() is running; anything work
        // starts that throws after it returns is not covered by this try.
        try {
            work()
        } catch (e: Exception) {
            // A new Exception is built from the link, message and cause text; e is not passed as
            // its cause, so the recorded stack trace is the one from this line.
            crashlytics.recordException(Exception("DeepLink 跳轉錯誤：$link\n${e.message}\n${e.cause}"))
        }
    }

    /**
     * The value strings are the P-codes of the resume sections listed beside them; JOB_CONDITION
     * is the route the A01_22 branch uses to open a resume detail.
     */
    enum class ResumeRoute(val value: String) {
        BASIC_INFO("P01"), //個人基本資料
        EDUCATION("P02"), //學歷資料
        JOB_CONDITION("P03"), //求職條件
        WORK_EXPERIENCE("P04"), //工作經驗
        SCHOOL_EXPERIENCE("P05"), //校內經驗
        LANGUAGE("P06"), //語言能力
        SKILL("P07"), //專業技能
        AUTOBIOGRAPHY("P08"), //自傳
        RECOMMENDER("P09"), //推薦人資料
        PORTFOLIO("P10"), //作品集
    }
}
