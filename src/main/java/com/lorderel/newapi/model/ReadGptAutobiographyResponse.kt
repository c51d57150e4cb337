/*
 * Reply to that request: numeric status and optional message.
 */
package com.lorderel.newapi.model

data class ReadGptAutobiographyResponse(
    val status: Int,
    val message: String?
)
