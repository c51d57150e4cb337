/*
 * Builds a check-status body from the uuid via paramFactory and posts it through the Retrofit
 * service.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordCheckStatusResponse
import retrofit2.Response

internal suspend fun recordCheckStatus(
    repository: I18nApiRepository,
    uuid: String
): Response<RecordCheckStatusResponse> {
    val body = repository.paramFactory.recordCheckStatusBody(uuid)
    return repository.retrofitService.recordCheckStatus(body)
}
