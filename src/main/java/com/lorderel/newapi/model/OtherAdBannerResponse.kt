/*
 * Banner reply nested two levels deep: an optional list of data groups, each with an optional list
 * of banners carrying id, title, image, link and a target flag.
 */
package com.lorderel.newapi.model

data class OtherAdBannerResponse(
    val isSuccess: Boolean?,
    val message: String?,
    val data: List<Data>?
) {
    data class Data(
        val dataList: List<AdBanner>?
    ) {
        data class AdBanner(
            val adId: Int,
            val title: String?,
            val imageUrl: String?,
            val linkUrl: String?,
            val target: Boolean?
        )
    }
}
