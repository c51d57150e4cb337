/*
 * Request body asking for one language's pack, sent as langcode and api_version (defaulting to
 * 1.0.2) plus the inherited uuid, tNo and os.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class LanguagePackBody(
    @SerializedName("langcode") val languageCode: String,
    @SerializedName("api_version") val apiVersion: String = "1.0.2",
    override val uuid: String,
    override val tNo: String,
    override val os: String) : BaseI18nBody()
