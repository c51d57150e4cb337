/*
 * Passes a finished ResultHttpData to the listener's onResult callback, with no other handling.
 */
package com.lorderel.api.data.JobData

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyOptionsVersionResult(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
