/*
 * Fetches user info for one page, which goes in the request body as a string, using headers built
 * from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserInfoData
import com.lorderel.newapi.model.UserInfoBody
import retrofit2.Response

suspend fun ApiRepository.fetchUserInfo(
    accessToken: String,
    page: String,
): Response<UserInfoData> {
    // Retrofit reports non-2xx replies through the returned Response, so callers must check
    // isSuccessful.
    return apiService.getUserInfo(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = UserInfoBody(page = page)
    )
}
