/*
 * Gson-mapped response of a record status check, with status, message and nullable data. Data
 * keeps the raw JSON elements and offers them as objects only when they are JSON objects.
 */
package com.lorderel.newapi.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class RecordCheckStatusResponse(
    val data: Data?,
    val message: String,
    val status: Boolean,
) {

    data class Data(
        @field:SerializedName("analytics_json") val analyticsJsonElement: JsonElement?,
        @field:SerializedName("sync_json") val syncJsonElement: JsonElement?,
        @field:SerializedName("create_time") val createTime: String?,
    ) {

        /**
         * Yields null for an array, a primitive or JSON null instead of letting asJsonObject
         * throw.
         */
        val analyticsJson: JsonObject?
            get() = analyticsJsonElement?.takeIf { it.isJsonObject }?.asJsonObject

        val syncJson: JsonObject?
            get() = syncJsonElement?.takeIf { it.isJsonObject }?.asJsonObject

    }

}
