/*
 * V5-style body: the action string plus one CheckNo value, both required.
 */
package com.lorderel.newapi.model

data class RefreshSaltBody(
    val actionfun: String,
    val CheckNo: String
)
