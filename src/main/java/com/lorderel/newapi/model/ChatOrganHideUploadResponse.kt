package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * data is the blocked list after the change.
 */
data class ChatOrganHideUploadResponse(
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val message: String?,
    val data: List<ChatOrganHideBean>?
)
