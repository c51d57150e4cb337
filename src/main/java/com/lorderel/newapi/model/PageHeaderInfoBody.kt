package com.lorderel.newapi.model

/**
 * kind is the bitwise or of the header parts asked for.
 */
data class PageHeaderInfoBody(
    val kind: Int
)
