/*
 * Turns the callback-style ConnectListener into a coroutine resume: onResult always passes the
 * HTTP result as a success, so error codes must be checked by whoever awaits it.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.CancellableContinuation

/**
 * 此類別用來實現 [RecruitConditionFragment.callApiGetResumeJobConditionsData] 的 API 回呼
 */
class RecruitConditionJobConditionsDataListener(
    private val continuation: CancellableContinuation<ResultHttpData>,
) : ConnectListener {
    override fun onResult(value: ResultHttpData) {
        continuation.resumeWith(kotlin.Result.success(value))
    }
}
