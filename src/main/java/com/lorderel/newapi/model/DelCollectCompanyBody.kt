/*
 * Has the same fields as AddCollectCompanyBody: the action string, member and company.
 */
package com.lorderel.newapi.model

data class DelCollectCompanyBody(
    val actionfun: String,
    val member: String,
    val company: String
)
