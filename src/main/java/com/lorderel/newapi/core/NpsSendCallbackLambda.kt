package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 執行 NPS 客戶偏好調查問券調查的回傳結果！
 *
 * 此函數用於處理 NPS 客戶偏好調查問券的 API 回傳結果。
 * 接收來自 API 的回應資料，並使用監聽器通知結果。
 *
 * @param listener - 用於通知結果的監聽器。
 * @param data - 包含 API 回應的數據。
 * @return 通過`listener`來通知API的回傳結果。
 */
suspend fun npsSendCallbackLambda(
    listener: ConnectListener,
    data: ResultHttpData
) {
    // Forwards data unchanged; no thread switch here, so onResult runs on the caller's dispatcher.
    listener.onResult(
        data
    )
}
