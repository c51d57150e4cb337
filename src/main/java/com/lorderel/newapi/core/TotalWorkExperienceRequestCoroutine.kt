/*
 * Posts the resume's total years of work experience, keyed by resume GUID, with headers built from
 * the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.TotalWorkExperienceBody
import com.lorderel.newapi.model.TotalWorkExperienceResponse
import retrofit2.Response

/**
 * 工作經驗年資
 */
internal suspend fun ApiRepository.totalWorkExperienceRequest(
    accessToken: String,
    resumeGuid: String,
    experience: Int
): Response<TotalWorkExperienceResponse> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // Arguments are positional, so their order must match the TotalWorkExperienceBody constructor.
    val requestBody = TotalWorkExperienceBody(
        resumeGuid,
        experience
    )
    return apiService.totalWorkExperience(headers, requestBody)
}
