/*
 * Fetches the V5 autobiography template keyed by resume ID rather than talent number, with
 * access-token headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeAiItem
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import com.lorderel.newapi.model.ResumeAiBody
import retrofit2.Response

suspend fun ApiRepository.getAutobiographyTemplateV5Data(
    accessToken: String,
    resumeId: String
): Response<AutobiographyTemplateResponseV5> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The body always uses the AUTOBIOGRAPHY item and a fixed third argument of 0.
    val requestBody = ResumeAiBody(resumeId, ResumeAiItem.AUTOBIOGRAPHY, 0)
    return apiService.getAutobiographyTemplateV5(headers, requestBody)
}
