/*
 * Here status is a nullable Boolean rather than an integer code, so handle null.
 */
package com.lorderel.newapi.model

data class AddCollectCorpsResponse(
    val status: Boolean?,
    val message: String?
)
