/*
 * Outcome of the work-experience change: numeric status and optional message.
 */
package com.lorderel.newapi.model

data class ModifyWorkExperienceResponse(
    val status: Int,
    val message: String?
)
