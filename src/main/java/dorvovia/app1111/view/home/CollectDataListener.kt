/*
 * Bridges a ConnectListener callback to a suspended coroutine: onResult resumes the given
 * continuation with the received data.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation

/**
 * 使用 ConnectListener 回調實現來處理異步結果
 */
class CollectDataListener(
    continuation: Continuation<ResultHttpData?>
) : ConnectListener {
    private val continuation = continuation

    override fun onResult(data: ResultHttpData?) {
        // Null data also resumes as a success, so the caller receives null rather than an
        // exception.
        continuation.resumeWith(Result.success(data))
    }
}
