/*
 * Fetches underage info as the access token's owner.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UnderAgeInfoData
import retrofit2.Response

suspend fun ApiRepository.getUnderageInfo(
    accessToken: String
): Response<UnderAgeInfoData> {
    // Only headers are passed, with no body, and the response is typed as UnderAgeInfoData.
    return apiService.getUnderageInfo(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    )
}
