/*
 * Sends an authenticated ResumeSync request for a source resume, target resume ids and selected
 * field types, returning the raw Retrofit response unchecked.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.model.ResumeSyncBody
import com.lorderel.newapi.model.ResumeSyncResponse

import retrofit2.Response

/**
 * fieldTypes becomes one number: values 1 and 4 give 5, an empty list gives 0, and a type listed
 * twice adds its value twice.
 */
internal suspend fun fetchResumeSync(
    repository: ApiRepository,
    accessToken: String,
    sourceResumeId: String,
    resumeIds: List<String>,
    fieldTypes: List<ResumeSyncFieldType>
): Response<ResumeSyncResponse> {
    // No request is made until the service call at the end.
    val service = repository.apiService
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // The selected field types are combined by summing their values.
    val body = ResumeSyncBody(
        sourceResumeId,
        resumeIds,
        fieldTypes.sumOf { it.value }
    )
    return service.resumeSync(headers, body)
}
