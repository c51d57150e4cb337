package com.lorderel.newapi.element

/**
 * The string values are sent as banner keys, so renaming them changes which banner is requested.
 */
enum class AdBannerKind(val value: String) {
    DELIVERED("mobileAPP_leaflet_delived"),  // 履歷投遞成功頁: Ad-2
    HOME_PAGE_FULL("mobileAPP_leaflet_homePageFull"),  // 首頁(小廣播) : Ad-0
    HOME_PAGE_PART("mobileAPP_leaflet_homePagePart") // 首頁(大廣播) : Ad-1
}
