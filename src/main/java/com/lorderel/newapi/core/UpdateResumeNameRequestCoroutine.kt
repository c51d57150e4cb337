/*
 * Renames a resume by sending a GUID-and-name body with headers built from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeNameBody
import com.lorderel.newapi.model.ResumeNameResponse
import retrofit2.Response

internal suspend fun ApiRepository.updateResumeNameRequest(
    accessToken: String,
    resumeGuid: String,
    resumeName: String
): Response<ResumeNameResponse> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // Positional arguments must follow ResumeNameBody's parameter order.
    val requestBody = ResumeNameBody(resumeGuid, resumeName)
    return apiService.resumeName(headers, requestBody)
}
