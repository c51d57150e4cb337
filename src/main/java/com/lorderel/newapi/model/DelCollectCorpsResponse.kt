/*
 * A nullable Boolean status, as in AddCollectCorpsResponse, so null must be handled.
 */
package com.lorderel.newapi.model

data class DelCollectCorpsResponse(
    val status: Boolean?,
    val message: String?
)
