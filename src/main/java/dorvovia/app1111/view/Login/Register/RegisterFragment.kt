/*
 * Runs a three-step member sign-up inside one fragment. Page 1 verifies a mobile number with an
 * SMS code. Page 2 collects the ID, nationality, name, sex, birthday, email, area and education.
 * Page 3 sets the password and submits the registration. setPage decides which of the three
 * included layouts is visible and stores the step in page, which the focus handlers and the
 * delayed recheck read to pick the button to recolour. Field listeners call checkPageOne or
 * checkPageTwe after edits and pass the result to setTextViewColor, whose clickable flag enables
 * next and lastPage. Server calls go through ApiManager and come back through onResult, which
 * dispatches on the reply tag. Page 2 advances only after an email check and then a name check
 * both pass, and the final insertResumenew reply hands off to the success fragment.
 */
package dorvovia.app1111.view.Login.Register

import com.lorderel.api.data.ApiAction
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.UtilsView.WebViewFragment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CategoryData
import com.lorderel.api.data.JobData.CheckIsValidData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.OnChooseNationCallBack
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.RegisterBFragmentBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.CustomEditText
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import java.util.Calendar
import dorvovia.app1111.helper.SignupImportingResumeHelper
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import com.lorderel.api.data.JobData.ConfirmStateResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.EducationInfo
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.databinding.ViewRegisterPasswordBinding
import dorvovia.app1111.databinding.ViewRegisterPersonalInfoBinding
import dorvovia.app1111.databinding.ViewRegisterPhoneVerifyBinding
import dorvovia.app1111.view.CustomView.CustomStepLayout
import dorvovia.app1111.view.CustomView.PickerView
import java.util.ArrayList
import android.Manifest
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobPost.newBaseOptionType
import android.content.Context
import android.location.LocationManager
import android.widget.Toast
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.RegisterData
import com.lorderel.api.data.JobData.StatusResult
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.CustomView.CustomDatePicker
import androidx.core.view.isVisible
import dorvovia.app1111.core_lib.utils.TextMethod
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.ChangeType
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog

// Page switching, step colouring and field setup of the registration fragment.
open class RegisterFragment : ResumeBaseFragment() {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so every view getter below yields null outside that window and their ?. calls do nothing.
     */
    private var _binding: RegisterBFragmentBinding? = null

    private val binding: RegisterBFragmentBinding? get() = _binding
    /**
     * Set by setRegisterSuccess before each code request. onResult uses it to route the first
     * confirm-mobile reply to getBindResultSuccess and then clears it. checkBindTimeStamp reopens
     * a countdown for a different phone only while it is false.
     */
    private var isFirst: Boolean = false
    private var isTW: Boolean = false
    /**
     * Last picked nation that had a display name. setPageOneDef restores it when an ID turns out
     * not to be a Taiwan ID.
     */
    private var nationEditData: BaseOptionType? = null
    /**
     * Education level menu for the first picker sheet; loaded in onCreate.
     */
    private var educationTypeList: ArrayList<BaseMenuType>? = null
    /**
     * Level status menu for the second picker sheet; loaded in onCreate.
     */
    private var educationLevelTypeList: ArrayList<BaseMenuType>? = null
    /**
     * Education system menu; the three radio buttons map to its entries 0, 1 and 2.
     */
    private var educationSystemTypeList: ArrayList<BaseMenuType>? = null
    /**
     * Selected residence areas. Region search and location lookup replace it. allDataFinishResult
     * joins its numbers for submission.
     */
    private var areaList: ArrayList<BaseOptionType> = ArrayList()
    /**
     * Last ID handed to checkUserIdStatus by checkUIDThread.
     */
    private var mUid: String = ""
    private val memberUrl: String = "https://www.jobsite.example/help/memberRead.asp "
    /**
     * Check type passed to checkIsValid for the name check that follows a successful email check.
     * The email check itself uses type 1, and verifyPhone uses type 5 for the phone plus code.
     */
    private val API_JOB_ACTION_CHECKISVALID_NAME_CHECK = 4
    /**
     * Main-thread handler that holds the 1.5 second delayed page recheck posted by checkUid. Focus
     * changes and new ID edits remove that pending runnable before it fires.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Collected registration values. setupCustomEdits creates this object, the validators and
     * checkStatus fill it piecemeal, and allDataFinishResult reads it. Many handlers return early
     * while it is null.
     */
    private var mRegisterData: RegisterUserData? = null
    /**
     * Result of the last checkIsValid reply handled in onResult. checkIsValid() reads its failure
     * message from here.
     */
    private var checkIsValidData: CheckIsValidData? = null
    /**
     * Sex chosen with the toggle pair, as code "1" or "2". It is cleared when the ID is a Taiwan
     * ID, and checkStatus sends it as rSex.
     */
    private var mSexData: CategoryData? = null
    private var bindStrWordMail: String? = null

    /**
     *  註冊資訊
     */
    private var bindStrWordPhone: String? = null

    /**
     * ID text last sent for a server check from checkPage1. Edits in other fields therefore do not
     * repeat the check while the ID is unchanged.
     */
    private var oldID = ""
    /**
     * Gate for checkPageOne. It becomes true once a non-Taiwan ID is long enough or the server
     * check does not flag the ID. It becomes false while the ID is too short or flagged.
     */
    private var isUidFinish: Boolean = false
    /**
     * Current step, from 1 to 3, starting at the phone step. onResume re-applies it with setPage,
     * and goBackPage steps it down.
     */
    private var page = 1
    /**
     * Set when a code is requested. getResultSuccess restarts the countdown once and clears it.
     */
    private var isGetAgain: Boolean = false
    /**
     * Read by showAuthCode. While it is true, the get-code button is disabled and phoneNumber is
     * shown, instead of the button following the phone length.
     */
    var isTime: Boolean = false

    /**
     *  確認定位權限
     */
    private var requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     *  是否已開啟會員條款網頁
     */
    private var isOpenWeb: Boolean = false

    /**
     * Countdown length in seconds. Each successful code request replaces it with the server's
     * limitTime, and setDownCountText subtracts the elapsed seconds from it.
     */
    private var limitTime = 180

    /**
     * Option code passed to searchTypeAndTrade for the school search. onSchoolItemClick sets it
     * from the education level, and it stays 0 when the level matches no branch.
     */
    private var isSelectOption = 0

