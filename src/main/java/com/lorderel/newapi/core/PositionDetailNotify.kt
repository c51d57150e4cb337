/*
 * Hands a finished position detail result to its listener, unchanged, on the calling thread.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyPositionDetail(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
