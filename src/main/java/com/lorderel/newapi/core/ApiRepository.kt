package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.AddAdLogType
import com.lorderel.newapi.model.AddAdLogBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.security.MessageDigest

class ApiRepository(
    private val apiService: ApiService,
    private val appVersion: String
) {

    suspend fun adBanner(
        kind: AdBannerKind,
        listener: ConnectListener,
    ) {
        val result = getResultHttpData(50047) {
            withContext(Dispatchers.IO) {
                apiService.adBanner(kind.value)
            }
        }
        // The listener is always called on the Main thread, after the IO call and result handling
        // have finished.
        withContext(Dispatchers.Main) {
            listener.onFinish(result)
        }
    }

    suspend fun addAdLog(
        type: AddAdLogType,
        ids: List<Int>,
        listener: ConnectListener,
    ) {
        val result = getResultHttpData(90006) {
            withContext(Dispatchers.IO) {
                apiService.addAdLog(AddAdLogBody(ids, type.value))
            }
        }
        withContext(Dispatchers.Main) {
            listener.onFinish(result)
        }
    }

    //專用於Java端呼叫
    fun addAdLogForJava(
        type: AddAdLogType,
        ids: List<Int>,
        listener: ConnectListener,
    ) {
        // This is not a suspend function, so the listener goes to getResultHttpData rather than
        // being called here on Main.
        getResultHttpData(
            action = 90006,
            call = {
                apiService.addAdLogForJava(AddAdLogBody(ids, type.value))
            },
            listener = listener
        )
    }


    //region 工具函式
    /**取得上傳履歷的驗證hash*/
    private fun getHashValueForUploadResume(timestamp: Long, filename: String): String {
        // The order filename, timestamp, key is part of the hash input, so reordering changes the
        // hash.
        val input = filename + timestamp + ApiConfig.mobileNetCoreApiForSHA512Key
        val bytes = MessageDigest.getInstance("SHA-512").digest(input.toByteArray())
        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
    }
    //endregion

    //将JSONObject变成RequestBody
    private fun createRequestBodyFromJsonObject(jsonObject: JSONObject): RequestBody {
        val jsonString = jsonObject.toString()
        val mediaType = "application/json; charset=utf-8".toMediaType()
        return jsonString.toRequestBody(mediaType)
    }
}
