package com.lorderel.newapi.model

/**
 * A search condition shown on a job: showText is a format whose %s are filled with the values of
 * showInfoArray, with an optional drawable before it.
 */
data class SearchConditionInfo(
    val showText: String?,
    val showImgName: String?,
    val showInfoArray: List<ShowInfo>?
) {
    data class ShowInfo(
        val value: String?
    )
}
