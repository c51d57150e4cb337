package com.lorderel.newapi.model

/**
 * photo is the JPEG image in Base64.
 */
data class UploadAvatarBody(
    val photo: String
)
