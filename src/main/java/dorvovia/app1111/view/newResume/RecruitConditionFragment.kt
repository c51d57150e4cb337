/*
 * Edits the job-seeking conditions of one resume. On view creation it fetches the resume's
 * conditions and education records at the same time and keeps the conditions in
 * mJobConditionsData. Each field is then bound to that object, and every bottom sheet, the area
 * page and the keyword box writes its result back into it. An update callback on the conditions
 * object, along with the initial load, runs a debounced count of matching job openings. Keyword
 * typing starts cancellable coroutines for related keywords and predicted job categories, which
 * feed selectedJobCategories up to five entries. Saving validates the required fields, posts the
 * conditions and education data, and then reports success to the parent through a fragment result
 * before navigating back.
 */
package dorvovia.app1111.view.newResume

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.Utils.SoftKeyBoardListener
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.CustomEditText
import dorvovia.app1111.UtilsView.widget.ErrorRule
import dorvovia.app1111.core_lib.extension.toStringList
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ResumeRecruitconditionViewBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.extension.replaceAll
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.holder.SearchAndJobConditionSyncDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.BottomSheetSalaryLayoutNew
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.newResume.data.CopyData
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * Serves as its own SearchCallback, so area and industry selections return through searchPosition.
 * Job duty selections return through the separate jobDutySearchCallback.
 */
class RecruitConditionFragment : ResumeBaseFragment(), SearchCallback {
    /**
     * The keyword-recommendation request is kept so that newer input can cancel it. The text
     * watcher and updateRelatedKeywordView do this before starting new requests.
     */
    private var recommendKeyJob: Job? = null
    /**
     * The category-prediction request is held in the same way so that stale predictions can be
     * cancelled when the keyword changes.
     */
    private var predictJobCategoryJob: Job? = null

    private var _binding: ResumeRecruitconditionViewBinding? = null

    /**
     * These three flags are set as soon as the matching editor is opened, even if nothing is
     * changed. They are read only by sendFirebaseEvent on save and are never reset.
     */
    private var isLocationChange = false
    private var isJobChange = false
    private var isSalaryChange = false
    /**
     * The pending match-count coroutine. Each debounce call replaces it, and onDestroyView cancels
     * it.
     */
    private var searchDebounceJob: Job? = null

