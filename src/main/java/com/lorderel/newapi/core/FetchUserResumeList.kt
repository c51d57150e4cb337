package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.ResumeListData
import com.lorderel.newapi.model.UserResumeListBody
import retrofit2.Response

/**
 * Callers must check the returned Response themselves, because an HTTP error comes back as an
 * unsuccessful Response.
 */
suspend fun ApiRepository.fetchUserResumeList(accessToken: String): Response<ResumeListData> {
    return apiService.getUserResumeList(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = UserResumeListBody()
    )
}
