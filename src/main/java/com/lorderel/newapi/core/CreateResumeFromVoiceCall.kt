/*
 * Builds an authenticated request to create a resume from voice data. Headers come from a fresh
 * ApiHeadersProvider built from the access token, and the nullable uuid and JSON objects go into
 * the body unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.CreateResumeFromVoiceBody
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.google.gson.JsonObject

import retrofit2.Response

/**
 * 以語音建立履歷 API 呼叫
 */
internal suspend fun ApiRepository.createResumeFromVoiceCall(
    accessToken: String,
    uuid: String?,
    analyticsJson: JsonObject?,
    syncJson: JsonObject?
): Response<CreateResumeFromVoiceResponse> {
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val body = CreateResumeFromVoiceBody(
        uuid = uuid,
        analyticsJson = analyticsJson,
        syncJson = syncJson
    )
    // Returns the raw Retrofit Response, so the caller must check the HTTP status itself.
    return apiService.createResumeFromVoice(headers, body)
}
