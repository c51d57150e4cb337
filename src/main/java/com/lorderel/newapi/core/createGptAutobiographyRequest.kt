/*
 * Requests a GPT autobiography for a talent number through an authenticated call and returns the
 * unprocessed Retrofit response to the caller.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserAiItem
import com.lorderel.newapi.model.GptAutobiographyResponse
import com.lorderel.newapi.model.UserAiBody

import retrofit2.Response

suspend fun createGptAutobiographyRequest(repository: ApiRepository, accessToken: String, talentNo: String): Response<GptAutobiographyResponse> {
    val apiService = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The body pairs the talent number with the AUTOBIOGRAPHY_GPT item constant.
    val body = UserAiBody(talentNo, UserAiItem.AUTOBIOGRAPHY_GPT)

    return apiService.createGptAutobiography(headers, body)
}
