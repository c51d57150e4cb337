/*
 * Shows a screen where the user checks and verifies their phone number and email. When the view is
 * created it fills the labels, attaches text watchers and click listeners, restores values given
 * through setNum, and asks the server for the current confirmation state. onResult copies that
 * state into the cached user data, and setUserSatesUpdateView then decides what each field shows
 * and whether its button reads as already verified. As the user types, the watchers re-evaluate
 * each button against the cached user data. Tapping an enabled button copies the inputs into a
 * RegisterUserData and opens RegisterBindDataFragment in PHONE or EMAIL mode.
 */
package dorvovia.app1111.view.home.setting.verifyPhoneAndEmail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.ConfirmState
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.BindPhoneEmailLayoutBinding
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Login.Register.RegisterUserData

class BindingPhoneEmailFragment : JobBaseFragment() {

    override val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    /**
     * Holds a value only between onCreateView and onDestroyView. Every view accessor below reads
     * through it, so outside that window they return null and their safe calls do nothing.
     */
    private var _binding: BindPhoneEmailLayoutBinding? = null

    /**
     * Set by setNum, and again with the trimmed field text whenever a bind button is tapped.
     * onViewCreated restores it into the phone field, and setUserSatesUpdateView compares it with
     * the server's mobile.
     */
    private var modifyPhoneNum: String? = null

    private var modifyEmailText: String? = null

    /**
     * Read once, on first use. onResult overwrites its email, phone and confirmed flags in place,
     * so the watchers later compare typed text with the server's answer rather than the stored
     * copy.
     */
    private val mUserData: UserData? by lazy { UserPreference.getUserData() }

    /**
     * A single instance is reused across taps, so a phone set on an earlier tap is still present
     * when the email path runs later, and the reverse.
     */
    private val mRegisterData: RegisterUserData by lazy {
        RegisterUserData()
    }

    /**
     * Only setNum assigns this. gotoBindFragmentCallApi writes the trimmed inputs back into the
     * same object, so whoever passed it in sees the edited mobile and email.
     */
    private var basicInfoData: BasicInfoData? = null

    /**
     * The progress view shown here is dismissed in onResult, which recognises the reply by the
     * API_CHECK_CONFIRM_STATE tag.
     */
    private fun callApiConfirmUserData() {
        mScrollView?.visibility = View.VISIBLE
        showProgressView()
        ApiManager.getInstance().checkConfirmState(
            API_CHECK_CONFIRM_STATE, mUserData?.userID, this
        )
    }

    private val binding get() = _binding

    private val mBindEMailButton
        get() = binding?.btnBindEmail

    private val mBindEmailEditView
        get() = binding?.bindEmailEdit

    private val mBindPhoneButton
        get() = binding?.btnBindPhone

    private val mBindPhoneEditView
        get() = binding?.bindPhoneEdit

    private val mConfirmEmailButtonImage
        get() = binding?.imageBindEmail

    private val mConfirmEmailButtonText
        get() = binding?.tvBindEmail

    private val mConfirmPhoneButtonImage
        get() = binding?.imageBindPhone

    private val mConfirmPhoneButtonText
        get() = binding?.tvBindPhone

    private val mScrollView get() = binding?.rootScrollview

    private fun gotoBindFragmentCallApi(type: BindType) {
        // Both fields are captured on every tap, whichever button was pressed, so the value of the
        // other field is kept as well.
        modifyPhoneNum = mBindPhoneEditView?.text.toString().trim()
        modifyEmailText = mBindEmailEditView?.text.toString().trim()
        basicInfoData?.apply {
            mobile = modifyPhoneNum
            email = modifyEmailText
        }
        mRegisterData.apply {
            this.userID = mUserData?.userID
            this.name = mUserData?.name
            isBind = true
        }
        // Only the email path validates its input here. The phone path relies on the phone
        // watcher, which makes the button clickable only for 10 characters that are not an already
        // verified number.
        when (type) {
            BindType.PHONE -> {
                mRegisterData.phone = modifyPhoneNum

                /** 1=Mobile 2=Email; 驗證目前方式是用電話驗證 */
                mRegisterData.verifyType = 1

                gotoNextPage(
                    RegisterBindDataFragment.newInstance(
                        "PHONE",
                        mRegisterData
                    )
                )
            }
            BindType.EMAIL -> {
                // An invalid address shows a warning snackbar and stays on this page.
                // mRegisterData.email and verifyType keep whatever they held before.
                if (Utils.checkEmailValid(modifyEmailText)) {
                    mRegisterData.email = modifyEmailText

                    /** 1=Mobile 2=Email; 驗證目前方式是用Email驗證 */
                    mRegisterData.verifyType = 2

                    gotoNextPage(
                        RegisterBindDataFragment.newInstance(
                            "EMAIL",
                            mRegisterData
                        )
                    )
                } else {
                    showBaseSnackBar(
                        getTranslatedText(R.string.resume_pleaseEnterValidEmail),
                        SnackBarType.WARNING
                    )
                }

            }
        }
    }

