/*
 * Turns a callback connection result into a coroutine result by resuming the held continuation
 * with the returned data.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FamousCompanyListener(val continuation: Continuation<ResultHttpData>) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // A continuation may be resumed only once, so onResult must fire once per listener.
        continuation.resume(data)
    }
}
