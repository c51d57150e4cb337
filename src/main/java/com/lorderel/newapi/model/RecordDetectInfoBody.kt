/*
 * Request body that adds an integer talent_no to the tNo, os and uuid overrides of BaseI18nBody.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class RecordDetectInfoBody(
    @field:SerializedName("talent_no") val talentNo: Int,
    override val tNo: String,
    override val os: String,
    override val uuid: String,
): BaseI18nBody()
