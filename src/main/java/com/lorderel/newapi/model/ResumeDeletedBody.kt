/*
 * Names the resume to delete, by its guid.
 */
package com.lorderel.newapi.model

data class ResumeDeletedBody(
    val resumeGuid: String
)
