/*
 * Response that Gson maps from snake_case keys, reporting version strings for the import format,
 * job and recruit language sets, functions and marketing list, along with a custom theme flag.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class LatestJobLangVersionResponse(
    @SerializedName("import_format_version") val importFormatVersion: String,
    @SerializedName("lang_job_version") val langJobVersion: String,
    @SerializedName("lang_recruit_version") val langRecruitVersion: String,
    @SerializedName("func_version") val funcVersion: String,
    @SerializedName("custom_theme") val customTheme: Boolean,
    @SerializedName("marketing_list_version") val marketingListVersion: String
)
