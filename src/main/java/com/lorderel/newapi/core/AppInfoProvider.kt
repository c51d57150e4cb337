package com.lorderel.newapi.core

/**
 * The app's version and the signed-in member's talent number, for request parameters.
 */
interface AppInfoProvider {
    fun getAppVersion(): String

    fun getTalentNo(): String
}
