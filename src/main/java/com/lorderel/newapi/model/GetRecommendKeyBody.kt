/*
 * A request body sending the action string together with one keyword string.
 */
package com.lorderel.newapi.model

data class GetRecommendKeyBody(
    val actionfun: String,
    val keyword: String
)
