/*
 * Builds the same authenticated request body as the non-V5 fetch, but calls the V5 endpoint and
 * returns its raw Retrofit response unchecked.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ReadGptAutobiographyBody
import com.lorderel.newapi.model.ReadGptAutobiographyResponse

import retrofit2.Response

internal suspend fun fetchReadGptAutobiographyV5(
    repository: ApiRepository,
    accessToken: String,
    idList: List<String>
): Response<ReadGptAutobiographyResponse> {
    val service = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val body = ReadGptAutobiographyBody(idList)
    // Only the service method differs; the response is still typed as
    // ReadGptAutobiographyResponse.
    return service.readGptAutobiographyV5(headers, body)
}
