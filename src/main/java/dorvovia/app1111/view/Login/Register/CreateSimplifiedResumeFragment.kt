/*
 * Builds a resume-creation screen that runs in one of two layouts, chosen by the
 * CreateSimplifiedResumeViewData variant passed in the arguments: Register or ResumeMain. Both
 * layouts embed the same items layout. In it the user picks education level and status, school
 * system, school, major, job role, an apply keyword, up to five duty categories and a work area.
 * Each pick writes into educationInfo, jobConditionsData, selectedDutyList or selectedCityList and
 * then re-runs checkConfirmButtonEnable. Confirming chains three requests in a fixed order: create
 * the resume to get its GUID, send the education data, then send the job conditions. After that,
 * Register sets the app mode and opens the finish page, while ResumeMain shows a success dialog
 * whose button result arrives through the fragment-result listener.
 */
package dorvovia.app1111.view.Login.Register

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.EducationInfo
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.ResumeNameResponse
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.ChangeType
import dorvovia.app1111.Data.CreateSimplifiedResumeViewData
import dorvovia.app1111.Data.CustomAlertDialogViewData
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.CustomEditText
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.CreateSimplifiedResumeItemsBinding
import dorvovia.app1111.databinding.FragmentRegisterCreateSimplifiedResumeBinding
import dorvovia.app1111.databinding.FragmentResumeMainCreateSimplifiedResumeBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.extension.replaceAll
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.CustomAlertDialogFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.home.HomeGuideFragment
import dorvovia.app1111.view.newResume.FirstResumeFinishFragment
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Selection state lives in plain fields of this fragment and is not cleared in onDestroyView. Only
 * the view bindings are dropped there, so callbacks that arrive after the view is gone reach null
 * bindings through the ?. chains and do nothing.
 */
