/*
 * Forwards a find-item JSON result as is to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyFindItemJson(listener: ConnectListener, result: ResultHttpData) {
    listener.onResult(result)
}
