/*
 * Outcome of removing box jobs: numeric status and optional message.
 */
package com.lorderel.newapi.model

data class UserDeliverJobDeleteResponse(
    val status: Int,
    val message: String?
)
