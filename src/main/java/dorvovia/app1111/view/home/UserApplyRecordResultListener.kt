/*
 * Wraps a suspended caller's continuation so the ConnectListener callback hands its data straight
 * back to that coroutine.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class UserApplyRecordResultListener(private val continuation: Continuation<ResultHttpData>) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // A second onResult on the same listener would throw, since continuations resume once.
        continuation.resume(data)
    }
}
