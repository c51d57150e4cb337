/*
 * Outcome of adding a job to the box: status and optional message.
 */
package com.lorderel.newapi.model

data class UserDeliverJobAddResponse(
    val status: Int,
    val message: String?
)
