package com.lorderel.newapi.core

import android.util.DisplayMetrics
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.InterimPasswordBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Suspend functions that request GPT autobiography lists, login headers, interim passwords
// and member info from the API; most hand the results back to a listener on the main dispatcher.
class ApiRepository(
    private val apiService: ApiService,
    private val displayMetrics: DisplayMetrics,
    private val deviceNum: String
) {
    /*
    * 履歷問答庫列表-舊
    * */
    suspend fun getGptAutobiographyList(accessToken: String, talentNo: String, listener: ConnectListener) {
        val result = getResultHttpData(apiTag = 50039
        ) {
            withContext(Dispatchers.IO) {
                val responseCall = apiService.getGptAutoBiogList(accessToken, talentNo)
                // The request is made first and its result is held for a fixed 300 ms, so this
                // block never returns sooner than that. The V5, login and member-info calls do the
                // same.
                delay(300)
                responseCall
            }
        }

        // The listener only ever gets onSuccess, on the main dispatcher, with whatever
        // getResultHttpData returned.
        withContext(Dispatchers.Main) {
            listener.onSuccess(result)
        }
    }

    /*
    * 履歷問答庫列表
    * */
    suspend fun getGptAutobiographyListV5(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        val result = getResultHttpData(apiTag = 50042
        ) {
            withContext(Dispatchers.IO) {
                val responseCall = apiService.getGptAutoBiogListV5(accessToken, resumeGuid)
                delay(300)
                responseCall
            }
        }

        withContext(Dispatchers.Main) {
            listener.onSuccess(result)
        }
    }

    /*
    * 登入
    * */
    suspend fun getHeaderLogin(accessToken: String, kind: Set<Int>, listener: ConnectListener) {
        val result = getResultHttpData(apiTag = 50033
        ) {
            withContext(Dispatchers.IO) {
                // Sends the screen width and height in pixels from the injected DisplayMetrics and
                // the device number, along with the token and the wrapped kind set.
                val responseCall = apiService.getHeaderLogin(
                    accessToken,
                    MemberEvent(kind),
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels,
                    deviceNum
                )
                delay(300)
                responseCall
            }
        }

        withContext(Dispatchers.Main) {
            listener.onSuccess(result)
        }
    }

    /**
     * 前台動態登入密碼
     */
    suspend fun getInterimPassword(
        verifyContent: String,
        verifyId: String,
        verifyBirth: String,
        verifyName: String
    ): ResultHttpData {
        // Unlike the other calls, this one takes no access token and does not itself switch to
        // Dispatchers.IO. It returns the result to the caller instead of a listener.
        return getResultHttpData(apiTag = 20127
        ) {
            val body = InterimPasswordBody(verifyContent, verifyId, verifyBirth, verifyName)
            apiService.getInterimPassword(body)
        }
    }

    // 呼叫後台會員資料
    suspend fun getMemberInfo(accessToken: String, kind: Int, listener: ConnectListener) {
        val result = getResultHttpData(apiTag = 50012
        ) {
            withContext(Dispatchers.IO) {
                val responseCall = apiService.getMemberInfo(accessToken, kind)
                delay(300)
                responseCall
            }
        }

        withContext(Dispatchers.Main) {
            listener.onSuccess(result)
        }
    }
}
