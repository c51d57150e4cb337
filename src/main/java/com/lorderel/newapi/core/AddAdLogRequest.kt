/*
 * Sends the ad log call for the given ids and type, and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.AddAdLogType
import com.lorderel.newapi.model.AddAdLogBody
import com.lorderel.newapi.model.AddAdLogResponse
import retrofit2.Response

/**
 * 记录广告日志请求
 */
internal suspend fun ApiRepository.requestAddAdLog(
    ids: List<Int>,
    type: AddAdLogType
): Response<AddAdLogResponse> {
    // The type enum is sent as its value field, not as the enum itself.
    return apiService.addAdLog(AddAdLogBody(ids, type.value))
}
