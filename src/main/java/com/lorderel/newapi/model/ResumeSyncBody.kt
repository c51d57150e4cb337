package com.lorderel.newapi.model

/**
 * Copies the fields named by fieldType (a sum of ResumeSyncFieldType values) from the source
 * resume to the others.
 */
data class ResumeSyncBody(
    val sourceResumeId: String,
    val resumeIds: List<String>,
    val fieldType: Int
)
