/*
 * Sends a caller-built company-detail body with no auth headers and returns the raw Retrofit
 * response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetCompanyDetailBody
import com.lorderel.newapi.model.GetCompanyDetailResponse
import retrofit2.Response

suspend fun ApiRepository.getCompanyDetailData(
    requestData: GetCompanyDetailBody
): Response<GetCompanyDetailResponse> {
    return apiService.getCompanyDetail(requestData)
}
