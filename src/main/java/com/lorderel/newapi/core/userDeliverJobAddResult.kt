/*
 * Hands the HTTP result straight to the listener's onResult without any processing.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun userDeliverJobAddResult(listener: ConnectListener, resultHttpData: ResultHttpData) {
    listener.onResult(resultHttpData)
}
