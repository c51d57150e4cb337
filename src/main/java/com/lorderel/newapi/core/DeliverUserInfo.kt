/*
 * Passes the user-info result unchanged to the listener's onResult, with no processing of its own.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun deliverUserInfo(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
