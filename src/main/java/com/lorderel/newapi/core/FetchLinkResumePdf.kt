/*
 * Asks the API to link one resume PDF by its GUID. Authenticated headers are built from the access
 * token by a new header provider on each call.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.LinkResumePdfBody

suspend fun ApiRepository.fetchLinkResumePdf(
    accessToken: String, importResumeGuid: String
) = apiService.linkResumePdf(
    headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
    body = LinkResumePdfBody(
        importResumeGuid = importResumeGuid
    )
)
