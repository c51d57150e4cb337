/*
 * Passes a questions result to the listener on the main dispatcher, suspending the caller until
 * onResult returns.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyElfQuestionsResult(
    connectListener: ConnectListener,
    result: ResultHttpData
) = withContext(Dispatchers.Main) {
    connectListener.onResult(result)
}
