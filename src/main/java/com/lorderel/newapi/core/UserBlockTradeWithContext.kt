/*
 * Runs the user block trade page request on Dispatchers.IO and hands its response back to the
 * caller's coroutine.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserBlockTradeListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun ApiRepository.getUserBlockTradeListOnIo(
    page: Int,
    pageShow: Int,
    accessToken: String
): Response<UserBlockTradeListData> {
    // withContext suspends the caller until the request finishes, then resumes in the caller's
    // context, and exceptions from the request propagate out.
    return withContext(Dispatchers.IO) {
        requestUserBlockTradeList(
            page = page,
            pageShow = pageShow,
            accessToken = accessToken
        )
    }
}
