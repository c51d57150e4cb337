package dorvovia.app1111.view.Login.Register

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

open class RegisterFragment : ResumeBaseFragment() {

    //#region Variables
    private var _binding: RegisterBFragmentBinding? = null
    private val binding: RegisterBFragmentBinding get() = _binding!!

    private var isFirst: Boolean = false
    private var isTW: Boolean = false
    private var nationEditData: BaseOptionType? = null
    private var educationTypeList: ArrayList<BaseMenuType>? = null
    private var educationLevelTypeList: ArrayList<BaseMenuType>? = null
    private var educationSystemTypeList: ArrayList<BaseMenuType>? = null
    private var areaList: ArrayList<BaseOptionType> = ArrayList()

    private var mUid: String = ""
    private val memberUrl: String = "https://www.jobsite.example/help/memberRead.asp "

    private val API_JOB_ACTION_CHECKISVALID_NAME_CHECK = 4

    private val handler = Handler(Looper.getMainLooper())

    private var mRegisterData: RegisterUserData? = null

    private var checkIsValidData: CheckIsValidData? = null

    private var mSexData: CategoryData? = null

    private var bindStrWordMail: String? = null

    private var bindStrWordPhone: String? = null
    private var oldID = ""

    private var isUidFinish: Boolean = false

    private var page = 1

    private var isGetAgain: Boolean = false

    var isTime: Boolean = false

    private var requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var isOpenWeb: Boolean = false

    private var limitTime = 180

    private var isSelectOption = 0

    private var isCheckEmail = false

    private val educationInfo by lazy { EducationInfo() }

    private val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME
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

