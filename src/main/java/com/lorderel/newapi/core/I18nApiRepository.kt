/*
 * Runs the internationalised API requests through getResultHttpData, tagging each one with an
 * ApiAction so the result is reported under that action. Most suspend methods move the request
 * onto Dispatchers.IO, then either return the ResultHttpData or pass it to a notify helper for a
 * ConnectListener. Some methods switch to Dispatchers.Main before notifying. Requests built
 * directly in this class read retrofitService at call time, so the test marker file picks the test
 * or live service separately for each call. Helper functions such as fetchTheme receive the
 * repository itself and reach its internal members.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.model.UpdateTokenBody
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import com.lorderel.newapi.model.searchRecommend.SetPartTimeUserInfoBody
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * apiTestService is private, so it is reached only through retrofitService; the other services and
 * paramFactory are internal so that the request helpers, which take this repository as an
 * argument, can use them.
 */
class I18nApiRepository(
    internal val apiService: I18nApiService,
    private val apiTestService: I18nApiService,
    internal val uploadService: I18nApiService,
    internal val paramFactory: I18nParamFactory
) {

    /**
     * The getter runs on every read, so each request gets a map freshly built by paramFactory
     * rather than one cached value.
     */
    internal val jobLangListQueryMap: Map<String, String>
        get() = paramFactory.jobLangListQuery()

    // The test service is used while the test marker file exists
    internal val retrofitService: I18nApiService
        get() = if (Utils.isTestFileExist()) apiTestService else apiService

    /**
     * After withContext returns, execution is back on the caller's dispatcher, so
     * notifyJobLangResult runs there and not on Main, unlike in getJobLangLatestVersion.
     */
    suspend fun getJobLang(languageCode: String, listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_I18N_ACTION_GET_JOB_LANG_LIST) {
            withContext(Dispatchers.IO) { requestJobLang(this@I18nApiRepository, languageCode) }
        }
        notifyJobLangResult(listener, data)
    }

    suspend fun getJobLangLatestVersion(listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_I18N_DETECT_VERSION) {
            withContext(Dispatchers.IO) { fetchJobLangLatestVersion(this@I18nApiRepository) }
        }
        // The listener is notified inside Dispatchers.Main, so its callback runs on the main
        // thread.
        withContext(Dispatchers.Main) { notifyJobLangLatestVersion(listener, data) }
    }

    suspend fun getJobLangList(listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_I18N_ACTION_GET_JOB_LANG_LIST) {
            withContext(Dispatchers.IO) { fetchJobLangList(this@I18nApiRepository) }
        }
        withContext(Dispatchers.Main) { notifyJobLangList(listener, data) }
    }

    suspend fun getTheme(listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_I18N_ACTION_GET_THEME) {
            withContext(Dispatchers.IO) { fetchTheme(this@I18nApiRepository) }
        }
        withContext(Dispatchers.Main) { notifyTheme(listener, data) }
    }

    suspend fun getElfQuestions(listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_I18N_ACTION_GET_ELF_QUESTION) {
            withContext(Dispatchers.IO) { requestElfQuestions(this@I18nApiRepository) }
        }
        notifyElfQuestionsResult(listener, data)
    }

    suspend fun getEvents(listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_I18N_ACTION_GET_EVENTS) {
            withContext(Dispatchers.IO) { requestEvents(this@I18nApiRepository) }
        }
        notifyEventsResult(listener, data)
    }

    suspend fun getFunctionSwitchJob(listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_I18N_ACTION_GET_FUNCTION_SWITCH_JOB) {
            withContext(Dispatchers.IO) { requestFunctionSwitch(this@I18nApiRepository) }
        }
        notifyFunctionSwitchResult(listener, data)
    }

    /**
     * Not suspending, so Java can call it; the listener goes into the getResultHttpData overload,
     * which takes over delivery, and this method itself does no dispatcher switching.
     */
    fun getJobLangListForJava(listener: ConnectListener) {
        getResultHttpData(
            ApiAction.API_I18N_ACTION_GET_JOB_LANG_LIST,
            {
                retrofitService.getJobLangListForJava(jobLangListQueryMap)
            },
            listener
        )
    }

    /**
     * Unlike recordCheckStatus, the request is not wrapped in Dispatchers.IO here, so it starts on
     * the caller's dispatcher.
     */
    suspend fun recordDetectInfo(talentNo: Int): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_DETECT_INFO) {
            recordDetectInfoRequest(talentNo)
        }
    }

    suspend fun recordCheckStatus(uuid: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_CHECK_STATUS) {
            // This resolves to the helper that takes the repository and uuid, not to this method,
            // because the argument lists differ.
            withContext(Dispatchers.IO) { recordCheckStatus(this@I18nApiRepository, uuid) }
        }
    }

    /**
     * The request is not wrapped in Dispatchers.IO here, so the upload starts on the caller's
     * dispatcher.
     */
    suspend fun recordUpload(uuid: String, file: File): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_UPLOAD) {
            recordUploadRequest(file, uuid)
        }
    }

    suspend fun recordCreateInfo(talentNo: String, uuid: String, syncJson: JsonObject?): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_CREATE_INFO) {
            // syncJson may be null and is passed to the helper unchanged.
            withContext(Dispatchers.IO) { recordCreateInfo(this@I18nApiRepository, talentNo, uuid, syncJson) }
        }
    }

    suspend fun recordFinished(uuid: String, analyticsStatus: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_FINISHED) {
            recordFinishedRequest(uuid, analyticsStatus)
        }
    }

    suspend fun getMarketingList(talentNo: String?): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_GET_MARKETING_LIST) {
            withContext(Dispatchers.IO) { fetchMarketingList(this@I18nApiRepository, talentNo) }
        }
    }

    suspend fun getPartTimeUserInfo(talentNo: String?): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_GET_PART_TIME_USER_INFO) {
            withContext(Dispatchers.IO) { fetchPartTimeUserInfo(this@I18nApiRepository, talentNo) }
        }
    }

    /**
     * talentNo must parse as an Int: "123" becomes tNo 123, while "" or "abc" throws
     * NumberFormatException inside the request block.
     */
    suspend fun setPartTimeUserInfo(talentNo: String, hotkeys: List<Int>, locations: List<SearchRecommendLocation>): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_SET_PART_TIME_USER_INFO) {
            retrofitService.setPartTimeUserInfo(
                SetPartTimeUserInfoBody(
                    hotkeyList = hotkeys,
                    locations = locations,
                    tNo = talentNo.toInt()
                )
            )
        }
    }

    suspend fun updateFcmToken(talentNo: String, fcmToken: String, deviceId: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_UPDATE_TOKEN) {
            // The same fcmToken fills two consecutive constructor arguments, and the security key
            // comes from ApiConfig at the moment of the call.
            retrofitService.updateFcmToken(
                UpdateTokenBody(
                    ApiConfig.i18nSecurityKey,
                    talentNo,
                    deviceId,
                    fcmToken,
                    fcmToken,
                    "16"
                )
            )
        }
    }

    /**
     * connectListener defaults to null, so fire-and-forget callers can omit it, and
     * notifyCatchLogResult then receives null.
     */
    suspend fun catchLog(
        logName: String,
        event: String,
        item: String,
        talentNo: String?,
        group: String,
        clientIp: String?,
        app: String?,
        otd: String?,
        did: String,
        age: Int?,
        sex: Int?,
        fcmTokenId: String?,
        locationCache: LocationCache,
        connectListener: ConnectListener? = null
    ) {
        val data = getResultHttpData(ApiAction.API_I18N_CATCH_LOG) {
            withContext(Dispatchers.IO) {
                // All fields, including the nullable ones, are forwarded unchanged in declaration
                // order; the helper relies on that positional order.
                requestCatchLog(
                    this@I18nApiRepository,
                    logName, event, item, talentNo, group, clientIp, app, otd, did, age, sex, fcmTokenId, locationCache
                )
            }
        }
        notifyCatchLogResult(connectListener, data)
    }
}
