package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call fetches on the IO dispatcher, then notifies the listener on the Main dispatcher. The
 * fetch always finishes before the listener is called.
 */
class ApiRepository {

    /**
     * 取得使用者資訊
     */
    suspend fun getUserInfo(
        accessToken: String,
        page: String,
        listener: ConnectListener
    ) {
        // Each method passes its own number here; reusing one method's number for a new request
        // would mix their results.
        val resultData = getResultHttpData(50007) {
            // Keeps the blocking fetch off the caller's thread.
            withContext(Dispatchers.IO) {
                fetchUserInfo(accessToken, page)
            }
        }

        // The listener always runs on the main thread, whatever thread the caller used.
        withContext(Dispatchers.Main) {
            notifyUserInfo(listener, resultData)
        }
    }

    /**
     * 取得使用者資訊清單
     */
    suspend fun getUserInfoList(
        accessToken: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(50022) {
            withContext(Dispatchers.IO) {
                fetchUserInfoList(accessToken)
            }
        }

        withContext(Dispatchers.Main) {
            notifyUserInfoList(listener, resultData)
        }
    }

    /**
     * 取得用戶履歷清單
     */
    suspend fun getUserResumeList(
        accessToken: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(50001) {
            withContext(Dispatchers.IO) {
                fetchUserResumeList(accessToken)
            }
        }

        withContext(Dispatchers.Main) {
            notifyUserResumeList(listener, resultData)
        }
    }

    /**
     * 隱藏已上傳的履歷
     */
    suspend fun hideResumeUploaded(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(90014) {
            withContext(Dispatchers.IO) {
                fetchHideResumeUploaded(accessToken, importResumeGuid)
            }
        }

        withContext(Dispatchers.Main) {
            notifyHideResumeUploaded(listener, resultData)
        }
    }

    /**
     * 連結pdf履歷
     */
    suspend fun linkResumePdf(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(90019) {
            withContext(Dispatchers.IO) {
                fetchLinkResumePdf(accessToken, importResumeGuid)
            }
        }

        withContext(Dispatchers.Main) {
            notifyLinkResumePdf(listener, resultData)
        }
    }
}
