/*
 * Runs a code-confirmation screen that binds either a phone number or an email to the signed-in
 * user, chosen by the bindType argument. onViewCreated reads the arguments, then initView either
 * resumes a stored SMS countdown or calls the confirm API with an empty code to request a new one.
 * Every API answer comes back through onResult. There the isFirstVerify flag decides whether the
 * answer means "code sent", which starts the countdown, or "code accepted", which marks the user
 * data as confirmed and leaves the screen. The resend button sets isFirstVerify again, so its
 * answer is handled as a new code request.
 */
package dorvovia.app1111.view.home.setting.verifyPhoneAndEmail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.os.CountDownTimer
import androidx.autofill.HintConstants
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ConfirmStateResult
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.RegisterBindLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.Register.RegisterTimeData
import dorvovia.app1111.view.Login.Register.RegisterUserData
import java.util.Calendar

class RegisterBindDataFragment : JobBaseFragment() {

    /**
     * Cleared in onDestroyView; every view access goes through the nullable getters below, so late
     * callbacks on a destroyed view become no-ops.
     */
    private var _binding: RegisterBindLayoutBinding? = null
    private val binding get() = _binding
    /**
     * Set by the resend button and cleared only in checkRegainBindInfo.
     */
    private var isGetAgain = false
    private var registerUserData: RegisterUserData? = null

    private val includeLayoutBinding get() = binding?.checkPhoneCodeLayout
    private val mDataManager: DataManager by lazy { DataManager.getInstance(baseActivity) }
    internal val mResendButton: Button? get() = includeLayoutBinding?.resendPhoneCode

    private val verificationCode: EditText? get() = includeLayoutBinding?.confirmPhoneEdit

    /**
     * True while the next API answer is expected to be a code request rather than a code check;
     * onResult flips it to false after handling a request.
     */
    private var isFirstVerify = true
    /**
     * Countdown length in seconds; onResult overwrites it with the server's limitTime on every
     * answer, so 180 only applies before the first answer.
     */
    private var limitTime = 180
    /**
     * Expected to be exactly "PHONE" or "EMAIL"; any other value makes the API dispatch and the
     * title, autofill and countdown branches do nothing.
     */
    private var bindType: String? = ""
    private var countDownTimer: CountDownTimer? = null

