/*
 * Fetches the user info list using a no-argument body and token-based headers, and returns the
 * Retrofit Response as it is.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserInfoListData
import com.lorderel.newapi.model.UserInfoListBody
import retrofit2.Response

suspend fun ApiRepository.fetchUserInfoList(accessToken: String): Response<UserInfoListData> {
    return apiService.getUserInfoList(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = UserInfoListBody()
    )
}
