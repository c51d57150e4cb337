/*
 * Turns a callback-style ConnectListener into a coroutine bridge: onResult resumes the suspended
 * caller with the delivered data.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class CompanyNoticeResultListener(private val continuation: Continuation<ResultHttpData>) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // A continuation may resume only once, so a second callback would throw.
        continuation.resume(data)
    }
}
