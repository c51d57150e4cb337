/*
 * Sends an authenticated request that removes a blocked company by its record id.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserBlockCompanyDelBody
import com.lorderel.newapi.model.UserBlockCompanyDelResponse

import retrofit2.Response

internal suspend fun ApiRepository.userBlockCompanyDelRequest(
    utId: String,
    accessToken: String
): Response<UserBlockCompanyDelResponse> {

    // The body holds a list of ids, so the single id is wrapped in a one-element list.
    val body = UserBlockCompanyDelBody(ut_id = listOf(utId))

    return apiService.userBlockCompanyDel(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = body
    )
}
