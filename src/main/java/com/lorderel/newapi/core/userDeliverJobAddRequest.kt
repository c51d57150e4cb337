/*
 * Sends an add call for one job number through the repository's API service, with authenticated
 * headers built from the access token, and does not switch dispatcher.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserDeliverJobAddBody
import com.lorderel.newapi.model.UserDeliverJobAddResponse
import retrofit2.Response

suspend fun userDeliverJobAddRequest(
    repository: ApiRepository,
    accessToken: String,
    jobNo: Int,
): Response<UserDeliverJobAddResponse> {
    return repository.apiService.userDeliverJobAdd(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = UserDeliverJobAddBody(jobNo)
    )
}
