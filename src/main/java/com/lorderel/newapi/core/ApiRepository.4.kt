package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.SelfImprovementAttachment
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRepository {

    /**
     * Not suspending: the listener is handed to getResultHttpData rather than being notified here.
     */
    fun deleteAvatar(
        accessToken: String,
        listener: ConnectListener,
    ) {
        getResultHttpData(
            tag = 100001,
            apiRequest = {
                deleteAvatarRequest(accessToken)
            },
            connectListener = listener
        )
    }

    /**
     * Unlike the listener-based calls, the result goes back to the caller, who chooses the thread
     * to handle it on.
     */
    suspend fun createResumeFromVoice(
        accessToken: String,
        uuid: String?,
        analyticsJson: JsonObject?,
        syncJson: JsonObject?,
    ): ResultHttpData {
        return getResultHttpData(
            tag = 50055,
            apiRequest = {
                val result = withContext(Dispatchers.IO) {
                    createResumeFromVoiceRequest(
                        accessToken = accessToken,
                        uuid = uuid,
                        analyticsJson = analyticsJson,
                        syncJson = syncJson
                    )
                }
                result
            }
        )
    }


    /**
     * Suspends until both the request and the main-thread notification are done.
     */
    suspend fun deleteResume(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener,
    ) {
        val result = getResultHttpData(
            tag = 90026,
            apiRequest = {
                val result = withContext(Dispatchers.IO) {
                    deleteResumeRequest(
                        accessToken = accessToken,
                        resumeGuid = resumeGuid
                    )
                }
                result
            }
        )
        // The request runs on IO, but the listener is notified on Main.
        withContext(Dispatchers.Main){
            deleteResumeNotify(
                connectListener = listener,
                httpResultData = result
            )
        }
    }

    suspend fun deleteSelfImprovement(
        accessToken: String,
        resumeGuid: String,
        improvementNo: String,
    ): ResultHttpData {
        return getResultHttpData(
            tag = 90023,
            apiRequest = {
                val result = withContext(Dispatchers.IO) {
                    deleteSelfImprovementRequest(
                        accessToken = accessToken,
                        resumeGuid = resumeGuid,
                        improvementNo = improvementNo
                    )
                }
                result
            }
        )
    }

    /**
     * A null no, attachments or delete list is passed through unchanged to the request.
     */
    suspend fun editSelfImprovement(
        accessToken: String,
        resumeGuid: String,
        no: String?,
        organName: String,
        courseName: String,
        startDate: String,
        endDate: String,
        result: String?,
        attachments:List<SelfImprovementAttachment>?,
        deleteAttachmentFileNoList:List<String>?,
        deleteAttachmentLinkNoList:List<String>?,
    ): ResultHttpData {
        return getResultHttpData(
            tag = 90024,
            apiRequest = {
                val response = editSelfImprovementRequest(
                    accessToken = accessToken,
                    resumeGuid = resumeGuid,
                    no = no,
                    organName = organName,
                    courseName = courseName,
                    startDate = startDate,
                    endDate = endDate,
                    result = result,
                    attachments = attachments,
                    deleteAttachmentFileNoList = deleteAttachmentFileNoList,
                    deleteAttachmentLinkNoList = deleteAttachmentLinkNoList,
                )
                response
            }
        )
    }

    suspend fun enterSearchResult(
        accessToken: String,
        searchData: SearchData,
        listener: ConnectListener,
    ) {
        val result = getResultHttpData(
            tag = 90015,
            apiRequest = {
                val result = withContext(Dispatchers.IO) {
                    enterSearchResultRequest(
                        accessToken = accessToken,
                        searchData = searchData
                    )
                }
                result
            }
        )
        // The listener is notified on Main only after the IO search request returns.
        withContext(Dispatchers.Main){
            enterSearchResultNotify(
                connectListener = listener,
                httpResultData = result
            )
        }
    }

    suspend fun findJob(
        map: Map<String, Any>,
        pageIndex: Int,
        pageSize: Int?,
        listener: ConnectListener
    ) {
        // JSON body: caller's params plus paging, platform and app version
        val jsonBody = Gson().run {
            // Copying the caller's map keeps it unchanged; keys set below overwrite any same-named
            // keys the caller passed.
            val bodyParams: MutableMap<String, Any> = map.toMutableMap().also {
                // With a null pageSize the key is left out of the body rather than sent as null.
                if (pageSize != null) {
                    it["pageSize"] = pageSize
                }
                it["page"] = pageIndex
                // Platform is sent as the string "16", not a number.
                it["platform"] = "16"
                it["app_version"] = appVersion
            }
            toJson(bodyParams)
        }.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        // The body is built before the request starts, so a failure in serialization happens on
        // the calling thread.
        val result = getResultHttpData(
            tag = 50018,
            apiRequest = {
                val result = withContext(Dispatchers.IO) {
                    findJobRequest(jsonBody)
                }
                result
            }
        )
        // The listener is always called on the main thread, after the IO request has finished.
        withContext(Dispatchers.Main){
            findJobNotify(
                connectListener = listener,
                httpResultData = result
            )
        }
    }

}
