package dorvovia.app1111.view.newResume

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.JobResumeList
import com.lorderel.api.data.JobData.ResumeDisplayResult
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.ResumeSyncFieldType
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import java.util.ArrayList

class ResumeDetailFragment : JobBaseFragment() {

    private val resumeStepArrayList: ArrayList<ResumeStep>
    private lateinit var needStepArray: Array<String?>

    init {
        resumeStepArrayList = ArrayList()
        needStepArray = arrayOfNulls(3)
    }


    /**
     * Handles the save response. The progress view is dismissed first so it closes on every
     * outcome, including a null response.
     */
    private fun setSend(data: ResultHttpData?) {
        dismissProgressView()
        if (data != null && data.rtnCode == 200) {
            val result = data.rtnData as ResumeStatusResult
            // The list is cleared before filling, so steps from an earlier response never mix with
            // this one.
            resumeStepArrayList.clear()
            if (result.resumeStep != null) {
                resumeStepArrayList.addAll(listOf(*result.resumeStep))
                val size = resumeStepArrayList.size
                for (i in 0 until size) {
                    val step = resumeStepArrayList[i]
                    // Only the first three steps feed the status array, and extra steps from the
                    // server are ignored. Fewer than three steps leave the remaining slots holding
                    // their earlier values, which start as null.
                    if (i < 3) {
                        // A missing requirement is stored as "" rather than null, so setStep
                        // treats that step as incomplete instead of skipping it.
                        if (step.setpRequired != null)
                            needStepArray[i] = step.setpRequired
                        else
                            needStepArray[i] = ""
                    }
                }
                setStep(needStepArray)
            }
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
     * Expects three entries in fixed order: basic info, education, job condition. A shorter array
     * changes nothing, and a null entry leaves that section untouched.
     */
    private fun setStep(step: Array<String?>) {
        if (step.size < 3) return
        // "100" means the step is complete, so the status marker is hidden. Any other value,
        // including the empty string setSend writes for a missing requirement, shows it.
        when (step[0]) {
            null -> {}
            "100" -> basicInfoView?.setStatusVisible(false)
            else -> basicInfoView?.setStatusVisible(true)
        }
        when (step[1]) {
            null -> {}
            "100" -> educationInfoView?.setStatusVisible(false)
            else -> educationInfoView?.setStatusVisible(true)
        }
        // The job condition section also swaps its content with the status. When complete, the
        // content is shown; otherwise only the status marker is shown.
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
                override fun dataCallBack() {
                    if (userData != null) {
                        val data = getViewData()
                        // Imported PDF resumes are hidden on the server before deletion. The
                        // delete only runs from the success callback, so if hiding fails the
                        // resume is not deleted.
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

    private fun showResumeGuide() {
        // Combines the edit and add tutorials. If the edit tutorial fails, only the add tutorial
        // is shown, and if both fail nothing is shown. The add request waits on the edit result,
        // so the two calls run one after the other.
        getTutorialHelper().getTutorialData(TutorialHelper.Type.RESUME_EDIT, onSuccess = { resumeEditTutorialItems, _ ->
            getTutorialHelper().getTutorialData(TutorialHelper.Type.RESUME_ADD, onSuccess = { resumeAddTutorialItems, _ ->
                getTutorialUIUseCase().showTutorial(tutorialItems = resumeEditTutorialItems + resumeAddTutorialItems, isCancelable = false)
            }, onFail = {
                getTutorialUIUseCase().showTutorial(tutorialItems = resumeEditTutorialItems, isCancelable = false)
            })
        }, onFail = {
            getTutorialHelper().getTutorialData(TutorialHelper.Type.RESUME_ADD, onSuccess = { resumeAddTutorialItems, _ ->
                getTutorialUIUseCase().showTutorial(tutorialItems = resumeAddTutorialItems, isCancelable = false)
            })
        })
    }

    private fun showResumeRenameDialog() {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_member_add_resume_rename),
            CatchLogEvent.CLICK
        )
        showCustomDialog(
            getTranslatedText(R.string.resume_modify),
            getTranslatedText(R.string.resume_resumeName),
            true,
            getViewData()?.resumeName,
            null,
            object : CustomDialogCallBack {
                override fun dataCallBack() {}

                /**
                 * 自訂輸入彈窗(選擇性)
                 *
                 * @param editstr 輸入的履歷名稱
                 */
                override fun dataCallBack(editstr: String) {
                    // An empty name is ignored and no update is sent.
                    if (editstr.isNotEmpty() && userData != null) {
                        callApiUpdateResumeName(editstr)
                    }
                }
            },
            null,
            null
        ).setmEditTextHint(getTranslatedText(R.string.resume_fillName20word))
    }

    private fun showResumeSyncDialog(type: ResumeSyncFieldType, onConfirmButtonClick:()-> Unit) {
        // Picks the section name shown inside the corner brackets of the confirmation text. Types
        // without a mapping produce 0, which is formatted as "0".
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


    companion object {
        /**
         * Builds an edit-mode fragment whose only preset field is the resume serial number id. The
         * rest of the collection is left at the defaults of a new ViewResumeAll.
         */
        fun newInstance(id: String?): ResumeDetailFragment {
            val newFragment = ResumeDetailFragment()
            val briefEditModal =
                ResumeDisplayResult.ResumeCollection.JobResumeBriefEdit()
            briefEditModal.sno = id
            val listResumeCollectionResult = JobResumeList.ViewResumeAll().listResumeCollection
            listResumeCollectionResult.briefEdit = briefEditModal
            val viewData = ResumeDetailViewData.Edit(listResumeCollectionResult)
            newFragment.setActionSetting(viewData)
            return newFragment
        }
    }
}
