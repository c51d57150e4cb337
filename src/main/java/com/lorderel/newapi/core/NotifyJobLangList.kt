/*
 * Hands the job-language list result straight to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun notifyJobLangList(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