    /**
     * True while the email check is in flight. onResult uses it to tell the email reply from the
     * name check reply, which arrives under the same action tag.
     */
    private var isCheckEmail = false
    /**
     * Education answers from page 2. checkPageOne requires them unless a resume is being imported,
     * and registerSuccess passes them to the success page.
     */
    private val educationInfo by lazy { EducationInfo() }
    override val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    //#endregion

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            showAuthCode()
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val focusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (view.id == R.id.authCode_edit) {
                if (hasFocus && confirmPhoneEdit?.text.toString().trim { it <= ' ' }.isEmpty() && !isTime) {
                    getCode?.setBackgroundResource(R.drawable.white)
                } else {
                    getCode?.setBackgroundResource(R.drawable.white)
                }
            }
            if (view.id == R.id.ac_et_phone) {
                if (hasFocus && mBindPhoneEdit?.text.toString().trim { it <= ' ' }.isEmpty() && !isTime) {
                    getCode?.setBackgroundResource(R.drawable.white)
                } else {
                    getCode?.setBackgroundResource(R.drawable.white)
                }
            }
            if (!TextUtils.isEmpty(checkIsValid())) {
                toast(checkIsValid())
            }
        }

    /**
     * Delayed recheck posted on the main handler; page 2 colors the next button, and any other
     * page is treated as page 3.
     */
    private val runnable = Runnable {
        if (page == 2) {
            setTextViewColor(checkPageOne(), next)
        } else {
            setTextViewColor(checkPageTwe(), lastPage)
        }
    }

    /**
     * Attached to the email field once it has been laid out. It cancels the pending runnable
     * first, so a delayed recheck cannot overwrite the colour set here. On page 3, gaining focus
     * disables lastPage until focus moves away again.
     */
    private val mFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        handler.removeCallbacks(runnable)
        val status: Boolean
        if (!hasFocus) {
            if (page == 2) {
                status = checkPageOne()
                setTextViewColor(status, next)
            } else if (page == 3) {
                status = checkPageTwe()
                setTextViewColor(status, lastPage)
            }
        } else {
            if (page == 2) {
                setTextViewColor(checkPageOne(), next)
            } else if (page == 3) {
                setTextViewColor(false, lastPage)
            }
        }
    }

    //#endregion

    //#region Callback
    private val textCallBack = object : TextWatcherCallBack {
        override fun beforeTextChanged(editText: View, s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(edititem: CustomResumeEditText, s: CharSequence, start: Int,
                                   before: Int, count: Int) {

        }

        override fun onTextChanged(editItem: CustomEditText, s: CharSequence, start: Int, before: Int, count: Int) {
            checkEditStatusBackground(editItem, s)
        }

        override fun afterTextChanged(editText: View, editable: Editable) {
            // ID field: clears the old error, recolours next, and runs checkPage1. checkPage1
            // starts checkUid, which may send a server check and schedule the delayed recheck.
            if (editText == mIDNumberEdit?.editText) {

                if (mRegisterData == null) {
                    return
                }
                mIDError?.visibility = View.GONE
                setTextViewColor(checkPageOne(), next)
                mIDNumberEdit?.editText?.let { checkPage1(it) }

            }

            if (editText == mSetPassWordEdit?.editText) {
                // A password that is empty or shorter than 6 characters gets the error background.
                // lastPage is recoloured in both branches.
                if (checkPasswordText()) {
                    setTextViewColor(checkPageTwe(), lastPage)
                } else {
                    mSetPassWordEdit?.setEditBackgroundError()
                    setTextViewColor(checkPageTwe(), lastPage)
                }
            }

            if (editText == mCheckPassWordEdit?.editText) {
                if (checkPasswordOk()) {
                    mPassError?.visibility = View.GONE
                    setTextViewColor(checkPageTwe(), lastPage)
                } else {
                    mCheckPassWordEdit?.setEditBackgroundError()
                    // Example: a 4-character confirmation shows the format error, while a
                    // 7-character confirmation that differs from the password shows the mismatch
                    // text.
                    if (mCheckPassWordEdit?.editText?.text.toString().length < 6) {
                        mPassError?.text = getTranslatedText(R.string.regis_passwordFormatError)
                    } else {
                        mPassError?.text = getTranslatedText(R.string.regis_passwordMismatch)
                    }
                    mPassError?.visibility = View.VISIBLE
                    setTextViewColor(checkPageTwe(), lastPage)
                }
            }

            if (editText == mNameEdit?.editText) {
                mNameError?.visibility = View.GONE
                setTextViewColor(checkPageOne(), next)
                val strWord: String = mNameEdit?.editText?.text.toString().trim { it <= ' ' }

                // For Taiwan (nation no 0), a name of two or more characters must consist only of
                // characters in the range U+4E00 to U+9FA5; for example "AB" shows the
                // Chinese-name error. Shorter names show whichever error fits the nation.
                if (strWord.length >= 2) {
                    if (mRegisterData?.nationData != null && mRegisterData?.nationData!!.no == 0) {
                        if (!mNameEdit?.editText?.text.toString().matches("[\\u4e00-\\u9fa5]+".toRegex())) {
                            mNameError?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)
                            mNameEdit?.setEditBackgroundError()
                            mNameError?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (mRegisterData?.nationData != null && mRegisterData?.nationData!!.no == 0) {
                        mNameError?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)
                    } else {
                        mNameError?.text = getTranslatedText(R.string.regis_enterValidName2To30Chars)
                    }
                    mNameEdit?.setEditBackgroundError()
                    mNameError?.visibility = View.VISIBLE
                }
            }

            // Email edits run checkPage1 only while the email field has focus. That call also
            // re-checks the ID and clears the email error.
            if (emailEdit?.editText?.isFocused == true) {
                emailEdit?.editText?.let { checkPage1(it) }
            }
        }
    }

    /**
     * Shared click handler for the buttons wired in setupCustomEdits. Utils.canClickAgain
     * throttles repeated taps on nation, get-code and the phone step's next button.
     */
    private val mItemClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.back_login -> gotoBack()
            R.id.register_nation -> if(Utils.canClickAgain() == true){
                val nextFragment = ChooseCountryFragment.newInstance(mNationCallBack)
                // Opens the country picker without the Taiwan entry. The choice comes back through
                // mNationCallBack to setNationData.
                nextFragment.sethasTaiwan(false)

                gotoNextPage(nextFragment, null, true)
            }
            R.id.register_next_button ->
                if (Utils.canClickAgain() == true) {
                    Utils.hideKeyboard(getBaseActivity())
                    // Checks the phone and typed code with the server. verifyPhone moves to page 2
                    // only when the server accepts them.
                    verifyPhone()
                }
            R.id.next -> {
                // A 10-character ID that passes checkROCID forces the nation to Taiwan (no 0) and
                // hides the sex and nation rows before the page check. checkPageOne then judges
                // the page by the Taiwan rules.
                if (mIDNumberEdit?.getEditText()?.text.toString().length == 10 && Utils.checkROCID(mIDNumberEdit?.getEditText()?.text.toString())) {
                    val nationType = newBaseOptionType(
                        0,
                        getTranslatedText(R.string.regis_taiwan)
                    )
                    mRegisterData?.nationData = nationType
                    mSexSelectLayout?.visibility = View.GONE
                    registerNationLayout?.visibility = View.GONE
                }
                if (checkPageOne()) {
                    // Page 2 advances in two server steps: this email check with type 1, then the
                    // name check started from onResult. A malformed email is flagged locally and
                    // no request is sent.
                    if (Utils.checkEmailValid(emailEdit?.getEditText()?.text.toString().trim { it <= ' ' })) {
                        // Must be set before the request goes out so the reply is read as the
                        // email check.
                        isCheckEmail = true
                        showProgressView()
                        ApiManager.getInstance()
                            .checkIsValid(
                                ApiAction.API_JOB_ACTION_CHECKISVALID,
                                1,
                                emailEdit?.getEditText()?.text.toString()
                                    .trim { it <= ' ' },
                                this@RegisterFragment
                            )
                    } else {
                        emailEdit?.setEditBackgroundError()
                        emailErr?.text =
                            getTranslatedText(R.string.regis_emailError)
                        emailErr?.visibility = View.VISIBLE
                    }
                }
            }
            R.id.last_page ->
                if (checkPageTwe()) {
                    //Firebase Analytics 報名資料頁面_完成
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_finish), CatchLogEvent.CLICK)
                    // The code typed on page 1 is sent again with the final registration as
                    // verifyCode.
                    val verifyCode: String = confirmPhoneEdit?.text.toString().trim { it <= ' ' }
                    mRegisterData?.email = emailEdit?.editText?.text.toString().trim { it <= ' ' }
                    mRegisterData?.phone =
                        mBindPhoneEdit?.text.toString()
                    mRegisterData?.verifyType = 1
                    // checkStatus inside this call copies the ID, password, name, email and sex
                    // into mRegisterData. This must happen before allDataFinishResult reads them.
                    checkAllFinish()
                    allDataFinishResult(verifyCode = verifyCode)
                }
            R.id.get_verify_code -> if (Utils.canClickAgain()) {
                // Ignored until mRegisterData exists. setRegisterSuccess then checks the number
                // length before anything is sent.
                mRegisterData ?: return@OnClickListener

                confirmPhoneEdit?.requestFocus()
                setRegisterSuccess()
            }
            // Opens the date sheet preset from the current birthday text. The confirm handler
            // stores the date and runs the age check.
            R.id.birthday -> setDateBottomSheet(
                getDatePicker(mBirthday?.getValueText(), DATE_BIRTHDAY), DATE_BIRTHDAY
            )
        }
    }

    private val mNationCallBack: OnChooseNationCallBack = OnChooseNationCallBack { type ->
        setNationData(type)
    }

    /**
     * Makes the two toggle buttons act as a single choice. Checking one unchecks the other and
     * records the sex code. Unchecking does not clear mSexData, but checkSex also requires a
     * checked button.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
        when (compoundButton.id) {
            R.id.register_man_button -> {
                if (isChecked) {
                    mManButton?.isChecked = true
                    mWomanButton?.isChecked = false

                    mSexData = CategoryData("1", getTranslatedText(R.string.regis_male))
                }
                setTextViewColor(checkPageOne(), next)
            }
            R.id.register_woman_button -> {
                if (isChecked) {
                    mWomanButton?.isChecked = true
                    mManButton?.isChecked = false

                    mSexData = CategoryData("2", getTranslatedText(R.string.regis_female))
                }
                setTextViewColor(checkPageOne(), next)
            }
        }
    }

    /**
     * Region search results replace areaList as a whole through onRegionSearched.
     */
    private val regionSearchCallback = SearchCallback { i, list -> onRegionSearched(this, i, ArrayList(list.orEmpty())) }

    private val schoolSearchCallback = SearchCallback { i, list -> onSchoolSearched(this, i, list) }

    //#endregion

    //#region API register
    private fun allDataFinishResult(verifyCode: String) {
        // Sends the registration using values already copied into mRegisterData by checkStatus and
        // the last_page click handler. Returns without a request when there is no data.
        if (mRegisterData == null) return
        showProgressView()

        // Nation number as text; for example a Taiwan nation gives "0".
        val modId = mRegisterData?.nationData?.no.toString()
        val getVerifyType = mRegisterData?.verifyType ?: 0

        val owner: String? = mRegisterData?.userID
        val name: String? = mRegisterData?.name
        val rPwd: String? = mRegisterData?.password
        val rSex: String? = mRegisterData?.rSex
        val birthday = mRegisterData?.birth
        val mobile = mRegisterData?.phone
        val email = mRegisterData?.email

        val stringBuilder = StringBuilder()
        // Area numbers are joined with commas and no trailing comma. For example, areas numbered 3
        // and 7 give "3,7", and an empty list gives "".
        if (areaList.isNotEmpty()) {
            for (dataPost in areaList) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(dataPost.no)
            }
        }
        val rLivingInfo: String = stringBuilder.toString()
        val rFlag1: String? = ""
        val rFlag2: String? = ""
        var rFlag3: String? = ""
        val rFlag4: String? = ""
        val rFlag5: String? = ""
        val rFlag6: String? = ""
        val rFlag7: String? = ""
        // A version string that is not a plain integer is sent as 0.
        val versionCode: Int = Utils.getAppVersionCode(getBaseActivity()).toIntOrNull() ?: 0
        ApiManager.getInstance().insertResumenew(
                ApiAction.API_JOB_ACTION_INSERT_RESUME_NEW, modId, owner, name, rPwd, rSex, birthday, mobile,
                email, getVerifyType, rLivingInfo, rFlag1, rFlag2, rFlag3, rFlag4, rFlag5,
                rFlag6, rFlag7, null, versionCode, verifyCode, this)
    }

    //#endregion

    private fun checkAllFinish(){
        // Refreshes mRegisterData from the fields through checkStatus and colours the phone step's
        // next button with the result. Any exception is swallowed.
        try {
            val checkAll = checkStatus()
            setTextViewColor(checkAll, mNextButton)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    // Reopens the code input when a code for this phone was sent less than 180 seconds ago
    private fun checkBindTimeStamp() {
        // Called once from setupCustomEdits. It reads the saved code-request record (phone, code
        // prefix, and request time in milliseconds) from preferences and reopens the countdown if
        // that request is recent enough.
        val time = Calendar.getInstance().time.time
        var registerData = RegisterTimeData()
        // True only when the email is the empty string; a null email counts as not empty.
        // getBindResultSuccess applies the same test to decide whether the record is written.
        val isEmpty = mRegisterData?.email != null && mRegisterData?.email.isNullOrEmpty()
        var isSame = false
        try {
            if (PreferenceHelper.getRegisterTimeStamp().isNotEmpty()) {
                registerData = Gson().fromJson(PreferenceHelper.getRegisterTimeStamp(), RegisterTimeData::class.java)
            }
            if (!isEmpty) {
                if (mRegisterData?.phone == registerData.phoneNum) {
                    isSame = true
                }
            }
            // Whole seconds elapsed since the saved request. For example, a record saved 60000 ms
            // ago gives 60, and showCheckCodeLayout(60) then counts down the remaining 120 of the
            // default 180 seconds.
            val limit = ((time - registerData.time) / 1000).toInt()
            // The same phone within 180 seconds restores the saved code prefix as well as the
            // countdown. The fallback branch reopens only the countdown, and it also accepts
            // exactly 180.
            if (isSame && limit < 180) {
                mRegisterData?.strWord = registerData.code
                showCheckCodeLayout(limit)
            } else {
                if (!isEmpty && !isFirst && limit <= 180) {
                    showCheckCodeLayout(limit)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Starts a full-length countdown after a fresh code request. Exceptions are swallowed.
     */
    private fun checkBindType() {
        if (mRegisterData == null) return
        try {
            showCheckCodeLayout(0)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun checkEditStatusBackground(editItem: CustomEditText, s: CharSequence) {
        if (s.isNotEmpty()) {
            editItem.setEditBackgroundEditing()
        } else {
            editItem.setEditBackgroundNormal()
        }
    }

    /**
     * Sends the code request for the number stored in mRegisterData. The reply arrives in onResult
     * under API_JOB_ACTION_CONFIRM_MOBILE.
     */
    private fun checkLastBindType() {
        if (mRegisterData == null) return
        try {
            if (!TextUtils.isEmpty(mRegisterData?.phone)) {
                showProgressView()
                /**
                 * Button text equal to "resend code" means the code is requested again
                 */
                if (getCode?.text.toString() == getTranslatedText(R.string.regis_resendCode)) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_check_id_page_phone_reget), CatchLogEvent.CLICK)
                } else {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_check_id_page_phone_get), CatchLogEvent.CLICK)
                }
                ApiManager.getInstance().confirmMobile(ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, null,
                        mRegisterData?.phone, null, null, this)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Returns false for fewer than 2 trimmed characters. For Taiwan it also rejects more than 15
     * characters or text that Utils.checkChinese refuses; in that case it shows the error and
     * disables next itself. A thrown exception is swallowed and the name passes.
     */
    private fun checkName(): Boolean {

        if (mNameEdit == null) {
            return false
        }
        try {
            if (mNameEdit?.editText?.text.toString().trim().length < 2) {
                return false
            }

            if (mRegisterData != null) {
                if (mRegisterData!!.nationData?.no == 0 && (mNameEdit?.editText?.text.toString()
                        .trim().length > 15 || !Utils.checkChinese(
                        mNameEdit?.editText?.text.toString().trim())
                    )
                ) {

                    mNameError?.visibility = View.VISIBLE
                    mNameError?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)
                    mNameEdit?.setEditBackgroundError()
                    setTextViewColor(false, next)
                    return false
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }

        return true
    }

    /**
     * Runs checkUid first on every call. For any field other than the ID, it also re-sends the ID
     * to the server when it has changed, and clears the ID error unless the field is in error
     * state. It then tidies the password, confirmation, name and email fields depending on which
     * one v is.
     */
    private fun checkPage1(v: View?) {
        checkUid()
        if (v != mIDNumberEdit?.editText) {
            run {
                val mUserID =
                    mIDNumberEdit?.editText?.text.toString().trim()

                // An empty ID ends the call here, so the password, name and email tidying below is
                // skipped.
                if (mUserID.length == 0) {

                    return
                }

                // Example: typing in the email field with an unchanged ID sends one check. Later
                // edits skip the call until the ID text differs from oldID.
                if (mUserID != oldID) {
                    checkUIDThread(mUserID)
                    oldID = mUserID
                }
                if (mIDNumberEdit == null || !mIDNumberEdit!!.isStatusError) {
                    mIDNumberEdit?.setEditBackgroundNormal()
                    mIDError?.visibility = View.GONE
                }

            }
        }
        try {
            val msPassWord =
                mSetPassWordEdit?.editText?.text.toString().trim()
            val mcsPassWord =
                mCheckPassWordEdit?.editText?.text.toString().trim()
            val mName =
                mNameEdit?.editText?.text.toString().trim()

            if (v == mSetPassWordEdit?.editText) {

                // The background returns to normal from 6 characters up; shorter passwords keep
                // whatever state they had.
                if (msPassWord.length > 5) {
                    mSetPassWordEdit?.setEditBackgroundNormal()

                }
                setTextViewColor(checkPageTwe(), lastPage)

            }

            if (v == mCheckPassWordEdit?.editText) {
                // The confirmation returns to normal only when it is longer than 3 characters and
                // equals the password. checkPageTwe still enforces the 6-character minimum.
                if (mcsPassWord != "" && mcsPassWord.length > 3 && mcsPassWord == msPassWord) {
                    mCheckPassWordEdit?.setEditBackgroundNormal()

                }
                setTextViewColor(checkPageTwe(), lastPage)
            }

            if (v == mNameEdit?.editText) {
                // Only a 1-character name is flagged here; an empty name is left alone.
                if (mName.length < 2 && mName.length > 0) {
                    mNameEdit?.setEditBackgroundError()
                    if (mRegisterData?.nationData?.no == 0) {
                        mNameError?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)

                    } else {
                        mNameError?.text = getTranslatedText(R.string.regis_enterValidName2To30Chars)

                    }
                    mNameError?.visibility = View.VISIBLE
                }
                setTextViewColor(checkPageOne(), next)
            } else {
                // Any other field clears the name error, unless the name field is already in error
                // state.
                if (mNameEdit == null || !mNameEdit!!.isStatusError) {
                    mNameEdit?.setEditBackgroundNormal()
                    mNameError?.visibility = View.GONE
                }
            }
            // Typing in the email field drops any earlier email error until the next server or
            // format check.
            if (v == emailEdit?.editText) {
                emailEdit?.setEditBackgroundEditing()
                emailErr?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    /**
     * Decides whether page 2 is complete, checking in this order: server ID result, nation chosen,
     * ID length, name, sex for non-Taiwan nations, ROC ID format for Taiwan, birthday, email, and
     * education unless a resume is being imported. Example: nation 5 with a 4-character ID fails
     * at the length step.
     */
    private fun checkPageOne(): Boolean {
        //check uid
        if (!isUidFinish) return false
        // Nation -1 means no nation has been chosen yet.
        if (mRegisterData != null && mRegisterData!!.nationData?.no == -1) return false

        // The minimum ID length is 5 characters, or 10 when the nation is Taiwan. When no data
        // exists, the 5-character rule applies.
        if (mRegisterData == null || mRegisterData!!.nationData?.no != 0) {
            if (mIDNumberEdit?.editText?.text.toString().length < 5) return false
        }

        if (mRegisterData != null && mRegisterData!!.nationData?.no == 0) {
            if (mIDNumberEdit?.editText?.text.toString().length < 10) return false
        }
        if (!checkName()) return false
        if (mRegisterData != null && mRegisterData!!.nationData?.no != 0) {
            if (!checkSex()) return false

        }
        // After the name passes, a name field still in error state is returned to normal here.
        if (mNameEdit != null && mNameEdit!!.isStatusError) {
            mNameError?.visibility = View.GONE
            mNameEdit?.setEditBackgroundNormal()
        }
        // A Taiwan ID that fails checkROCID also disables the get-code button.
        if (mRegisterData != null && mRegisterData!!.nationData?.no == 0) {
            if (!Utils.checkROCID(mIDNumberEdit?.editText?.text.toString())) {
                setAuthCodeClick(false)
                return false
            }
        }
        if (mBirthday?.valueText == null || mBirthday?.valueText.isNullOrEmpty()) {
            return false
        } else if (emailEdit?.editText?.text.toString().trim().length == 0) {
            return false
        } else {
            // When a resume is being imported, the education section is hidden and skipped.
            if (!SignupImportingResumeHelper.INSTANCE.hasImportingResume()) {
                // Education level, education system and school must be set, and the major
                // description needs at least 2 characters. Levels 1 and 9 fill the major
                // automatically.
                if (educationInfo.education == 0 || educationInfo.educationN.isNullOrEmpty()) {
                    return false
                }

                if (educationInfo.educationSystem == 0 || educationInfo.educationSystemN.isNullOrEmpty()) {
                    return false
                }

                if (educationInfo.school.isNullOrEmpty() || educationInfo.majorDes.length < 2) {
                    return false
                }
            }

            return true
        }
    }

    private fun checkPageTwe(): Boolean {
        if (!checkPasswordText()) return false
        if (!checkPasswordOk()) return false
        return true
    }

    /**
     * The password must have at least 6 characters after trimming; the field itself caps input at
     * 14.
     */
    private fun checkPasswordText(): Boolean {
        try {
            if (mSetPassWordEdit?.editText?.text.toString().trim() == "") return false
            if (mSetPassWordEdit?.editText?.text.toString().trim().length < 6) return false
        } catch (e: Exception) {
            e.stackTrace
            return false
        }

        return true
    }

    /**
     * Requires a non-empty confirmation equal to the password, both trimmed. On success it also
     * hides the mismatch text and clears the password field's error background.
     */
    private fun checkPasswordOk(): Boolean {
        try {
            if (mCheckPassWordEdit?.editText?.text.toString().trim { it <= ' ' } == "") return false
            if (mSetPassWordEdit?.editText?.text.toString().trim { it <= ' ' }
                != mCheckPassWordEdit?.editText?.text.toString().trim { it <= ' ' }) return false
        } catch (e: Exception) {
            e.stackTrace
            return false
        }

        mPassError?.visibility = View.GONE
        mSetPassWordEdit?.setEditBackgroundNormal()
        return true
    }

    /**
     * True when no nation is set or the nation is Taiwan. Otherwise one toggle must be checked and
     * mSexData must carry a code.
     */
    private fun checkSex(): Boolean {
        if (mRegisterData?.nationData != null) {
            if (mRegisterData != null && mRegisterData!!.nationData?.no == 0) return true
            if (mManButton?.isChecked == true || mWomanButton?.isChecked == true) {
                if (mSexData != null && !mSexData?.codeNo.isNullOrEmpty()) {
                    return true
                } else {
                    return false
                }
            } else {
                return false
            }
        } else {
            return true
        }

    }

    /**
     * Copies the ID, confirmed password, name, email and sex code into mRegisterData. Returns
     * false only when mRegisterData or its nation is missing, and true even after a swallowed
     * exception. The ID is copied untrimmed.
     */
    private fun checkStatus(): Boolean {
        try {
            if (mRegisterData != null) {
                if (mRegisterData?.nationData != null) {
                    mRegisterData?.userID = mIDNumberEdit?.editText?.text.toString()
                    mRegisterData?.password =
                        mCheckPassWordEdit?.editText?.text.toString().trim()
                    mRegisterData?.name = mNameEdit?.editText?.text.toString().trim()
                    mRegisterData?.email = emailEdit?.editText?.text.toString().trim()
                    if (mRegisterData != null) {
                        // Without a sex choice, an empty code is sent.
                        val rSex = if (mSexData != null && mSexData?.codeNo != null) mSexData?.codeNo else ""
                        mRegisterData?.setrSex(rSex)
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            e.stackTrace
        }

        return true

    }

    /**
     * Sends the ID to the server; empty IDs are skipped. The reply comes back to onResult under
     * API_JOB_ACTION_CHECK_USER_ID and is handled by setIDResultFinish.
     */
    private fun checkUIDThread(mUid: String) {
        this.mUid = mUid
        if (mUid.isNotEmpty())
            ApiManager.getInstance().checkUserIdStatus(ApiAction.API_JOB_ACTION_CHECK_USER_ID, this.mUid, this)
    }

    // ---- 頁面與學校 ----
    private fun getSchoolList() {
        // Fetches the school list when none is cached. The reply goes only to the base class's
        // onResult, not to this fragment's branches. A non-empty list is stored in preferences as
        // JSON, and the search opens with it.
        ApiManager.getInstance().getSchoolList(ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST) { data ->
            super.onResult(data)
            (data?.rtnData as? Array<*>)?.filterIsInstance<BaseOptionType>()?.takeIf { it.isNotEmpty() }?.also {
                PreferenceHelper.setSearchSchoolList(Gson().toJson(it))
                searchTypeAndTrade(
                    PreferenceHelper.getSearchSchoolList(), ArrayList(it),
                    schoolSearchCallback, isSelectOption, 1
                )
            }
        }
    }

    private fun editColor(mLayout: View?, title: TextView?, didiver: View?, textView: TextView?) {
        textView?.visibility = View.GONE
        title?.setTextColor(ContextCompat.getColor(baseActivity, R.color.checkbox_green_color))
        didiver?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        mLayout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.background_blue))
    }

    /**
     * Error state for a labelled row: shows the message and paints the title, divider and
     * background in the error colours. normalColor reverts the row.
     */
    private fun errColor(mLayout: View?, title: TextView?, didiver: View?, textView: TextView?, text: String) {
        textView?.visibility = View.VISIBLE
        textView?.text = text
        title?.setTextColor(ContextCompat.getColor(baseActivity, R.color.error_line_red))
        didiver?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.error_line_red))
        mLayout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.error_edit_red))
    }

    /**
     * Exactly 10 characters triggers a server check. Any other non-empty length restores the
     * nation and sex rows through setPageOneDef. An empty field changes nothing.
     */
    private fun checkUid() {
        mIDNumberEdit?.editText?.let {
            if (it.text.toString().isNotEmpty()) {
                val getId = it.text.toString().trim()
                if (it.text.toString().length == 10) {
                    checkUIDThread(getId)
                } else {
                    setPageOneDef()
                }
                handler.removeCallbacks(runnable)
                // For Taiwan only the pending recheck is cancelled, and isUidFinish is left as the
                // server check sets it.
                if (mRegisterData?.nationData?.no == 0) return
                // Example: a 7-character ID for a non-Taiwan nation sets isUidFinish to true and
                // re-evaluates the page 1.5 seconds later. A 4-character ID clears the flag.
                if (it.text.toString().length > 4) {
                    isUidFinish = true
                    handler.postDelayed(runnable, 1500)
                } else {
                    isUidFinish = false
                }
            }
        }
    }

    /**
     * Handles a code-request reply when isFirst is false. It loads the stored user data, marks it
     * confirmed and saves it through setUserData.
     */
    private fun getResultSuccess(result: ConfirmStateResult) {
        val userData = Gson().fromJson(PreferenceHelper.getUserData(), UserData::class.java)
        if (result.message.isNotEmpty()) showBaseSnackBar(result.message, SnackBarType.WARNING)
        userData?.apply {
            // Without a phone, the email is marked confirmed; otherwise the mobile number is.
            if (mRegisterData?.phone.isNullOrEmpty()) {
                this.isEmailConfirmed = true
                this.email = mRegisterData?.email
            } else {
                this.isMobileConfirmed = true
                this.mobilePhone = mRegisterData?.phone
            }
            setUserData(this)
        }
        // A returned prefix replaces mRegisterData.strWord. A pending isGetAgain restarts the full
        // countdown once.
        if (!result.strWord.isNullOrEmpty()) mRegisterData?.strWord = result.strWord
        if (isGetAgain) {
            showCheckCodeLayout(0)
            isGetAgain = false
        }
    }

    /**
     * Handles the first code-request reply. It saves the phone, the returned prefix and the
     * current time as JSON, so that checkBindTimeStamp can resume the countdown the next time the
     * view is set up. It then starts a full countdown.
     */
    private fun getBindResultSuccess(result: ConfirmStateResult) {
        if (result.message.isNotEmpty()) showBaseSnackBar(result.message, SnackBarType.SUCCESS)
        // The record is written unless the email is the empty string.
        if (mRegisterData?.email == null || !mRegisterData?.email.isNullOrEmpty()) {
            val time = Calendar.getInstance().time.time
            val phoneCodeData = RegisterTimeData().apply {
                code = result.strWord
                phoneNum = mRegisterData?.phone
                this.time = time
            }
            PreferenceHelper.setRegisterTimeStamp(Gson().toJson(phoneCodeData))
        }
        mRegisterData?.strWord = result.strWord
        checkBindType()
    }

    /**
     * View getters over the binding. Each one returns null once the view is destroyed.
     */
    private val passwordLayout: ViewRegisterPasswordBinding? get() = binding?.passwordLayout
    private val personalInfoLayout: ViewRegisterPersonalInfoBinding? get() = binding?.personalInfoLayout
    private val phoneVerifyLayout: ViewRegisterPhoneVerifyBinding? get() = binding?.phoneVerifyLayout
    private val customStepLayout: CustomStepLayout? get() = binding?.customStepLayout
    private val step1: TextView? get() = binding?.step1
    private val step2: TextView? get() = binding?.step2
    private val step3: TextView? get() = binding?.step3
    private val contactArea: PickerView? get() = personalInfoLayout?.contactArea
    private val educationLevelView: PickerView? get() = personalInfoLayout?.educationLevelView
    private val educationSystemView: RadioGroup? get() = personalInfoLayout?.educationSystemView
    private val emailEdit: CustomEditText? get() = personalInfoLayout?.email
    private val emailErr: TextView? get() = personalInfoLayout?.emailErrorText
    private val mBirthday: CustomEditText? get() = personalInfoLayout?.birthday
    private val mIDError: TextView? get() = personalInfoLayout?.registerIdErrorText
    private val mIDNumberEdit: CustomEditText? get() = personalInfoLayout?.registerIdNumber
    private val mManButton: ToggleButton? get() = personalInfoLayout?.registerManButton
    private val mNameEdit: CustomEditText? get() = personalInfoLayout?.registerName
    private val mNameError: TextView? get() = personalInfoLayout?.registerNameErrorText
    private val mNationEdit: CustomEditText? get() = personalInfoLayout?.registerNation
    private val mSexSelectLayout: LinearLayout? get() = personalInfoLayout?.registerSelectSexLayout
    private val mWomanButton: ToggleButton? get() = personalInfoLayout?.registerWomanButton
    private val majorNameView: CustomResumeEditText? get() = personalInfoLayout?.majorNameView
    private val next: TextView? get() = personalInfoLayout?.next
    private val registerNationLayout: RelativeLayout? get() = personalInfoLayout?.registerNationLayout
    private val schoolDaytime: RadioButton? get() = personalInfoLayout?.schoolDaytime
    private val schoolNameView: PickerView? get() = personalInfoLayout?.schoolNameView
    private val lastPage: TextView? get() = passwordLayout?.lastPage
    private val mCheckPassWordEdit: CustomEditText? get() = passwordLayout?.registerCheckPassword
    private val mPassError: TextView? get() = passwordLayout?.registerPasswordError
    private val mSetPassWordEdit: CustomEditText? get() = passwordLayout?.registerSetPassword
    private val mNextButton: TextView? get() = phoneVerifyLayout?.registerNextButton
    private val bindEmailLayout: LinearLayout? get() = phoneVerifyLayout?.bindEmailEditLayout
    private val confirmPhoneEdit: EditText? get() = phoneVerifyLayout?.confirmPhoneEdit
    private val bindDivider: View? get() = phoneVerifyLayout?.bindDivider
    private val backLogin: TextView? get() = phoneVerifyLayout?.backLogin
    private val bindCodeTitle: TextView? get() = phoneVerifyLayout?.bindCodeTitle
    private val bindErr: TextView? get() = phoneVerifyLayout?.bindStrWordErr
    private val mBindPhoneErrorText: TextView? get() = phoneVerifyLayout?.registerBindErrorText
    private val mBindingPhoneLayout: RelativeLayout? get() = phoneVerifyLayout?.registerBindLayout
    private val mBindPhoneEdit: EditText? get() = phoneVerifyLayout?.registerBindInput
    private val getCode: TextView? get() = phoneVerifyLayout?.getVerifyCode
    private val bindCodeLayout: LinearLayout? get() = phoneVerifyLayout?.bindCodeLayout
    private val phoneDidiver: View? get() = phoneVerifyLayout?.didiverView
    internal val phoneNumber: TextView? get() = phoneVerifyLayout?.confirmPhoneNumber
    private val phoneTitle: TextView? get() = phoneVerifyLayout?.registerBindTitle
    private val bindStrWord: TextView? get() = phoneVerifyLayout?.bindStrWord

    // The handlers the account setup wires to its views.
    private fun onMemberRuleClick(fragment: RegisterFragment, view: View) {
        fragment.isOpenWeb = true
        fragment.gotoNextPage(WebViewFragment.newInstance(fragment.memberUrl.trim(), fragment.getTranslatedText(R.string.regis_memberServiceTermsWithBrackets), true))
    }

    private fun onRegisterBackClick(fragment: RegisterFragment, view: View) = fragment.goBackPage()

    /**
     * Opens the area search with the current selection. Results come back to onRegionSearched.
     */
    private fun onContactAreaClick(fragment: RegisterFragment, view: View) =
        fragment.hideAndGoToNextPage(SearchJobAreaFragment.newInstance(fragment.areaList, 1, fragment.regionSearchCallback))

    /**
     * Runs once the email field has had a layout pass, and attaches the page recheck focus
     * listener.
     */
    private fun onEmailEditPosted(fragment: RegisterFragment) {
        fragment.emailEdit?.editText?.onFocusChangeListener = fragment.mFocusChangeListener
    }

    private fun onEducationLevelClick(fragment: RegisterFragment, view: View) = fragment.onEducationLevelItemClick()

    /**
     * Ignored until the system list has been loaded in onCreate.
     */
    private fun onEducationSystemChecked(fragment: RegisterFragment, group: RadioGroup, checkedId: Int) {
        fragment.educationSystemTypeList?.let { fragment.onEducationSystemSelected(it, checkedId) }
    }

    private fun onSchoolNameClick(fragment: RegisterFragment, view: View) = fragment.onSchoolItemClick()

    /** The message of the last account check that failed, or "". */
    private fun checkIsValid(): String =
        checkIsValidData?.result?.takeIf { !it.isStatus }?.message.orEmpty()

    private fun toast(message: String?) = showBaseSnackBar(message.orEmpty(), SnackBarType.WARNING)

    private fun isPhone(number: String?): Boolean = Utils.checkPhoneValid(number)

    private fun checkIsEmail(mail: String?): Boolean = Utils.checkEmailValid(mail)

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> getCurrentFragment(): T? =
        FragmentSwitchManager.getCurrentFragment(baseActivity) as? T

    /** A birthday that makes the member under age is refused by the age check's own dialog. */
    private val registerAgeStateListener = object : OnCheckAgeStateListener {
        override fun adultState() {}
        // Only the underage result recolours next.
        override fun underageState() {
            setTextViewColor(checkPageOne(), next)
        }
    }

    /**
     * On page 1, back leaves the fragment, asking first when anything has been filled in. On later
     * pages it steps back one page. While isOpenWeb is set, back leaves the fragment instead, and
     * isOpenWeb is cleared only while phoneNumber is showing.
     */
    private fun goBackPage() {
        when (page) {
            1 -> {
                //Firebase Analytics 報名資料頁面_返回
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_data_page_back), CatchLogEvent.CLICK)
                // Ask before leaving unless the nation is set (or Taiwan), the birthday is filled and the other fields are empty
                if ((mNationEdit?.getValueText().isNullOrEmpty() && mNationEdit?.getValueText() != getTranslatedText(R.string.regis_taiwan)) ||
                    mIDNumberEdit?.getEditText()?.text.toString().isNotEmpty() ||
                    mNameEdit?.getEditText()?.text.toString().isNotEmpty() ||
                    mBirthday?.getValueText().isNullOrEmpty() ||
                    emailEdit?.getEditText()?.text.toString().isNotEmpty()) {
                    // Continue logs a stay event. Give up logs its event, ignoring any failure,
                    // and then leaves.
                    showCustomDialog(
                        getTranslatedText(R.string.g_tips),
                        getTranslatedText(R.string.regis_confirmAbandonRegistrationAlmostDone),
                        getTranslatedText(R.string.regis_continueRegistration),
                        object : CustomDialogCallBack {
                            override fun dataCallBack(editstr: String) {}
                            override fun dataCallBack() {
                                //Firebase Analytics 報名資料頁面_停留
                                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_data_page_stay), CatchLogEvent.CLICK)
                            }
                        },
                        getTranslatedText(R.string.regis_reluctantlyGiveUp)
                    ) {
                        runCatching {
                            //Firebase Analytics 報名資料頁面_放棄
                            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_data_page_give_up), CatchLogEvent.CLICK)
                        }
                        gotoBack()
                    }
                } else gotoBack()
            }
            else -> {
                if (isOpenWeb) {
                    if (phoneNumber?.visibility == View.VISIBLE) isOpenWeb = false
                    gotoBack()
                } else {
                    // Steps 3 to 2, or 2 to 1; setPage then swaps the visible layout.
                    if (page > 0) page--
                    setPage(page)
                }
            }
        }
    }

    private fun normalColor(
        layout: View?,
        title: TextView?,
        didiver: View?,
        textView: TextView?
    ) {
        textView?.visibility = View.GONE
        title?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray))
        didiver?.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.line))
        layout?.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white))
    }

    /**
     * Either fine or coarse location being granted is enough to look up the area. If both are
     * refused, a warning is shown.
     */
    private fun locationPermissionResult(permissionMap: Map<String, Boolean>) {
        if (permissionMap[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissionMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true) setAreaDataFromLocation()
        else {
            showBaseSnackBar(getTranslatedText(R.string.regis_locationPermissionDeniedCannotLocate), SnackBarType.WARNING)
        }
    }

    /**
     * Two-stage picker: the first sheet picks the level from educationTypeList, then
     * showEducationLevelStatusView picks its status from educationLevelTypeList. The four
     * education fields are written only when both are chosen.
     */
    private fun onEducationLevelItemClick() {

        val selectedEducationLevelTypes = getDeslist(educationInfo.education, educationTypeList) ?: arrayListOf()

        setCustomBottomViewSheet(
            getTranslatedText(R.string.g_educationLevel),
            {
                if (!bottomSheetCheckBoxAdapter.des.isNullOrEmpty()) {
                    // Only the first selected entry is used.
                    val selectedType = bottomSheetCheckBoxAdapter.des[0] as BaseMenuType

                    val selectedEducationLevel = selectedType.des ?: ""

                    showEducationLevelStatusView(selectedEducationLevel) { selectedEducationLevelStatus ->
                        if (selectedEducationLevelStatus.isNotEmpty()) {
                            educationInfo.apply {
                                education = selectedType.no
                                educationN = selectedEducationLevel
                                educationUp = selectedEducationLevelStatus[0].no
                                educationUpN = selectedEducationLevelStatus[0].des
                            }

                            // Shows the level and its status together through the formatted resume
                            // string.
                            educationLevelView?.setContent(
                                getBaseActivity().getString(R.string.create_simplified_resume_education_level,
                                    educationInfo.educationN, educationInfo.educationUpN))

                            // Level 1 hides the major field and fills in a fixed general major.
                            // Level 9 fills in the same major but lets the user edit it. Other
                            // levels clear the major, so the user must type at least 2 characters
                            // before checkPageOne passes.
                            when (educationInfo.education) {
                                1 -> {
                                    majorNameView?.visibility = View.GONE
                                    majorNameView?.getEditText()?.setText("")
                                    majorNameView?.getEditText()?.setEnabled(false)

                                    educationInfo.apply {
                                        major = "180101"
                                        majorN = getTranslatedText(R.string.regis_generalStudies)
                                        majorDes = getTranslatedText(R.string.regis_generalClass)
                                    }
                                }
                                9 -> {
                                    majorNameView?.visibility = View.VISIBLE

                                    educationInfo.apply {
                                        major = "180101"
                                        majorN = getTranslatedText(R.string.regis_generalStudies)
                                        majorDes = getTranslatedText(R.string.regis_generalClass)
                                    }

                                    majorNameView?.getEditText()?.setText(educationInfo.majorDes)
                                }
                                else -> {
                                    majorNameView?.visibility = View.VISIBLE
                                    majorNameView?.getEditText()?.setText("")
                                    majorNameView?.getEditText()?.setEnabled(true)

                                    educationInfo.apply {
                                        majorDes = ""
                                    }
                                }
                            }

                            setTextViewColor(checkPageOne(), next)
                        }
                    }
                }
            },
            educationTypeList,
            selectedEducationLevelTypes,
            true
        )
        val customBottomSheet = customBottomSheet
        customBottomSheet.show()

        // When a level is already chosen, the confirm button is pressed at once, so the user goes
        // straight to the status sheet.
        if (selectedEducationLevelTypes.size > 0) {
            customBottomSheet.checkButton.callOnClick()
        }
    }

    /**
     * Maps the day, night and in-service radio buttons to entries 0, 1 and 2 of the system list.
     * getOrNull leaves the education system unchanged when the list is shorter.
     */
    private fun onEducationSystemSelected(educationSystemTypeList: List<BaseMenuType>, checkedId: Int) = when(checkedId) {
                    R.id.school_daytime-> {
                        educationSystemTypeList.getOrNull(0)?.let {
                            educationInfo.educationSystem = it.no
                            educationInfo.educationSystemN = it.des
                        }
                    }
                    R.id.school_nighttime-> {
                        educationSystemTypeList.getOrNull(1)?.let {
                            educationInfo.educationSystem = it.no
                            educationInfo.educationSystemN = it.des
                        }
                    }
                    R.id.school_inservice-> {
                        educationSystemTypeList.getOrNull(2)?.let {
                            educationInfo.educationSystem = it.no
                            educationInfo.educationSystemN = it.des
                        }
                    }
        else -> Unit
    }

    /**
     * Chooses the school search option from the education level. Levels 0, 2, 3 and 9 give 1005,
     * level 1 gives 1004, and levels 4 to 6 give 1003; any other level keeps 0.
     */
    private fun onSchoolItemClick() {
        isSelectOption = 0
        // The level is also stored in DataManager under RESUME_SCHOOL_EDUCATION.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_SCHOOL_EDUCATION, educationInfo.education)
        when(educationInfo.education) {
            0, 2, 3-> {
                isSelectOption = 1005
            }
            1-> {
                isSelectOption = 1004
            }
            4, 5, 6-> {
                isSelectOption = 1003
            }
            9-> {
                isSelectOption = 1005
            }
        }
        // A cached school list is reused with an empty option list; otherwise getSchoolList
        // fetches it first.
        if (PreferenceHelper.getSearchSchoolList().isEmpty()) {
            getSchoolList()
        } else {
            val optionList = arrayListOf<BaseOptionType>()
            searchTypeAndTrade(PreferenceHelper.getSearchSchoolList(), optionList, schoolSearchCallback,
                    isSelectOption, 1)
        }
    }

    /**
     * Replaces areaList with the search result. The field text and page check refresh only when
     * the result is non-empty.
     */
    private fun onRegionSearched(fragment: RegisterFragment, i: Int, list: ArrayList<BaseOptionType>) {
        fragment.areaList = list
        if (fragment.areaList.isNotEmpty()) {
            fragment.contactArea?.setContent(fragment.getIndustryList(fragment.areaList, null, true))
            fragment.setTextViewColor(fragment.checkPageOne(), fragment.next)
        }
    }

    /**
     * Stores the new ID and password in preferences and marks an account as signed up for the
     * resume import helper, then opens the success page. Education is passed only when no resume
     * is being imported.
     */
    private fun registerSuccess(result: RegisterData?) {
        if (result == null) return
        val userid = mRegisterData?.userID
        val psw = mRegisterData?.password
        PreferenceHelper.setUserId(userid ?: "")
        PreferenceHelper.setPassword(psw ?: "")
        val info = if (SignupImportingResumeHelper.INSTANCE.hasImportingResume())
            null else educationInfo
        SignupImportingResumeHelper.INSTANCE.setupHasSignupAccount(true)
        val fragment = LoginRegisterSuccessFragment.newInstance(mRegisterData?.name,
                true, info)
        gotoNextPage(fragment)
    }

    private fun onRunnable(fragment: RegisterFragment) {
        fragment.checkUIDThread(fragment.mIDNumberEdit?.editText?.text.toString())
    }

    private fun onSchoolSearched(fragment: RegisterFragment, i: Int, list: ArrayList<BaseOptionType>?) {
        if (!list.isNullOrEmpty()) {
            // The last item of the list is taken as the chosen school.
            fragment.educationInfo.school = list[list.size-1].name
            fragment.schoolNameView?.setContent(fragment.educationInfo.school)
            fragment.setTextViewColor(fragment.checkPageOne(), fragment.next)
        }
    }

    /**
     * Matches the device location against the cached city list. On a match, that city becomes the
     * only selected area and the page is rechecked. Toasts report a failed match or an unavailable
     * location.
     */
    private fun setAreaDataFromLocation() {
        val gson = Gson()
        val json = PreferenceHelper.getCityList()
        val type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
        val listData = gson.fromJson<ArrayList<BaseOptionType>>(json, type)
        val manager = baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = Utils.areaFramGPS(manager, baseActivity)
        if (location != null) {
            val address = Utils.getCurrentAreaFromGPS(baseActivity, location, listData)
            if (address != null) {
                Toast.makeText(baseActivity, getTranslatedText(R.string.search_locationSuccess), Toast.LENGTH_SHORT).show()
                areaList = arrayListOf()
                areaList.add(address)
                contactArea?.setContent(getIndustryList(areaList, null, true))
                setTextViewColor(checkPageOne(), next)
            } else {
                Toast.makeText(baseActivity, getTranslatedText(R.string.search_failedToGetLocation), Toast.LENGTH_SHORT).show()
            }
        }else{
            Toast.makeText(baseActivity, getTranslatedText(R.string.search_locationServiceError), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Enables or disables the get-code button; disabled is grey. When enabled, it uses a white
     * background while the phone field has focus and the green frame otherwise.
     */
    internal fun setAuthCodeClick(isClick: Boolean) {
        getCode?.isClickable = isClick
        if (!isClick) {
            getCode?.background = ContextCompat.getDrawable(baseActivity, R.drawable.circle_gray)
            getCode?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        } else {
            if (mBindPhoneEdit?.isFocused == true) getCode?.background = ContextCompat.getDrawable(baseActivity, R.drawable.white)
            else getCode?.background = ContextCompat.getDrawable(baseActivity, R.drawable.background_round_frame_green)
            getCode?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }

    private fun setDateBottomSheet(datePicker: CustomDatePicker, type: Int) {
        val fragment = CustomBottomSheet(baseActivity, 0, datePicker)
        fragment.checkButton.isSelected = true
        fragment.checkButton.setOnClickListener {
            val date = datePicker.selectDate
            // Only DATE_BIRTHDAY is handled; any other type just closes the sheet. Setting a
            // birthday then re-checks the underage state.
            if (type == DATE_BIRTHDAY) {
                // The picked date is stored first, so checkPageOne sees the birthday before the
                // age check runs.
                mRegisterData?.birth = date
                mBirthday?.setValueText(mRegisterData?.birth)
                setTextViewColor(checkPageOne(), next)
                checkUnderageState(registerAgeStateListener)
            }
            fragment.dismiss()
        }
        fragment.rightTextView.visibility = View.INVISIBLE
        fragment.show()
    }

    /**
     * restSecond is the number of seconds already elapsed. For example, limitTime 180 with
     * restSecond 0 gives 180000 ms, and restSecond 60 gives 120000 ms. The timer receives this
     * fragment.
     */
    private fun setDownCountText(restSecond: Long) {
        val second = (limitTime - restSecond) * 1000
        getCode?.text = getTranslatedText(R.string.regis_resendCode)
        RegisterCountDownTimer(second.toLong(), this).start()
    }

    private fun setIDErrorText(s: String) {
        mIDError?.visibility = View.VISIBLE
        mIDError?.text = s
    }

    /**
     * Handles the server ID check. A success status is shown as an ID error and blocks page 2; any
     * other status marks the ID done. A Taiwan ID hides the nation and sex rows, forces nation 0
     * and clears the sex choice. Otherwise the rows are shown and the nation is restored by
     * setPageOneDef.
     */
    private fun setIDResultFinish(result: StatusResult) {
        if (result.isStatusSuccess()) {
            setIDErrorText(result.getmessage())
            mIDNumberEdit?.setEditBackgroundError()
            isUidFinish = false
        } else {
            try {
                isUidFinish = true
                setTextViewColor(checkPageOne(), next)
            } catch(e: Exception) {
                e.stackTrace
            }
        }
        registerNationLayout?.visibility = if (result.isTaiwanID()) View.GONE else View.VISIBLE
        mSexSelectLayout?.visibility = if (result.isTaiwanID()) View.GONE else View.VISIBLE
        if (!result.isTaiwanID()) setPageOneDef()
        else {
            val data = newBaseOptionType(0, getTranslatedText(R.string.regis_taiwan))
            mRegisterData?.nationData = data
            mSexData = null
            mManButton?.isChecked = false
            mWomanButton?.isChecked = false
        }
        setTextViewColor(checkPageOne(), next)
    }

    /**
     * Applies a picked nation. Only a nation with a display name is remembered in nationEditData,
     * which setPageOneDef restores. Nation 0 or -1 switches the name rules to Chinese-only and
     * hides the nation and sex rows; any other nation uses the 2 to 30 character rule and shows
     * them.
     */
    private fun setNationData(nation: BaseOptionType) {
        mRegisterData?.nationData = nation
        if (nation.nameA.isNotEmpty()) {
            nationEditData = nation
            mNationEdit?.setValueText(nation.nameA)
            mNationEdit?.setValueHint("")
        }
        if (nation.no == 0 || nation.no == -1) {
            mNameError?.text = getTranslatedText(R.string.regis_enterName)
            mNameEdit?.editText?.hint = getTranslatedText(R.string.regis_enterChineseName)
            // 要輸入中文
            if (mNameEdit?.editText?.text.toString().trim().length >= 2 || mNameEdit?.editText?.isFocused != true) {
                if (!mNameEdit?.editText?.text.toString().trim().isNotEmpty() || mNameEdit?.editText?.text.toString().trim().matches(Regex("[\\u4e00-\\u9fa5]+"))) {
                    mNameEdit?.setEditBackgroundNormal()
                    mNameError?.visibility = View.GONE
                } else {
                    mNameEdit?.setEditBackgroundError()
                    mNameError?.visibility = View.VISIBLE
                }
            } else {
                mNameEdit?.setEditBackgroundError()
                mNameError?.visibility = View.VISIBLE
            }
            // An empty ID disables next immediately.
            if (mIDNumberEdit?.editText?.text.toString().trim().isEmpty() && !Utils.checkROCID(mIDNumberEdit?.editText?.text.toString())) setTextViewColor(false, next)
            mIDNumberEdit?.setEditTextMaxCount(20)
            mSexSelectLayout?.visibility = View.GONE
            registerNationLayout?.visibility = View.GONE
        } else {
            mNameError?.text = getTranslatedText(R.string.regis_enterValidName2To30Chars)
            mNameEdit?.editText?.hint = getTranslatedText(R.string.regis_enterValidName2To30Chars)
            if (mNameEdit?.editText?.text.toString().trim().length >= 2 || mNameEdit?.editText?.isFocused != true) {
                mNameEdit?.setEditBackgroundNormal()
                mNameError?.visibility = View.GONE
            } else {
                mNameEdit?.setEditBackgroundError()
                mNameError?.visibility = View.VISIBLE
            }
            mIDNumberEdit?.setEditTextMaxCount(20)
            mSexSelectLayout?.visibility = View.VISIBLE
            registerNationLayout?.visibility = View.VISIBLE
        }
        setTextViewColor(checkPageOne(), next)
    }

    /**
     * Called from onViewCreated after translatedTextOnView, so the coloured terms text set here
     * replaces the plain text set there. mRegisterData must be created, with nation -1, before
     * checkBindTimeStamp reads its phone near the end.
     */
    private fun setupCustomEdits()
    {


        customStepLayout?.setStepCount(3)


        passwordLayout?.memberRule?.text = TextMethod.changeColorFromText(getTranslatedText(R.string.regis_joiningMemberMeansAgreeToTerms),getTranslatedText(R.string.regis_memberServiceTermsWithBrackets),ContextCompat.getColor(baseActivity, R.color.blue))

        passwordLayout?.memberRule?.setOnClickListener {
            onMemberRuleClick(this, it)
        }


        mManButton?.setOnCheckedChangeListener(checkListener)
         mWomanButton?.setOnCheckedChangeListener(checkListener)

        mRegisterData = RegisterUserData()

        // Nation -1 marks that no nation has been chosen; checkPageOne refuses page 2 until it
        // changes.
        val type = newBaseOptionType(-1,"")
        mRegisterData?.nationData = type




        binding?.registerBack?.setOnClickListener {
            onRegisterBackClick(this, it)
        }


        mNationEdit?.setOnlyText(true)
        mNationEdit?.setEditTitle(getTranslatedText(R.string.regis_nationality))
        mNationEdit?.setmLineViewPadding(R.color.edit_line_gray_color)
        mNationEdit?.setValueHint(getTranslatedText(R.string.regis_taiwanNationalityIdCheck))


        mIDNumberEdit?.setEditTitle(getTranslatedText(R.string.login_userAccount))
        mIDNumberEdit?.setEditHint(getTranslatedText(R.string.regis_enterIdPassportResidenceWorkPermitNumber))
        mIDNumberEdit?.setEditTextMaxCount(20)
        mIDNumberEdit?.setmLineViewPadding(R.color.edit_line_gray_color)

        mSetPassWordEdit?.setEditTitle(getTranslatedText(R.string.regis_customPassword))
        mSetPassWordEdit?.setEditHint(getTranslatedText(R.string.regis_setPassword))
        mSetPassWordEdit?.showFromRegister()
        mSetPassWordEdit?.setEditTextMaxCount(14)
        mCheckPassWordEdit?.setEditTitle(getTranslatedText(R.string.regis_confirmPassword))
        mCheckPassWordEdit?.setEditHint(getTranslatedText(R.string.regis_reenterPassword))
        mCheckPassWordEdit?.showFromRegister()
        mCheckPassWordEdit?.setEditTextMaxCount(14)

        mNameEdit?.setEditTitle(getTranslatedText(R.string.g_realName))
        mNameEdit?.setEditHint(getTranslatedText(R.string.regis_enterName))
        mNameEdit?.setmLineViewPadding(R.color.edit_line_gray_color)
        mNameEdit?.editText?.inputType = InputType.TYPE_CLASS_TEXT
        mNameEdit?.setEditTextMaxCount(30)
        mBirthday?.setOnlyText(true)
        mBirthday?.setEditTitle(getTranslatedText(R.string.resume_birthday))
        mBirthday?.setValueHint(getTranslatedText(R.string.regis_selectBirthDate))
        mBirthday?.setmLineViewPadding(R.color.edit_line_gray_color)


        emailEdit?.setEditTitle(getTranslatedText(R.string.g_email))
        emailEdit?.setEditHint(getTranslatedText(R.string.regis_enterEmailTips))
        emailEdit?.setmLineViewPadding(R.color.edit_line_gray_color)
        emailEdit?.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        contactArea?.setOnClickListener {
            onContactAreaClick(this, it)
        }

        contactArea?.setOnRightIconClickListener {
            onContactAreaRightIconClick(this, it)
        }
        // the pages' buttons and fields report to this fragment's listeners
        listOf(backLogin, mNationEdit, mNextButton, next, lastPage, getCode, mBirthday).forEach { it?.setOnClickListener(mItemClickListener) }
        listOf(mIDNumberEdit, mNameEdit, emailEdit, mSetPassWordEdit, mCheckPassWordEdit).forEach { it?.setOnTextChangeListener(textCallBack) }
        listOf(mBindPhoneEdit, confirmPhoneEdit).forEach { it?.addTextChangedListener(textWatcher) }

        emailEdit?.post {
            onEmailEditPosted(this)
        }

        // Restores a countdown saved by an earlier code request. This needs mRegisterData created
        // above.
        checkBindTimeStamp()

        val mBindingData = binding
        val mPersonalInfoLayout = mBindingData?.personalInfoLayout
        if (mPersonalInfoLayout != null) {
            val hasImportingResume = SignupImportingResumeHelper.INSTANCE.hasImportingResume()

            // Education fields are only asked for when no resume is being imported
            mPersonalInfoLayout.apply {
                educationHeader.isVisible = !hasImportingResume
                educationLayout.isVisible = !hasImportingResume
            }
        }

        educationLevelView?.setOnClickListener { onEducationLevelClick(this, it) }

        // Registered before day division is checked below, so that preselection already reaches
        // onEducationSystemChecked.
        educationSystemView?.setOnCheckedChangeListener { group, checkedId ->
            onEducationSystemChecked(this, group, checkedId)
        }

        // Preselecting day division makes the radio group report it, which fills the education
        // system from entry 0 of the list.
        schoolDaytime?.isChecked = true

        schoolNameView?.setOnClickListener {
            onSchoolNameClick(this, it)
        }
        majorNameView?.setEditTitle(getTranslatedText(R.string.resume_departmentNameMajor))
        majorNameView?.setEditHint(getTranslatedText(R.string.resume_pleaseFillin))
        majorNameView?.editText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every edit of the major updates majorDes and rechecks page 2.
            override fun afterTextChanged(s: Editable) {
                educationInfo.majorDes = s.toString()
                setTextViewColor( checkPageOne(),next)
            }
        })
    }

    /**
     * Requests fine and coarse location together. The answer goes to locationPermissionResult.
     */
    private fun onContactAreaRightIconClick(fragment: RegisterFragment, view: View) {
        if (fragment.requestLocationPermissionLauncher != null) {
            fragment.requestLocationPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    /**
     * Shows the nation and sex rows again and restores the last named nation, or -1 when none was
     * picked.
     */
    private fun setPageOneDef()
    {
        registerNationLayout?.visibility = View.VISIBLE
        mSexSelectLayout?.visibility = View.VISIBLE
        mRegisterData?.nationData = nationEditData ?: newBaseOptionType(-1,"")


    }

    /**
     * Shows only the layout for the given page: 1 is phone, 2 is personal info, 3 is password. It
     * colours every step up to that page and selects step index page-1; for example, page 2
     * colours steps 1 and 2 blue and selects index 1. Each page logs its own analytics screen.
     */
    private fun setPage(page: Int) {
        this.page = page
        personalInfoLayout?.root?.visibility=if(page==2){
            View.VISIBLE
        } else{
            View.GONE
        }

        passwordLayout?.root?.visibility=if(page==3){
            View.VISIBLE
        } else{
            View.GONE
        }


        phoneVerifyLayout?.root?.visibility= if(page==1){
            View.VISIBLE
        } else{
            View.GONE
        }



        step1?.setTextColor(setStepColor(page>=1))
        step2?.setTextColor(setStepColor(page>=2))
        step3?.setTextColor(setStepColor(page>=3))

        customStepLayout?.seleteCount(page-1,false)


        when(page){

            1->
            {

                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_join_us), null, baseActivity.getString(R.string.event_join_us))
                FirebaseAnalyticsManager.sendScreenName(baseActivity!!,getString(R.string.event_register_check_id))
            }
            2->
            {

                FirebaseAnalyticsManager.sendScreenName(baseActivity!!,getString(R.string.event_register_data_page))
            }
            3->
            {


                FirebaseAnalyticsManager.sendScreenName(baseActivity!!,getString(R.string.event_register_password_page))
            }
        }


    }

    /**
     * Accepts 10 or more characters in the phone field, stores the number, resets the row to
     * normal and requests the code. A missing field counts as length 0 and shows the phone error.
     */
    private fun setRegisterSuccess()
    {
        var phonelength = mBindPhoneEdit?.text?.toString()?.length

        if(mBindPhoneEdit==null||mBindPhoneEdit?.text==null)
        {
            phonelength =0
        }

        phonelength?.let {
            if(it >= 10)
            {
                mRegisterData?.phone =mBindPhoneEdit?.text.toString()
                normalColor(mBindingPhoneLayout,phoneTitle,phoneDidiver,mBindPhoneErrorText)
                // Both flags are set before the request goes out, because onResult reads them when
                // the reply arrives.
                isGetAgain =true
                isFirst = true
                checkLastBindType()
            }else{
                errColor(mBindingPhoneLayout,phoneTitle,phoneDidiver,mBindPhoneErrorText,getTranslatedText(R.string.regis_pleaseEnterValidPhoneNumber))
            }
        }

    }

    private fun setStepColor(b: Boolean): Int {

        var color = 0
        if(b)
        {
            color= ContextCompat.getColor(baseActivity,R.color.blue_color)
        }else
        {
            color= ContextCompat.getColor(baseActivity, R.color.gray)
        }
        return color
    }

    /**
     * Enables or disables a button. The green state is clickable with white text on the gradient;
     * the other state is not clickable and grey.
     */
    private fun setTextViewColor(isGreen:Boolean,textView: TextView?)
    {
        if(isGreen)
        {
            textView?.setClickable(true)
            textView?.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
            textView?.background =  ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
        }else
        {
            textView?.setClickable(false)
            textView?.setTextColor(ContextCompat.getColor(baseActivity,R.color.gray))
            textView?.background =  ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_button)
        }
    }



    /**
     * System back follows the same page rules as the on-screen back button.
     */
    override fun handleOnBackPressed() {
        goBackPage()
    }


    /**
     * Fills every static label with translated text. Returns the binding, or null when no view
     * exists.
     */
    private fun translatedTextOnView(): RegisterBFragmentBinding? {
        return binding?.also { binding ->
            binding.tvTitle.text = getTranslatedText(R.string.regis_memberRegistration)
            binding.step1.text = getTranslatedText(R.string.foregetPassword_idVerification)
            binding.step2.text = getTranslatedText(R.string.regis_dataEntry)
            binding.step3.text = getTranslatedText(R.string.regis_passwordSetup)
            binding.personalInfoLayout.apply {
                registerIdErrorText.text = getTranslatedText(R.string.foregetPassword_charactersAcceptedDigitsLowercaseLettersSymbols)
                tvSex.text = getTranslatedText(R.string.resume_sex)
                registerManButton.text = getTranslatedText(R.string.regis_male)
                registerManButton.setTextOn(getTranslatedText(R.string.regis_male))
                registerManButton.setTextOff(getTranslatedText(R.string.regis_male))
                registerWomanButton.text = getTranslatedText(R.string.regis_female)
                registerWomanButton.setTextOn(getTranslatedText(R.string.regis_female))
                registerWomanButton.setTextOff(getTranslatedText(R.string.regis_female))
                registerNameErrorText.text = getTranslatedText(R.string.regis_enterValidName2To30Chars)
                birthdayErrorText.text = getTranslatedText(R.string.regis_selectBirthDate)
                emailErrorText.text = getTranslatedText(R.string.regis_emailFormatError)
                contactArea.setContentHint(getTranslatedText(R.string.g_pleaseSelect))
                contactArea.setTitle(getTranslatedText(R.string.resume_residentialAreaNotRequired))
                educationHeader.text = getTranslatedText(R.string.regis_highestEducation)
                educationLevelView.setContentHint(getTranslatedText(R.string.g_pleaseSelect))
                educationLevelView.setTitle(getTranslatedText(R.string.g_educationLevel))
                schoolDaytime.text = getTranslatedText(R.string.resume_dayDivision)
                schoolNighttime.text = getTranslatedText(R.string.resume_nightDivision)
                schoolInservice.text = getTranslatedText(R.string.resume_inServiceProgram)
                schoolNameView.setContentHint(getTranslatedText(R.string.resume_pleaseFillin))
                schoolNameView.setTitle(getTranslatedText(R.string.g_schoolName))
                next.text = getTranslatedText(R.string.searchResult_nextStep)
            }
            binding.passwordLayout.apply {
                countEngChtText.text = SpannableString(getTranslatedText(R.string.regis_passwordRequirements)).apply {
                    // Colours the first "6~14" in the translated requirement text blue; for
                    // example, if it is found at index 10, the span covers 10 to 14. If the
                    // translation lacks it, no span is added.
                    val targetText = "6~14"
                    val startIndex = indexOf(targetText)

                    if (startIndex >= 0) {
                        val endIndex = startIndex + targetText.length

                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), R.color.blue)),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                registerPasswordError.text = getTranslatedText(R.string.regis_passwordMismatch)
                lastPage.text = getTranslatedText(R.string.regis_completeRegistration)
                memberRule.text = getTranslatedText(R.string.regis_loginAgreementMemberTerms)
            }
            binding.phoneVerifyLayout.apply {
                registerBindTitle.text = getTranslatedText(R.string.g_phoneNumber)
                registerBindInput.hint = getTranslatedText(R.string.regis_enterPhoneNumberTips)
                getVerifyCode.text = getTranslatedText(R.string.regis_getVerificationCode)
                registerBindErrorText.text = getTranslatedText(R.string.regis_pleaseEnterValidPhoneNumber)
                registerBindMailErrorText.text = getTranslatedText(R.string.regis_emailFormatError)
                bindCodeTitle.text = getTranslatedText(R.string.regis_verificationCode)
                registerNextButton.text = getTranslatedText(R.string.searchResult_nextStep)
                tvIsMember.text = getTranslatedText(R.string.regis_alreadyMemberReturnToLogin)
                backLogin.text = getTranslatedText(R.string.regis_memberLoginWithBrackets)
                tvQuestionHint.text = getTranslatedText(R.string.resume_contactUsIfNeed)
                tvServiceTel.text = getTranslatedText(R.string.g_telephoneServiceHours)
                tvServiceTime.text = getTranslatedText(R.string.regis_mondayToFriday830To2100)
                tvServiceTimeWeekend.text = getTranslatedText(R.string.regis_weekendsAndHolidays900To1700)
                tvServiceTelNumber.text = getTranslatedText(R.string.g_PhoneNumber1111)
            }
        }
    }

    /**
     *  獲取驗證碼
     */
    // region Get Verify Code

    private fun verifyPhone() {
        showProgressView()
        ApiManager.getInstance().checkIsValid(
            ApiAction.API_JOB_ACTION_CHECKISVALID,
            5,
            mBindPhoneEdit?.text.toString(),
            confirmPhoneEdit?.text.toString()
        ) { data ->
            dismissProgressView()
            // Retagged to 0 before the shared onResult handling runs; the page decision is made
            // here instead.
            data.tag = 0
            onResult(data)
            if (data.rtnCode == 200) {
                val result = data.rtnData as? CheckIsValidData

                // Only status true moves to page 2. Otherwise the server message is shown in a
                // dialog, and nothing happens for non-200 codes beyond onResult.
                if (result?.result?.status == true) {
                    setPage(2)
                    return@checkIsValid
                }
                showCustomDialog(
                    getTranslatedText(R.string.g_tips),
                    result?.result?.message ?: "", null
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCheckCodeLayout(timeStamp: Int) {
        try {
            Utils.hideKeyboard(getBaseActivity())
            if (!TextUtils.isEmpty(mRegisterData?.strWord)) {
                bindStrWord?.text = mRegisterData?.strWord + " -"
                bindStrWordPhone = bindStrWord?.text.toString()
            }
            setDownCountText(timeStamp.toLong())
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Runs on every change of the phone or code field. mNextButton turns on as soon as any code is
     * typed.
     */
    private fun showAuthCode() {
        setTextViewColor(confirmPhoneEdit?.text.toString().isNotEmpty(), mNextButton)
        if (!isTime) {
            // With no countdown running, a phone of 10 or more trimmed characters enables the
            // get-code button and a shorter one disables it. With isTime set, a clickable button
            // is disabled and the phone number is shown.
            if (mBindPhoneEdit?.text.toString().trim().length >= 10) {
                setAuthCodeClick(true)
                if (mBindPhoneEdit?.isFocused == true) {
                    getCode?.background = ContextCompat.getDrawable(getBaseActivity(), R.drawable.white)
                }
            }
            if (mBindPhoneEdit?.text.toString().trim().length < 10) {
                setAuthCodeClick(false)
            }
        } else if (getCode?.isClickable == true) {
            //原來為 true，所以要改為 false，就設為 false
            phoneNumber?.visibility = View.VISIBLE
            setAuthCodeClick(false)
        }
    }

    /**
     * Second picker stage. It lists the level statuses, preselects the stored educationUp, and
     * adds them to the open sheet. Confirm dismisses the sheet and passes the adapter's selection
     * to onSelected, even when that selection is empty.
     */
    private fun showEducationLevelStatusView(
        selectedEducationLevelText: String?,
        onSelected: (ArrayList<BaseMenuType>) -> Unit,
    ) {
        val contentBody: RecyclerView = RecyclerView(getBaseActivity())
        contentBody.layoutManager = LinearLayoutManager(getBaseActivity())
        val desList: ArrayList<BaseMenuType> = getDeslist(this.educationInfo.educationUp, this.educationLevelTypeList)
        val adapter: BottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(getBaseActivity(), this.educationLevelTypeList, desList, true, null) //學歷
        contentBody.adapter = adapter
        customBottomSheet.checkButton.isSelected = true
        customBottomSheet.addView(getTranslatedText(R.string.g_educationLevel), View.OnClickListener {
            customBottomSheet.dismiss()
            val des = adapter.des
            onSelected(des)
        }, selectedEducationLevelText, contentBody, true) //學歷
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher must be registered in onCreate, before the fragment is started,
        // or registerForActivityResult throws.
        requestLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            locationPermissionResult(permissionMap)
        }
        // Loads the three menus used by the education pickers: levels for the first sheet, level
        // statuses for the second sheet, and systems for the radio group.
        educationTypeList = ChangeType.getInstance().getResumeMenuTypeList(13).menuTranslate()
        educationLevelTypeList = ChangeType.getInstance().getResumeMenuTypeList(14).menuTranslate()
        educationSystemTypeList = ChangeType.getInstance().getResumeMenuTypeList(15).menuTranslate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RegisterBFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * After this call every view getter returns null, so late API replies leave the views
     * untouched.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shared reply handler. It dismisses progress and shows the unstable-network dialog for code
     * -1. It routes code 200 replies that carry data by tag, and shows the reminder dialog for
     * code 200 without data. Any other code except -1, -2 and -5 goes to showResultFailDialog.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        this@RegisterFragment.dismissProgressView()

        if (data?.rtnCode == -1) {
            showCustomDialog(
                getTranslatedText(R.string.g_tips),
                getTranslatedText(R.string.regis_unstableNetworkSpeed),
                UnstableNetworkDialogCallBack(),
                true
            )
        }

        if (data != null && data.rtnCode == 200) {
            if (data.rtnCode == 200 && data.rtnData != null) {
                when (data.tag) {


                    /**
                     * 20038  註冊結果
                     */
                    ApiAction.API_JOB_ACTION_INSERT_RESUME_NEW -> {
                        // On success it logs a phone or email success, sends the completion event
                        // and moves on through registerSuccess. On failure it shows the server
                        // message under the code row.
                        val result = data.rtnData as RegisterData
                        if (result.isStatus) {
                            normalColor(
                                bindEmailLayout,
                                bindCodeTitle,
                                bindDivider,
                                bindErr
                            )
                            if (mRegisterData?.phone != null && !mRegisterData?.phone.isNullOrEmpty() ) {
                                FirebaseAnalyticsManager.sendScreenName(
                                    this@RegisterFragment.baseActivity,
                                    getString(R.string.event_register_check_id_page_phone_success)
                                )
                            } else {
                                FirebaseAnalyticsManager.sendScreenName(
                                    this@RegisterFragment.baseActivity,
                                    getString(R.string.event_register_check_id_page_email_success)
                                )
                            }
                            facebookLogEvent("fb_mobile_complete_registration", Bundle())
                            registerSuccess(result)
                        } else {
                            FirebaseAnalyticsManager.sendScreenName(
                                this@RegisterFragment.baseActivity,
                                getString(R.string.event_register_check_id_page_phone_fail)
                            )
                            errColor(
                                bindEmailLayout,
                                bindCodeTitle,
                                bindDivider,
                                bindErr,
                                result.getMessage()
                            )
                        }
                    }
                    /**
                     * 20011  設定身分證結果
                     */
                    ApiAction.API_JOB_ACTION_CHECK_USER_ID -> {
                        if (data.rtnCode == 200) {
                            setIDResultFinish(data.rtnData as StatusResult)
                        }
                    }
                    /**
                     * 20092, 20093 發送手機驗證碼
                     */
                    ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, ApiAction.API_JOB_ACTION_CONFIRM_EMAIL -> {
                        // A successful code request takes the server's countdown length, clears
                        // the typed code and shows the code row. isFirst separates the first reply
                        // from later ones.
                        val result = data.rtnData as ConfirmStateResult
                        if (result.isStatus) {
                            this@RegisterFragment.limitTime=result.limitTime
                            confirmPhoneEdit?.setText("")
                            normalColor(
                                mBindingPhoneLayout,
                                phoneTitle,
                                phoneDidiver,
                                mBindPhoneErrorText
                            )
                            this@RegisterFragment.bindCodeLayout?.visibility = View.VISIBLE
                            checkAllFinish()
                            if (isFirst) {
                                isFirst = false
                                getBindResultSuccess(result)
                            } else {
                                getResultSuccess(result)
                            }
                        } else {
                            errColor(
                                mBindingPhoneLayout,
                                phoneTitle,
                                phoneDidiver,
                                mBindPhoneErrorText,
                                result.getMessage()
                            )
                        }

                    }
                    /**
                     * 30017  檢查欄位是否有效(email、姓名)
                     */
                    ApiAction.API_JOB_ACTION_CHECKISVALID -> {
                        // Both the email check and the name check arrive here. isCheckEmail, set
                        // before the email request, tells them apart, and it is cleared before the
                        // name request goes out.
                        val data = data.rtnData as CheckIsValidData
                        checkIsValidData = data
                        if (isCheckEmail) {
                            isCheckEmail = false
                            if (data != null && data.result != null && data.result!!.status) {
                                emailEdit?.setEditBackgroundNormal()
                                emailErr?.visibility = View.GONE

                                ApiManager.getInstance()
                                        .checkIsValid(
                                                ApiAction.API_JOB_ACTION_CHECKISVALID,
                                                API_JOB_ACTION_CHECKISVALID_NAME_CHECK,
                                                mNameEdit?.editText?.text.toString(),
                                                this@RegisterFragment
                                        )

                                // Copies the ID, name and password untrimmed. checkStatus copies
                                // trimmed values again before submission.
                                if (mRegisterData != null) {
                                    mRegisterData!!.userID =
                                            mIDNumberEdit?.editText?.text.toString()
                                }
                                if (mRegisterData != null) {
                                    mRegisterData!!.name =
                                            mNameEdit?.editText?.text.toString()
                                }
                                if (mRegisterData != null) {
                                    mRegisterData!!.password =
                                            mSetPassWordEdit?.editText?.text.toString()
                                }
                            } else {
                                emailEdit?.setEditBackgroundError()
                                emailErr?.text = checkIsValidData?.result?.message
                                emailErr?.visibility = View.VISIBLE
                            }
                        } else {
                            // Name check reply: passing moves to page 3, failing shows the server
                            // message in a dialog.
                            if (data != null && data.result != null && data.result!!.status) {
                                setPage(3)
                            } else {
                                val title = getTranslatedText(R.string.g_tips)
                                showCustomDialog(
                                    title,
                                    checkIsValidData?.result?.message,
                                    NameCheckFailedDialogCallBack(),
                                    true
                                )
                            }
                        }
                    }
                }
            } else if (data.rtnCode != -1) {
                // A 200 reply without data shows the reminder dialog with the unstable-network
                // text.
                CustomResumeDialog.newInstance(
                    this@RegisterFragment.getBaseActivity(),
                    this@RegisterFragment.getTranslatedText(R.string.home_reminderMessage),
                    this@RegisterFragment.getTranslatedText(R.string.regis_unstableNetworkSpeed),
                    false,
                    "",
                    CustomResumeDialog.ResumeDialogCallBack {

                    }).show(this@RegisterFragment.getFragmentManager())
            }
        } else if (data != null && data.rtnCode != -1 && data.rtnCode != -2 && data.rtnCode != -5) {
            showResultFailDialog(data.rtnCode)
        }

    }


    /*  region 註冊帳號 簡訊提醒 - 驗證手機號碼 failed   */

    private fun alreadyMember(phoneNumber: String?, registerUserData: RegisterUserData?): String? {
        // 確認手機號碼格式是有填寫正確
        return when {
            // Returns "" for an empty or valid number and the phone error text for an invalid one.
            // A valid number is also stored on registerUserData.
            !TextUtils.isEmpty(phoneNumber) -> {
                // 手機格式驗證
                when {
                    isPhone(phoneNumber) -> {
                        registerUserData?.name = phoneNumber
                        // 回復空字串
                        return ""
                    }

                    else -> return getTranslatedText(R.string.regis_pleaseEnterValidPhoneNumber)
                }
            }
            else -> ""
        }
    }

    /**
     * Returns "" for an empty or valid email, storing a valid one in registerUserData.email, and
     * the format error text otherwise.
     */
    private fun alreadyMember2(checkMail: String?, registerUserData: RegisterUserData?): String? {
        // 註冊帳號 emailError 回傳有關於使用者Email產生變化的條件
        return when {
            TextUtils.isEmpty(checkMail) -> ""

            // 手機格式驗證
            else -> when {
                checkIsEmail(checkMail) -> {
                    registerUserData?.email = checkMail

                    "" // 回復空字串
                }
                else -> getTranslatedText(R.string.regis_emailFormatError)
            }
        }
    }



    /**
     * Labels are translated before setupCustomEdits, which relies on the views and overrides the
     * terms text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setupCustomEdits()
    }

    /**
     * setPage re-applies page visibility and logs the screen. On page 2, checkAllFinish refreshes
     * mRegisterData from the fields.
     */
    override fun onResume() {
        super.onResume()
        setPage(page)
        facebookLogEvent("fb_mobile_add_payment_info", Bundle())

        when (page) {
            2 -> checkAllFinish()
        }
    }
}
