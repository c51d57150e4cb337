package com.lorderel.newapi.model

/**
 * V5 body naming one resume of one member: the member's guid and talent numbers and the resume.
 */
data class RStepAllBody(
    val actionfun: String,
    val jidNo: String?,
    val jtalentNo: String?,
    val resumeGuid: String
)
