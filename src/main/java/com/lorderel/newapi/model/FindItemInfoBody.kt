/*
 * Gson writes appVersion under the key app_version, and platform is 16 unless a value is given.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class FindItemInfoBody(
    @SerializedName("app_version")
    val appVersion: String?,
    val platform: Int = 16
)
