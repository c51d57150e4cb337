/*
 * Response that wraps a nullable list of ChatOrganHideBean with is_success, a status and nullable
 * message texts.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class GetChatOrganHideListResponse(
    val data: List<ChatOrganHideBean>?,
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val message: String?,
    val msg: String?,
    val status: Int
)
