/*
 * Fetches member info for one kind value, passed through unchanged, with auth headers derived from
 * the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.body.GetMemberInfoBody

suspend fun ApiRepository.fetchMemberInfo(accessToken: String, kind: Int): retrofit2.Response<MemberInfoData> {
    val headersMap = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val body = GetMemberInfoBody(kind = kind)
    return apiService.getMemberInfo(headersMap, body)
}
