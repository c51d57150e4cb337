/*
 * Converts a connection result into a list of resume entries and resumes the waiting coroutine
 * with it.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeDataListener(
    private val continuation: Continuation<List<ResumeData>>
) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        // A non-200 code, null data, or data that isn't an array all yield an empty list, so the
        // coroutine still resumes.
        val resumeList = if (data.rtnCode == 200 && data.rtnData != null) {
            (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()?.filter {
                // Entries with a non-empty error message are dropped; three entries with one error
                // give two.
                it.resumeErrMsg.isNullOrEmpty()
            } ?: listOf()
        } else listOf()
        continuation.resume(resumeList)
    }
}
