/*
 * An answer holding an integer status and a message that may be null.
 */
package com.lorderel.newapi.model

data class AddAdLogResponse(
    val status: Int,
    val message: String?
)
