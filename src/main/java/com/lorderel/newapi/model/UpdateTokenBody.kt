/*
 * Registers the device's push token; securityKey is sent under the key security_key, the other
 * properties under their own names.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UpdateTokenBody(
    @SerializedName("security_key") val securityKey: String,
    val tNo: String,
    val deviceId: String,
    val token: String,
    val fcmToken: String,
    val platform: String
)
