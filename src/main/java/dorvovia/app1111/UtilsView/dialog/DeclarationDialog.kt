/*
 * A modal announcement dialog that reads a DeclarationData and optional UserData from its fragment
 * arguments and fills its title, text, web content, image and buttons according to the
 * declaration's form code. Each button click follows the same order: it sends a click log, runs
 * the declaration action tied to that button (open a company, job, notice, web or video page, or
 * open an external browser), notifies the optional DeclarationCallback, and then dismisses the
 * dialog. Update-form declarations replace the normal action with opening a store link and closing
 * the hosting activity. When the dialog is dismissed, a checked remind-again box hides the dialog
 * for a day before the callback's onDismiss runs.
 */
package dorvovia.app1111.UtilsView.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.DeclarationData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.DeclarationTimeUtils
import dorvovia.app1111.Utils.UrlUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.YoutubeFragment
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.DialogDeclarationBinding
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.NoticeActFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import org.json.JSONObject

/**
 * The dialog keeps no copy of its data: every getter reads the arguments bundle again, so
 * newInstance is the only supported way to build it.
 */
class DeclarationDialog : BaseDialogFragment<DialogDeclarationBinding>(DialogDeclarationBinding::inflate) {

    /**
     * Every method has an empty default body, so a caller overrides only the events it needs.
     */
    interface DeclarationCallback {
        fun onCancel() {}
        fun onConfirm() {}
        fun onSingleAction() {}
        fun onClose() {}
        fun onDismiss() {}
        fun onJumpToPage(data: String) {}
        fun onHandleDeepLink(data: String) {}
    }

    companion object {
        private const val TAG = "DeclarationDialog"

        private const val ARG_DECLARATION_DATA = "ARG_DECLARATION_DATA"
        private const val ARG_HAS_CLOSE_BUTTON = "ARG_HAS_CLOSE_BUTTON"
        private const val ARG_HIDE_CHECKBOX = "ARG_HIDE_CHECKBOX"
        private const val ARG_USER_DATA = "ARG_USER_DATA"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        /**
         * Codes compared against DeclarationData.form to pick the layout; JUMP_PAGE and DEEPLINK
         * are also matched against action.form in actionListener.
         */
        private const val ALERT_TYPE = 0
        private const val WEBVIEW_TYPE = 1
        private const val TEXT_TYPE = 2
        private const val YOUTUBE_TYPE = 3
        private const val UPDATE_TYPE = 4
        private const val CUSTOM_TYPE = 5
        private const val JUMP_PAGE = 6
        private const val DEEPLINK = 7

        /**
         * Codes matched against an action's form in actionListener, which picks the destination
         * page.
         */
        private const val COMPANY_PAGE = 1
        private const val JOB_PAGE = 2
        private const val DECLART = 3

        /**
         * WEB is 4, the same value as UPDATE_TYPE, so checks of declaration.form against WEB
         * select update-type declarations; against action.form it means a web link.
         */
        private const val WEB = 4
        private const val VIDEO = 5

        /**
         * Packs every setting into the fragment arguments; the callback is not part of the bundle
         * and must be attached with setCallback on the returned instance.
         */
        @JvmStatic
        fun newInstance(
            userData: UserData?,
            declarationData: DeclarationData?,
            hasCloseButton: Boolean,
            hideCheckBox: Boolean,
            isCancelable: Boolean
        ): DeclarationDialog {
            val dialog = DeclarationDialog()
            dialog.arguments = bundleOf(
                ARG_USER_DATA to userData,
                ARG_DECLARATION_DATA to declarationData,
                ARG_HAS_CLOSE_BUTTON to hasCloseButton,
                ARG_HIDE_CHECKBOX to hideCheckBox,
                ARG_IS_CANCELABLE to isCancelable
            )
            return dialog
        }
    }

    /**
     * Set only through setCallback and cleared in destroy; every use is null-safe, so events after
     * teardown are dropped without error.
     */
    private var callback: DeclarationCallback? = null

    /**
     * Read from the arguments on each access; missing keys give false.
     */
    private val hasCloseButton: Boolean
        get() = requireArguments().getBoolean(ARG_HAS_CLOSE_BUTTON)

