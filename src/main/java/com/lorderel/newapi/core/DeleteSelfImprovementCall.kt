/*
 * Asks the API to delete one self-improvement entry, using headers built from the access token.
 * The resume GUID and the entry number go into the body by position, and the raw Retrofit Response
 * is returned.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.DelSelfImprovementBody
import com.lorderel.newapi.model.DelSelfImprovementResponse

import retrofit2.Response

/**
 * 刪除自我進修 API 呼叫
 */
internal suspend fun ApiRepository.deleteSelfImprovementCall(
    accessToken: String,
    resumeGuid: String,
    improvementNo: String
): Response<DelSelfImprovementResponse> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val body = DelSelfImprovementBody(resumeGuid, improvementNo)
    return apiService.deleteSelfImprovement(headers, body)
}
