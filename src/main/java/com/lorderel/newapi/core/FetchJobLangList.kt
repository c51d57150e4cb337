/*
 * Fetches the job-language list with the repository's stored jobLangListQueryMap, not a fresh base
 * map.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.LanguageListResponse
import retrofit2.Response

internal suspend fun fetchJobLangList(repository: I18nApiRepository): Response<LanguageListResponse> {
    return repository.retrofitService.getJobLangList(repository.jobLangListQueryMap)
}
