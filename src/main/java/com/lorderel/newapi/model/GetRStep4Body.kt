/*
 * The same fields as GetRStep1Body, field for field, as its own type.
 */
package com.lorderel.newapi.model

data class GetRStep4Body(
    val actionfun: String,
    val jidNo: String?,
    val jtalentNo: String?,
    val resumeGuid: String
)
