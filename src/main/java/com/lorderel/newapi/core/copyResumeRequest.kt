/*
 * Posts a resume name together with an existing resume Guid to the resume-name endpoint and
 * returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeNameBody
import com.lorderel.newapi.model.ResumeNameResponse

import retrofit2.Response

suspend fun copyResumeRequest(repository: ApiRepository, accessToken: String, resumeName: String, resumeGuid: String): Response<ResumeNameResponse> {
    val apiService = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // Supplying Guid is the only difference from createResumeRequest, which sends the same
    // endpoint a name alone.
    val body = ResumeNameBody(Name = resumeName, Guid = resumeGuid)

    return apiService.resumeName(headers, body)
}
