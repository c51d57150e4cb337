/*
 * Request body for creating record info, sent under the Gson keys security_key, talent_no and
 * sync_json. syncJson may be null.
 */
package com.lorderel.newapi.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class RecordCreateInfoBody(@SerializedName("security_key") val securityKey: String,
                                @SerializedName("talent_no") val talentNo: String,
                                val platform: String,
                                val uuid: String,
                                @SerializedName("sync_json") val syncJson: JsonObject?)
