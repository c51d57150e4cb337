/*
 * Request body carrying only an import resume GUID string.
 */
package com.lorderel.newapi.model

data class LinkResumePdfBody(
    val importResumeGuid: String
)
