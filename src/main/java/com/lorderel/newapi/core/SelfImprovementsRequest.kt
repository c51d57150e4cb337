/*
 * Requests self-improvement data for one resume as the access token's owner.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetSelfImprovementsBody
import com.lorderel.newapi.model.GetSelfImprovementsResponse
import retrofit2.Response

suspend fun ApiRepository.getSelfImprovementsRequest(
    accessToken: String,
    resumeGuid: String
): Response<GetSelfImprovementsResponse> {
    // The GUID goes in the body's ResumeGuid field, and the token is used only to build the
    // headers.
    return apiService.getSelfImprovements(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = GetSelfImprovementsBody(ResumeGuid = resumeGuid)
    )
}
