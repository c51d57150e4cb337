package com.lorderel.newapi.model

/**
 * data.uuid names the uploaded resume for the later status queries.
 */
data class NotLoginUploadResumePDFResponse(
    val status: Int,
    val message: String?,
    val data: Data
) {
    data class Data(
        val uuid: String
    )
}
