/*
 * Requests the latest job-language version through the repository's Retrofit service, sending only
 * the base query map.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.LatestJobLangVersionResponse
import retrofit2.Response

internal suspend fun fetchJobLangLatestVersion(repository: I18nApiRepository): Response<LatestJobLangVersionResponse> {
    return repository.retrofitService.getLatestJobLangVersion(repository.paramFactory.baseMap())
}
