/*
 * Sends an authenticated request that adds one company name to the user's block list, carried in
 * the body's block_company field, and returns the raw response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserBlockCompanyAddBody
import com.lorderel.newapi.model.UserBlockCompanyAddResponse

import retrofit2.Response

internal suspend fun ApiRepository.userBlockCompanyAddRequest(
    accessToken: String,
    companyName: String
): Response<UserBlockCompanyAddResponse> {
    return apiService.userBlockCompanyAdd(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = UserBlockCompanyAddBody(
            block_company = companyName
        )
    )
}
