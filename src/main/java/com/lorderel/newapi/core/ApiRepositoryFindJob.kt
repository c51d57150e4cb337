/*
 * Forwards a find-job result unchanged to the given listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyFindJob(listener: ConnectListener, result: ResultHttpData) {
    listener.onResult(result)
}
