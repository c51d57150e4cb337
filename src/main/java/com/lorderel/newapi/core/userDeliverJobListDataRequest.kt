/*
 * Requests the job list for the given page type through the repository's API service with
 * authenticated headers, passing pageType.value as listPage; only the first 999 entries are asked
 * for. The request it builds is the same as the one in userDeliverJobListPageRequest.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.UserDeliverJobListBody
import com.lorderel.newapi.model.UserDeliverJobListResponse
import retrofit2.Response

suspend fun userDeliverJobListDataRequest(
    repository: ApiRepository,
    accessToken: String,
    pageType: UserDeliverJobListPageType,
): Response<UserDeliverJobListResponse> {
    return repository.apiService.userDeliverJobList(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        // one large first page so the whole list comes back at once
        body = UserDeliverJobListBody(
            page = 1,
            pageShow = 999,
            listPage = pageType.value
        )
    )
}
