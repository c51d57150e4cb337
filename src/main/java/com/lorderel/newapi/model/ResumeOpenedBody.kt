package com.lorderel.newapi.model

/**
 * openToAll is 1 to open the resume, 0 to close it.
 */
data class ResumeOpenedBody(
    val actionfun: String,
    val rguid: String,
    val jidNo: String?,
    val jtalentNo: String?,
    val openToAll: Int
)
