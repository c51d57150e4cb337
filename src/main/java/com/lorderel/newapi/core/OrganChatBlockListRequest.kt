/*
 * Requests the chat organ hide list from the API service as the access token's owner.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetChatOrganHideListBody
import com.lorderel.newapi.model.GetChatOrganHideListResponse
import retrofit2.Response

suspend fun ApiRepository.getChatOrganHideList(
    accessToken: String
): Response<GetChatOrganHideListResponse> {
    // The body carries no caller data, so only the authenticated headers identify the user.
    return apiService.getChatOrganHideList(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = GetChatOrganHideListBody()
    )
}
