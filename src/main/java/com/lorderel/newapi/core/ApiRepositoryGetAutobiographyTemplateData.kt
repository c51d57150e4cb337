/*
 * Requests an autobiography template for a talent number, sending access-token headers and
 * returning the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserAiItem
import com.lorderel.newapi.model.AutobiographyTemplateResponse
import com.lorderel.newapi.model.UserAiBody
import retrofit2.Response

suspend fun ApiRepository.getAutobiographyTemplateData(
    accessToken: String,
    talentNo: String
): Response<AutobiographyTemplateResponse> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The body pairs talentNo with the fixed AUTOBIOGRAPHY item, so callers cannot pick another
    // item.
    val requestBody = UserAiBody(talentNo, UserAiItem.AUTOBIOGRAPHY)
    return apiService.getAutobiographyTemplate(headers, requestBody)
}
