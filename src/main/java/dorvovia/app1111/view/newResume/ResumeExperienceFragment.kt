/*
 * Shows the work-experience section of a resume and lets the user edit it. It loads the entries
 * through callApiFetchResumeWorkExperienceData and keeps them in workExperienceData.
 * refreshAllState then pushes that data into the adapter and derives every button's visibility,
 * text and colour from the adapter's item count and edit mode. A WorkDetailInfo delivered under
 * the update-experience result key is saved through callApiEditWorkExperienceItem, and the total
 * years of experience can be picked from a bottom sheet or recalculated. All view helpers go
 * through the nullable binding, so they do nothing once the view is destroyed.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentResumeExperienceBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.adapter.ExperienceAdapter
import dorvovia.app1111.view.newResume.resumeOptions.EditExperienceFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.util.Locale

class ResumeExperienceFragment : ResumeBaseFragment() {

    /**
     * Evaluated once, on first access; a missing user or unknown age counts as 0, so the user is
     * treated as under 15, and later changes to userData are not reflected.
     */
    private val isOver15Age by lazy {
        (userData?.getAge() ?: 0) >= 15
    }
    private val experienceAdapter by lazy { ExperienceAdapter() }
    /**
     * Set in onCreateView and cleared in onDestroyView; every helper reads it through the nullable
     * binding getter, so calls made while no view exists are skipped instead of crashing.
     */
    private var _binding: FragmentResumeExperienceBinding? = null

    companion object {
        /**
         * Upper bound shown in the "(n/20)" counter, and the count at which the top add button is
         * hidden.
         */
        private const val MAX_WORK_EXPERIENCE_COUNT = 20
        fun newInstance() = ResumeExperienceFragment().apply { arguments = bundleOf() }
    }

    private val binding: FragmentResumeExperienceBinding?
        get() = _binding

    internal val apiRepository: ApiRepository by inject()
    internal val v5ApiRepository: V5ApiRepository by inject()

    internal var workExperienceData: WorkExperienceData? = null

    /**
     * Fills every static label and hint with translated text; it runs first in onViewCreated,
     * before data arrives.
     */
    private fun translatedTextOnView() = binding?.apply {
        tvTitle.text = getTranslatedText(R.string.resume_workExperience)
        tvDeleteBtn.text = getTranslatedText(R.string.g_delete)
        tvWorkTotalExpTitle.text = getTranslatedText(R.string.resume_totalYearOfWorkExperience)
        tvWorkTotalExpRequired.text =
            getTranslatedText(R.string.resume_requiredWithBrackets)
        tvWorkTotalExpText.hint = getTranslatedText(R.string.search_noWorkExperience)
        tvReCalculate.text = getTranslatedText(R.string.resume_reCount)
        tvWorkExpTitle.text = getTranslatedText(R.string.resume_workExperience)
        tvAddWorkExpInTop.text = getTranslatedText(R.string.resume_addWorkExperience)
        tvAddWorkExpInBottom.text = getTranslatedText(R.string.resume_addWorkExperience)
        tvWarningText.text = getTranslatedText(R.string.resume_countExpTips)
    }


    /**
     * If there is no user, it navigates back and returns early, so the adapter is never attached
     * and no fetch is started; otherwise the list spacing and adapter are set up before the first
     * load.
     */
    private fun doInitialized() = binding?.apply {
        if (userData == null) {
            gotoBack()
            return@apply
        }

        // 設置 RecyclerView
        rvWorkExp.addItemDecoration(
            SpacesItemDecoration(
                SpacesItemDecoration.Direction.VERTICAL,
                10.DP
            )
        )
        rvWorkExp.adapter = experienceAdapter
        callApiFetchResumeWorkExperienceData()
    }

    /**
     * 設定 Fragment Result Listener，監聽經歷更新結果
     */
    private fun setFragmentResultListener() {
        // Only a bundle that yields a WorkDetailInfo under the data key triggers a save; it is
        // always sent as an edit (isDelete = false), never as a delete.
        setFragmentResultListener("REQUEST_KEY_UPDATE_EXPERIENCE_DATA") { _, bundle ->
            val result = Method.onSaveFragmentResultData<WorkDetailInfo>(
                bundle,
                "ARG_UPDATE_EXPERIENCE_DATA"
            )

            result?.let {
                // The try only covers the analytics call and starting the coroutine; errors thrown
                // later inside the launched request are handled in callApiEditWorkExperienceItem.
                try {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_my_resume_job_look_all_add_save),
                        CatchLogEvent.CLICK
                    )
                    callApiEditWorkExperienceItem(it, false)
                } catch (e: Throwable) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    private fun setListener() = binding?.apply {
        imgBack.setOnClickListener { gotoBack() }
        // 刪除按鈕點擊監聽器
        tvDeleteBtn.setOnClickListener {
            // The analytics event is chosen from the mode before the toggle: leaving edit mode
            // logs the edit-save event, and entering it logs the edit event.
            val isEditMode = experienceAdapter.isEditMode
            if (isEditMode) {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_my_resume_job_look_all_edit_save),
                    CatchLogEvent.CLICK
                )
            } else {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_my_resume_job_look_all_edit),
                    CatchLogEvent.CLICK
                )
            }
            experienceAdapter.isEditMode = !isEditMode // 切換編輯模式
            // Both button updates read the adapter's new isEditMode, so they must run after the
            // toggle.
            updateDeleteButtonState() // 更新刪除按鈕狀態
            updateAddExperienceButtonState() // 更新添加按鈕狀態
        }
        // 添加經歷按鈕點擊監聽器
        listOf(imgAddWorkExpInTop, tvAddWorkExpInTop,cardAddWorkExpInBottom).forEach {
            it.setOnClickListener {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_my_resume_job_look_all_add),
                    CatchLogEvent.CLICK
                )
                gotoEditExperienceFragment(null)
            }
        }

        // 總工作經驗佈局點擊監聽器
        clWorkTotalExp.setOnClickListener {
            displayTotalWorkExpBottomSheetDialog()
        }

        // 重新計算按鈕點擊監聽器
        cardReCalculate.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_member_resume_sum),
                CatchLogEvent.CLICK
            )
            // Called with the default arguments, so experience is 0, no hint is shown and the
            // progress view is displayed.
            callApiUpdateTotalWorkExperience()
        }

        // Adapter 設置
        experienceAdapter.onItemClick = { data ->
            // 處理經歷項目點擊事件
            gotoEditExperienceFragment(data)
        }

        // 監聽刪除點擊事件
        experienceAdapter.onDeleteClick = { data ->
            val deleteDialog = PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(R.string.g_delete),
                getTranslatedText(R.string.resume_confirmDeleteContent, data.corp_organ),
                getTranslatedText(R.string.g_cancel),
                getTranslatedText(R.string.g_sure)
            )
            // 確認後刪除該筆經歷
            deleteDialog.setCallback(WorkExperienceEditDeleteCallback(this@ResumeExperienceFragment, data))
            deleteDialog.show(childFragmentManager)
        }
    }

    /**
     * 依目前資料刷新經歷列表與各按鈕狀態
     *
     */
    internal fun refreshAllState() {
        // A null list is treated as empty. Edit mode is kept only while items remain, so deleting
        // the last entry drops out of edit mode.
        val dataList = workExperienceData?.detailCorpList ?: arrayListOf()
        // 設置 Adapter 初始數據
        val isEditMode = dataList.isNotEmpty() && experienceAdapter.isEditMode
        experienceAdapter.setDataList(dataList, isEditMode)

        // 更新按鈕狀態
        updateReCalculateButtonState()
        updateExperienceCount()
        updateAddExperienceButtonState()
        updateDeleteButtonState()
        updateTotalWorkExpState()
    }

    internal fun setResult() {
        // The key is put into the bundle with a null value; this only signals the listener for
        // "UPDATE_DATA" and carries no data.
        setFragmentResult("UPDATE_DATA", bundleOf("WORK_EXPERIENCE_DATA" to null))
    }

    internal fun callApiEditWorkExperienceItem(item: WorkDetailInfo, isDelete: Boolean) {
        // With Main.immediate, the progress view appears without waiting for a re-dispatch when
        // this is called on the main thread; the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            runCatching {
                showProgressView()
                val result: ResultHttpData = withContext(Dispatchers.IO) {
                    modifyWorkExperience(item, isDelete)
                }
                withContext(Dispatchers.Main) {
                    handleEditWorkExperienceResult(this@ResumeExperienceFragment, result)
                }
            }.onFailure { e ->
                if (e is CancellationException) {
                    dismissProgressView()
                    throw e
                }
                Firebase.crashlytics.recordException(e)
                // Any other thrown error, including from the request itself, is logged and reported
                // as an update failure.
                showBaseSnackBar(getTranslatedText(R.string.g_updateFailed), SnackBarType.ERROR)
                dismissProgressView()
            }
        }
    }

    internal fun callApiFetchResumeWorkExperienceData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            runCatching {
                // Every failure, cancellation included, is only recorded to Crashlytics and the
                // progress view dismissed; no message is shown to the user.
                withContext(Dispatchers.Main) {
                    showFetchProgress()
                }
                val result: ResultHttpData = withContext(Dispatchers.IO) {
                    fetchWorkExperienceInfo()
                }
                withContext(Dispatchers.Main) {
                    handleFetchWorkExperienceResult(result)
                }
            }.onFailure { e ->
                Firebase.crashlytics.recordException(e)
                dismissProgressView()
            }
        }
    }

    /**
     * Only forwards to updateTotalWorkExperience in the view lifecycle scope; the defaults give
     * experience 0, no hint, progress shown and no completion callback.
     */
    internal fun callApiUpdateTotalWorkExperience(
        experience: Int = 0,
        isShowHint: Boolean = false,
        isShowProgress: Boolean = true,
        onCompleted: (() -> Unit)? = null
    ) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            updateTotalWorkExperience(isShowProgress, experience, onCompleted, isShowHint)
        }
    }


    /**
     * Modifies workExperienceData in place as well as the label, and any exception is only
     * recorded.
     */
    internal fun updateTotalWorkExpState() = binding?.apply {
        try {
            workExperienceData?.run {
                // An empty list forces experience to 1 with no text, which always fails the next
                // check and falls back to the first year type.
                if (experienceAdapter.itemCount <= 0) {
                    experience = 1
                    experienceN = ""
                }

                // For example, experience 3 with non-empty text shows that text; experience 1, or
                // a value without text, is reset to the first entry of mExperienceYearTypes.
                if (experience > 1 && experienceN.isNotEmpty()) {
                    tvWorkTotalExpText.text = getTranslatedText(experienceN)
                } else {
                    experience = mExperienceYearTypes[0].no
                    experienceN = mExperienceYearTypes[0].des
                    tvWorkTotalExpText.text = getTranslatedText(experienceN)
                }
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    private fun updateReCalculateButtonState() = binding?.apply {
        val enableReCalculateButton = workExperienceData?.run {
            // Enabled only when the list is non-null and has at least one entry; the card is
            // disabled and drawn in hint colour otherwise.
            detailCorpList != null && detailCorpList?.isNotEmpty() == true
        } ?: false

        if (enableReCalculateButton) {
            cardReCalculate.isEnabled = true
            cardReCalculate.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.blue_green)
            tvReCalculate.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_green))
        } else {
            cardReCalculate.isEnabled = false
            cardReCalculate.strokeColor =
                ContextCompat.getColor(requireContext(), R.color.core_text_hint)
            tvReCalculate.setTextColor(ContextCompat.getColor(requireContext(), R.color.core_text_hint))
        }
    }

    private fun updateExperienceCount() = binding?.apply {
        val currentCount = experienceAdapter.itemCount
        // With 3 items this shows "(3/20)"; the digits are formatted with the default locale.
        tvWorkExpCount.text =
            String.format(Locale.getDefault(), "(%d/%d)", currentCount, MAX_WORK_EXPERIENCE_COUNT)
    }

    private fun updateAddExperienceButtonState() = binding?.apply {
        val currentCount = experienceAdapter.itemCount
        // cl_addWorkExpInTop 顯示條件：
        // 1. 有工作經驗（>= 1）
        // 2. 工作經驗數量少於 20
        // 3. 不在編輯模式（刪除模式）
        val shouldShowAddInTop = currentCount in 1 until MAX_WORK_EXPERIENCE_COUNT && !experienceAdapter.isEditMode
        clAddWorkExpInTop.visibility = if (shouldShowAddInTop) View.VISIBLE else View.GONE

        // card_add_work_exp_in_bottom 顯示條件：
        // 1. 沒有工作經驗
        // 2. 不在編輯模式（刪除模式）
        cardAddWorkExpInBottom.visibility =
            if (currentCount == 0 && !experienceAdapter.isEditMode) View.VISIBLE else View.GONE
    }

    private fun updateDeleteButtonState() = binding?.apply {
        val currentCount = experienceAdapter.itemCount
        val isEditMode = experienceAdapter.isEditMode
        // tvDeleteBtn 顯示條件：工作經驗數量 > 0
        tvDeleteBtn.visibility = if (currentCount > 0) View.VISIBLE else View.GONE
        // 根據編輯模式設置按鈕文字
        tvDeleteBtn.text = if (isEditMode) {
            getTranslatedText(R.string.g_cancel)
        } else {
            getTranslatedText(R.string.g_delete)
        }
    }

    private fun displayTotalWorkExpBottomSheetDialog() {
        try {
            workExperienceData?.let { data ->
                val experienceTypes = arrayListOf<BaseMenuType>().apply {
                    val userAge = userData?.getAge()

                    // 根據用戶年齡計算可選的選項數量
                    val selectableCount = if (userAge != null && userAge >= 15) {
                        // 可選前 (年齡 - 13) 個選項
                        userAge - 13
                    } else {
                        // 15 歲以下只顯示第 1 個選項
                        1
                    }

                    mExperienceYearTypes?.let { types ->
                        // 年齡未知時顯示全部選項
                        addAll(
                            if (userAge != null) types.take(selectableCount.coerceAtMost(types.size))
                            else types
                        )
                    }
                }
                setCustomBottomSheet(
                    ArrayList(experienceTypes),
                    arrayListOf<BaseMenuType>().apply {
                        // Preselects the option whose no equals the stored experience; if none
                        // matches, nothing is preselected.
                        experienceTypes.firstOrNull { it.no == data.experience }?.let { add(it) }
                    },
                    true,
                    1
                )
                customBottomSheet.apply {
                    setBottomSheetTitle(getTranslatedText(R.string.resume_totalYearOfWorkExperience))
                    checkButton.setOnClickListener {
                        // Uses only the first selected option. If nothing is selected, the sheet
                        // just closes without saving.
                        bottomSheetCheckBoxAdapter.des.firstOrNull()?.let { selectedDatum ->
                            if (selectedDatum.no != 1) {
                                // 不是 0 年,需要更新經驗資料
                                data.detailCorpList.let {
                                    // Choosing a non-first value with no entries opens the editor
                                    // for a new entry instead of saving the total.
                                    if (it.isNullOrEmpty()) {
                                        // 如果工作經驗列表為空,引導用戶新增工作經驗
                                        gotoEditExperienceFragment(null)
                                    } else {
                                        // 列表不為空 → 含有更新資料
                                        callApiUpdateTotalWorkExperience(selectedDatum.no)
                                    }
                                }
                            } else {
                                // 會選到 0 年,需要更新經驗資料
                                callApiUpdateTotalWorkExperience(selectedDatum.no)
                            }
                        }
                        // Runs after every branch, so the sheet closes whether a save started, the
                        // editor opened or nothing was selected.
                        dismiss()
                    }
                    show()
                }
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    private fun gotoEditExperienceFragment(workDetailInfo: WorkDetailInfo?) {
        // 檢查年齡限制：未滿15歲者不能新增工作經歷
        if (!isOver15Age) {
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(R.string.resume_cannotAddWorkExp),
                getTranslatedText(R.string.resume_cannotAddWorkExpReason),
                "",
                getTranslatedText(R.string.g_sure),
                true,
                false
            ).show(childFragmentManager)
            return
        }

        val editExpFragment =
            EditExperienceFragment.newInstance(
                workDetailInfo ?: WorkDetailInfo()
            )
        gotoNextPage(
            editExpFragment,
            null,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: labels are set first, then doInitialized (which may leave early and
        // navigate back), then the result listener and click listeners, which are attached even in
        // that early-exit case.
        translatedTextOnView()
        doInitialized()
        setFragmentResultListener()
        setListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater and no parent; the supplied inflater and
        // container are not used.
        _binding = FragmentResumeExperienceBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onResume() {
        // Assigned before super.onResume(), so anything that reads it during the base onResume
        // sees this screen's event name.
        mFireBaseEvent = getString(R.string.event_my_resume_job_look_all_list)
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView() so the view-bound helpers become no-ops and the
        // destroyed view is not kept.
        _binding = null
    }


}
