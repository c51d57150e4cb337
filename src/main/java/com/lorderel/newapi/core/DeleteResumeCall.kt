/*
 * Deletes one resume, identified by its GUID, using headers built from the access token, and hands
 * back the raw Retrofit Response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeDeletedBody
import com.lorderel.newapi.model.ResumeDeletedResponse

import retrofit2.Response

/**
 * 刪除履歷 API 呼叫
 */
internal suspend fun ApiRepository.deleteResumeCall(
    accessToken: String,
    resumeGuid: String
): Response<ResumeDeletedResponse> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val body = ResumeDeletedBody(resumeGuid = resumeGuid)
    return apiService.resumeDeleted(headers, body)
}
