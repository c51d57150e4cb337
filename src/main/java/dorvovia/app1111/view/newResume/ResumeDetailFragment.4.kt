package dorvovia.app1111.view.newResume

import android.view.View
import androidx.core.os.bundleOf
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

class ResumeDetailFragment : JobBaseFragment() {

    private var selfImprovementData: SelfImprovement? = null

    /**
     * One entry per resume step; isRequiredItemCompleted compares each against "100".
     */
    private var needStepArray = Array(12) { "" }

    private lateinit var educationData: EducationData
    private lateinit var mLangSkillData: TalentData
    private lateinit var mAutobiographyData: AutobiographyData

    companion object {
        @JvmStatic
        fun newInstance(data: ResumeDetailViewData): ResumeDetailFragment {
            val fragment = ResumeDetailFragment()
            // The key "RESUME_DATA" must match the key getViewData reads from.
            fragment.arguments = bundleOf("RESUME_DATA" to data)
            return fragment
        }
    }

    private fun initView() {
        binding?.resumeName?.text = getViewData()?.resumeName
        binding?.resumeNameEditIcon?.setOnClickListener { showResumeRenameDialog() }
        binding?.previewButton?.setOnClickListener { openResumePreviewPage() }
        binding?.titleBack?.setOnClickListener { gotoBack() }
        binding?.deleteButton?.setOnClickListener { showDeleteResumeDialog() }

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
        // Collections get no sync button, unlike the other sections above.
        collectionView?.setSyncButtonVisible(false)

        addBonusReminderView?.closeButton?.setOnClickListener { addBonusReminderView?.root?.visibility = View.GONE }
        addBonusButton?.setOnClickListener { onAddBonusButtonClick() }

        getViewData()?.resumeStep?.let { setResumeStep(it) }

        // Default and VoiceImported both hide the import confirmation and check points by
        // resumeGuid; only PdfImported shows the confirmation, keyed by importResumeGuid.
        when (val viewData = getViewData()) {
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
                    // The layout is hidden and the screen closed only inside the success callback
                    // of callApiHideResumeUploaded, so it stays on screen until that call reports
                    // back.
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
                resumeImportConfirmLayout?.root?.visibility = View.GONE
                callApiCheckIsPoint(viewData.resumeGuid)
                // The fourth parameter keeps its default value
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    baseActivity,
                    getTranslatedText(R.string.resume_resumeGenerated),
                    getTranslatedText(R.string.resume_resumeNote),
                    confirmText = getTranslatedText(R.string.g_sure),
                    isCancelable = true,
                    isShowCloseButton = false
                ).show(childFragmentManager)
            }
            // With no view data, nothing further is set up here.
            null -> {
            }
        }
    }

    /**
     * Reads a lateinit property, so calling this before mAutobiographyData is assigned throws
     * UninitializedPropertyAccessException.
     */
    private fun isAutobiographyFilled(): Boolean {
        // Filled when either the autobiography text or its ENG counterpart is non-empty; both null
        // or empty means not filled.
        return !(mAutobiographyData.autobiography.isNullOrEmpty() && mAutobiographyData.autobiographyENG.isNullOrEmpty())
    }

    private fun isCollectionFilled(): Boolean {
        // Collections count as filled when either the file list or the link list has entries; both
        // null or empty means not filled. The lists are read from ResumeBaseFragment's companion,
        // not from this fragment.
        return !(ResumeBaseFragment.mCollectionsFileList.isNullOrEmpty() && ResumeBaseFragment.mCollectionsLinkList.isNullOrEmpty())
    }

    private fun isLanguageExperienceFilled(): Boolean {
        // Only tDetail1Lang and tDetail1Dialect are checked, so one of the two being non-empty is
        // enough.
        return ! (mLangSkillData.tDetail1Lang.isNullOrEmpty() && mLangSkillData.tDetail1Dialect.isNullOrEmpty())
    }

    private fun isSelfImprovementFilled(): Boolean {
        // A null selfImprovementData counts as not filled, the same as an empty improvementList.
        return !selfImprovementData?.improvementList.isNullOrEmpty()
    }

    private fun isSchoolExperienceFilled(): Boolean {
        return !educationData.detailExtraExp.isNullOrEmpty()
    }

    private fun isCertificateFilled(): Boolean {
        // Any one non-empty skill or certificate field, or a non-zero keyinC or keyinE, marks this
        // section as filled; only when every listed field is empty or zero does it return false.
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

    private fun isRequiredItemCompleted(): Boolean {
        // Every one of the 12 slots must hold exactly "100"; slots start as "" and any other
        // value, including an unset one, makes the check fail. One unfinished step is enough to
        // return false.
        needStepArray.forEach { step ->
            if (step != "100") {
                return false
            }
        }
        return true
    }
}
