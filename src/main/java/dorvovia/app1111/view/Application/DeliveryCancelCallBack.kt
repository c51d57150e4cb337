/*
 * Handles the confirm action of a cancel-delivery dialog for a DeliveryFragment. It logs an
 * analytics click, then either shows progress and calls recallMailToOrgan, handing the response to
 * the fragment's onResult, or shows a snackbar when the fragment says cancelling is not allowed.
 */
package dorvovia.app1111.view.Application

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class DeliveryCancelCallBack(
    private val fragment: DeliveryFragment
) : CustomDialogCallBack {
    /**
     * The text-taking variant does nothing; only the no-argument callback acts.
     */
    override fun dataCallBack(editstr: String) {
    }

    override fun dataCallBack() {
        FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_resume_success_cancel_commit_tips_ok), CatchLogEvent.CLICK)
        if (fragment.canCancel) {
            fragment.showProgressView()
            // Only the first delivery item's jobId is sent; an empty list or a null id passes
            // null.
            ApiManager.getInstance().recallMailToOrgan(
                ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN, fragment.userId,
                fragment.deliveryDataList.firstOrNull()?.jobId?.toString()
            ) {
                fragment.onResult(it)
            }
        } else {
            fragment.showBaseSnackBar(fragment.getTranslatedText(R.string.apply_cancelTimeExceededResumeSent))
        }
    }
}
