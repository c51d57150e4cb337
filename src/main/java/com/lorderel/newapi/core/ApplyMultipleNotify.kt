/*
 * Passes the multiple-apply result data to the listener's onResult callback without changing it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 多項申請通知
 */
internal suspend fun notifyApplyMultiple(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
