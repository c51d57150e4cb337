/*
 * Asks for member info for one page, named by a string.
 */
package com.lorderel.newapi.model

data class UserInfoBody(
    val page: String
)
