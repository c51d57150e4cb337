/*
 * Paging request for blocked trades; its property names start with capitals.
 */
package com.lorderel.newapi.model

data class UserBlockTradeBody(
    val Page: Int,
    val PageShow: Int
)
