/*
 * Runs the repository's userBlockCompanyListRequest on the IO dispatcher with the given page and
 * page size, and returns its Retrofit response unchanged.
 */
package com.lorderel.newapi.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun userBlockCompanyListData(
    page: Int,
    pageShow: Int,
    repository: ApiRepository,
    accessToken: String
): Response<out Any> = withContext(Dispatchers.IO) {
    repository.userBlockCompanyListRequest(
        page = page,
        pageShow = pageShow,
        accessToken = accessToken
    )
}