    //#region Focus listener
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (view is EditText) {
            // Cancels any pending delayed recheck so it cannot recolor the button after this focus
            // change has already evaluated the page.
            handler.removeCallbacks(runnable)
            val status: Boolean
            if (!hasFocus) {
                if (page == 1) {
                    status = checkPageOne()
                    setTextViewColor(status, getNext())
                } else if (page == 2) {
                    status = checkPageTwe()
                    setTextViewColor(status, getLastPage())
                }
            } else {
                // Gaining focus on page 1 re-evaluates page 1, but on page 2 the last-page button
                // is always shown as not ready until focus leaves.
                if (page == 1) {
                    status = checkPageOne()
                    setTextViewColor(status, getNext())
                } else if (page == 2) {
                    setTextViewColor(false, getLastPage())
                }
            }
        }
    }

    /**
     * Delayed recheck posted on the main handler; page 1 colors the next button, and any other
     * page is treated as page 2.
     */
    private val runnable = Runnable {
        if (page == 1) {
            setTextViewColor(checkPageOne(), getNext())
        } else {
            setTextViewColor(checkPageTwe(), getLastPage())
        }
    }

    private val mFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        handler.removeCallbacks(runnable)
        val status: Boolean
        if (!hasFocus) {
            if (page == 1) {
                status = checkPageOne()
                setTextViewColor(status, getNext())
            } else if (page == 2) {
                status = checkPageTwe()
                setTextViewColor(status, getLastPage())
            }
        } else {
            if (page == 1) {
                setTextViewColor(checkPageOne(), getNext())
            } else if (page == 2) {
                setTextViewColor(false, getLastPage())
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
            if (editText == getMIDNumberEdit()?.editText) {

                // Edits made before register data exists are ignored, and the email check at the
                // end of this method is skipped too.
                if (mRegisterData == null) {
                    return
                }
                getMIDError()?.visibility = View.GONE
                setTextViewColor(checkPageOne(), getNext())
                getMIDNumberEdit()?.editText?.let { checkPage1(it) }

            }

            if (editText == getMSetPassWordEdit()?.editText) {
                if (checkPasswordText()) {
                    setTextViewColor(checkPageTwe(), getLastPage())
                } else {
                    getMSetPassWordEdit()?.setEditBackgroundError()
                    setTextViewColor(checkPageTwe(), getLastPage())
                }
            }

            if (editText == getMCheckPassWordEdit()?.editText) {
                if (checkPasswordOk()) {
                    getMPassError()?.visibility = View.GONE
                    setTextViewColor(checkPageTwe(), getLastPage())
                } else {
                    getMCheckPassWordEdit()?.setEditBackgroundError()
                    // Under 6 characters reports a format error; 6 or more that still fail the
                    // check are reported as a mismatch.
                    if (getMCheckPassWordEdit()?.editText?.text.toString().length < 6) {
                        getMPassError()?.text = getTranslatedText(R.string.regis_passwordFormatError)
                    } else {
                        getMPassError()?.text = getTranslatedText(R.string.regis_passwordMismatch)
                    }
                    getMPassError()?.visibility = View.VISIBLE
                    setTextViewColor(checkPageTwe(), getLastPage())
                }
            }

            if (editText == getMNameEdit()?.editText) {
                getMNameError()?.visibility = View.GONE
                setTextViewColor(checkPageOne(), getNext())
                val strWord: String = getMNameEdit()?.editText?.text.toString().trim { it <= ' ' }

                // Names of 2 or more trimmed characters are checked further only for nation number
                // 0, which must consist solely of characters in the CJK range U+4E00 to U+9FA5.
                // Shorter names always show an error whose text depends on the nation.
                if (strWord.length >= 2) {
                    if (mRegisterData?.nationData != null && mRegisterData?.nationData!!.no == 0) {
                        // The regex runs on the untrimmed text, so surrounding spaces fail it even
                        // though the length check used the trimmed value.
                        if (!getMNameEdit()?.editText?.text.toString().matches("[\\u4e00-\\u9fa5]+".toRegex())) {
                            getMNameError()?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)
                            getMNameEdit()?.setEditBackgroundError()
                            getMNameError()?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (mRegisterData?.nationData != null && mRegisterData?.nationData!!.no == 0) {
                        getMNameError()?.text = getTranslatedText(R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)
                    } else {
                        getMNameError()?.text = getTranslatedText(R.string.regis_enterValidName2To30Chars)
                    }
                    getMNameEdit()?.setEditBackgroundError()
                    getMNameError()?.visibility = View.VISIBLE
                }
            }

            if (getEmailEdit()?.editText?.isFocused == true) {
                getEmailEdit()?.editText?.let { checkPage1(it) }
            }
        }
    }

    private val mItemClickListener = View.OnClickListener {
        if (it is androidx.appcompat.widget.AppCompatTextView) {
            if (!TextUtils.isEmpty(binding.round.content.registerIdNumberText.text)) {
                // With no validity result yet the flow starts over through startB. A status of 0
                // fetches a push token, only if none is stored yet, before the field is reset.
                if (checkIsValidData == null) {
                    startB()
                } else {
                    if (checkIsValidData!!.status == 0) {
                        val pushUid = PreferenceHelper.getPushUid()
                        if (TextUtils.isEmpty(pushUid)) {
                            initToken()
                        }
                    }
                }
                binding.round.content.registerIdNumberText.setBackgroundResource(R.drawable.bg_round_rect_line_orange_solid_white)
                binding.round.content.registerIdNumberText.text = ""
            }


        }
    }

    private val mNationCallBack = OnChooseNationCallBack { data: BaseOptionType? ->
        binding.round.content.registerNationEdit.editText.setText(if (data == null) "" else data.title)

        nationEditData = data
        mRegisterData?.nationData = nationEditData

        if (mRegisterData?.nationData != null) {
            if (mRegisterData?.nationData!!.no == 0) {
                // Nation number 0 switches the name field to plain text. It is set again after one
                // second because loading the next view can reset it and show the soft keyboard.
                binding.round.content.registerNameLoginEdit.editText.inputType = InputType.TYPE_CLASS_TEXT
                isTW = true
                handler.postDelayed({ // when load edit in next , it will show softinput because same view in next
                    binding.round.content.registerNameLoginEdit.editText.inputType = InputType.TYPE_CLASS_TEXT
                }, 1000)
            } else {
                binding.round.content.registerNameLoginEdit.editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                isTW = false
            }

            if (page == 1) {
                // A nation change on page 1 clears any name already typed, since the name rules
                // differ by nation.
                binding.round.content.registerNameLoginEdit.editText.setText("")
                binding.round.content.registerNameLoginEdit.setEditBackgroundNormal()
                binding.round.content.registerName2To30CharactersError.visibility = View.GONE
            }
        }

        handler.removeCallbacks(runnable)
        if (mRegisterData == null) {
            return@OnChooseNationCallBack
        }
        if (page == 1) {
            binding.round.content.registerName2To30CharactersError.visibility = View.GONE
            setTextViewColor(checkPageOne(), getNext())
        }
    }

    private val checkListener = CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
        when (compoundButton.id) {
            R.id.register_man_button -> {
                if (isChecked) {
                    // The two buttons are kept mutually exclusive by hand. The sex code sent to
                    // the server is "1" for male and "2" for female, while the label is
                    // translated.
                    getMManButton()?.isChecked = true
                    getMWomanButton()?.isChecked = false

                    mSexData = CategoryData("1", getTranslatedText(R.string.regis_male))
                }
                setTextViewColor(checkPageOne(), getNext())
            }
            R.id.register_woman_button -> {
                if (isChecked) {
                    getMWomanButton()?.isChecked = true
                    getMManButton()?.isChecked = false

                    mSexData = CategoryData("2", getTranslatedText(R.string.regis_female))
                }
                setTextViewColor(checkPageOne(), getNext())
            }
        }
    }

    private val regionSearchCallback = SearchCallback { type: Int, data: java.util.ArrayList<out BaseOptionType>? ->
        if (type == SearchCallback.SEARCH_ADAPTER_ON_CLICK) {
            val strBuilder = StringBuilder()
            if (data != null) {
                var i: Int = 0
                val n: Int = data.size
                while (i < n) {
                    // Each selected area title is followed by a space; an empty selection shows
                    // the default prompt text instead.
                    strBuilder.append(data[i].title).append(" ")
                    i++
                }
            }

            binding.round.content.registerLocationHaveAreaBtn.text = if (strBuilder.isEmpty()) getTranslatedText(R.string.regis_clickEditOption) else strBuilder.toString()

            // Throws if the callback passes a null list, because of the non-null assertion.
            areaList = (data as java.util.ArrayList<BaseOptionType>?)!!

            if (mRegisterData == null) {
                return@SearchCallback
            }
            handler.removeCallbacks(runnable)
            if (page == 1) {
                setTextViewColor(checkPageOne(), getNext())
            }
        }
    }

    private val schoolSearchCallback = SearchCallback { type: Int, data: java.util.ArrayList<out BaseOptionType>? ->
        if (type == SearchCallback.SEARCH_ADAPTER_ON_CLICK) {
            // The education views are refreshed before the overall completion check, so the next
            // button reflects the new selection.
            visibleEducationData()

            checkAllFinish()

            if (mRegisterData == null) {
                return@SearchCallback
            }
            handler.removeCallbacks(runnable)
            if (page == 1) {
                setTextViewColor(checkPageOne(), getNext())
            }
        }
    }
    //#endregion

    //#region API register
    private fun allDataFinishResult(verifyCode: String) {
        // Without register data there is nothing to send, so no progress view is shown and no
        // request is made.
        if (mRegisterData == null) return
        showProgressView()

        // The nation number becomes the mod id as text; if the nation is unset this yields "null",
        // not an empty string.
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
        // Area numbers are joined with commas and no trailing separator, e.g. areas 3, 17 and 42
        // give "3,17,42"; an empty list gives "".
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
        // The app version code is sent along with the verify code, and this fragment receives the
        // result as the callback.
        val showId: Int = Utils.getAppVersionCode(getBaseActivity())
        ApiManager.getInstance().insertResumenew(
                20038, modId, owner, name, rPwd, rSex, birthday, mobile,
                email, getVerifyType, rLivingInfo, rFlag1, rFlag2, rFlag3, rFlag4, rFlag5,
                rFlag6, rFlag7, null, showId, verifyCode, this)
    }
    //#endregion

    private fun checkAllFinish(){
        // Exceptions from the status check are swallowed, so the next button keeps its previous
        // color.
        try {
            val checkAll = checkStatus()
            setTextViewColor(checkAll, getMNextButton())
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    // Reopens the code input when a code for this phone was sent less than 180 seconds ago
    private fun checkBindTimeStamp() {
        val time = Calendar.getInstance().time.time
        var registerData = RegisterTimeData()
        // Despite the name, this is true only when an email is set and empty (""); a null email
        // leaves it false, so the phone comparison below still runs.
        val isEmpty = mRegisterData?.email != null && mRegisterData?.email.isNullOrEmpty()
        var isSame = false
        try {
            if (PreferenceHelper.getRegisterTimeStamp().isNotEmpty()) {
                // The saved stamp is JSON; when nothing is stored, the default RegisterTimeData is
                // kept, so the phone compare and elapsed-time check run against its default
                // fields.
                registerData = Gson().fromJson(PreferenceHelper.getRegisterTimeStamp(), RegisterTimeData::class.java)
            }
            if (!isEmpty) {
                if (mRegisterData?.phone == registerData.phoneNum) {
                    isSame = true
                }
            }
            // Elapsed whole seconds since the stored send time, e.g. a stamp 45500 ms old gives
            // 45. Any failure in parsing or comparing is swallowed by the catch below and no code
            // layout is shown.
            val limit = ((time - registerData.time) / 1000).toInt()
            // A matching phone within 180 seconds restores the stored code and reopens the code
            // input with the elapsed seconds. The fallback branch below also reopens it, without
            // restoring the code, when this is not the first entry and no more than 180 seconds
            // have passed.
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

    private fun checkBindType() {
        if (mRegisterData == null) return
        try {
            // Always opens the code input with 0 seconds elapsed, so the countdown starts in full.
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

    private fun checkLastBindType() {
        if (mRegisterData == null) return
        try {
            // A code is requested only when a phone number is set; nothing happens without one.
            if (!TextUtils.isEmpty(mRegisterData?.phone)) {
                showProgressView()
                /**
                 * Button text equal to "resend code" means the code is requested again
                 */
                if (getGetCode()?.text.toString() == getTranslatedText(R.string.regis_resendCode)) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_check_id_page_phone_reget), CatchLogEvent.CLICK)
                } else {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_check_id_page_phone_get), CatchLogEvent.CLICK)
                }
                // Only the phone is sent for confirmation, and this fragment receives the result
                // as the callback.
                ApiManager.getInstance().confirmMobile(20092, null,
                        mRegisterData?.phone, null, null, this)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }
}
