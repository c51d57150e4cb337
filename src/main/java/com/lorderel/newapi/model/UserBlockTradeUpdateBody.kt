package com.lorderel.newapi.model

/**
 * tradeBlock lists the blocked trades; searchAble is a sum of flags.
 */
data class UserBlockTradeUpdateBody(
    val searchAble: Int,
    val tradeBlock: String
)
