/*
 * Hands the finished HTTP result, unchanged, to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun createGptAutobiographyResult(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
