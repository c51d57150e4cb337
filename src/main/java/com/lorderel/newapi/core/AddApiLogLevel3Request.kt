/*
 * Sends a ready-made level 3+ API log body as it is and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddApiLogLevel3Response
import retrofit2.Response

/**
 * 等级 3+ API 日志请求
 */
internal suspend fun ApiRepository.requestAddApiLogLevel3(requestData: AddApiLogLevel3Body): Response<AddApiLogLevel3Response> {
    return apiService.addAPILogLevel3Above(requestData)
}
