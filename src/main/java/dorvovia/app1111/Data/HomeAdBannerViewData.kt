/*
 * Holds one home ad banner: its id, the image URL and its link URL.
 */
package dorvovia.app1111.Data

data class HomeAdBannerViewData(
    val adId: Int,
    val imageUrl: String,
    val linkUrl: String,
)
