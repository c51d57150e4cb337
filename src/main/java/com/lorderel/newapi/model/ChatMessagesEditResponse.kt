/*
 * The success flag is read from the JSON key is_success, not isSuccess.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChatMessagesEditResponse(
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val message: String?
)
