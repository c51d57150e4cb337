package com.lorderel.newapi.model

/**
 * Whether the member may record a voice resume: blocked, and how many were made this month.
 */
data class RecordDetectInfoResponse(
    val status: Boolean,
    val message: String?,
    val blocked: Boolean,
    val data: Data
) {
    data class Data(
        val monthlyCount: Int
    )
}
