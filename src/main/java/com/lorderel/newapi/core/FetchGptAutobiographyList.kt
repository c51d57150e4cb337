/*
 * Requests the GPT autobiography list for one talentNo, with auth headers built from the access
 * token, and returns the Retrofit response without checking it.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserAiItem
import com.lorderel.newapi.model.GptAutobiographyResponse
import com.lorderel.newapi.model.UserAiBody

suspend fun ApiRepository.fetchGptAutobiographyList(accessToken: String, talentNo: String): retrofit2.Response<GptAutobiographyResponse> {
    val headersMap = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The action sent is always GET_GPT_STATUS here.
    val body = UserAiBody(talentNo, UserAiItem.GET_GPT_STATUS)
    return apiService.getGptAutobiographyList(headersMap, body)
}
