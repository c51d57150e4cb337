/*
 * Chat-message response holding a success flag, a status, two message strings and a list of
 * entries.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class GetChatMessagesResponse(
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val list: ArrayList<Lists>,
    val message: String = "",
    val msg: String = "",
    val status: Int
) {
    /**
     * Each entry pairs a common_message text with a usageid, which is read into usageId.
     */
    data class Lists(
        @SerializedName("common_message")
        val commonMessage: String = "",
        @SerializedName("usageid")
        val usageId: Int
    )
}
