/*
 * Models a theme payload that Gson deserializes, with image assets as nested Icon objects and
 * colors kept as raw strings; every field is nullable, so a missing key simply leaves null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * Only fullTimeIcon and partTimeIcon use SerializedName, for the keys "fulltimeIcon" and
 * "parttimeIcon"; every other property is matched by its exact name, so renaming one changes the
 * JSON key it reads.
 */
data class GetThemeResponse(
    val appIcon: Icon?,
    val applyIcon: Icon?,
    val applyIconDisable: Icon?,
    @SerializedName("fulltimeIcon")
    val fullTimeIcon: Icon?,
    val functionTabBgColor: String?,
    val functionTabSelectedTextColor: String?,
    val functionTabUnSelectedTextColor: String?,
    val homeHeaderImage: Icon?,
    val homeIcon: Icon?,
    val homeIconDisable: Icon?,
    val landingImage: Icon?,
    val messageIcon: Icon?,
    val messageIconDisable: Icon?,
    @SerializedName("parttimeIcon")
    val partTimeIcon: Icon?,
    val resumeIcon: Icon?,
    val resumeIconDisable: Icon?,
    val roleTypeTabTextColor: String?,
    val searchHistoryTextColor: String?,
    val searchIcon: Icon?,
    val searchIconDisable: Icon?,
    val secretaryImage: Icon?,
    val vipIcon: Icon?,
    val vipIconDisable: Icon?
) {
    /**
     * Pairs an asset url with the key "mime_type"; either may be null.
     */
    data class Icon(
        @SerializedName("mime_type")
        val mimeType: String?,
        val url: String?
    )
}
