/*
 * Fetches the theme using the base query map built by the repository's paramFactory.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetThemeResponse
import retrofit2.Response

internal suspend fun fetchTheme(repository: I18nApiRepository): Response<GetThemeResponse> {
    val queryMap = repository.paramFactory.baseMap()
    return repository.retrofitService.getTheme(queryMap)
}
