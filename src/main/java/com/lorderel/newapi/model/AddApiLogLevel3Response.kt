/*
 * The answer to an AddApiLogLevel3Body upload: an integer status and an optional message.
 */
package com.lorderel.newapi.model

data class AddApiLogLevel3Response(
    val status: Int,
    val message: String?
)
