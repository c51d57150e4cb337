/*
 * Forwards a finished search results log result unchanged to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun deliverSearchResultsLog(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
