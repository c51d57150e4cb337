package com.lorderel.newapi.core.utils

/**
 * The id of this app session sent with the I18n requests; clear() starts a new one.
 */
interface UuidProvider {
    fun current(): String

    fun clear()
}
