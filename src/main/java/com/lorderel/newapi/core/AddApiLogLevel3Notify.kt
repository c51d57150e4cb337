/*
 * Passes the level 3+ API log result data to the listener's onResult callback without changing it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 等级 3+ API 日志回调通知
 */
internal suspend fun notifyAddApiLogLevel3(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
