/*
 * Sends the record-finished request on the IO dispatcher. The body comes from paramFactory, which
 * adds tNo and os to the given uuid and status.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordFinishedResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun I18nApiRepository.recordFinishedRequest(
    uuid: String,
    analyticsStatus: String
): Response<RecordFinishedResponse> = withContext(Dispatchers.IO) {
    retrofitService.recordFinished(
        paramFactory.recordFinishedBody(uuid, analyticsStatus)
    )
}
