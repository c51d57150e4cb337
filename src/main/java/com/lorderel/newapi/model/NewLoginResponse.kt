/*
 * Login reply; data, when present, carries the NcToken access and refresh token pair.
 */
package com.lorderel.newapi.model

data class NewLoginResponse(
    val status: Int,
    val message: String?,
    val data: NcToken.Data?
)
