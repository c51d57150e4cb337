/*
 * Delivers the resume rename result to the listener by forwarding it as is.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun updateResumeNameCallback(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
