package dorvovia.app1111.view.Login.Register

import android.Manifest
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.ResumeBaseFragment

// Page switching, step colouring and field setup of the registration fragment.
// Members used here that other parts declare:
// private fun checkBindTimeStamp()
// private fun checkLastBindType()
// private fun checkPageOne(): Boolean
// private fun errColor(layout: View?, title: TextView?, didiver: View?, textView: TextView?, text: String)
// private fun getBinding(): RegisterBFragmentBinding?
// private fun getContactArea(): PickerView?
// private fun getCustomStepLayout(): CustomStepLayout?
// private fun getEducationInfo(): EducationInfo
// private fun getEducationLevelView(): PickerView?
// private fun getEducationSystemView(): RadioGroup?
// private fun getEmailEdit(): CustomEditText?
// private fun getMBindPhoneEdit(): EditText?
// private fun getMBindPhoneErrorText(): TextView?
// private fun getMBindingPhoneLayout(): RelativeLayout?
// private fun getMBirthday(): CustomEditText?
// private fun getMCheckPassWordEdit(): CustomEditText?
// private fun getMIDNumberEdit(): CustomEditText?
// private fun getMManButton(): ToggleButton?
// private fun getMNameEdit(): CustomEditText?
// private fun getMNationEdit(): CustomEditText?
// private fun getMSetPassWordEdit(): CustomEditText?
// private fun getMSexSelectLayout(): LinearLayout?
// private fun getMWomanButton(): ToggleButton?
// private fun getMajorNameView(): CustomResumeEditText?
// private fun getNext(): TextView?
// private fun getPasswordLayout(): ViewRegisterPasswordBinding?
// private fun getPersonalInfoLayout(): ViewRegisterPersonalInfoBinding?
// private fun getPhoneDidiver(): View?
// private fun getPhoneTitle(): TextView?
// private fun getPhoneVerifyLayout(): ViewRegisterPhoneVerifyBinding?
// private fun getRegisterNationLayout(): RelativeLayout?
// private fun getSchoolDaytime(): RadioButton?
// private fun getSchoolNameView(): PickerView?
// private fun getStep1(): TextView?
// private fun getStep2(): TextView?
// private fun getStep3(): TextView?
// private fun normalColor(layout: View?, title: TextView?, didiver: View?, textView: TextView?)
// private fun setNationData(nationDes: BaseOptionType)
// private fun onMemberRuleClick(fragment: RegisterFragment, view: View)
// private fun onRegisterBackClick(fragment: RegisterFragment, view: View)
// private fun onContactAreaClick(fragment: RegisterFragment, view: View)
// private fun onEmailEditPosted(fragment: RegisterFragment)
// private fun onEducationLevelClick(fragment: RegisterFragment, view: View)
// private fun onEducationSystemChecked(fragment: RegisterFragment, group: RadioGroup, checkedId: Int)
// private fun onSchoolNameClick(fragment: RegisterFragment, view: View)
open class RegisterFragment : ResumeBaseFragment() {

    private var mRegisterData: RegisterUserData? = null

    private var nationEditData: BaseOptionType? = null

    private var page:Int=0
    private var isFirst = false
    private var isGetAgain:Boolean = false

    private var requestLocationPermissionLauncher : ActivityResultLauncher<Array<String>>? = null


