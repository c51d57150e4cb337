/*
 * Requests header data for a logged-in user by sending one combined kind integer instead of the
 * set, plus headers derived from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.HeaderLogin
import com.lorderel.newapi.model.PageHeaderInfoBody

suspend fun ApiRepository.fetchHeaderLogin(accessToken: String, kind: Set<Int>): retrofit2.Response<HeaderLogin> {
    val headersMap = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // 合併所有 kind 值為單一 integer
    val combinedKind = kind.getBitwiseOr()

    val body = PageHeaderInfoBody(kind = combinedKind)
    return apiService.getHeaderLogin(headersMap, body)
}
