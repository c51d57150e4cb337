/*
 * Requests the resume upload list as the access token's owner, with authenticated headers and an
 * empty body.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetResumeUploadListBody
import com.lorderel.newapi.model.GetResumeUploadListResponse
import retrofit2.Response

/**
 * Returns the raw Retrofit response, so callers must check success and body themselves.
 */
suspend fun ApiRepository.getResumeUploadListRequest(
    accessToken: String
): Response<GetResumeUploadListResponse> {
    return apiService.getResumeUploadList(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = GetResumeUploadListBody()
    )
}
