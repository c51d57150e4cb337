/*
 * Hands the block-trade update result to the listener; it only forwards the data.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

// 設定回傳資料
internal suspend fun setUserBlockTradeUpdateCallback(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
