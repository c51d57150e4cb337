/*
 * Fetches position detail by passing a body the caller has already built straight to the API
 * service.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.GetPositionDetailResponse
import retrofit2.Response

suspend fun ApiRepository.getPositionDetail(
    requestData: GetPositionDetailBody
): Response<GetPositionDetailResponse> {
    // No access token or header set is passed on this call.
    return apiService.getPositionDetail(
        body = requestData
    )
}
