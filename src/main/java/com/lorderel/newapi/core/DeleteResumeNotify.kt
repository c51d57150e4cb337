/*
 * Forwards the delete-resume result to the listener unchanged, on whatever coroutine context calls
 * it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 刪除履歷完成後，將結果透過 ConnectListener.onResult(data) 回傳。
 */
internal suspend fun notifyDeleteResume(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
