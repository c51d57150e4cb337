/*
 * Login credentials sent as user id and password, both required.
 */
package com.lorderel.newapi.model

data class NewLoginBody(
    val userid: String,
    val password: String
)
