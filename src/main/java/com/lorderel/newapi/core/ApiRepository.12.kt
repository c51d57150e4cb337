package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.UserDeliverJobListPageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRepository(
    val api: ApiService1111
) {
    // 用戶-封鎖排除公司列表 API
    suspend fun userBlockCompanyList(
        accessToken: String, page: Int, pageShow: Int,
        listener: ConnectListener
    ) {
        val result = getResultHttpData(
            actionId = 50051,
            execute = {
                userBlockCompanyListData(
                    page = page,
                    pageShow = pageShow,
                    accessToken = accessToken
                )
            }
        )

        // Listener callbacks always run on the main dispatcher, and only after the request has
        // finished.
        withContext(Dispatchers.Main) { userBlockCompanyListResult(listener, result) }
    }

    /**
     * 用戶-封鎖排除公司列表 API (供 Java 使用)
     */
    fun userBlockCompanyListForJava(
        accessToken: String,
        page: Int,
        pageShow: Int,
        listener: ConnectListener
    ) {
        // Not suspend, so Java can call it directly. The listener goes to getResultHttpData
        // instead of being called here, so nothing switches to Main in this method.
        getResultHttpData(
            actionId = 50051,
            execute = {
                api.userBlockCompanyList(
                    accessToken = accessToken,
                    page = page,
                    pageShow = pageShow
                )
            },
            listener = listener
        )
    }

    // 90008 用戶-接案
    suspend fun userDeliverJobAdd(accessToken: String, jobNo: Int, listener: ConnectListener) {
        // The request runs on Dispatchers.IO so that a caller on Main is not blocked while it
        // waits.
        val result = getResultHttpData(
            actionId = 90008,
            execute = {
                withContext(Dispatchers.IO) {
                    userDeliverJobAddRequest(accessToken = accessToken, jobNo = jobNo)
                }
            }
        )

        withContext(Dispatchers.Main) { userDeliverJobAddResult(listener, result) }
    }

    // 90009 用戶-取消接案
    suspend fun userDeliverJobDelete(accessToken: String, jobNo: Int, listener: ConnectListener) {
        val result = getResultHttpData(
            actionId = 90009,
            execute = {
                withContext(Dispatchers.IO) {
                    userDeliverJobDeleteRequest(accessToken = accessToken, jobNo = jobNo)
                }
            }
        )

        withContext(Dispatchers.Main) { userDeliverJobDeleteResult(listener, result) }
    }

    // 90007 用戶-我的接案列表
    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType,
        listener: ConnectListener
    ) {
        val result = getResultHttpData(
            actionId = 90007,
            execute = {
                withContext(Dispatchers.IO) {
                    userDeliverJobListRequest(accessToken = accessToken, pageType = pageType)
                }
            }
        )

        withContext(Dispatchers.Main) { userDeliverJobListResult(listener, result) }
    }

    /**
     * Same 90007 request as the listener version, but the result is returned rather than posted to
     * Main. The caller decides which thread handles it.
     */
    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType
    ): ResultHttpData {
        return getResultHttpData(
            actionId = 90007,
            execute = {
                withContext(Dispatchers.IO) {
                    userDeliverJobListRequest(accessToken = accessToken, pageType = pageType)
                }
            }
        )
    }

}
