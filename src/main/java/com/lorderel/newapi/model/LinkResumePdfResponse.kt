/*
 * Response wrapper with a status code and message; data is typed Any, so callers must inspect or
 * cast it.
 */
package com.lorderel.newapi.model

data class LinkResumePdfResponse(
    val data: Any,
    val message: String,
    val status: Int
)
