/*
 * Switches to the main dispatcher and passes a catch-log result to the listener; when the listener
 * is null, nothing is delivered.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyCatchLogResult(
    connectListener: ConnectListener?,
    result: ResultHttpData
) = withContext(Dispatchers.Main) {
    connectListener?.onResult(result)
}
