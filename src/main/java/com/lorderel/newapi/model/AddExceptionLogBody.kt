/*
 * Holds a uuid, a device and three nullable error fields; Gson's SerializedName maps errKey,
 * errPage and errPath to the lowercase keys errkey, errpage and errpath.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AddExceptionLogBody(
    val uuid: String,
    val device: String,
    @SerializedName("errkey")
    val errKey: String?,
    @SerializedName("errpage")
    val errPage: String?,
    @SerializedName("errpath")
    val errPath: String?,
)
