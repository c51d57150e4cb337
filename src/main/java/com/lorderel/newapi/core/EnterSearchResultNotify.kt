/*
 * Passes the search result straight to the listener, with no dispatcher switch and no change to
 * the data.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 將搜尋結果透過 ConnectListener.onResult(data) 回傳。
 */
internal suspend fun notifyEnterSearchResultSaved(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
