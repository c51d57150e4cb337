/*
 * Shows the edit screen for one resume as a column of section cards: four required sections (basic
 * info, education, job conditions, work experience) and a hideable group of bonus sections. When
 * the view is created it sets the translated titles, wires the clicks and loads the whole resume
 * with one getResumePreviewData call, storing each step's object in a field and redrawing each
 * card from it. Child edit pages report back through fragment results or listener callbacks; these
 * replace the matching field and redraw only that card. needStepArray tracks completion of the
 * first three steps, and a DataManager flag records unsent edits until gotoBack reports them.
 * Portfolio lists live in static fields of ResumeBaseFragment, which other resume pages also read
 * and write.
 */
package dorvovia.app1111.view.newResume

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.ResumeDeletedResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.InterViewCallback.ResumeCollectionListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.HomeFragment
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.ResumeSyncResponse
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.ncAccessToken
import kotlinx.coroutines.Dispatchers
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobPost.EducationInfo
import com.lorderel.api.data.JobPost.ExtraExpInfo
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.google.android.material.chip.Chip
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.extension.reformatDate
import dorvovia.app1111.databinding.ViewAddBonusReminderBinding
import dorvovia.app1111.databinding.ViewResumeBonusBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeImportConfirmBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeUpdateReminderBinding
import dorvovia.app1111.databinding.ViewResumeDetailWorkExperienceBinding
import dorvovia.app1111.databinding.ViewResumeRequiredBinding
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.view.CustomView.ResumeDetailItemView
import kotlin.Lazy
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import com.lorderel.newapi.element.CheckIsPointSessionId
import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.DataEnum.AddBonusItemType
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import com.google.gson.Gson
import dorvovia.app1111.core_lib.utils.Method
import android.os.Build
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.JobResumeList
import com.lorderel.api.data.JobData.ResumeDisplayResult
import com.lorderel.api.data.JobData.ResumeStatusResult
import dorvovia.app1111.helper.TutorialHelper
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.helper.DeepLinkHelper.ResumeRoute
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.view.CustomView.setViewDefaultTranslatedText

class ResumeDetailFragment : JobBaseFragment() {
    /**
     * Backing field for binding. It is assigned in onCreateView and set back to null in
     * onDestroyView.
     */
    private var _binding: FragmentResumeDetailBinding? = null

    /**
     * Valid only between view creation and destruction; outside that window it is null.
     */
    private val binding: FragmentResumeDetailBinding?
        get() = _binding

    /**
     * Taken from DataManager.getInstance in onCreate. callApiRStepAll uses it to read the shared
     * step array and to publish education data; other methods call DataManager.getInstance
     * directly.
     */
    private var dataManager: DataManager? = null

    /**
     * Koin resolves this lazily on first use. Used for the callback-style calls: delete, hide
     * upload, sync and rename.
     */
    private val apiRepository: ApiRepository by inject()

    /**
     * Used for the suspend calls that return their response directly: checkIsPoint and
     * getResumePreviewData.
     */
    private val v5ApiRepository: V5ApiRepository by inject()

    /**
     * Filled from the preview load and replaced by a SELF_IMPROVEMENT_DATA result. While it is
     * null, isSelfImprovementFilled is false and the self-improvement card stays hidden.
     */
    private var selfImprovementData: SelfImprovement? = null

    /**
     * Holds the completion strings for the first three steps, in the order basic info, education,
     * job condition, as setStep reads them. "100" means complete. An empty string counts as
     * incomplete, and null means unknown, so setStep leaves that card unchanged.
     */
    private var needStepArray = arrayOfNulls<String>(3)

    /**
     * Stays null until the preview load or a BASIC_INFO_DATA result arrives.
     */
    private var basicInfoData: BasicInfoData? = null
    /**
     * These start as empty objects so that the is…Filled checks and the page openers work before
     * the first load. Each is replaced as a whole, never patched, when a load or a fragment result
     * arrives.
     */
    private var educationData = EducationData()
    private var conditionsData = JobConditionsData()
    private var experienceData = WorkExperienceData()
    private var mLangSkillData = TalentData()
    private var mAutobiographyData = AutobiographyData()
    /**
     * A scratch list used only by setSend to copy the returned step array before it is written
     * into needStepArray. It is assigned in init.
     */
    private val resumeStepArrayList: ArrayList<ResumeStep>

    /**
     * Read once from the arguments under VIEW_DATA. It is null when the fragment was built without
     * arguments. Its resumeName and resumeRoute are written back later, so the single cached
     * instance carries those edits.
     */
    private val viewData: ResumeDetailViewData? by lazy { arguments?.get(VIEW_DATA) as? ResumeDetailViewData }

    /**
     * Handed to AutobiographyFragment by openAutobiographyPage, so autobiography edits return here
     * instead of through a fragment result. The data and the card update whatever the result.
     * rtnCode 200 flags the resume as updated. A non-null result with rtnData and any code except
     * -2 shows the failed-to-save dialog. A null result or code -2 shows nothing.
     */
    private val autobiographyListener = object : AutobiographyListener {
        override fun autobiograplyCallback(result: ResultHttpData?, autobiographyData: AutobiographyData?) {
            // autobiographyData must not be null here, because the !! throws on null.
            mAutobiographyData = autobiographyData!!
            setBonusItemLayoutVisible()
            setAutobiography()
            if (result != null && result.rtnCode == 200) {
                recordResumeUpdated()
            } else if (result != null && result.rtnData != null && result.rtnCode != -2) {
                showCustomDialog(getTranslatedText(R.string.g_systemMessage), baseActivity.getString(R.string.error_failed_to_save), null)
            }
        }
    }

    /**
     * Asks the server which sections need attention and fills the reminder banner. initView calls
     * it for Default and VoiceImported resumes. With no stored user it returns before showing
     * progress.
     */
    private fun callApiCheckIsPoint(resumeGuid: String) {
        val userData = UserPreference.getUserData() ?: return
        lifecycleScope.launch {
            showProgressView()
            val response = v5ApiRepository.checkIsPoint(userData, resumeGuid)
            dismissProgressView()
            // Only a CheckIsPointData payload reaches the banner. Any other payload type is
            // ignored.
            response.handler(baseActivity, onSuccess = {
                (response.rtnData as? CheckIsPointData)?.let { setResumeUpdateReminderView(it) }
            })
        }
    }

    /**
     * Deletes the resume. A missing token or guid falls back to an empty string, so the request is
     * still sent and the server's response decides the outcome.
     */
    private fun callApiDeleteResume() {
        showProgressView()
        val self = this
        lifecycleScope.launch {
            apiRepository.deleteResume(UserPreference.getUserData()?.getNcAccessToken() ?: "", viewData?.resumeGuid ?: "", { response ->
                dismissProgressView()
                response.handler(baseActivity, onSuccess = {
                    val data = response.rtnData as? ResumeDeletedResponse
                    if ((data) != null && data.status == 1) {
                        val action = getString(R.string.event_member_resume_delete_send)
                        FirebaseAnalyticsManager.sendEvent(action, CatchLogEvent.CLICK)
                        sendImportedResumeDeleteSuccessEvent()
                        // A static flag that is read outside this page. Setting it here, before
                        // gotoBack, makes the request visible to whatever reads it next.
                        HomeFragment.isNeedReFetchResume = true
                        Toast.makeText(self.activity, data.message, Toast.LENGTH_SHORT).show()
                        gotoBack()
                    } else {
                        showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                    }
                })
            })
        }
    }

    /**
     * Hides the uploaded import record for importResumeGuid. The import-confirm button uses it,
     * and so does the delete flow, which deletes the resume only from inside onSuccess. That way
     * the delete runs only after the hide call returned status 1.
     */
    private fun callApiHideResumeUploaded(importResumeGuid: String, onSuccess: (message: String) -> Unit) {
        showProgressView()
        this.lifecycleScope.launch {
            // These early returns happen after showProgressView, so they dismiss it when there
            // is no user or token.
            val userData = UserPreference.getUserData() ?: run { dismissProgressView(); return@launch }
            apiRepository.hideResumeUploaded(userData.getNcAccessToken() ?: run { dismissProgressView(); return@launch }, importResumeGuid, { response ->
                dismissProgressView()
                // onSuccess forwards the message only for status 1; the onFailure branch shows
                // the response message as an error as well.
                response.handler(baseActivity, onSuccess = {
                    val data = response.rtnData as? HideResumeUploadedResponse
                    if (data?.status == 1) {
                        onSuccess(data.message)
                    } else {
                        showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                    }
                }, onFailure = {
                    val data = response.rtnData as? HideResumeUploadedResponse
                    showBaseSnackBar(data?.message ?: "", SnackBarType.ERROR)
                })
            })
        }
    }

