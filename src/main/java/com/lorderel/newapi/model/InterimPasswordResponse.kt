/*
 * Reply to that request: a numeric status and an optional message.
 */
package com.lorderel.newapi.model

data class InterimPasswordResponse(
    val status: Int,
    val message: String?
)
