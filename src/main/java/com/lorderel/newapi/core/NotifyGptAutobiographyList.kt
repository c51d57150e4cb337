/*
 * Passes data unchanged to listener.onResult, synchronously on the caller's thread.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyGptAutobiographyList(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