    /**
     * An empty code asks the server to send a code; a non-empty code asks it to check that code.
     */
    private fun callApiConfirmEmail(code: String = "") {
        showProgressView()
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_join_email_get), CatchLogEvent.CLICK
        )
        ApiManager.getInstance().confirmEmail(
            ApiAction.API_JOB_ACTION_CONFIRM_EMAIL,
            registerUserData?.userID,
            registerUserData?.email,
            registerUserData?.name,
            code, this
        )
    }

    private fun callApiConfirmMobile(code: String = "") {
        showProgressView()
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_join_phone_get), CatchLogEvent.CLICK
        )
        ApiManager.getInstance().confirmMobile(
            ApiAction.API_JOB_ACTION_CONFIRM_MOBILE,
            registerUserData?.userID,
            registerUserData?.phone,
            registerUserData?.name,
            code, this
        )
    }

    /**
     * Handles a "code sent" answer: it stores the returned code and send time for phone binds,
     * then shows the code section with a full countdown (0 seconds elapsed).
     */
    private fun checkBindInfo(response: ConfirmStateResult?) {
        savePhoneRegisterTimeData(response)
        setTimeStampLayout(0)
    }

    // Reuses the stored SMS code when it was sent to the same phone less than 180 seconds ago
    private fun checkPhoneLastTimeStamp(callBack: (isOk: Boolean, remainSeconds: Int) -> Unit) {
        var registerTimeData = RegisterTimeData()
        try {
            if (PreferenceHelper.getRegisterTimeStamp().isNotEmpty()) {
                val codeData = PreferenceHelper.getRegisterTimeStamp()
                registerTimeData = Gson().fromJson(codeData, RegisterTimeData::class.java)
            }
            val isInputPhoneNumberOK =
                if (bindType == "PHONE") registerUserData?.phone == registerTimeData.phoneNum else false

            // Seconds since the stored send time, for example 60000 ms ago gives 60. With
            // limitTime at 180, setTimeStampLayout(60) then counts down the remaining 120 seconds.
            val compareSecond = ((Calendar.getInstance().time.time - registerTimeData.time) / 1000).toInt()
            if (isInputPhoneNumberOK && (compareSecond < 180)) {
                registerUserData?.setStrWord(registerTimeData.code)
                isFirstVerify = false
                return callBack(true, compareSecond)
            } else if (isFirstVerify || compareSecond > 180) {
                isFirstVerify = true
                return callBack(false, limitTime)
            }

            // Reached only when isFirstVerify is false and compareSecond is at most 180 without
            // the match above, for example exactly 180 seconds. The screen then shows a countdown
            // instead of requesting again.
            callBack(true, compareSecond)

        } catch (e: Exception) {
            e.stackTrace
            callBack(false, limitTime)
        }
    }

    /**
     * Handles a "code accepted" answer: it saves the confirmed value into the user data, then
     * leaves the screen for both bind types.
     */
    private fun checkRegainBindInfo(response: ConfirmStateResult?) {
        savePhoneAndEmailToUserData(response)

        when (bindType) {
            "PHONE" -> {
                gotoBack()
            }
            "EMAIL" -> {
                gotoBack()
            }
        }
        if (isGetAgain) {
            setTimeStampLayout(0)
            isGetAgain = false
        }

    }

    private fun checkVerifyTypeCallApi(code: String = "") {
        when (bindType) {
            "PHONE" -> callApiConfirmMobile(code)
            "EMAIL" -> callApiConfirmEmail(code)
        }
    }

    private fun getArgumentsValue() {
        arguments?.let {
            bindType = it.getString(BIND_TYPE)
            // API 33 and above use the typed getSerializable overload; older versions use the
            // untyped one. In both cases a value of any other type leaves registerUserData null,
            // and the API calls then send null fields.
            registerUserData = if (Build.VERSION.SDK_INT >= 33) {
                if (it.getSerializable(REGISTER_USER_DATA, RegisterUserData::class.java) is RegisterUserData) {
                    it.getSerializable(REGISTER_USER_DATA, RegisterUserData::class.java) as RegisterUserData
                } else {
                    null
                }
            } else {
                if (it.getSerializable(REGISTER_USER_DATA) is RegisterUserData) {
                    it.getSerializable(REGISTER_USER_DATA) as RegisterUserData
                } else {
                    null
                }
            }
        }
    }

    private fun initView() {
        binding?.checkPhoneCodeLayout?.bindDataTitle?.text = getTranslatedText(R.string.resume_enterEmailConfirmationCode)
        binding?.checkPhoneCodeLayout?.verificationCodeTitle?.text = getTranslatedText(R.string.resume_confirmationCode)
        mResendButton?.text = getTranslatedText(R.string.regis_resendCode)
        binding?.checkPhoneCodeLayout?.checkConfirmPhone?.text = getTranslatedText(R.string.resume_authentication)
        binding?.backPressIcon?.setOnClickListener(onClickListener())
        includeLayoutBinding?.checkConfirmPhone?.setOnClickListener(onClickListener())
        includeLayoutBinding?.resendPhoneCode?.setOnClickListener(onClickListener())

        // When the callback reports a reusable code, only the countdown is shown and no request is
        // sent; otherwise an empty-code call asks the server for a code.
        checkPhoneLastTimeStamp()
        { isOk: Boolean,
          remainSeconds: Int ->
            if (isOk) {
                setTimeStampLayout(remainSeconds)
            } else {
                checkVerifyTypeCallApi()
            }
        }
        // Autofill hints need API 26 (O) and are only offered for SMS codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (bindType == "PHONE")) {
            verificationCode?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            verificationCode?.setAutofillHints(HintConstants.AUTOFILL_HINT_SMS_OTP)
        }
        if (bindType == "PHONE") {
            includeLayoutBinding?.bindDataTitle?.text =
                getTranslatedText(R.string.resume_enterSmsVerificationCode)
        } else if (bindType == "EMAIL") {
            includeLayoutBinding?.bindDataTitle?.text =
                getTranslatedText(R.string.resume_enterEmailConfirmationCode)

        }
    }

    /**
     * One listener dispatches on view id; each call builds a new instance, and all three views
     * share this logic.
     */
    private fun onClickListener(): View.OnClickListener {
        return View.OnClickListener {
            when (it.id) {
                R.id.back_press_icon -> {
                    gotoBack()
                }

                R.id.check_confirm_phone -> {
                    // A missing edit text yields the string "null", which is not empty and would
                    // be sent as a code.
                    val inputCode = includeLayoutBinding?.confirmPhoneEdit?.text.toString().trim()
                    if (inputCode.isEmpty()) {
                        showBaseSnackBar(
                            getTranslatedText(R.string.resume_enterValidCode), SnackBarType.WARNING
                        )
                        return@OnClickListener
                    }
                    checkVerifyTypeCallApi(inputCode)
                }

                R.id.resend_phone_code -> {
                    // Both flags are raised so that the coming answer goes through checkBindInfo
                    // as a new code request.
                    isGetAgain = true
                    isFirstVerify = true
                    checkVerifyTypeCallApi()
                }
            }
        }
    }

    /**
     * The user data is fetched, changed and written back with setUserData. If getUserData returns
     * null, nothing is persisted, but the analytics event is still sent.
     */
    private fun savePhoneAndEmailToUserData(response: ConfirmStateResult?) {
        val userData = getUserData()
        when (bindType) {
            "PHONE" -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_set_phone_finish), CatchLogEvent.CLICK
                )
                userData?.let {
                    it.mobileConfirmed = true
                    it.mobilePhone = registerUserData?.phone
                }

            }
            "EMAIL" -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_set_email_finish), CatchLogEvent.CLICK
                )
                userData?.let {
                    it.emailConfirmed = true
                    it.email = registerUserData?.email
                }
            }
        }
        userData?.let {
            setUserData(it)
        }
        registerUserData?.setStrWord(response?.strWord)
    }

    /**
     * Only phone binds are stored, as JSON holding the code, the phone number and the epoch
     * milliseconds. checkPhoneLastTimeStamp reads this back to reuse the code within 180 seconds.
     */
    private fun savePhoneRegisterTimeData(response: ConfirmStateResult?) {
        if (bindType == "PHONE") {
            val signupTime = Calendar.getInstance().time.time
            val registerTimeData = RegisterTimeData()
            registerTimeData.code = response?.strWord
            registerTimeData.phoneNum = registerUserData?.phone
            registerTimeData.time = signupTime
            val insertModelStr = Gson().toJson(registerTimeData)
            PreferenceHelper.setRegisterTimeStamp(insertModelStr)
        }
        // Runs for both bind types, so the returned code label can be shown by setTimeStampLayout.
        registerUserData?.setStrWord(response?.strWord)
    }

    /**
     * restSecond is the seconds already elapsed, not the seconds left. For example, limitTime 180
     * and restSecond 30 give a 150000 ms timer ticking every 1000 ms.
     */
    private fun setDownCountTextView(restSecond: Long) {
        val maxSecond = limitTime.toLong()
        val differenceTime = (maxSecond - restSecond) * 1000
        val txtTimer = includeLayoutBinding?.confirmPhoneNumber
        // Resend stays disabled until onFinish restores its clickability, background and text
        // color.
        mResendButton?.isClickable = false
        mResendButton?.background =
            ContextCompat.getDrawable(baseActivity, R.drawable.bg_bind_disable_button)
        @Suppress("ObjectLiteralToLambda")
        countDownTimer = object : CountDownTimer(differenceTime, 1000) {
            override fun onFinish() {
                mResendButton?.apply {
                    isClickable = true
                    background = ContextCompat.getDrawable(
                        baseActivity, R.drawable.bg_bind_phone_email_data_button
                    )
                    setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                }
                txtTimer?.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                txtTimer?.apply {
                    visibility = View.VISIBLE
                    text =
                        getTranslatedText(R.string.regis_pleaseWait) + " " + millisUntilFinished / 1000 + " " + getTranslatedText(
                            R.string.regis_seconds
                        )
                }
            }
        }.start()
    }

    private fun setTimeStampLayout(timeStamp: Int) {
        Utils.hideKeyboard(baseActivity)
        includeLayoutBinding?.layout_2?.visibility = View.VISIBLE
        // The returned code label is only shown when non-empty, with " -" appended after it.
        if (registerUserData?.getStrWord() != null && registerUserData?.getStrWord()
                ?.isNotEmpty() == true
        ) {
            includeLayoutBinding?.bindStrWord?.text = registerUserData?.getStrWord() + " -"
        }
        if (bindType == "PHONE") {
            binding?.bindActionTitle?.text = getTranslatedText(R.string.resume_phoneSmsVerification)
            // Email binds show the code section but start no countdown, so their resend button
            // stays enabled.
            if (timeStamp >= 0) {
                setDownCountTextView(timeStamp.toLong())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RegisterBindLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before initView, because bindType and registerUserData drive
        // every branch there.
        getArgumentsValue()
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so onTick and onFinish do not run after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        // Answers that are null, non-200 or lack rtnData are dropped silently, after only hiding
        // the progress view.
        if (data != null && data.rtnCode == 200 && data.rtnData != null) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_CONFIRM_EMAIL, ApiAction.API_JOB_ACTION_CONFIRM_MOBILE -> {
                    val response = data.rtnData as? ConfirmStateResult
                    response?.let {
                        // limitTime is updated before checkApiMsg, so a rejected answer still
                        // changes the countdown length.
                        limitTime = it.limitTime
                        if (checkApiMsg(response)) return
                        if (isFirstVerify) {
                            isFirstVerify = false
                            checkBindInfo(response)
                        } else {
                            checkRegainBindInfo(response)
                        }
                    } ?: run {
                        val rtnMsg = baseActivity.resources.getString(R.string.replace_api_no_200)
                        showBaseSnackBar(rtnMsg, SnackBarType.WARNING)
                    }
                }

            }
        }
    }

    /**
     * Returns true only when the server reports failure with a message; the screen then shows a
     * warning and goes back. A message on success, or with a null status, is shown as a success
     * snackbar and processing continues.
     */
    private fun checkApiMsg(response: ConfirmStateResult?): Boolean {
        if (response?.isStatus == false && (response.message?.isNotEmpty() == true)) {
            showBaseSnackBar(response.message, SnackBarType.WARNING)
            gotoBack()
            return true
        }
        if (response?.message?.isNotEmpty() == true) {
            showBaseSnackBar(response.message, SnackBarType.SUCCESS)
        }
        return false
    }

    companion object {
        private const val BIND_TYPE = "BIND_TYPE"
        private const val REGISTER_USER_DATA = "REGISTER_USER_DATA"

        /**
         * @param bindType "EMAIL" or "PHONE"
         * @param data RegisterUserData
         *
         */

        fun newInstance(
            bindType: String,
            data: RegisterUserData
        ): RegisterBindDataFragment {
            // Passes bindType and the user data through arguments, so they are read again from the
            // bundle in onViewCreated.
            val args = Bundle()
            args.putString(BIND_TYPE, bindType)
            args.putSerializable(REGISTER_USER_DATA, data)
            val fragment = RegisterBindDataFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
