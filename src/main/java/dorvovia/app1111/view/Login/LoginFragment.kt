/*
 * Runs the login screen, where a user signs in with account and password or with Facebook, Google
 * or LINE, and may turn on fingerprint login to replay that method on a later visit. Account
 * logins go through startToLogin with loginCallBack, whose success runs onLoginSuccessSync to sync
 * part-time user info and then follow any pending route stored in DataManager. Social logins first
 * get a user id from the SDK, through onActivityResult or a Graph request. getPhoneDataAndCallApi
 * then sends that id, and onResult handles the reply. The singInWay field (0 to 3) picks which id,
 * DataManager keys and events every step uses, while alreadyLogin, alreadyAsk, useFingerprintLogin
 * and phoneCantUse decide whether the fingerprint dialog appears before gotoNextPage. The screen
 * also lets users without an account import a resume from a PDF or an image and shows how that
 * import is going.
 */
package dorvovia.app1111.view.Login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNewCallback
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.CustomDialog.SingleCustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ChatOptionResult
import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.utils.UuidProvider
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.PdfResumeLogStatus
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.NotLoginUploadResumePDFResponse
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineLoginApi

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.MainApplication
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.repository.PartTimeSearchRepository
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.LoginFragmentBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Login.Fingerprint.AndrVersionUtil
import dorvovia.app1111.view.Login.Fingerprint.FingerprintCallback
import dorvovia.app1111.view.Login.Fingerprint.FingerprintVerifyManager
import dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
import dorvovia.app1111.view.Login.Register.LoginRegisterSuccessFragment
import dorvovia.app1111.view.Login.Register.RegisterFragment
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter
import dorvovia.app1111.view.newResume.ai_import.AIImportImageResumeFragment
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.koin.android.ext.android.inject

class LoginFragment : LoginBaseFragment() {

    /**
     * Request code for the Google sign-in intent. onActivityResult compares requestCode against it
     * to send the result to handleSignInResult. LINE uses 501, so the two values must stay
     * different or one flow would handle the other's result.
     */
    private var RC_SIGN_IN = 0
    private var _binding: LoginFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every caller goes through ?. or
     * binding?.apply, so a callback that arrives after the view is gone does nothing instead of
     * throwing.
     */
    private val binding: LoginFragmentBinding?
        get() = _binding

    private var accountLayout: RelativeLayout? = null
    private var accountTitle: TextView? = null
    private var accountView: View? = null

    private var addResumeBottomSheetDialog: AddResumeBottomSheetDialog? = null

    /**
     * Set by askUseFinger. Once it is true, onLoginSuccessSync stops asking again and calls
     * gotoNextPage(true) directly.
     */
    internal var alreadyAsk = false
    /**
     * Becomes true after a successful login. It switches fingerCheck.onSucceeded from replaying a
     * stored login to saving the login that just happened, and it makes a cancelled prompt
     * continue to the next page.
     */
    internal var alreadyLogin = false

    private var callbackManager: CallbackManager? = null

    /**
     * Set when the user is sent to system Settings to enroll a fingerprint. onResume clears it and
     * checks enrollment again.
     */
    internal var isGoToSetting = false

    internal var lineChannelID: String? = null

    private var mDataManager: DataManager? = null

    private var mFBLoginButton: LoginButton? = null

    private var mFbId: String? = null

    private var mFingerprintVerifyManager: FingerprintVerifyManager? = null

    var mFromPage: String? = null

    private var mGoogleId: String? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var mLineId: String? = null

    /**
     * Holds the logged-in user. gotoNextPage(Boolean) navigates only when this is non-null, so
     * before login it does nothing beyond storing the fingerprint flag.
     */
    internal var mUserData: UserData? = null

    private var passwordLayout: RelativeLayout? = null
    private var passwordTitle: TextView? = null
    private var passwordView: View? = null

    /**
     * True when the device has no usable fingerprint hardware. In that case onLoginSuccessSync
     * never offers fingerprint login.
     */
    internal var phoneCantUse = false

    /**
     * Login method in use: 0 account/password, 1 Facebook, 2 Google, 3 LINE, as the branches in
     * fingerCheck, getPhoneDataAndCallApi and onResult read it. Each flow sets it before calling
     * the API, because onResult reads it to decide which social id to attach to the returned user.
     */
    private var singInWay = 0

    private var useFBLogin: Boolean = false

    /**
     * True when onCreateView finds stored fingerprint permission. fingerCheck.onCancel clears it.
     * While it is true, a successful login skips the ask dialog and passes true on to
     * gotoNextPage.
     */
    internal var useFingerprintLogin = false

    private var userAccount: EditText? = null
    private var userPassword: EditText? = null

    private val apiRepository: ApiRepository by inject()
    private val i18nApiRepository: I18nApiRepository by inject()
    internal val uuidProvider: UuidProvider by inject()

