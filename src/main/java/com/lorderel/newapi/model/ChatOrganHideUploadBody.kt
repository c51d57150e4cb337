package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * Blocks (isHide true) or unblocks the companies in organNoList for chat.
 */
data class ChatOrganHideUploadBody(
    @SerializedName("organ_no")
    val organNoList: List<String>,
    @SerializedName("organ_name")
    val organName: String?,
    @SerializedName("is_hide")
    val isHide: Boolean
)
