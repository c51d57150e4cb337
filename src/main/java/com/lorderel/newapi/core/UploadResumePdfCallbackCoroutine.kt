/*
 * Forwards the resume PDF upload result to the listener's onResult callback and does nothing else.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

// 回傳上傳履歷PDF的結果
internal suspend fun uploadResumePdfCallback(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
