/*
 * Passes the theme result unchanged to the listener's onResult.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun notifyTheme(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
