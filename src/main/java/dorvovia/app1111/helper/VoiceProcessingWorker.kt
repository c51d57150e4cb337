/*
 * Polls the server for the processing status of one voice record and, once it is done, creates a
 * resume from the returned analytics and sync JSON. checkAndProcess is the only public entry: it
 * maps the check-status reply onto the private Status, returns Processing or VoiceProcessingFailed
 * as is, and on Success calls the resume endpoint, then reports the record finished and stores the
 * new resume guid. The repositories are injected lazily through Koin, so Koin must be running
 * before the first call.
 */
package dorvovia.app1111.helper

import android.util.Log
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.lorderel.newapi.model.RecordCheckStatusMessageType
import com.lorderel.newapi.model.RecordCheckStatusResponse
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.JsonObject
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.prefs.UserPreference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * 檢查語音資料的處理狀態，處理完成後建立履歷。
 */
object VoiceProcessingWorker : KoinComponent {
    private val apiRepository: ApiRepository by inject()
    private val i18nApiRepository: I18nApiRepository by inject()
    private val TAG = VoiceProcessingWorker::class.java.simpleName

    /**
     * Public outcome of one call; Status below only classifies the check-status reply before any
     * resume work.
     */
    sealed class Result {
        data class Processing(val createTime: String) : Result()
        data class VoiceProcessingFailed(
            val message: String,
            val createTime: String
        ) : Result()

        data class CreateResumeFailed(val message: String, val createTime: String?) : Result()
        data class CreateResumeSuccess(val resumeGuid: String, val response: CreateResumeFromVoiceResponse) :
            Result()

        data class Error(val throwable: Throwable) : Result()
    }

    private sealed class Status {
        data class Processing(val createTime: String) : Status()
        data class Failed(val message: String, val createTime: String) : Status()
        data class Success(
            val analyticsJson: JsonObject?,
            val syncJson: JsonObject?,
            val createTime: String
        ) : Status()
    }

    private suspend fun callApiRecordCheckStatus(
        uuid: String,
    ): Status {
        Log.d(TAG, "檢查語音資料處理狀態: $uuid")
        val data = i18nApiRepository.recordCheckStatus(uuid)
        val response = data.rtnData as? RecordCheckStatusResponse
        // Falls back to an empty string when the body or its data is missing, so Processing and
        // Failed always carry a non-null time.
        val createTime = response?.data?.createTime ?: ""
        // Success needs both HTTP 200 and status true; only a VOICE_ERROR message counts as
        // failure, and everything else is treated as still processing, e.g. HTTP 500 with no
        // parsed body gives Processing("").
        return if (data.rtnCode == HttpURLConnection.HTTP_OK && response?.status == true) {
            Log.d(TAG, "語音資料處理完成: $uuid")
            Status.Success(
                response.data?.analyticsJson,
                response.data?.syncJson,
                createTime
            )
        } else if (
            response?.message == RecordCheckStatusMessageType.VOICE_ERROR.value
        ) {
            Log.e(TAG, "語音處理錯誤: ${response.message}")
            Status.Failed(response.message, createTime)
        } else {
            Log.d(TAG, "語音資料處理中: $uuid")
            Status.Processing(createTime)
        }
    }

    private suspend fun callApiRecordFinished(uuid: String, analyticsStatus: String): ResultHttpData =
        i18nApiRepository.recordFinished(uuid, analyticsStatus)

    /**
     * Note the parameter order differs from the repository call, which takes analytics before
     * sync; with no stored user the request is still sent with an empty token.
     */
    private suspend fun createResume(uuid: String, syncJson: JsonObject?, analyticsJson: JsonObject?): ResultHttpData =
        apiRepository.createResumeFromVoice(UserPreference.getUserData()?.accessToken ?: "", uuid, analyticsJson, syncJson)

    /**
     * One poll step per call: Processing means nothing was created and the caller should ask again
     * later; only Success triggers resume creation. Any exception other than cancellation, including from the
     * repositories, becomes Result.Error and is sent to Crashlytics.
     */
    suspend fun checkAndProcess(uuid: String): Result {
        try {
            val status = callApiRecordCheckStatus(uuid)
            when (status) {
                is Status.Processing -> {
                    return Result.Processing(status.createTime)
                }

                is Status.Failed -> {
                    return Result.VoiceProcessingFailed(status.message, status.createTime)
                }

                is Status.Success -> {
                    Log.d(TAG, "建立履歷開始: $uuid")
                    // Only the "transformed" member of analyticsJson is passed on; with Gson a
                    // missing member gives null, while a non-object member throws and ends as
                    // Result.Error.
                    val createResumeResult = createResume(
                        uuid,
                        status.syncJson,
                        status.analyticsJson?.getAsJsonObject("transformed")
                    )

                    val response = createResumeResult.rtnData as? CreateResumeFromVoiceResponse
                    val resumeGuid = response?.resumeGuid ?: ""
                    // Success requires status 1 and a non-empty guid, so status 1 with an empty
                    // guid still yields CreateResumeFailed.
                    if (response != null && response.status == 1 && resumeGuid.isNotEmpty()) {
                        Log.d(TAG, "建立履歷成功: $resumeGuid")
                        // The resume guid is sent as the analyticsStatus argument; the returned
                        // data is not inspected, but an exception here becomes Result.Error
                        // although the resume already exists.
                        callApiRecordFinished(uuid, resumeGuid)

                        // Runs after the finish call, so the guid is recorded only if that call
                        // did not throw.
                        PreferenceHelper.successfulVoiceResumeGuidSet += resumeGuid

                        return Result.CreateResumeSuccess(resumeGuid, response)

                    } else {
                        Log.d(TAG, "建立履歷失敗: ${response?.message}")
                        return Result.CreateResumeFailed(
                            response?.message ?: "建立履歷失敗，未知錯誤",
                            status.createTime
                        )
                    }
                }

            }

        } catch (e: CancellationException) {
            // Rethrown before the generic catch because CancellationException is itself an
            // Exception; otherwise cancelling the caller's coroutine would be reported to
            // Crashlytics and returned as Error.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "例外錯誤: ${e.message}")
            // 記錄例外狀況 Firebase Crashlytics
            Firebase.crashlytics.recordException(e)
            return Result.Error(e)
        }

    }
}
