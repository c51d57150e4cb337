package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Notifier to deliver the result of the nation list fetch to the callback.
 */
class NationListNotifier(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * Passes the stored result to the listener without changing it, on the calling thread.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