    /**
     * Lazy because requireActivity() throws unless the fragment is attached, so the first access
     * must happen while attached.
     */
    internal val partTimeSearchRepository: PartTimeSearchRepository by lazy {
        val mainApplication = requireActivity().application as MainApplication
        mainApplication.partTimeSearchRepository
    }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    /**
     * Handles fingerprint prompt results in two modes, chosen by alreadyLogin. After a fresh login
     * it saves how the user logged in. Before any login it replays the saved method.
     */
    private val fingerCheck: FingerprintCallback = object : FingerprintCallback {
        override fun onSucceeded() {
            // Stores SING_IN_WAY, then keeps only the credential for that way. Example: way 2
            // removes FINGERPRINT_ACC and FINGERPRINT_PSW and stores mGoogleId under
            // FINGERPRINT_GOOGLE. Way 0 also removes FINGERPRINT_FB.
            if (alreadyLogin) {
                mDataManager?.setData(DataManagerKey.SING_IN_WAY, singInWay, true)
                when (singInWay) {
                    0 -> {
                        mDataManager?.setData(DataManagerKey.FINGERPRINT_ACC, userAccount!!.text.toString(), true)
                        mDataManager?.setData(DataManagerKey.FINGERPRINT_PSW, userPassword!!.text.toString(), true)
                        mDataManager?.removeData(DataManagerKey.FINGERPRINT_FB, true)
                    }
                    1 -> {
                        mDataManager?.removeData(DataManagerKey.FINGERPRINT_ACC, true)
                        mDataManager?.removeData(DataManagerKey.FINGERPRINT_PSW, true)
                        mDataManager?.setData(DataManagerKey.FINGERPRINT_FB, mFbId, true)
                    }
                    2 -> {
                        mDataManager?.removeData(DataManagerKey.FINGERPRINT_ACC, true)
                        mDataManager?.removeData(DataManagerKey.FINGERPRINT_PSW, true)
                        mDataManager?.setData(DataManagerKey.FINGERPRINT_GOOGLE, mGoogleId, true)
                    }
                    3 -> {
                        mDataManager?.removeData(DataManagerKey.FINGERPRINT_ACC, true)
                        mDataManager?.removeData(DataManagerKey.FINGERPRINT_PSW, true)
                        mDataManager?.setData(DataManagerKey.FINGERPRINT_LINE, mLineId, true)
                    }
                }
                gotoNextPage(true)
            } else {
                // Replay needs either a stored account and password, or a stored non-zero way.
                // Example: SING_IN_WAY = 3 with no stored account passes through the second
                // clause. Both fields stay untouched because account and password are null, and
                // the LINE confirm dialog opens.
                if ((mDataManager?.getData(DataManagerKey.FINGERPRINT_ACC, true) != null &&
                    mDataManager?.getData(DataManagerKey.FINGERPRINT_PSW, true) != null) ||
                    ((mDataManager?.getData(DataManagerKey.SING_IN_WAY, true) as? Int) ?: 0) != 0) {
                    val account = mDataManager?.getData(DataManagerKey.FINGERPRINT_ACC, true) as? String
                    val password = mDataManager?.getData(DataManagerKey.FINGERPRINT_PSW, true) as? String
                    account?.let { userAccount!!.setText(it) }
                    password?.let { userPassword!!.setText(it) }
                    FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_login_login), CatchLogEvent.CLICK)
                    Utils.hideKeyboard(baseActivity)
                    // 判斷登入方式
                    if (mDataManager?.getData(DataManagerKey.SING_IN_WAY, true) != null) {
                        singInWay = mDataManager?.getData(DataManagerKey.SING_IN_WAY, true) as Int
                        when (singInWay) {
                            0 -> checkLoginData()
                            1 -> {
                                useFBLogin = true
                                fbLoginCheck()
                            }
                            // Confirming the Google dialog goes through onSucceededCallback, which
                            // calls googleLogin, just as the Google icon does.
                            2 -> showCustomTwoDialog(getTranslatedText(R.string.login_googleLogin), getTranslatedText(R.string.login_googleAccountLoginNeedsRegisteredMember), onSucceededCallback())
                            3 -> showCustomTwoDialog(getTranslatedText(R.string.login_lineLogin), getTranslatedText(R.string.login_lineAccountLoginNeedsRegisteredMember), lineLoginCallback())
                        }

                    } else if (mDataManager?.getData(DataManagerKey.FINGERPRINT_FB, true) != null) {
                        useFBLogin = true
                        fbLoginCheck()
                    } else {
                        checkLoginData()
                    }
                }
            }
        }

        override fun onNoneEnrolled() {

        }

        // When the user cancels the prompt after a login, the screen still moves on, but with
        // fingerprint permission stored as false.
        override fun onCancel() {
            if (useFingerprintLogin) {
                useFingerprintLogin = false
            }
            if (alreadyLogin) {
                gotoNextPage(false)
            }
        }

        override fun onFailed() {

        }

        // Records the missing hardware both in this screen (phoneCantUse) and in DataManager under
        // PHONE_HAVE_FINGERPRINT.
        override fun onHwUnavailable() {
            phoneCantUse = true
            mDataManager?.setData(DataManagerKey.PHONE_HAVE_FINGERPRINT, false, true)
        }
    }

    /**
     * Shared click handler for the login button, the social icons and the Facebook LoginButton,
     * told apart by view id.
     */
    private val mClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.login_button -> {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_login_login), CatchLogEvent.CLICK)
                Utils.hideKeyboard(baseActivity)
                singInWay = 0
                // The account login also records loginWay 0 in PreferenceHelper before validation.
                // onResult later overwrites this with singInWay on social success.
                PreferenceHelper.loginWay = 0
                checkLoginData()
            }
            R.id.imgFacebookLogin -> {
                fbLoginEvent()
            }
            R.id.imgGoogleLogin -> {
                showCustomTwoDialog(getTranslatedText(R.string.login_googleLogin), getTranslatedText(R.string.login_googleAccountLoginNeedsRegisteredMember), googleLoginCallback())
            }
            R.id.imgLineLogin -> {
                // LINE sets singInWay before its dialog. Google sets it later in googleLogin, and
                // Facebook sets it in the Graph callbacks.
                singInWay = 3
                showCustomTwoDialog(getTranslatedText(R.string.login_lineLogin), getTranslatedText(R.string.login_lineAccountLoginNeedsRegisteredMember), lineLoginCallback())
            }
            R.id.btnTrueFb -> {
                // Registers fbLoginManagerCallback on callbackManager each time the LoginButton is
                // clicked. The SDK result comes back to it through the forwarding in
                // onActivityResult.
                mFBLoginButton!!.registerCallback(callbackManager!!, fbLoginManagerCallback())
            }
        }
    }

    /**
     * Runs on both focus gain and focus loss, because hasFocus is ignored. In both cases it resets
     * the matching field's row background to transparent and its title to the default text color.
     */
    private val mFocusListener = View.OnFocusChangeListener { view, _ ->
        if (view == userAccount) {
            accountLayout!!.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
            accountTitle!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.text_defult_color))
        }
        if (view == userPassword) {
            passwordLayout!!.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
            passwordTitle!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.text_defult_color))
        }
    }

    /**
     * Passed to startToLogin by checkLoginData. On success, the routing work runs in the view
     * lifecycle scope, so it is cancelled if the view is destroyed first.
     */
    private val loginCallBack = object : LoginSuccessCallBack {
        override fun OnLoginSuccess(userData: UserData) {
            dismissProgressView()
            // viewLifecycleOwner throws if no view exists when the success callback arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                onLoginSuccessSync(this@LoginFragment, userData)
            }
        }

        override fun OnLoginFail() {
            dismissProgressView()
        }
    }

    private val onAddResumeBottomSheetDialogListener =
        object : AddResumeBottomSheetDialog.AddResumeCallback {
            // Clears the reference so onDestroyView does not dismiss a dialog that is already
            // gone.
            override fun onDismiss() {
                addResumeBottomSheetDialog = null
            }

            override fun onPdfImport(fileData: FileData) {
                // If the URI cannot be turned into a File, nothing is uploaded and no message is
                // shown.
                Method.getFileFromUri(baseActivity, fileData.uri)?.let {
                    callApiUploadResumePdf(it)
                }
            }

            override fun onImageImport(fromPage: AddResumeBottomSheetDialog.FromPage) {
                SignupImportingResumeHelper.INSTANCE.sendEvent(
                    baseActivity,
                    baseActivity.getString(R.string.event_login_page_click_resume_photo_import)
                )
                // The ordinal of the chosen FromPage is passed on so the import screen knows where
                // it was opened from.
                gotoNextPage(AIImportImageResumeFragment.newInstance(fromPage.ordinal, 1, 1))
            }
        }

    /**
     * Asks whether to enable fingerprint login. alreadyAsk is set first so later logins do not ask
     * again. Declining goes through the trailing lambda to gotoNextPage(false).
     */
    internal fun askUseFinger() {
        alreadyAsk = true
        showCustomDialog(getTranslatedText(R.string.login_allow1111JobApp), getTranslatedText(R.string.login_useFingerprintLogin),
            null,
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {
                    FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_login_biometrics_ok), CatchLogEvent.CLICK)
                    // 確認指紋設定
                    if (mFingerprintVerifyManager!!.checkFingerprint(builder)) {
                        mFingerprintVerifyManager!!.showFingerprint()
                    } else {// 未設定過指紋
                        showCustomDialog("", getTranslatedText(R.string.login_fingerprintNotSetUpOnDevice),
                            null, askUseFingerCallBack(),
                            null) {
                            gotoNextPage(false)
                        }
                    }
                }
            },
            null) {
            gotoNextPage(false)
        }
    }

    /**
     * The confirm action opens system Settings and sets isGoToSetting, so onResume re-checks
     * enrollment when the user returns.
     */
    private fun askUseFingerCallBack(): CustomDialogCallBack {
        return object : CustomDialogCallBack {
            override fun dataCallBack(editstr: String) {}

            override fun dataCallBack() {
                val intentFP = Intent(Settings.ACTION_SETTINGS)
                startActivitySettings(intentFP)
                isGoToSetting = true
            }
        }
    }

    private fun callApiUploadResumePdf(file: File) {
        showProgressView()
        // The progress view is dismissed at the start of the result lambda, so it is hidden for
        // both success and failure.
        lifecycleScope.launch {
            apiRepository.notLoginUploadResumePdf(
                ResumeImportFrom.PDF,
                PreferenceHelper.deviceId,
                file
            ) { data ->
                dismissProgressView()
                val resumePDFResponse = data.rtnData as? NotLoginUploadResumePDFResponse

                // Only status 1 counts as success. The returned uuid is stored as the importing
                // resume id, and checkResumeImportResult then hides the import button and shows
                // the status panel.
                if (resumePDFResponse != null && resumePDFResponse.status == 1) {
                    SignupImportingResumeHelper.INSTANCE.setupImportingResumeId(
                        ResumeImportFrom.PDF.value,
                        resumePDFResponse.data.uuid
                    )
                    SignupImportingResumeHelper.INSTANCE.sendEvent(
                        baseActivity,
                        baseActivity.getString(R.string.event_login_page_click_resume_pdf_import_complete)
                    )
                    checkResumeImportResult()
                } else {
                    // A null response or a missing message shows an error snackbar with an empty
                    // text.
                    showBaseSnackBar(resumePDFResponse?.message ?: "", SnackBarType.ERROR)
                }
            }
        }
    }

    /**
     * Validates the typed credentials and starts an account login. It is used by the login button
     * and by fingerprint replay for way 0.
     */
    private fun checkLoginData() {
        val account = userAccount!!.text.toString().trim()
        val password = userPassword!!.text.toString().trim()

        // Both values are trimmed first. Example: an account of "  " trims to empty, so the
        // reminder dialog opens and no API call is made.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            singInWay = 0
            mDataManager?.setData(DataManagerKey.SING_IN_WAY, 0, true)
            showProgressView()
            startToLogin(account, password, loginCallBack)
        } else {
            // The callback passed here does nothing on confirm.
            showSingleCustomDialog(getTranslatedText(R.string.g_remind), getTranslatedText(R.string.login_enterCorrectAccountPassword), getTranslatedText(R.string.g_sure), checkLoginDataCallback(), true)
        }
    }

    private fun checkLoginDataCallback(): SingleCustomDialogCallBack {
        return object : SingleCustomDialogCallBack {
            override fun confirmCallback() {

            }
        }
    }

    /**
     * Hides the import button while an importing resume exists, and shows that import's status in
     * the result panel. The whole block is skipped when binding is null.
     */
    private fun checkResumeImportResult() = binding?.apply {
        val hasImportingResume = SignupImportingResumeHelper.INSTANCE.hasImportingResume()
        resumeImportButton.visibility = if (hasImportingResume) {
            View.GONE
        } else {
            View.VISIBLE
        }
        with(layoutResumeImportResult) {
            if (hasImportingResume) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The status arrives asynchronously. UPLOADING offers registration. CONVERTED
                    // and PARSE_FAILED show the parsed message with a button that only hides the
                    // panel. Any other status leaves the panel unchanged.
                    SignupImportingResumeHelper.INSTANCE.checkImportingResumeStatus(baseActivity) { status ->
                        when (status) {
                            PdfResumeLogStatus.UPLOADING -> {
                                root.visibility = View.VISIBLE
                                tvMessage.text = getTranslatedText(R.string.resume_resumeTakesMinutes)
                                tvLoginBtn.text = getTranslatedText(R.string.resume_goRegister)
                                tvLoginBtn.setOnClickListener { gotoRegisterPage() }
                            }
                            PdfResumeLogStatus.CONVERTED,
                            PdfResumeLogStatus.PARSE_FAILED -> {
                                root.visibility = View.VISIBLE
                                tvMessage.text = getTranslatedText(R.string.resume_fileParsed)
                                tvLoginBtn.text = getTranslatedText(R.string.resume_goRegisterLogin)
                                tvLoginBtn.setOnClickListener {
                                    root.visibility = View.GONE
                                }
                            }
                            else -> {
                            }
                        }
                        // The close icon listener is set again each time a status arrives, and it
                        // hides the panel.
                        imgClose.setOnClickListener {
                            root.visibility = View.GONE
                        }
                    }
                }
            } else {
                root.visibility = View.GONE
            }
        }
    }

    /**
     * Both callbacks are empty, so confirming or cancelling the remote-config dialog has no effect
     * beyond the dialog itself.
     */
    private fun configCustomAlertDialogCallback(): CustomAlertDialogNewCallback {
        return object : CustomAlertDialogNewCallback {
            override fun confirmCallback() {

            }

            override fun cancelCallback() {

            }
        }
    }

    /**
     * Reads the remote-config message for CLOSE_FACEBOOK. A non-empty title hides the Facebook
     * icon. A dialog appears only when content and button text are also present.
     */
    private fun config() {
        val configMsg = AppConfigUtils.INSTANCE.configMsg(baseActivity, AppConfigClient.CLOSE_FACEBOOK)
        val title: String
        val content: String
        val btnText: String
        // Fewer than three entries, or null, means all three strings are empty. Example: a title
        // with an empty content hides the icon without a dialog. A null list keeps the icon
        // visible.
        if (configMsg != null && configMsg.size >= 3) {
            title = configMsg[0] ?: ""
            content = configMsg[1] ?: ""
            btnText = configMsg[2] ?: ""
        } else {
            title = ""
            content = ""
            btnText = ""
        }

        if (title.isNotEmpty()) {
            if (content.isNotEmpty() && btnText.isNotEmpty()) {
                val dialog: CustomAlertDialogNew = CustomAlertDialogNew.newInstance(baseActivity, title, content, btnText, configCustomAlertDialogCallback(), null, null)
                dialog.show()
                dialog.setSingleConfirmButton(true)
            }
            binding?.imgFacebookLogin?.visibility = View.GONE
        } else {
            binding?.imgFacebookLogin?.visibility = View.VISIBLE
        }
    }

    /**
     * The reference is kept so onDialog dismiss and onDestroyView can release it. Only PDF and
     * image import methods are offered.
     */
    private fun displayResumeImportDialog() {
        addResumeBottomSheetDialog = AddResumeBottomSheetDialog.newInstance(
            AddResumeBottomSheetDialog.Mode.ADD_RESUME.ordinal,
            AddResumeBottomSheetDialog.FromPage.Login.ordinal,
            getTranslatedText(R.string.login_oneTouchImport),
            emptyList(),
            SignupImportingResumeHelper.INSTANCE.hasImportingResume(),
            1,
            1,
            methodDatas = listOf(
                AddResumeMethodAdapter.MethodData.PdfImportResume(),
                AddResumeMethodAdapter.MethodData.ImageImportResume()
            )
        ).setCallback(onAddResumeBottomSheetDialogListener).show(childFragmentManager) as AddResumeBottomSheetDialog
    }

    private fun fbLoginEvent() {
        val promptMessageDialog = PromptMessageDialog.newInstanceWithDefaultStyle(
            baseActivity,
            getTranslatedText(R.string.login_facebookLogin),
            getTranslatedText(R.string.login_facebookAccountLoginNeedsRegisteredMember),
            getTranslatedText(R.string.g_cancel),
            getTranslatedText(R.string.g_sure),
            false
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm() {
                // An existing Facebook access token is reused through fbLoginCheck. Only when
                // there is none does this click the hidden LoginButton to start a fresh SDK login.
                if (!fbLoginCheck()) {
                    mFBLoginButton!!.performClick()
                }
            }
        })
        promptMessageDialog.show(childFragmentManager)
    }

    /**
     * Shows progress, then calls fbLoginHandle2 when a one-second CountDownTimer finishes. onTick
     * is empty, so the timer serves only as a delay.
     */
    private fun fbLoginHandle(user: JSONObject?) {
        try {
            showProgressView()
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    fbLoginHandle2(user)
                }
            }.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun fbLoginHandle2(user: JSONObject?) {
        try {
            if (user != null) {
                // Stores the Graph "id" field both in this fragment and in PreferenceHelper, sets
                // way 1, and sends the login request.
                mFbId = user.optString("id")
                PreferenceHelper.fbId = mFbId ?: ""
                LogInfo.d(LoginFragment::class.java, "FB ID:$mFbId")
                singInWay = 1
                getPhoneDataAndCallApi()
            } else {
                // Without a Graph user object, no login request is made. The progress view is
                // dismissed and an error snackbar is shown.
                dismissProgressView()
                //取不到fb資料
                showBaseSnackBar(getTranslatedText(R.string.login_facebookLoginFailed), SnackBarType.ERROR)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Used by the SDK login started from the LoginButton. loginResult itself is not read, because
     * the profile is fetched with the current access token.
     */
    private fun fbLoginManagerCallback(): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {

                val cur_access_token = AccessToken.getCurrentAccessToken()
                val request = GraphRequest.newMeRequest(
                    cur_access_token
                ) { `object`, response ->

                    singInWay = 1
                    PreferenceHelper.loginWay = 1
                    fbLoginHandle(`object`)
                    // The raw Graph JSON is stored under Login_FB_Data after fbLoginHandle is
                    // scheduled. setFbAccountFail removes it when the server finds no linked
                    // member.
                    mDataManager?.setData(DataManagerKey.Login_FB_Data, `object`)
                }
                request.executeAsync()
            }

            /**
             * Cancel and error are only logged. No progress view is showing at that point, so none
             * needs dismissing.
             */
            override fun onCancel() {
                LogInfo.e("Response>> ", "onCancel: ")
            }

            override fun onError(exception: FacebookException) {
                LogInfo.e("Response>> ", "onError: " + exception.localizedMessage)
            }
        }
    }

    /**
     * Sends the social id for ways 1 to 3, with device id, FCM token, phone model and app version.
     * Way 0 or any other value sends nothing. All three use API_JOB_ACTION_FB_LOGIN with this
     * fragment as listener, so one onResult branch handles all of them.
     */
    private fun getPhoneDataAndCallApi() {
        val fcmTokenId: String = PreferenceHelper.fcmTokenId
        val deviceId: String = PreferenceHelper.deviceId
        val phoneModel: String = PreferenceHelper.phoneModel
        when (singInWay) {
            1 -> ApiManager.getInstance().getFbLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, mFbId, deviceId, fcmTokenId, phoneModel, Utils.getAppVersionCode(baseActivity), this)
            2 -> ApiManager.getInstance().getGoogleLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, mGoogleId, deviceId, fcmTokenId, phoneModel, Utils.getAppVersionCode(baseActivity), this)
            3 -> ApiManager.getInstance().getLineLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, mLineId, deviceId, fcmTokenId, phoneModel, Utils.getAppVersionCode(baseActivity), this)
        }
    }

    /**
     * Both overloads start Google sign-in, whichever one the dialog calls on confirm.
     */
    private fun googleLoginCallback(): CustomDialogCallBack {
        return object : CustomDialogCallBack {
            override fun dataCallBack(editstr: String) {
                googleLogin()
            }

            override fun dataCallBack() {
                googleLogin()
            }
        }
    }

    /**
     * Records way 2 in the field and in DataManager before launching the intent. The result
     * returns through onActivityResult under RC_SIGN_IN.
     */
    internal fun googleLogin() {
        singInWay = 2
        mDataManager?.setData(DataManagerKey.SING_IN_WAY, 2, true)
        // mGoogleSignInClient is created in onCreateView, so calling this before the view exists
        // throws.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun gotoNextPage(useFingerprint: Boolean) {
        // The flag is stored even when no navigation follows. The next onCreateView reads it to
        // decide whether to open the prompt automatically.
        mDataManager?.setData(DataManagerKey.FINGERPRINT_PERMISSION, useFingerprint, true)
        // Navigation needs a logged-in user. Before login this overload only stores the flag.
        if (mUserData != null) {
            SignupImportingResumeHelper.INSTANCE.setupHasSignupAccount(false)
            val loginRegisterSuccessFragment = LoginRegisterSuccessFragment.newInstance(mUserData?.name, false)
            gotoNextPage(loginRegisterSuccessFragment)
        }
    }

    private fun gotoRegisterPage() {
        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_login_join_now), CatchLogEvent.CLICK)
        gotoNextPage(RegisterFragment())
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed. On success the Google account id
            // becomes mGoogleId and is sent through getPhoneDataAndCallApi.
            val account = completedTask.getResult(ApiException::class.java)
            singInWay = 2

            mGoogleId = account.id
            PreferenceHelper.googleId = mGoogleId ?: ""
            LogInfo.d(LoginFragment::class.java, "Google ID:$mGoogleId")
            getPhoneDataAndCallApi()
        } catch (e: ApiException) {
            // A user cancellation ends silently. Any other status code is shown in an error
            // snackbar.
            if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                showBaseSnackBar("signInResult:failed code=" + e.statusCode, SnackBarType.ERROR)
        }

    }

    private fun lineLoginCallback(): CustomDialogCallBack {
        return object : CustomDialogCallBack {
            override fun dataCallBack(editstr: String) {
                lineHandle()
            }

            override fun dataCallBack() {
                lineHandle()
            }
        }
    }

    private fun lineHandle() {
        // LINE login result is received in onActivityResult with request code 501
        startActivityForResult(LineLoginApi.getLoginIntent(baseActivity, lineChannelID!!), 501)
    }

    private fun loginIssueTipsCallback(): SingleCustomDialogCallBack {
        return object : SingleCustomDialogCallBack {
            override fun confirmCallback() {

            }
        }
    }

    /**
     * Same behaviour as googleLoginCallback. It is used when fingerprint replay picks the Google
     * way.
     */
    private fun onSucceededCallback(): CustomDialogCallBack {
        return object : CustomDialogCallBack {
            override fun dataCallBack(editstr: String) {
                googleLogin()
            }

            override fun dataCallBack() {
                googleLogin()
            }
        }
    }

    /**
     * Runs when the server reports a social id with no linked member. It removes the Facebook data
     * and offers binding through LoginLinkFbFragment or registering. The shared API tag makes this
     * the path for Google and LINE too.
     */
    private fun setFbAccountFail() {
        mDataManager?.removeData(DataManagerKey.Login_FB_Data)
        showCustomDialog(getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.login_pleaseBindWith1111MemberForQuickLogin),
            getTranslatedText(R.string.login_continueToBind), object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {

                }

                override fun dataCallBack() {
                    // These two values are stored without the true flag that the other SING_IN_WAY
                    // writes pass.
                    mDataManager?.setData(DataManagerKey.SING_IN_WAY, singInWay)
                    mDataManager?.setData(DataManagerKey.IS_FROM_SET, false)
                    gotoNextPage(LoginLinkFbFragment())
                }
            },
            getTranslatedText(R.string.login_registerMember)) { gotoRegisterPage() }
    }

    private fun setupEditTexts() {
        userAccount!!.onFocusChangeListener = mFocusListener
        // The password starts masked. The showPassword button toggles between this method and
        // HideReturnsTransformationMethod.
        userPassword!!.transformationMethod = PasswordTransformationMethod.getInstance()
        userPassword!!.onFocusChangeListener = mFocusListener
        // setAutofillHints exists only from API 26, so older devices skip the hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            userPassword!!.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }
    }

    internal fun startActivitySettings(intent: Intent) {
        try {
            // When the fragment is detached, the activity is recreated before starting the intent.
            // Any exception is caught and only printed.
            if (activity != null && isAdded) {
                startActivity(intent)
            } else {
                baseActivity.recreate()
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Syncs the part-time user info, then on the main thread routes to whatever was pending before login
    private suspend fun onLoginSuccessSync(fragment: LoginFragment, userData: UserData) {
        fragment.syncPartTimeUserInfo(userData)
        
        // Everything below reads and writes fragment state and navigates, so it runs on the main
        // thread after the sync finishes.
        withContext(Dispatchers.Main) {
            fragment.mUserData = userData
            // The stored value must be a JobDetailData or the cast throws. Absent data gives null,
            // which skips the first route.
            val jobDetailData = if (DataManager.getInstance(fragment.baseActivity)
                            .getData(DataManagerKey.LOGIN_JOB_DATA) != null
            ) {
                DataManager.getInstance(fragment.baseActivity)
                        .getData(DataManagerKey.LOGIN_JOB_DATA) as JobDetailData
            }
            else {
                null
            }
            // A report flag that is absent counts as false. A stored value must be a Boolean.
            val isReport = if (DataManager.getInstance(fragment.baseActivity)
                            .getData(DataManagerKey.LOGIN_DATA_REPORT) != null
            ) {
                DataManager.getInstance(fragment.baseActivity)
                        .getData(DataManagerKey.LOGIN_DATA_REPORT) as Boolean
            }
            else {
                false
            }
            
            // Pending routes are checked in a fixed order: job data, report, collect, join activity;
            // only the first one present is handled.
            if (jobDetailData != null) {
                // Each route first leaves the login page with gotoBack and only then opens its
                // target page.
                fragment.gotoBack()
                
                // The key is removed so a later login does not route to the same job again.
                DataManager.getInstance(fragment.baseActivity)
                        .removeData(DataManagerKey.LOGIN_JOB_DATA)
                
                // Only a stored true skips delivery. A stored false or an absent value falls
                // through to the chat and collect check.
                if (DataManager.getInstance(fragment.baseActivity)
                                .getData(DataManagerKey.FROM_COMPETE) != null && DataManager.getInstance(
                                fragment.baseActivity
                )
                                .getData(DataManagerKey.FROM_COMPETE) as Boolean
                ) {
                    // Coming from compete skips the delivery page but still clears the uuid provider
                    // before leaving.
                    fragment.uuidProvider.clear()
                    return@withContext
                }
                
                // Delivery opens only when neither chat nor job-detail collect started the login.
                if (DataManager.getInstance(fragment.baseActivity)
                                .getData(DataManagerKey.FROM_CHAT_CHAT) == null && DataManager.getInstance(
                                fragment.baseActivity
                )
                                .getData(DataManagerKey.FROM_JOB_DETAIL_COLLECT) == null
                ) {
                    // The pending job is converted with toDeliveryData and passed as a single-item
                    // list.
                    fragment.gotoNextPage(
                            DeliveryFragment.newInstance(
                                    
                                    DeliveryFragment.DeliveryFrom.OTHER,
                                    listOf(
                                            jobDetailData.toDeliveryData()
                                    )
                            )
                    )
                }
            }
            else if (isReport) {
                fragment.gotoBack()
                
                // The report dialog is raised through a flag after going back, not opened here.
                DataManager.getInstance(fragment.baseActivity)
                        .setData(DataManagerKey.OPEN_REPORT_DIALOG, true)
                
                DataManager.getInstance(fragment.baseActivity)
                        .removeData(DataManagerKey.LOGIN_DATA_REPORT)
            }
            else if (DataManager.getInstance(fragment.baseActivity)
                            .getData(DataManagerKey.LOGIN_JOB_DATA_COLLECT) != null
            ) {
                // The stored value is cast straight to Boolean, so any other stored type throws.
                val isAdd = DataManager.getInstance(fragment.baseActivity)
                        .getData(DataManagerKey.LOGIN_JOB_DATA_COLLECT) as Boolean
                
                fragment.gotoBack()
                
                val collectionFragment = MyCollectionFragment()
                // isAdd is handed to the collection page before it is opened.
                collectionFragment.setData(isAdd)
                fragment.gotoNextPage(collectionFragment)
                
                DataManager.getInstance(fragment.baseActivity)
                        .removeData(DataManagerKey.LOGIN_JOB_DATA_COLLECT)
            }
            else if (DataManager.getInstance(fragment.baseActivity)
                            .getData(DataManagerKey.JOIN_ACTIVITY_TASK) != null
            ) {
                fragment.gotoBack()
                
                DataManager.getInstance(fragment.baseActivity)
                        .removeData(DataManagerKey.JOIN_ACTIVITY_TASK)
            }
            else {
                // Fingerprint is offered once, only when it is not in use and the phone does not rule
                // it out; otherwise navigation goes on.
                if (!fragment.useFingerprintLogin && !fragment.phoneCantUse) {
                    // A second successful login on this screen, after the user was already asked,
                    // goes straight on with fingerprint set to true.
                    if (fragment.alreadyAsk) {
                        fragment.gotoNextPage(true)
                    }
                    else {
                        fragment.alreadyLogin = true
                        fragment.askUseFinger()
                    }
                }
                else {
                    // Passes the current fingerprint state through. Example: with phoneCantUse
                    // true and useFingerprintLogin false, this stores false and navigates.
                    fragment.gotoNextPage(fragment.useFingerprintLogin)
                }
            }
            
            // Runs after every branch except the compete early return, which clears it itself.
            fragment.uuidProvider.clear()
        }
    }

    internal suspend fun syncPartTimeUserInfo(
        userData: UserData
    ) {
        // Fetches part-time user info by talentNo. Inside the lambda given to handler, the
        // response is cast and processed in a new coroutine, so this function returns without
        // waiting for that step.
        val getPartTimeUserInfoData = i18nApiRepository.getPartTimeUserInfo(userData.talentNo)
        getPartTimeUserInfoData.handler(baseActivity, {
            (getPartTimeUserInfoData.rtnData as? GetPartTimeUserInfoResponse)?.let {
                // A null or differently typed rtnData skips the sync without an error.
                viewLifecycleOwner.lifecycleScope.launch {
                    syncPartTimeUserInfoCoroutine(
                        it,
                        userData
                    )
                }
            }
        })
    }

    private suspend fun syncPartTimeUserInfoCoroutine(
        getPartTimeUserInfoResponse: GetPartTimeUserInfoResponse,
        userData: UserData
    ) {
        // Delegates to syncPartTimeUserInfoRecommend with both the response and the user.
        syncPartTimeUserInfoRecommend(getPartTimeUserInfoResponse, userData)
    }

    /**
     * Sets every label and hint from getTranslatedText instead of the layout's strings. It needs
     * binding, so it runs right after inflation.
     */
    private fun translatedTextOnView() = binding?.apply {
        userIdTitle.text = getTranslatedText(R.string.login_userAccount)
        userIdEditText.hint = getTranslatedText(R.string.login_enterIdPhoneEmail)
        userPasswordTitle.text = getTranslatedText(R.string.login_userPassword)
        userPasswordEditText.hint = getTranslatedText(R.string.login_enterPassword)
        loginForgetPsw.text = getTranslatedText(R.string.login_forgetPassword)
        loginButton.text = getTranslatedText(R.string.home_login)
        tvQuickLogin.text = getTranslatedText(R.string.login_quickLogin)
        tvNotMemberYet.text = getTranslatedText(R.string.login_notAMember)
        loginRegisterButton.text = getTranslatedText(R.string.login_registerNow)
        resumeImportButton.text = getTranslatedText(R.string.login_notRegisNowTryImport)
        txtMemberRule.text = getTranslatedText(R.string.login_memberServiceTerms)
    }

    /**
     * Returns true only when a current Facebook token exists and the Graph request was sent.
     * fbLoginEvent uses false to start a fresh SDK login, and fingerCheck ignores the result.
     */
    fun fbLoginCheck(): Boolean {

        try {
            val accessToken = AccessToken.getCurrentAccessToken()

            if (accessToken != null) {
                LogInfo.d(LoginFragment::class.java, "Session is opening!!")

                val request = GraphRequest.newMeRequest(
                    accessToken
                ) { `object`, response ->
                    singInWay = 1
                    // This path stores way 1 in DataManager with the true flag.
                    // fbLoginManagerCallback instead writes PreferenceHelper.loginWay.
                    mDataManager?.setData(DataManagerKey.SING_IN_WAY, 1, true)
                    LogInfo.d(LoginFragment::class.java.simpleName, "FB Login Success!!")
                    fbLoginHandle(`object`)
                    mDataManager?.setData(DataManagerKey.Login_FB_Data, `object`)
                }
                request.executeAsync()
                return true
            } else {
                LogInfo.e(LoginFragment::class.java, "Session does not open!!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when there is no token or when building or sending the request threw.
        return false
    }

    /**
     * Builds a separate LoginFragment with mFromPage set. It does not change the instance it is
     * called on.
     */
    fun newInstance(from: String?): LoginFragment {
        val fragment = LoginFragment()
        fragment.mFromPage = from
        return fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the Facebook callbackManager first, whatever the request
        // code, before the Google and LINE checks.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data))
        } else if (requestCode == 501) {
            val result = LineLoginApi.getLoginResultFromIntent(data)

            when (result.responseCode) {
                // A successful LINE login without a profile does nothing. With a profile, the
                // userId becomes mLineId and is sent as way 3.
                LineApiResponseCode.SUCCESS -> if (result.lineProfile != null) {
                    mLineId = result.lineProfile!!.userId
                    PreferenceHelper.lineId = mLineId ?: ""
                    singInWay = 3
                    getPhoneDataAndCallApi()
                }
                // A cancelled LINE login is ignored. Any other code shows errorData in a snackbar.
                LineApiResponseCode.CANCEL -> {
                }
                else -> showBaseSnackBar(result.errorData.toString(), SnackBarType.ERROR)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Facebook SDK and app-event logging are set up before any view exists, and
        // callbackManager must exist before onActivityResult forwards to it.
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext())
        AppEventsLogger.activateApp(baseActivity.application)
        mDataManager = DataManager.getInstance(baseActivity)
        callbackManager = CallbackManager.Factory.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated before translatedTextOnView and the listener setup, which all read binding.
        _binding = LoginFragmentBinding.inflate(layoutInflater)
        translatedTextOnView()
        binding?.backPressIcon?.setOnClickListener { gotoBack() }
        binding?.loginRegisterButton?.setOnClickListener { gotoRegisterPage() }
        binding?.resumeImportButton?.setOnClickListener {
            SignupImportingResumeHelper.INSTANCE.sendEvent(
                baseActivity,
                baseActivity.getString(R.string.event_login_page_click_resume_import)
            )
            displayResumeImportDialog()
        }
        binding?.loginForgetPsw?.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_forgetpassword), CatchLogEvent.CLICK)
            gotoNextPage(ForgetFirstFragment())
        }
        binding?.txtMemberRule?.setOnClickListener {
            // Returns early only when canClickAgain is false and isDoubleClick is true at the same
            // time.
            if (!Utils.canClickAgain() && Utils.isDoubleClick()) {
                return@setOnClickListener
            }
            FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_app_information_member), CatchLogEvent.CLICK)
            DeepLinkHelper.INSTANCE.openWebLink(
                this,
                "https://www.jobbank.example/help/memberRead.asp",
                getTranslatedText(R.string.login_termsOfService)
            )
        }
        binding?.loginButton?.setOnClickListener(mClickListener)
        binding?.imgFacebookLogin?.setOnClickListener(mClickListener)
        // The Google icon is hidden when googleServiceFlag is false. Its click listener is still
        // attached.
        binding?.imgGoogleLogin?.visibility = if (Utils.googleServiceFlag()) View.VISIBLE else View.GONE
        binding?.imgGoogleLogin?.setOnClickListener(mClickListener)
        binding?.imgLineLogin?.setOnClickListener(mClickListener)
        binding?.descriptionImage?.setOnClickListener {
            showSingleCustomDialog(getTranslatedText(R.string.g_remind), getTranslatedText(R.string.login_loginIssueTips), getTranslatedText(R.string.g_sure), loginIssueTipsCallback(), true)
        }

        // These fields must be set before setupEditTexts and the fingerprint code below, which
        // dereference them with !!.
        userAccount = binding?.userIdEditText
        accountLayout = binding?.userIdLayout
        accountTitle = binding?.userIdTitle
        accountView = binding?.idLineView
        userPassword = binding?.userPasswordEditText
        passwordLayout = binding?.userPasswordLayout
        passwordTitle = binding?.userPasswordTitle
        passwordView = binding?.passwordLineView

        binding?.showPassword?.let { button ->
            button.setOnClickListener {
                // isSelected tracks visibility. Unselected means masked, so a click reveals the
                // password and sets selected, and the next click reverses both.
                if (!button.isSelected) {
                    button.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_view_22_gray_eye))
                    userPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    button.isSelected = true
                } else {
                    button.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_view_22_gray_eye2))
                    userPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
                    button.isSelected = false
                }
            }
        }

        // btnTrueFb must be a LoginButton or the cast throws. Only public_profile is requested,
        // and setFragment makes the SDK start login from this fragment.
        mFBLoginButton = binding?.btnTrueFb as LoginButton
        mFBLoginButton?.setReadPermissions("public_profile")
        mFBLoginButton?.setOnClickListener(mClickListener)
        mFBLoginButton?.setFragment(this)

        // The Google client requests the email scope. handleSignInResult reads only the account
        // id.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(baseActivity, gso)

        lineChannelID = getString(R.string.line_channel_id)
        LineApiClientBuilder(FacebookSdk.getApplicationContext(), lineChannelID!!).build()

        setupEditTexts()
        checkResumeImportResult()

        // also stores the Builder in builder before build, because checkFingerprint later takes
        // that builder.
        mFingerprintVerifyManager = FingerprintVerifyManager.Builder(baseActivity)
            .also { builder = it }
            .callback(fingerCheck)
            .build(true, true)
        // On Android M and above, missing hardware sets phoneCantUse right away, without waiting
        // for onHwUnavailable.
        if (AndrVersionUtil.isAboveAndrM() && !FingerprintManagerCompat.from(baseActivity).isHardwareDetected) {
            phoneCantUse = true
        }

        // If permission was stored as true on an earlier login, the prompt opens automatically
        // when fingerprints are enrolled. Success then replays the stored login, because
        // alreadyLogin is still false.
        if (mDataManager?.getData(DataManagerKey.FINGERPRINT_PERMISSION, true) != null) {
            if (mDataManager?.getData(DataManagerKey.FINGERPRINT_PERMISSION, true) as Boolean) {
                useFingerprintLogin = true
                if (mFingerprintVerifyManager?.checkFingerprint(builder) == true) {
                    mFingerprintVerifyManager?.showFingerprint()
                }
            }
        }

        // The saved account is pre-filled only for way 0. The stored values must be Int and
        // String, or the casts throw.
        if (mDataManager?.getData(DataManagerKey.SING_IN_WAY, true) != null &&
            mDataManager?.getData(DataManagerKey.FINGERPRINT_ACC, true) != null) {
            if ((mDataManager?.getData(DataManagerKey.SING_IN_WAY, true) as Int) == 0) {
                val account = mDataManager?.getData(DataManagerKey.FINGERPRINT_ACC, true) as String
                userAccount?.setText(account)
            }
        }

        // Runs last, so the remote-config check can override the Facebook icon visibility set by
        // the layout.
        config()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The import sheet is dismissed with the view so it does not outlive it.
        addResumeBottomSheetDialog?.dismiss()
        addResumeBottomSheetDialog = null
        // Pending-route keys are cleared when leaving, so a later login elsewhere does not follow
        // routes set up for this screen.
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.LOGIN_JOB_DATA)
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.LOGIN_DATA_REPORT)
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.LOGIN_JOB_DATA_COLLECT)
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOIN_ACTIVITY_TASK)
        mFromPage = ""
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // A null result throws here, before any checks.
        data!!
        // Success needs code 200 and non-null data. Example: code 200 with null data falls to the
        // else branch and shows the failure dialog for 200, because only -2 and -5 are ignored.
        if (data.rtnCode == 200 && data.rtnData != null) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_FB_LOGIN -> {
                    dismissProgressView()
                    // The shared tag covers Facebook, Google and LINE. isLoginSuccess false means
                    // no linked member, which opens setFbAccountFail.
                    if (!(data.rtnData as UserData).isLoginSuccess) {
                        setFbAccountFail()
                    } else {
                        try {
                            getDeviceId()
                            val userData = data.rtnData as UserData
                            // The id matching singInWay is attached to the user, so singInWay must
                            // still hold the way that started this request.
                            when (singInWay) {
                                1 -> {
                                    userData.setFbid(mFbId)
                                    FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_fb_login), CatchLogEvent.CLICK)
                                }
                                2 -> {
                                    userData.setGoogleid(mGoogleId)
                                    FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_google_login), CatchLogEvent.CLICK)
                                }
                                3 -> {
                                    userData.setLineid(mLineId)
                                    FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_line_login), CatchLogEvent.CLICK)
                                }
                            }
                            mUserData = userData
                            // The user is stored as Gson JSON together with login way, user id and
                            // logged-in flag. The personal search params are updated for the same
                            // id.
                            val json = Gson().toJson(userData)
                            PreferenceHelper.loginWay = singInWay
                            PreferenceHelper.userId = userData.userID
                            PreferenceHelper.isLogin = true
                            PreferenceHelper.userData = json
                            personalSearchHelper.updatePersonalSearchParam(userData.userID)
                            showBaseSnackBar(getTranslatedText(R.string.login_loginSuccessful), SnackBarType.SUCCESS)
                            alreadyLogin = true
                            val fcmTokenId = PreferenceHelper.fcmTokenId
                            val deviceId = PreferenceHelper.deviceId
                            // Registers the FCM token under API_JOB_SET_TOKEN. onResult has no
                            // branch for that tag, so its reply is dropped unless it fails.
                            ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, userData.userID, deviceId, fcmTokenId, this)
                            sharedViewModel.updateFcmTokenToMasaServer(talentNo, fcmTokenId, deviceId)
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }
                }
                ApiAction.API_JOB_ACTION_CHAT_OPTION -> {
                    // A true status sets the three chat flags and starts the IM service. Otherwise
                    // only the position flag is removed.
                    if ((data.rtnData as ChatOptionResult).isStatus) {
                        mDataManager?.setData(DataManagerKey.ASK_DISABLED_FLAG, true)
                        mDataManager?.setData(DataManagerKey.IM_DISABLED_FLAG, true)
                        mDataManager?.setData(DataManagerKey.ASK_DISABLED_POSITION_FLAG, true)
                        startIMService()
                    } else {
                        mDataManager?.removeData(DataManagerKey.ASK_DISABLED_POSITION_FLAG)
                    }
                    // Fingerprint logins continue at once. Social logins with any id set then ask
                    // about fingerprint. An account login with no social id does neither here.
                    if (useFingerprintLogin) {
                        gotoNextPage(true)
                        return
                    }
                    if (mFbId != null || mGoogleId != null || mLineId != null) {
                        useFBLogin = true
                        askUseFinger()
                    }
                }
            }
        } else if (data.rtnCode != -2 && data.rtnCode != -5) {
            // Codes -2 and -5 fail silently. Every other failing code opens the result-failure
            // dialog.
            showResultFailDialog(data.rtnCode)
        }
    }

    override fun onResume() {
        // mFireBaseEvent is assigned before super.onResume() runs.
        mFireBaseEvent = baseActivity.getString(R.string.event_login)
        super.onResume()
        if (isGoToSetting) {
            isGoToSetting = false
            // When returning from Settings, a newly enrolled fingerprint opens the prompt.
            // Otherwise navigation continues with fingerprint stored as false.
            if (mFingerprintVerifyManager!!.checkFingerprint(builder)) {
                mFingerprintVerifyManager!!.showFingerprint()
            } else {
                gotoNextPage(false)
            }
        }
    }
}
