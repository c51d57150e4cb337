/*
 * Fetches events using the base parameter map; callers must check the response's success and body
 * themselves.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantEvents
import retrofit2.Response

internal suspend fun requestEvents(
    repository: I18nApiRepository
): Response<AIAssistantEvents> {
    return repository.retrofitService.getEvents(repository.paramFactory.baseMap())
}
