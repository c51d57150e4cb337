/*
 * Forwards exception log result data to the listener; if the listener is null, the data is quietly
 * dropped.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 記錄異常日誌通知
 */
internal suspend fun notifyAddExceptionLog(listener: ConnectListener?, data: ResultHttpData) {
    listener?.onResult(data)
}