    private val hideCheckBox: Boolean
        get() = requireArguments().getBoolean(ARG_HIDE_CHECKBOX)

    /**
     * Decoded again from the arguments on every access, so each read can return a fresh object and
     * a missing key gives null.
     */
    private val declarationData: DeclarationData?
        get() {
            return Method.getDataFromArguments<DeclarationData>(this, ARG_DECLARATION_DATA)
        }

    private val userData: UserData?
        get() {
            return Method.getDataFromArguments<UserData>(this, ARG_USER_DATA)
        }

    /**
     * 用來方便打api catch log
     */
    private val eventTitle: String
        get() {
            // Keeps only the first six characters for the log names; for example "Summer Sale"
            // becomes "Summer", a shorter title is used whole, and a null title becomes an empty
            // string.
            var title: String? = declarationData?.title
            if (!title.isNullOrEmpty() && title.length >= 6) {
                title = title.substring(0, 6)
            }
            return title ?: ""
        }

    /**
     * Views are filled before the listeners are attached, so no click can happen on a half-built
     * dialog.
     */
    override fun DialogDeclarationBinding.initialize(view: View, savedInstanceState: Bundle?) {
        doInitialized()
        setListener()
    }

    override fun DialogDeclarationBinding.destroy() {
        callback = null
    }

