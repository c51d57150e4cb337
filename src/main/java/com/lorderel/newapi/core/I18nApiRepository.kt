package com.lorderel.newapi.core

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
 * Wraps the i18n API calls, each tagged with a fixed numeric code passed to getResultHttpData.
 * Listener variants deliver the result on the main thread, and the others return it to the caller.
 */
class I18nApiRepository(
    private val apiService: I18nApiService,
    private val apiTestService: I18nApiService,
    private val uploadService: I18nApiService,
    private val paramFactory: I18nParamFactory
) {

    private fun getJobLangListQueryMap(): Map<String, String> {
        return paramFactory.jobLangListQuery()
    }

    // The test service is used while the test marker file exists
    private fun getRetrofitService(): I18nApiService {
        // The marker file is checked on every request, so creating or deleting it changes the
        // target service for the next call without rebuilding the repository.
        return if (Utils.isTestFileExist()) apiTestService else apiService
    }

    suspend fun getJobLang(languageCode: String, listener: ConnectListener) {
        // Same code as getJobLangList and getJobLangListForJava, so all three share whatever
        // handling getResultHttpData applies to 110000.
        val data = getResultHttpData(110000) {
            withContext(Dispatchers.IO) { getRetrofitService().getJobLang(languageCode) }
        }
        // Switches back to Main after the IO fetch so the listener can touch UI state.
        withContext(Dispatchers.Main) { listener.onResult(data) }
    }

    suspend fun getJobLangLatestVersion(listener: ConnectListener) {
        val data = getResultHttpData(110003) {
            withContext(Dispatchers.IO) { getRetrofitService().getJobLangLatestVersion() }
        }
        withContext(Dispatchers.Main) { listener.onResult(data) }
    }

    suspend fun getJobLangList(listener: ConnectListener) {
        val data = getResultHttpData(110000) {
            withContext(Dispatchers.IO) { getRetrofitService().getJobLangList(getJobLangListQueryMap()) }
        }
        withContext(Dispatchers.Main) { listener.onResult(data) }
    }

    suspend fun getTheme(listener: ConnectListener) {
        val data = getResultHttpData(110006) {
            withContext(Dispatchers.IO) { getRetrofitService().getTheme() }
        }
        withContext(Dispatchers.Main) { listener.onResult(data) }
    }

    suspend fun getElfQuestions(listener: ConnectListener) {
        val data = getResultHttpData(110005) {
            withContext(Dispatchers.IO) { getRetrofitService().getElfQuestions() }
        }
        withContext(Dispatchers.Main) { listener.onResult(data) }
    }

    suspend fun getEvents(listener: ConnectListener) {
        val data = getResultHttpData(110007) {
            withContext(Dispatchers.IO) { getRetrofitService().getEvents() }
        }
        withContext(Dispatchers.Main) { listener.onResult(data) }
    }

    suspend fun getFunctionSwitchJob(listener: ConnectListener) {
        val data = getResultHttpData(110008) {
            withContext(Dispatchers.IO) { getRetrofitService().getFunctionSwitchJob() }
        }
        withContext(Dispatchers.Main) { listener.onResult(data) }
    }

    /**
     * A non-suspending entry point for callers that cannot call suspend functions. It uses the
     * getResultHttpData overload that takes the listener, so delivering the result is left to that
     * overload.
     */
    fun getJobLangListForJava(listener: ConnectListener) {
        getResultHttpData(
            110000,
            {
                getRetrofitService().getJobLangListForJava(getJobLangListQueryMap())
            },
            listener
        )
    }

    suspend fun recordDetectInfo(talentNo: Int): ResultHttpData {
        return getResultHttpData(110009) {
            withContext(Dispatchers.IO) { getRetrofitService().recordDetectInfo(talentNo) }
        }
    }

    suspend fun recordCheckStatus(uuid: String): ResultHttpData {
        return getResultHttpData(110010) {
            withContext(Dispatchers.IO) { getRetrofitService().recordCheckStatus(uuid) }
        }
    }

    suspend fun recordUpload(uuid: String, file: File): ResultHttpData {
        return getResultHttpData(110011) {
            // The upload always goes through uploadService, so the test marker file has no effect
            // on which service is used here.
            withContext(Dispatchers.IO) { uploadService.recordUpload(file, uuid) }
        }
    }

    suspend fun recordCreateInfo(talentNo: String, uuid: String, syncJson: JsonObject?): ResultHttpData {
        return getResultHttpData(110012) {
            withContext(Dispatchers.IO) { getRetrofitService().recordCreateInfo(talentNo, uuid, syncJson) }
        }
    }

    suspend fun recordFinished(uuid: String, analyticsStatus: String): ResultHttpData {
        return getResultHttpData(110013) {
            withContext(Dispatchers.IO) { getRetrofitService().recordFinished(uuid, analyticsStatus) }
        }
    }

    suspend fun getMarketingList(talentNo: String?): ResultHttpData {
        return getResultHttpData(110014) {
            withContext(Dispatchers.IO) { getRetrofitService().getMarketingList(talentNo) }
        }
    }

    suspend fun getPartTimeUserInfo(talentNo: String?): ResultHttpData {
        return getResultHttpData(110016) {
            withContext(Dispatchers.IO) { getRetrofitService().getPartTimeUserInfo(talentNo) }
        }
    }

    suspend fun setPartTimeUserInfo(talentNo: String, hotkeyList: List<Int>, locations: List<SearchRecommendLocation>): ResultHttpData {
        // This request and updateFcmToken run in the caller's context, because unlike the other
        // calls they do not switch to Dispatchers.IO here.
        return getResultHttpData(110015) {
            getRetrofitService().setPartTimeUserInfo(
                SetPartTimeUserInfoBody(
                    likeTypes = hotkeyList,
                    likeTraits = locations,
                    tNo = talentNo.toInt()
                )
            )
        }
    }

    suspend fun updateFcmToken(talentNo: String, fcmToken: String, deviceId: String): ResultHttpData {
        return getResultHttpData(110017) {
            getRetrofitService().updateFcmToken(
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

    suspend fun catchLog(
        logName: String,
        event: String,
        itemName: String,
        tNo: String?,
        group: String,
        ip: String?,
        uuid: String?,
        otd: String?,
        deviceId: String,
        age: Int?,
        gender: Int?,
        fcmToken: String?,
        locationCache: LocationCache,
        listener: ConnectListener? = null
    ) {
        val data = getResultHttpData(110004) {
            withContext(Dispatchers.IO) {
                getRetrofitService().catchLog(
                    logName, event, itemName, tNo, group, ip, uuid, otd, deviceId, age, gender, fcmToken, locationCache
                )
            }
        }
        // The listener is optional. The request is sent even when it is null, and the result is
        // then dropped.
        withContext(Dispatchers.Main) { listener?.onResult(data) }
    }
}
