/*
 * An answer holding an integer status and a message that may be null.
 */
package com.lorderel.newapi.model

data class AddExceptionLogResponse(
    val status: Int,
    val message: String?
)
