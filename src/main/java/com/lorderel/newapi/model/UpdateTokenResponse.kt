/*
 * Boolean-status reply to the token update, with an optional message.
 */
package com.lorderel.newapi.model

data class UpdateTokenResponse(
    val status: Boolean,
    val message: String?
)
