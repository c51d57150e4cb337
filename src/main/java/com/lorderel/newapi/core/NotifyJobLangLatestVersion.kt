/*
 * Forwards the latest-version result unchanged to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun notifyJobLangLatestVersion(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