    /**
     * 設定監聽器
     */
    private fun setListener() {
        // All four handlers follow the same order: log the click, run the declaration action, call
        // the callback, dismiss without state checks.
        binding.apply {
            tvCancelAction.setOnClickListener {
                val itemName = getString(R.string.event_job_home_cover_ad, eventTitle, tvCancelAction.text.toString())
                callApiCatchLog(itemName)
                val declaration = declarationData
                if (declaration != null) {
                    // Custom and update forms run no action from this button; other forms run
                    // actions[0] only when there are at least two actions, which matches the
                    // two-button layout that setDialogData shows.
                    if (declaration.form != CUSTOM_TYPE && declaration.form != WEB) {
                        val actions: ArrayList<DeclarationData.action>? = declaration.actions
                        if (!actions.isNullOrEmpty() && declaration.actions.size > 1) {
                            actionListener(declaration.actions[0])
                            FirebaseAnalyticsManager.sendEvent(
                                "${getString(R.string.home_declaration)}_${eventTitle}_${declaration.actions[0].name}",
                                CatchLogEvent.CLICK
                            )
                        }
                    }
                }
                // onCancel runs even when the declaration is missing or no action ran.
                callback?.onCancel()
                dismissAllowingStateLoss()
            }
            tvConfirmAction.setOnClickListener {
                val itemName = getString(R.string.event_job_home_cover_ad, eventTitle, tvConfirmAction.text.toString())
                callApiCatchLog(itemName)
                val declaration = declarationData
                if (declaration != null) {
                    // For update forms, actions[0].data is the store link; goToUpdateApp also
                    // finishes the hosting activity, so the callback and dismiss below run while
                    // it is closing.
                    if (declaration.form == WEB) {
                        val actions: ArrayList<DeclarationData.action>? = declaration.actions
                        if (!actions.isNullOrEmpty()) {
                            val data = declaration.actions[0].data
                            goToUpdateApp(data)
                        }
                    }
                    // In the two-button layout the confirm button belongs to the second action, so
                    // actions[1] runs only when at least two actions exist.
                    if (declaration.form != CUSTOM_TYPE && declaration.form != WEB) {
                        val actions: ArrayList<DeclarationData.action>? = declaration.actions
                        if (!actions.isNullOrEmpty() && declaration.actions.size > 1) {
                            actionListener(declaration.actions[1])
                            FirebaseAnalyticsManager.sendEvent(
                                "${getString(R.string.home_declaration)}_${eventTitle}_${declaration.actions[1].name}",
                                CatchLogEvent.CLICK
                            )
                        }
                    }
                }
                callback?.onConfirm()
                dismissAllowingStateLoss()
            }
            tvSingleAction.setOnClickListener {
                val itemName = getString(R.string.event_job_home_cover_ad, eventTitle, tvSingleAction.text.toString())
                callApiCatchLog(itemName)
                val declaration = declarationData
                if (declaration != null) {
                    // Same update path as the confirm button, because an update declaration whose
                    // first action has type 2 shows only this single button.
                    if (declaration.form == WEB) {
                        val actions: ArrayList<DeclarationData.action>? = declaration.actions
                        if (!actions.isNullOrEmpty()) {
                            val data = declaration.actions[0].data
                            goToUpdateApp(data)
                        }
                    }
                    // In the single-button layout there is one action, so actions[0] runs whenever
                    // the list is non-empty.
                    if (declaration.form != CUSTOM_TYPE && declaration.form != WEB) {
                        val actions: ArrayList<DeclarationData.action>? = declaration.actions
                        if (!actions.isNullOrEmpty()) {
                            actionListener(declaration.actions[0])
                            FirebaseAnalyticsManager.sendEvent(
                                "${getString(R.string.home_declaration)}_${eventTitle}_${declaration.actions[0].name}",
                                CatchLogEvent.CLICK
                            )
                        }
                    }
                }
                callback?.onSingleAction()
                dismissAllowingStateLoss()
            }
            // Close only logs and notifies; it never runs a declaration action.
            llCloseBtn.setOnClickListener {
                val itemName = getString(R.string.event_job_home_cover_ad, eventTitle, tvCloseText.text.toString())
                callApiCatchLog(itemName)
                callback?.onClose()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 初始化彈窗顯示資料
     */
    private fun doInitialized() {
        binding.apply {
            // These flags come from newInstance, while setDialogData may later turn cancelable off
            // again for a forced update.
            ckbRemindAgain.visibility = if (hideCheckBox) View.GONE else View.VISIBLE
            llCloseBtn.visibility = if (hasCloseButton) View.VISIBLE else View.GONE
            // This applies to the dialog fragment, not the binding; apply resolves it to the
            // fragment's isCancelable.
            isCancelable = requireArguments().getBoolean(ARG_IS_CANCELABLE)
            val declaration = declarationData
            if (declaration != null) {
                setDialogData(declaration)
            } else {
                // With no declaration there is nothing to display, so the dialog closes right
                // after it is created.
                dismiss()
            }
        }
    }

    /**
     * 設定彈窗內容
     */
    private fun setDialogData(declarationData: DeclarationData) {
        binding.apply {
            // Any failure while filling views is recorded to Crashlytics and the dialog stays open
            // with whatever was already set.
            try {
                when (declarationData.form) {
                    TEXT_TYPE -> {
                        tvAlertTitle.text = declarationData.title
                        tvAlertContent.text = declarationData.content
                    }

                    // The HTML content is loaded with no base URL; empty content hides the web
                    // view and shows the default image instead.
                    WEBVIEW_TYPE -> {
                        tvAlertTitle.text = declarationData.title
                        val content = declarationData.content
                        if (!content.isNullOrEmpty()) {
                            dialogWebView.visibility = View.VISIBLE
                            dialogWebView.webViewClient = WebViewClient()
                            dialogWebView.loadDataWithBaseURL(
                                null,
                                declarationData.content, "text/html", "utf-8", null
                            )
                        } else {
                            dialogWebView.visibility = View.GONE
                            imgDefaultAlert.visibility = View.VISIBLE
                        }
                    }

                    ALERT_TYPE -> {
                        tvAlertTitle.text = declarationData.title
                        tvAlertContent.text = declarationData.content
                    }

                    YOUTUBE_TYPE -> {
                        tvAlertTitle.text = declarationData.title
                    }

                    UPDATE_TYPE -> {
                        tvAlertTitle.text = getString(R.string.system_title)
                        tvAlertContent.text = declarationData.content
                    }

                    CUSTOM_TYPE -> {
                        tvAlertTitle.text = declarationData.title
                        tvAlertContent.text = declarationData.content
                        tvCancelAction.text = getString(R.string.btn_cancel)
                        tvConfirmAction.text = getString(R.string.tips_ok)
                        // The custom form uses the drawable from the data for the default image,
                        // while a remote image is still handled below.
                        declarationData.imageDraw?.let {
                            imgDefaultAlert.setImageDrawable(it)
                        }
                    }
                }

                // The web-view form skips remote images; other forms load the image with 18 dp
                // rounded corners, or fall back to the default image when no URL is given.
                if (declarationData.form != WEBVIEW_TYPE) {
                    val image = declarationData.image
                    if (!image.isNullOrEmpty()) {
                        imgAlert.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(declarationData.image)
                            .transform(RoundedCorners(18.getDP()))
                            .into(imgAlert)
                    } else {
                        imgAlert.visibility = View.GONE
                        imgDefaultAlert.visibility = View.VISIBLE
                    }
                }

                val actions: ArrayList<DeclarationData.action>? = declarationData.actions
                // Custom forms keep the fixed labels set above; other forms take their buttons
                // from the action list, and an empty list leaves the layout as inflated.
                if (declarationData.form != CUSTOM_TYPE && !actions.isNullOrEmpty()) {
                    // set button title & visible for update type
                    if (declarationData.form == WEB) {
                        // An update whose first action has type 2 gets only the single update
                        // button and cannot be cancelled, so the user can leave only by updating;
                        // any other type offers cancel and download-now buttons.
                        if (declarationData.actions[0].type == 2) {
                            llActionButton.visibility = View.GONE
                            tvSingleAction.visibility = View.VISIBLE
                            tvSingleAction.text = getString(R.string.btn_goto_update_version)
                            isCancelable = false
                        } else {
                            llActionButton.visibility = View.VISIBLE
                            tvSingleAction.visibility = View.GONE
                            tvCancelAction.text = getString(R.string.update_cancel) // 取消
                            tvConfirmAction.text = getString(R.string.btn_goto_update_right_now) // 立刻下載
                        }
                    } else {
                        // set button title & visible
                        if (actions.size > 1) {
                            // Two or more actions give two buttons labelled with the first two
                            // action names, and any extra actions are ignored; a single action
                            // fills the single button.
                            llActionButton.visibility = View.VISIBLE
                            tvSingleAction.visibility = View.GONE
                            tvCancelAction.text = actions[0].name
                            tvConfirmAction.text = actions[1].name
                        } else if (actions.isNotEmpty()) {
                            llActionButton.visibility = View.GONE
                            tvSingleAction.visibility = View.VISIBLE
                            tvSingleAction.text = actions[0].name
                        }
                    }
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * 前往應用商店更新 APP
     */
    private fun goToUpdateApp(updateUrl: String) {
        try {
            // Returns silently if the host is not a BaseActivity.
            val act = requireActivity() as? BaseActivity ?: return
            var strUri = updateUrl
            // An empty link falls back to this app's store listing.
            if (strUri.isEmpty()) {
                strUri = "https://play.google.com/store/apps/details?id=dorvovia.app1111"
            }
            // The hosting activity is finished right after the viewer starts; if no app can open
            // the link, the exception is recorded and the activity stays open.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strUri)))
            act.finish()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun actionListener(action: DeclarationData.action) {
        try {
            val activity = requireActivity() as? BaseActivity ?: return
            // Any exception while building or opening a page is recorded and swallowed, so a bad
            // action never crashes the click handler.
            when (action.form) {
                COMPANY_PAGE -> {
                    FragmentSwitchManager.gotoNextPage(
                        activity, CompanyDetailFragment.newInstance(action.data)
                    )
                }

                JOB_PAGE -> {
                    FragmentSwitchManager.gotoNextPage(activity, JobDetailPageFragment().apply {
                        setId(action.data)
                    })
                }

                DECLART -> {
                    // Notice pages are marked internal only when the declaration type is
                    // ALERT_TYPE.
                    val isInternal = (declarationData?.type == ALERT_TYPE)
                    // 判斷是否登入
                    val cls: JobBaseFragment
                    // Users who are not logged in always get the login page instead of a notice
                    // page.
                    if (!PreferenceHelper.isLogin) {
                        cls = LoginFragment()
                    } else {
                        // Action type 1 first stores the declaration's unique id and the whole
                        // declaration in DataManager, then opens the activity-notice page with the
                        // action list.
                        if (action.type == 1) {
                            DataManager.getInstance(activity).setData(DataManagerKey.UNIQEID, declarationData?.uniqueID)
                            DataManager.getInstance(activity).setData(DataManagerKey.SYSTEM_ACT_DATA, declarationData)
                            cls = NoticeActFragment().apply {
                                setData(declarationData?.actions, null, isInternal)
                            }
                        } else {
                            if (declarationData?.type == ALERT_TYPE) {
                                // The alert type writes 2 to the NOTICE_NUMBER slot before it
                                // opens the message list; every other type opens an empty
                                // activity-notice page.
                                DataManager.getInstance(activity).setData(DataManagerKey.NOTICE_NUMBER, 2)
                                cls = NoticeMessageFragment()
                            } else {
                                cls = NoticeActFragment()
                            }
                        }
                    }
                    FragmentSwitchManager.gotoNextPage(activity, cls)
                }

                WEB, VIDEO -> {
                    // Type 1 opens the link inside the app, type 2 in an external app, and any
                    // other type does nothing.
                    when (action.type) {
                        1 -> {
                            if (action.form == VIDEO) {
                                // The video key is everything after "&v=", or after "?v=" when the
                                // key is the first parameter. For example, "...watch?x=1&v=abc" and
                                // "...watch?v=abc" both give "abc". If neither is present, indexOf
                                // returns -1 and the substring starts at index 2.
                                val keyStart = action.data.indexOf("&v=").takeIf { it >= 0 }
                                    ?: action.data.indexOf("?v=")
                                val videKey = action.data.substring(keyStart + 3)
                                FragmentSwitchManager.gotoNextPage(
                                    activity, YoutubeFragment.newInstance(videKey)
                                )
                            } else if (action.form == WEB) {
                                // The web URL gets its parameters replaced from the context, and
                                // the page counts as internal when the declaration requires login.
                                val url = UrlUtils.replaceUrlParameters(requireContext(), action.data)
                                val isInternal = declarationData?.isLogin == true
                                FragmentSwitchManager.gotoNextPage(
                                    activity,
                                    WebViewFragment.newInstance(url, declarationData?.title, isInternal)
                                )
                            }
                        }

                        2 -> { // 外部瀏覽器
                            // The auto-login link is built only when login is required and user
                            // data was passed in; otherwise the raw action data is opened
                            // unchanged.
                            val actionUrl = if (declarationData?.isLogin == true && userData != null) { // 自動登入
                                val url = UrlUtils.replaceUrlParameters(requireContext(), action.data)
                                Utils.getUtils(activity).getAutoLoginUrl(
                                    url, userData
                                )
                            } else {
                                action.data
                            }
                            val myUri = Uri.parse(actionUrl)
                            val intent = Intent(Intent.ACTION_VIEW, myUri)
                            // The intent starts only if some installed app can handle it, so a
                            // link no app can open is ignored without any message.
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    }
                }

                // Jump and deep-link actions are not handled here; they pass their data to the
                // callback, and nothing happens if no callback is set.
                JUMP_PAGE -> {
                    callback?.onJumpToPage(action.data)
                }

                DEEPLINK -> {
                    callback?.onHandleDeepLink(action.data)
                }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Returns this so the call can be chained right after newInstance.
     */
    fun setCallback(callback: DeclarationCallback): DeclarationDialog {
        this.callback = callback
        return this
    }

    /**
     * The remind-again check runs before the callback, so a callback that reschedules the dialog
     * already sees the one-day hide.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        checkHideForOneDay()
        callback?.onDismiss()
    }

    private fun checkHideForOneDay() {
        binding.apply {
            // The one-day hide is only ever switched on here; leaving the box unchecked does not
            // clear an earlier hide.
            if (ckbRemindAgain.isChecked) {
                DeclarationTimeUtils.hideForOneDay()
            }
        }
    }

    private fun callApiCatchLog(itemName: String) {
        val act = requireActivity() as? BaseActivity ?: return

        // The log payload records only whether the remind-again box was checked when the button
        // was pressed, for example {"isSkip":true}.
        val jData = JSONObject()
        binding.apply {
            jData.put("isSkip", ckbRemindAgain.isChecked)
        }
        val logData = jData.toString()
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            act,
            CatchLogName.JOB_HOME,
            CatchLogEvent.CLICK,
            CatchLogGroup.EVENT,
            itemName,
            logData
        )
    }
}
