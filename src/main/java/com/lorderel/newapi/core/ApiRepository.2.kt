package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ChangeConditionBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRepository {

    /** API 日誌 (90005)：請求在 IO 執行緒送出，結果在主執行緒回傳給 listener */
    suspend fun addApiLogForLevel3(requestData: AddApiLogLevel3Body, listener: ConnectListener) {
        // The number passed first identifies the API call. Only the network call runs on the IO
        // dispatcher, so the Main switch below happens after it completes.
        val data = getResultHttpData(90005) {
            withContext(Dispatchers.IO) { addApiLogForLevel3Call(requestData) }
        }
        withContext(Dispatchers.Main) { addApiLogForLevel3Result(listener, data) }
    }

    /** 異常日誌 (90011) */
    suspend fun addExceptionLog(body: AddExceptionLogBody, listener: ConnectListener?) {
        val data = getResultHttpData(90011) {
            withContext(Dispatchers.IO) { addExceptionLogCall(body) }
        }
        // Unlike the other calls, the listener may be null here, so an exception log can be sent
        // without a callback.
        return withContext(Dispatchers.Main) { addExceptionLogResult(listener, data) }
    }

    /** 一鍵應徵 (90010) */
    suspend fun applyMultiple(accessToken: String, body: ApplyMultipleBody, listener: ConnectListener) {
        val data = getResultHttpData(90010) {
            withContext(Dispatchers.IO) { applyMultipleCall(accessToken, body) }
        }
        withContext(Dispatchers.Main) { applyMultipleResult(listener, data) }
    }

    /** 封鎖公司 (50046) */
    fun blockOrganChat(accessToken: String, organNo: String, organName: String, listener: ConnectListener) {
        // Not suspend: this overload takes the listener itself, and no dispatcher switch is made
        // here.
        getResultHttpData(50046, { blockOrganChatRequest(accessToken, organNo, organName) }, listener)
    }

    /** 批次收藏公司 (90021) */
    fun addCorps(accessToken: String, folderId: String, corpIds: List<String>, listener: ConnectListener) {
        getResultHttpData(90021, { addCorpsRequest(accessToken, folderId, corpIds) }, listener)
    }

    /** 批次收藏職缺 (90020) */
    fun addPositions(accessToken: String, folderId: String, jobIds: List<String>, listener: ConnectListener) {
        getResultHttpData(90020, { addPositionsRequest(accessToken, folderId, jobIds) }, listener)
    }

    /** 修改條件 (50049) */
    suspend fun changeCondition(body: ChangeConditionBody): ResultHttpData =
        getResultHttpData(50049) {
            // No listener: the result is returned to the caller, which resumes in its own context
            // after the IO call.
            withContext(Dispatchers.IO) { changeConditionCall(body) }
        }

}
