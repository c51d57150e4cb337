/*
 * Serves as the shared base for the app's screens. It wraps dialogs, page navigation, the progress
 * bar, login and token upkeep, notification counts and edge-to-edge padding, so subclasses call
 * one helper instead of the underlying managers. Network replies arrive through onResult, which
 * logs them, shows error snackbars and rewrites rtnCode for permission or detach cases; the login
 * callbacks in loginGetToken also pass through it. Login state is spread over UserPreference,
 * PreferenceHelper and DataManager, and checkToken, loginGetToken and setLoginSuccess form one
 * chain that ends in a LoginSuccessCallBack. onResume registers the back callback and broadcast
 * receiver that onPause removes, and it retries a back navigation that was deferred while state
 * was saved.
 */
package dorvovia.app1111

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNoCount
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.ExtensionData
import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.JobData.JobMatchCountData
import com.lorderel.api.data.JobData.JobMatchCountItemData
import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.api.data.JobData.RefreshTokenData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SystemActData
import com.lorderel.api.data.JobData.Token
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.dataSet.SharedDataSet
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.PersonalSearchHelper
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.convertToToken
import dorvovia.app1111.helper.ApiExceptionLogHelper
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.ReLoginHelper
import dorvovia.app1111.helper.ResultHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.helper.WantedVersionHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.manager.DarkModeManager
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.manager.LocalSQLiteManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Login.Register.RegisterFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.NoticeMessage.IM.IMListFragment
import dorvovia.app1111.view.NoticeMessage.NoticeActFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.Others.AppInformationFragmentK
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.setting.SettingFragment
import dorvovia.app1111.view.home.timelyActivity.TimelyActivityFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

/**
 * Subclasses act as ConnectListener through the onResult defined here. Passing `this` to
 * ApiManager therefore routes the reply through the shared error handling before any subclass
 * override adds its own.
 */
abstract class JobBaseFragment : BaseFragment(), ConnectListener {
    companion object {
        // fast search
        const val FAST_SEARCH = 0
        const val HOME_KEYWORD_SEARCH = 5
        /**
         * This is a private tag for the logout that ends on the feedback path. mGetLogoutListener
         * matches on it to run logoutRemoveDataOK instead of logoutRemoveData.
         */
        private const val API_JOB_ACTION_LOGOUT_OK = 100

        /**
         * setCollectMenu reads this flag to choose which analytics event a FAST_SEARCH collection
         * tap sends.
         */
        @JvmField
        var isFromMenu = false

        @JvmField
        var mFragmentInt = -1

        /**
         * While true, the collection button built by setCollectMenu ignores taps on every screen.
         */
        @JvmField
        var isMore = false
    }

    /**
     * This is created on first use. In this class only setLoginSuccess uses it, to tag analytics
     * with the talent number.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(baseActivity)
    } // Obtain the FirebaseAnalytics instance.
    /**
     * The callback is created in onResume and removed and nulled in onPause, so only a resumed
     * screen intercepts back presses.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * gotoBack sets this when the fragment manager can't commit. onResume checks it and calls
     * gotoBack again.
     */
    private var isResumedForegroundNeedBack = false

    // darkMode
    private val darkModeManager: DarkModeManager by lazy {
        DarkModeManager.init(baseActivity)
    }

    // DataManager
    private val dataManager: DataManager by lazy {
        DataManager.getInstance(baseActivity)
    }

    /**
     * Subclasses set the screen name reported to analytics on each onResume. A null or blank value
     * skips the report.
     */
    protected var mFireBaseEvent: String? = null

    /** The screen's log and fragment tag: its class name. */
    @JvmField
    protected val TAG: String = javaClass.simpleName

    // 避免權限提示視窗重複顯示
    private var isShowPermissionDialog = false

    // 登入失敗
    private var loginFailedDialog: CustomAlertDialogNew? = null

    /**
     * The view model is scoped to the activity. Progress, badge and message-count updates made
     * here are therefore shared by every fragment of that activity.
     */
    protected val sharedViewModel: SharedViewModel by activityViewModel()

    /**
     * Read records are kept in separate groups named "DB_Work", "DB_Match" and "DB_Act".
     * callNoticeTabListByPageToCheckNotifyCount, isHaveUnreadMatch and setBADGE each read one of
     * these groups.
     */
    protected val localSQLiteManager: LocalSQLiteManager by lazy {
        LocalSQLiteManager
    }

    // Helper 實例
    protected val tutorialHelper by lazy { TutorialHelper() }
    /**
     * The helper is built lazily because childFragmentManager is only usable once the fragment is
     * attached.
     */
    protected val tutorialUIUseCase by lazy {
        TutorialUIUseCase(
            childFragmentManager
        )
    }

    // WantedVersionHelper 實例
    protected val wantedVersionHelper by lazy { WantedVersionHelper(dataManager) }

    /**
     * The helper takes the application context rather than the activity.
     */
    protected val personalSearchHelper by lazy {
        PersonalSearchHelper(baseActivity.application)
    }

    /**
     * By default a top-level screen pads its own root for the top safe area and ignores the
     * keyboard. A nested screen delegates to its parent, and onViewCreated then skips
     * applyFragmentInsets. Override this to choose another mode.
     */
    protected open val edgeToEdgeType: EdgeToEdgeType
        get() = if (parentFragment == null) EdgeToEdgeType.HOST_CLIP_TOP_NO_IME
        else EdgeToEdgeType.DELEGATE_TO_PARENT

    // override / getter ------------------------------------------------------------------------------------------------------------------------
    protected open fun clearBackstack() {
        // The backstack is cleared through FragmentSwitchManager on the host activity.
        // setLoginSuccess calls this after wiping a failed login.
        FragmentSwitchManager.clearBackstack(baseActivity)
    }

    /**
     * The registered back callback calls this. Overriding it changes what the system back gesture
     * does for this screen only.
     */
    protected open fun handleOnBackPressed() = gotoBack()

