/*
 * Requests one page of the user's blocked companies with authenticated headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserBlockCompanyListBody
import com.lorderel.newapi.model.UserBlockCompanyListResponse

import retrofit2.Response

internal suspend fun ApiRepository.userBlockCompanyListRequest(
    page: Int,
    pageShow: Int,
    accessToken: String
): Response<UserBlockCompanyListResponse> {

    // Page number and page size are passed by position, so their order must match the body's
    // constructor.
    val body = UserBlockCompanyListBody(page, pageShow)

    return apiService.userBlockCompanyList(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = body
    )
}
