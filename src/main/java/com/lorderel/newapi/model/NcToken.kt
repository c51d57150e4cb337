package com.lorderel.newapi.model

/**
 * The V6 tokens kept with the user data as JSON.
 */
data class NcToken(
    val status: Int,
    val data: Data?
) {
    data class Data(
        val access_token: String?,
        val refresh_token: String?
    )
}
