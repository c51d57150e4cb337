/*
 * Variant of the autobiography request that names its target by resume Guid instead of talent
 * number and calls the V5 endpoint, returning the raw response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeAiItem
import com.lorderel.newapi.model.CreateGptAutobiographyResponse
import com.lorderel.newapi.model.ResumeAiBody

import retrofit2.Response

suspend fun createGptAutobiographyV5Request(
    repository: ApiRepository, accessToken: String, resumeGuid: String
): Response<CreateGptAutobiographyResponse> {
    val apiService = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The third argument is fixed at 0 for every call.
    val body = ResumeAiBody(resumeGuid, ResumeAiItem.AUTOBIOGRAPHY_GPT, 0)
    return apiService.createGptAutobiographyV5(headers, body)
}