    private fun initView() {
        binding?.apply {
            pageTitle.text = getTranslatedText(R.string.resume_phoneAndEmailVerified)
            phoneNunberTitle.text = getTranslatedText(R.string.g_phoneNumber)
            emailTitle.text = getTranslatedText(R.string.g_email)
            tvBindPhone.text = getTranslatedText(R.string.resume_getVerifiedCode)
            tvBindEmail.text = getTranslatedText(R.string.resume_getVerifiedCode)
            contactUsMessage.text = getTranslatedText(R.string.resume_contactUsIfNeed)
            telServiceHours.text = getTranslatedText(R.string.g_telephoneServiceHours)
            telServiceMondayToFriday.text = getTranslatedText(R.string.regis_mondayToFriday830To2100)
            telServiceHolidayAndWeekend.text =
                getTranslatedText(R.string.regis_weekendsAndHolidays900To1700)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BindPhoneEmailLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The order matters. The watchers are added before setText so the restored values drive the
     * button states. The click listeners are set before setText because setOnClickListener makes a
     * view clickable again and would undo a watcher's isClickable = false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mBindEmailEditView?.addTextChangedListener(onMailEditTextWatcher())
        mBindPhoneEditView?.addTextChangedListener(onPhoneEditTextWatcher())
        mBindPhoneButton?.setOnClickListener(onClickListener())
        mBindEMailButton?.setOnClickListener(onClickListener())
        binding?.back?.setOnClickListener(onClickListener())
        mBindPhoneEditView?.setText(modifyPhoneNum)
        mBindEmailEditView?.setText(modifyEmailText)
        // The API call goes last, so the server's answer can override the restored text once it
        // arrives.
        callApiConfirmUserData()
    }

    private fun onMailEditTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do Nothing.
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // 已認證
                    val isAlready = mUserData?.takeIf { user ->
                        s.toString().isNotBlank() && user.email == s.toString() && user.isEmailConfirmed
                    }

                    if (isAlready != null) {
                        setEmailConfirmedStatusButton(true)
                    } else {
                        // 未認證
                        setEmailConfirmedStatusButton(false)
                    }
                } else {
                    // Email Edit 沒有內容
                    mBindEMailButton?.background =
                        ContextCompat.getDrawable(baseActivity, R.drawable.bg_bind_disable_button)
                    // Empty input gets the same disabled look as the verified state, but keeps the
                    // get-code label and no check image.
                    mBindEMailButton?.isClickable = false
                    mConfirmEmailButtonText?.text = getTranslatedText(R.string.regis_getVerificationCode)
                    mConfirmEmailButtonText?.setTextColor(
                        ContextCompat.getColor(
                            baseActivity,
                            R.color.gray
                        )
                    )
                    mConfirmEmailButtonImage?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Do Nothing.
            }
        }

    }

    private fun onPhoneEditTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do Nothing.
            }

            /**
             * Only an exact length of 10 counts as a complete number. "091234567" (9 chars) or
             * "09123456789" (11 chars) disables the button, while "0912345678" enables it unless
             * it matches the confirmed cached mobile.
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 手機號碼長度
                if (s.length == 10) {
                    // 已認證
                    val isAlready = mUserData?.takeIf { user ->
                        s.toString().isNotBlank() && user.mobilePhone == s.toString() && user.isMobileConfirmed
                    }
                    if (isAlready != null) {
                        // 已認證
                        setPhoneConfirmedStatusButton(true)
                    } else {
                        // 未認證
                        setPhoneConfirmedStatusButton(false)
                    }
                } else {
                    // 手機號碼長度不符
                    mBindPhoneButton?.background =
                        ContextCompat.getDrawable(baseActivity, R.drawable.bg_bind_disable_button)
                    mBindPhoneButton?.isClickable = false
                    mConfirmPhoneButtonText?.text = getTranslatedText(R.string.regis_getVerificationCode)
                    mConfirmPhoneButtonText?.setTextColor(
                        ContextCompat.getColor(
                            baseActivity,
                            R.color.gray
                        )
                    )
                    mConfirmPhoneButtonImage?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Do Nothing.
            }
        }
    }

    /**
     * One listener instance per call. Because it dispatches on view id, the same logic serves the
     * phone, email and back buttons.
     */
    private fun onClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            when (view.id) {
                R.id.btn_bind_phone -> {
                    gotoBindFragmentCallApi(BindType.PHONE)
                }

                R.id.btn_bind_email -> {
                    gotoBindFragmentCallApi(BindType.EMAIL)
                }

                R.id.back -> {
                    gotoBack()
                }
            }
        }
    }

    /**
     * A missing reply, a code other than 200, or a null rtnData only dismisses the progress. A
     * reply of an unexpected type shows a warning snackbar.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data != null) {
            if (data.rtnCode == 200) {
                if (data.rtnData == null) return
                if (data.tag == API_CHECK_CONFIRM_STATE) {
                    val confirmData = data.rtnData as? ConfirmState
                    if (confirmData != null) {
                        // The cache is updated before setUserSatesUpdateView. Its setText calls
                        // fire the watchers, which must already compare against the new state.
                        mUserData?.email = confirmData.email
                        mUserData?.mobilePhone = confirmData.mobile
                        mUserData?.isEmailConfirmed = confirmData.isEmailConfirmed
                        mUserData?.isMobileConfirmed = confirmData.isMobileConfirmed
                        setUserSatesUpdateView(confirmData)
                    } else {
                        showBaseSnackBar(
                            baseActivity.resources.getString(R.string.replace_api_no_200),
                            SnackBarType.WARNING
                        )
                    }
                }
            }
        }
    }

    /**
     * true locks the button in a grey verified state with the check image shown. false makes it
     * clickable with the get-code label and hides the image.
     */
    private fun setPhoneConfirmedStatusButton(isConfirmed: Boolean) {
        if (isConfirmed) {
            mBindPhoneButton?.isClickable = false
            mBindPhoneButton?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.bg_bind_disable_button)
            mConfirmPhoneButtonText?.text = getTranslatedText(R.string.resume_alreadyVerified)
            mConfirmPhoneButtonText?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.gray
                )
            )
            mConfirmPhoneButtonImage?.visibility = View.VISIBLE
        } else {
            mBindPhoneButton?.isClickable = true
            mBindPhoneButton?.background = ContextCompat.getDrawable(
                baseActivity,
                R.drawable.bg_bind_phone_email_button
            )
            mConfirmPhoneButtonText?.text = getTranslatedText(R.string.regis_getVerificationCode)
            mConfirmPhoneButtonText?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.normal_gray
                )
            )
            mConfirmPhoneButtonImage?.visibility = View.GONE
        }
    }

    /**
     * Mirrors setPhoneConfirmedStatusButton for the email row, with the same locked and clickable
     * states.
     */
    private fun setEmailConfirmedStatusButton(isConfirmed: Boolean) {
        if (isConfirmed) {
            mBindEMailButton?.isClickable = false
            mBindEMailButton?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.bg_bind_disable_button)
            mConfirmEmailButtonText?.text = getTranslatedText(R.string.resume_alreadyVerified)
            mConfirmEmailButtonText?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.gray
                )
            )
            mConfirmEmailButtonImage?.visibility = View.VISIBLE
        } else {
            mBindEMailButton?.isClickable = true
            mBindEMailButton?.background = ContextCompat.getDrawable(
                baseActivity,
                R.drawable.bg_bind_phone_email_button
            )
            mConfirmEmailButtonText?.text = getTranslatedText(R.string.regis_getVerificationCode)
            mConfirmEmailButtonText?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.normal_gray
                )
            )
            mConfirmEmailButtonImage?.visibility = View.GONE
        }
    }

    /**
     * Touches no views. Its values reach the fields in onViewCreated and in
     * setUserSatesUpdateView, so calling it before the view is created lets the restore in
     * onViewCreated show them.
     */
    fun setNum(basicInfoData: BasicInfoData) {
        this.basicInfoData = basicInfoData
        modifyPhoneNum = basicInfoData.mobile
        modifyEmailText = basicInfoData.email
    }

    /**
     * For each field, it shows the server value as verified only when the server value equals the
     * local value and is confirmed. Otherwise a non-empty local value wins, and then a non-empty
     * server value. For example, local "0912345678" with a confirmed server "0987654321" shows the
     * local number with the button enabled. An empty local value with the same server data shows
     * "0987654321", and the watcher then marks it verified.
     */
    private fun setUserSatesUpdateView(mUserSatesData: ConfirmState?) {
        if (mUserSatesData == null) return
        if (mUserSatesData.mobile == modifyPhoneNum && mUserSatesData.isMobileConfirmed) {
            mBindPhoneEditView?.setText(mUserSatesData.mobile)
            setPhoneConfirmedStatusButton(true)
        } else {
            if (!modifyPhoneNum.isNullOrEmpty()) {
                mBindPhoneEditView?.setText(modifyPhoneNum)
            } else if (!mUserSatesData.mobile.isNullOrEmpty()) {
                mBindPhoneEditView?.setText(mUserSatesData.mobile)
            }
        }

        if (mUserSatesData.email == modifyEmailText && mUserSatesData.isEmailConfirmed) {
            mBindEmailEditView?.setText(mUserSatesData.email)
            setEmailConfirmedStatusButton(true)
        } else {
            if (!modifyEmailText.isNullOrEmpty()) {
                mBindEmailEditView?.setText(modifyEmailText)
            } else if (!mUserSatesData.email.isNullOrEmpty()) {
                mBindEmailEditView?.setText(mUserSatesData.email)
            }
        }
    }

    enum class BindType {
        PHONE, EMAIL
    }

    /**
     * Assigned before super.onResume(), so any use of it during the base class's onResume sees
     * this screen's value.
     */
    override fun onResume() {
        mFireBaseEvent = baseActivity.getString(R.string.event_set_phone_email)
        super.onResume()
    }

    /**
     * Clearing the binding makes every view accessor return null, so a late onResult after the
     * view is gone changes no views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Tag passed to checkConfirmState and matched in onResult to pick out the
         * confirmation-state reply.
         */
        private const val API_CHECK_CONFIRM_STATE = ApiAction.API_JOB_ACTION_CONFIRM_STATE
    }
}
