/*
 * Requests the search conditions with authenticated headers and no body, returning the raw
 * Retrofit response unchecked.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.SearchConditionResponse

import retrofit2.Response

internal suspend fun fetchSearchCondition(
    repository: ApiRepository,
    accessToken: String
): Response<SearchConditionResponse> {
    val service = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    return service.searchCondition(headers)
}
