/*
 * Posts only a resume name to the resume-name endpoint with authenticated headers and returns the
 * raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeNameBody
import com.lorderel.newapi.model.ResumeNameResponse

import retrofit2.Response

suspend fun createResumeRequest(repository: ApiRepository, accessToken: String, resumeName: String): Response<ResumeNameResponse> {
    val apiService = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // Guid is omitted and keeps its default, unlike in copyResumeRequest.
    val body = ResumeNameBody(Name = resumeName)

    return apiService.resumeName(headers, body)
}
