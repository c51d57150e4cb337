/*
 * Tracks a resume imported before login, stored through PreferenceHelper as a (source type, id)
 * pair, and reports its import outcome to analytics. After login, bindResumeIdToAccount links that
 * id to the account and then clears the pair. startTimingCheckImportingResumeStatus runs one
 * coroutine that calls checkImportingResumeStatus at once and then every 30 seconds. Each check
 * updates shared atomic flags: the first non-uploading status ends the loop, and a parse failure
 * is logged once. stopTimingCheckImportingResumeStatus hides the icon and cancels the loop.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.element.PdfResumeLogStatus
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.NotLoginGetResumePdfListResponse
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignupImportingResumeHelper private constructor(): KoinComponent {

    /**
     * Chooses between the register and login success events; the helper only writes it through
     * setupHasSignupAccount.
     */
    private var isSignupAccount = false

    companion object {
        private const val TAG = "SignupImportingResumeHelper"
        @JvmStatic
        val INSTANCE: SignupImportingResumeHelper by lazy {SignupImportingResumeHelper()}
    }

    private val apiRepository: ApiRepository by inject()
    /**
     * A SupervisorJob plus cancelChildren cancels running polls but leaves the job usable, so a
     * later start can launch a new loop.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Only one poller may run: compareAndSet(false, true) admits the first caller, and the loop or
     * stop resets it.
     */
    private var isPolling: AtomicBoolean = AtomicBoolean(false)
    /**
     * Becomes true once a status other than UPLOADING arrives, which makes the next fetchStatus
     * return false and ends polling.
     */
    private var resumeImportingDone: AtomicBoolean = AtomicBoolean(false)
    /**
     * Keeps PARSE_FAILED from logging its event on every poll; an UPLOADING status clears it.
     */
    private var isSendFailedReason: AtomicBoolean = AtomicBoolean(false)

    private fun checkConditionAndSendEvent(baseActivity: BaseActivity) {
        val eventName = when {
            // Example: stored type maps to PDF and isSignupAccount is true, so the PDF register
            // event is sent; if isSignupAccount is false, it falls through to the PDF login event.
            isSignupAccount && ResumeImportFrom.find(PreferenceHelper.getSignupImportingResume().first) == ResumeImportFrom.PDF -> baseActivity.getString(R.string.event_resume_pdf_import_register_success)
            isSignupAccount && ResumeImportFrom.find(PreferenceHelper.getSignupImportingResume().first) == ResumeImportFrom.CAMERA -> baseActivity.getString(R.string.event_resume_photo_import_register_success)
            ResumeImportFrom.find(PreferenceHelper.getSignupImportingResume().first) == ResumeImportFrom.PDF -> baseActivity.getString(R.string.event_resume_pdf_import_login_success)
            ResumeImportFrom.find(PreferenceHelper.getSignupImportingResume().first) == ResumeImportFrom.CAMERA -> baseActivity.getString(R.string.event_resume_photo_import_login_success)
            else -> ""
        }

        if (eventName.isNotEmpty()) {
            sendEvent(baseActivity, eventName)
        }
    }

    private fun checkResumeImportFailedReasonAndSendEvent(baseActivity: BaseActivity) {
        if (isSendFailedReason.get()) {
            return
        }

        isSendFailedReason.set(true)

        // Matches the raw stored type against each enum's value rather than going through find as
        // above.
        val eventName = when (PreferenceHelper.getSignupImportingResume().first) {
            ResumeImportFrom.PDF.value -> baseActivity.getString(R.string.event_login_page_click_resume_pdf_import_failed)
            ResumeImportFrom.CAMERA.value -> baseActivity.getString(R.string.event_login_page_click_resume_photo_import_failed)
            else -> ""
        }

        if (eventName.isNotEmpty()) {
            sendEvent(baseActivity, eventName)
        }
    }

    suspend fun bindResumeIdToAccount(baseActivity: BaseActivity) {
        if (!hasImportingResume()) return

        // The account link needs a logged-in user's token.
        if (!PreferenceHelper.isLogin()) return

        try {
            checkConditionAndSendEvent(baseActivity)

            // A missing token throws, and the finally block below still clears the stored pair.
            val ncAccessToken = UserPreference.getUserData()?.ncAccessToken
                ?: throw Exception("找不到 NcAccessToken")

            val resumeId = PreferenceHelper.getSignupImportingResume().second

            apiRepository.linkResumePdf(ncAccessToken, resumeId) { data ->
                data.handler(baseActivity) {
                    throw Exception("綁定履歷 ID 錯誤")
                }
            }
        } catch (e: Exception) {

        } finally {
            // Runs on success and on failure, so the stored pair is cleared after a single link
            // attempt.
            setupImportingResumeId(-1, "")
        }
    }

    suspend fun checkImportingResumeStatus(baseActivity: BaseActivity, onResult: (PdfResumeLogStatus) -> Unit) {
        // Returns early only when no id is stored and the user is logged in; in every other case
        // the request goes ahead with whatever id is stored.
        if (!hasImportingResume() && PreferenceHelper.isLogin()) {
            return
        }

        try {
            val resumeId = PreferenceHelper.getSignupImportingResume().second
            // Turns the callback API into a suspending call; every path inside both lambdas given
            // to handler completes the deferred.
            val deferred: CompletableDeferred<NotLoginGetResumePdfListResponse?> = CompletableDeferred()

            apiRepository.notLoginGetResumePdfList(resumeId) { data ->
                data.handler(baseActivity, {
                    if (data.rtnCode != 200) {
                        deferred.complete(null)
                    } else {
                        deferred.complete(data.rtnData as? NotLoginGetResumePdfListResponse)
                    }
                }, {
                    deferred.complete(null)
                })
            }

            // When there is no response, the stored pair is cleared, which also resets
            // resumeImportingDone, and the function exits through the catch below.
            val response = deferred.await() ?: run {
                setupImportingResumeId(-1, "")
                throw Exception("找不到履歷資料")
            }

            val status = PdfResumeLogStatus.find(response.data.pdfResumeLogStatus)

            // Example: UPLOADING leaves the flag false and polling goes on, while CONVERTED sets
            // it true.
            resumeImportingDone.set(status != PdfResumeLogStatus.UPLOADING)

            when (status) {
                PdfResumeLogStatus.UPLOADING -> isSendFailedReason.set(false)

                PdfResumeLogStatus.PARSE_FAILED -> {
                    checkResumeImportFailedReasonAndSendEvent(baseActivity)
                }

                else -> {}
            }

            // onResult touches views, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                onResult(status)
            }
        } catch (e: Exception) {
            // Every exception ends the check silently, so callers get no onResult for a failed
            // check.
            if (e is CancellationException) return
        }
    }

    /**
     * Only the id decides this; the type in the pair is not checked.
     */
    fun hasImportingResume(): Boolean = PreferenceHelper.getSignupImportingResume().second.isNotEmpty()

    fun sendEvent(baseActivity: BaseActivity, event: String) {
        val action = CatchLogEvent.CLICK

        // Each event goes both to Firebase Analytics and to the catch-log API, with the action
        // CLICK.
        FirebaseAnalyticsManager.sendEvent(event, action)
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.APP_JOB,
            action,
            CatchLogGroup.NOT_LOGIN_RESUME_IMPORT,
            event
        )
    }

    fun setupHasSignupAccount(isSignupAccount: Boolean) {
        this@SignupImportingResumeHelper.isSignupAccount = isSignupAccount
    }

    fun setupImportingResumeId(type: Int, id: String) {
        if (id.isEmpty()) {
            // Clearing the id also resets the done flag, so a later import can be polled again.
            resumeImportingDone.set(false)
        }

        PreferenceHelper.setSignupImportingResume(Pair(type, id))
    }

    fun startTimingCheckImportingResumeStatus(baseActivity: BaseActivity) {
        if (!hasImportingResume() && PreferenceHelper.isLogin()) {
            return
        }

        if (!isPolling.compareAndSet(false, true)) {
            return
        }

        scope.launch {
            // Binds the activity to a local name that the nested fetchStatus captures.
            val baseActivity = baseActivity

            // Returns false when polling should stop: the coroutine is cancelled, no id is stored,
            // or the import has finished.
            suspend fun fetchStatus(): Boolean {
                if (!isActive) return false
                if (!hasImportingResume()) return false
                if (resumeImportingDone.get()) return false

                try {
                    checkImportingResumeStatus(baseActivity) {
                        (baseActivity as? MainActivity)?.showResumeImportingIcon(
                            it == PdfResumeLogStatus.UPLOADING
                        )

                        when (it) {
                            PdfResumeLogStatus.CONVERTED, PdfResumeLogStatus.PARSE_FAILED -> {
                                // This cancels the job's children, including this polling
                                // coroutine.
                                stopTimingCheckImportingResumeStatus(baseActivity)
                            }
                            else -> {}
                        }
                    }

                    return true
                } catch (e: Exception) {
                    // A failed check does not stop polling
                    return true
                }
            }

            // The first check runs at once; if it declines, the flag is reset and the coroutine
            // ends with no delay.
            if (!fetchStatus()) {
                isPolling.set(false)
                return@launch
            }

            while (true) {
                // If stop cancels the coroutine during this delay, the delay throws, so the reset
                // below is skipped; stop has already cleared the flag.
                delay(30_000)

                if (!fetchStatus()) {
                    break
                }
            }

            isPolling.set(false)
        }
    }

    fun stopTimingCheckImportingResumeStatus(baseActivity: BaseActivity) {
        (baseActivity as? MainActivity)?.showResumeImportingIcon(false)

        isPolling.set(false)
        // Cancels every coroutine launched in scope, not only the polling loop.
        job.cancelChildren()
    }
}
