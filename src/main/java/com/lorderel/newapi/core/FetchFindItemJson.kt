/*
 * Sends a body carrying only appVersion, with no auth headers, and returns the Retrofit response
 * without checking it.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobPost.SearchCompanyItemType
import com.lorderel.newapi.model.FindItemInfoBody

suspend fun ApiRepository.fetchFindItemJson(): retrofit2.Response<SearchCompanyItemType> {
    val body = FindItemInfoBody(appVersion = appVersion)
    return apiService.getFindItemJson(body)
}
