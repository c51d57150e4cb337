/*
 * Result of adding a blocked company; isSuccess and message may be null.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyAddResponse(
    val isSuccess: Boolean?,
    val message: String?
)
