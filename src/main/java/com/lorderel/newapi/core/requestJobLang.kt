package com.lorderel.newapi.core

import com.lorderel.newapi.model.LanguagePackResponse
import retrofit2.Response

/**
 * Goes through apiService, not retrofitService like the other requests.
 */
internal suspend fun requestJobLang(
    repository: I18nApiRepository,
    languageKey: String
): Response<LanguagePackResponse> {
    return repository.apiService.getJobLang(repository.paramFactory.languagePackBody(languageKey))
}
