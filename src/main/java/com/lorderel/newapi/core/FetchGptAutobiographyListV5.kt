/*
 * Fetches the GPT autobiography list keyed by resume GUID instead of talentNo, sends auth headers
 * built from the access token, and returns the raw response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GptAutobiographyListBody
import com.lorderel.newapi.model.GptAutobiographyResponseV5

suspend fun ApiRepository.fetchGptAutobiographyListV5(accessToken: String, resumeGuid:String): retrofit2.Response<GptAutobiographyResponseV5> {
    val headersMap = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val body = GptAutobiographyListBody(resumeGuid= resumeGuid)
    return apiService.getGptAutobiographyListV5(headersMap, body)
}