    // Receives the collection files and links chosen on the collection page
    private val progressListener = ResumeCollectionListener { mCollectionsFileList, mCollectionsLinkList ->
        mCollectionsFileList?.let { list ->
            try {
                // Each list goes into the static ResumeBaseFragment field, because
                // setResumeCollection and isCollectionFilled read from there and not from a field
                // of this fragment.
                ResumeBaseFragment.mCollectionsFileList = list
                setBonusItemLayoutVisible()
                setResumeCollection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mCollectionsLinkList?.let { list ->
            try {
                ResumeBaseFragment.mCollectionsLinkList = list
                setBonusItemLayoutVisible()
                setResumeCollection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A null list means that kind was not changed. The update flag is set only when at least
        // one list was delivered.
        if (mCollectionsFileList != null || mCollectionsLinkList != null) {
            recordResumeUpdated()
        }
    }

    companion object {
        /**
         * Has the same value as RESUME_DATA, so newInstance, loadViewData and the viewData
         * property all read and write one bundle entry.
         */
        private const val VIEW_DATA = "RESUME_DATA"

        /**
         * The request key for section results. The listeners in setFragmentResultListener use
         * string literals that must stay equal to these constant values.
         */
        const val UPDATE_DATA = "UPDATE_DATA"

        const val RESULT_HTTP_DATA = "RESULT_HTTP_DATA"

        /**
         * Each *_DATA key names the section a result bundle carries. The UPDATE_DATA listener
         * checks them in a fixed order and handles only the first key present.
         */
        const val EDUCATION_DATA = "EDUCATION_DATA"

        const val WORK_EXPERIENCE_DATA = "WORK_EXPERIENCE_DATA"

        const val SCHOOL_EXPERIENCE_DATA = "SCHOOL_EXPERIENCE_DATA"

        const val COMPUTER_SKILL_DATA = "COMPUTER_SKILL_DATA"

        const val LANGUAGE_SKILL_DATA = "LANGUAGE_SKILL_DATA"

        const val SELF_IMPROVEMENT_DATA = "SELF_IMPROVEMENT_DATA"

        const val BASIC_INFO_DATA = "BASIC_INFO_DATA"

        const val RECOMMEND_DATA = "RECOMMEND_DATA"

        /**
         * Stores the view data as a Parcelable under "RESUME_DATA", where the lazy viewData
         * property reads it back.
         */
        @JvmStatic
        fun newInstance(data: ResumeDetailViewData): ResumeDetailFragment {
            val fragment = ResumeDetailFragment()
            fragment.arguments = bundleOf("RESUME_DATA" to data)
            return fragment
        }
    

        /**
         * Builds view data from an id alone. The id passes through a JobResumeBriefEdit's sno into
         * the first argument of a Default view data, and the other arguments are an empty string
         * and an empty list. A null id becomes an empty string.
         */
        fun newInstance(id: String?): ResumeDetailFragment {
            val newFragment = ResumeDetailFragment()
            val briefEditModal =
                ResumeDisplayResult.ResumeCollection.JobResumeBriefEdit()
            briefEditModal.sno = id
            val listResumeCollectionResult = JobResumeList.ViewResumeAll().listResumeCollection
            listResumeCollectionResult.briefEdit = briefEditModal
            val viewData = ResumeDetailViewData.Default(listResumeCollectionResult.briefEdit.sno ?: "", "", listOf())
            newFragment.arguments = bundleOf(RESUME_DATA to viewData)
            return newFragment
        }
    

        // viewData（ResumeDetail資料結構）
        const val RESUME_DATA = "RESUME_DATA"

        // 解析Bundle內的Parcelable
        @Suppress("DEPRECATION")
        @JvmStatic
        private fun ResumeDetailFragment.loadViewData(): ResumeDetailViewData? {
            // Uses the typed getParcelable on API 33 and later and the deprecated untyped call
            // with a safe cast before that. Both branches return null when there are no arguments
            // or the entry has another type.
            return arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(RESUME_DATA, ResumeDetailViewData::class.java)
                } else {
                    it.getParcelable(RESUME_DATA) as? ResumeDetailViewData
                }
            }
        }
    
    }

    // 取得履歷標準格式資訊(串新API)
    private fun callApiRStepAll() {
        // Without a stored user nothing loads and no progress view appears. getUserData is read
        // again inside the coroutine, so the !! there depends on the user still being present when
        // the coroutine runs.
        if (getUserData() != null) {
            showProgressView()
            lifecycleScope.launch {
                val apiRepository = v5ApiRepository
                // A single request returns every step of the resume. The progress view is
                // dismissed before the result is handled, so a failed result leaves no spinner
                // behind.
                val result = apiRepository.getResumePreviewData(
                    getUserData()!!,
                    viewData?.resumeGuid ?: ""
                )
                dismissProgressView()
                result.handler(baseActivity, {
                    // A payload of another type ends the handler silently, and every field keeps
                    // its previous value.
                    val tempData = result.rtnData as? ResumePreviewData ?: return@handler

                    // Refreshes needStepArray from the copy that setResumeStep published. The
                    // unchecked cast assumes the stored value is an Array<String?>.
                    if (dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) != null) {
                        needStepArray =
                            dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) as Array<String?>
                    }

                    // 個人資訊(1)
                    basicInfoData = tempData.restep1

                    // 學歷(2)
                    educationData = tempData.restep2
                    // Education is also published in DataManager under
                    // API_JOB_ACTION_RESUME_EDUCATION. The EDUCATION_DATA result handler keeps
                    // that shared copy current too.
                    dataManager?.setData(
                        DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION,
                        educationData
                    )

                    // 求職條件(3)
                    conditionsData = tempData.restep3

                    // 工作經歷(4)
                    experienceData = tempData.restep4

                    // The required cards are filled first and setStep runs after them, so the
                    // status markers and the job-condition content visibility are applied on top
                    // of the freshly set content.
                    setBasicInfo()
                    setEducation(tempData.restep2)
                    setConditionText(tempData.restep3)
                    setJobExperience()

                    // step初始化
                    setStep(needStepArray)

                    // 語言/證照/訓練/工作技能(5)
                    mLangSkillData = tempData.restep5
                    // 語言翻譯
                    for (i in mLangSkillData.tDetail1Lang) {
                        // Names are translated in place, and each comma-separated level is
                        // translated on its own. For "L1,L2,L3,L4" the result is
                        // translate(L1)+","+…+translate(L4). setLanguageExperience later splits
                        // this string on commas and expects four parts.
                        i.langN = getTranslatedText(i.langN)
                        i.langLevelN = i.langLevelN.split(",").joinToString(",") {
                            getTranslatedText(it)
                        }
                    }
                    // 方言翻譯
                    for (i in mLangSkillData.tDetail1Dialect) {
                        // Dialects get the same in-place translation as languages. They count
                        // toward isLanguageExperienceFilled but no card line shows them.
                        i.dialectN = getTranslatedText(i.dialectN)
                        i.dialectLevelN = i.dialectLevelN.split(",").joinToString(",") {
                            getTranslatedText(it)
                        }
                    }

                    // 自傳(6)
                    mAutobiographyData = tempData.restep6

                    // 作品集
                    ResumeBaseFragment.mCollectionsFileList = tempData.attachmentshow ?: arrayListOf()
                    // A null list from the server becomes an empty list, so isCollectionFilled
                    // sees "not filled" instead of keeping a stale list from another resume.
                    ResumeBaseFragment.mCollectionsLinkList = tempData.linkAttachmentItem ?: listOf()

                    // 自我推薦、工作期待
                    selfImprovementData = tempData.selfImprovement

                    //設置加分項目顯示
                    setBonusItemLayoutVisible()
                    // 自我推薦
                    setSelfImprovement()
                    // 學校經驗
                    setSchoolExperience()
                    // 語言條件
                    setLanguageExperience()
                    // 電腦技能
                    setComputerSkill()
                    // 自傳
                    setAutobiography()
                    // 推薦人
                    setResumeRecomm()
                    // 作品集
                    setResumeCollection()

                })

            }
        }
    }

    /**
     * Asks the server to copy one field type of this resume to the user's other resumes. The call
     * is launched on Dispatchers.IO, and the first list argument is always empty. On success the
     * server's message is shown as a snackbar.
     */
    private fun callApiResumeSync(type: ResumeSyncFieldType) {
        showProgressView()
        lifecycleScope.launch(Dispatchers.IO) {
            val userData = UserPreference.getUserData()
            // Nothing is sent when there is no user or access token.
            userData?.accessToken?.let {
                val resumeGuid = viewData?.resumeGuid ?: ""
                apiRepository.resumeSync(
                    it, resumeGuid, listOf(),listOf(type), ConnectListener { resultHttpData ->
                        dismissProgressView()
                        resultHttpData!!.handler(baseActivity, {
                            val result = resultHttpData.rtnData as? ResumeSyncResponse
                            val message = result?.message ?: ""
                            showBaseSnackBar(message)
                        })
                    })
            }
        }
    }

