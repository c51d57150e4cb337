/*
 * Response holding two lists of the same Item type, gigList and hotkeyList, both Serializable so
 * they can be passed whole.
 */
package com.lorderel.newapi.model.searchRecommend

import java.io.Serializable

data class GetMarketingListResponse(
    val gigList: List<Item>,
    val hotkeyList: List<Item>
): Serializable{
    /**
     * Only webtitle and image are nullable; the other fields are declared non-null.
     */
    data class Item(
        val id: Int,
        val webtitle: String?,
        val image: String?,
        val localized: String,
        val status: Boolean,
        val url: String
    ): Serializable
}
