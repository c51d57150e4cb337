/*
 * Asks the API to hide one uploaded resume. The single GUID is wrapped in a one-element list, and
 * a new header provider builds authenticated headers from the access token on every call.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.HideResumeUploadedBody

suspend fun ApiRepository.fetchHideResumeUploaded(
    accessToken: String, importResumeGuid: String
) = apiService.hideResumeUploaded(
    headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
    body = HideResumeUploadedBody(
        importResumeGuids = listOf(importResumeGuid)
    )
)
