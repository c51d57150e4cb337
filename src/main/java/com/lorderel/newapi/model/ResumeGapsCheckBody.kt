/*
 * Names the resume whose gaps are to be checked, by guid.
 */
package com.lorderel.newapi.model

data class ResumeGapsCheckBody(
    val resumeGuid: String
)
