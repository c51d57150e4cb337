package com.lorderel.newapi.model

/**
 * resumeType 0 is a resume still missing required parts.
 */
data class CreateResumeFromVoiceResponse(
    val status: Int,
    val message: String?,
    val resumeGuid: String,
    val resumeType: Int
)
