/*
 * Applies the result of a total-work-experience recount. On status 1 with data, it copies the new
 * code and name into the held work experience data, refreshes that state and calls setResult. It
 * then confirms with either a recount dialog or a success snackbar. Other statuses show the server
 * message. The optional onCompleted callback runs afterwards, which is how the edit handler chains
 * its refetch.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.TotalWorkExperienceResponse
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.extension.handler

/**
 * 處理更新總工作年資結果的回調
 */
internal fun ResumeExperienceFragment.handleUpdateTotalWorkExperienceResult(
    isShowProgress: Boolean,
    result: ResultHttpData,
    onCompleted: (() -> Unit)?,
    isShowHint: Boolean
) {
    // The progress view is dismissed only when the caller asked for progress.
    if (isShowProgress) {
        dismissProgressView()
    }

    result.handler(baseActivity, {
        val response = result.rtnData as? TotalWorkExperienceResponse
            ?: throw IllegalStateException("更新工作總年資解析失敗")

        if (response.status == 1) {
            // A status of 1 with null data changes nothing and shows no message, but onCompleted
            // still runs.
            response.data?.let {
                workExperienceData?.experience = it.codeNo
                workExperienceData?.experienceN = it.codeName
                updateTotalWorkExpState()
                setResult()

                if (isShowHint) {
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        context = requireContext(),
                        title = getTranslatedText(R.string.resume_workExpIsRecountTitle),
                        message = getTranslatedText(R.string.resume_workExpIsRecountTip),
                        confirmText = getTranslatedText(R.string.g_sure),
                        isCancelable = true
                    ).show(childFragmentManager)
                } else {
                    showBaseSnackBar(getTranslatedText(R.string.g_updateSuccess), SnackBarType.SUCCESS)
                }
            }
        } else {
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(R.string.g_remind),
                response.message.orEmpty(),
                confirmText = getTranslatedText(R.string.g_sure),
                isCancelable = true,
            ).show(childFragmentManager)
        }

        // This runs for both status branches but not after a parse failure, which throws before
        // reaching it.
        onCompleted?.apply { invoke() }
    }) {
        throw IllegalStateException("更新總工作年資失敗")
    }
}
