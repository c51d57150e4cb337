/*
 * Unlike most of the answers here, message is declared as a non-null String.
 */
package com.lorderel.newapi.model

data class HideResumeUploadedResponse(
    val status: Int,
    val message: String
)
