/*
 * Outcome of a resume deletion: numeric status and optional message.
 */
package com.lorderel.newapi.model

data class ResumeDeletedResponse(
    val status: Int,
    val message: String?
)
