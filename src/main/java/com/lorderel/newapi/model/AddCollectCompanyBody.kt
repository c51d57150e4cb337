/*
 * A request body carrying the action string plus member and company identifiers.
 */
package com.lorderel.newapi.model

data class AddCollectCompanyBody(
    val actionfun: String,
    val member: String,
    val company: String
)
