/*
 * Bridges the callback-style ConnectListener to a suspended coroutine: onResult resumes the
 * continuation with the HTTP result as a success, so the caller must check the return code itself.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.CancellableContinuation

/**
 * 此類別用來實現 [RecruitConditionFragment.callApiGetResumeEducationData] 的 API 回呼
 */
class RecruitConditionEducationDataListener(
    private val continuation: CancellableContinuation<ResultHttpData>,
) : ConnectListener {
    override fun onResult(value: ResultHttpData) {
        continuation.resumeWith(kotlin.Result.success(value))
    }
}