    /**
     * Renames the resume. Empty token or guid values fall back to "".
     */
    private fun callApiUpdateResumeName(editstr :String) {
        showProgressView()
        lifecycleScope.launch {
            val userData = UserPreference.getUserData()
            apiRepository.updateResumeName(
                userData?.ncAccessToken ?: "",
                viewData?.resumeGuid ?: "",
                editstr,
                ConnectListener { resultHttpData ->
                    dismissProgressView()
                    resultHttpData!!.handler(baseActivity, {
                        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_member_add_resume_rename_sent) , CatchLogEvent.CLICK)
                        val result = resultHttpData.rtnData as? ResumeNameResponse
                        Toast.makeText(activity, result?.message, Toast.LENGTH_SHORT).show()
                        // Writing the new name back into viewData makes the rename dialog prefill
                        // it next time. The header text is updated directly, so no reload is
                        // needed.
                        viewData?.resumeName = editstr
                        binding?.resumeName?.text = editstr
                    })
                })
        }
    }

    /**
     * Every getter from here down reads through binding, so each returns null whenever the view
     * does not exist. Every caller uses safe calls, so work done after onDestroyView does nothing.
     */
    private val resumeUpdateReminderLayout: ViewResumeDetailResumeUpdateReminderBinding?
        get() = binding?.resumeUpdateReminderLayout

    private val addBonusReminderView: ViewAddBonusReminderBinding?
        get() = binding?.addBonusReminderView

    private val resumeImportConfirmLayout: ViewResumeDetailResumeImportConfirmBinding?
        get() = binding?.resumeImportConfirmLayout

    /**
     * The four required cards sit inside requiredItemLayout. The bonus cards from
     * schoolExperienceView on sit inside bonusItemLayout, whose root setBonusItemLayoutVisible
     * hides or shows as a whole.
     */
    private val basicInfoView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.basicInfoView

    private val educationInfoView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.educationInfoView

    private val jobConditionView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.jobConditionView

    private val workExperienceView: ResumeDetailItemView?
        get() = binding?.requiredItemLayout?.workExperienceView

    private val schoolExperienceView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.schoolExperienceView

    private val languageExperienceView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.languageExperienceView

    private val computerSkillView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.computerSkillView

    private val autobiographyView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.autobiographyView

    private val selfImprovementView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.selfImprovementView

    private val recommenderView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.recommenderView

    private val collectionView: ResumeDetailItemView?
        get() = binding?.bonusItemLayout?.collectionView

    private val bonusItemLayout: ViewResumeBonusBinding?
        get() = binding?.bonusItemLayout

    private val addBonusButton: AppCompatTextView?
        get() = binding?.addBonusButton

    /**
     * Removes every occurrence of key from content, so for content "A,B" and key "A" it returns
     * ",B". key must not be null, because the !! throws on null.
     */
    private fun getRemoveKeyDes(content: String, key: String?): String {
        return content.replace(key!!, "")
    }

    /**
     * Returns true at the first detailEducation entry whose education is 4 and whose educationUp
     * is 0. Null data or no matching entry returns false.
     */
    private fun checkInternship(educationData: EducationData?): Boolean {
        educationData?.let {
            // Each entry is cast to EducationInfo, so an element of another type throws
            // ClassCastException.
            for (i in 0 until educationData.detailEducation.size) {
                //    學歷為 4 且學制為 0 時，視為實習生
                if ((educationData.detailEducation[i] as EducationInfo).education == 4
                    && (educationData.detailEducation[i] as EducationInfo).educationUp == 0
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns at most three lines: level, school and study period. A missing level or school
     * becomes a "label：not filled" line instead of disappearing.
     */
    private fun getEducationInfoTextList(educationInfo: EducationInfo): List<String> {
        //    完成學歷設定
        var educationText = if (educationInfo.educationN.isNullOrEmpty()) {
            // A present level gets educationUpN appended in parentheses when that value is
            // non-empty, for example "L (U)".
            getTranslatedText(R.string.g_educationLevel) + "：" + getTranslatedText(R.string.resume_notFillYet)
        } else {
            buildString {
                append(getTranslatedText(educationInfo.educationN))
                if (educationInfo.educationUpN.isNullOrEmpty().not()) {
                    append(" (${getTranslatedText(educationInfo.educationUpN)})")
                }
            }
        }
        //    完成學校設定
        val schoolText = educationInfo.school.let {
            if (it.isNullOrEmpty()) {
                getTranslatedText(R.string.g_schoolName) + "：" + getTranslatedText(R.string.resume_notFillYet)
            } else {
                getTranslatedText(it)
            }
        }
        //    完成格式化就學日期設定
        var timeText = ""
        // The period line is built only when both dates survive Utils.excludeDefaultEducationDate
        // and are non-empty. For example, "2015/09/01" and "2019/06/30" are each reformatted from
        // yyyy/MM/dd into the translated year-month pattern and joined with " ~ ".
        Utils.excludeDefaultEducationDate(educationInfo.education_sdate)?.let { educationSDate ->
            Utils.excludeDefaultEducationDate(educationInfo.education_edate)?.let { educationEDate ->
                if (educationSDate.isNotEmpty() && educationEDate.isNotEmpty()) {
                    val outputFormat = getTranslatedText(R.string.resume_yyyyMonth)
                    timeText = educationSDate.reformatDate(
                        inputFormat = "yyyy/MM/dd",
                        outputFormat = outputFormat
                    ) +
                            " ~ " +
                            educationEDate.reformatDate(
                                inputFormat = "yyyy/MM/dd",
                                outputFormat = outputFormat
                            )
                }
            }
        }
        // The filter drops empty strings, most often timeText when a date is missing.
        return listOf(educationText, schoolText, timeText).filter { it.isNotEmpty() }
    }

    /**
     * Inflates a new, unattached row for each call. The local binding shadows the fragment's
     * binding property.
     */
    private fun getWorkExperienceInfoView(workExperienceTotal: String, info: WorkDetailInfo): View {
        val binding = ViewResumeDetailWorkExperienceBinding.inflate(LayoutInflater.from(context))
        //    設定總年資
        binding.workExperienceTotal.text = String.format(
            "%s：%s",
            getTranslatedText(R.string.resume_totalYearOfWorkExperience),
            workExperienceTotal
        )
        //    設定公司名稱
        binding.companyName.text = info.corp_organ
        //    設定職稱
        binding.positionName.text = info.corp_position
        //    設定年資
        binding.dateRange.text = ResumeHelper.getWorkExperienceDateRangeText(info)
        return binding.root
    }

    /**
     * Always returns exactly three entries: name, position and date range. Unlike
     * getEducationInfoTextList, it does not filter out empty entries.
     */
    private fun getSchoolExperienceText(extraExpInfo: ExtraExpInfo): List<String> {
        val list = mutableListOf<String>()
        list.add(extraExpInfo.expName)
        list.add(extraExpInfo.expPositionName)
        list.add(ResumeHelper.getDateRangeText(extraExpInfo.expMonths))
        return list
    }

    /**
     * The when covers every ResumeCreationMethod constant, so adding a constant forces a new
     * branch here. VOICE has no check message.
     */
    private fun getImportedResumeCheckMessage(resumeCreationMethod: ResumeCreationMethod): String {
        return when (resumeCreationMethod) {
            ResumeCreationMethod.VOICE -> {
                ""
            }
            ResumeCreationMethod.PDF_IMPORT -> {
                getTranslatedText(R.string.resume_pdfImportResumeCheck)
            }
            ResumeCreationMethod.IMAGE_IMPORT -> {
                getTranslatedText(R.string.resume_imageImportResumeCheck)
            }
        }
    }

    /**
     * Builds "  attachName.ext", two leading spaces included. For an attachName of "CV" and an
     * extension of "pdf" the text is "  CV.pdf".
     */
    private fun getFileAttachmentText(data: FileAttachmentData): CharSequence {
        val ext = Utils.getFileExtension(data.fileName, false)
        // ext must not be null, because the !! on the next call throws on null.
        val text = "  ${data.attachName}.${ext}"
        val spannable = SpannableString(text)
        val imageResId = ResumeHelper.getFileIconResIdByExtension(ext!!)
        // The image span covers index 0, one of the two leading spaces. The icon, chosen from the
        // extension, is drawn there in place of that space.
        spannable.setSpan(CenterImageSpan(getBaseActivity(), imageResId), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }

    /**
     * Outlines a card with a 2dp border in the item border color. clearAllHighlightItemView resets
     * the cards it lists to a width of 0 and a color of 0.
     */
    private fun highlightItemView(itemView: ResumeDetailItemView?) {
        itemView?.strokeWidth = 2.getDP()
        itemView?.strokeColor = ContextCompat.getColor(baseActivity, R.color.core_resume_detail_item_border)
    }

    private fun clearAllHighlightItemView() {
        basicInfoView?.strokeWidth = 0
        basicInfoView?.strokeColor = 0
        educationInfoView?.strokeWidth = 0
        educationInfoView?.strokeColor = 0
        jobConditionView?.strokeWidth = 0
        jobConditionView?.strokeColor = 0
        workExperienceView?.strokeWidth = 0
        workExperienceView?.strokeColor = 0
        schoolExperienceView?.strokeWidth = 0
        schoolExperienceView?.strokeColor = 0
        languageExperienceView?.strokeWidth = 0
        languageExperienceView?.strokeColor = 0
        computerSkillView?.strokeWidth = 0
        computerSkillView?.strokeColor = 0
        autobiographyView?.strokeWidth = 0
        autobiographyView?.strokeColor = 0
        recommenderView?.strokeWidth = 0
        recommenderView?.strokeColor = 0
        collectionView?.strokeWidth = 0
        collectionView?.strokeColor = 0
    }

    /**
     * The chip's tag holds the session id, and a click forwards that id to
     * onResumeUpdateReminderChipClick.
     */
    private fun createResumeUpdateReminderChip(id: String, title: String) = Chip(baseActivity).apply {
        tag = id
        text = title
        setTextColor(ContextCompat.getColor(baseActivity, R.color.white))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setChipBackgroundColorResource(R.color.blue_color)
        chipStartPadding = 12.getDP().toFloat()
        chipEndPadding = 12.getDP().toFloat()
        setOnClickListener { onResumeUpdateReminderChipClick(id) }
    }

    /**
     * Runs once per created view, after translatedTextOnView. It sets the header name and the
     * button clicks.
     */
    private fun initView() {
        binding?.resumeName?.text = viewData?.resumeName
        binding?.resumeNameEditIcon?.setOnClickListener { showResumeRenameDialog() }
        binding?.previewButton?.setOnClickListener { openResumePreviewPage() }
        binding?.titleBack?.setOnClickListener { gotoBack() }
        binding?.deleteButton?.setOnClickListener { showDeleteResumeDialog() }

        // Each sync button first shows a confirmation naming the field and calls callApiResumeSync
        // for that field type only when it is confirmed.
        educationInfoView?.setSyncButtonClickListener {
            showResumeSyncDialog(ResumeSyncFieldType.EDUCATION) {
                callApiResumeSync(ResumeSyncFieldType.EDUCATION)
            }
        }
        workExperienceView?.setSyncButtonClickListener {
            showResumeSyncDialog(ResumeSyncFieldType.WORK_EXPERIENCE) {
                callApiResumeSync(ResumeSyncFieldType.WORK_EXPERIENCE)
            }
        }
        selfImprovementView?.setSyncButtonClickListener {
            showResumeSyncDialog(ResumeSyncFieldType.SELF_IMPROVEMENT) {
                callApiResumeSync(ResumeSyncFieldType.SELF_IMPROVEMENT)
            }
        }
        schoolExperienceView?.setSyncButtonClickListener {
            showResumeSyncDialog(ResumeSyncFieldType.SCHOOL) {
                callApiResumeSync(ResumeSyncFieldType.SCHOOL)
            }
        }
        languageExperienceView?.setSyncButtonClickListener {
            showResumeSyncDialog(ResumeSyncFieldType.SKILL) {
                callApiResumeSync(ResumeSyncFieldType.SKILL)
            }
        }
        computerSkillView?.setSyncButtonClickListener {
            showResumeSyncDialog(ResumeSyncFieldType.LICENSE) {
                callApiResumeSync(ResumeSyncFieldType.LICENSE)
            }
        }
        recommenderView?.setSyncButtonClickListener {
            showResumeSyncDialog(ResumeSyncFieldType.RECOMMENDER) {
                callApiResumeSync(ResumeSyncFieldType.RECOMMENDER)
            }
        }
        // The portfolio card has no sync button, and showResumeSyncDialog is never reached from
        // it.
        collectionView?.setSyncButtonVisible(false)

        addBonusReminderView?.closeButton?.setOnClickListener { addBonusReminderView?.root?.visibility = View.GONE }
        addBonusButton?.setOnClickListener { onAddBonusButtonClick() }

        // Copies the steps from the arguments into needStepArray again. onCreate does the same, so
        // both paths start from the values passed in.
        viewData?.resumeStep?.let { setResumeStep(it) }

        // Default and VoiceImported resumes hide the import-confirm banner and load the update
        // reminders. PdfImported resumes show the banner instead, and never call
        // callApiCheckIsPoint.
        when (val viewData = viewData) {
            is ResumeDetailViewData.Default -> {
                resumeImportConfirmLayout?.root?.visibility = View.GONE
                callApiCheckIsPoint(viewData.resumeGuid)
            }
            is ResumeDetailViewData.PdfImported -> {
                resumeImportConfirmLayout?.let { confirmLayout ->
                    confirmLayout.root.visibility = View.VISIBLE
                    confirmLayout.resumeConfirmMessage.text = getImportedResumeCheckMessage(viewData.resumeCreationMethod)
                    confirmLayout.resumeConfirmButton.text =
                        getTranslatedText(R.string.resume_alreadyContentVerified)
                    // Confirming hides the uploaded import record. Only after a status-1 response
                    // does it send the check event, show the server message, hide the banner and
                    // leave the page.
                    confirmLayout.resumeConfirmButton.setOnClickListener {
                        callApiHideResumeUploaded(viewData.importResumeGuid) {
                            sendImportedResumeCheckSuccessEvent()
                            showBaseSnackBar(it, SnackBarType.SUCCESS)
                            confirmLayout.root.visibility = View.GONE
                            gotoBack()
                        }
                    }
                }
            }
            is ResumeDetailViewData.VoiceImported -> {
                // A voice-generated resume also gets a cancelable prompt dialog, shown through
                // childFragmentManager.
                resumeImportConfirmLayout?.root?.visibility = View.GONE
                callApiCheckIsPoint(viewData.resumeGuid)
                // The fourth parameter keeps its default value
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    baseActivity,
                    getTranslatedText(R.string.resume_resumeGenerated),
                    getTranslatedText(R.string.resume_resumeNote),
                    confirmText = getTranslatedText(R.string.g_sure),
                    isCancelable = true
                ).show(childFragmentManager)
            }
            // Without view data no banner is configured and no reminder request is made.
            null -> {
            }
        }
    }

    /**
     * Filled when either autobiography or autobiographyENG is non-empty.
     */
    private fun isAutobiographyFilled(): Boolean {
        return !(mAutobiographyData.autobiography.isNullOrEmpty() && mAutobiographyData.autobiographyENG.isNullOrEmpty())
    }

    private fun isCollectionFilled(): Boolean {
        return !(ResumeBaseFragment.mCollectionsFileList.isNullOrEmpty() && ResumeBaseFragment.mCollectionsLinkList.isNullOrEmpty())
    }

    private fun isLanguageExperienceFilled(): Boolean {
        return ! (mLangSkillData.tDetail1Lang.isNullOrEmpty() && mLangSkillData.tDetail1Dialect.isNullOrEmpty())
    }

    private fun isSelfImprovementFilled(): Boolean {
        return !selfImprovementData?.improvementList.isNullOrEmpty()
    }

    private fun isSchoolExperienceFilled(): Boolean {
        return !educationData.detailExtraExp.isNullOrEmpty()
    }

    /**
     * Filled when any listed skill or certificate collection is non-empty, keyMethodN is
     * non-empty, or keyinC or keyinE is non-zero. setComputerSkill lists only compSkillN, so the
     * card can be visible with an empty list, for example when only certify has entries.
     */
    private fun isCertificateFilled(): Boolean {
        return !(mLangSkillData.compSkill.isNullOrEmpty() &&
                mLangSkillData.otherCompSkill.isNullOrEmpty() &&
                mLangSkillData.certify.isNullOrEmpty() &&
                mLangSkillData.otherCertify.isNullOrEmpty() &&
                mLangSkillData.workAbility.isNullOrEmpty() &&
                mLangSkillData.otherSkill.isNullOrEmpty() &&
                mLangSkillData.keyinC == 0 &&
                mLangSkillData.keyMethodN.isNullOrEmpty() &&
                mLangSkillData.keyinE == 0)
    }

    private fun isRecommenderFilled(): Boolean {
        return !mAutobiographyData.detail1Propose.isNullOrEmpty()
    }

    /**
     * True only when all three entries equal "100". A null or "" entry counts as incomplete, so
     * ["100","100",null] gives false.
     */
    private fun isRequiredItemCompleted(): Boolean {
        needStepArray.forEach { step ->
            if (step != "100") {
                return false
            }
        }
        return true
    }

    /**
     * Builds the seven bonus choices in a fixed display order, each with a flag saying whether it
     * is already filled.
     */
    private fun onAddBonusButtonClick() {
        val list = mutableListOf<AddBonusItemViewData>()
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.SELF_IMPROVEMENT,
                R.drawable.icon_self_improvement,
                getTranslatedText(R.string.resume_selfImprovement),
                isSelfImprovementFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.SCHOOL_EXPERIENCE,
                R.drawable.icon_school_experience,
                getTranslatedText(R.string.resume_schoolSociety),
                isSchoolExperienceFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.LANGUAGE,
                R.drawable.translation,
                getTranslatedText(R.string.resume_languageAbility),
                isLanguageExperienceFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.CERTIFICATE,
                R.drawable.medal_star,
                getTranslatedText(R.string.resume_skillsCertificate),
                isCertificateFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.AUTOBIOGRAPHY,
                R.drawable.icon_autobiography,
                getTranslatedText(R.string.resume_personalAutobiography),
                isAutobiographyFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.RECOMMENDER,
                R.drawable.like,
                getTranslatedText(R.string.resume_recommender),
                isRecommenderFilled()
            )
        )
        list.add(
            AddBonusItemViewData(
                AddBonusItemType.COLLECTION,
                R.drawable.attach_circle,
                getTranslatedText(R.string.resume_portfolio),
                isCollectionFilled()
            )
        )

        // The sheet is shown with an empty tag. The chosen item comes back through the add-bonus
        // result key, which onAddBonusItemSelected handles.
        val bottomSheetFragment = AddBonusItemBottomSheetFragment.newInstance(list)
        bottomSheetFragment.show(baseActivity.supportFragmentManager, "")
    }

    /**
     * Scrolls to and outlines the card named by a reminder chip's session id.
     */
    private fun onResumeUpdateReminderChipClick(id: String) {

       // The target offset is spaceTop's top minus 16 converted by getDP. If spaceTop.top is 40
       // and getDP(16) is 48, top is -8, and a basic info card at top 100 scrolls to 92.
       val top = (binding?.spaceTop?.top ?: 0) - (getDP(16))
        // A bonus card's top is measured inside the bonus layout, so those branches add the bottom
        // of the required layout to reach a scroll position in the whole content.
        val bottom = binding?.requiredItemLayout?.root?.bottom ?: 0
        when(id) {
            CheckIsPointSessionId .BASIC_INFO.value  -> {
                clearAllHighlightItemView()
                highlightItemView(basicInfoView)
                binding?.scrollView?.smoothScrollTo(0, ((basicInfoView?.top ?: 0) + top))

            }
            CheckIsPointSessionId .EDUCATION_INFO.value  -> {
                clearAllHighlightItemView()
                highlightItemView(educationInfoView)
                binding?.scrollView?.smoothScrollTo(0, ((educationInfoView?.top ?: 0) + top))
            }
            CheckIsPointSessionId .JOB_CONDITION.value -> {
                clearAllHighlightItemView()
                highlightItemView(jobConditionView)
                binding?.scrollView?.smoothScrollTo(0, ((jobConditionView?.top ?: 0) + top))
            }
            CheckIsPointSessionId .WORK_EXPERIENCE.value -> {
                clearAllHighlightItemView()
                highlightItemView(workExperienceView)
                binding?.scrollView?.smoothScrollTo(0, ((workExperienceView?.top ?: 0) + top))
            }
            CheckIsPointSessionId .SCHOOL_EXPERIENCE.value  -> {
                clearAllHighlightItemView()
                highlightItemView(schoolExperienceView)
                // The bonus-card branches use bottom instead of top. With the required layout
                // ending at 900 and a school card at top 30, the scroll goes to 930.
                binding?.scrollView?.smoothScrollTo(0, (((schoolExperienceView?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .LANGUAGE_SKILL.value  -> {
                clearAllHighlightItemView()
                highlightItemView(languageExperienceView)
                binding?.scrollView?.smoothScrollTo(0, (((languageExperienceView?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .PROFESSIONAL_SKILL.value  -> {
                clearAllHighlightItemView()
                highlightItemView(computerSkillView)
                binding?.scrollView?.smoothScrollTo(0, (((computerSkillView?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .AUTOBIOGRAPHY.value  -> {
                clearAllHighlightItemView()
                highlightItemView(autobiographyView)
                binding?.scrollView?.smoothScrollTo(0, (((autobiographyView?.top ?: 0) + bottom)))
            }
            CheckIsPointSessionId .RECOMMENDER.value  -> {
                clearAllHighlightItemView()
                highlightItemView(recommenderView)
                binding?.scrollView?.smoothScrollTo(0, ((recommenderView?.top ?: 0) + (bottom)))
            }
            CheckIsPointSessionId .PORTFOLIO.value  -> {
                clearAllHighlightItemView()
                highlightItemView(collectionView)
                binding?.scrollView?.smoothScrollTo(0, (((collectionView?.top ?: 0) + bottom)))

            }
            // The ADD_BONUS chip opens the bonus picker without scrolling. Ids not matched here do
            // nothing.
            CheckIsPointSessionId .ADD_BONUS.value  -> {
                onAddBonusButtonClick()
            }
            else -> {}
        }

    }

    /**
     * Writes true under RESUME_NEED_STEP_ALL_WRITE when all three required steps are complete, and
     * writes null otherwise.
     */
    private fun openAutobiographyPage() {
        DataManager.getInstance(baseActivity)?.setData(
            DataManagerKey.RESUME_NEED_STEP_ALL_WRITE,
            if (isRequiredItemCompleted()) true else null
        )
        // The autobiography page receives the current data and autobiographyListener, so its
        // result comes back through the listener rather than a fragment result.
        val fragment = AutobiographyFragment()
        fragment.setData(mAutobiographyData, autobiographyListener)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Only the resume guid is passed. The page reports back under BASIC_INFO_DATA through the
     * UPDATE_DATA listener.
     */
    private fun openBasicInfoPage() {
        val fragment = ResumePersonalFragment.newInstance(viewData?.resumeGuid)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Sends the expertise analytics event, then opens the skill page with the TalentData object
     * that the language page also uses.
     */
    private fun openCertificatePage() {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_expertise), CatchLogEvent.CLICK)
        val fragment = TalentSkillFragment.newInstance(mLangSkillData)
        gotoNextPage(fragment, null, true)
    }

    /**
     * The portfolio page receives progressListener, which stores its lists in the static
     * ResumeBaseFragment fields.
     */
    private fun openCollectionPage() {
        val fragment = ResumeCollectionFragment.getInstance(progressListener, false)
        gotoNextPage(fragment, null, true)
    }

    /**
     * The education page receives the whole educationData. Its result under EDUCATION_DATA also
     * redraws the job-condition text.
     */
    private fun openEducationDetailPage() {
        val fragment = EducationDetailFragment()
        fragment.setData(educationData)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Opened with gotoNextPage's defaults. The update_data_success listener is the one that
     * refreshes conditionsData and the condition card.
     */
    private fun openJobConditionPage() {
        val fragment =
            RecruitConditionFragment.newInstance(viewData?.resumeGuid, RecruitConditionFragment.FromPage.ResumeDetail)
        gotoNextPage(fragment)
    }

    /**
     * Opens the language page with the current TalentData.
     */
    private fun openLanguageExperiencePage() {
        val fragment = ResumeLanguageDetailFragment.newInstance(mLangSkillData)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Opens the recommender page with the AutobiographyData object, because detail1Propose lives
     * in it.
     */
    private fun openRecommenderPage() {
        val fragment = ResumeRefererFragment.newInstance(mAutobiographyData)
        gotoNextPage(fragment, null, true)
    }

    /**
     * This page and the preview and self-improvement pages are opened through hideAndGoToNextPage.
     * onHiddenChanged(false) reloads the whole resume when this fragment is shown again.
     */
    private fun openResumeExperienceFragment() {
        hideAndGoToNextPage(ResumeExperienceFragment.newInstance())
    }

    /**
     * Sends the review analytics event before opening the preview for this resume's guid.
     */
    private fun openResumePreviewPage() {
        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_my_resume_review), CatchLogEvent.CLICK)
        hideAndGoToNextPage(ResumePreviewFragment.newInstance(viewData?.resumeGuid ?: ""))
    }

    private fun openSchoolExperiencePage() {
        val fragment = SchoolDetailFragment.newInstance(educationData)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Only the guid is passed. The page can report back under SELF_IMPROVEMENT_DATA, which is
     * parsed as a Parcelable.
     */
    private fun openSelfImprovementPage() {
        hideAndGoToNextPage(
            SelfImprovementListFragment.newInstance(viewData?.resumeGuid ?: "")
        )
    }

    /**
     * Marks that the resume changed on this visit. gotoBack checks this key, removes it and
     * reports the change once, so the literal must match the one used there.
     */
    private fun recordResumeUpdated() {
        DataManager.getInstance(baseActivity)
            .setData("resume_updated_wait_send_event", true)
    }

    /**
     * Only PdfImported resumes made by PDF_IMPORT or IMAGE_IMPORT send an event. Every other kind
     * sends nothing.
     */
    private fun sendImportedResumeCheckSuccessEvent() {
        // Copying the lazy property into a local lets the is check smart-cast it.
        val viewData = viewData
        if (viewData is ResumeDetailViewData.PdfImported) {
            when (viewData.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_pdf_check_confirm), CatchLogEvent.CLICK)
                }
                ResumeCreationMethod.IMAGE_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_photo_check_confirm), CatchLogEvent.CLICK)
                }
                else -> {}
            }
        }

    }

    /**
     * Follows the same rule as sendImportedResumeCheckSuccessEvent but sends the delete events. It
     * runs after a successful delete.
     */
    private fun sendImportedResumeDeleteSuccessEvent() {
        val viewData = viewData
        if (viewData is ResumeDetailViewData.PdfImported) {
            when (viewData.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_pdf_check_delete), CatchLogEvent.CLICK)
                }
                ResumeCreationMethod.IMAGE_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_photo_check_delete), CatchLogEvent.CLICK)
                }
                else -> {}
            }
        }

    }

    /**
     * Toggles only the visibility and the click handler. No content lines are set for this card.
     */
    private fun setAutobiography() {
        if (isAutobiographyFilled()) {
            autobiographyView?.visibility = View.VISIBLE
            autobiographyView?.setOnClickListener { openAutobiographyPage() }
        } else {
            autobiographyView?.visibility = View.GONE
        }
    }

    /**
     * Only wires the click, guarded by Utils.canClickAgain. basicInfoData is not drawn into the
     * card here.
     */
    private fun setBasicInfo() {
        basicInfoView?.setOnClickListener {
            if (Utils.canClickAgain()) {
                openBasicInfoPage()
            }
        }
    }

    /**
     * Registered from onCreate, so each listener is set once per fragment instance rather than
     * once per view.
     */
    private fun setFragmentResultListener() {
        /**  監聽資料更新 **/
        setFragmentResultListener("UPDATE_DATA") { _: String, bundle: Bundle ->
            when {
                // The when runs only the first branch whose key is present, in the order written.
                // Most branches parse a JSON string with Gson and pass the optional
                // RESULT_HTTP_DATA to setSend, which updates the steps and shows the outcome
                // dialog.
                bundle.containsKey("BASIC_INFO_DATA") -> {
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                    val data = bundle.getString("BASIC_INFO_DATA")
                    basicInfoData = Gson().fromJson(data, BasicInfoData::class.java)
                    setBasicInfo()
                }
                bundle.containsKey("EDUCATION_DATA") -> {
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                    val data = bundle.getString("EDUCATION_DATA")
                    educationData = Gson().fromJson(data, EducationData::class.java)
                    // The shared DataManager copy is refreshed too, so it never lags behind the
                    // field.
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION, educationData)
                    setEducation(educationData) // 學歷資料更新
                    // The condition text is redrawn as well, because its internship suffix reads
                    // educationData through checkInternship and practiceN.
                    setConditionText(conditionsData)
                }
                bundle.containsKey("WORK_EXPERIENCE_DATA") -> {
                    // A work experience result only flags the resume as updated. It does not
                    // redraw the work card.
                    recordResumeUpdated()
                }
                bundle.containsKey("SELF_IMPROVEMENT_DATA") -> {
                    // This section arrives as a Parcelable, not JSON, and there is no setSend call
                    // for it.
                    selfImprovementData = BundleCompat.getParcelable(bundle, "SELF_IMPROVEMENT_DATA", SelfImprovement::class.java)
                    setSelfImprovement()
                }
                bundle.containsKey("SCHOOL_EXPERIENCE_DATA") -> {
                    val data = bundle.getString("SCHOOL_EXPERIENCE_DATA")
                    // School entries live in detailExtraExp of EducationData, so this result
                    // replaces the whole educationData object.
                    educationData = Gson().fromJson(data, EducationData::class.java)
                    setBonusItemLayoutVisible()
                    setSchoolExperience()
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
                bundle.containsKey("LANGUAGE_SKILL_DATA") -> {
                    val data = bundle.getString("LANGUAGE_SKILL_DATA")
                    // Language and computer skills share one TalentData, so both the language
                    // branch and the computer-skill branch replace all of mLangSkillData.
                    mLangSkillData = Gson().fromJson(data, TalentData::class.java)
                    setBonusItemLayoutVisible()
                    setLanguageExperience()
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
                bundle.containsKey("COMPUTER_SKILL_DATA") -> {
                    val data = bundle.getString("COMPUTER_SKILL_DATA")
                    mLangSkillData = Gson().fromJson(data, TalentData::class.java)
                    setBonusItemLayoutVisible()
                    setComputerSkill()
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
                bundle.containsKey("RECOMMEND_DATA") -> {
                    val data = bundle.getString("RECOMMEND_DATA")
                    // Recommenders live in AutobiographyData, so this replaces the autobiography
                    // text too, and the bonus layout visibility is recomputed.
                    mAutobiographyData = Gson().fromJson(data, AutobiographyData::class.java)
                    setBonusItemLayoutVisible()
                    setResumeRecomm()
                    setSend(Method.getSerializable(bundle, "RESULT_HTTP_DATA"))
                }
            }
        }

        /**  監聽資料更新是否成功  **/
        setFragmentResultListener("update_data_success") { _: String, bundle: Bundle ->
            setSend(Method.getSerializable<ResultHttpData>(bundle, "result_http_data"))
            // This result uses lowercase keys of its own, and its condition data arrives as a JSON
            // string.
            val data = bundle.getString("condition_data")
            conditionsData = Gson().fromJson(data, JobConditionsData::class.java)
            setConditionText(conditionsData)
        }

        // 監聽 ResumeDetailFragmentAddBonusItemBottomSheet 的選擇結果
        setFragmentResultListener("add_bonus_item_bottom_sheet_fragment_request_key") { requestKey, bundle ->
            onAddBonusItemSelected(bundle)
        }
    }

    // Hides the bonus section when none of its items has been filled in
    private fun setBonusItemLayoutVisible() {
        if (!isSelfImprovementFilled() && !isSchoolExperienceFilled() && !isLanguageExperienceFilled()
            && !isCertificateFilled() && !isAutobiographyFilled() && !isRecommenderFilled() && !isCollectionFilled()
        ) {
            bonusItemLayout?.root?.visibility = View.GONE
        } else {
            bonusItemLayout?.root?.visibility = View.VISIBLE
        }
    }

    /**
     * Lists only the compSkillN line, prefixed with the translated label. The other inputs counted
     * by isCertificateFilled only decide whether the card is visible.
     */
    private fun setComputerSkill() {
        if (isCertificateFilled()) {
            val list = arrayListOf<String>()
            // An empty compSkillN leaves the list empty, but the card stays visible.
            if (!mLangSkillData.compSkillN.isNullOrEmpty()) {
                list.add("${getTranslatedText(R.string.resume_computerSkills)} : ${ResumeHelper.getTranslatedOptionsText(mLangSkillData.compSkillN)}")
            }
            computerSkillView?.visibility = View.VISIBLE
            computerSkillView?.setContentList(list)
            computerSkillView?.setOnClickListener { openCertificatePage() }
        } else {
            computerSkillView?.visibility = View.GONE
        }
    }

    /**
     * Builds four lines: application type, position, job category and location. Each line keeps an
     * empty string when its source field is null, and becomes "label + not filled" when the field
     * is non-null but empty.
     */
    @SuppressLint("SetTextI18n")
    private fun setConditionText(jobConditionsData: JobConditionsData?) {
        jobConditionView?.setOnClickListener {
            if (Utils.canClickAgain()) {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_modify), CatchLogEvent.CLICK)
                openJobConditionPage()
            }
        }

        /** 應徵條件 **/
        val notFillYet = getTranslatedText(R.string.resume_notFillYet)
        // These stay "" when jobConditionsData is null, so the card still gets four entries.
        var jobData = ""
        var jobPosition = ""
        var expJobName = ""
        var locationData = ""
        jobConditionsData?.let {
            if (it.roleN != null) {
                if (!it.roleN.isNullOrEmpty()) {
                    // isFullTime is true when jobTypeN is empty. With that and no internship the
                    // suffix is "". An empty jobTypeN with an internship gives "
                    // (intern,practice)". A non-empty jobTypeN without an internship gives "
                    // (types)". With both the suffix is " (types,intern,practice)".
                    val isFullTime = it.jobTypeN.isNullOrEmpty()
                    // Reads the educationData field, not a parameter. It is true only when an
                    // intern entry exists and practiceN is non-empty.
                    val practiceN = checkInternship(educationData) && !educationData.practiceN.isNullOrEmpty()
                    val internship = if (isFullTime && !practiceN) {
                        ""
                    } else {
                        // The translated roleN is removed from the translated job type text. For
                        // example, types "A,B" and role "A" leave ",B" inside the parentheses.
                        val text = if (isFullTime) " (" else " (${getRemoveKeyDes(ResumeHelper.getTranslatedOptionsText(it.jobTypeN), getTranslatedText(it.roleN))}"
                        val text2 = if (practiceN) if (isFullTime) "${text}${getTranslatedText(R.string.resume_internAccept)},${getTranslatedText(educationData.practiceN)}" else "${text},${getTranslatedText(R.string.resume_internAccept)},${getTranslatedText(educationData.practiceN)}" else text
                        "$text2)"
                    }
                    jobData = "${getTranslatedText(R.string.resume_natureOfJobApplication)}${getTranslatedText(it.roleN)}$internship"
                } else {
                    jobData = getTranslatedText(R.string.resume_deliverConditions) + notFillYet
                }
            }
            if (it.position0 != null) {
                jobPosition = if (it.position0.isNullOrEmpty()) getTranslatedText(R.string.resume_lookingToApplyForPositions) + notFillYet else getTranslatedText(R.string.resume_lookingToApplyForPositions) + it.position0
            }
            if (it.dutyN != null) {
                expJobName = if (it.dutyN.isNullOrEmpty()) getTranslatedText(R.string.resume_jobCategoriesToApplyFor) + notFillYet else getTranslatedText(R.string.resume_jobCategoriesToApplyFor) + ResumeHelper.getTranslatedOptionsText(it.dutyN)
            }
            if (it.cityN != null) {
                if (it.cityN.isNullOrEmpty()) {
                    locationData = getTranslatedText(R.string.resume_desiredWorkingLocation) + notFillYet
                } else {
                    // The city text is built from it.city. cityN only decides between filled and
                    // not filled.
                    locationData = getTranslatedText(R.string.resume_desiredWorkingLocation) + ResumeHelper.getTranslatedCityName(it.city)
                }
            }
        }

        // Always passes exactly four entries, some of which may be empty strings.
        jobConditionView?.setContentList(listOf<String>(jobData, jobPosition, expJobName, locationData))
    }

    /**
     * The parameter shadows the educationData field. Only the first detailEducation entry is
     * shown, and an empty list clears the card content.
     */
    private fun setEducation(educationData: EducationData) {
        educationInfoView?.setOnClickListener {
            if (Utils.canClickAgain()) {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_my_resume_look_all), CatchLogEvent.CLICK)
                openEducationDetailPage()
            }
        }
        var list = arrayListOf<String>()
        educationData.detailEducation?.getOrNull(0)?.let { list.addAll(getEducationInfoTextList(it)) }
        educationInfoView?.setContentList(list)
    }

    /**
     * Opens the page of the bonus item picked in the add-bonus-item result.
     */
    private fun onAddBonusItemSelected(bundle: Bundle) {
        if (bundle.containsKey("on_item_click")) {
            // Reads the chosen type with the typed getParcelable on API 33 and later and with the
            // deprecated call and a safe cast before that.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("on_item_click", AddBonusItemType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("on_item_click") as? AddBonusItemType
            }
            // A missing or unrecognised type reaches else and opens nothing.
            when (type) {
                AddBonusItemType.SELF_IMPROVEMENT -> openSelfImprovementPage()
                AddBonusItemType.SCHOOL_EXPERIENCE -> openSchoolExperiencePage()
                AddBonusItemType.LANGUAGE -> openLanguageExperiencePage()
                AddBonusItemType.CERTIFICATE -> openCertificatePage()
                AddBonusItemType.AUTOBIOGRAPHY -> openAutobiographyPage()
                AddBonusItemType.RECOMMENDER -> openRecommenderPage()
                AddBonusItemType.COLLECTION -> openCollectionPage()
                else -> Unit
            }
        }
    }

    /**
     * Only the first company entry is drawn, together with the translated total experience text.
     */
    private fun setJobExperience() {
        val corpList = experienceData.detailCorpList
        corpList?.getOrNull(0)?.let { workExperience ->
            workExperienceView?.setContent(
                getWorkExperienceInfoView(
                    workExperienceTotal = getTranslatedText(experienceData.experienceN),
                    info = workExperience
                )
            )
        } ?: run {
            // Passing null clears the row when the list is null or empty.
            workExperienceView?.setContent(null)
        }

        // The sync button is shown only when experience is above 1 and there is at least one
        // entry. An experience value of 1 hides it even when entries exist.
        workExperienceView?.setSyncButtonVisible(
            experienceData.experience > 1 && !corpList.isNullOrEmpty()
        )

        workExperienceView?.setOnClickListener { openResumeExperienceFragment() }
    }

    /**
     * Only the first language is shown. Dialects count toward "filled" but are never listed, so a
     * resume with only dialects shows the card with empty content.
     */
    private fun setLanguageExperience() {
        if (isLanguageExperienceFilled()) {
            languageExperienceView?.visibility = View.VISIBLE
            val contentList = arrayListOf<CharSequence>()
            mLangSkillData.tDetail1Lang.getOrNull(0)?.let { langInfo ->
                contentList.add(langInfo.langN)
                // The levels string was joined with commas during loading. The second line is
                // added only when the split yields exactly four parts, in the order listen, speak,
                // read, write.
                val levels = langInfo.langLevelN.split(",")
                if (levels.size == 4) {
                    contentList.add(
                        String.format(
                            "%s：%s  %s：%s  %s：%s  %s：%s",
                            getTranslatedText(R.string.resume_listen), levels[0],
                            getTranslatedText(R.string.resume_speak), levels[1],
                            getTranslatedText(R.string.resume_read), levels[2],
                            getTranslatedText(R.string.resume_write), levels[3]
                        )
                    )
                }
            }
            languageExperienceView?.setContentList(contentList)
            languageExperienceView?.setOnClickListener { openLanguageExperiencePage() }
        } else {
            languageExperienceView?.visibility = View.GONE
        }
    }

    /**
     * Runs the update through collectionView.post, so it executes on a later message-loop pass. By
     * then binding may be null, and the safe calls then make it do nothing. The Boolean result is
     * post's return value, or null when there is no view.
     */
    private fun setResumeCollection(): Boolean? =
        collectionView?.post {
            if (isCollectionFilled()) {
                collectionView?.visibility = View.VISIBLE
                val contentList = arrayListOf<CharSequence>()

                // Shows only the first file, with an icon chosen from its extension.
                ResumeBaseFragment.mCollectionsFileList?.let { collectionsFileList ->
                    collectionsFileList.getOrNull(0)?.let { fileAttachmentData ->
                        contentList.add(getFileAttachmentText(fileAttachmentData))
                    }
                }

                // Shows only the first link, with the link icon over the first of its two leading
                // spaces.
                ResumeBaseFragment.mCollectionsLinkList?.let { collectionsLinkList ->
                    collectionsLinkList.getOrNull(0)?.let { fileAttachmentData ->
                        SpannableString("  ${fileAttachmentData.fileUrl}").apply {
                            setSpan(
                                CenterImageSpan(
                                    baseActivity,
                                    R.drawable.icon_16_link
                                ),
                                0,
                                1,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }.let {
                            contentList.add(it)
                        }
                    }
                }

                collectionView?.setContentList(contentList)
                collectionView?.setOnClickListener { openCollectionPage() }
            } else {
                collectionView?.visibility = View.GONE
            }
        }

    /**
     * Shows the first recommender's name, or "" if it has none, and an "organ-title" line.
     */
    private fun setResumeRecomm() {
        if (isRecommenderFilled()) {
            recommenderView?.visibility = View.VISIBLE
            mAutobiographyData.detail1Propose?.getOrNull(0)?.let { autobiographyData ->
                val contentList = arrayListOf<CharSequence>()
                contentList.add(autobiographyData.proposeName ?: "")
                // The click handler is attached only when a first recommender exists, even though
                // the card is visible whenever the list is non-empty.
                contentList.add("${autobiographyData.proposeOrgan}-${autobiographyData.proposeTitle}")

                recommenderView?.setContentList(contentList)
                recommenderView?.setOnClickListener { openRecommenderPage() }
            }
        } else {
            recommenderView?.visibility = View.GONE
        }
    }

    /**
     * Copies step values into needStepArray without changing its size of three.
     */
    private fun setResumeStep(resumeStep: List<ResumeStep>) {
        for (i in resumeStep.indices) {
            val step = resumeStep[i]
            // Steps beyond the third are ignored. For setpRequired values "100","50",null,"100"
            // the array becomes ["100","50",""].
            if (i >= needStepArray.size) break
            // A null setpRequired becomes "", which setStep treats as incomplete instead of as
            // unknown.
            needStepArray[i] = step.setpRequired ?: ""
        }
        // Publishes the array under RESUME_NEED_STEP, where callApiRStepAll reads it back before
        // calling setStep.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_NEED_STEP, needStepArray)
    }

    /**
     * Keeps only entries whose sessionID matches a known CheckIsPointSessionId value. distinctBy
     * keeps the first entry for each id, so chip order follows the server's order.
     */
    private fun setResumeUpdateReminderView(data: CheckIsPointData) {
        // Only known session ids, one entry per session id
        val sessions =
            data.result?.data?.filter { it.sessionID in CheckIsPointSessionId.entries.map { i -> i.value } }
                ?.distinctBy { it.sessionID } ?: emptyList()
        // The banner message comes from profileTopicMessage, not from the sessions.
        if (sessions.isNotEmpty()) {
            resumeUpdateReminderLayout?.root?.visibility = View.VISIBLE
            resumeUpdateReminderLayout?.resumeConfirmMessage?.text =
                data.result?.profileTopicMessage
            // Old chips are removed first, so a repeated call does not stack duplicate chips.
            resumeUpdateReminderLayout?.resumeUpdateReminderChipGroup?.removeAllViews()
            resumeUpdateReminderLayout?.resumeUpdateReminderChipGroup?.let {
                sessions.forEach { session ->
                    it.addView(
                        createResumeUpdateReminderChip(
                            id = session.sessionID ?: "",
                            title = session.sessionName ?: ""
                        )
                    )
                }
            }
        } else {
            // With no known sessions the banner is hidden and its message cleared.
            resumeUpdateReminderLayout?.root?.visibility = View.GONE
            resumeUpdateReminderLayout?.resumeConfirmMessage?.text = ""
        }
    }

    /**
     * Shows the first extra experience and wires its click. Both happen only when that entry
     * exists.
     */
    private fun setSchoolExperience() {
        if (isSchoolExperienceFilled()) {
            schoolExperienceView?.visibility = View.VISIBLE
            educationData.detailExtraExp.getOrNull(0)?.let { extraExpInfo ->
                schoolExperienceView?.setContentList(getSchoolExperienceText(extraExpInfo))
                schoolExperienceView?.setOnClickListener { openSchoolExperiencePage() }
            }
        } else {
            schoolExperienceView?.visibility = View.GONE
        }
    }

    /**
     * Shows the first improvement entry as organization, name and date range.
     */
    private fun setSelfImprovement() {
        if (isSelfImprovementFilled()) {
            selfImprovementView?.visibility = View.VISIBLE
            selfImprovementData?.improvementList?.getOrNull(0)?.let { improvement ->
                selfImprovementView?.setContentList(
                    arrayListOf<CharSequence>().apply {
                        add(improvement.organ)
                        add(improvement.name)
                        add(
                            ResumeHelper.getSelfImprovementDateRangeText(
                                improvement.startDate,
                                improvement.endDate
                            )
                        )
                    }
                )
            }
            selfImprovementView?.setOnClickListener { openSelfImprovementPage() }
        } else {
            selfImprovementView?.visibility = View.GONE
        }

        // Unlike the other setters, this one recomputes the bonus layout visibility itself, so its
        // callers do not need to.
        setBonusItemLayoutVisible()
    }

    /**
     * resumeStepArrayList is a val with no initializer, so it must be assigned here. needStepArray
     * gets a new three-null array again.
     */
    init {
        resumeStepArrayList = ArrayList()
        needStepArray = arrayOfNulls(3)
    }

    /**
     * Applies an edit page's save result. The progress view is always dismissed first, even when
     * data is null.
     */
    private fun setSend(data: ResultHttpData?) {
        dismissProgressView()
        if (data != null && data.rtnCode == 200) {
            // rtnData must be a ResumeStatusResult when rtnCode is 200, because the hard cast
            // throws otherwise.
            val result = data.rtnData as ResumeStatusResult
            resumeStepArrayList.clear()
            if (result.resumeStep != null) {
                resumeStepArrayList.addAll(listOf(*result.resumeStep))
                val size = resumeStepArrayList.size
                for (i in 0 until size) {
                    val step = resumeStepArrayList[i]
                    // Only the first three steps are copied, with null turned into "", and setStep
                    // then redraws the required-card markers.
                    if (i < 3) {
                        if (step.setpRequired != null)
                            needStepArray[i] = step.setpRequired
                        else
                            needStepArray[i] = ""
                    }
                }
                setStep(needStepArray)
            }
            // The server's message is shown whether or not steps came back, and the resume is
            // flagged as updated.
            showCustomDialog(getTranslatedText(R.string.g_systemMessage), result.message, null)
            recordResumeUpdated()
        } else if (data != null && data.rtnCode != -2) {
            showCustomDialog(
                getTranslatedText(R.string.g_systemMessage),
                baseActivity.getString(R.string.error_failed_to_save),
                null
            )
        }
    }

    /**
     * Index 0 controls the basic info card, 1 the education card and 2 the job condition card.
     * "100" hides the status marker and any other non-null value shows it. Arrays shorter than
     * three are ignored.
     */
    private fun setStep(step: Array<String?>) {
        if (step.size < 3) return
        when (step[0]) {
            // null leaves the card as it is, so unknown steps do not overwrite what a previous
            // call set.
            null -> {}
            "100" -> basicInfoView?.setStatusVisible(false)
            else -> basicInfoView?.setStatusVisible(true)
        }
        when (step[1]) {
            null -> {}
            "100" -> educationInfoView?.setStatusVisible(false)
            else -> educationInfoView?.setStatusVisible(true)
        }
        // The job condition card also switches its content: the content is shown only when the
        // step is "100", and hidden otherwise.
        when (step[2]) {
            null -> {}
            "100" -> {
                jobConditionView?.setStatusVisible(false)
                jobConditionView?.setContentVisible(true)
            }
            else -> {
                jobConditionView?.setStatusVisible(true)
                jobConditionView?.setContentVisible(false)
            }
        }
    }

    /**
     * Sends the delete-click event as soon as the dialog opens, before any confirmation.
     */
    private fun showDeleteResumeDialog() {
        FirebaseAnalyticsManager.sendEvent(
            baseActivity.getString(R.string.event_member_resume_delete),
            CatchLogEvent.CLICK
        )
        showCustomDialog(
            getTranslatedText(R.string.resume_deleteResume),
            getTranslatedText(R.string.resume_areYouSureDeleteResume),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                // Confirmation does nothing without a stored user.
                override fun dataCallBack() {
                    if (getUserData() != null) {
                        val data = viewData
                        // An imported PDF or image resume first hides its upload record and is
                        // deleted only inside that call's success callback. Other resumes are
                        // deleted directly.
                        if (data is ResumeDetailViewData.PdfImported) {
                            callApiHideResumeUploaded(data.importResumeGuid) {
                                showBaseSnackBar(it, SnackBarType.SUCCESS)
                                callApiDeleteResume()
                            }
                        } else {
                            callApiDeleteResume()
                        }
                    }
                }
            }
        )
    }

    /**
     * When the edit tutorial arrives through onTutorialGot, the add tutorial is requested as well.
     * If the add tutorial also arrives, both picture lists are shown together. If its
     * onTutorialShown fires instead, only the edit pictures are shown. When the edit request fires
     * onTutorialShown, only the add pictures are shown once they arrive. Every variant is
     * non-cancelable.
     */
    private fun showResumeGuide() {
        tutorialHelper.getTutorialData(TutorialHelper.Type.RESUME_EDIT, onTutorialGot = { resumeEditTutorialItems, _ ->
            tutorialHelper.getTutorialData(TutorialHelper.Type.RESUME_ADD, onTutorialGot = { resumeAddTutorialItems, _ ->
                tutorialUIUseCase.showTutorial(tutorialPicsResIds = resumeEditTutorialItems + resumeAddTutorialItems, isCancelable = false)
            }, onTutorialShown = {
                tutorialUIUseCase.showTutorial(tutorialPicsResIds = resumeEditTutorialItems, isCancelable = false)
            })
        }, onTutorialShown = {
            tutorialHelper.getTutorialData(TutorialHelper.Type.RESUME_ADD, onTutorialGot = { resumeAddTutorialItems, _ ->
                tutorialUIUseCase.showTutorial(tutorialPicsResIds = resumeAddTutorialItems, isCancelable = false)
            })
        })
    }

    /**
     * Sends the rename-click event, then opens an input dialog prefilled with the current name and
     * given a translated hint.
     */
    private fun showResumeRenameDialog() {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_member_add_resume_rename),
            CatchLogEvent.CLICK
        )
        showCustomDialog(
            getTranslatedText(R.string.resume_modify),
            getTranslatedText(R.string.resume_resumeName),
            true,
            viewData?.resumeName,
            null,
            object : CustomDialogCallBack {
                override fun dataCallBack() {}

                /**
                 * 自訂輸入彈窗(選擇性)
                 *
                 * @param editstr 輸入的履歷名稱
                 */
                override fun dataCallBack(editstr: String) {
                    // An empty name, or no stored user, sends nothing.
                    if (editstr.isNotEmpty() && getUserData() != null) {
                        callApiUpdateResumeName(editstr)
                    }
                }
            },
            null,
            null
        ).setmEditTextHint(getTranslatedText(R.string.resume_fillName20word))
    }

    /**
     * Maps the field type to its translated section label, which is placed in the confirmation
     * text.
     */
    private fun showResumeSyncDialog(type: ResumeSyncFieldType, onConfirmButtonClick:()-> Unit) {
        val resumeFieldName = when(type) {
            ResumeSyncFieldType.EDUCATION -> getTranslatedText(R.string.resume_educationInfo)
            ResumeSyncFieldType.WORK_EXPERIENCE -> getTranslatedText(R.string.resume_workExperience)
            ResumeSyncFieldType.SCHOOL -> getTranslatedText(R.string.resume_schoolSociety)
            ResumeSyncFieldType.SKILL -> getTranslatedText(R.string.resume_languageAbility)
            ResumeSyncFieldType.LICENSE -> getTranslatedText(R.string.resume_skillsCertificate)
            ResumeSyncFieldType.RECOMMENDER -> getTranslatedText(R.string.resume_recommender)
            ResumeSyncFieldType.PROUD -> getTranslatedText(R.string.resume_portfolio)
            ResumeSyncFieldType.SELF_IMPROVEMENT -> getTranslatedText(R.string.resume_selfImprovement)
            else -> 0
        }
        // The message is the translated sync text, a hyphen, and the label between the two quoting
        // characters. Only the confirm path calls onConfirmButtonClick.
        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            String.format("%s-\u300C%s\u300D", getTranslatedText(R.string.resume_synchronizeUpdatesToAllResumes), resumeFieldName),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {
                    onConfirmButtonClick()
                }
            },
            getTranslatedText(R.string.g_cancel),
            null
        )}

    /** 初始化多語系的的文字 */
    private fun translatedTextOnView() {
        // 標題
        binding?.pageTitle?.text = getTranslatedText(R.string.resume_editResume)
        // 預覽履歷按鈕
        binding?.previewButton?.text = getTranslatedText(R.string.resume_resumePriview)

        // 基本資料
        basicInfoView?.setTitle(getTranslatedText(R.string.resume_normalInfo))
        basicInfoView?.setViewDefaultTranslatedText()
        // 可接受的工作條件
        jobConditionView?.setTitle(getTranslatedText(R.string.resume_deliverConditions))
        jobConditionView?.setViewDefaultTranslatedText()
        // 學歷資料
        educationInfoView?.setTitle(getTranslatedText(R.string.resume_educationInfo))
        educationInfoView?.setViewDefaultTranslatedText()
        // 工作經驗
        workExperienceView?.setTitle(getTranslatedText(R.string.resume_workExperience))
        workExperienceView?.setViewDefaultTranslatedText()
        // 加分項目
        bonusItemLayout?.bonusItemTitle?.text = getTranslatedText(R.string.resume_plusItems)
        selfImprovementView?.setTitle(getTranslatedText(R.string.resume_selfImprovement))
        selfImprovementView?.setViewDefaultTranslatedText()
        // 學校/社團相關經驗
        schoolExperienceView?.setTitle(getTranslatedText(R.string.resume_schoolSociety))
        schoolExperienceView?.setViewDefaultTranslatedText()
        // 語文能力
        languageExperienceView?.setTitle(getTranslatedText(R.string.resume_languageAbility))
        languageExperienceView?.setViewDefaultTranslatedText()
        // 電腦技能 & 證照
        computerSkillView?.setTitle(getTranslatedText(R.string.resume_skillsCertificate))
        computerSkillView?.setViewDefaultTranslatedText()
        // 求職動機 & 人格特質
        autobiographyView?.setTitle(getTranslatedText((R.string.resume_personalAutobiography)))
        autobiographyView?.setViewDefaultTranslatedText()
        // 推薦人
        recommenderView?.setTitle(getTranslatedText(R.string.resume_recommender))
        recommenderView?.setViewDefaultTranslatedText()
        // 作品集
        collectionView?.setTitle(getTranslatedText(R.string.resume_portfolio))
        collectionView?.setViewDefaultTranslatedText()
        // 填寫加分項目按鈕
        addBonusButton?.text = getTranslatedText(R.string.resume_editPlusItems)
        // 加分項目提醒
        addBonusReminderView?.title?.text =
            getTranslatedText(R.string.resume_fillPlusItemsGetInterview)
        // Builds one description sentence from three translations and colors the middle
        // translation blue wherever TextMethod.changeColorFromText finds it in the sentence.
        addBonusReminderView?.description?.text =
            TextMethod.changeColorFromText(
                getTranslatedText(R.string.resume_fillin) +
                        getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked) +
                        getTranslatedText(R.string.resume_letBossKnowYou),
                getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked),
                ContextCompat.getColor(baseActivity, R.color.blue_color)
            )
        // 待修正的項目
        resumeUpdateReminderLayout?.resumeUpdateReminderChipHeader?.text =
            getTranslatedText(R.string.resume_needUpdate) + "："
    }

    /**
     * Runs on every back navigation from this page, including the ones after delete and after
     * confirming an import.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        // The flag is removed before the event call and the refetch, so a later back press does
        // not report the same change again.
        if (DataManager.getInstance(baseActivity).getData("resume_updated_wait_send_event") != null) {
            DataManager.getInstance(baseActivity).removeData("resume_updated_wait_send_event")
            ResumeHelper.callApiJobConditionsDataToSendEvent(
                baseActivity,
                viewData?.resumeGuid.orEmpty()
            )
            ResumeDataHolder.INSTANCE.fetchResumeSearchConditionDataWithoutLifecycle(null)
        }
        // The DELIVERY_FRAGMENT_REQUEST_KEY result is set after the normal back handling and says
        // true every time, whether or not anything changed.
        super.gotoBack(tag, isIncludeSelf)
        setFragmentResult("DELIVERY_FRAGMENT_REQUEST_KEY", bundleOf("UPDATE_RESUME" to true))
    }

    /**
     * needStepArray is prepared from the arguments before any view exists, so a result that
     * arrives early has step values to work with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(baseActivity)
        viewData?.resumeStep?.apply {
            setResumeStep(this)
        }
        // Result listeners are registered here, not in onViewCreated.
        setFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and the fragment manager
        // adds it to the container later.
        _binding = FragmentResumeDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, and every view getter returns null from then on.
        _binding = null
    }

    /**
     * Becoming visible again reloads the whole resume, so edits made while this fragment was
     * hidden appear without a fragment result.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            callApiRStepAll()
        }
    }

    /**
     * The window background is set again on each resume, because other pages can change it while
     * this one is not shown.
     */
    override fun onResume() {
        super.onResume()
        baseActivity.window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.core_resume_detail_background_title
                )
            )
        )
    }

    /**
     * The order matters: texts first, then clicks and banners, then the data load, then the
     * tutorial.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
        callApiRStepAll()
        showResumeGuide()

        // The route is cleared before it is handled, so a later view creation does not open the
        // same page again. Only JOB_CONDITION opens a page, and every other route does nothing.
        viewData?.resumeRoute?.apply {
            viewData?.resumeRoute = null
            when (this) {
                ResumeRoute.BASIC_INFO -> {
                    // 基本資料
                }
                ResumeRoute.JOB_CONDITION -> {
                    // 可接受的工作條件
                    openJobConditionPage()
                }
                ResumeRoute.EDUCATION -> {
                    // 學歷資料
                }
                ResumeRoute.WORK_EXPERIENCE -> {
                    // 工作經驗
                }
                ResumeRoute.SCHOOL_EXPERIENCE -> {
                    // 學校/社團經驗
                }
                ResumeRoute.LANGUAGE -> {
                    // 語文能力
                }
                ResumeRoute.SKILL -> {
                    // 電腦技能
                }
                ResumeRoute.AUTOBIOGRAPHY -> {
                    // 求職動機 & 人格特質
                }
                ResumeRoute.RECOMMENDER -> {
                    // 推薦人
                }
                ResumeRoute.PORTFOLIO -> {
                    // 作品集
                }
            }
        }
    }
}
