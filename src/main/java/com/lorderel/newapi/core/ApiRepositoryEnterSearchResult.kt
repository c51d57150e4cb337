/*
 * Suspending repository call that sends search data, with access-token headers, to the
 * enter-search-result endpoint and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.newapi.model.EnterSearchResultResponse
import retrofit2.Response

suspend fun ApiRepository.enterSearchResultData(
    accessToken: String,
    searchData: SearchData
): Response<EnterSearchResultResponse> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The search data is turned into a JSON object first, and that object becomes the request
    // body.
    val requestBody = createRequestBodyFromJsonObject(searchData.toJSONObject())
    return apiService.enterSearchResult(headers, requestBody)
}