    private fun setupCustomEdits()
    {


        // The step layout has three steps, matching pages 1 to 3 in setPage.
        getCustomStepLayout()?.setStepCount(3)


        getPasswordLayout()?.memberRule?.text = TextMethod.changeColorFromText(getTranslatedText(R.string.regis_joiningMemberMeansAgreeToTerms),getTranslatedText(R.string.regis_memberServiceTermsWithBrackets),ContextCompat.getColor(baseActivity, R.color.blue))

        getPasswordLayout()?.memberRule?.setOnClickListener {
            onMemberRuleClick(this, it)
        }


        // Both gender toggles share checkListener, so either change re-evaluates whether page one
        // is complete and updates the Next button.
        getMManButton()?.setOnCheckedChangeListener(checkListener)
         getMWomanButton ()?.setOnCheckedChangeListener(checkListener)

        mRegisterData = RegisterUserData()

        // The -1 option stands for "no nationality chosen yet", so nationData is never null after
        // setup.
        val type = newBaseOptionType(-1,"")
        mRegisterData?.nationData = type




        getBinding()?.registerBack?.setOnClickListener {
            onRegisterBackClick(this, it)
        }


        getMNationEdit()?.setOnlyText(true)
        getMNationEdit()?.editTitle = getTranslatedText(R.string.regis_nationality)
        getMNationEdit()?.setmLineViewPadding(R.color.edit_line_gray_color)
        getMNationEdit()?.valueHint = getTranslatedText(R.string.regis_taiwanNationalityIdCheck)


        getMIDNumberEdit()?.editTitle = getTranslatedText(R.string.login_userAccount)
        getMIDNumberEdit()?.editHint = getTranslatedText(R.string.regis_enterIdPassportResidenceWorkPermitNumber)
        // The ID, passport or permit number is capped at 20 characters, and both password fields
        // are capped at 14 below.
        getMIDNumberEdit()?.editTextMaxCount = 20
        getMIDNumberEdit()?.setmLineViewPadding(R.color.edit_line_gray_color)

        getMSetPassWordEdit()?.editTitle = getTranslatedText(R.string.regis_customPassword)
        getMSetPassWordEdit()?.editHint = getTranslatedText(R.string.regis_setPassword)
        getMSetPassWordEdit()?.showFromRegister()
        getMSetPassWordEdit()?.editTextMaxCount  = 14
        getMCheckPassWordEdit ()?.editTitle = getTranslatedText(R.string.regis_confirmPassword)
        getMCheckPassWordEdit ()?.editHint = getTranslatedText(R.string.regis_reenterPassword)
        getMCheckPassWordEdit ()?.showFromRegister()
        getMCheckPassWordEdit ()?.editTextMaxCount = 14

        getMNameEdit()?.editTitle = getTranslatedText(R.string.g_realName)
        getMNameEdit()?.editHint = getTranslatedText(R.string.regis_enterName)
        getMNameEdit()?.setmLineViewPadding(R.color.edit_line_gray_color)
        getMNameEdit()?.editText?.inputType = InputType.TYPE_CLASS_TEXT
        getMNameEdit ()?.editTextMaxCount = 30
        getMBirthday()?.setOnlyText(true)
        getMBirthday()?.editTitle = getTranslatedText(R.string.resume_birthday)
        getMBirthday()?.valueHint = getTranslatedText(R.string.regis_selectBirthDate)
        getMBirthday()?.setmLineViewPadding(R.color.edit_line_gray_color)


        getEmailEdit ()?.editTitle = getTranslatedText(R.string.g_email)
        getEmailEdit ()?.editHint = getTranslatedText(R.string.regis_enterEmailTips)
        getEmailEdit ()?.setmLineViewPadding(R.color.edit_line_gray_color)
        getEmailEdit ()?.editText?.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        getContactArea()?.setOnClickListener {
            onContactAreaClick(this, it)
        }

        getContactArea()?.setOnRightIconClickListener {
            onContactAreaRightIconClick(this, it)
        }

        // The email setup is deferred until the edit has been laid out and attached, after the
        // rest of this method has finished.
        getEmailEdit()?.post {
            onEmailEditPosted(this)
        }

        checkBindTimeStamp()

        val mBindingData = getBinding()
        val mPersonalInfoLayout = mBindingData?.personalInfoLayout
        if (mPersonalInfoLayout != null) {
            val hasImportingResume = SignupImportingResumeHelper.INSTANCE.hasImportingResume()

            // Education fields are only asked for when no resume is being imported
            mPersonalInfoLayout.apply {
                educationHeader.isVisible = !hasImportingResume
                educationLayout.isVisible = !hasImportingResume
            }
        }

        // The education listeners are wired even when the education section is hidden for an
        // imported resume.
        getEducationLevelView()?.setOnClickListener { onEducationLevelClick(this, it) }

        getEducationSystemView()?.setOnCheckedChangeListener { group, checkedId ->
            onEducationSystemChecked(this, group, checkedId)
        }

        // Daytime is preselected, so the education system group starts with a checked option.
        getSchoolDaytime()?.isChecked = true

        getSchoolNameView()?.setOnClickListener {
            onSchoolNameClick(this, it)
        }
        getMajorNameView()?.editTitle = getTranslatedText(R.string.resume_departmentNameMajor)
        getMajorNameView()?.editHint = getTranslatedText(R.string.resume_pleaseFillin)
        getMajorNameView()?.editText?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Each edit of the major text is stored straight into the education info, and the Next
            // button state is refreshed, because the major counts toward page one's check.
            override fun afterTextChanged(s: Editable) {
                getEducationInfo().majorDes = s.toString()
                setTextViewColor( checkPageOne(),getNext())
            }
        })
    }




    private fun onContactAreaRightIconClick(fragment: RegisterFragment, view: View) {
        // The location request is silently skipped until the launcher has been registered, so the
        // icon does nothing before then.
        if (fragment.requestLocationPermissionLauncher != null) {
            fragment.requestLocationPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    /**
     * The checked state is ignored; the listener only re-runs the page one check.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        setTextViewColor(checkPageOne(),getNext())
    }

    private fun setPageOneDef()
    {
        getRegisterNationLayout()?.visibility = View.VISIBLE
        getMSexSelectLayout()?.visibility = View.VISIBLE
        // The nationality picked in the edit is kept when it exists. Otherwise it falls back to
        // the same -1 placeholder that setupCustomEdits sets.
        mRegisterData?.nationData = nationEditData ?: newBaseOptionType(-1,"")


    }

    private fun setPage(page: Int) {
        this.page = page
        getPersonalInfoLayout()?.root?.visibility=if(page==2){
            View.VISIBLE
        } else{
            View.GONE
        }

        getPasswordLayout()?.root?.visibility=if(page==3){
            View.VISIBLE
        } else{
            View.GONE
        }


        // The three pages are mutually exclusive: page 1 shows phone verification, page 2 personal
        // info, page 3 password. Any other value hides all three.
        getPhoneVerifyLayout()?.root?.visibility= if(page==1){
            View.VISIBLE
        } else{
            View.GONE
        }



        // Steps up to and including the current page are coloured blue, so page 2 colours step 1
        // and step 2 and leaves step 3 gray.
        getStep1()?.setTextColor(setStepColor(page>=1))
        getStep2()?.setTextColor(setStepColor(page>=2))
        getStep3()?.setTextColor(setStepColor(page>=3))

        // The step layout counts from zero while pages count from one, so page 1 selects index 0
        // and page 3 selects index 2.
        getCustomStepLayout()?.seleteCount(page-1,false)


        // Page 1 also sends the join-us event before its screen name. Pages 2 and 3 send only a
        // screen name. Other values send nothing.
        when(page){

            1->
            {

                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_join_us), null, baseActivity.getString(R.string.event_join_us))
                // baseActivity is force-unwrapped here, so this throws if the fragment is detached
                // when the page changes.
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

    private fun setRegisterSuccess()
    {
        var phonelength = getMBindPhoneEdit()?.text?.toString()?.length

        // A missing edit or missing text counts as length 0, so it falls through to the error
        // colouring below rather than skipping validation.
        if(getMBindPhoneEdit()==null||getMBindPhoneEdit()?.text==null)
        {
            phonelength =0
        }

        phonelength?.let {
            // The only phone check here is a length of 10 characters or more. For example, a
            // 9-digit entry is rejected and a 10-digit entry is stored as is.
            if(it >= 10)
            {
                mRegisterData?.phone =getMBindPhoneEdit()?.text.toString()
                normalColor(getMBindingPhoneLayout(),getPhoneTitle(),getPhoneDidiver(),getMBindPhoneErrorText())
                // Both flags are set before checkLastBindType runs, so that call sees the phone
                // step as already passed.
                isGetAgain =true
                isFirst = true
                checkLastBindType()
            }else{
                // Short input leaves mRegisterData.phone unchanged and shows the error text on the
                // phone field.
                errColor(getMBindingPhoneLayout(),getPhoneTitle(),getPhoneDidiver(),getMBindPhoneErrorText(),getTranslatedText(R.string.regis_pleaseEnterValidPhoneNumber))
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
     * Besides changing the colour, this toggles clickability. While the check fails, the Next
     * button ignores taps rather than only looking disabled.
     */
    private fun setTextViewColor(isGreen:Boolean,textView: TextView?)
    {
        if(isGreen)
        {
            textView?.setClickable(true)
            textView?.setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
            textView?.background =  ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
        }else
        {
            textView?.setClickable(false)
            textView?.setTextColor(ContextCompat.getColor(baseActivity,R.color.gray))
            textView?.background =  ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_button)
        }
    }

}
