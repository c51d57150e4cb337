package com.lorderel.newapi.model

/**
 * result is the new avatar URL.
 */
data class UploadAvatarState(
    val status: Int,
    val message: String?,
    val result: String?
)
