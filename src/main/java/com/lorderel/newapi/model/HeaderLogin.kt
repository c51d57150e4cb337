/*
 * Only an integer status and a nullable message are read from this answer.
 */
package com.lorderel.newapi.model

data class HeaderLogin(
    val status: Int,
    val message: String?
)
