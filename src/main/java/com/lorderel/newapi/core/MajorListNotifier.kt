package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Notifier to deliver the result of the major list fetch to the callback.
 */
class MajorListNotifier(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * Passes the stored result to the listener unchanged, once per call.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
