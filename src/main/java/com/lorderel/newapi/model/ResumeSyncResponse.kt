/*
 * Outcome of copying fields between resumes: status and optional message.
 */
package com.lorderel.newapi.model

data class ResumeSyncResponse(
    val status: Int,
    val message: String?
)
