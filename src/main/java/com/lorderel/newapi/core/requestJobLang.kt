package com.lorderel.newapi.core

import com.lorderel.newapi.model.LanguagePackResponse
import retrofit2.Response

/**
 * Goes through apiService, not retrofitService like the other requests; a null language key is
 * passed on to the body builder.
 */
private suspend fun requestJobLang(
    repository: I18nApiRepository,
    languageKey: String?
): Response<LanguagePackResponse> {
    return repository.apiService.getJobLang(repository.paramFactory.languagePackBody(languageKey))
}
