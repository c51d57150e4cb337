package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Notifier to deliver the result of the match condition list fetch to the callback.
 */
class MatchConditionListNotifier(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * Passes the stored result straight to the listener; calling it twice delivers it twice.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
