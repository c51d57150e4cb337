/*
 * Passes the add-ad-log result data to the listener's onResult callback without changing it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 记录广告日志通知
 */
internal suspend fun notifyAddAdLog(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