class CreateSimplifiedResumeFragment : ResumeBaseFragment() {
    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()
    /**
     * Read lazily from the arguments written by newInstance. API 33 and above use the typed
     * getParcelable; older versions use the untyped call plus a safe cast. The result is null if
     * there are no arguments or the value is another type. In that case onCreateView returns null,
     * so onViewCreated and initItemView never run.
     */
    private val viewData: CreateSimplifiedResumeViewData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(VIEW_DATA, CreateSimplifiedResumeViewData::class.java)
            } else {
                it.getParcelable<Parcelable>(VIEW_DATA) as? CreateSimplifiedResumeViewData
            }
        }
    }
    /**
     * Exactly one of the two layout bindings is set per instance, depending on the viewData
     * variant. _itemsBinding always points at the shared itemsLayout inside whichever one was
     * inflated, so the item code below works with either layout.
     */
    private var _registerBinding: FragmentRegisterCreateSimplifiedResumeBinding? = null
    private var _resumeMainBinding: FragmentResumeMainCreateSimplifiedResumeBinding? = null
    private var _itemsBinding: CreateSimplifiedResumeItemsBinding? = null
    /**
     * Filled in onCreate from ChangeType menu lists 13, 14 and 15, after translation.
     * educationSystemTypeList is read by position in onEducationSystemSelected: index 0, 1 and 2
     * for the day, night and in-service buttons. Its order must therefore line up with those three
     * radio buttons.
     */
    private var educationTypeList: ArrayList<BaseMenuType>? = null
    private var educationLevelTypeList: ArrayList<BaseMenuType>? = null
    private var educationSystemTypeList: ArrayList<BaseMenuType>? = null
    /**
     * Created on first use. A tap on a suggested keyword goes to updateRelatedKeywordView, which
     * fills the keyword field without re-triggering the suggestion search.
     */
    private val keywordAdapter: RelatedKeywordAdapter by lazy {
        RelatedKeywordAdapter(
            textColorRes = R.color.core_home_guide_job_condition_text_primary,
            highlightTextColorRes = R.color.blue_color,
            onItemClick = { keyword ->
                updateRelatedKeywordView(keyword)
            },
        )
    }
    private val itemsBinding: CreateSimplifiedResumeItemsBinding? get() = _itemsBinding
    private val etJobApplyKeyword: CustomEditText? get() = itemsBinding?.etJobApplyKeyword

    /**
     * Both jobs are kept so that every new keyword edit can cancel the requests started for the
     * previous text, before their results overwrite the suggestion card or the recommended chips.
     */
    private var recommendKeyJob: Job? = null
    private var predictJobCategoryJob: Job? = null
    private val registerBinding: FragmentRegisterCreateSimplifiedResumeBinding? get() = _registerBinding
    private val registerConfirmButton: TextView? get() = registerBinding?.confirmButton
    private val resumeMainBinding: FragmentResumeMainCreateSimplifiedResumeBinding? get() = _resumeMainBinding
    private val resumeMainConfirmButton: TextView? get() = resumeMainBinding?.confirmButton
    private val recommendJobCategoryChipGroup: ChipGroup? get() = itemsBinding?.cgRecommendJobCategory
    private val recommendJobCategoryGroup: Group? get() = itemsBinding?.recommendJobCategoryGroup
    private val relatedKeywordView: MaterialCardView? get() = itemsBinding?.cvRelatedKeyword
    private val rvRelatedKeyword: RecyclerView? get() = itemsBinding?.rvRelatedKeyword

    private var displayDateFormat: SimpleDateFormat? = null
    /**
     * Search option code passed to searchTypeAndTrade for the school picker. onSchoolItemClick
     * resets it to 0 and then derives it from educationInfo.education.
     */
    private var isSelectOption: Int = 0

    /**
     * Chosen duty categories. Recommended chips stop adding once it holds five entries. Its codes
     * and names are joined with commas when the job conditions are sent.
     */
    private val selectedDutyList: ArrayList<BaseOptionType> = arrayListOf()
    /**
     * Chosen work areas. The area search callback replaces it entirely, and a location lookup
     * replaces it with a single city.
     */
    private val selectedCityList: ArrayList<BaseOptionType> = arrayListOf()
    /**
     * Starts with role 1 and the translated full-time name. The role check in checkData therefore
     * passes from the start, and the job-type field shows this name before the user picks
     * anything.
     */
    private val jobConditionsData: JobConditionsData by lazy {
        JobConditionsData().apply {
            role = 1
            roleN = getTranslatedText(R.string.g_fullTime)
        }
    }
    /**
     * Replaced in onCreate by the Register variant's EducationInfo. For ResumeMain it stays a
     * fresh, empty instance.
     */
    private var educationInfo = EducationInfo()

    /**
     * Registered in onCreate because the Activity Result API requires launchers to be registered
     * before the fragment is started. The area field's end icon only launches it.
     */
    private var requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Recommended categories for the current keyword. setRecommendJobCategoryChipGroup reads it.
     * Both are internal, and PredictJobCategoryCall is handed this fragment.
     */
    internal val recommendJobCategories: MutableList<BaseOptionType> = arrayListOf()

    /**
     * Set only in the ResumeMain flow. They are read when the success dialog's positive button
     * result arrives, to build the ResumeData for the detail page. A null step list becomes an
     * empty list there.
     */
    private var createdResumeGuid: String? = null
    private var createdResumeName: String? = null
    private var createdResumeStep: List<ResumeStep>? = null

    override val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    companion object {
        /**
         * Used as the maxLength of the apply-keyword field.
         */
        private const val KEYWORD_MAX_COUNT = 50
        private const val VIEW_DATA = "view_data"

        @JvmStatic
        fun newInstance(data: CreateSimplifiedResumeViewData): CreateSimplifiedResumeFragment {
            return CreateSimplifiedResumeFragment().apply {
                arguments = bundleOf(
                    VIEW_DATA to data,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translated menu lists for education level, education status and school system. They are
        // used by the bottom sheets and radio listeners set up later, so they must exist before
        // the view is built.
        educationTypeList = ChangeType.getInstance().getResumeMenuTypeList(13).menuTranslate()
        educationLevelTypeList = ChangeType.getInstance().getResumeMenuTypeList(14).menuTranslate()
        educationSystemTypeList = ChangeType.getInstance().getResumeMenuTypeList(15).menuTranslate()
        // Fine and coarse grants both lead to the same location lookup. Only when neither is
        // granted does the user get the warning snack bar.
        requestLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { isGranted ->
            if (isGranted[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                // Precise location access granted.
                setAreaDataFromLocation()
            } else if (isGranted[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                // Only approximate location access granted.
                setAreaDataFromLocation()
            } else {
                // No location access granted.
                showBaseSnackBar(baseActivity.resources.getString(R.string.permission_location_no_granted_loc), SnackBarType.WARNING)
            }
        }
        // The callback is added with this fragment as lifecycle owner. It is therefore only active
        // while the fragment is started and is removed when the fragment is destroyed.
        setBackPressedCallback()
        displayDateFormat = SimpleDateFormat(getString(R.string.workexp_date), Locale.getDefault())
        // Registered in onCreate so the success dialog's button result is delivered even though
        // the dialog is shown later.
        setFragmentResultListener()
        // Register screens prefill the education fields from the passed EducationInfo. ResumeMain
        // always starts empty.
        educationInfo = if (viewData is CreateSimplifiedResumeViewData.Register) {
            (viewData as CreateSimplifiedResumeViewData.Register).educationInfo
        } else {
            EducationInfo()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Removes job type 32 from the shared mJobTypes list before any sheet is built, so the
        // job-type sheet in onJobTypeItemClick never offers it.
        mJobTypes = ArrayList(mJobTypes.filter { it.no != 32 })

        // The variant decides which layout to inflate and which binding feeds _itemsBinding. Any
        // other value returns no view.
        return when (viewData) {
            is CreateSimplifiedResumeViewData.Register -> {
                _registerBinding = FragmentRegisterCreateSimplifiedResumeBinding.inflate(inflater, container, false)
                _itemsBinding = registerBinding?.itemsLayout
                registerBinding?.root
            }
            is CreateSimplifiedResumeViewData.ResumeMain -> {
                _resumeMainBinding = FragmentResumeMainCreateSimplifiedResumeBinding.inflate(inflater, container, false)
                _itemsBinding = resumeMainBinding?.itemsLayout
                resumeMainBinding?.root
            }
            else -> null
        }
    }

    /**
     * Drops all three bindings. The computed getters (registerConfirmButton, etJobApplyKeyword and
     * the rest) then return null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _registerBinding = null
        _resumeMainBinding = null
        _itemsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout-specific setup runs first. initItemView then fills the shared items layout,
        // which exists in both variants. Only ResumeMain shows the RESUME_ADD tutorial.
        when (viewData) {
            is CreateSimplifiedResumeViewData.Register -> {
                initRegisterView()
            }
            is CreateSimplifiedResumeViewData.ResumeMain -> {
                initResumeMainView()
                showResumeMainGuide()
            }
            else -> {}
        }

        initItemView()
    }

    override fun onResume() {
        super.onResume()
        if (viewData is CreateSimplifiedResumeViewData.ResumeMain) {
            // The screen-name event is sent only for the ResumeMain variant, each time the
            // fragment resumes.
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                baseActivity.getString(R.string.event_resume_add_simplified_page),
            )
        }
    }

    /**
     * Same rules as the dispatcher callback in setBackPressedCallback. For Register, back does
     * nothing while this fragment is the top fragment and goes back otherwise. For ResumeMain, a
     * top-level instance asks for confirmation first.
     */
    override fun handleOnBackPressed() {
        if (viewData is CreateSimplifiedResumeViewData.Register) {
            val lastFragment = fragmentManager?.fragments?.last()
            if (lastFragment !is CreateSimplifiedResumeFragment) {
                gotoBack()
            }
        } else if (viewData is CreateSimplifiedResumeViewData.ResumeMain) {
            val lastFragment = fragmentManager?.fragments?.last()
            if (lastFragment is CreateSimplifiedResumeFragment) {
                showLeaveReminderDialog { gotoBack() }
            } else {
                gotoBack()
            }
        }
    }

    /**
     * The confirm button does not check checkData itself. It relies on checkConfirmButtonEnable
     * having disabled it while the form is incomplete.
     */
    private fun initRegisterView() = registerBinding?.apply {
        registerBinding?.title?.setText(getTranslatedText(R.string.resume_createResume))
        registerBinding?.registerSuccess?.setText(getTranslatedText(R.string.resume_registrationSuccessful))
        registerBinding?.description?.setText(getTranslatedText(R.string.resume_helpYouFindSuitableJobTips))
        registerBinding?.confirmButton?.setText(getTranslatedText(R.string.g_sure))
        registerBinding?.skipButton?.setText(getTranslatedText(R.string.resume_skip))

        registerConfirmButton?.setOnClickListener {
            val newResumeName = baseActivity.getString(R.string.first_simplified_resume_name)
            // Each step starts only from the previous step's success callback: create, then
            // education, then job conditions, then app mode and the finish page. A failure shows
            // the server message and the chain stops there.
            callApiCreateResume(newResumeName) { resumeGuid ->
                callUpdateEducationDataApi(resumeGuid) {
                    callUpdateJobConditionDataApi(resumeGuid) {
                        // 完成註冊（設定jobType && AppMode）
                        setAppMode()
                        navigateToFirstResumeFinishFragment(resumeGuid)
                    }
                }
            }
        }
        // With no app mode chosen yet, skipping leads to the home guide to pick one. Otherwise the
        // back stack is cleared.
        registerBinding?.skipButton?.setOnClickListener {
            if (AppModeHelper.getAppMode() == HomeGuideFragment.JobType.NONE) {
                gotoNextPage(HomeGuideFragment())
            } else {
                clearBackstack()
            }
        }
    }

    /**
     * Unlike the Register layout, the back button here always asks before leaving, whichever
     * fragment is on top.
     */
    private fun initResumeMainView() = resumeMainBinding?.apply {
        title.setText(getTranslatedText(R.string.resume_addResume))
        requiredTitle.setText(getTranslatedText(R.string.resume_requiredItems))
        confirmButton.setText(getTranslatedText(R.string.resume_save))
        description.setText(getTranslatedText(R.string.resume_submitImmediately))

        backButton.setOnClickListener {
            showLeaveReminderDialog { gotoBack() }
        }

        resumeMainConfirmButton?.setOnClickListener {
            // Guards against a variant mismatch. The resume name comes from the ResumeMain data
            // rather than a fixed string.
            val resumeMainViewData = viewData as? CreateSimplifiedResumeViewData.ResumeMain ?: return@setOnClickListener
            callApiCreateResume(resumeMainViewData.resumeName) { resumeGuid ->
                createdResumeName = resumeMainViewData.resumeName
                createdResumeGuid = resumeGuid
                callUpdateEducationDataApi(resumeGuid) {
                    callUpdateJobConditionDataApi(resumeGuid) { resumeStep ->
                        createdResumeStep = resumeStep
                        val keyEvent = baseActivity.getString(R.string.event_resume_add_new_simplified_done)
                        FirebaseAnalyticsManager.sendEvent(keyEvent, CatchLogEvent.CLICK)
                        showCreateSuccessDialog()
                    }
                }
            }
        }
    }

    private fun showResumeMainGuide() {
        // Shows the resume-add tutorial images without the bottom control. The second callback
        // argument is ignored.
        tutorialHelper.getTutorialData(TutorialHelper.Type.RESUME_ADD, false, { images, _ ->
            tutorialUIUseCase.showTutorial(images, needBottomControl = false)
        })
    }

    /**
     * Attached to the activity's dispatcher. It repeats the decision in handleOnBackPressed for
     * the two variants, based on whether this fragment is the last one in the fragment manager.
     */
    private fun setBackPressedCallback() {
        baseActivity.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewData is CreateSimplifiedResumeViewData.Register) {
                        val lastFragment = fragmentManager?.fragments?.last()
                        if (lastFragment !is CreateSimplifiedResumeFragment) {
                            gotoBack()
                        }
                    } else if (viewData is CreateSimplifiedResumeViewData.ResumeMain) {
                        val lastFragment = fragmentManager?.fragments?.last()
                        if (lastFragment is CreateSimplifiedResumeFragment) {
                            showLeaveReminderDialog { gotoBack() }
                        } else {
                            gotoBack()
                        }
                    }
                }
            },
        )
    }

    private fun setFragmentResultListener() {
        // Receives the CustomAlertDialogFragment result from showCreateSuccessDialog. On the
        // positive button, gotoBack runs first. The resume built from the created fields is then
        // stored in DataManager under RESUME_DATA and the detail page is opened. On the negative
        // button the screen only goes back.
        setFragmentResultListener("custom_alert_dialog_fragment_request_key") { _, bundle ->
            if (bundle.getBoolean("positive_button_click")) {
                gotoBack()
                val resumeData = ResumeData().apply {
                    this.resumeGuid = this@CreateSimplifiedResumeFragment.createdResumeGuid
                    this.resumeName = this@CreateSimplifiedResumeFragment.createdResumeName
                    this.resumeStep = ArrayList(this@CreateSimplifiedResumeFragment.createdResumeStep ?: emptyList())
                }
                DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_DATA, resumeData)
                gotoNextPage(ResumeDetailFragment.newInstance(resumeData.convertToResumeDetailDefaultViewData()))
            } else if (bundle.getBoolean("negative_button_click")) {
                gotoBack()
            }
        }
    }

    /**
     * Runs after the layout-specific init. Each field's listener writes into the state fields and
     * most of them re-check the confirm button.
     */
    private fun initItemView() = itemsBinding?.apply {
        educationHeader.setText(getTranslatedText(R.string.resume_educationInfo))
        conditionHeader.setText(getTranslatedText(R.string.resume_deliverConditions))
        etEducationLevel.apply {
            setTitle(getTranslatedText(R.string.g_educationLevel))
            hint = getTranslatedText(R.string.g_pleaseSelect)
            // Prefilled text needs both a nonzero level code and a status name. A Register
            // education with only a level code shows the hint instead.
            if (educationInfo.education != 0 && !educationInfo.educationUpN.isNullOrEmpty()) {
                val resumeEducation = baseActivity.getString(
                    R.string.create_simplified_resume_education_level,
                    getTranslatedText(educationInfo.educationN),
                    getTranslatedText(educationInfo.educationUpN),
                )
                text = resumeEducation
            }
            setOnClickListener {
                onEducationLevelItemClick()
            }
        }
        schoolDaytime.text = getTranslatedText(R.string.resume_dayDivision)
        schoolNighttime.text = getTranslatedText(R.string.resume_nightDivision)
        schoolInservice.text = getTranslatedText(R.string.resume_inServiceProgram)
        // Set before the initial check below, so the programmatic check also fires it. That writes
        // educationSystem and its name from the list, which is how the default day division
        // already satisfies checkData.
        educationSystemView.setOnCheckedChangeListener { _, checkedId ->
            educationSystemTypeList?.let { educationSystemTypeList ->
                onEducationSystemSelected(educationSystemTypeList, checkedId)
            }
        }
        // Codes 1, 2 and 4 select their buttons. Any other code, including 0 from an empty
        // EducationInfo, falls back to the day division. For example, code 4 checks the in-service
        // button and the listener copies list entry 2.
        when (educationInfo.educationSystem) {
            1 -> schoolDaytime.isChecked = true
            2 -> schoolNighttime.isChecked = true
            4 -> schoolInservice.isChecked = true
            else -> schoolDaytime.isChecked = true
        }
        etSchoolName.apply {
            setTitle(getTranslatedText(R.string.g_schoolName))
            hint = getTranslatedText(R.string.resume_pleaseFillin)
            text = getTranslatedText(educationInfo.school)
            setOnClickListener {
                onSchoolItemClick()
            }
        }
        etMajorName.apply {
            val majorTitle = getString(
                R.string.create_simplified_major_name,
                getTranslatedText(R.string.g_departmentName),
                getTranslatedText(R.string.resume_major),
            )
            setTitle(majorTitle)
            hint = getTranslatedText(R.string.resume_pleaseFillin)
            // Every edit copies the typed text into majorDes and re-evaluates the confirm button.
            // The level sheet relies on this when it clears or presets the field.
            doAfterTextChanged = {
                educationInfo.majorDes = it
                checkConfirmButtonEnable()
            }
            text = getTranslatedText(educationInfo.majorDes)
        }
        etJobType.apply {
            setTitle(getTranslatedText(R.string.g_jobCategoryType))
            hint = getTranslatedText(R.string.g_pleaseSelect)
            text = jobConditionsData.roleN.orEmpty()
            setOnClickListener {
                onJobTypeItemClick()
            }
        }
        doJobNowTitle.setText(getTranslatedText(R.string.resume_canYouDoJobNow))
        doJobNowYes.setText(getTranslatedText(R.string.resume_acceptable))
        doJobNowNo.setText(getTranslatedText(R.string.resume_notAccepted))
        // Maps the two radio buttons to fastOnJob 1 or 0. Because the listener is attached before
        // doJobNowNo is checked, fastOnJob starts at 0.
        doJobNowRadioGroup.setOnCheckedChangeListener { _, checkId ->
            if (checkId == doJobNowYes.id) {
                jobConditionsData.fastOnJob = 1
            } else if (checkId == doJobNowNo.id) {
                jobConditionsData.fastOnJob = 0
            }
        }
        doJobNowNo.isChecked = true
        // KEYWORD_MAX_COUNT caps the keyword at 50 characters. The watcher that drives suggestions
        // and category prediction is attached a few lines below.
        etJobApplyKeyword.apply {
            setTitle(getTranslatedText(R.string.g_applyJobName))
            hint = getTranslatedText(R.string.resume_pleaseFillin)
            maxLength = KEYWORD_MAX_COUNT
        }
        rvRelatedKeyword.layoutManager = LinearLayoutManager(baseActivity)
        rvRelatedKeyword.adapter = keywordAdapter

        setApplyKeywordTextWatcher()

        etJobDuty.apply {
            setTitle(getTranslatedText(R.string.resume_applyJobCategory))
            hint = getTranslatedText(R.string.g_pleaseSelect)
            setOnClickListener {
                onJobDutyItemClick()
            }
        }
        tvRecommendJobCategory.setText(getTranslatedText(R.string.firstSelectJobConditions_pleaseSelectSuggestedCategory))
        etJobArea.apply {
            setTitle(getTranslatedText(R.string.g_workPlace))
            hint = getTranslatedText(R.string.g_pleaseSelect)
            setOnClickListener {
                onJobAreaItemClick()
            }
            // Requests both location permissions at once. The outcome arrives in the launcher
            // callback registered in onCreate.
            endIconClickListener = {
                requestLocationPermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                )
            }
        }
    }

    /**
     * Cleared before text is set programmatically, so filling in a suggestion does not start a new
     * keyword search.
     */
    fun removeApplyKeywordTextWatcher() = itemsBinding?.apply {
        etJobApplyKeyword.doAfterTextChanged = null
    }

    private fun setApplyKeywordTextWatcher() = itemsBinding?.apply {
        // Each edit first cancels both pending requests. Non-empty text shows the suggestion card
        // and starts new requests. Empty text hides the card and the recommended chips. Typing
        // "ab" then "abc" leaves only the "abc" requests running.
        etJobApplyKeyword.doAfterTextChanged = {
            recommendKeyJob?.cancel()
            predictJobCategoryJob?.cancel()
            if (it.isNotEmpty()) {
                relatedKeywordView?.isVisible = true
                callApiRecommendKey(it)
                callApiPredictJobCategory(it)
            } else {
                relatedKeywordView?.isVisible = false
                recommendJobCategoryGroup.isVisible = false
            }
            checkConfirmButtonEnable()
        }
    }

    /**
     * Runs when a suggestion is tapped. The watcher is detached around the text change and
     * re-attached afterwards, and the cursor is moved to the end. Only category prediction is
     * requested for the chosen keyword; no new suggestions are.
     */
    private fun updateRelatedKeywordView(keyword: String) = itemsBinding?.apply {
        Utils.hideKeyboard(baseActivity)
        etJobApplyKeyword.clearFocus()
        cvRelatedKeyword.isVisible = false
        recommendKeyJob?.cancel()
        predictJobCategoryJob?.cancel()
        removeApplyKeywordTextWatcher()
        etJobApplyKeyword.text = keyword
        etJobApplyKeyword.editText.setSelection(keyword.length)
        setApplyKeywordTextWatcher()

        callApiPredictJobCategory(keyword)
    }

    private fun setRelatedKeywordView(
        keywordDataArrayList: List<KeywordData>,
        keyword: String,
    ) {
        // Each suggestion is paired with the typed keyword for highlighting. The visible-row limit
        // of 3 is applied in the submitList commit callback, after the list has been laid out. An
        // empty result hides the card.
        if (keywordDataArrayList.isNotEmpty()) {
            val relatedKeywordDataArrayList = keywordDataArrayList.map { keywordData ->
                RelatedKeywordData(keywordData.keyword, keyword)
            }
            keywordAdapter.submitList(relatedKeywordDataArrayList) {
                rvRelatedKeyword?.let { Method.limitMaxVisibleItems(it, 3) }
            }
            relatedKeywordView?.isVisible = true
        } else {
            relatedKeywordView?.isVisible = false
        }
    }

    internal fun setRecommendJobCategoryChipGroup() {
        recommendJobCategoryChipGroup?.removeAllViews()
        // Rebuilt from scratch each time. Categories already in selectedDutyList are skipped, then
        // the first five remaining are shown. For example, recommendations A to G with B selected
        // give chips A, C, D, E and F.
        val selectedCodeList = selectedDutyList.map { it.no }
        val filteredRecommendJobCategoryArrayList = recommendJobCategories.filter { !selectedCodeList.contains(it.no) }
        val recommendJobCategoryList = filteredRecommendJobCategoryArrayList.take(5)
        if (recommendJobCategoryList.isEmpty()) {
            recommendJobCategoryGroup?.isVisible = false
        } else {
            recommendJobCategoryGroup?.isVisible = true
        }
        recommendJobCategoryList.forEach {
            val chip = createRecommendJobCategoryChip(it)
            recommendJobCategoryChipGroup?.addView(chip)
        }
    }

    private fun createRecommendJobCategoryChip(data: BaseOptionType): Chip {
        val chip = Chip(baseActivity)
        // 設置Chip
        chip.apply {
            setChipBackgroundColorResource(R.color.core_resume_recruit_condition_chip_background)
            setTextColor(ContextCompat.getColor(baseActivity, R.color.core_text_on_primary))
            text = data.nameA
            setOnClickListener {
                // Silently ignores taps once five duties are chosen. Otherwise it adds the
                // category and rebuilds the chips, so the tapped chip disappears.
                if (selectedDutyList.size >= 5) return@setOnClickListener
                selectedDutyList.add(data)
                setRecommendJobCategoryChipGroup()
                setSelectedJobCategoryViewText()
                checkConfirmButtonEnable()
            }
        }
        return chip
    }

    /**
     * Uses plain apply, so this is the nullable binding and each access needs ?.. The field shows
     * the selected duties through getWorkText, or blank when none are chosen.
     */
    private fun setSelectedJobCategoryViewText() = itemsBinding.apply {
        if (selectedDutyList.isNotEmpty()) {
            this?.etJobDuty?.text = getWorkText(selectedDutyList)
        } else {
            this?.etJobDuty?.text = ""
        }
    }

    private fun onEducationLevelItemClick() = itemsBinding?.apply {
        // The current level is preselected in the first sheet when a level code is set. The sheet
        // is single-choice, as the true flag passed below is also used for the status sheet.
        val selectedList = getDeslist(educationInfo.education, educationTypeList) ?: arrayListOf()
        setCustomBottomViewSheet(
            getTranslatedText(R.string.g_educationLevel),
            {
                val checkDesList = bottomSheetCheckBoxAdapter.des
                if (checkDesList.isNullOrEmpty()) {
                    return@setCustomBottomViewSheet
                }
                // Only the first checked level is used. Nothing is saved here; the level, its name
                // and the status are written together only once a status is chosen in the second
                // step.
                val educationType = bottomSheetCheckBoxAdapter.des[0] as BaseMenuType
                val educationName = educationType.des.orEmpty()
                showEducationLevelStatusView(
                    selectedEducationLevelText = educationName,
                ) { statusList ->
                    if (statusList.isNotEmpty()) {
                        // Level and status are written only when at least one status is picked,
                        // and only the first status is kept. The displayed text joins both names
                        // through a format string.
                        educationInfo.education = educationType.no
                        educationInfo.educationN = educationName
                        educationInfo.educationUp = statusList[0].no
                        educationInfo.educationUpN = statusList[0].des
                        val resumeEducation = baseActivity.getString(
                            R.string.create_simplified_resume_education_level,
                            educationInfo.educationN,
                            educationInfo.educationUpN,
                        )
                        etEducationLevel.text = resumeEducation
                        // 選綜合科的過場
                        when (educationInfo.education) {
                            // Level codes 1 and 9 preset the same major code and names. Code 1
                            // hides the major field. Code 9 shows it with the preset text, which
                            // goes through the field listener. Every other level clears majorDes
                            // and the field, so the user must type a major of at least two
                            // characters again.
                            1 -> {
                                // The field is cleared first: its text listener writes the text into
                                // majorDes, so the preset below must come after it. Hidden level-1
                                // entries pass checkData through that preset.
                                etMajorName.text = ""
                                educationInfo.major = "180101"
                                educationInfo.majorN = getTranslatedText(baseActivity.getString(R.string.resume_general_synthesis))
                                educationInfo.majorDes = baseActivity.getString(R.string.general)
                                etMajorName.visibility = View.GONE
                            }

                            9 -> {
                                educationInfo.major = "180101"
                                educationInfo.majorN = getTranslatedText(baseActivity.getString(R.string.resume_general_synthesis))
                                educationInfo.majorDes = getTranslatedText(baseActivity.getString(R.string.general))
                                etMajorName.visibility = View.VISIBLE
                                etMajorName.text = educationInfo.majorDes
                            }

                            else -> {
                                educationInfo.majorDes = ""
                                etMajorName.visibility = View.VISIBLE
                                etMajorName.text = ""
                            }
                        }

                        checkConfirmButtonEnable()
                    }
                }
            },
            educationTypeList,
            selectedList,
            true,
        )
        customBottomSheet.show()

        if (selectedList.isNotEmpty()) {
            // When a level is already chosen, the sheet's check button is clicked right after
            // showing it, with the current level preselected.
            customBottomSheet.checkButton.callOnClick()
        }
    }

    private fun showEducationLevelStatusView(
        selectedEducationLevelText: String,
        onSelected: (ArrayList<BaseMenuType>) -> Unit,
    ) {
        val recyclerView = RecyclerView(baseActivity)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        // Preselects the saved status from educationUp within the status list, then adds this list
        // as a second view on the same customBottomSheet instead of opening a new sheet.
        val selectedEducationUp = getDeslist(educationInfo.educationUp, educationLevelTypeList)
        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            educationLevelTypeList,
            selectedEducationUp,
            true,
            null,
        )
        recyclerView.adapter = bottomSheetCheckBoxAdapter

        customBottomSheet.checkButton.isSelected = true
        customBottomSheet.addView(
            getTranslatedText(R.string.g_educationLevel),
            {
                // Confirming closes the whole sheet and hands over the adapter's current
                // selection, which may be empty. The caller ignores an empty list.
                customBottomSheet.dismiss()
                val selectStatusList = bottomSheetCheckBoxAdapter.des
                onSelected(selectStatusList)
            },
            selectedEducationLevelText,
            recyclerView,
            true,
        )
    }

    /**
     * The button id picks a position in the school-system list. getOrNull leaves the stored values
     * unchanged if the list is shorter than that position.
     */
    private fun onEducationSystemSelected(
        educationSystemTypeList: List<BaseMenuType>,
        checkedId: Int,
    ) {
        when (checkedId) {
            R.id.school_daytime -> {
                educationSystemTypeList.getOrNull(0)?.let {
                    educationInfo.educationSystem = it.no
                    educationInfo.educationSystemN = it.des
                }
            }
            R.id.school_nighttime -> {
                educationSystemTypeList.getOrNull(1)?.let {
                    educationInfo.educationSystem = it.no
                    educationInfo.educationSystemN = it.des
                }
            }
            R.id.school_inservice -> {
                educationSystemTypeList.getOrNull(2)?.let {
                    educationInfo.educationSystem = it.no
                    educationInfo.educationSystemN = it.des
                }
            }
        }
    }

    private fun onSchoolItemClick() {
        isSelectOption = 0
        // The education code is stored in DataManager before the search opens.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_SCHOOL_EDUCATION, educationInfo.education)
        // Maps the education code to a search option. For example, code 5 gives 1003 and codes 0,
        // 2, 3 and 9 give 1005. Codes with no branch, such as 7, keep 0.
        when (educationInfo.education) {
            1 -> {
                isSelectOption = 1004
            }

            4, 5, 6 -> {
                isSelectOption = 1003
            }

            0, 2, 3 -> {
                isSelectOption = 1005
            }

            9 -> {
                isSelectOption = 1005
            }
        }
        // The cached school list is used when present. Otherwise it is fetched once, cached, and
        // the search is opened from the fetch callback.
        if (PreferenceHelper.getSearchSchoolList().isEmpty()) {
            getSchoolList()
        } else {
            searchTypeAndTrade(
                PreferenceHelper.getSearchSchoolList(),
                arrayListOf(),
                schoolSearchCallback,
                isSelectOption,
                1,
                false,
                true,
            )
        }
    }

    private fun getSchoolList() {
        ApiManager.getInstance().getSchoolList(ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST) { data ->
            super.onResult(data)
            // The result array is filtered to BaseOptionType entries. An empty or missing result
            // opens nothing. The list is written to preferences as JSON before the search opens,
            // so the next tap uses the cache.
            data?.rtnData?.let {
                (it as? Array<*>)?.filterIsInstance<BaseOptionType>()
                    ?.let { rtnData ->
                        if (rtnData.isNullOrEmpty()) {
                            return@let
                        }
                        val searchList = Gson().toJson(rtnData)
                        PreferenceHelper.setSearchSchoolList(searchList)
                        searchTypeAndTrade(
                            PreferenceHelper.getSearchSchoolList(),
                            arrayListOf<BaseOptionType>().apply { addAll(rtnData) },
                            schoolSearchCallback,
                            isSelectOption,
                            1,
                            false,
                            true,
                        )
                    }
            }
        }
    }

    private val schoolSearchCallback = SearchCallback { _, checkList ->
        if (!checkList.isNullOrEmpty()) {
            // Only the last checked school is kept, and it is shown in the field. A null or empty
            // selection changes nothing.
            educationInfo.school = checkList[checkList.size - 1].name
            itemsBinding?.etSchoolName?.text = educationInfo.school
            checkConfirmButtonEnable()
        }
    }

    private fun onJobAreaItemClick() {
        // Opens the area search with the current selection and a value of 10. The result comes
        // back through jobAreaSearchCallback.
        val jobAreaFragment: SearchJobAreaFragment =
            SearchJobAreaFragment.newInstance(
                selectedCityList,
                10,
                jobAreaSearchCallback,
            )
        gotoNextPage(jobAreaFragment, null, true)
    }

    private val jobAreaSearchCallback = SearchCallback { _, checkList ->
        selectedCityList.clear()
        selectedCityList.addAll(checkList)

        if (!selectedCityList.isEmpty()) {
            itemsBinding?.etJobArea?.text = getHasNameBText(selectedCityList.optionTranslate())?.replace(",", "\n").orEmpty()
        } else {
            itemsBinding?.etJobArea?.text = ""
        }

        checkConfirmButtonEnable()
    }

    private fun onJobDutyItemClick() {
        val type = jobConditionsData.role
        // Role 32 is searched as type 16. Every other role is used as the search type directly.
        val trade1111Type: Int = if (type == 32) {
            16
        } else {
            type
        }
        searchTypeAndTrade(
            trade1111Type,
            selectedDutyList,
            jobDutySearchCallback,
            1,
            5,
            false,
            true,
            true,
        )
    }

    private val jobDutySearchCallback = SearchCallback { _, checkList ->
        selectedDutyList.replaceAll(checkList!!)
        setSelectedJobCategoryViewText()
        checkConfirmButtonEnable()
    }

    private fun onJobTypeItemClick() {
        // The current role is preselected. If the sheet reports its first opening and a role is
        // set, the check button is clicked at once.
        val selectedList = ArrayList(mJobTypes.filter { it.no == jobConditionsData.role })
        setCustomBottomViewSheet(
            getTranslatedText(R.string.g_jobCategoryType),
            {
                val checkDesList = bottomSheetCheckBoxAdapter.des
                if (checkDesList.isNullOrEmpty()) {
                    return@setCustomBottomViewSheet
                }
                // Roles 2 and 4 open a second step to pick work types, and only that step writes
                // the role. Any other role is saved immediately with jobType reset to 0 and no
                // jobType name.
                val roleType = bottomSheetCheckBoxAdapter.des[0] as BaseMenuType
                when (roleType.no) {
                    2 -> {
                        showPartTimeBottomSheet(roleType?.des.orEmpty()) { typeList ->
                            jobConditionsData.role = roleType.no
                            jobConditionsData.roleN = roleType.des
                            jobConditionsData.jobType = getTotalNo(typeList)
                            jobConditionsData.jobTypeN = getDesText(typeList)
                            // The field shows the role name followed by the chosen work-type names
                            // in parentheses.
                            itemsBinding?.etJobType?.text = "${roleType?.des.orEmpty()}(${jobConditionsData.jobTypeN})"
                            checkConfirmButtonEnable()
                        }
                    }

                    4 -> {
                        showPartTimeBottomSheet(roleType?.des.orEmpty()) { typeList ->
                            jobConditionsData.role = roleType.no
                            jobConditionsData.roleN = roleType.des
                            jobConditionsData.jobType = getTotalNo(typeList)
                            jobConditionsData.jobTypeN = getDesText(typeList)
                            itemsBinding?.etJobType?.text = "${roleType?.des.orEmpty()}(${jobConditionsData.jobTypeN})"
                            checkConfirmButtonEnable()
                        }
                    }

                    else -> {
                        customBottomSheet.dismiss()
                        jobConditionsData.role = roleType.no
                        jobConditionsData.roleN = roleType.des
                        jobConditionsData.jobType = 0
                        jobConditionsData.jobTypeN = null
                        itemsBinding?.etJobType?.text = getTranslatedText(jobConditionsData.roleN)
                        checkConfirmButtonEnable()
                    }
                }
            },
            mJobTypes,
            ArrayList(selectedList),
            true,
        )
        // The sheet's count is set to the size of the current selection, which is 0 or 1 because
        // the filter matches one role number.
        customBottomSheet?.setCountArray(selectedList.size)
        if (selectedList.isNotEmpty() && customBottomSheet.getIsFirst()) {
            customBottomSheet.checkButton.callOnClick()
        }
        customBottomSheet.show()
    }

    private fun showPartTimeBottomSheet(
        selectedJobTypeText: String,
        onSelected: (ArrayList<BaseMenuType>) -> Unit,
    ) {
        // Item 0 stands for all work types. The remaining items are the work types whose name
        // contains the chosen role's name.
        val workLists = arrayListOf<BaseMenuType>()
            .apply {
                add(
                    BaseMenuType(
                        0,
                        getTranslatedText(R.string.searchResult_all),
                    ),
                )
                addAll(
                    mArrWorkType.filter {
                        it.des?.contains(selectedJobTypeText) == true
                    },
                )
            }
        // jobType is treated as a bit set. An item counts as selected when its number shares a bit
        // with jobType. The all item, number 0, never matches this way.
        val selectedList = workLists
            .filter { it.no and jobConditionsData.jobType > 0 }
            .toMutableList()
        val workListsWithoutAll = workLists.drop(1)
        val filterValues = workListsWithoutAll.map { it.no }.toSet()
        val selectedValues = selectedList.map { it.no }.toSet()
        // With no match, or with every work type matched, only the all item is preselected. For
        // example, with items 1, 2 and 4, a jobType of 3 preselects 1 and 2, while 7 preselects
        // only all.
        if (selectedList.isEmpty() || selectedValues == filterValues) {
            selectedList.clear()
            // 「所有工作型態」
            selectedList.add(workLists.first())
        }
        val recyclerView = RecyclerView(baseActivity)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            ArrayList(workLists),
            ArrayList(selectedList),
            false,
            this,
        )
        recyclerView.adapter = bottomSheetCheckBoxAdapter

        customBottomSheet?.setCountArray(selectedList.size)
        customBottomSheet.addView(
            "${selectedJobTypeText} ${getTranslatedText(R.string.resume_jobType)}",
            {
                // An empty selection leaves the sheet open. If the all item is among the choices,
                // every real work type is passed on instead of the all item.
                val selectedWorkTypeList = bottomSheetCheckBoxAdapter.des.orEmpty()
                if (selectedWorkTypeList.isNotEmpty()) {
                    val onSelectedList = if (selectedWorkTypeList.any { it.no == 0 }) {
                        workListsWithoutAll
                    } else {
                        selectedWorkTypeList
                    }
                    onSelected(ArrayList(onSelectedList))
                    customBottomSheet.dismiss()
                }
            },
            selectedJobTypeText,
            recyclerView,
            true,
        )
        customBottomSheet.checkButton.isSelected = true
    }

    private fun checkConfirmButtonEnable() {
        // Both buttons get the same result. The one belonging to the layout that was not inflated
        // is null and skipped.
        registerConfirmButton?.isEnabled = checkData()
        resumeMainConfirmButton?.isEnabled = checkData()
    }

    private fun checkData(): Boolean {
        // Every rule must hold. The role code is nonzero and named; the keyword has at least two
        // characters; at least one duty and one area are chosen; level and school system have
        // codes and names; school and major are at least two characters. A one-letter keyword such
        // as "a" keeps the button disabled.
        if (jobConditionsData.role == 0 || jobConditionsData.roleN.isNullOrEmpty()) {
            return false
        }
        // 應徵關鍵字
        if ((etJobApplyKeyword?.text.orEmpty()).length < 2) {
            return false
        }
        // 應徵職務
        if (selectedDutyList.isEmpty()) {
            return false
        }
        // 應徵區域
        if (selectedCityList.isEmpty()) {
            return false
        }
        // 學歷
        if (educationInfo.education == 0 || educationInfo.educationN.isNullOrEmpty()) {
            return false
        }
        // 學制
        if (educationInfo.educationSystem == 0 || educationInfo.educationSystemN.isNullOrEmpty()) {
            return false
        }
        // 學校
        if (educationInfo.school.isNullOrEmpty() || educationInfo.school.length < 2) {
            return false
        }
        // 科系
        if (educationInfo.majorDes.isNullOrEmpty() || educationInfo.majorDes.length < 2) {
            return false
        }
        return true
    }

    private fun setAppMode() {
        val homeBottomTabBar = (activity as? MainActivity)?.bottomTabBar
        // Roles 2 and 4 switch the app to part-time mode and all other roles to full-time. The
        // bottom tab bar is passed only when the host is MainActivity.
        if (jobConditionsData.role == 2 || jobConditionsData.role == 4) {
            AppModeHelper.setAppMode(HomeGuideFragment.JobType.PART_TIME, homeBottomTabBar)
        } else {
            AppModeHelper.setAppMode(HomeGuideFragment.JobType.FULL_TIME, homeBottomTabBar)
        }
    }

    private fun callApiCreateResume(
        resumeName: String,
        onSuccess: (resumeGuid: String) -> Unit,
    ) {
        showProgressView()
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled with the fragment. The access token falls
            // back to an empty string when there is no user data.
            apiRepository.createResume(
                nc_access_token = UserPreference.getUserData()?.getNcAccessToken().orEmpty(),
                resumeName = resumeName,
                httpCallback = ConnectListener { data ->
                    dismissProgressView()

                    // The progress view is dismissed before the result is handled. Only status 1
                    // continues with the new GUID; anything else shows the server message.
                    data.handler(baseActivity, {
                        val createResumeData = data.rtnData as? ResumeNameResponse

                        if (createResumeData?.status == 1) {
                            onSuccess(createResumeData.data.resumeGuid)
                        } else {
                            showSimpleMessage(createResumeData?.message.orEmpty())
                        }
                    })
                },
            )
        }
    }

    private fun showCreateSuccessDialog() {
        val basicResumeCompletedTips = getTranslatedText(R.string.resume_basicResumeCompletedTips)
        // Both messages are coloured over their full length, black for the first and pink for the
        // second.
        val descriptionSpannableString = SpannableString(basicResumeCompletedTips).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.black_text_color)),
                0,
                basicResumeCompletedTips.length,
                0,
            )
        }
        val nextStepFillTips = getTranslatedText(R.string.resume_nextStepFillPlusItemsTips)
        val tipsSpannableString = SpannableString(nextStepFillTips).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.pink)),
                0,
                nextStepFillTips.length,
                0,
            )
        }
        val data = CustomAlertDialogViewData(
            title = getTranslatedText(R.string.resume_completeBasicResume),
            firstMessage = descriptionSpannableString,
            secondMessage = tipsSpannableString,
            negativeButtonText = getTranslatedText(R.string.resume_save),
            positiveButtonText = getTranslatedText(R.string.searchResult_nextStep),
        )
        // Shown on parentFragmentManager, the same manager the fragment-result listener from
        // onCreate listens on, so the save and next-step clicks come back there.
        CustomAlertDialogFragment.newInstance(data).show(parentFragmentManager, "")
    }

    private fun navigateToFirstResumeFinishFragment(resumeGuid: String) {
        gotoNextPage(FirstResumeFinishFragment.newInstance(resumeGuid))
    }

    private fun callUpdateJobConditionDataApi(
        resumeGuid: String,
        onSuccess: (List<ResumeStep>) -> Unit,
    ) {
        // Copies the current selections into jobConditionsData right before sending. The keyword
        // is null if the view is gone. Duties and areas are sent as comma-joined numbers, for
        // example 100 and 200 become "100,200".
        jobConditionsData.position0 = etJobApplyKeyword?.text
        jobConditionsData.duty = selectedDutyList.map { it.no }.joinToString(",")
        jobConditionsData.dutyN = selectedDutyList.map { it.name }.joinToString(",")
        jobConditionsData.city = selectedCityList.map { it.no }.joinToString(",")
        jobConditionsData.cityN = getHasNameBText(selectedCityList).orEmpty()

        showProgressView()
        ApiManager.getInstance().sendResumeJobConditionsData(
            ApiAction.API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS,
            jobConditionsData,
            resumeGuid,
            userData,
            ConnectListener { data ->
                dismissProgressView()

                onResult(data)
                // A result that is not a ResumeStatusResult ends with neither success nor a
                // message. Success passes a copy of the returned steps.
                val updateResumeData = data.rtnData as? ResumeStatusResult
                updateResumeData?.let { resumeStatusResult ->
                    if (resumeStatusResult.isStatus) {
                        onSuccess(resumeStatusResult.resumeStep.toList())
                    } else {
                        showSimpleMessage(resumeStatusResult.message)
                    }
                }
            },
        )
    }

    private fun callUpdateEducationDataApi(
        resumeGuid: String,
        onSuccess: () -> Unit,
    ) {
        showProgressView()
        ApiManager.getInstance().sendResumeEducationData(
            ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION,
            EducationData().apply {
                // Sends the single educationInfo as the only entry of the education list. The
                // result is handled like the job-condition request.
                detailEducation = arrayListOf(educationInfo)
            },
            resumeGuid,
            userData,
            ConnectListener { data ->
                dismissProgressView()

                onResult(data)
                val updateResumeData = data.rtnData as? ResumeStatusResult
                updateResumeData?.let { resumeStatusResult ->
                    if (resumeStatusResult.isStatus) {
                        onSuccess()
                    } else {
                        showSimpleMessage(resumeStatusResult.message)
                    }
                }
            },
        )
    }

    private fun showSimpleMessage(message: String) {
        val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(R.string.g_tips),
            message = message,
            confirmText = getTranslatedText(R.string.g_sure),
        )
        // Shown on childFragmentManager with only a confirm button. It is used for every failed
        // request in the creation chain.
        dialog.show(childFragmentManager)
    }

    private fun showLeaveReminderDialog(leaveButtonClick: () -> Unit) {
        val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(R.string.g_tips),
            message = getTranslatedText(R.string.resume_exitWithoutSavingWarning),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.g_sure),
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            // Only the confirm button logs the leave event and runs the passed action; cancel just
            // closes the dialog.
            override fun onConfirm() {
                val keyEvent = baseActivity.getString(R.string.event_resume_add_new_simplified_leave)
                FirebaseAnalyticsManager.sendEvent(keyEvent, CatchLogEvent.CLICK)

                leaveButtonClick.invoke()
            }
        })

        dialog.show(childFragmentManager)
    }

    private fun callApiRecommendKey(keyword: String) {
        recommendKeyJob = lifecycleScope.launch {
            val result = v5ApiRepository.getRecommendKey(keyword)

            // A cancelled job may still get a response. This check drops it so stale suggestions
            // for older text never replace newer ones.
            if (!coroutineContext.isActive) {
                return@launch
            }

            result.handler(baseActivity, {
                // Non-KeywordData entries are discarded. A null result becomes an empty list,
                // which hides the suggestion card.
                val seachKeywordData = result.rtnData as? List<*>
                val searchKeyData = seachKeywordData?.filterIsInstance<KeywordData>()
                    ?: emptyList()

                setRelatedKeywordView(searchKeyData, keyword)
            })
        }
    }

    private fun callApiPredictJobCategory(keyword: String) {
        // Empty text never starts a prediction. Any earlier prediction job is cancelled by the
        // callers before this runs.
        if (keyword.isEmpty()) {
            return
        }
        predictJobCategoryJob = lifecycleScope.launch {
            PredictJobCategoryCall(keyword, this@CreateSimplifiedResumeFragment).run(this)
        }
    }

    private fun setAreaDataFromLocation() {
        val cityDataStr: String? = PreferenceHelper.getCityList()
        // The TypeToken keeps the generic element type so Gson builds a list of BaseOptionType
        // from the cached city JSON.
        val type: Type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type

        val cityDataList: ArrayList<BaseOptionType> =
            Gson().fromJson<ArrayList<BaseOptionType>>(cityDataStr, type)
        val locationManager =
            baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Three outcomes: no location shows the GPS error, a location without a matching city
        // shows the failure toast, and a match replaces the area selection with that single city.
        val loc = Utils.areaFramGPS(locationManager, baseActivity)
        if (loc != null) {
            val city: BaseOptionType? =
                Utils.getCurrentAreaFromGPS(baseActivity, loc, cityDataList)
            if (city != null) {
                selectedCityList.clear()
                selectedCityList.add(city)
                Toast.makeText(
                    baseActivity,
                    baseActivity.getString(R.string.get_location_done),
                    Toast.LENGTH_SHORT,
                ).show()
                itemsBinding?.etJobArea?.text = getHasNameBText(selectedCityList.optionTranslate())?.replace(",", "\n").orEmpty()
                checkConfirmButtonEnable()
            } else {
                Toast.makeText(
                    baseActivity,
                    baseActivity.getString(R.string.get_location_fail),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else {
            Toast.makeText(baseActivity, baseActivity.getString(R.string.Msg_GpsError), Toast.LENGTH_LONG).show()
        }
    }
}
