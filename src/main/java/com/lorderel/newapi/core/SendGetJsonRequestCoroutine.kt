/*
 * Builds a GET request for one action, with the app version passed as query parameters.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.SearchItemArray
import retrofit2.Response

internal suspend fun ApiRepository.sendGetJsonRequest(action: Int): Response<SearchItemArray> {
    // ApiAction maps the integer action code to the last path segment of the fixed URL.
    val url = "https://www.jobportal.example/includesU/tCodeMenu/data/" + ApiAction.getActionString(action)
    val queryParams = createQueryMap(appVersion = appVersion)
    return apiService.sendGetJson(url, queryParams)
}
