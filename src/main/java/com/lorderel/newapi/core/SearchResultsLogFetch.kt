/*
 * Sends a caller-built search results log body and returns the raw Retrofit response unchecked.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.SearchResultsLogBody
import com.lorderel.newapi.model.SearchResultsLogResponse

import retrofit2.Response

internal suspend fun fetchSearchResultsLog(
    repository: ApiRepository,
    body: SearchResultsLogBody
): Response<SearchResultsLogResponse> {
    val service = repository.apiService
    // Unlike the other fetches here, no access token or headers are sent.
    return service.searchResultsLog(body)
}
