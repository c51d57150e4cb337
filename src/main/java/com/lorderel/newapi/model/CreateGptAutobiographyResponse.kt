/*
 * An integer status plus a nullable message; no other data comes back.
 */
package com.lorderel.newapi.model

data class CreateGptAutobiographyResponse(
    val status: Int,
    val message: String?
)
