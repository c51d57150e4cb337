/*
 * Gson request body for editing messages: a list of entries, each pairing message text with a
 * usage id.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * 給聊天內訊息當作原參考圖
 * Post: /api/v1/messages/edit
 */
data class ChatMessagesEditBody(
    val list: ArrayList<Lists>
) {
    data class Lists(
        @SerializedName("common_message")
        val commonMessage: String = "",
        @SerializedName("usageid")
        val usageId: Int
    )
}
