/*
 * Handles the reply to a work-experience edit. A status of 1 starts a total-experience recount,
 * and when that finishes its callback refetches the work experience data. Any other status hides
 * the progress view and shows the server message in a dialog.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.ModifyWorkExperienceResponse
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.extension.handler

/**
 * 處理更新工作經歷項目結果的回調
 * 成功時重新計算總工作年資，完成後重新取得工作經歷資料
 */
internal fun handleEditWorkExperienceResult(fragment: ResumeExperienceFragment, result: ResultHttpData) {
    result.handler(fragment.baseActivity, {
        // A payload that is not a ModifyWorkExperienceResponse is treated as a failure by throwing
        // inside the success block.
        val response = (result.rtnData as? ModifyWorkExperienceResponse)
            ?: throw IllegalStateException("更新工作經歷項目解析失敗")

        if (response.status == 1) {
            fragment.callApiUpdateTotalWorkExperience(
                isShowProgress = true,
                isShowHint = false,
                onCompleted = {
                    fragment.callApiFetchResumeWorkExperienceData()
                }
            )
        } else {
            // On success the progress view is dismissed later, by the recount handler because
            // isShowProgress is true, so this branch must dismiss it here.
            fragment.dismissProgressView()
            PromptMessageDialog.newInstanceWithDefaultStyle(
                fragment.requireContext(),
                fragment.getTranslatedText(R.string.g_remind),
                response.message.orEmpty(),
                confirmText = fragment.getTranslatedText(R.string.g_sure),
                isCancelable = true,
            ).show(fragment.childFragmentManager)
        }
    }) {
        throw IllegalStateException("更新工作經歷項目失敗")
    }
}
