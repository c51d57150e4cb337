/*
 * Carries a Boolean result with a message and an integer status.
 */
package com.lorderel.newapi.model

data class DelSelfImprovementResponse(
    val data: Boolean,
    val message: String,
    val status: Int
)
