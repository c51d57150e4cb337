/*
 * Sends a ready-made exception log body as it is and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.AddExceptionLogResponse
import retrofit2.Response

/**
 * 記錄異常日誌請求
 */
internal suspend fun ApiRepository.requestAddExceptionLog(body: AddExceptionLogBody): Response<AddExceptionLogResponse> {
    return apiService.addExceptionLog(body)
}
