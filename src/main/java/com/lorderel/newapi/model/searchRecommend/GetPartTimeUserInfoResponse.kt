/*
 * Saved hotkey ids and locations for a tNo; either list may be null.
 */
package com.lorderel.newapi.model.searchRecommend

data class GetPartTimeUserInfoResponse(
    val tNo: Int,
    val hotkeyList: List<Int>?,
    val locations: List<SearchRecommendLocation>?
)