    /**
     * Reads the entry source from the arguments. API 33 and later use the typed getParcelable, and
     * older versions use a cast. A missing or wrong-typed value becomes UnKnown.
     */
    private val fromPage: FromPage by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(FROM_PAGE, FromPage::class.java)
            } else {
                it.getParcelable<Parcelable>(FROM_PAGE) as? FromPage
            }
        } ?: FromPage.UnKnown
    }

    /**
     * Lists related keyword suggestions. Tapping a row passes its keyword to
     * updateRelatedKeywordView.
     */
    private val keywordAdapter by lazy {
        RelatedKeywordAdapter(
            textColorRes = R.color.core_home_guide_job_condition_text_primary,
            highlightTextColorRes = R.color.blue_color,
            onItemClick = ::updateRelatedKeywordView
        )
    }
    /**
     * Holds the selected job categories, and updateJobCategoriesData turns them into duty and
     * dutyN. Chip clicks stop adding at five, the search sync takes at most five, and the counter
     * shows the size against 5.
     */
    private val selectedJobCategories = mutableListOf<BaseOptionType>()
    /**
     * Holds the category suggestions that setRecommendJobCategoryChipGroup shows as chips,
     * skipping any already selected. It is internal, so other classes in the module can reach it.
     */
    internal val recommendJobCategories = mutableListOf<BaseOptionType>()

    /**
     * The start-day option that is preselected in the start-day sheet. setCurrentGotoWorkDayType
     * derives it from hireToOnboard and expire.
     */
    private var mCurrentGotoWorkDayType: BaseMenuType? = null

    /**
     * The education record loaded together with the conditions. Only its practice and practiceN
     * fields are edited here, and the whole record is sent again on save.
     */
    private var educationData: EducationData? = null
    /**
     * The conditions that every editor reads and writes. It stays null until the fetch succeeds,
     * and many handlers dereference it with !!, so they assume loading has finished.
     */
    private var mJobConditionsData: JobConditionsData? = null
    private val v5ApiRepository: V5ApiRepository by inject()

    /**
     * Turns the callback-style education request into a suspend call that resumes with whatever
     * ResultHttpData the callback delivers. No cancellation handler is registered, so cancelling
     * the caller only abandons the wait.
     */
    internal suspend fun callApiGetResumeEducationData(): ResultHttpData = suspendCancellableCoroutine { continuation ->
        ApiManager.getInstance().getResumeEducationData(ApiAction.API_JOB_ACTION_RESUME_EDUCATION, getResumeGuid(), userData, true) { data ->
            continuation.resume(data)
        }
    }

    /**
     * Wraps the job conditions request in the same suspend-and-resume way as the education
     * request.
     */
    internal suspend fun callApiGetResumeJobConditionsData(): ResultHttpData = suspendCancellableCoroutine { continuation ->
        ApiManager.getInstance().getResumeJobConditionsData(ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, getResumeGuid(), userData, true) { data ->
            continuation.resume(data)
        }
    }

    /**
     * Sends a catch-log event under the resume condition log name. itemName is a string resource
     * resolved with getString. otd is an optional payload, such as the JSON the save button
     * builds.
     */
    private fun callApiCatchLog(
        event: CatchLogEvent = CatchLogEvent.CLICK,
        @StringRes itemName : Int,
        otd: String? = null
    ) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_RESUME_DETAIL_CONDITION,
            event,
            getString(itemName),
            otd
        )
    }

    /**
     * Shows progress and starts both requests with async, so the wait is set by the slower
     * request. Progress is dismissed only after both have returned.
     */
    private fun callApiEducationAndCondition() {
        showProgressView()
        lifecycleScope.launch {
            val conditionsJobDeferred = async { callApiGetResumeJobConditionsData() }
            val educationDataDeferred = async { callApiGetResumeEducationData() }

            val conditionsData = conditionsJobDeferred.await()
            val educationData = educationDataDeferred.await()

            dismissProgressView()
            // The education result is handled first so that educationData is set before
            // recruitConditionViewSet. That matters because setTypeText calls checkInternship with
            // it.
            onResult(educationData)

            if (educationData.rtnCode == 200) {
                // The education record is kept for the internship checks and for the send on save.
                this@RecruitConditionFragment.educationData = educationData.rtnData as EducationData
            }

            onResult(conditionsData)
            if (conditionsData.rtnCode == 200) {
                // The result goes through CopyData's copyConditionsData, and the stored object is
                // what every editor changes afterward.
                mJobConditionsData = CopyData.getInstance().copyConditionsData((conditionsData.rtnData as JobConditionsData))
                // Runs the first match count for the loaded conditions, passing -1 as the third
                // argument to convertToSearchData.
                debounceGetTotalSearchCount(
                    SearchHelper.convertToSearchData(baseActivity,
                        mJobConditionsData!!,
                        -1))

                // Whenever the conditions object reports an update, this runs the debounced count
                // again. onDestroyView removes the callback so it does not reach a destroyed view.
                mJobConditionsData?.setOnValueUpdated {
                    debounceGetTotalSearchCount(
                        SearchHelper.convertToSearchData(baseActivity,
                            mJobConditionsData!!,
                            -1))
                }

                mJobConditionsData?.let {
                    // Rebuilds the selection from the comma-separated duty ids. For example, duty
                    // "7,3" selects the mDutyTypes entries numbered 3 and 7, in mDutyTypes order
                    // rather than duty order.
                    selectedJobCategories.clear()
                    selectedJobCategories.addAll(mDutyTypes.filter { duty ->
                        it.duty?.toStringList()?.contains(duty.no.toString()) == true
                    })

                    // Listeners and field texts are set up first. Validation then runs so the
                    // unfilled-fields prompt appears right after loading.
                    recruitConditionViewSet()
                    isRequiredFieldsValid()

                    //搜尋紀錄不為空時，提示不同步
                    if (SearchAndJobConditionSyncDataHolder.INSTANCE.searchData != null) {
                        showSearchAndJobConditionMismatchMessage()
                    }
                }
            }
        }
    }

    /**
     * Each call cancels the previous job and waits 100 ms, so only the last of several quick calls
     * reaches the count API. For example, three updates 40 ms apart produce a single query.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        searchDebounceJob?.cancel()
        searchDebounceJob = lifecycleScope.launch {
            runCatching {
                //避免連續點擊或者畫面正在銷毀中
                delay(100)

                // Skips the request when the fragment has already been detached during the delay.
                if (isAdded) {
                    SearchHelper.getJobSearchTotalCount(data) { total ->
                        setJobCountTextView(total)
                    }
                }
            }.onFailure {
                // The imported CancellationException is the same type that coroutine cancellation
                // throws, so debounce cancellations are not reported. Any other failure is
                // recorded as a non-fatal exception with its message and cause.
                if (it !is CancellationException) {
                    val nonFatal = Exception(
                        "debounceGetTotalSearchCount 記錄錯誤\n${it.message}\n${it.cause}")
                    FirebaseCrashlytics.getInstance().recordException(nonFatal)
                }
            }
        }
    }

    /**
     * An empty keyword starts nothing. This method does not cancel an earlier job; callers that
     * trigger it again cancel predictJobCategoryJob first.
     */
    private fun callApiPredictJobCategory(keyword: String) {
        if (keyword.isEmpty()) {
            return
        }

        predictJobCategoryJob = lifecycleScope.launch {
            // Invokes the predictor object as a function, passing this coroutine's scope.
            RecruitConditionPredictJobCategory(keyword, this@RecruitConditionFragment)(this)
        }
    }

    /**
     * Fetches suggestions for the typed keyword. The isActive check drops a response that arrives
     * after newer input has cancelled this job.
     */
    private fun callApiRecommendKey(keyword: String) {
        recommendKeyJob = lifecycleScope.launch {
            val data = v5ApiRepository.getRecommendKey(keyword)

            if (!isActive) {
                return@launch
            }

            // On success, keeps only the KeywordData entries. A response that is not a list gives
            // an empty list, which hides the suggestion card.
            data.handler(baseActivity, {
                (data.rtnData as? List<*>)?.filterIsInstance<KeywordData>().orEmpty().let { keywords ->
                    setRelatedKeywordView(keywords, keyword)
                }
            })
        }
    }

    /**
     * Copies the current keyword and description texts into the conditions, sends analytics for
     * the editors that were opened, and stores the data under the step 3 key before posting it.
     */
    private fun callApiSendJobConditionAndEducation() {
        val sendData = getmJobConditionsData()
        showProgressView()
        sendFirebaseEvent()
        dataManager.setData(DataManagerKey.RESUME_RSTEP_3, sendData)
        ApiManager.getInstance().sendResumeJobConditionsData(ApiAction.API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS, sendData, getResumeGuid(), userData) { data ->
            dismissProgressView()
            onResult(data)

            // If the response has a status and that status is false, the server message is shown
            // and the page stays open. If a resumeStep is present instead, the result is published
            // and the page closes. Any other response only dismisses progress.
            val apiData = data.rtnData as? ResumeStatusResult
            if (apiData != null) {
                if (apiData.status != null && !apiData.isStatus) {
                    showCustomDialog(getTranslatedText(R.string.g_systemMessage), apiData.message, null)
                } else if (apiData.resumeStep != null) {
                    // The parent receives the raw HTTP result and the conditions as JSON under
                    // UPDATE_DATA_SUCCESS. It also marks this resume as the selected one and flags
                    // the home page for a refresh.
                    val bundle = Bundle()
                    bundle.putSerializable(RESULT_HTTP_DATA, data)
                    bundle.putString(CONDITION_DATA, Gson().toJson(sendData))
                    parentFragmentManager.setFragmentResult(UPDATE_DATA_SUCCESS, bundle)

                    //本次編輯的履歷為app內預設列表
                    PreferenceHelper.setSelectedResumeGuid(getResumeGuid())
                    HomeFragment.isRefreshResumePage = true
                    gotoBack()
                }
            }
        }

        // The education record is posted right after the conditions request, without waiting for
        // it and with no callback, so its outcome is not observed here.
        ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, educationData, getResumeGuid(), userData, null)
    }

    /**
     * Each tap adds the category unless five are already selected. It then rewrites duty and
     * rebuilds the chips, which drops this chip because it is now selected, and refreshes the
     * counter and the field text.
     */
    private fun createRecommendJobCategoryChip(data: BaseOptionType): Chip {
        return Chip(baseActivity).apply {
            setChipBackgroundColorResource(R.color.core_resume_recruit_condition_chip_background)
            setTextColor(ContextCompat.getColor(baseActivity, R.color.core_text_on_primary))
            text = data.nameA
            setOnClickListener {
                if (selectedJobCategories.size >= 5) return@setOnClickListener
                selectedJobCategories.add(data)
                updateJobCategoriesData()
                setRecommendJobCategoryChipGroup()
                setSelectedJobCategoryCountText()
                setSelectedJobCategoryViewText()
            }
        }
    }

    /**
     * The binding is null outside the view's lifetime. Every view helper goes through this method,
     * so they do nothing after onDestroyView.
     */
    private fun getBinding(): ResumeRecruitconditionViewBinding? {
        return _binding
    }

    @SuppressLint("SetTextI18n")
    private fun getConditionsDataSuccessAndShow(): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            // Passing the stored role means setTypeText does not see a role change, so the loaded
            // duty is not cleared.
            setTypeText(
                mJobConditionsData?.role ?: 0,
                mJobConditionsData?.roleN ?: "",
                mJobConditionsData?.jobType ?: 0,
                mJobConditionsData?.jobTypeN ?: ""
            )

            // Writing the salary through setSalary also resets salary1 to 0.
            setSalary(
                mJobConditionsData?.salaryType ?: 0,
                mJobConditionsData?.salaryTypeN ?: "",
                mJobConditionsData?.salary0 ?: 0
            )
            // A dispatch of 0 checks "not dispatch", and any other value checks "accept".
            if (mJobConditionsData!!.dispatch == 0) {
                rbUnagree.isChecked = true
            } else {
                rbAgree.isChecked = true
            }
            etWorkTime.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.worktimeN)
            setSelectedJobCategoryCountText()
            etJobCategory.text = getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.dutyN))
            etVacation.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.vacationN)
            etIndustryKind.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.tradeN)
            etJobArea.text = ResumeHelper.getTranslatedCityName(mJobConditionsData!!.city)
            etCanWorkDay.text = canWorkDay(mJobConditionsData)
            setCurrentGotoWorkDayType()
            etJobDescription.text = mJobConditionsData?.position0_des.orEmpty()
        }
    }

    private fun getEtJobApplyKeyword(): CustomEditText? {
        return getBinding()?.etJobApplyKeyword
    }

    /**
     * Finds the minimum amount for the salary type in the search configuration. An unknown type
     * gives 0, so any positive amount passes the floor check.
     */
    private fun getMinSalary(salaryType: Int): Int {
        return allSearchConditionTypeData.getArrSalaryType()?.find { it.no == salaryType }?.min ?: 0
    }

    private fun getRecommendJobCategoryChipGroup(): ChipGroup? {
        return getBinding()?.cgRecommendJobCategory
    }

    private fun getRecommendJobCategoryGroup(): Group? {
        return getBinding()?.recommendJobCategoryGroup
    }

    /**
     * Returns an empty string when the arguments carry no resume GUID.
     */
    private fun getResumeGuid(): String {
        return arguments?.getString(RESUME_GUID) ?: ""
    }

    private fun getSelectedJobCategoryIds(): MutableList<Int> {
        return selectedJobCategories.map { it.no }.toMutableList()
    }

    /**
     * Writes the current keyword and description texts into the conditions before returning them,
     * so the save sends what is on screen.
     */
    private fun getmJobConditionsData(): JobConditionsData? {
        return mJobConditionsData?.apply {
            position0 = getEtJobApplyKeyword()?.editText?.text.toString()
            position0_des = getBinding()?.etJobDescription?.text.toString()
        }
    }

    /**
     * All four validations run before the results are combined, so every failing field gets its
     * error and its title appears in the prompt. The method returns true only when all four pass,
     * and false when there is no binding.
     */
    private fun isRequiredFieldsValid(): Boolean {
        return getBinding()?.let {
            val jobTypeValid = it.etJobType.isValid()
            val applyKeywordValid = it.etJobApplyKeyword.isValid()
            val jobCategoryValid = it.etJobCategory.isValid()
            val jobAreaValid = it.etJobArea.isValid()

            val errorFieldsList = mutableListOf<String>().apply {
                if (!jobTypeValid) {
                    add(getTranslatedText(R.string.g_jobCategoryType))
                }

                if (!applyKeywordValid) {
                    add(getTranslatedText(R.string.resume_jobApplicationKeywords))
                }

                if (!jobCategoryValid) {
                    add(getTranslatedText(R.string.resume_applyJobCategory))
                }

                if (!jobAreaValid) {
                    add(getTranslatedText(R.string.g_workPlace))
                }
            }

            setUnfilledPrompt(errorFieldsList)

            return jobTypeValid &&  applyKeywordValid && jobCategoryValid && jobAreaValid
        } ?: false
    }

    /**
     * Turns the stored city ids into area options. For example, "1,5," splits into "1" and "5"
     * because trailing empty pieces are dropped. Each id is matched by number against mCityTypes.
     */
    private fun openJobAreaPage() {
        isLocationChange = true
        val cityIds = mJobConditionsData?.city?.split(",".toRegex())?.dropLastWhile {
            it.isEmpty()
        }?.toTypedArray() ?: arrayOf()

        val searchData = SearchData()
        val selectedAreas = ArrayList<BaseOptionType>()
        // Matching is skipped when there are no ids or when the first id is empty. An empty city
        // string yields no ids at all.
        if (cityIds.isNotEmpty() && cityIds[0].isNotEmpty()) {
            for (cityId in cityIds) {
                for (i in 0 until mCityTypes.size) {
                    if (cityId.toInt() == mCityTypes[i].no) {
                        selectedAreas.add(mCityTypes[i])
                        break
                    }
                }
            }
        }
        // When nothing matched, areaList keeps its default, so the area page opens with no
        // preselection.
        if (selectedAreas.size > 0) {
            searchData.areaList = selectedAreas
        }
        // The preselection is handed over through DataManager under RESUME_AREA, the same key
        // passed to the area page.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_AREA, searchData)
        // The area page allows at most SheetMaxCount.Resume.WORK_PLACE areas and returns them
        // through searchPosition type 2.
        val fragment = SearchJobAreaFragment.newInstanceWithMaxCount(this, DataManagerKey.RESUME_AREA, SheetMaxCount.Resume.WORK_PLACE)
        gotoNextPage(fragment!!, null, true)
    }

    private fun openJobDutyBottomSheet() {
        // The repeated-click guard keeps a double tap from opening two sheets.
        if (Utils.canClickAgain()) {
            isJobChange = true
            val role = mJobConditionsData!!.role
            //職務類別清單以16對應角色32
            val workTypeRole = if (role == 32) 16 else role
            // The sheet receives a translated copy of the selection, and its result comes back
            // through jobDutySearchCallback rather than searchPosition.
            searchTypeAndTrade(
                PreferenceHelper.getWorkTypeList(workTypeRole),
                ArrayList(selectedJobCategories).optionTranslate(),
                jobDutySearchCallback,
                1,
                SheetMaxCount.Resume.JOB_TYPE,
                false,
                true
            )
        }
    }

    /**
     * Opens a single-choice sheet of job types. Types 2 and 4 open a second sheet of work types.
     * When internship applies, a willingness step follows before the result is written with
     * setTypeText and the sheet is dismissed.
     */
    private fun openJobTypeBottomSheet() {
        // When jobType is left null, setTypeText stores 0, which clears the work sub-type.
        fun finalize(role: Int, roleN: String, jobType: Int? = null, jobTypeN: String? = null) {
            setTypeText(role, roleN, jobType, jobTypeN)
            customBottomSheet.dismiss()
        }

        //符合實習條件時，先詢問實習意願再完成設定
        fun runInternshipFlow(title: String, onFinished: () -> Unit) {
            // Without an internship condition, the flow finishes right away and leaves practice
            // untouched.
            if (!checkInternship(educationData)) {
                onFinished()
                return
            }
            // Accepting opens the schedule sheet and stores the chosen numbers and descriptions in
            // practice and practiceN. Declining clears both fields before finishing.
            setInternship(title) { accepted ->
                if (accepted) {
                    setInternshipTime { selectedList ->
                        educationData?.practice = getDataNos(selectedList)
                        educationData?.practiceN = getDataDes(selectedList)
                        onFinished()
                    }
                } else {
                    educationData?.practice = ""
                    educationData?.practiceN = ""
                    onFinished()
                    customBottomSheet.dismiss()
                }
            }
        }

        // Preselects the job type whose number equals the stored role.
        val selectedJobTypes = ArrayList(mJobTypes.filter { it.no == mJobConditionsData?.role })

        setCustomBottomViewSheet(getTranslatedText(R.string.g_jobCategoryType), {
            // Confirming with nothing selected does nothing and leaves the sheet open.
            val selectedType = bottomSheetCheckBoxAdapter.des.firstOrNull() ?: return@setCustomBottomViewSheet
            val no = selectedType.no
            val des = selectedType.des ?: ""

            // Roles other than 2 and 4 carry no work sub-type, so they finish with the role alone.
            if (no != 2 && no != 4) {
                runInternshipFlow(des) { finalize(no, des) }
            } else {
                setWorkType(des, no) { finalList ->
                    val totalNo = getTotalNo(finalList)
                    val desText = getDesText(finalList)
                    runInternshipFlow(desText) { finalize(no, des, totalNo, desText) }
                }
            }
        }, mJobTypes, selectedJobTypes, true)

        customBottomSheet.setCountArray(selectedJobTypes.size)
        // When a role is already stored and the sheet is opened for the first time, pressing
        // confirm automatically jumps straight to the next step.
        if (selectedJobTypes.isNotEmpty() && customBottomSheet.isFirst) {
            customBottomSheet.checkButton.callOnClick()
        }
        customBottomSheet.show()
    }

    /**
     * Wires the header, each field's title, hint, rules and click handler, and seeds the radio and
     * keyword values. getConditionsDataSuccessAndShow then fills the field texts.
     */
    private fun recruitConditionViewSet(): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            //標題列
            titleBack.setOnClickListener { gotoBack() }
            saveButton.setOnClickListener {
                // The save log is sent only when the page was entered from the match source, and
                // it carries the resume GUID and resume count.
                if (fromPage is FromPage.ResumeMatchSource) {
                    callApiCatchLog(CatchLogEvent.CLICK, R.string.event_job_resumedetailcondition_save, JSONObject().apply {
                        put("resumeGUID", getResumeGuid())
                        put("resumeCount", (fromPage as FromPage.ResumeMatchSource).resumeCount)
                    }.toString())
                }
                // When a required field is missing, the prompt shows and no request is sent.
                if (isRequiredFieldsValid()) {
                    callApiSendJobConditionAndEducation()
                }
            }
            //求職類型
            etJobType.apply {
                title = getTranslatedText(R.string.g_jobCategoryType)
                hint = getTranslatedText(R.string.g_pleaseSelect)
                setValidationRules(listOf(
                    ErrorRule({ it.isBlank() }, getTranslatedText(R.string.resume_selectJobType))
                ))
            }.setOnClickListener { openJobTypeBottomSheet() }
            //是否可立即上工
            doJobNowTitle.text = getTranslatedText(R.string.resume_canYouDoJobNow)
            doJobNowYes.text = getTranslatedText(R.string.resume_acceptable)
            doJobNowNo.text = getTranslatedText(R.string.resume_notAccepted)
            // The listener is attached before the radio is seeded, so seeding also writes the
            // value back. A fastOnJob other than 1 checks "No", which sets it to 0.
            doJobNowRadioGroup.setOnCheckedChangeListener { _, checkId ->
                if (checkId == doJobNowYes.id) {
                    mJobConditionsData?.fastOnJob = 1
                } else if (checkId == doJobNowNo.id) {
                    mJobConditionsData?.fastOnJob = 0
                }
            }
            if (mJobConditionsData?.fastOnJob == 1) {
                doJobNowYes.isChecked = true
            } else {
                doJobNowNo.isChecked = true
            }
            //應徵工作
            etJobCategory.apply {
                title = getTranslatedText(R.string.resume_applyJobCategory)
                hint = getTranslatedText(R.string.g_pleaseSelect)
                showCounter = true
                setValidationRules(listOf(
                    ErrorRule({ it.isBlank() }, getTranslatedText(R.string.resume_selectJobCategory))
                ))
            }.setOnClickListener { openJobDutyBottomSheet() }
            //薪資
            etSalary.apply {
                title = getTranslatedText(R.string.g_salaryWish)
                hint = getTranslatedText(R.string.g_pleaseSelect)
            }.setOnClickListener { showSalaryBottomSheet() }
            //應徵地區
            etJobArea.apply {
                title = getTranslatedText(R.string.g_workPlace)
                hint = getTranslatedText(R.string.g_pleaseSelect)
                setValidationRules(listOf(
                    ErrorRule({ it.isBlank() }, getTranslatedText(R.string.resume_selectLocation))
                ))
            }.setOnClickListener { openJobAreaPage() }
            //是否同意派遣
            rbAgree.setOnClickListener(onClickListener)
            rbUnagree.setOnClickListener(onClickListener)
            //應徵職務關鍵字
            etJobApplyKeyword.apply {
                title = getTranslatedText(R.string.g_applyJobName)
                hint = getTranslatedText(R.string.resume_jobTitleSuggestion)
                // The keyword field is limited to 50 characters.
                maxLength = JOB_APPLY_KEYWORD_NAX_LENGTH
                showCounter = true
                setCounterFormatter { _, current, max -> getCounterText(current, max) }
                setValidationRules(listOf(
                    ErrorRule({ it.isBlank() }, getTranslatedText(R.string.resume_pleaseEnterJobApplicationKeywords)),
                ))
            }
            rvRelatedKeyword.layoutManager = LinearLayoutManager(baseActivity)
            rvRelatedKeyword.adapter = keywordAdapter
            // The loaded keyword is set before the watcher is attached, so it does not trigger the
            // suggestion and prediction requests.
            etJobApplyKeyword.editText.setText(mJobConditionsData?.position0)
            setApplyKeywordTextWatcher()
            //應徵備註
            etJobDescription.apply {
                title = getTranslatedText(R.string.resume_applyNote)
                hint = getTranslatedText(R.string.resume_pleaseSpecifyJobContent)
                // The note field is limited to 2000 characters.
                maxLength = JOB_DESCRIPTION_NAX_LENGTH
                showCounter = true
                setCounterFormatter { _, current, max -> getCounterText(current, max) }
            }
            //產業類別
            etIndustryKind.apply {
                title = getTranslatedText(R.string.g_industryType)
                hint = getTranslatedText(R.string.resume_noLimitAnyIndustry)
            }.setOnClickListener {
                if (Utils.canClickAgain()) {
                    val industryKindTypes = PreferenceHelper.getTradeList()
                    val selectedTypes = mTradesTypes.filter { trades ->
                        mJobConditionsData!!.trade.toStringList().contains(trades.no.toString())
                    }
                    // Industry results come back through this fragment as searchPosition type 3,
                    // with up to five selectable.
                    searchTypeAndTrade(industryKindTypes, ArrayList(selectedTypes), this@RecruitConditionFragment, 3, 5, true, true)
                }
            }
            //工作時間
            etWorkTime.apply {
                title = getTranslatedText(R.string.resume_workTime)
                hint = getTranslatedText(R.string.g_pleaseSelect)
            }.setOnClickListener {
                // Preselects the work-time options whose numbers appear in the stored comma list.
                val selectedItems = mWorkTimeTypes.filter { worksTime ->
                    mJobConditionsData!!.worktime.toStringList().contains(worksTime.no.toString())
                }

                setCustomBottomSheet(mWorkTimeTypes, ArrayList(selectedItems), false, 1)
                customBottomSheet.apply {
                    rightTextView.visibility = View.VISIBLE
                    setBottomSheetTitle(getTranslatedText(R.string.resume_workTime))
                    checkButton.setOnClickListener {
                        // An empty selection is stored as "0" instead of an empty string, and
                        // vacation follows the same rule.
                        if (TextUtils.isEmpty(getDataNos(bottomSheetCheckBoxAdapter.des))) {
                            mJobConditionsData!!.worktime = "0"
                        } else {
                            mJobConditionsData!!.worktime = getDataNos(bottomSheetCheckBoxAdapter.des)
                        }
                        mJobConditionsData!!.worktimeN = getDataDes(bottomSheetCheckBoxAdapter.des)
                        etWorkTime.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.worktimeN)
                        customBottomSheet.dismiss()
                    }
                }.show()
            }
            //休假制度
            etVacation.apply {
                title = getTranslatedText(R.string.g_vacationSystem)
                hint = getTranslatedText(R.string.g_pleaseSelect)
            }.setOnClickListener {
                val selectedItems = mVacationTypes.filter { vacation ->
                    mJobConditionsData!!.vacation.toStringList().contains(vacation.no.toString())
                }

                setCustomBottomSheet(mVacationTypes, ArrayList(selectedItems), false, 1)
                customBottomSheet.apply {
                    rightTextView.visibility = View.VISIBLE
                    setBottomSheetTitle(getTranslatedText(R.string.g_vacationSystem))
                    checkButton.setOnClickListener {
                        var vacation = getDataNos(bottomSheetCheckBoxAdapter.des)
                        if (vacation.isEmpty()) vacation = "0"
                        mJobConditionsData!!.vacation = vacation
                        mJobConditionsData!!.vacationN = getDataDes(bottomSheetCheckBoxAdapter.des)
                        etVacation.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.vacationN)
                        customBottomSheet.dismiss()
                    }
                }.show()
            }
            //可開工日
            etCanWorkDay.apply {
                title = getTranslatedText(R.string.g_canStartWorkDate)
            }.setOnClickListener {
                // The start-day sheet preselects one option: the current type, or the first option
                // when none is set yet.
                val customGotoWorkDayTypes = arrayListOf<BaseMenuType>()
                if (mCurrentGotoWorkDayType == null) {
                    mCurrentGotoWorkDayType = mGotoWorkDayTypes.firstOrNull()
                }
                customGotoWorkDayTypes.add(mCurrentGotoWorkDayType!!)

                setCustomBottomViewSheet(getTranslatedText(R.string.g_canStartWorkDate), {
                    bottomSheetCheckBoxAdapter.des?.let { data ->
                        if (data.isNotEmpty()) {
                            // Option 1 opens a date picker and stores the chosen date with
                            // hireToOnboard set to 0. Option 0 stores the default expire value
                            // with hireToOnboard 0. Any other option stores its own number in
                            // hireToOnboard, along with the default expire value.
                            when (val itemNo = bottomSheetCheckBoxAdapter.des[0].no) {
                                1 -> {
                                    val datePicker = getDatePicker(mJobConditionsData?.expire, DATE_CANWORKDAY)
                                    setDateBottomSheet(datePicker!!) {
                                        mJobConditionsData?.expire = it
                                        mJobConditionsData?.hireToOnboard = 0
                                        etCanWorkDay.text = canWorkDay(mJobConditionsData)
                                        setCurrentGotoWorkDayType()
                                        customBottomSheet.dismiss()
                                    }

                                }

                                0 -> {
                                    mJobConditionsData?.expire = DEFAULT_EXPIRE_DATE
                                    mJobConditionsData?.hireToOnboard = 0
                                    etCanWorkDay.text = canWorkDay(mJobConditionsData)
                                    setCurrentGotoWorkDayType()
                                    customBottomSheet.dismiss()
                                }

                                else -> {
                                    mJobConditionsData?.expire = DEFAULT_EXPIRE_DATE
                                    mJobConditionsData?.hireToOnboard = itemNo
                                    etCanWorkDay.text = canWorkDay(mJobConditionsData)
                                    setCurrentGotoWorkDayType()
                                    customBottomSheet.dismiss()
                                }
                            }
                        }
                    }
                }, mGotoWorkDayTypes, customGotoWorkDayTypes, true)

                // When the current choice is the specified-date option, confirm is pressed
                // automatically so the date picker opens straight away.
                if (customGotoWorkDayTypes[0].no == 1) {
                    customBottomSheet.checkButton.callOnClick()
                }
                customBottomSheet.show()
            }
            // The rbAgree and rbUnagree handlers are click listeners, so checking them here while
            // filling the fields does not change dispatch.
            getConditionsDataSuccessAndShow()
        }
    }

    /**
     * 同步搜索條件與求職條件
     */
    private fun replaceJobConditionWithSearchCondition() {
        // A record of type 23 leaves the role unchanged. Type 6 selects role 2 with every work
        // type numbered 32 or below, so work types 1, 2 and 4 would give jobType 7. Any other type
        // selects the job type with that number, if one exists.
        SearchAndJobConditionSyncDataHolder.INSTANCE.searchData?.apply {
            if (this.type != 23) {
                if (this.type == 6) {
                    mJobTypes.find { it.no == 2 }?.let {
                        mJobConditionsData?.role = it.no
                        mJobConditionsData?.roleN = it.des
                        mJobConditionsData?.jobType = mArrWorkType.filter { work -> work.no <= 32 }.sumOf { work -> work.no }
                        mJobConditionsData?.jobTypeN = mArrWorkType.filter { work -> work.no <= 32 }.map { work -> work.des }.joinToString(",")
                    }
                } else {
                     mJobTypes.find { it.no == this.type }?.let {
                        mJobConditionsData?.role = it.no
                        mJobConditionsData?.roleN = it.des
                    }
                }
                // The role was already written into the conditions, so setTypeText sees no change
                // and keeps the duty and the stored jobType.
                setTypeText(mJobConditionsData?.role ?: 0, mJobConditionsData?.roleN, mJobConditionsData?.jobType, mJobConditionsData?.jobTypeN)
            }


            if (this.keyword.isNotEmpty()) {

                // The watcher is detached so that setting the text programmatically does not fire
                // requests. The selection is cleared so that the record's categories, or predicted
                // ones, take its place.
                removeApplyKeywordTextWatcher()
                getEtJobApplyKeyword()?.editText?.setText(this.keyword)
                setApplyKeywordTextWatcher()
                selectedJobCategories.clear()
            }

            if (this.dutyList.isNotEmpty()) {
                // Takes at most five categories from the record. If none remain, predictions are
                // requested for the keyword, which does nothing when the keyword is empty.
                selectedJobCategories.replaceAll(this.dutyList.take(5))
            }
            if (selectedJobCategories.isEmpty()) {
                callApiPredictJobCategory(this.keyword)
            }
            updateJobCategoriesData()
            setSelectedJobCategoryCountText()
            setSelectedJobCategoryViewText()

            if (this.areaList.isNotEmpty()) {
                mJobConditionsData?.apply {
                    // Stores the area ids as a comma list and the names as "nameB nameA" pairs.
                    city = areaList.joinToString(",") { it.no.toString() }
                    cityN = areaList.joinToString(",") { "${it.nameB} ${it.nameA}" }
                }

                getBinding()?.apply {
                    etJobArea.text = ResumeHelper.getTranslatedCityName(mJobConditionsData?.city)
                }
            }
        }
    }

    private fun salaryDialogListener(listener: String) {
        showCustomDialog(getTranslatedText(R.string.g_remind), listener, null)
    }

    /**
     * Sends one analytics event for each editor the user opened during this visit, whether or not
     * its value changed.
     */
    private fun sendFirebaseEvent() {
        if (isJobChange) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_modify_job), CatchLogEvent.CLICK)
        }

        if (isSalaryChange) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_modify_salary), CatchLogEvent.CLICK)
        }

        if (isLocationChange) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_modify_location), CatchLogEvent.CLICK)
        }
    }

    /**
     * Each edit cancels both pending requests. Non-empty text starts new ones, and empty text
     * hides the suggestion card and the recommended-category group.
     */
    private fun setApplyKeywordTextWatcher(): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            etJobApplyKeyword.doAfterTextChanged = { text ->
                recommendKeyJob?.cancel()
                predictJobCategoryJob?.cancel()

                if (text.isNotEmpty()) {
                    callApiRecommendKey(text)
                    callApiPredictJobCategory(text)
                } else {
                    cvRelatedKeyword.isGone = true
                    recommendJobCategoryGroup.isGone = true
                }
            }
        }
    }

    private fun setCurrentGotoWorkDayType() {
        // hireToOnboard 0 with a non-default expire value means a specific date was chosen, which
        // maps to the last option. Otherwise the option is matched by number, so 0 with the
        // default expire value maps to option 0.
        mCurrentGotoWorkDayType = if (mJobConditionsData?.hireToOnboard == 0 && mJobConditionsData?.expire != DEFAULT_EXPIRE_DATE) {
            //可上工逆推有填入指定日則可調整顯示
            mGotoWorkDayTypes.lastOrNull()
        } else {
            mGotoWorkDayTypes.find { it.no == mJobConditionsData?.hireToOnboard }
        }
    }

    /**
     * Adds the date picker as a page of the open sheet. Confirming passes the picker's selectDate
     * string to onDateSelected.
     */
    private fun setDateBottomSheet(
        datePicker: CustomDatePicker,
        onDateSelected: (String) -> Unit
    ): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            customBottomSheet.addView(
                getTranslatedText(R.string.g_canStartWorkDate),
                {
                    val selectedTime = datePicker.selectDate
                    onDateSelected(selectedTime)
                },
                getTranslatedText(R.string.resume_specifiedDate),
                datePicker,
                true
            )

            customBottomSheet.checkButton.isSelected = true
            customBottomSheet.rightTextView.isInvisible = true
            customBottomSheet.show()
        }
    }

    /**
     * Builds the yes/no internship sheet. A null practice preselects nothing, an empty practice or
     * "0" preselects "No", and any other value preselects "Yes".
     */
    private fun setInternship(name: String, onInternshipIntentionSelected: (Boolean) -> Unit) {
        val item1 = newBaseMenuType(0, getTranslatedText(R.string.resume_internNotAccept))
        val item2 = newBaseMenuType(1, getTranslatedText(R.string.resume_internAccept))
        val list = arrayListOf(item1, item2)

        val mRecyclerView = RecyclerView(baseActivity)
        mRecyclerView.layoutManager = LinearLayoutManager(baseActivity)

        val selectedList = if (educationData!!.practice == null) {
            arrayListOf<BaseMenuType>()
        } else if (educationData!!.practice.isEmpty()) {
            getDeslist(0, list)
        } else {
            if (educationData!!.practice != "0") {
                getDeslist(1, list)
            } else {
                getDeslist(0, list)
            }
        }

        val adapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            list,
            selectedList,
            true,
            this
        )
        mRecyclerView.adapter = adapter

        customBottomSheet.setCountArray(selectedList.size)

        customBottomSheet.addView(
            getTranslatedText(R.string.resume_internWillingness), {
                adapter.des.firstOrNull()?.let {
                    onInternshipIntentionSelected(it.no == 1)
                }
            },
            name,
            mRecyclerView,
            false
        )

        customBottomSheet.checkButton.isSelected = true
        // When "Yes" was chosen before and this is the sheet's first opening, confirm is pressed
        // automatically to go on to the schedule page.
        if (selectedList.isNotEmpty() && selectedList[0].no == 1 && customBottomSheet.isFirst) {
            customBottomSheet.checkButton.callOnClick()
        }
    }

    /**
     * Builds a multi-choice sheet of internship schedules, preselecting the entries whose numbers
     * appear in practice.
     */
    private fun setInternshipTime(onInternshipTimeSelected: (ArrayList<BaseMenuType>) -> Unit) {
        val mRecyclerView = RecyclerView(baseActivity)
        mRecyclerView.layoutManager = LinearLayoutManager(baseActivity)

        val selectedInternshipTimes = arrayListOf<BaseMenuType>()

        val ids = educationData?.practice.orEmpty().split(",").dropLastWhile {
            it.isEmpty()
        }.toTypedArray()

        // Matching is skipped when practice is empty or starts with an empty id.
        if (ids.isNotEmpty() && ids[0].isNotEmpty()) {
            for (id in ids) {
                val selectedId = id.toInt()
                for (time in mInternShipTypes) {
                    if (selectedId == time.no) {
                        selectedInternshipTimes.add(time)
                        break
                    }
                }
            }
        }

        val adapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            mInternShipTypes,
            selectedInternshipTimes,
            false,
            this
        )
        mRecyclerView.adapter = adapter

        customBottomSheet.setCountArray(selectedInternshipTimes.size)

        customBottomSheet.addView(
            getTranslatedText(R.string.resume_internSchedule),
            {
                // Confirming passes a copy of the selection, when there is one, and then dismisses
                // the sheet.
                if (adapter.des != null) {
                    onInternshipTimeSelected(ArrayList(adapter.des))
                }
                customBottomSheet.dismiss()
            },
            getTranslatedText(R.string.resume_internAccept),
            mRecyclerView,
            true
        )

        customBottomSheet.checkButton.isSelected = true
    }

    /**
     * Shows the label, a full-width colon and the count formatted by Utils.formatTosepara.
     */
    private fun setJobCountTextView(jobCount: Int) {
        getBinding()?.jobCount?.let {
            it.text =
                String.format(
                    Locale.getDefault(),
                    "%s：%s",
                    getTranslatedText(R.string.resume_matchingJobOpenings),
                    Utils.formatTosepara(jobCount)
                )
        }
    }

    /**
     * Validation runs again when the keyboard hides, so the prompt reflects what was just typed.
     */
    private fun setKeyboardLister() {
        SoftKeyBoardListener.setListener(baseActivity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            override fun keyBoardHide(height: Int) {
                isRequiredFieldsValid()
            }
        })
    }

    /**
     * Rebuilds the chips from scratch, skipping categories already selected by number and showing
     * at most five. The whole group is hidden when nothing is left.
     */
    fun setRecommendJobCategoryChipGroup() {
        getRecommendJobCategoryChipGroup()?.removeAllViews()
        recommendJobCategories.filter {
            !getSelectedJobCategoryIds().contains(it.no)
        }.take(5).apply {
            if (isEmpty()) {
                getRecommendJobCategoryGroup()?.isGone = true
            } else {
                getRecommendJobCategoryGroup()?.isVisible = true
                forEach {
                    getRecommendJobCategoryChipGroup()?.addView(createRecommendJobCategoryChip(it))
                }
            }
        }
    }

    /**
     * The card is visible only when there are suggestions. Each row pairs a suggestion with the
     * typed keyword so the adapter can highlight it.
     */
    private fun setRelatedKeywordView(
        keywordDataArrayList: List<KeywordData>,
        keyword: String
    ): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            cvRelatedKeyword.isVisible = keywordDataArrayList.isNotEmpty()
            keywordAdapter.submitList(
                keywordDataArrayList.map {
                    RelatedKeywordData(it.keyword, keyword)
                }
            )
        }
    }

    /**
     * Stores the type and minimum and zeroes salary1. Type 16 shows only its label and type 0
     * shows nothing. Any other type shows its label followed by resume_above formatted with the
     * minimum.
     */
    private fun setSalary(selectedSalaryType: Int, selectedSalaryTypeN: String, minSalary: Int): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            mJobConditionsData?.apply {
                salaryType = selectedSalaryType
                salary0 = minSalary
                salary1 = 0
                etSalary.text = when (this.salaryType) {
                    16 -> getTranslatedText(selectedSalaryTypeN)
                    0 -> ""
                    else -> getTranslatedText(selectedSalaryTypeN) + getTranslatedText(R.string.resume_above, minSalary)
                }
            }
        }
    }

    /**
     * Shows the number of selected categories against the limit of 5.
     */
    private fun setSelectedJobCategoryCountText(): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            val jobCategoryCount = selectedJobCategories.size
            etJobCategory.setCounterText(getCounterText(jobCategoryCount, 5))
        }
    }

    /**
     * Validation runs again because the job category is a required field.
     */
    private fun setSelectedJobCategoryViewText(): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            etJobCategory.text = selectedJobCategories.joinToString(",") { it.nameA }
            isRequiredFieldsValid()
        }
    }

    /**
     * On a role change, or when no conditions are loaded, the selected categories and duty are
     * cleared. It then stores the role and sub-type, with a null sub-type becoming 0.
     */
    private fun setTypeText(
        selectedRole: Int,
        selectedRoleN: String?,
        selectedJobType: Int? = null,
        selectedJobTypeN: String? = null
    ): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            if (mJobConditionsData == null || mJobConditionsData!!.role != selectedRole) {
                selectedJobCategories.clear()
                etJobCategory.text = ""
                mJobConditionsData?.duty = ""
                mJobConditionsData?.dutyN = ""

                if (selectedRole != 2 && selectedRole != 4) {
                    mJobConditionsData?.jobType = 0
                    mJobConditionsData?.jobTypeN = ""
                }
            }
            mJobConditionsData?.role = selectedRole
            mJobConditionsData?.roleN = selectedRoleN
            mJobConditionsData?.jobType = selectedJobType ?: 0
            mJobConditionsData?.jobTypeN = selectedJobTypeN
            // Builds the display text as the role name followed by optional details in
            // parentheses. For example, "A" with sub-types "x,y" and an accepted internship
            // becomes "A (x,y,accept,schedule)".
            etJobType.text = buildString {
                    append(getTranslatedText(mJobConditionsData?.roleN))
                    val details = mutableListOf<String>()

                    mJobConditionsData?.jobTypeN?.takeIf { it.isNotEmpty() }?.let {
                        details.add(ResumeHelper.getTranslatedOptionsText(it))
                    }

                    if (checkInternship(educationData) && educationData?.practiceN?.isNotEmpty() == true) {
                        details.add(getTranslatedText(R.string.resume_internAccept) + "," + getTranslatedText(educationData?.practiceN))
                    }

                    if (details.isNotEmpty()) {
                        append(" (${details.joinToString(",")})")
                    }
                }
        }
    }

    /**
     * Builds the prompt as a prefix, the field titles joined by "、", and a closing "。". An empty
     * list hides the prompt and clears its text.
     */
    private fun setUnfilledPrompt(errorTitleList: List<String>) {
        if (errorTitleList.isNotEmpty()) {
            getBinding()?.tvUnfilledPrompt?.isVisible = true
            getBinding()?.tvUnfilledPrompt?.text = errorTitleList.joinToString(
                separator = "、",
                prefix = getTranslatedText(R.string.resume_pleaseFill) + " ",
                postfix = "。"
            )
        } else {
            getBinding()?.tvUnfilledPrompt?.isGone = true
            getBinding()?.tvUnfilledPrompt?.text = ""
        }
    }

    /**
     * Builds the work-type sheet with an "all" entry numbered 0, followed by the types numbered 32
     * or below for role 2, or above 32 for role 4.
     */
    private fun setWorkType(name: String, selectedRole: Int, onJobTypeSelected: (ArrayList<BaseMenuType>) -> Unit) {
        val list = mutableListOf(
            BaseMenuType(0, getTranslatedText(R.string.searchResult_all))
        )
        when (selectedRole) {
            2 -> list.addAll(mArrWorkType.filter { it.no <= 32 })
            4 -> list.addAll(mArrWorkType.filter { it.no > 32 })
        }
        // jobType is treated as a set of bits. For example, 6 preselects the entries numbered 2
        // and 4, and "all" never matches because 0 shares no bits.
        val selectedList = list.filter {
            (it.no and (mJobConditionsData?.jobType ?: 0)) > 0
        }.toMutableList()

        val workTypes = list.drop(1)
        val selectedWorkTypes = workTypes.map { it.no }.toSet()
        val checkList = selectedList.map { it.no }.toSet()

        // When nothing is selected, or every work type of the role is, the sheet shows "all"
        // selected instead.
        if (name.isNotEmpty() && (selectedList.isEmpty() || checkList == selectedWorkTypes)) {
            selectedList.clear()
            selectedList.add(list.first())
        }

        val mRecyclerView = RecyclerView(baseActivity)
        mRecyclerView.layoutManager = LinearLayoutManager(baseActivity)

        val adapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            ArrayList(list),
            ArrayList(selectedList),
            false,
            this
        )
        mRecyclerView.adapter = adapter

        customBottomSheet.setCountArray(selectedList.size)

        customBottomSheet.addView(
            "$name ${getTranslatedText(R.string.resume_jobType)}", {
                (adapter.des ?: emptyList()).takeIf { it.isNotEmpty() }
                    ?.also { des ->
                        val totalSelectedValue = getTotalNo(ArrayList(des))
                        // A total of 0 is treated as "all" and replaced with every work type of
                        // the role.
                        val list = if (totalSelectedValue == 0) workTypes else des
                        onJobTypeSelected(ArrayList(list))
                    }
            },
            name,
            mRecyclerView,
            true
        )

        customBottomSheet.checkButton.isSelected = true

        if (selectedList.isNotEmpty() && customBottomSheet.isFirst && checkInternship(educationData) ) {
            // 有勾選選項 且是第一次點開此Sheet 且之前有選實習為工作屬性
            customBottomSheet.checkButton.callOnClick()
        }
    }

    /**
     * Builds the minimum-amount page. Input that is empty or not a number is passed on as 0.
     */
    private fun showMinSalaryBottomSheet(
        selectedSalaryType: Int,
        selectedSalaryTypeN: String,
        minSalary: Int,
        onConfirmButtonClick: (Int) -> Unit
    ) {
        customBottomSheet.apply {
            book.isGone = true
            setRightTextViewConfirm()
            setWrapHeight()
        }

        val bottomSheetSalaryLayoutNew = BottomSheetSalaryLayoutNew(baseActivity, selectedSalaryType)
        bottomSheetSalaryLayoutNew.setSalaryHint(getTranslatedText(R.string.resume_pleaseFillin))

        customBottomSheet.addView(
            getTranslatedText(R.string.resume_minSalary), {
                val newMinSalary = bottomSheetSalaryLayoutNew.getSalary().toIntOrNull() ?: 0
                onConfirmButtonClick(newMinSalary)
            },
            selectedSalaryTypeN,
            bottomSheetSalaryLayoutNew,
            false
        )

        //帶入上次輸入的薪資
        if (minSalary > 0) {
            val salary = minSalary.toFloat()
            bottomSheetSalaryLayoutNew.setSalary(salary)
            bottomSheetSalaryLayoutNew.setSalaryText(salary)
        }
    }

    /**
     * Opens the salary-type sheet. Before that, it sets the RESUME_SALARY_NEGOTIABLE flag in
     * DataManager to true.
     */
    private fun showSalaryBottomSheet() {
        isSalaryChange = true
        val salaryTypes = ArrayList(mSalaryTypes.map {
            newBaseMenuType(it.no, it.des)
        })

        val selectedItem = salaryTypes.filter {
            it.no == mJobConditionsData?.salaryType
        }

        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_SALARY_NEGOTIABLE, true)

        setCustomBottomViewSheet(getTranslatedText(R.string.g_salaryWish), {
            val selectedSalaryType = bottomSheetCheckBoxAdapter.des
            if (selectedSalaryType.isNullOrEmpty()) return@setCustomBottomViewSheet

            val selectedType = bottomSheetCheckBoxAdapter.des[0]
            val newSalaryType = selectedType.no
            val newSalaryTypeN = selectedType.des.orEmpty()

            when (newSalaryType) {
                // Type 16 is saved right away with a minimum of 0, and no amount page opens.
                16 -> {
                    customBottomSheet.dismiss()

                    setSalary(newSalaryType, newSalaryTypeN, 0)
                }

                else -> {
                    val minSalary = getMinSalary(newSalaryType) //後台回傳最低要求數值
                    // The amount page is prefilled with the stored salary0, while minSalary is the
                    // configured floor used for the check.
                    val newMinSalary = mJobConditionsData?.salary0 ?: 0

                    showMinSalaryBottomSheet(newSalaryType, newSalaryTypeN, newMinSalary) {
                        // An amount of 0 shows a reminder. An amount below the floor shows a
                        // message specific to types 1, 2, 4 and 8; for example, type 4 with a
                        // floor of 200 and an input of 150 shows the hourly message. Either way
                        // the sheet stays open, and only an amount at or above the floor is saved.
                        if (it == 0) {
                            showCustomDialog(getTranslatedText(R.string.g_remind), getTranslatedText(R.string.resume_preferredSalary, newSalaryTypeN), null)
                        } else if (it < minSalary) {
                            val tipText = when (newSalaryType) {
                                1 -> R.string.resume_monthlyWageMin
                                2 -> R.string.resume_dailyWageMin
                                4 -> R.string.resume_hourlyWageMin
                                8 -> R.string.resume_annualWageMin
                                else -> null
                            }

                            tipText?.let {
                                salaryDialogListener(getTranslatedText(it, minSalary))
                            }
                        } else {
                            customBottomSheet.dismiss()

                            setSalary(newSalaryType, newSalaryTypeN, it)
                        }
                    }
                }
            }
        }, ArrayList(salaryTypes).menuTranslate(), ArrayList(selectedItem), true)

        // Uses the configured tip when it is not empty. Otherwise the tip is formatted from the
        // minimums of the third and second salary types, with the third one used twice.
        val salaryTip = allSearchConditionTypeData.getSalaryTip()?.takeIf { it.isNotEmpty() } ?: run {
            val minSalary: Int = allSearchConditionTypeData.getArrSalaryType().getOrNull(2)?.min ?: 0
            val hourlySalary: Int = allSearchConditionTypeData.getArrSalaryType().getOrNull(1)?.min ?: 0
            getTranslatedText(R.string.resume_salaryTips, minSalary, minSalary, hourlySalary)
        }

        customBottomSheet.setSalaryTab(salaryTip)
        customBottomSheet.rightTextView.visibility = View.VISIBLE
        // With no selection, getOrNull returns null, which is also not 0, so confirm is pressed
        // automatically as well. The confirm handler then returns early because the selection is
        // empty.
        if ((selectedItem.getOrNull(0)?.no != 0) && customBottomSheet.isFirst) {
            customBottomSheet.checkButton.callOnClick()
        }
        customBottomSheet.show()
    }

    /**
     * Confirming replaces the conditions with the stored search record, and dismissing clears that
     * record from the holder.
     */
    private fun showSearchAndJobConditionMismatchMessage() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            baseActivity,
            getTranslatedText(R.string.g_tips),
            getTranslatedText(R.string.resume_searchAndJobConditionMismatchMessage),
            getTranslatedText(R.string.resume_searchAndJobConditionMismatchActionLater),
            getTranslatedText(R.string.resume_searchAndJobConditionMismatchActionReplace),
            false
        ).setCallback(
            object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm() {
                    replaceJobConditionWithSearchCondition()
                }

                override fun onDismiss() {
                    SearchAndJobConditionSyncDataHolder.INSTANCE.searchData = null
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * Sets the static texts and starts the match count at 0 until the first query returns.
     */
    private fun translatedTextOnView(): ResumeRecruitconditionViewBinding? {
        return getBinding()?.apply {
            title.text = getTranslatedText(R.string.resume_deliverConditions)
            save.text = getTranslatedText(R.string.resume_save)
            tvNeedwrite.text = getTranslatedText(R.string.resume_requiredItems)
            tvChosewrite.text = getTranslatedText(R.string.resume_optionalItems)
            titleWishOfDispatch.text = getTranslatedText(R.string.resume_willingnessToDispatch)
            rbAgree.text = getTranslatedText(R.string.g_acceptDispatch)
            rbUnagree.text = getTranslatedText(R.string.g_notDispatch)
            saveButton.text = getTranslatedText(R.string.resume_save)

            tvRecommendJobCategory.text = getTranslatedText(R.string.firstSelectJobConditions_pleaseSelectSuggestedCategory)

            setJobCountTextView(0)
        }
    }

    /**
     * Rewrites duty as the comma list of selected numbers and dutyN as the comma list of their
     * names.
     */
    private fun updateJobCategoriesData() {
        mJobConditionsData?.duty = selectedJobCategories.joinToString(",") { it.no.toString() }
        mJobConditionsData?.dutyN = selectedJobCategories.joinToString(",") { it.nameA }
    }

    /**
     * Picking a suggestion closes the card and cancels both pending requests. The text is replaced
     * without triggering the watcher and the cursor moves to the end. Predictions are then
     * requested for the chosen keyword only.
     */
    private fun updateRelatedKeywordView(keyword: String) = getBinding()?.apply {
        Utils.hideKeyboard(baseActivity)
        etJobApplyKeyword.clearFocus()
        cvRelatedKeyword.isGone = true
        recommendKeyJob?.cancel()
        predictJobCategoryJob?.cancel()
        removeApplyKeywordTextWatcher()
        etJobApplyKeyword.editText.setText(keyword)
        etJobApplyKeyword.editText.setSelection(keyword.length)
        setApplyKeywordTextWatcher()
        callApiPredictJobCategory(keyword)
    }

    /**
     * Type 1 writes duty, type 2 writes city and type 3 writes trade. For example, items numbered
     * 3 and 9 give "3,9". Area names come from getHasNameBText, and area changes trigger
     * validation again.
     */
    override fun searchPosition(type: Int, selectedItems: ArrayList<BaseOptionType>) {
        when (type) {
            1 -> {
                val strNo = StringBuilder()
                val strN = StringBuilder()
                for (i in selectedItems.indices) {
                    strNo.append(selectedItems[i].no)
                    strN.append(selectedItems[i].name)
                    if (i < selectedItems.size - 1) {
                        strNo.append(",")
                        strN.append(",")
                    }
                }
                mJobConditionsData!!.duty = strNo.toString()
                mJobConditionsData!!.dutyN = strN.toString()
                getBinding()?.etJobCategory?.text = getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.dutyN))
            }

            2 -> {
                val strNo = StringBuilder()
                val strN = StringBuilder(getHasNameBText(selectedItems))
                for (i in selectedItems.indices) {
                    strNo.append(selectedItems[i].no)
                    if (i < selectedItems.size - 1) {
                        strNo.append(",")
                    }
                }
                mJobConditionsData!!.city = strNo.toString()
                mJobConditionsData!!.cityN = strN.toString()
                getBinding()?.etJobArea?.text = ResumeHelper.getTranslatedCityName(mJobConditionsData!!.city)
                isRequiredFieldsValid()
            }

            3 -> {
                val strNo = StringBuilder()
                val strN = StringBuilder()
                for (i in selectedItems.indices) {
                    strNo.append(selectedItems[i].no)
                    strN.append(selectedItems[i].name)
                    if (i < selectedItems.size - 1) {
                        strNo.append(",")
                        strN.append(",")
                    }
                }
                mJobConditionsData!!.trade = strNo.toString()
                mJobConditionsData!!.tradeN = strN.toString()
                getBinding()?.etIndustryKind?.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.tradeN)
            }
        }
    }

    /**
     * Builds "current/max" with only the current number colored. For example, "12/50" colors its
     * first two characters.
     */
    fun getCounterText(current: Int, maxLength: Int): SpannableString {
        val text = "$current/$maxLength"
        return SpannableString(text).apply {
            val currentLength = current.toString().length
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.core_text_on_primary)),
                0,
                currentLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Clicking "accept" writes the agree value into dispatch, and clicking "not dispatch" writes
     * 0, each with its translated label.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        if (v.id == R.id.rb_agree) {
            mJobConditionsData!!.dispatch = 16777216
            mJobConditionsData!!.dispatchN = getTranslatedText(R.string.g_acceptDispatch)
        } else if (v.id == R.id.rb_unagree) {
            mJobConditionsData!!.dispatch = 0
            mJobConditionsData!!.dispatchN = getTranslatedText(R.string.g_notDispatch)
        }
    }

    /**
     * The duty sheet's result replaces the whole selection and rewrites duty, the counter and the
     * field text.
     */
    private val jobDutySearchCallback = SearchCallback { _, list ->
        selectedJobCategories.replaceAll(list!!)
        updateJobCategoriesData()
        setSelectedJobCategoryCountText()
        setSelectedJobCategoryViewText()
    }

    override val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        _binding = ResumeRecruitconditionViewBinding.inflate(layoutInflater)
        return getBinding()?.root
    }

    /**
     * Clears any fragment result that has not been delivered, removes the update callback, cancels
     * the pending count and releases the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        parentFragmentManager.clearFragmentResult(UPDATE_DATA_SUCCESS)
        mJobConditionsData?.setOnValueUpdated(null)
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the screen view only for the match-source entry.
        if (fromPage is FromPage.ResumeMatchSource) {
            callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_resumedetailcondition_screen_view)
        }
        translatedTextOnView()
        callApiEducationAndCondition()
        setKeyboardLister()
    }

    /**
     * Detaching the handler lets the keyword text be set in code without starting requests.
     */
    fun removeApplyKeywordTextWatcher() {
        getEtJobApplyKeyword()?.apply {
            doAfterTextChanged = null
        }
    }

    /**
     * Records which page opened this one. It is stored in the arguments as a Parcelable, and the
     * save log needs resumeCount from ResumeMatchSource.
     */
    @Parcelize
    sealed class FromPage : Parcelable {
        data object ResumeDetail : FromPage()
        data class ResumeMatchSource(val resumeCount: Int) : FromPage()
        data object UnKnown : FromPage()
    }

    companion object {
        /**
         * Puts the resume GUID and the entry source into the arguments, which getResumeGuid and
         * fromPage read back.
         */
        fun newInstance(resumeGuid: String?, fromPage: FromPage): RecruitConditionFragment {
            return RecruitConditionFragment().apply {
                arguments = bundleOf(
                    RESUME_GUID to resumeGuid,
                    FROM_PAGE to fromPage
                )
            }
        }

        /**
         * These keys name the entries of the bundle published under UPDATE_DATA_SUCCESS.
         */
        const val RESULT_HTTP_DATA = "result_http_data"
        const val CONDITION_DATA = "condition_data"
        const val JOB_APPLY_KEYWORD_NAX_LENGTH = 50
        const val JOB_DESCRIPTION_NAX_LENGTH = 2000
        private const val RESUME_GUID = "resume_guid"
        const val UPDATE_DATA_SUCCESS = "update_data_success"
        /**
         * The expire value meaning that no specific start date was chosen.
         * setCurrentGotoWorkDayType and the start-day sheet compare against it.
         */
        private const val DEFAULT_EXPIRE_DATE = "1911/01/01"
        private const val FROM_PAGE = "from_page"
    }
}
