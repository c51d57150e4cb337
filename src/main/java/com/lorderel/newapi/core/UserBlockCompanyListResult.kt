/*
 * Passes an already built HTTP result for the blocked-company list straight to the listener,
 * unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun userBlockCompanyListResult(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
