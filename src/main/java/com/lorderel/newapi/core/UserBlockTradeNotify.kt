/*
 * Hands a finished user block trade result to its listener, unchanged, on the calling thread.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyUserBlockTrade(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
