/*
 * Outcome of a resume PDF upload: numeric status and optional message.
 */
package com.lorderel.newapi.model

data class UploadResumePDFResponse(
    val status: Int,
    val message: String?
)
