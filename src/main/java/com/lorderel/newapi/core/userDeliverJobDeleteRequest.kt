/*
 * Sends a delete call through the repository's API service with authenticated headers, wrapping
 * the single job number in a one-element list because UserDeliverJobDeleteBody takes a list.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserDeliverJobDeleteBody
import com.lorderel.newapi.model.UserDeliverJobDeleteResponse
import retrofit2.Response

suspend fun userDeliverJobDeleteRequest(
    repository: ApiRepository,
    accessToken: String,
    jobNo: Int,
): Response<UserDeliverJobDeleteResponse> {
    return repository.apiService.userDeliverJobDelete(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        body = UserDeliverJobDeleteBody(listOf(jobNo))
    )
}
