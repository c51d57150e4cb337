/*
 * Result of removing blocked companies; isSuccess and message may be null.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyDelResponse(
    val isSuccess: Boolean?,
    val message: String?
)
