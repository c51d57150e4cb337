/*
 * Delivers the HTTP result unchanged to the listener through its onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun createGptAutobiographyV5Result(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
