/*
 * Builds an authenticated ReadGptAutobiography request from an id list and returns the raw
 * Retrofit response, without checking its status or body.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ReadGptAutobiographyBody
import com.lorderel.newapi.model.ReadGptAutobiographyResponse

import retrofit2.Response

internal suspend fun fetchReadGptAutobiography(
    repository: ApiRepository,
    accessToken: String,
    idList: List<String>
): Response<ReadGptAutobiographyResponse> {
    val service = repository.apiService
    // A fresh ApiHeadersProvider builds the headers from the caller's access token on each call.
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The id list is wrapped as given, so an empty list is not rejected here.
    val body = ReadGptAutobiographyBody(idList)
    return service.readGptAutobiography(headers, body)
}
