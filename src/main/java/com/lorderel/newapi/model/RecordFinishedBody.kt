/*
 * Sends a recording's analysis status under the key analyze_status, together with the uuid, tNo
 * and os it overrides from BaseI18nBody.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class RecordFinishedBody(
    @SerializedName("analyze_status") val analyzeStatus: String,
    override val uuid: String,
    override val tNo: String,
    override val os: String
) : BaseI18nBody()
