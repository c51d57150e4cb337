/*
 * Fetches the questions map using only the factory's base parameters and returns the raw Retrofit
 * response without checking it.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantQuestions
import retrofit2.Response

internal suspend fun requestElfQuestions(
    repository: I18nApiRepository
): Response<Map<String, AIAssistantQuestions>> {
    return repository.retrofitService.getElfQuestions(
        repository.paramFactory.baseMap()
    )
}
