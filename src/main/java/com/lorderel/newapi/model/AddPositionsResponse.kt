/*
 * Same nullable data, message and status shape as AddCorpsResponse.
 */
package com.lorderel.newapi.model

data class AddPositionsResponse(
    val `data`: Any?,
    val message: String?,
    val status: Int?
)
