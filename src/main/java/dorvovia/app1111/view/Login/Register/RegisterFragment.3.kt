package dorvovia.app1111.view.Login.Register

import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ConfirmStateResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.EducationInfo
import com.google.gson.Gson
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.RegisterBFragmentBinding
import dorvovia.app1111.databinding.ViewRegisterPasswordBinding
import dorvovia.app1111.databinding.ViewRegisterPersonalInfoBinding
import dorvovia.app1111.databinding.ViewRegisterPhoneVerifyBinding
import dorvovia.app1111.view.CustomView.CustomEditText
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.CustomView.CustomStepLayout
import dorvovia.app1111.view.CustomView.PickerView
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import java.util.ArrayList
import java.util.Calendar

class RegisterFragment : ResumeBaseFragment() {

    /**
     * Cleared to null when the view is gone; every view accessor below goes through it and yields
     * null instead of throwing.
     */
    private var _binding: RegisterBFragmentBinding? = null
    private val binding get() = _binding
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    private var isUidFinish = false
    private var isGetAgain = false
    private var mRegisterData: RegisterUserData? = null
    /**
     * Passed to the school picker as the current selection.
     */
    private var isSelectOption = 0
    private lateinit var schoolSearchCallback: SearchCallback

    private val educationInfo by lazy { EducationInfo() }

    // ---- 頁面與學校 ----
    private fun getSchoolList() {
        // The school list result is cached as JSON before the picker is shown, and the picker
        // reads the list back from the cache.
        ApiManager.getInstance().getSchoolList(20083) { data ->
            super.onResult(data)
            (data?.rtnData as? Array<*>)?.filterIsInstance<BaseOptionType>()?.takeIf { it.isNotEmpty() }?.also {
                PreferenceHelper.setSearchSchoolList(Gson().toJson(it))
                searchTypeAndTrade(
                    PreferenceHelper.getSearchSchoolList(), ArrayList<BaseOptionType?>(it),
                    schoolSearchCallback, isSelectOption, 1, needSubCategory = false, isLeafNode = true
                )
            }
        }
    }

    /**
     * Edit state hides the error text and applies the focus colours to title, divider and
     * background.
     */
    private fun editColor(mLayout: View?, title: TextView?, didiver: View?, textView: TextView?) {
        textView?.visibility = View.GONE
        title?.setTextColor(ContextCompat.getColor(baseActivity, R.color.checkbox_green_color))
        didiver?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        mLayout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.background_blue))
    }

    /**
     * Error state shows the given text and turns title and divider red.
     */
    private fun errColor(mLayout: View?, title: TextView?, didiver: View?, textView: TextView?, text: String) {
        textView?.visibility = View.VISIBLE
        textView?.text = text
        title?.setTextColor(ContextCompat.getColor(baseActivity, R.color.error_line_red))
        didiver?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.error_line_red))
        mLayout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.error_edit_red))
    }

    // ---- 焦點切換（手機/驗證碼）----
    private val focusChangeListener = View.OnFocusChangeListener { _, _ ->
        showAuthCode()
        if (mBindPhoneEdit?.isFocused == true) {
            editColor(mBindingPhoneLayout, phoneTitle, phoneDidiver, mBindPhoneErrorText)
        } else {
            normalColor(mBindingPhoneLayout, phoneTitle, phoneDidiver, mBindPhoneErrorText)
        }
        if (confirmPhoneEdit?.isFocused == true) {
            editColor(bindEmailLayout, bindCodeTitle, bindDivider, bindErr)
        } else {
            normalColor(bindEmailLayout, bindCodeTitle, bindDivider, bindErr)
        }
    }

    /**
     * Nothing happens for an empty field; a full ten-character entry is checked at once, any other
     * length resets page one.
     */
    private fun checkUid() {
        mIDNumberEdit?.editText?.let {
            if (it.text.toString().isNotEmpty()) {
                val getId = it.text.toString().trim()
                // The length is taken from the untrimmed text, so surrounding spaces count toward
                // the ten characters while the trimmed value is the one checked.
                if (it.text.toString().length == 10) {
                    checkUIDThread(getId)
                } else {
                    setPageOneDef()
                }
                // Any pending delayed check is cancelled on every edit, so only the last edit
                // within 1.5 seconds fires the runnable.
                handler.removeCallbacks(runnable)
                // When the nation's "no" is 0 the delayed runnable is never scheduled and
                // isUidFinish keeps its previous value.
                if (mRegisterData?.nationData?.no == 0) return
                // The delayed runnable is scheduled only once more than four characters are typed,
                // and isUidFinish records whether it was.
                if (it.text.toString().length > 4) {
                    isUidFinish = true
                    handler.postDelayed(runnable, 1500)
                } else {
                    isUidFinish = false
                }
            }
        }
    }

    private fun getResultSuccess(result: ConfirmStateResult) {
        // If no user data is stored, the parse gives null and the confirmed flags are not written.
        val userData = Gson().fromJson(PreferenceHelper.getUserData(), UserData::class.java)
        if (result.message.isNotEmpty()) showBaseSnackBar(result.message, SnackBarType.WARNING)
        userData?.apply {
            // An empty or null phone means the email was the item confirmed; otherwise the phone
            // is marked confirmed. The stored user data is then saved back.
            if (mRegisterData?.phone.isNullOrEmpty()) {
                this.emailConfirmed = true
                this.email = mRegisterData?.email
            } else {
                this.mobileConfirmed = true
                this.mobilePhone = mRegisterData?.phone
            }
            setUserData(this)
        }
        // The stored strWord is replaced only by a non-empty value, so an empty reply keeps the
        // earlier one.
        if (!result.strWord.isNullOrEmpty()) mRegisterData?.strWord = result.strWord
        // A resend request reopens the code-entry layout only once; the flag is cleared so later
        // successful confirms do not reopen it.
        if (isGetAgain) {
            showCheckCodeLayout(0)
            isGetAgain = false
        }
    }

    private fun getBindResultSuccess(result: ConfirmStateResult) {
        if (result.message.isNotEmpty()) showBaseSnackBar(result.message, SnackBarType.SUCCESS)
        // The timestamp is saved when the email is null or non-empty; only an empty, non-null
        // email skips it.
        if (mRegisterData?.email == null || !mRegisterData?.email.isNullOrEmpty()) {
            // Milliseconds since the epoch, saved with the code and phone as JSON.
            val time = Calendar.getInstance().time.time
            val phoneCodeData = RegisterTimeData().apply {
                code = result.strWord
                phoneNum = mRegisterData?.phone
                this.time = time
            }
            PreferenceHelper.setRegisterTimeStamp(Gson().toJson(phoneCodeData))
        }
        // Unlike the check above, strWord is always overwritten here, even with an empty or null
        // value.
        mRegisterData?.strWord = result.strWord
        checkBindType()
    }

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
}
