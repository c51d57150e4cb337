package com.lorderel.newapi.model

/**
 * kind is an AdBannerKind value.
 */
data class OtherAdBannerBody(
    val kind: String
)
