package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Notifier to deliver the result of the duty list fetch to the callback.
 */
class DutyListNotifier(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * Passes the stored result to the listener on each call, on the calling thread.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
