/*
 * Sends the searchable flag and blocked-trade string as the request body, with token-authenticated
 * headers, and returns the typed response.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserBlockTradeUpdate
import com.lorderel.newapi.model.UserBlockTradeUpdateBody
import retrofit2.Response

/**
 * 快速求職控制阻擋公司或行業想看我履歷的人會看不到您的履歷
 */
internal suspend fun ApiRepository.setUserBlockTradeUpdateRequest(
    searchAble: Int,
    tradeBlock: String,
    accessToken: String
): Response<UserBlockTradeUpdate> {
    val requestBody = UserBlockTradeUpdateBody(
        searchAble = searchAble,
        tradeBlock = tradeBlock
    )
    // A new ApiHeadersProvider is built per call; the access token goes only into the headers,
    // never the body.
    val preparedHeaders = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    return apiService.setUserBlockTradeUpdate(preparedHeaders, requestBody)
}
