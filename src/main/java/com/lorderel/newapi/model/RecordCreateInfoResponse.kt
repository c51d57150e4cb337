/*
 * Gson-mapped response to creating record info. Data is nullable, and within it only uuid may be
 * null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class RecordCreateInfoResponse(
    val data: Data?,
    val message: String,
    val status: Boolean) {
    data class Data(
        @SerializedName("talent_no") val talentNo: String,
        val uuid: String?,
        val platform: String)
}
