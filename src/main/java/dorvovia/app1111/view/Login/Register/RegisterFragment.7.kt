package dorvovia.app1111.view.Login.Register

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CheckIsValidData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.ChangeType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.RegisterBFragmentBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import java.util.ArrayList

class RegisterFragment : ResumeBaseFragment() {

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.TOP_BAR

    private var _binding: RegisterBFragmentBinding? = null
    private val binding get() = _binding

    /**
     *  註冊資訊
     */
    private var bindStrWordPhone: String? = null
    var isTime = false
    private var mRegisterData: RegisterUserData? = null
    private var educationTypeList: ArrayList<BaseMenuType>? = null
    private var educationLevelTypeList: ArrayList<BaseMenuType>? = null
    private var educationSystemTypeList: ArrayList<BaseMenuType>? = null

    /**
     *  確認定位權限
     */
    private var requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     *  是否已開啟會員條款網頁
     */
    private var isOpenWeb: Boolean = false

    /**
     *  會員條款網址
     */
    private val memberUrl: String = "https://www.app.example/member/rule"

    override fun setListener() {
        super.setListener()
        setupCustomEdits()
    }

    override fun setupView() {
        super.setupView()
        translatedTextOnView()
        setDownCountText(0)
    }

    override fun handleOnBackPressed() {
        goBackPage()
    }

    override fun setupCustomEdits(value: ResumeCustomData?) {
        super.setupCustomEdits(value)
        if (value == null) return
        // 戶籍
        if (value.area is RegisterUserData) {
            mRegisterData = value.area
            // The nation edit is refilled only while the area picker is the current fragment. If
            // the chosen household area code matches the stored contact area code and a contact
            // area exists, a tip dialog names that area.
            if (getCurrentFragment<Fragment>() is SearchJobAreaFragment) {
                getMNationEdit()?.getConstructor(editData = value.area)
                if (_areaPosition == binding?.personalInfoLayout?.contactArea?.getCategoryCode() && diffArea != null) {
                    showCustomDialog(
                        title = getTranslatedText(R.string.g_tips),
                        message = getTranslatedText(R.string.register_ramain_area_same),
                        hint = diffArea?.ctgName
                    )
                }
            }
            // A RegisterUserData value must not fall through to the RegisterAddressData branch
            // below.
            return
        }
        // 通訊地址
        if (value.area is RegisterAddressData) {
            val registerAddressData = value.area
            if (registerAddressData != null) {
                getMNationEdit()?.getConstructor(editData = registerAddressData)
                // The contact area's category code and the address value are remembered so a later
                // household selection can be compared against them.
                _areaPosition = binding?.personalInfoLayout?.contactArea?.getCategoryCode()
                diffArea = value.area
            }
        }
    }

