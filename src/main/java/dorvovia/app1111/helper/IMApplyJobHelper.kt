/*
 * Runs the apply steps used from the chat screen: a login-gated fetch of job detail, a
 * confirm-then-recall cancel flow, a mapping from chat detail fields to an apply-button state, and
 * the start of the deliver-resume flow. fetchJobDetail wraps the callback-based ApiManager in a
 * coroutine through a CompletableDeferred. cancelApplyJob shows and hides the fragment's progress
 * view around its request, while openDeliverResumePage only shows it here. The companion holds one
 * lazily created shared instance.
 */
package dorvovia.app1111.helper

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.GetChatDetail
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.DateMethod
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.JvmStatic

class IMApplyJobHelper {

    private val apiManager: ApiManager by lazy {
        ApiManager.getInstance()
    }

    /**
     * Returns null without any request when not logged in. Otherwise it suspends until the
     * response callback completes the deferred. A non-200 code and a 200 whose rtnData is not a
     * JobDetailData both give null, so callers cannot tell these cases apart.
     */
    suspend fun fetchJobDetail(jobId: String, userId: String): JobDetailData? {
        if (!PreferenceHelper.isLogin()) {
            return null
        }

        val deferred = CompletableDeferred<JobDetailData?>()
        apiManager.getJobDetail(
            ApiAction.API_JOB_ACTION_JOB_DETAIL,
            jobId,
            userId,
            { response ->
                if (response.rtnCode == 200) {
                    // The safe cast means a 200 response with another payload type still yields
                    // null, not an exception.
                    deferred.complete(response.rtnData as? JobDetailData)
                } else {
                    deferred.complete(null)
                }
            },
            true
        )
        return deferred.await()
    }

    /**
     * Sends the recall request only when the user confirms the dialog. Cancelling the dialog calls
     * neither onSuccess nor onFailed.
     */
    fun cancelApplyJob(
        fragment: JobBaseFragment,
        userId: String,
        jobId: String,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit
    ) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            fragment.requireContext(),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.g_remind),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.apply_confirmCancelApplication),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel),
            LanguageHelper.INSTANCE.getTranslatedText(R.string.g_sure)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm() {
                // The progress view is dismissed first in the response, before either callback
                // runs.
                fragment.showProgressView()
                ApiManager.getInstance().recallMailToOrgan(ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN, userId, jobId) { response ->
                    fragment.dismissProgressView()
                    val result = (response.rtnData as? ExhibitEditResponse)
                    if (result != null) {
                        if (result.result.status) {
                            onSuccess()
                        } else {
                            onFailed(result.result.message)
                        }
                    } else {
                        // An empty message marks a response whose payload was not an
                        // ExhibitEditResponse.
                        onFailed("")
                    }
                }
            }
        }).show(fragment.childFragmentManager)
    }

    enum class ApplyJobButtonType {
        DEFAULT,
        JOB_CLOSED,
        ONLINE_APPLY,
        APPLY_AGAIN,
        ALREADY_APPLY_COUNTING,
        SENDING,
        ALREADY_APPLY,
        CONTACT_COMPANY
    }

    /**
     * The branches are tested in order and the first match wins. For an open, recruiting job with
     * blank dateSend and a mailTime 30 hours old, the result is APPLY_AGAIN. With a mailTime 10
     * hours old it is ALREADY_APPLY. A non-blank dateSend gives ALREADY_APPLY_COUNTING while the
     * remaining millis are positive, then SENDING once they reach zero or below.
     */
    fun checkApplyJobButtonType(data: GetChatDetail.DataBean): ApplyJobButtonType {
        return when {
            !data.isJobStatus -> ApplyJobButtonType.JOB_CLOSED
            data.isJobStatus && data.recruitFlag && data.dateSend.isNullOrBlank() && data.mailTime.isNullOrBlank() -> ApplyJobButtonType.ONLINE_APPLY
            data.isJobStatus && data.recruitFlag && data.dateSend.isNullOrBlank() && !data.mailTime.isNullOrBlank() &&
                    DateMethod.isOverXHours(
                        data.mailTime,
                        24,
                        "yyyy-MM-dd HH:mm:ss"
                    ) -> ApplyJobButtonType.APPLY_AGAIN
            data.isJobStatus && data.recruitFlag && !data.dateSend.isNullOrBlank() &&
                    DateMethod.calculateRemainingMillis(
                        null,
                        data.dateSend,
                        "yyyy-MM-dd HH:mm:ss"
                    ) > 0 -> ApplyJobButtonType.ALREADY_APPLY_COUNTING
            data.isJobStatus && data.recruitFlag && !data.dateSend.isNullOrBlank() &&
                    DateMethod.calculateRemainingMillis(
                        null,
                        data.dateSend,
                        "yyyy-MM-dd HH:mm:ss"
                    ) <= 0 -> ApplyJobButtonType.SENDING
            data.isJobStatus && data.recruitFlag && data.dateSend.isNullOrBlank() && !data.mailTime.isNullOrBlank() &&
                    !DateMethod.isOverXHours(
                        data.mailTime,
                        24,
                        "yyyy-MM-dd HH:mm:ss"
                    ) -> ApplyJobButtonType.ALREADY_APPLY
            // This is reached for any open job that has recruitFlag false, whatever the send or
            // mail times are.
            data.isJobStatus && !data.recruitFlag -> ApplyJobButtonType.CONTACT_COMPANY
            else -> ApplyJobButtonType.DEFAULT
        }
    }

    /**
     * A null userData returns silently, before the progress view is shown. Otherwise the callback
     * gets the fragment, user, this helper and jobId, and checkUnderageState receives it.
     */
    fun openDeliverResumePage(fragment: JobBaseFragment, jobId: String, userData: UserData?) {
        userData ?: return

        fragment.showProgressView()
        val underageActionCallback = OpenDeliverResumeCallback(fragment, userData, this, jobId)
        fragment.checkUnderageState(underageActionCallback)
    }

    companion object {
        private const val TAG = "IMApplyJobHelper"

        @JvmStatic
        val INSTANCE: IMApplyJobHelper by lazy {
            IMApplyJobHelper()
        }
    }
}
