/*
 * Status reply for an imported resume; data is required, while message may be null.
 */
package com.lorderel.newapi.model

/**
 * data.pdfResumeLogStatus is a PdfResumeLogStatus value.
 */
data class NotLoginGetResumePdfListResponse(
    val status: Int,
    val message: String?,
    val data: Data
) {
    data class Data(
        val pdfResumeLogStatus: Int
    )
}