    private fun setupCustomEdits() {
        // 會員條款
        binding?.passwordLayout?.memberRule?.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_join_service), CatchLogEvent.CLICK)
            DeepLinkHelper.INSTANCE.openWebLink(this, memberUrl, openInApp = true)
            isOpenWeb = true
        }
        // 返回
        binding?.ivBack?.setOnClickListener {
            if (Utils.canClickAgain()) {
                goBackPage()
            }
        }
        // 居住地區
        binding?.personalInfoLayout?.contactArea?.setOnClickListener {
            val searchJobAreaFragment = SearchJobAreaFragment()
            searchJobAreaFragment.newInstance(regionSearchCallback, DataManagerKey.RESUME_CONTACT_AREA)
            hideAndGoToNextPage(searchJobAreaFragment)
        }
        // These listeners are attached in a posted runnable so they run after the root view's
        // current layout pass, once the getter-based views can be resolved; attaching them earlier
        // could hit null views and skip them silently.
        binding?.root?.post {
            // 回上一頁
            getBackLogin()?.setOnClickListener(mItemClickListener)
            // 通訊地址
            getMNationEdit()?.setOnClickListener(mItemClickListener)
            // 下一個步驟
            getMNextButton()?.setOnClickListener(mItemClickListener)
            // 確認按鈕
            getNext()?.setOnClickListener(mItemClickListener)
            // 完成註冊
            getLastPage()?.setOnClickListener(mItemClickListener)
            // 獲取驗證碼
            getGetCode()?.setOnClickListener(mItemClickListener)
            // 生日
            getMBirthday()?.setOnClickListener(mItemClickListener)
            // 校正密碼
            getMSetPassWordEdit()?.setOnTextChangeListener(textCallBack)
            getMCheckPassWordEdit()?.setOnTextChangeListener(textCallBack)
            getMIDNumberEdit()?.setOnTextChangeListener(textCallBack)
            getEmailEdit()?.setOnTextChangeListener(textCallBack)
            getMNameEdit()?.setOnTextChangeListener(textCallBack)
            // The phone and confirm fields use a plain TextWatcher, while the other fields use
            // textCallBack, because their error and auth-code button state is recomputed in
            // afterTextChanged.
            getMBindPhoneEdit()?.addTextChangedListener(textWatcher)
            getConfirmPhoneEdit()?.addTextChangedListener(textWatcher)
            // 身分證
            getMIDNumberEdit()?.setOnFocusChangeListener(mFocusChangeListener)
            getMSetPassWordEdit()?.setOnFocusChangeListener(mFocusChangeListener)
            getMCheckPassWordEdit()?.setOnFocusChangeListener(mFocusChangeListener)
            getMNameEdit()?.setOnFocusChangeListener(mFocusChangeListener)
            getEmailEdit()?.setOnFocusChangeListener(mFocusChangeListener)
            getMBindPhoneEdit()?.setOnFocusChangeListener(focusChangeListener)
            getConfirmPhoneEdit()?.setOnFocusChangeListener(focusChangeListener)
        }
        // 學歷
        binding?.personalInfoLayout?.educationLevelView?.setOnClickListener {
            onEducationLevelItemClick()
        }
        // 學制
        binding?.personalInfoLayout?.schoolTypeGroup?.setOnCheckedChangeListener { _: RadioGroup, checkedId ->
            educationSystemTypeList?.let { onEducationSystemSelected(it, checkedId) }
        }
        // 學校名稱
        binding?.personalInfoLayout?.schoolNameView?.setOnClickListener {
            onSchoolItemClick()
        }
    }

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
                    // Only the first occurrence of "6~14" is coloured blue; if the translated
                    // requirement text lacks that exact substring, indexOf returns -1 and the text
                    // stays uncoloured instead of throwing.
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
            30017,
            5,
            getMBindPhoneEdit()?.text.toString(),
            getConfirmPhoneEdit()?.text.toString()
        ) { data ->
            dismissProgressView()
            // The tag is forced to 0 before onResult, so the response falls through to onResult's
            // default branch rather than any named request branch.
            data.tag = 0
            onResult(data)
            // Moving to page 2 needs both an HTTP 200 and result.status == true; on 200 with a
            // false status the server message, or an empty string when it is null, is shown in a
            // dialog.
            if (data.rtnCode == 200) {
                val result = data.rtnData as? CheckIsValidData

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
            // The " -" suffix is added only when strWord is non-empty; the displayed text is
            // cached in bindStrWordPhone.
            if (!TextUtils.isEmpty(mRegisterData?.strWord)) {
                getBindStrWord()?.text = mRegisterData?.strWord + " -"
                bindStrWordPhone = getBindStrWord()?.text.toString()
            }
            // The countdown starts from the given seconds; any value above 0 sets isTime and shows
            // the resend prompt.
            setDownCountText(timeStamp.toLong())
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun showAuthCode() {
        // The next button's colour follows whether the confirm field has text, whatever the
        // countdown state.
        setTextViewColor(getConfirmPhoneEdit()?.text.toString().isNotEmpty(), getMNextButton())
        if (!isTime) {
            // A trimmed phone number of 10 or more characters enables the code button, for example
            // "0912345678". Fewer than 10 disables it. These two checks run only while no
            // countdown is active.
            if (getMBindPhoneEdit()?.text.toString().trim().length >= 10) {
                setAuthCodeClick(true)
                if (getMBindPhoneEdit()?.isFocused == true) {
                    getGetCode()?.background = ContextCompat.getDrawable(getBaseActivity(), R.drawable.circle_border_white)
                }
            }
            if (getMBindPhoneEdit()?.text.toString().trim().length < 10) {
                setAuthCodeClick(false)
            }
        } else if (getGetCode()?.isClickable == true) {
            //原來為 true，所以要改為 false，就設為 false
            getPhoneNumber()?.visibility = View.VISIBLE
            setAuthCodeClick(false)
        }
    }

    // endregion

    /**
     *  learn_title
     *  learn_title2
     *  learn_description
     * */
    // region 學歷

    private fun onEducationLevelItemClick() {
        val mSelectedEducationLevelText = getTranslatedText(R.string.g_educationLevel)
        showEducationLevelStatusView(mSelectedEducationLevelText) { des ->
            val selectDescList: MutableList<CompanyAreaMenuItemData> = ArrayList()
            for (data in des) {
                val selectData = CompanyAreaMenuItemData()
                selectData.code = data.code
                selectData.ctgName = data.des
                selectData.ctgCode = data.code
                selectData.des = data.des
                selectData.code2 = data.code2
                selectDescList.add(selectData)
            }
            getEducationInfo().educationUp = selectDescList
            // The selected levels are copied into CompanyAreaMenuItemData, with code used as both
            // code and ctgCode and des used as both ctgName and des. This replaces educationUp as
            // a whole.
            val educationLevelViewValue: String = setDesTitle(getEducationInfo().educationUp, null, 1, getString(R.string.g_pleaseSelect))
            // Changing the level clears the study form and school name, hides the education body
            // and resets the card to 304dp.
            getEducationInfo().eduOnTheJobTrainForm = null
            binding?.personalInfoLayout?.apply {
                schoolNameView.setTitle(getTranslatedText(R.string.resume_schoolNameNoRequired))
                educationLevelView.setValue(educationLevelViewValue)
                schoolNameView.setValue(null)
                educationInfoBody.visibility = View.GONE
                cardLayout.setHeightDp(304)
            }
        }
    }

    private fun onEducationSystemSelected(educationSystemTypeList: List<BaseMenuType>, checkedId: Int) {
        // Only the first three system entries are kept, so subList throws if the menu list has
        // fewer than three.
        getEducationInfo().educationSystemType = educationSystemTypeList.subList(0, 3)
        for (data in getEducationInfo().educationSystemType) {
            // topSchType is set only for a checked day or night entry; any other checked code
            // leaves it unchanged.
            if (data.isCheck) {
                if (data.code == getString(R.string.educationalSystemType_daytime)) {
                    getEducationInfo().topSchType = CommonValueStr.SCH_TYPE_DAY.toString()
                } else if (data.code == getString(R.string.educationalSystemType_nighttime)) {
                    getEducationInfo().topSchType = CommonValueStr.SCH_TYPE_NIGHT.toString()
                }
            }
        }

        // The study form follows the radio button that was checked; an unknown id leaves the
        // previous value.
        when (checkedId) {
            R.id.inServiceProgramButton -> getEducationInfo().eduOnTheJobTrainForm = TYPE_ONLY_BOUGHT_VALUE
            R.id.dayButton -> getEducationInfo().eduOnTheJobTrainForm = TYPE_DAY_VALUE
            R.id.nightButton -> getEducationInfo().eduOnTheJobTrainForm = TYPE_NIGHT_VALUE
            else -> {}
        }
    }

    private fun onSchoolItemClick() {
        val learnTitle = arguments?.getString("learn_title")
        val learnTitle2 = arguments?.getString("learn_title2")
        val learnDescription = arguments?.getString("learn_description")

        // region 主要欲挾帶的三項資料For註冊成功頁面
        analyzeLearnData(learnTitle, learnTitle2, learnDescription)?.let { learnData ->
            var value = getString(R.string.g_pleaseSelect)
            // If a first education entry with a name already exists, the school field shows that
            // name. The card is 463dp, or 304dp when code2 marks no learning, and the learn data
            // from the arguments is ignored.
            if (getEducationInfo().educationUp.size > 0 && !TextUtils.isEmpty(getEducationInfo().educationUp[0].ctgName)) {
                value = getEducationInfo().educationUp[0].ctgName
                val currentData = getEducationInfo().educationUp[0]
                    ?: return
                val isNoLearning: Boolean = currentData.code2 == NO_LEARNING
                binding?.personalInfoLayout?.apply {
                    schoolNameView.setTitle(if (!isNoLearning) getTranslatedText(R.string.g_schoolName) else getTranslatedText(R.string.resume_schoolNameNoRequired))
                    schoolNameView.setValue(value)
                    schoolNameView.setContentHint(if (!isNoLearning) getTranslatedText(R.string.resume_pleaseFillin) else getTranslatedText(R.string.g_pleaseSelect))
                    cardLayout.setHeightDp(if (!isNoLearning) 463 else 304)
                }
                return
            }

            // Otherwise educationUp is rebuilt from learnData, pairing schoolIds with schoolNames
            // by index. A missing name becomes null instead of failing.
            getEducationInfo().educationUp = arrayListOf()

            learnData.schoolIds.forEachIndexed { index, id ->
                getEducationInfo().educationUp.add(
                    CompanyAreaMenuItemData().apply {
                        this.code = id
                        this.ctgName = learnData.schoolNames.getOrNull(index)
                    }
                )
            }

            // fromCode can then override that list: CODE_EMPTY clears it, the no-learning code
            // replaces it with one entry using that code in every field, and any other code keeps
            // the list and shows its first name.
            when (learnData.fromCode) {
                CODE_EMPTY -> getEducationInfo().educationUp = arrayListOf()

                getString(R.string.picker_code_no_learning) -> {
                    getEducationInfo().educationUp = arrayListOf()
                    getEducationInfo().educationUp.add(
                        CompanyAreaMenuItemData().apply {
                            code = getString(R.string.picker_code_no_learning)
                            ctgName = learnData.returnLearnTitle
                            code2 = getString(R.string.picker_code_no_learning)
                            ctgCode = getString(R.string.picker_code_no_learning)
                            des = getString(R.string.picker_code_no_learning)
                        }
                    )
                    val displayText = getTranslatedText(R.string.resume_schoolNameNoRequired)
                    binding?.personalInfoLayout?.apply {
                        schoolNameView.setTitle(displayText)
                        schoolNameView.setValue(null)
                        schoolNameView.setContentHint(getTranslatedText(R.string.g_pleaseSelect))
                        cardLayout.setHeightDp(REGISTER_TYPE_NO_LEARNING_HEIGHT)
                    }
                }

                else -> {
                    binding?.personalInfoLayout?.apply {
                        val displayText = getTranslatedText(R.string.g_schoolName)
                        schoolNameView.setTitle(displayText)
                        schoolNameView.setValue(getEducationInfo().educationUp.getOrNull(0)?.ctgName)
                        schoolNameView.setContentHint(getTranslatedText(R.string.resume_pleaseFillin))
                        cardLayout.setHeightDp(REGISTER_TYPE_OTHER_HEIGHT)
                    }
                }
            }
        }
            ?: run {
                binding?.personalInfoLayout?.apply {
                    val displayText = getTranslatedText(R.string.g_schoolName)
                    schoolNameView.setTitle(displayText)
                    schoolNameView.setValue(value)
                    schoolNameView.setContentHint(getTranslatedText(R.string.resume_pleaseFillin))
                    cardLayout.setHeightDp(REGISTER_TYPE_OTHER_HEIGHT)
                    return
                }
            }
    }

    private fun showEducationLevelStatusView(
        selectedEducationLevelText: String?,
        onSelected: (ArrayList<BaseMenuType>) -> Unit,
    ) {
        val contentBody: RecyclerView = RecyclerView(getBaseActivity())
        contentBody.layoutManager = LinearLayoutManager(getBaseActivity())
        // desList holds the currently selected levels, so the sheet opens with them pre-checked.
        val desList: ArrayList<BaseMenuType> = getDeslist(this.getEducationInfo().educationUp, this.educationLevelTypeList)
        val adapter: BottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(getBaseActivity(), this.educationLevelTypeList, desList, true, null) //學歷
        contentBody.adapter = adapter
        getCustomBottomSheet().checkButton.isSelected = true
        // The selection is read from the adapter only when the sheet's confirm button is pressed;
        // dismissing the sheet any other way leaves educationUp untouched.
        getCustomBottomSheet().addView(getTranslatedText(R.string.g_educationLevel), View.OnClickListener {
            getCustomBottomSheet().dismiss()
            val des = adapter.des
            onSelected(des)
        }, selectedEducationLevelText, contentBody, true) //學歷
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher must be registered in onCreate, before the fragment is started,
        // or registerForActivityResult throws. A missing fine-location entry counts as denied.
        requestLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            val isFineLocationPermissionGranted = permissionMap[Manifest.permission.ACCESS_FINE_LOCATION] ?: false

            if (isFineLocationPermissionGranted) {
                // Locating starts only if the area picker is still on top when the result arrives.
                if (getCurrentFragment<Fragment>() is SearchJobAreaFragment) {
                    (getCurrentFragment<Fragment>() as SearchJobAreaFragment).startLocate()
                }
            }
        }
        // The menu lists are loaded once per fragment instance and translated for the current
        // language.
        educationTypeList = ChangeType.getInstance().getResumeMenuTypeList(13).menuTranslate()
        educationLevelTypeList = ChangeType.getInstance().getResumeMenuTypeList(14).menuTranslate()
        educationSystemTypeList = ChangeType.getInstance().getResumeMenuTypeList(15).menuTranslate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RegisterBFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view. This is why every access goes through nullable
        // binding?.
        _binding = null
    }

    /**
     * The three checks are independent: a focus change can reset the password background,
     * highlight the code button, and toast a validation message in the same call.
     */
    private val mFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        when {
            view.id == R.id.password_edit && !hasFocus -> {
                view.setBackgroundResource(R.drawable.et_bottom_white)
            }
        }

        when {
            view.id == R.id.authCode_edit && hasFocus && !isTime -> {
                getGetCode()?.setBackgroundResource(R.drawable.circle_border_white)
            }
        }

        when {
            // checkIsValid() is called twice, once to test the result and once to show it.
            !TextUtils.isEmpty(checkIsValid()) -> toast(checkIsValid())
            else -> {}
        }
    }

    private val mItemClickListener = View.OnClickListener { view: View? ->
        if (!isTime) {
            Utils.hideKeyboard(getBaseActivity())
        }

        // In case of mult-click by user
        val isClickAgain: Boolean = Utils.canClickAgain()
        when {
            isClickAgain && view != null -> {
                when (view.id) {
                    R.id.r_view -> {
                        // A language other than these five opens nothing.
                        when (ChangeType.getInstance().language) {
                            "zh" -> openBrowser(String.format(getString(R.string.login_register_url)))
                            "tw" -> openBrowser(String.format(getString(R.string.login_register_url)))
                            "en" -> openBrowser(String.format(getString(R.string.login_register_url_en)))
                            "vi" -> openBrowser(String.format(getString(R.string.login_register_url_vi)))
                            "th" -> openBrowser(String.format(getString(R.string.login_register_url_th)))
                        }
                    }

                    // 滾回 登入頁
                    R.id.backLogin -> {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.register_back_to_login), CatchLogEvent.CLICK, null)
                        // The back button steps 3 to 2 and 2 to 1; from any other page it leaves
                        // the screen.
                        when (getCurrentPage()) {
                            3 -> setPage(2)
                            2 -> setPage(1)
                            else -> goBackPage()
                        }
                    }

                    /* 選擇地區 */
                    R.id.mNationEdit -> {
                        // The area picker opens only after the city map has been loaded.
                        if (ChangeType.getInstance().cityMap != null) {
                            val searchJobAreaFragment: SearchJobAreaFragment = SearchJobAreaFragment().newInstance(regionSearchCallback, DataManagerKey.RESUME_CONTACT_AREA)
                            hideAndGoToNextPage(searchJobAreaFragment)
                        }
                    }

                    /* 獲取驗證碼 */
                    R.id.getCode, R.id.phoneNumber -> {
                        // Field error texts are hidden with INVISIBLE, not GONE, so the layout
                        // keeps its space when the phone is verified.
                        binding?.personalInfoLayout?.birthdayErrorText?.visibility = View.INVISIBLE
                        binding?.personalInfoLayout?.emailErrorText?.visibility = View.INVISIBLE
                        binding?.personalInfoLayout?.registerNameErrorText?.visibility = View.INVISIBLE
                        binding?.personalInfoLayout?.registerIdErrorText?.visibility = View.INVISIBLE
                        verifyPhone()
                    }

                    /* 完成註冊 */
                    R.id.lastPage -> {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.register_complete_regis), CatchLogEvent.CLICK, null)
                        val labelUpper: String? = applicationContext?.let { getLabeledValue(it, RESUME_LB2) }
                        // labelUpper uses !!, so this throws when applicationContext is null.
                        // educationUp[0] also throws when the list is empty.
                        if (_educationCtgCode?.toInt() != CommonReq.no_EDU_UP && !TextUtils.isEmpty(labelUpper!!) && TextUtils.isEmpty(getEducationInfo().educationUp[0].ctgName)) {
                            if (_educationCtgCode != null) if (_educationCtgCode?.toInt() != null) if (_educationCtgCode?.toInt() != 0) if (_educationCtgCode?.toInt() != VALUE_DEFAULT_CATEGORY) if (_educationCtgCode?.toInt() != 4) if (_educationCtgCode?.toInt() != 5) if (_educationCtgCode?.toInt() != 6) if (_educationCtgCode?.toInt() != 7) if (_educationCtgCode?.toInt() != 8) if (_educationCtgCode?.toInt() != EDUCATION_TYPE_VALUE) toast(getString(R.string.resume_add_school_name_edu_hint))
                        } else {
                            activity?.let {
                                showCustomTwoButtonDialog(
                                    getTranslatedText(R.string.g_tips),
                                    getTranslatedText(R.string.resume_pleaseConfirmEducationLevelAndSchoolName),
                                    getTranslatedText(R.string.g_cancel),
                                    getTranslatedText(R.string.g_confirm),
                                    object : CustomDialog.TwoButtonDialogCallBack {
                                        override fun onLeftClick() {
                                        }

                                        // The account is created only after the user confirms the
                                        // education level and school name in the dialog.
                                        override fun onRightClick() {
                                            activity?.let {
                                                val mRegisterData: RegisterUserData? = getMRegisterData()

                                                /**
                                                 *  所屬學生名稱(公司名稱)
                                                 * */
                                                mRegisterData?.eduUpCName = getEducationInfo().eduOnTheJobTrainForm
                                                mRegisterData?.eduUpCode = _educationCtgCode?.toInt()
                                                mRegisterData?.eduOnTheJobTrainForm = getEducationInfo().eduOnTheJobTrainForm
                                                mRegisterData?.let {
                                                    ResumeHttpConnect(it, RegisterFragment(), snackBarRoot).addAccount()
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }

                    // 註冊時下一步操作、加上判斷式
                    // 完成註冊: 上一步; 註冊資訊 to 註冊帳號資訊
                    R.id.next -> {
                        // Page 2 submits the collected data for checking only when checkIsValid()
                        // returns an empty message; the result arrives under REQUEST_CHECK.
                        analyzePointerType(getCurrentPage(), EVENT_REGISTER_NEXT_STEP)
                        when (getCurrentPage()) {
                            3 -> setPage(2)
                            2 -> {
                                binding?.personalInfoLayout?.let { personalInfoLayout ->
                                    if (TextUtils.isEmpty(checkIsValid())) {
                                        showProgressView()
                                        val mRegisterData: RegisterUserData? = getMRegisterData()

                                        /**
                                         *  所屬學生校名(公司名稱)
                                         * */
                                        mRegisterData?.eduUpCName = getEducationInfo().eduOnTheJobTrainForm
                                        mRegisterData?.eduUpCode = _educationCtgCode?.toInt()
                                        mRegisterData?.eduOnTheJobTrainForm = getEducationInfo().eduOnTheJobTrainForm
                                        mRegisterData?.let {
                                            ResumeHttpConnect(it, RegisterFragment(), snackBarRoot).addCheckData()
                                        }
                                    }
                                    return@OnClickListener
                                }
                            }

                            // 註冊帳戶資料 to 註冊完成
                            1 -> {
                                // 帳號註冊 to 註冊帳號資訊
                                binding?.passwordLayout?.let { passwordLayout ->
                                    TextUtils.isEmpty(
                                        registercheckPassword(
                                            passwordLayout.registerPasswordEdit.text.toString(),
                                            passwordLayout.registerCheckPasswordEdit.text.toString()
                                        )
                                    ).let { result ->
                                        if (result) {
                                            // 點選下一步 按鈕同意 ToS 條約
                                            passwordLayout.btAgain.isChecked = true
                                            showProgressView()
                                            // A password pair that passes the check also ticks the
                                            // terms box before phone verification starts.
                                            phoneVerify(getMRegisterData())
                                            return@OnClickListener
                                        } else {
                                            // 錯誤條例
                                            toast(registercheckPassword(
                                                passwordLayout.registerPasswordEdit.text.toString(),
                                                passwordLayout.registerCheckPasswordEdit.text.toString()
                                            ))
                                            return@OnClickListener
                                        }
                                    }
                                }
                            }

                            else -> when (getCurrentPage()) {
                                0 -> {
                                    // On page 0 both phone and email are validated first. Each
                                    // validator writes its valid value into the register data as a
                                    // side effect and returns "" on success.
                                    binding?.phoneVerifyLayout?.checkPhoneError =
                                        alreadyMember(getMBindPhoneEdit()?.text.toString(), getMRegisterData())
                                    binding?.phoneVerifyLayout?.checkMailError =
                                        alreadyMember2(getConfirmPhoneEdit()?.text.toString(), getMRegisterData())

                                    if (TextUtils.isEmpty(binding?.phoneVerifyLayout?.checkPhoneError) &&
                                        TextUtils.isEmpty(binding?.phoneVerifyLayout?.checkMailError)
                                    ) {
                                        analyzePointerType(getCurrentPage(), EVENT_REGISTER_CODE)
                                        showProgressView()

                                        // To Get Authentication Code Page
                                        ApiManager.getInstance().getSmsCode(getMBindPhoneEdit()?.text.toString()) { data ->
                                            dismissProgressView()
                                            data.tag = REQUEST_SMS
                                            onResult(data)
                                            // Any return code other than CONNECT_RTN_OK shows a
                                            // tip dialog. On success the UI moves to page 1 on the
                                            // UI thread with the next button disabled.
                                            if (data.rtnCode != CONNECT_RTN_OK) {
                                                if (activity != null) {
                                                    showCustomDialog(getTranslatedText(R.string.g_tips), getTranslatedText(R.string.g_tips), null)
                                                }
                                            } else {
                                                activity?.runOnUiThread {
                                                    setDownCountText(1)
                                                    setPage(1)
                                                    getMNextButton()?.setBackgroundResource(R.drawable.round_button_selector)
                                                    getMNextButton()?.isEnabled = false
                                                }
                                                val instance = SnackbarManager.getInstance()
                                                instance.show(snackBarRoot, "驗證碼簡訊一分鐘內寄送，請稍候。")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) return
        // The tag cast throws when the tag is not an Int; each request sets its own tag before
        // calling onResult.
        when (data.tag as Int) {
            REQUEST_SCHOOL -> {
                getMRegisterData()?.let { registerUserData ->
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_register_schoolOfTheJob), CatchLogEvent.PAGE, null)

                    registerUserData.flagFrom = DataManagerKey.RESUME_CONTACT_AREA
                    val learnDataFromName = getAttachFragment()

                    /**
                     *  只有 在 還沒選學校時 才會觸發 RegisterFragment，
                     *   包括 要選取 就學、進修形式 設定等 連帶判斷式
                     * */
                    if (getEducationInfo().educationUp.size == 0) {
                        learnDataFromName?.getMLearnDataFromName(registerUserData)?.let {
                            (getCurrentFragment<Any?>() as PageFragment).addFirstOrReplace((learnDataFromName?.changePageFragment(it)) as ResumeLearnFragment)
                        }
                    }
                }
                return
            }
            REQUEST_SMS -> {
                dismissProgressView()
                try {
                    val result = data.rtnData as? ResultData
                    // Only a true status starts the 120-second countdown. Any other status shows
                    // the server message if there is one.
                    result?.result?.takeIf { result.result?.status == true }?.let {
                        snackBarRoot?.let { root ->
                            showCheckCodeLayout(120)
                            SnackbarManager.getInstance().show(root, getTranslatedText(R.string.regis_verificationCodeSentWaitAMoment))
                        }
                        return
                    }
                    result?.result?.message?.let { message ->
                        SnackbarManager.getInstance().show(snackBarRoot, message)
                    }
                    return
                } catch (e: Exception) {
                    return
                }
            }

            REQUEST_REGISTER -> {
                dismissProgressView()
                activity?.let { activity ->
                    (data.rtnData as? RegisterData)?.result?.takeIf { activity is LoginActivity }?.let { loginActivity ->
                        activity.runOnUiThread {
                            showCustomDialogWithCallback(
                                getTranslatedText(R.string.regis_successWelcomeJoin),
                                getTranslatedText(R.string.regis_goLogin),
                                object : NoButtonDialogCallBack {
                                    override fun onButtonClick() {
                                        try {
                                            // /登入
                                            loginActivity.setPage(10)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            )
                            (loginActivity as LoginActivity).showFloatLayout(false)
                        }
                    }
                }
                return
            }
            REQUEST_CHECK -> {
                dismissProgressView()
                // On a failed check the server message is shown only when it is non-empty.
                if (data.rtnCode != CONNECT_RTN_OK) {
                    dismissProgressView()
                    if (data.rtnMsg.isNotEmpty()) {
                        showCustomDialog(message = data.rtnMsg, okButtonText = null)
                    }
                    return
                }
                (data.rtnData as? CheckDataInfo)?.let { checkIdInfo ->
                    try {
                        val result = checkIdInfo.result
                        // A true status moves on to the password layout. Otherwise the phone is
                        // reported as already registered and the form is reset.
                        if (result != null && result.isStatus) {
                            showProgressView()
                            showAgainPasswordLayout(checkIdInfo)
                            return
                        }
                        val format = String.format(getTranslatedText(R.string.regis_phoneAlreadyRegisteredRedirect), checkIdInfo.result?.message ?: "")
                        SnackbarManager.getInstance().show(snackBarRoot, format)
                        resetAll(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            else -> {
                dismissProgressView()
                val rtnData = data.rtnData as? ResultData
                toast(rtnData?.result?.message)
                return
            }
        }
    }

    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding?.phoneVerifyLayout?.apply {
                    registerBindErrorText.visibility = if (TextUtils.isEmpty(checkPhoneError)) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                    // The birthday error is shown when a birthday is set and hidden when it is
                    // empty.
                    if (TextUtils.isEmpty(getMRegisterData()?.birthday)) {
                        birthdayErrorText.visibility = View.INVISIBLE
                    } else {
                        birthdayErrorText.visibility = View.VISIBLE
                    }

                    when {
                        // 驗證碼 (initially)
                        !TextUtils.isEmpty(checkMailError) -> {
                            registerBindMailErrorText.visibility = View.VISIBLE
                            showAuthCode()

                            // Only Phone has input but it's invalid
                            registerBindErrorText.visibility = if (TextUtils.isEmpty(checkPhoneError)) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                        }

                        else -> {
                            registerBindErrorText.visibility = if (TextUtils.isEmpty(checkPhoneError)) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            }
                            registerBindMailErrorText.visibility = View.INVISIBLE
                            getMNextButton()?.isEnabled = !TextUtils.isEmpty(checkPhoneError)
                        }
                    }
                }
            }
        }

    /*  region 註冊帳號 簡訊提醒 - 驗證手機號碼 failed   */

    private fun alreadyMember(phoneNumber: String?, registerUserData: RegisterUserData?): String? {
        // 確認手機號碼格式是有填寫正確
        return when {
            // An empty phone number counts as valid and returns "". Only a non-empty number that
            // fails isPhone yields an error message.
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

    private fun alreadyMember2(checkMail: String?, registerUserData: RegisterUserData?): String? {
        // 註冊帳號 emailError 回傳有關於使用者Email產生變化的條件
        return when {
            // An empty email counts as valid; a valid one is stored in registerUserData.email.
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

    // 按鈕註冊帳號時間轉換
    private fun setDownCountText(restSecond: Long) {
        getMNextButton()?.let {
            when {
                // Zero or a negative value ends the countdown, re-enables the next button and
                // clears isTime.
                restSecond > 0 -> {
                    getMNextButton()?.text = getTranslatedText(R.string.regis_resendPrompt, restSecond.toString())
                    isTime = true
                }

                else -> {
                    getMNextButton()?.text = getTranslatedText(R.string.common_resend, null)
                    getMNextButton()?.isEnabled = true
                    getMNextButton()?.setBackgroundResource(R.drawable.round_button_selector)
                    isTime = false
                }
            }
        }
    }

    private val focusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (view.id == R.id.authCode_edit) {
                if (hasFocus && getConfirmPhoneEdit()?.text.toString().trim { it <= ' ' }.isEmpty() && !isTime) {
                    getGetCode()?.setBackgroundResource(R.drawable.circle_border_white)
                } else {
                    getGetCode()?.setBackgroundResource(R.drawable.circle_border_white)
                }
            }
            if (view.id == R.id.ac_et_phone) {
                if (hasFocus && getMBindPhoneEdit()?.text.toString().trim { it <= ' ' }.isEmpty() && !isTime) {
                    getGetCode()?.setBackgroundResource(R.drawable.circle_border_white)
                } else {
                    getGetCode()?.setBackgroundResource(R.drawable.circle_border_white)
                }
            }
            if (!TextUtils.isEmpty(checkIsValid())) {
                toast(checkIsValid())
            }
        }

    private val textCallBack =
        object : TextWatcherCallBack {
            // Any edit in a watched field hides every password, name, email and ID error at once,
            // and errors reappear only on the next validation.
            override fun onTextChange(data: Any?) {
                // 密碼
                binding?.passwordLayout?.apply {
                    // 密碼 (initially)
                    registerPasswordError.visibility = View.GONE
                    // 校正密碼
                    registerCheckPasswordErrorText.visibility = View.GONE
                    // 姓名
                    binding?.personalInfoLayout?.registerNameErrorText?.visibility = View.GONE
                    // Email
                    binding?.personalInfoLayout?.emailErrorText?.visibility = View.GONE
                    // 註冊 身分證字號 字串(代碼 保留)
                    binding?.personalInfoLayout?.registerIdErrorText?.visibility = View.GONE
                }
            }
        }

    /*  endregion 註冊 帳號 & 密碼 等恢復初始化作法   */
    /* region 帳戶註冊 - 地區 Address 檔案  */

    private val regionSearchCallback =
        object : SearchCallback {
            override fun getSearchDataKey(): String {
                return DataManagerKey.RESUME_CONTACT_AREA
            }

            override fun onSearchCallback(searchAreaData: CityData) {
                // The contact area is stored as a short code derived from the picker's category
                // code. It is null when the picker has no code. The same code and name are kept in
                // diffArea for the household comparison.
                getMRegisterData()?.let { registerData ->
                    getMNationEdit()?.getConstructor(searchAreaData)
                    _areaPosition = binding?.personalInfoLayout?.contactArea?.getCategoryCode()
                    diffArea = CompanyAreaMenuItemData()
                    diffArea?.ctgCode = _areaPosition
                    diffArea?.ctgName = binding?.personalInfoLayout?.contactArea?.getCategoryValue()
                    registerData.contactArea = (binding?.personalInfoLayout?.contactArea?.getCategoryCode())
                        ?.let { analyzeAreaShortCode(it, searchAreaData) }
                }
                // The picker is always closed, even when there is no register data.
                hideAndGoToNextPage()
            }
        }
}