    /**
     * applyFragmentInsets calls this after it has set the root padding. It passes the system-bar
     * and IME insets so subclasses can position extra views.
     */
    protected open fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        // Hook for child fragments; no-op by default.
    }

    // functions ------------------------------------------------------------------------------------------------------------------------
    fun showCustomDialog(title: String?, message: String?, callBack: CustomDialogCallBack?) {
        // This shows a dialog with default labels and setSingleConfirmButton(false).
        showCustomDialog(title, message, callBack, false)
    }

    fun showCustomDialog(
        title: String?,
        message: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        // checkText is null here, so the main overload substitutes the translated confirm label.
        // When callBack is non-null it also supplies the translated cancel label.
        showCustomDialog(
            title,
            message,
            false,
            "",
            null,
            callBack,
            null,
            null,
        ).setSingleConfirmButton(singleConfirmBtn)
    }

    fun showSingleCustomDialog(
        title: String?,
        message: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        // The confirm label is set explicitly to the translated g_sure text. The caller decides
        // through singleConfirmBtn whether the dismiss button is hidden.
        showCustomDialog(
            title,
            message,
            false,
            "",
            getTranslatedText(R.string.g_sure),
            callBack,
            null,
            null,
        ).setSingleConfirmButton(singleConfirmBtn)
    }

    fun showSingleCustomDialog(
        title: String?,
        message: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        // A custom confirm label replaces the default. A null or empty checkText still falls back
        // to g_sure in the main overload.
        showCustomDialog(
            title,
            message,
            false,
            "",
            checkText,
            callBack,
            null,
            null,
        ).setSingleConfirmButton(singleConfirmBtn)
    }

    fun showSingleCustomDialog(
        title: String?,
        message: String?,
        @DrawableRes imageID: Int,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        // This overload uses the same setup as the checkText version and also places the given
        // drawable in the dialog. The image is set after show has already run.
        showCustomDialog(
            title,
            message,
            false,
            "",
            checkText,
            callBack,
            null,
            null
        ).run {
            setSingleConfirmButton(singleConfirmBtn)
            setImage(imageID)
        }
    }

    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        callBack: CustomDialogCallBack?
    ) {
        // The edit field starts empty because "" is passed as its initial text.
        showCustomDialog(
            title,
            message,
            hasEditText,
            "",
            callBack
        )
    }

    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        editText: String?,
        callBack: CustomDialogCallBack?
    ) {
        // No custom labels are passed, so the confirm and cancel labels come from the main
        // overload's defaults.
        showCustomDialog(
            title,
            message,
            hasEditText,
            editText,
            null,
            callBack,
            null,
            null
        )
    }

    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        needCount: Boolean,
        callBack: CustomDialogCallBack?
    ) {
        // needCount is applied after the dialog is built and shown. Any behaviour it controls
        // inside CustomAlertDialogNew therefore changes a dialog that may already be visible.
        showCustomDialog(
            title,
            message,
            hasEditText,
            "",
            null,
            callBack,
            null,
            null
        ).run {
            setNeedCount(needCount)
        }
    }

    fun showCustomTwoDialog(
        title: String?,
        message: String?,
        callBack: CustomDialogCallBack?
    ) {
        // This is the same as showSingleCustomDialog with g_sure, except that
        // setSingleConfirmButton is always false.
        showCustomDialog(
            title,
            message,
            false,
            "",
            getTranslatedText(R.string.g_sure),
            callBack,
            null,
            null
        ).setSingleConfirmButton(false)
    }

    fun showCustomDialog(
        title: String?,
        message: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        dismissText: String?,
        cancelCallBack: CustomDialogCancelCallBack?
    ) {
        // This forwards a custom confirm label, dismiss label and cancel callback, with no edit
        // field.
        showCustomDialog(
            title,
            message,
            false,
            "",
            checkText,
            callBack,
            dismissText,
            cancelCallBack
        )
    }

    // Kotlin callers only: for Java a null callback would match both forms.
    @JvmSynthetic
    fun showCustomDialog(
        title: String?,
        message: String?,
        checkText: String?,
        onLeftButton: () -> Unit,
        dismissText: String?,
        cancelCallBack: CustomDialogCancelCallBack?
    ) {
        // Both dataCallBack overloads run the same lambda, so any text typed into an edit field is
        // dropped.
        showCustomDialog(title, message, checkText, object : CustomDialogCallBack {
            override fun dataCallBack() = onLeftButton()
            override fun dataCallBack(editstr: String) = onLeftButton()
        }, dismissText, cancelCallBack)
    }

    /**
     * Most dialog overloads above end up in this one. It fills in default labels, builds a
     * CustomAlertDialogNew and shows it, and returns the dialog so callers can configure it
     * further.
     */
    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        editText: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        dismissText: String?,
        cancelCallBack: CustomDialogCancelCallBack?
    ): CustomAlertDialogNew {

        // The translated labels are looked up on every call, so a language change is picked up by
        // the next dialog.
        val confirmText = getTranslatedText(R.string.g_sure)
        val cancelText = getTranslatedText(R.string.g_cancel)

        // A null or empty checkText falls back to the translated confirm label.
        val finalCheckText =
            if (checkText?.isNotEmpty() == true) {
                checkText
            } else {
                confirmText
            }

        // A non-empty dismissText always wins. With no confirm callback, dismissText passes
        // through even when null or empty. Otherwise the translated cancel label is used. For
        // example, a callback with a null dismissText gets "cancel", while a null callback with a
        // null dismissText passes null.
        val finalDismissText =
            if (dismissText?.isNotEmpty() == true || callBack == null) {
                dismissText
            } else {
                cancelText
            }

        return CustomAlertDialogNew.newInstance(
            baseActivity,
            title,
            message,
            hasEditText,
            editText,
            finalCheckText,
            callBack,
            finalDismissText,
            cancelCallBack
        ).apply {
            // Showing is skipped while the activity is finishing. The dialog is still returned, so
            // callers must not assume it is visible.
            if (!baseActivity.isFinishing) {
                show()
            }
        }
    }

    fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    fun getTranslatedText(@StringRes strRes: Int, vararg formatArgs: Any): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes, *formatArgs)
    }

    protected fun getTranslatedTextByStrId(strId: String): String {
        return LanguageHelper.INSTANCE.getTranslatedTextByStrId(strId)
    }

    /**
     * This is the same label logic as the main overload, extended with additionText and an
     * edit-field hint, which are forwarded as given.
     */
    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        editText: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        dismissText: String?,
        additionText: String?,
        editHint: String?,
        cancelCallBack: CustomDialogCancelCallBack?
    ): CustomAlertDialogNew {

        val confirmText = getTranslatedText(R.string.g_sure)
        val cancelText = getTranslatedText(R.string.g_cancel)

        val finalCheckText =
            if (checkText?.isNotEmpty() == true) {
                checkText
            } else {
                confirmText
            }

        val finalDismissText =
            if (dismissText?.isNotEmpty() == true || callBack == null) {
                dismissText
            } else {
                cancelText
            }

        return CustomAlertDialogNew.newInstance(
            baseActivity,
            title,
            message,
            hasEditText,
            editText,
            finalCheckText,
            callBack,
            finalDismissText,
            additionText,
            editHint,
            cancelCallBack
        ).apply {
            if (!baseActivity.isFinishing) {
                show()
            }
        }
    }

    /**
     * Unlike showCustomDialog, checkText is passed through unchanged, with no translated default
     * and no dismiss button text. The message parameter is a CharSequence rather than a String.
     */
    fun showCustomDialogCloseCount(
        title: String?,
        message: CharSequence?,
        hasEditText: Boolean,
        editText: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?
    ): CustomAlertDialogNoCount {
        val instance: CustomAlertDialogNoCount =
            CustomAlertDialogNoCount.newInstance(
                baseActivity,
                title,
                message,
                hasEditText,
                editText,
                checkText,
                callBack
            )
        if (!baseActivity.isFinishing) {
            instance.show()
        }
        return instance
    }

    /**
     * This resolves a translation from a raw string through LanguageHelper, not from a resource
     * id.
     */
    protected fun getTranslatedText(str: String?): String {
        return LanguageHelper.INSTANCE.getTranslatedText(str)
    }

    /**
     * The badge counts collected jobs and companies together. For example, 3 jobs plus 2 companies
     * shows "5", 60 plus 45 shows "N", and 0 in total hides the view.
     */
    protected fun showCollectCount(collectCount: TextView?) {
        if (collectCount == null) {
            return
        }

        val jobIds: List<String> = JobCollectHelper.INSTANCE.collectJobIds
        val companyIds: List<String> = CompanyCollectHelper.INSTANCE.collectCompanyIds

        val allCount: Int = jobIds.size + companyIds.size
        if (allCount > 0) {
            collectCount.visibility = View.VISIBLE
            if (allCount <= 99) {
                collectCount.text = allCount.toString()
            } else {
                collectCount.text = "N"
            }
        } else {
            collectCount.visibility = View.GONE
        }
    }

    /**
     * The call is wrapped so that any failure while reaching the activity-scoped view model is
     * swallowed instead of crashing. dismissProgressView uses the same wrapping.
     */
    fun showProgressView() {
        runCatching {
            sharedViewModel.updateProgressBarVisible(true)
        }
    }

    fun dismissProgressView() {
        runCatching {
            sharedViewModel.updateProgressBarVisible(false)
        }
    }

    @JvmOverloads
    fun showBaseSnackBar(title: String, @DrawableRes imgId: Int = 0) {
        Utils.showBaseSnackBar(baseActivity, title, imgId)
    }

    /**
     * This decides whether the stored token can be reused, must be refreshed, or needs a full
     * login. Every outcome ends in setLoginSuccess or in a call to callback through loginGetToken.
     * With no stored user it fails at once and no request is made.
     */
    fun checkToken(userId: String, password: String, callback: LoginSuccessCallBack) {
        val currentUserData = getUserData()
        if (currentUserData == null) {
            callback.OnLoginFail()
            return
        }

        runCatching {
            // A malformed tokenJson throws here. onFailure then records the error and falls back
            // to a full login.
            val refToken = Gson().fromJson(currentUserData.tokenJson, Token::class.java)
            val expireTime = refToken.result.expires_in
            val lastTime = currentUserData.getTokenTime
            // 剩餘有效時間（毫秒）
            val resultExpireTime = lastTime + expireTime * 1000L - System.currentTimeMillis()

            // The token is refreshed once less than half its lifetime remains. With expires_in
            // 3600 and the token fetched 2000 s ago, 1600 s remain, which is below 1800, so it is
            // refreshed. Fetched 1000 s ago, 2600 s remain and it is reused.
            if (resultExpireTime / 1000 < (expireTime * 0.5)) {
                ApiManager.getInstance().refreshToken(
                    ApiAction.API_JOB_ACTION_REFRESH_TOKEN,
                    currentUserData,
                    refToken.result.refresh_token,
                ) { data: ResultHttpData ->
                    if (data.rtnCode == 200 && data.rtnData != null) {
                        // A reply that is not RefreshTokenData, or that has a non-zero code, falls
                        // back to loginGetToken with the caller's credentials.
                        val refreshData = data.rtnData as? RefreshTokenData
                        if (refreshData != null && refreshData.code == 0) {
                            // The refreshed token replaces tokenJson, and the fetch time is reset
                            // so the next half-life check measures from now. setLoginSuccess then
                            // saves the user data.
                            currentUserData.tokenJson =
                                refreshData.convertToToken().let(Gson()::toJson)
                            currentUserData.setGetTokenTime(System.currentTimeMillis())
                            setLoginSuccess(currentUserData, userId, password, callback)
                        } else {
                        loginGetToken(userId, password, callback)
                        }
                    } else {
                        // A failed refresh reply is logged to the exception log before falling
                        // back to a full login.
                        ResultHelper.sendApiExceptionLog(baseActivity, data)
                        loginGetToken(userId, password, callback)
                    }
                }
            } else {
            // More than half the lifetime remains, so the stored user data goes straight to
            // setLoginSuccess with no request.
            setLoginSuccess(currentUserData, userId, password, callback)
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
            loginGetToken(userId, password, callback)
        }
    }

    /**
     * Company-page links open in the app. Any other URL goes to an external viewer, with
     * auto-login parameters added when isLogin is true. Exceptions, such as having no app to
     * handle the intent, are only recorded.
     */
    fun openActivityWeb(webUrl: String, isLogin: Boolean) {
        runCatching {
            if (webUrl.contains("https://www.jobbank.example/corp/")) {
                // The id is the path segment right after the company-page prefix. For example, a
                // remainder of "abc/xyz" yields "abc".
                val jobId = webUrl.removePrefix("https://www.jobbank.example/corp/").substringBefore("/")
                gotoNextPage(CompanyDetailFragment.newInstance(jobId))
            } else {
                val newUrl =
                    if (isLogin) Utils.getUtils(baseActivity).getAutoLoginUrl(webUrl, getUserData())
                    else webUrl
                // ACTION_VIEW hands the URL to whichever app can display it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * Login state comes from PreferenceHelper, separately from the presence of stored UserData.
     */
    protected val isLogin: Boolean
        get() = PreferenceHelper.isLogin()

    /**
     * The user is read from UserPreference on every call, so each property below reflects the
     * latest saved user.
     */
    fun getUserData(): UserData? = UserPreference.getUserData()

    /**
     * userId is an empty string when no user is stored, and userPwd and talentNo follow the same
     * rule. Callers such as callNoticeTabListByPageToCheckNotifyCount send it as is.
     */
    val userId: String
        get() = getUserData()?.userID ?: ""

    val userPwd: String
        get() = getUserData()?.userPwd ?: ""

    protected val talentNo: String
        get() = getUserData()?.talentNo ?: ""

    /**
     * Saving goes through UserPreference, which getUserData reads back.
     */
    protected fun setUserData(userData: UserData) {
        UserPreference.setUserData(baseActivity, userData)
    }

    /**
     * This fetches member info and stores its counts. It then chains to the notice-list request,
     * which publishes the combined badge count. Logged-out users get a count of 0 without any
     * request.
     */
    fun callMemberInfoToCheckNotifyCount() {
        runCatching {
            if (!isLogin) {
                sharedViewModel.updateMessageNotifyCount(0)
                return
            }

            ApiManager.getInstance()
                .getMemberInfo(
                    ApiAction.API_JOB_ACTION_GET_MEMBER_INFO,
                    "1",
                    getUserData(),
                    true
                ) { data: ResultHttpData ->
                    if (data.rtnCode == 200) {
                        // A reply body of any other type ends the callback silently.
                        val memberInfoData = data.rtnData as? MemberInfoData
                            ?: return@getMemberInfo
                        // isLogin is checked again because the user may have logged out while the
                        // request was pending.
                        if (isLogin && memberInfoData.notifications != null) {
                            // Each count is cached in DataManager under its own key.
                            // mailfiltercount is stored but is not part of the badge total
                            // computed below.
                            dataManager.setData(
                                DataManagerKey.MailCount,
                                memberInfoData.notifications.invite
                            )
                            dataManager.setData(
                                DataManagerKey.MailFilterCount,
                                memberInfoData.notifications.mailfiltercount
                            )
                            dataManager.setData(
                                DataManagerKey.ChatCount,
                                memberInfoData.notifications.chatcount
                            )
                            dataManager.setData(
                                DataManagerKey.ViewedCount,
                                memberInfoData.notifications.viewedcount
                            )

                            // The badge base is invite plus chat plus viewed counts. For example,
                            // 2 + 1 + 4 gives 7 before unread subscriptions are added.
                            val notifyCount = memberInfoData.notifications.let {
                                it.invite + it.chatcount + it.viewedcount
                            }

                            callNoticeTabListByPageToCheckNotifyCount(notifyCount)
                        }
                    }
                }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * This fetches the first page of the notice tab list, caches it, counts unread subscriptions
     * and publishes notifyCount plus that number.
     */
    private fun callNoticeTabListByPageToCheckNotifyCount(notifyCount: Int) {
        runCatching {
            ApiManager.getInstance().getNoticeTabListByPage(
                ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE,
                userId,
                0,
                true
            ) { data: ResultHttpData ->
                if (data.rtnCode == 200) {
                    var workCount = 0
                    val noticeData = data.rtnData as? NoticeTabListData
                    // The list is cached even when null. declaration and setBADGE read it back
                    // from NOTICE_TAB_LIST.
                    dataManager.setData(DataManagerKey.NOTICE_TAB_LIST, noticeData)
                    // With no subscriptions, workCount stays 0 and WORK_NOTIFY_COUNT keeps its
                    // previous value.
                    if (noticeData != null && noticeData.subscribeList?.isNotEmpty() == true) {
                        // check read
                        localSQLiteManager.loadReadData("DB_Work")?.forEach { readData ->
                            noticeData.subscribeList?.filter { subscribeData ->
                                subscribeData.positionIDs == readData.readId &&
                                        subscribeData.updateTime == readData.date
                            }?.forEach {
                                // A subscription counts as read only when both its positionIDs and
                                // its updateTime match a stored record. A newer updateTime
                                // therefore makes it unread again.
                                it.isRead = true
                            }
                        }
                        // Unread subscriptions are counted after marking. For example, 5
                        // subscriptions with 2 matched give 3.
                        workCount =
                            noticeData.subscribeList?.filter { !it.isRead }?.count()
                                ?: 0

                        dataManager.setData(
                            DataManagerKey.WORK_NOTIFY_COUNT,
                            workCount
                        )
                    }
                    // The member-info base from the caller is added here. For example, 7 + 3
                    // publishes 10. HomeFragment also refreshes its notice bar.
                    sharedViewModel.updateMessageNotifyCount(notifyCount + workCount)
                    (this as? HomeFragment)?.updateNoticeBar()
                }
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * This opens targetFragment through FragmentSwitchManager. isAdd asks the manager to add
     * rather than replace, and transitionView is passed through for a shared-element transition.
     */
    @JvmOverloads
    open fun gotoNextPage(
        targetFragment: BaseFragment,
        transitionView: View? = null,
        isAdd: Boolean = false,
    ) {
        FragmentSwitchManager.gotoNextPage(
            baseActivity,
            targetFragment,
            isAdd,
            transitionView = transitionView,
        )
    }

    /**
     * This swaps the current page through FragmentSwitchManager.replacePage.
     */
    protected open fun replacePage(targetFragment: BaseFragment) {
        FragmentSwitchManager.replacePage(baseActivity, targetFragment)
    }

    /**
     * The current fragment is passed along so the manager can hide it while the target opens.
     */
    protected open fun hideAndGoToNextPage(targetFragment: BaseFragment) {
        FragmentSwitchManager.hideAndGoToNextPage(this.baseActivity, this, targetFragment)
    }

    /**
     * Back navigation is deferred when the fragment manager can't commit, and onResume retries it.
     * tag and isIncludeSelf are passed through to FragmentSwitchManager only when navigating
     * immediately; the deferred retry calls gotoBack with its defaults.
     */
    @JvmOverloads
    protected open fun gotoBack(tag: String? = null, isIncludeSelf: Boolean = false) {
        // The progress bar is hidden first, so it doesn't linger over the page being returned to.
        dismissProgressView()
        if (isCurrentForeground) {
            isResumedForegroundNeedBack = false
            FragmentSwitchManager.gotoBack(baseActivity, tag, isIncludeSelf)
        } else {
            isResumedForegroundNeedBack = true
        }
    }

    /**
     * This is true only while the fragment is attached and its manager has neither saved state nor
     * been destroyed, so no transaction is attempted after onSaveInstanceState.
     */
    private val isCurrentForeground: Boolean
        get() = isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed

    /**
     * The search is stored as a JSON string in DataManager. A missing, non-string or empty entry
     * yields null, and so does the text Gson writes for null.
     */
    protected val nowSearchData: SearchData?
        get() {
            val data: String =
                dataManager.getData(DataManagerKey.NOW_SEARCH_DATA) as? String ?: return null
            return if (!TextUtils.isEmpty(data)) Gson().fromJson(data, SearchData::class.java)
            else null
        }

    /**
     * Passing null stores Gson's "null" text, which nowSearchData reads back as null.
     */
    protected fun saveNowSearchData(data: SearchData?) {
        dataManager.setData(DataManagerKey.NOW_SEARCH_DATA, Gson().toJson(data))
    }

    /**
     * This returns whether any match group has new jobs not yet marked read in "DB_Match". As a
     * side effect it stores the sum of their new-job counts under MATCH_NEW_COUNT. A null or empty
     * list returns false without touching that key.
     */
    protected fun isHaveUnreadMatch(jobMatchCountData: JobMatchCountData?): Boolean {
        // 取得總數
        val total = jobMatchCountData?.arrCount?.takeIf { it.isNotEmpty() } ?: return false
        // 是否有未讀資料
        var isHaveUnreadData = false
        // 取得有讀取過的資料
        val readList: List<ReadData> = localSQLiteManager.loadReadData("DB_Match")
        // 未讀取累積數
        var unReadCount = 0
        var isRead: Boolean
        for (matchData: JobMatchCountItemData in total) {
            // Groups with no new jobs never count, whether read or not.
            if (matchData.newJobCount == 0) continue
            // A group is read when any stored record's readId equals its matchGuid. For example,
            // groups with counts 3 (unread), 0 and 2 (read) give 3 and true.
            isRead = readList.isNotEmpty() && readList.any { it.readId == matchData.matchGuid }
            if (isRead) continue
            isHaveUnreadData = true
            unReadCount += matchData.newJobCount
        }
        // The total is stored on every non-empty call, including 0, so an older count is
        // overwritten.
        dataManager.setData(DataManagerKey.MATCH_NEW_COUNT, unReadCount)
        return isHaveUnreadData
    }

    /**
     * This cleans the number, asks for confirmation in a prompt dialog, and then opens the dialer.
     * Failures, such as a detached fragment in requireContext, are only recorded.
     */
    protected fun actionToCallPhone(tel: String) {
        runCatching {
            // Characters in the class are removed and each "~" becomes ",,," (commas are dial
            // pauses). For example, "12-34~5" becomes "1234,,,5".
            val newTel = tel.replace(
                Regex("[`!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]"),
                ""
            ).replace("~", ",,,")
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getString(R.string.im_cellphone),
                getString(R.string.call),
                getString(R.string.no),
                getString(R.string.yes),
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm() {
                    // ACTION_DIAL only fills in the dialer and places no call, so no call
                    // permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$newTel")
                    startActivity(intent)
                }
            }).show(childFragmentManager)
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * This uses the same number cleaning as actionToCallPhone but opens the dialer at once, with
     * no prompt.
     */
    protected fun actionToCallPhoneWithoutAlert(tel: String) {
        runCatching {
            val newTel = tel.replace(
                Regex("[`!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]"),
                ""
            ).replace("~", ",,,")
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$newTel")
            }.also {
                startActivity(it)
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * This maps a page code to its destination. Each code is compared in turn and returns after
     * navigating. A code that matches none of them does nothing.
     */
    protected fun declaration(data: String) {
        if (TextUtils.equals(data, "I0-05")) {
            gotoNextPage(
                ResumePairFragmentNew().apply {
                    isFromMatch(true)
                },
            )
            return
        }

        if (TextUtils.equals(data, "I0-04")) {
            gotoNextPage(MapJobFragment.newInstance())
            return
        }

        // "I0-01" and "I0-02" open the same SearchFragment tab 0, while "I0-03" opens tab 1.
        if (TextUtils.equals(data, "I0-01")) {
            gotoNextPage(SearchFragment.newInstance(0))
            return
        }

        if (TextUtils.equals(data, "I0-02")) {
            gotoNextPage(SearchFragment.newInstance(0))
            return
        }

        if (TextUtils.equals(data, "I0-03")) {
            gotoNextPage(SearchFragment.newInstance(1))
            return
        }

        // This opens the keyword screen with an empty starting keyword and the given limit of 50.
        // The lambda runs when a keyword is submitted and opens the result list.
        if (TextUtils.equals(data, "I0-00")) {
            val jobKeyWordSearchFragment = JobKeyWordSearchFragment()
            jobKeyWordSearchFragment.setData(
                "",
                { keyword ->
                    if (keyword?.isEmpty() != false) return@setData
                    // Null or empty keywords return early, so only a non-empty keyword builds a
                    // fresh SearchData holding just that keyword.
                    val newSearchData = SearchData().apply {
                        this.keyword = keyword
                    }
                    val jobSearchListFragment = JobSearchListFragment()
                    jobSearchListFragment.setData(newSearchData, true)
                    gotoNextPage(jobSearchListFragment)
                },
                50
            )
            gotoNextPage(jobKeyWordSearchFragment)
            return
        }

        if (TextUtils.equals(data, "F0-00")) {
            gotoNextPage(ResumeMainFragment())
            return
        }

        if (TextUtils.equals(data, "K0-00")) {
            gotoNextPage(
                MyCollectionFragment().apply {
                    setData(true)
                },
            )
            return
        }

        if (TextUtils.equals(data, "K0-01")) {
            gotoNextPage(
                MyCollectionFragment().apply {
                    setData(false)
                },
            )
            return
        }

        if (TextUtils.equals(data, "C0-00")) {
            gotoNextPage(QuicklySearchMain())
            return
        }

        if (TextUtils.equals(data, "E0-01")) {
            gotoNextPage(TimelyActivityFragment.newInstance())
            return
        }

        if (TextUtils.equals(data, "E0-02")) {
            gotoNextPage(WorkInformationFragment.newInstance())
            return
        }

        if (TextUtils.equals(data, "D0-00")) {
            gotoNextPage(LoginFragment())
            return
        }

        if (TextUtils.equals(data, "D0-01")) {
            gotoNextPage(ForgetFirstFragment())
            return
        }

        if (TextUtils.equals(data, "D0-02")) {
            gotoNextPage(RegisterFragment())
            return
        }

        // This opens a fixed help page through DeepLinkHelper instead of pushing a fragment.
        if (TextUtils.equals(data, "D0-02A")) {
            DeepLinkHelper.INSTANCE.openWebLink(
                this,
                "https://www.jobbank.example/help/memberRead.asp",
                getString(R.string.our_rule_1111),
            )
            return
        }

        if (TextUtils.equals(data, "L0-00")) {
            gotoNextPage(FeedbackMainFragment())
            return
        }

        if (TextUtils.equals(data, "L0-01")) {
            gotoNextPage(AppInformationFragmentK())
            return
        }

        // G0-00 通知設定
        if (TextUtils.equals(data, "G0-00")) {
            gotoNextPage(SettingFragment.newInstance(SettingFragment.ToPage.NotificationSetting))
            return
        }

        // G0-02 會員設定
        if (TextUtils.equals(data, "G0-02")) {
            gotoNextPage(SettingFragment.newInstance(SettingFragment.ToPage.MemberSetting))
            return
        }

        // Both codes open the activity list built from the cached declareList. "H0-01" also sets
        // the third setData flag to true.
        if (TextUtils.equals(data, "H0-00") || TextUtils.equals(data, "H0-01")) {
            val tempList: MutableList<SystemActData> = ArrayList()
            val noticeTabListData: NoticeTabListData? =
                dataManager.getData(DataManagerKey.NOTICE_TAB_LIST) as? NoticeTabListData
            // A missing cache or an empty declareList leaves tempList empty, so the screen opens
            // with no items.
            if (noticeTabListData?.declareList?.isNotEmpty() == true) {
                tempList.clear()
                tempList.addAll(noticeTabListData.declareList)
            }

            val noticeActFragment = NoticeActFragment()
            // A new ArrayList is passed so the fragment does not share the list with this method.
            noticeActFragment.setData(null, ArrayList(tempList), TextUtils.equals(data, "H0-01"))
            gotoNextPage(noticeActFragment)
            return
        }

        // "H0-02" to "H0-04" open NoticeMessageFragment on tabs 0, 1 and 2.
        if (TextUtils.equals(data, "H0-02")) {
            goNoticeMessageFragment(0)
            return
        }
        if (TextUtils.equals(data, "H0-03")) {
            goNoticeMessageFragment(1)
            return
        }
        if (TextUtils.equals(data, "H0-04")) {
            goNoticeMessageFragment(2)
            return
        }
        if (TextUtils.equals(data, "H0-05")) {
            gotoNextPage(IMListFragment())
            return
        }
    }

    /**
     * The tab index travels through DataManager's NOTICE_NUMBER key rather than a fragment
     * argument. Logged-out users are sent to LoginFragment and the index is not stored.
     */
    protected fun goNoticeMessageFragment(pos: Int) {
        if (isLogin) {
            dataManager.setData(DataManagerKey.NOTICE_NUMBER, pos)
            gotoNextPage(NoticeMessageFragment())
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * This handles every reply routed to this fragment. It logs timing, reports 500 and timeout
     * errors, and shows snackbars. It marks permission failures as rtnCode -5 and detached cases
     * as -2, so later code checking rtnCode == 200 takes its failure path.
     */
    override fun onResult(data: ResultHttpData?) {
        // The timing log runs before everything else, including for replies that fail later.
        callApiLogForBackServer(data)

        runCatching {
            // Replies tagged as the exception-log call itself are excluded, so a failing log
            // report does not log itself again.
            if (data != null && data.rtnCode == 500 && data.tag != ApiAction.API_JOB_EXCEPTIONLOG) {
                ApiExceptionLogHelper.sendApiExceptionLog(
                    baseActivity,
                    data.actionName,
                    data.rtnCode.toString(),
                    data.errPage,
                    getErrorPath(data)
                )
            }

            // rtnCode -1 is a timeout. It shows the action code in the snackbar, sends an
            // exception log and stops further handling.
            if (data != null && data.rtnCode == -1) {
                // 連線逾時
                dismissProgressView()
                showBaseSnackBar(
                    "${getString(R.string.error_connect_timeout)} " +
                            "[t:${data.action}]",
                    SnackBarType.ERROR
                )
                ApiExceptionLogHelper.sendApiExceptionLog(
                    baseActivity,
                    data.actionName,
                    data.rtnCode.toString(),
                    data.errPage,
                    getErrorPath(data)
                )
                return
            }

            // This shows the generic server error. It covers a non-200 code with a body (for
            // example 404 with data), a 200 with no body, and a 500 unless the tag is
            // MANAGE_STATUS. A null data object does not match, because the first clause also
            // needs rtnData.
            if ((data == null || data.rtnCode != 200) && data?.rtnData != null ||
                (data != null && data.rtnCode == 200 && data.rtnData == null) ||
                (data != null && data.rtnCode == 500 && data.tag != ApiAction.API_JOB_ACTION_MANAGE_STATUS)
            ) {
                dismissProgressView()
                showBaseSnackBar(
                    "${getString(R.string.error_server_connection_failed)} " +
                            "(${data?.rtnCode}) " +
                            "[t:${data?.action}]",
                    SnackBarType.ERROR
                )
                return
            }

            // A JSON parse failure (-3) shows its own snackbar but does not return, so handling
            // continues.
            if (data != null && data.rtnCode == -3) {
                // Json 解析出問題(失敗)
                showBaseSnackBar(
                    "${getString(R.string.error_json_parser_fail)} [t:${data.action}]",
                    SnackBarType.ERROR
                )
            }

            // When the fragment has no context, the code is set to -2 so callers that read rtnCode
            // next see a failure.
            if (context == null) {
                // Fragment is not attached to Activity. Called if a Fragment is detached from Activity, during onResult
                data?.rtnCode = -2
                return
            }

            // 正常回傳結果
            if (data != null && data.tag == ApiAction.API_JOB_ACTION_LOGOUT) return
            // A body that is ExtensionData, or an array starting with one, is checked for a
            // permission denial, shown by responseInfo.code == 0.
            val rtnData = data?.rtnData
            if (data != null && rtnData is ExtensionData) {
                // 顯示 Title:錯誤訊息 內容
                val responseInfo = rtnData.responseInfo
                if (responseInfo != null && responseInfo.code == 0) {
                    // -5 marks the reply as denied, so callers that test for 200 skip their
                    // success path.
                    data.rtnCode = -5
                    // Chat-option replies are marked -5 but show no permission dialog.
                    if (data.action != ApiAction.API_JOB_ACTION_CHAT_OPTION) showPermissionDialog(rtnData)
                }
            } else if (data != null && rtnData is Array<*>) {
                // 陣列時取第一筆檢查
                val extensionData = rtnData.firstOrNull() as? ExtensionData
                val responseInfo = extensionData?.responseInfo
                // Only the first array element is checked; later elements are ignored.
                if (extensionData != null && responseInfo != null && responseInfo.code == 0) {
                    data.rtnCode = -5
                    showPermissionDialog(extensionData)
                }
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * This yields the path from the API URL through ApiExceptionLogHelper, or "" when the reply,
     * its apiInfo or its URL is missing or blank.
     */
    private fun getErrorPath(data: ResultHttpData?): String {
        return data?.apiInfo?.apiUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { ApiExceptionLogHelper.getErrorPath(it) }
            ?: ""
    }

    /**
     * The reply time and API info go to ApiLogHelper, and only when apiInfo is present.
     */
    private fun callApiLogForBackServer(data: ResultHttpData?) {
        if (data?.apiInfo != null && baseActivity != null) {
            ApiLogHelper.checkApiTimestamp(
                baseActivity, data.respTime, data.apiInfo
            )
        }
    }

    /**
     * By default only top-level screens enable their back callback. Nested fragments leave back
     * handling to their parent.
     */
    protected open val shouldEnableBackCallback: Boolean
        get() = parentFragment == null

    /**
     * 註冊返回鍵攔截器
     */
    private fun configOnBackPressedCallback() {
        // The null check keeps a second resume from adding a duplicate callback before onPause has
        // removed the first.
        if (onBackPressedCallback == null) {
            onBackPressedCallback = object : OnBackPressedCallback(shouldEnableBackCallback) {
                override fun handleOnBackPressed() {
                    this@JobBaseFragment.handleOnBackPressed()
                }
            }.also {
                // Binding to viewLifecycleOwner also removes the callback when the view is
                // destroyed.
                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, it)
            }
        }
    }

    /**
     * This runs once per fragment instance. It gives SharedDataSet the activity, makes sure the
     * local read-records table is in the expected form, and installs this fragment's token
     * listener on ApiManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedDataSet.instance().setContext(baseActivity)

        // 1.把資料庫作轉換的動作
        val dbName = localSQLiteManager.tableName
        // A table without the "_date" column is recreated by reCreateTable, and the rows read by
        // the badge and unread checks depend on that table.
        if (!localSQLiteManager.checkColumnExists(dbName, "_date")) {
            localSQLiteManager.reCreateTable()
        }

        // mGetTokenListener is passed to ApiManager, which reports token-carrying user data
        // through it.
        ApiManager.getInstance().setGetTokenListener(mGetTokenListener)
    }

    /**
     * The base inset handling is wired up only for non-delegating modes inside MainActivity, and
     * only when its bottomTabBar exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connect base fragment UI edge-To-edge strategy
        if (edgeToEdgeType != EdgeToEdgeType.DELEGATE_TO_PARENT) {
            val mainActivity = activity as? MainActivity ?: return
            mainActivity.bottomTabBar?.let { bottomTabBar ->
                applyFragmentInsets(view, bottomTabBar)
            }
        }
    }

    /**
     * A listener recalculates top and bottom padding on each inset pass, based on the padding the
     * root had when this was called, so repeated passes never accumulate.
     */
    protected fun applyFragmentInsets(rootView: View, bottomTabBar: View) {
        // The original padding is captured once, outside the listener, so each pass adds insets to
        // the same base.
        val initialPaddingTop = rootView.paddingTop
        val initialPaddingBottom = rootView.paddingBottom

        // The top is padded only in the two CLIP_TOP modes; full-bleed modes draw under the status
        // bar.
        val clipTopToSafeArea = edgeToEdgeType == EdgeToEdgeType.HOST_CLIP_TOP_NO_IME ||
                edgeToEdgeType == EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME
        // The IME height is used for the bottom only in the two RESIZE_IME modes.
        val useImeBottomPadding = edgeToEdgeType == EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME ||
                edgeToEdgeType == EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

        // 5. 套用監聽器並在結束時觸發
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View, windowInsets: WindowInsetsCompat ->
            // 取得系統列
            val statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // For example, initial top 8 and a status bar of 24 give 32. With the tab bar hidden
            // in a RESIZE_IME mode, bottom insets of 48 (bars) and 300 (keyboard) give a bottom
            // padding of initial + 300. With the tab bar shown, no bottom inset is added.
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // 決定加上頂部安全區還是直接沿用原有 top padding
            val topInset = if (clipTopToSafeArea) statusBars.top else 0
            // 根據 useImeBottomPadding 決定是否要挑選 IME 或是系統列當作底部 padding 的基準
            val bottomInset = if (!bottomTabBar.isShown) {
                // 只要超出系統列就把 padding 補足到 IME 高度，確保鍵盤開啟時輸入區不被遮住
                if (useImeBottomPadding) max(statusBars.bottom, imeInsets.bottom) else statusBars.bottom
            } else 0
            val updatedTop = initialPaddingTop + topInset
            val updatedBottom = initialPaddingBottom + bottomInset
            view.apply {
                setPadding(
                    paddingLeft,
                    updatedTop,
                    paddingRight,
                    updatedBottom
                )
            }

            // The hook runs after the padding is set, so subclasses see the final layout values.
            onSystemBarsChanged(statusBars, imeInsets)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
        // 3. 確保剛建立 view 時也會立即吃到一次 inset 計算
        ViewCompat.requestApplyInsets(rootView)
    }

    /**
     * The order in onResume is back callback, window background, analytics, broadcast receiver,
     * dark mode, and then any pending back navigation.
     */
    override fun onResume() {
        super.onResume()

        configOnBackPressedCallback()

        // Every resumed screen resets the window background to the white drawable.
        baseActivity?.window?.run {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.white
                )
            )
        }
        // google event
        mFireBaseEvent?.takeIf { it.isNotBlank() }?.let {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, it) // 設置螢幕名稱
            FirebaseAnalyticsManager.sendGAEvent(it)
        }

        // 註冊面試邀請通知
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(
            mRegistrationBroadcastReceiver,
            IntentFilter("receive_inter_view_num")
        )

        // darkModeManager.setAllFragmentUiMode runs on every resume.
        darkModeManager.setAllFragmentUiMode()

        // A back request made while state was saved is replayed here. gotoBack clears the flag
        // only when it can navigate.
        if (isResumedForegroundNeedBack) {
            gotoBack()
        }
    }

    /**
     * onPause undoes what onResume registered, so callbacks and receivers are never held by a
     * paused screen.
     */
    override fun onPause() {
        super.onPause()
        // 1. 取消註冊
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        // 2. 註銷監聽器
        LocalBroadcastManager.getInstance(baseActivity)
            .unregisterReceiver(mRegistrationBroadcastReceiver)
    }

    /**
     * This shows one permission dialog at a time. Two specific message phrases get extra guidance
     * and a choice between the feedback logout and the home logout. Any other message gets a
     * single button that logs out to home.
     */
    private fun showPermissionDialog(extensionData: ExtensionData) {
        // The flag blocks further dialogs until a button callback clears it. Repeated denials
        // therefore don't stack dialogs.
        if (isShowPermissionDialog) return
        isShowPermissionDialog = true
        val info = extensionData.responseInfo
        var message = info?.message ?: ""
        // A missing or blank server message falls back to the generic permission-denied text.
        if (message.isBlank()) message = getString(R.string.error_permission_deined)
        if (message.contains("身分過於相似") || message.contains("個人資料明顯錯誤")) {
            message += getString(R.string.error_permission_try)
        }

        val title = getString(R.string.error_title_notice)

        // This is the inverse of the check above. Messages without either phrase get the
        // single-button dialog.
        if (!message.contains("身分過於相似") && !message.contains("個人資料明顯錯誤")) {
            showCustomDialog(title, message, object : CustomDialogCallBack {
                override fun dataCallBack(editStr: String?) {
                }

                override fun dataCallBack() {
                    isShowPermissionDialog = false
                    logoutAndGotoHome()
                }
            }, true)
        } else {
            // The confirm button logs out toward feedback. The cancel lambda resets the flag and
            // logs out toward home.
            showCustomDialog(
                title,
                message,
                null,
                object : CustomDialogCallBack {
                    override fun dataCallBack(editStr: String?) {}
                    override fun dataCallBack() {
                        isShowPermissionDialog = false
                        logoutAndGotoFeedback()
                    }
                },
                null,
                { isShowPermissionDialog = false; logoutAndGotoHome() }
            )
        }
    }

    /**
     * The logout request is sent only when a device ID is stored. Otherwise nothing is cleared.
     * mGetLogoutListener completes the cleanup.
     */
    private fun logoutAndGotoHome() {
        runCatching {
            if (PreferenceHelper.getDeviceId().isNotBlank()) {
                val uuid = Utils.getDeviceUUID(baseActivity)
                showProgressView()
                ApiManager.getInstance().LogoutJob(ApiAction.API_JOB_ACTION_LOGOUT, uuid, mGetLogoutListener)
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
            // If anything in the request setup throws, local data is cleared directly instead of
            // waiting for a reply.
            baseActivity?.let {
                ReLoginHelper.logoutRemoveData(baseActivity)
            }
        }
    }

    /**
     * This is the same as logoutAndGotoHome but uses the private feedback tag, so the listener
     * runs logoutRemoveDataOK.
     */
    private fun logoutAndGotoFeedback() {
        runCatching {
            if (PreferenceHelper.getDeviceId().isNotBlank()) {
                val uuid = Utils.getDeviceUUID(baseActivity)
                showProgressView()
                ApiManager.getInstance().LogoutJob(API_JOB_ACTION_LOGOUT_OK, uuid, mGetLogoutListener)
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
            baseActivity?.let {
                ReLoginHelper.logoutRemoveData(baseActivity)
            }
        }
    }

    /**
     * One listener serves both logout variants and uses the reply tag to choose the cleanup.
     */
    private val mGetLogoutListener by lazy {
        ConnectListener {
            runCatching {
                // A non-200 reply only hides the progress bar; local data is left as is.
                if (it.rtnCode != 200) {
                    dismissProgressView()
                    return@ConnectListener
                }
                // Data is cleared only when the reply has a body. A tag matching neither branch is
                // ignored and leaves the progress bar showing.
                when (it.tag) {
                    API_JOB_ACTION_LOGOUT_OK -> {
                        dismissProgressView()
                        if (it.rtnData != null && baseActivity != null) {
                            ReLoginHelper.logoutRemoveDataOK(baseActivity)
                        }
                    }

                    ApiAction.API_JOB_ACTION_LOGOUT -> {
                        dismissProgressView()
                        if (it.rtnData != null && baseActivity != null) {
                            ReLoginHelper.logoutRemoveData(baseActivity)
                        }
                    }
                }
            }.onFailure {
                Firebase.crashlytics.recordException(it)
            }
        }
    }

    /**
     * Each event message is sent at most once, as recorded by AIAssistantDataHolder.
     */
    fun sendAIAssistantEventMessage(message: String) {
        val sentData = AIAssistantDataHolder.INSTANCE.isSendEvent(message)
        val mainActivity = baseActivity as? MainActivity
        // Without a connected service the method returns before recording the message, so a later
        // call can still send it.
        if (mainActivity?.aiAssistantWebSocketService == null) return
        if (!sentData) {
            AIAssistantDataHolder.INSTANCE.addSendEvent(message)
            (baseActivity as? MainActivity)?.aiAssistantWebSocketService?.sendEventMessage(baseActivity, message)
        }
    }

    /**
     * On each local broadcast the receiver reads MESSAGE from DataManager, passes it to
     * MainActivity as a string, and refreshes HomeFragment's notice bar when this is one.
     */
    private val mRegistrationBroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                (activity as? MainActivity)?.updateNewMessageNum(
                    "" + DataManager.getInstance(
                        baseActivity
                    ).getData(DataManagerKey.MESSAGE)
                )
                (this@JobBaseFragment as? HomeFragment)?.updateNoticeBar()
            }
        }
    }

    /**
     * This finishes a login attempt. A failed result shows the server text, reports failure and
     * wipes any previous session. A success stores credentials and device data, uploads the FCM
     * token, saves the user and reports success.
     */
    private fun setLoginSuccess(
        data: UserData,
        userID: String,
        userPwd: String,
        callBack: LoginSuccessCallBack
    ) {
        runCatching {
            // The progress bar is hidden before either branch, since callers may have shown it for
            // the request.
            dismissProgressView()

            // On failure, the server's explanation is shown from data.name.
            if (!data.isLoginSuccess) {
                showSingleCustomDialog(
                    getString(R.string.remind_title),
                    data.name,
                    getString(R.string.tips_ok),
                    object : CustomDialogCallBack {
                        override fun dataCallBack(editText: String?) {
                        }

                        override fun dataCallBack() {
                        }
                    }, true
                )
                callBack.OnLoginFail()

                // A session that was logged in is torn down. copyAppSetting runs before
                // removeAllData and reSetAppSetting after it, so keep that order.
                if (isLogin) {
                    Utils.copyAppSetting()
                    dataManager.removeAllData()
                    Utils.reSetAppSetting()
                    Utils.removeSaveData(baseActivity)
                    Utils.stopIMService(baseActivity, false)
                    clearBackstack()
                }
                return
            }
            // Analytics is tagged with the talent number, not the account id.
            mFirebaseAnalytics.setUserId(data.talentNo)

            // This inner block creates a device ID once when none is stored. A failure here is
            // swallowed so the login still completes.
            runCatching {
                data.userPwd = userPwd
                if (PreferenceHelper.getDeviceId().isEmpty()) {
                    val uuid = Utils.getDeviceUUID(baseActivity)
                    PreferenceHelper.setDeviceId(uuid!!)
                }
            }

            // 記錄帳號密碼
            PreferenceHelper.setUserId(userID)
            // The password is saved together with the user ID, and the login flag is set before
            // the FCM upload and the user data are saved.
            PreferenceHelper.setPassword(userPwd)
            PreferenceHelper.setLogin(true)

            val tokenId = PreferenceHelper.getFcmTokenId()
            val deviceId = PreferenceHelper.getDeviceId()
            val model = PreferenceHelper.getPhoneModel()
            // The FCM token goes to two places: insertFCM, whose reply comes back through
            // onResult, and the view model's updateFcmTokenToMasaServer.
            ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, data.userID, deviceId, tokenId, this)

            // Function：加一段推送 FCM 後台的流程
            sharedViewModel.updateFcmTokenToMasaServer(
                data.talentNo,
                tokenId,
                deviceId,
            )

            // The device fields are copied into the user record just before it is saved, so later
            // API calls read them from UserData.
            data.apply {
                this.tokenId = tokenId
                this.deviceid = deviceId
                this.model = model
                this.versionCode = Utils.getAppVersionCode(baseActivity)
            }

            // The user is saved before OnLoginSuccess, so the callback can read fresh data through
            // getUserData.
            setUserData(data)
            callBack.OnLoginSuccess(data)
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * A call with empty credentials is an auto-login, which uses the stored user's googleid,
     * lineid or fbid. Otherwise it is a password login. Every reply passes through onResult first.
     */
    protected fun loginGetToken(userID: String, userPwd: String, callBack: LoginSuccessCallBack) {
        val tokenId = PreferenceHelper.getFcmTokenId()
        val uuid = PreferenceHelper.getDeviceId()
        val model = PreferenceHelper.getPhoneModel()
        val versionCode = Utils.getAppVersionCode(baseActivity)
        val user = getUserData()
        // Either credential being empty counts as auto-login, even when the other is filled.
        val isAutoLogin = userID.isEmpty() || userPwd.isEmpty()

        if (isAutoLogin) {
            // A pending FCM token refresh is uploaded once, and the flag is then cleared so later
            // auto-logins skip it.
            if (PreferenceHelper.isFcmTokenRefresh() && user?.userID?.isNotEmpty() == true) {
                showProgressView()
                ApiManager.getInstance()
                    .insertFCM(ApiAction.API_JOB_SET_TOKEN, user.userID, uuid, tokenId, this)

                // Function：加一段推送 FCM 後台的流程
                sharedViewModel.updateFcmTokenToMasaServer(
                    user.talentNo,
                    tokenId,
                    uuid,
                )

                PreferenceHelper.setFcmTokenRefresh(false)
            }

            // With no stored userID, or none of the three social IDs, no request is made and
            // callBack is not invoked.
            if (user?.userID?.isNotEmpty() == true) {
                val googleId = user.googleid
                val lineId = user.lineid
                val fbId = user.fbid
                // googleid is tried first, then lineid, then fbid. All three use the same action
                // code.
                when {
                    !googleId.isNullOrEmpty() -> {
                        // google
                        ApiManager.getInstance()
                            .getGoogleLoginUserData(
                                ApiAction.API_JOB_ACTION_FB_LOGIN,
                                googleId,
                                uuid,
                                tokenId,
                                model,
                                versionCode
                            ) { data: ResultHttpData ->
                                onResult(data)
                                // onResult ran first. A reply that it rewrote to -2 or -5 fails
                                // this check and reports login failure.
                                if (data.rtnCode == 200 && data.rtnData != null && data.rtnData is UserData) {
                                    // The social ID and login time are restored on the returned
                                    // user before it is saved, so checkToken can later measure the
                                    // token's age.
                                    val loginTime = System.currentTimeMillis()
                                    (data.rtnData as UserData).apply {
                                        this.googleid = googleId
                                        this.getTokenTime = loginTime
                                    }
                                    setLoginSuccess(
                                        data.rtnData as UserData,
                                        userID,
                                        userPwd,
                                        callBack
                                    )
                                } else {
                                    callBack.OnLoginFail()
                                }
                            }
                    }

                    !lineId.isNullOrEmpty() -> {
                        // line
                        ApiManager.getInstance()
                            .getLineLoginUserData(
                                ApiAction.API_JOB_ACTION_FB_LOGIN,
                                lineId,
                                uuid,
                                tokenId,
                                model,
                                versionCode
                            ) { data: ResultHttpData ->
                                onResult(data)
                                if (data.rtnCode == 200 && data.rtnData != null && data.rtnData is UserData) {
                                    val loginTime = System.currentTimeMillis()
                                    (data.rtnData as UserData).apply {
                                        this.lineid = lineId
                                        this.getTokenTime = loginTime
                                    }
                                    setLoginSuccess(
                                        data.rtnData as UserData,
                                        userID,
                                        userPwd,
                                        callBack
                                    )
                                } else {
                                    callBack.OnLoginFail()
                                }
                            }
                    }

                    !fbId.isNullOrEmpty() -> {
                        // fb
                        ApiManager.getInstance()
                            .getFbLoginUserData(
                                ApiAction.API_JOB_ACTION_FB_LOGIN,
                                fbId,
                                uuid,
                                tokenId,
                                model,
                                versionCode
                            ) { data: ResultHttpData ->
                                onResult(data)
                                if (data.rtnCode == 200 && data.rtnData != null && data.rtnData is UserData) {
                                    val loginTime = System.currentTimeMillis()
                                    (data.rtnData as UserData).apply {
                                        this.fbid = fbId
                                        this.getTokenTime = loginTime
                                    }
                                    setLoginSuccess(
                                        data.rtnData as UserData,
                                        userID,
                                        userPwd,
                                        callBack
                                    )
                                } else {
                                    callBack.OnLoginFail()
                                }
                            }
                    }
                }
            }
        } else {
            // The password login shows progress, which setLoginSuccess hides. On a failed reply,
            // onResult may hide it.
            showProgressView()
            ApiManager.getInstance()
                .getLoginUserData(
                    ApiAction.API_JOB_ACTION_LOGIN,
                    userID,
                    userPwd,
                    uuid,
                    tokenId,
                    model,
                    versionCode
                ) { data: ResultHttpData ->
                    onResult(data)
                    // Only a 200 reply with a UserData body continues. The login time is stored as
                    // the token's fetch time.
                    if (data.rtnCode == 200 && data.rtnData != null && data.rtnData is UserData) {
                        val loginTime = System.currentTimeMillis()
                        (data.rtnData as UserData).apply {
                            this.getTokenTime = loginTime
                        }
                        setLoginSuccess(data.rtnData as UserData, userID, userPwd, callBack)
                    } else {
                        callBack.OnLoginFail()
                    }
                }
        }
    }

    /**
     * Events are passed to MainActivity only when the host is one; on any other host nothing
     * happens.
     */
    protected fun facebookLogEvent(event: String, bundle: Bundle) {
        (baseActivity as? MainActivity)?.facebookLogEvent(event, bundle)
    }

    // 共用函式 ------------------------------------------------------------------------------------------------------------------------
    private val mGetTokenListener by lazy {
        // This handles user data returned by ApiManager's token flow. Non-200 replies are ignored.
        ConnectListener {
            if(it.rtnCode != 200) return@ConnectListener

            runCatching {
                val userData = it.rtnData as? UserData
                    ?: throw IllegalStateException("UserData is null")

                // A reply without a token and marked not logged in shows the login-failed dialog
                // and logs out. A reply with a token updates only the stored token.
                if(userData.tokenJson.isNullOrBlank()) {
                    if(!userData.isLoginSuccess) {
                        dismissProgressView()
                        // The dialog is reused while it exists. Its dismiss listener clears the
                        // reference, so the next failure builds a fresh one.
                        if (loginFailedDialog == null) {
                            loginFailedDialog = ReLoginHelper.createLoginFailedDialog(baseActivity, userData.name)
                        }
                        loginFailedDialog?.setOnDismissListener { loginFailedDialog = null }
                        loginFailedDialog?.show()

                        loginFailedDialog?.setSingleConfirmButton(true)
                        // After the logout request returns, local data is removed through
                        // ReLoginHelper.
                        ReLoginHelper.callLogoutApi(baseActivity) {
                            ReLoginHelper.logoutRemoveData(baseActivity)
                        }
                    }
                } else {
                    // Only tokenJson is copied into the saved user, and the rest of the stored
                    // record is kept. With no saved user, the thrown error is only recorded.
                    getUserData()?.also { currentUserData ->
                        currentUserData.tokenJson = userData.tokenJson
                        setUserData(currentUserData)
                    }?: throw IllegalStateException("Current UserData is null")
                }
            }.onFailure {
                Firebase.crashlytics.recordException(it)
            }
        }
    }

    /**
     * This sets up the apply button. With a mailTime it shows "apply again" after at least one day
     * or "already applied" before that. Without one, it uses the cached applied-job set, or the
     * direct-apply label when no cache exists.
     */
    fun setDeliveryButton(
        positionId: String,
        btnTextView: TextView?,
        subBtnTextView: TextView?,
        mailTime: String?,
    ) {
        runCatching {
            if(!mailTime.isNullOrBlank()) {
                // mailTime must match the "yyyy/M/d HH:mm:ss" pattern. A parse failure throws and
                // is only recorded, leaving the buttons unchanged.
                val sdf = SimpleDateFormat("yyyy/M/d HH:mm:ss", Locale.getDefault())
                val mailDate = sdf.parse(mailTime) ?: error("Invalid date format：mailTime：$mailTime")
                // The age is counted in whole days. A mail sent 30 hours ago gives 1 and shows
                // "apply again", while 20 hours gives 0 and shows "already applied".
                val timediff = (System.currentTimeMillis() - mailDate.time) / (1000 * 60 * 60 * 24)
                if (timediff >= 1) {
                    btnTextView?.apply {
                        isClickable = true
                        isSelected = true
                        text = getTranslatedText(R.string.detailJob_applyAgain)
                    }
                    val dataString =
                        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(mailDate)
                    val tempStr = getString(R.string.resume_btn_interviewed_info)
                        .replace("[date]", dataString)
                    subBtnTextView?.text = tempStr
                } else {
                    alreadyDelivery(btnTextView, subBtnTextView)
                }
                subBtnTextView?.visibility = View.VISIBLE
            } else {
                val cropAndJobStatusData =
                    dataManager.getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData
                if (cropAndJobStatusData != null) {
                    // setup is called before the lookup so jobDeliverHashSet is filled. A
                    // positionId found there shows "already applied".
                    cropAndJobStatusData.setup()
                    if (cropAndJobStatusData.jobDeliverHashSet.contains(positionId)) {
                        alreadyDelivery(btnTextView, subBtnTextView)
                    } else {
                        btnTextView?.text = getTranslatedText(R.string.detailJob_applyDirectly)
                    }
                } else {
                    // Without the cache the button stays clickable, and its selected state follows
                    // isLogin.
                    btnTextView?.apply {
                        isClickable = true
                        isSelected = isLogin
                        text = getTranslatedText(R.string.detailJob_applyDirectly)
                    }
                }
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * The button is disabled and grayed, and the secondary text shows the fixed in-24-hours
     * notice.
     */
    private fun alreadyDelivery(btnTextView: TextView?, subBtnTextView: TextView?) {
        btnTextView?.apply {
            isClickable = false
            isSelected = false
            setText(R.string.resume_btn_interviewed)
            setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
            background = ContextCompat.getDrawable(
                baseActivity,
                com.lorderel.CustomLib.R.drawable.bottom_background_gray
            )
        }

        subBtnTextView?.setText(R.string.resume_btn_interview_info_in24)
    }

    /**
     * The dialer opens with no prompt. The "~" in the number becomes ",,," through
     * actionToCallPhoneWithoutAlert.
     */
    protected fun onCallPhoneClick() {
        actionToCallPhoneWithoutAlert("0200000000~8")
    }

    /**
     * The dialog shows the generic no-response text followed by the result code, and only while
     * the fragment is attached.
     */
    protected fun showResultFailDialog(result: Int) {
        if (context != null) {
            // 發生無回應或未處理過的狀況：顯示原內容與錯誤代碼
            showCustomDialog(
                getString(R.string.system_title),
                getString(R.string.error_no_response) + " " + result,
                null
            )
        }
        "Https Result Fail：$result"
    }

    /**
     * This validates a picked file by extension, size and the check mode. It returns true only
     * when the file is accepted and shows a dialog on every rejection. A null file is rejected
     * with the generic error.
     */
    protected fun isChooseFileOK(data: FileData?, maxMB: Float, check: Int): Boolean {
        if (data == null) {
            showCustomDialog(
                getString(R.string.system_title),
                getString(R.string.error_other),
                null
            )
            return false
        }
        // The limit uses decimal megabytes. For example, maxMB 2.5 gives 2,500,000 bytes, and the
        // file size must be at most that.
        val maxMBSize = (maxMB * 1000000).toLong()
        Utils.getUtils(baseActivity)
        val fileExtension = Utils.getFileExtension(data.getUri())
        // The extension is uppercased with Locale.ROOT. A missing extension becomes "" and falls
        // to the unsupported-file branch.
        return when ((fileExtension ?: "").uppercase(Locale.ROOT)) {
            "DOC", "PDF", "PPT", "XLS", "DOCX", "JPEG", "PPTX", "XLSX"
                -> if (check == 1) {
                // check == 1 rejects document types outright. Any other check value applies only
                // the size limit.
                showCustomDialog(
                    getString(R.string.remind_title),
                    getString(R.string.re_choose_file),
                    null
                )
                false
            } else {
                if (data.getSize() <= maxMBSize) {
                    true
                } else {
                    showCustomDialog(
                        getString(R.string.remind_title),
                        getString(R.string.re_choose_file),
                        null
                    )
                    false
                }
            }

            "BMP", "RAR", "SWF", "TXT", "ZIP", "PPSX", "SLDX"
                -> if (check != 0) {
                // These types pass only when check is 0 and the size fits.
                showCustomDialog(
                    getString(R.string.remind_title),
                    getString(R.string.re_choose_file),
                    null
                )
                false
            } else if (data.getSize() <= maxMBSize) {
                true
            } else {
                showCustomDialog(
                    getString(R.string.remind_title),
                    getString(R.string.re_choose_file),
                    null
                )
                false
            }

            "PNG", "JPG", "GIF" ->
                if (data.getSize() <= maxMBSize) {
                    true
                } else {
                    showCustomDialog(
                        getString(R.string.remind_title),
                        getString(R.string.re_choose_file),
                        null
                    )
                    false
                }

            else -> {
                showCustomDialog(
                    getString(R.string.remind_title),
                    getString(R.string.not_support_file),
                    null
                )
                false
            }
        }
    }

    /**
     * The age check runs only for a stored user whose tokenJson is present and parses to a token
     * with a result. Otherwise the method returns and the listener is never called.
     */
    fun checkUnderageState(listener: OnCheckAgeStateListener) {
        val currentUserData = getUserData() ?: return
        if (currentUserData.tokenJson == null) return

        val refToken = Gson().fromJson(currentUserData.tokenJson, Token::class.java)
        if (refToken?.result != null) {
            handleResumeResponse(listener, currentUserData)
        }
    }

    /**
     * An empty resumeErrorMessage reports adult. A non-empty one shows it, caches it under
     * RESUME_ERROR_MESSAGE and reports underage. A non-200 reply or missing data calls neither
     * listener method.
     */
    private fun handleResumeResponse(listener: OnCheckAgeStateListener, userData: UserData) {
        ApiManager.getInstance().checkIsPoint(
            ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT,
            userData.userID,
            userData.guidNo,
            userData.talentNo,
            ""
        ) { data: ResultHttpData ->
            dismissProgressView()
            if (data.rtnCode == 200 && data.rtnData != null) {
                val checkData = data.rtnData as? CheckIsPointData ?: return@checkIsPoint
                val pointResult = checkData.result ?: return@checkIsPoint
                val errorMsg = pointResult.resumeErrorMessage!!
                if (errorMsg.isEmpty()) {
                    listener.adultState()
                } else {
                    showSingleCustomDialog(
                        getString(R.string.remind_title),
                        errorMsg,
                        getString(R.string.tips_ok),
                        object : CustomDialogCallBack {
                            override fun dataCallBack(editText: String?) {}
                            override fun dataCallBack() {}
                        },
                        true
                    )
                    dataManager.setData(DataManagerKey.RESUME_ERROR_MESSAGE, errorMsg)
                    listener.underageState()
                }
            }
        }
    }

    /**
     * The given view is wrapped in the title-bar layout's mainFragment container, and the back
     * icon is wired to gotoBack. The wrapper is returned as the root to inflate.
     */
    protected fun setTitleBar(view: View?, container: ViewGroup?, inflater: LayoutInflater): View {
        val root = inflater.inflate(R.layout.title_bar_layout, container, false)
        root.findViewById<RelativeLayout>(R.id.mainFragment).addView(view)
        root.findViewById<ImageView>(R.id.ic_back).setOnClickListener { gotoBack() }
        return root
    }

    protected fun setCleanMenu(
        view: View?,
        container: ViewGroup?,
        inflater: LayoutInflater
    ): View? {
        // The layout is a variant whose cancel icon, not a back icon, calls gotoBack.
        val root = inflater.inflate(R.layout.clean_menu, container, false)
        root.findViewById<RelativeLayout>(R.id.mainFragment).addView(view)
        root.findViewById<ImageView>(R.id.img_cancel).setOnClickListener { gotoBack() }
        return root
    }

    protected fun setEditMenu(view: View?, container: ViewGroup?, inflater: LayoutInflater): View? {
        val root = inflater.inflate(R.layout.edit_menu, container, false)
        root.findViewById<RelativeLayout>(R.id.mainFragment).addView(view)
        val clearBtn = root.findViewById<TextView>(R.id.clear_btn)
        val icBack = root.findViewById<ImageView>(R.id.ic_back)
        // The clear button's text is set to "edit", but no click action is wired here.
        clearBtn.text = getString(R.string.edit)
        icBack.setOnClickListener { gotoBack() }
        return root
    }

    /**
     * The title is looked up in the current view, so call this after the view exists. Before that
     * it does nothing.
     */
    protected fun setTitle(title: String) {
        view?.findViewById<TextView>(R.id.title_name)?.apply {
            text = title
        }
    }

    /**
     * This wraps the view with a collection menu that shows the collected-item badge and opens the
     * collection screen. type picks the analytics event and which list opens: 0 for jobs, 2 for
     * companies, and anything else adds the screen on top.
     */
    protected fun setCollectMenu(
        view: View?,
        container: ViewGroup?,
        inflater: LayoutInflater,
        type: Int
    ): View? {
        val root = inflater.inflate(R.layout.collect_menu, container, false)
        root.findViewById<RelativeLayout>(R.id.mainFragment).addView(view)
        root.findViewById<ImageView>(R.id.ic_back).setOnClickListener { gotoBack() }
        val countTextView = root.findViewById<TextView>(R.id.collect_count)
        showCollectCount(countTextView)
        root.findViewById<ImageView>(R.id.action_collection).setOnClickListener {
            if (isMore) return@setOnClickListener
            if (isLogin) {
                val jobCollectionFragment = MyCollectionFragment()

                // The FAST_SEARCH event depends on the static isFromMenu flag, while type 2 always
                // sends the company event.
                when (type) {
                    FAST_SEARCH -> {
                        // google Event
                        if (isFromMenu) {
                            val eventList = getString(R.string.event_list_quickly_collection)
                            FirebaseAnalyticsManager.sendEvent(eventList, CatchLogEvent.CLICK)
                        } else {
                            val eventFast = getString(R.string.event_fast_match_collection)
                            FirebaseAnalyticsManager.sendEvent(eventFast, CatchLogEvent.CLICK)
                        }
                        jobCollectionFragment.setData(true)
                        gotoNextPage(jobCollectionFragment)
                    }

                    2 -> {
                        // google Event
                        val eventCompanyId = getString(R.string.event_company_collect)
                        FirebaseAnalyticsManager.sendEvent(
                            eventCompanyId,
                            CatchLogEvent.CLICK,
                        )
                        jobCollectionFragment.setData(false)
                        gotoNextPage(jobCollectionFragment)
                    }

                    else -> {
                        // Other types clear IS_MAP_FRAGMENT and add the collection screen rather
                        // than replacing, so the current page stays underneath.
                        dataManager.setData(DataManagerKey.IS_MAP_FRAGMENT, false)
                        gotoNextPage(
                            targetFragment = jobCollectionFragment,
                            isAdd = true,
                        )
                    }
                }
            } else {
                // 登録收藏職缺內容
                val collectJob = type == 0 || type != 2
                // collectJob is true for every type except 2, so only company menus send
                // logged-out users to login with the job flag false.
                dataManager.setData(DataManagerKey.LOGIN_JOB_DATA_COLLECT, collectJob)
                gotoNextPage(LoginFragment())
            }
        }
        return root
    }

    /**
     * The member badge shows when either badge count is positive or the job-match flag is set.
     */
    protected fun setListBadge() {
        val isNewActBadge = PreferenceHelper.getNewActBadgeCount() > 0
        val isNewSystemBadge = PreferenceHelper.getNewSystemBadgeCount() > 0
        val isNewJobMatchNotify = PreferenceHelper.getNewJobMatchNotify()

        sharedViewModel.updateMemberNotifyVisible(
            isNewActBadge || isNewSystemBadge || isNewJobMatchNotify
        )
    }

    /**
     * This recomputes unread activity and system counts from the cached notice list and "DB_Act"
     * read records, stores them, and refreshes the badge. A missing cache or an empty declareList
     * leaves the stored counts unchanged.
     */
    protected fun setBADGE() {
        val data: NoticeTabListData =
            dataManager.getData(DataManagerKey.NOTICE_TAB_LIST) as? NoticeTabListData ?: return
        val list = data.declareList ?: emptyList()
        if (list.isEmpty()) return
        val jobList: MutableList<SystemActData> = ArrayList()
        // Declarations are split by type using the translated notice_act and notice_sys strings,
        // so both lists depend on the current language.
        for (s in list) {
            if (s.type == this.getString(R.string.notice_act)) jobList.add(s)
        }
        val intentList: MutableList<SystemActData> = ArrayList()
        for (s in list) {
            if (s.type == getString(R.string.notice_sys)) intentList.add(s)
        }
        var jobNew = 0
        var intentNew = 0
        // Each read record matching a declaration's uniqeID counts once for that declaration's
        // type.
        for (s in localSQLiteManager.loadReadData("DB_Act")) {
            for (s2 in list) {
                if (s.readId == s2.uniqeID) {
                    val type = s2.getType()
                    if (type == this.getString(R.string.notice_act)) {
                        jobNew += 1
                    } else if (type == getString(R.string.notice_sys)) {
                        intentNew += 1
                    }
                }
            }
        }

        // Unread is the total minus read, never below 0. For example, 5 activities with 2 read
        // store 3.
        val newActBadgeCount = (jobList.size - jobNew).coerceAtLeast(0)
        val newSystemBadgeCount = (intentList.size - intentNew).coerceAtLeast(0)

        PreferenceHelper.run {
            setNewActBadgeCount(newActBadgeCount)
            setNewSystemBadgeCount(newSystemBadgeCount)
        }

        // setListBadge runs after both counts are stored, so the badge reads the new values.
        setListBadge()
    }
}
