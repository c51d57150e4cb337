package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.GetPositionDetailBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ApiRepository {

    /**
     * 取得拉黑清單
     */
    suspend fun getOrganChatBlockList(
        accessToken: String, listener: ConnectListener
    ) {
        val result = getResultHttpData(50045) {
            // Only the network call runs on IO, so the calling dispatcher is not blocked.
            withContext(Dispatchers.IO) {
                NetDataSource.getOrganChatBlockList(accessToken)
            }
        }
        // The listener runs on the main thread, and only after the IO request has finished, so the
        // callback can touch UI.
        withContext(Dispatchers.Main) {
            callBackData(listener, result)
        }
    }

    suspend fun getPositionDetail(
        requestData: GetPositionDetailBody, listener: ConnectListener
    ) {
        val result = getResultHttpData(90003) {
            withContext(Dispatchers.IO) {
                NetDataSource.getPositionDetail(requestData)
            }
        }

        withContext(Dispatchers.Main) {
            callBackData(listener, result)
        }
    }

    suspend fun getResumeUploadList(
        accessToken: String,
    ): ResultHttpData {
        // Returns the result with no switch to Main. The caller resumes in its own coroutine
        // context.
        return getResultHttpData(90013) {
            withContext(Dispatchers.IO) {
                NetDataSource.getResumeList(accessToken)
            }
        }
    }

    /**
     * 取得自傳內容(提點)
     *
     * @param accessToken 使用者的 access token
     * @param resumeGuid  履歷的 GUID
     */
    suspend fun getSelfImprovements(
        accessToken: String,
        resumeGuid: String
    ): ResultHttpData {
        return getResultHttpData(90022) {
            withContext(Dispatchers.IO) {
                NetDataSource.getSelfImprovements(accessToken, resumeGuid)
            }
        }
    }

    /**
     * 檢查使用者提出的成年驗證申請狀態
     */
    suspend fun getUnderageInfo(accessToken: String, listener: ConnectListener) {
        val result = getResultHttpData(50037) {
            withContext(Dispatchers.IO) {
                NetDataSource.getUnderageInfo(accessToken)
            }
        }
        withContext(Dispatchers.Main) {
            callBackData(listener, result)
        }
    }

    /**
     * 供 Java 呼叫的版本，結果經由 listener 回傳
     */
    fun getUnderageInfoForJava(
        accessToken: String, listener: ConnectListener
    ) {
        // Non-suspending overload for Java callers. It takes the listener itself instead of
        // switching to Main here, and passes the same 50037 as getUnderageInfo.
        getResultHttpData(
            50037,
            { NetDataSource.getUnderage(accessToken) },
            listener
        )
    }

    /**
     * 取得拉黑&厭倦清單
     */
    suspend fun getUserBlockTradeList(
        accessToken: String,
        page:Int,
        pageShow: Int,
        listener: ConnectListener
    ) {
        val result = getResultHttpData(50028) {
            withContext(Dispatchers.IO) {
                // NetDataSource takes page and pageShow before the token, which is the reverse of
                // this method's own parameter order.
                NetDataSource.getUserBlockTradeList(page, pageShow, accessToken)
            }
        }
        withContext(Dispatchers.Main) {
            callBackData(listener, result)
        }
    }
}
