/*
 * An integer status with an optional message, which may be absent.
 */
package com.lorderel.newapi.model

data class CatchLogResponse(
    val status: Int,
    val message: String?
)
