package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 未登入取得履歷 PDF 清單回傳的 Lambda 函數！
 *
 * 此函數用於處理取得履歷 PDF 清單的 API 回傳結果。
 * 接收來自 API 的回應資料，並使用監聽器通知結果。
 *
 * @param listener - 用於通知結果的監聽器。
 * @param data - 包含從 API 獲取的履歷 PDF 資料。
 * @return 通過`listener`來通知API的回傳結果。
 */
suspend fun notLoginGetResumePdfListCallbackLambda(
    listener: ConnectListener,
    data: ResultHttpData
) {
    // Forwards data unchanged; nothing here switches threads, so onResult runs on the caller's
    // dispatcher.
    listener.onResult(
        data
    )
}
