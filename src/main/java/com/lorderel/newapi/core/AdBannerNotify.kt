/*
 * Passes the ad banner result data to the listener's onResult callback without changing it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 广告 Banner 通知
 */
internal suspend fun notifyAdBanner(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
