/*
 * Requests one page of the user block trade list as the access token's owner.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserBlockTradeListData
import com.lorderel.newapi.model.UserBlockTradeBody
import retrofit2.Response

suspend fun ApiRepository.requestUserBlockTradeList(
    page: Int,
    pageShow: Int,
    accessToken: String
): Response<UserBlockTradeListData> {
    // page and pageShow are copied unchanged into Page and PageShow, with no range check, so zero
    // or negative values reach the server as given.
    val body = UserBlockTradeBody(
        Page = page,
        PageShow = pageShow
    )
    return apiService.getUserBlockTradeList(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = body
    )
}
