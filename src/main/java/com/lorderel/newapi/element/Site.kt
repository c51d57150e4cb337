/*
 * Platform identifiers as string values; the 1111 platform itself uses "1111".
 */
package com.lorderel.newapi.element

/**
 * 1111平台
 */
enum class Site(val value: String) {
    ONE_ONE_ONE_ONE("1111"),
    GOOGLE("google"),
    LINE("line"),
    FACEBOOK("facebook"),
    APPLE("apple")
}
