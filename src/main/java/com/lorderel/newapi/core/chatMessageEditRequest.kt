/*
 * Sends a batch of chat message edits in one authenticated call and returns the raw Retrofit
 * response, leaving status and body checks to the caller.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ChatMessagesEditBody
import com.lorderel.newapi.model.ChatMessagesEditResponse

import retrofit2.Response

suspend fun chatMessageEditRequest(repository: ApiRepository, accessToken: String, lists: ArrayList<ChatMessagesEditBody.Lists>): Response<ChatMessagesEditResponse> {
    val apiService = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val body = ChatMessagesEditBody(lists)

    return apiService.chatMessagesEdit(headers, body)
}
