/*
 * Sends a multiple-apply request with headers built from the access token, and returns the raw
 * Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import retrofit2.Response

/**
 * 多項申請請求
 */
internal suspend fun ApiRepository.requestApplyMultiple(
    accessToken: String,
    body: ApplyMultipleBody
): Response<ApplyMultipleResponse> {
    // A new header provider is created on every call.
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    return apiService.applyMultiple(headers, body)
}
