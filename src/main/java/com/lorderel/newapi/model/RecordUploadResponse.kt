/*
 * Boolean-status reply to a recording upload, with an optional message.
 */
package com.lorderel.newapi.model

data class RecordUploadResponse(
    val status: Boolean,
    val message: String?
)
