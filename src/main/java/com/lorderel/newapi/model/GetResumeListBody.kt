package com.lorderel.newapi.model

/**
 * iself is a [com.lorderel.newapi.element.ToOrgan] value.
 */
data class GetResumeListBody(
    val actionfun: String,
    val ijidno: String,
    val iself: Int
)
