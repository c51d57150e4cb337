/*
 * Turns a connection callback into a coroutine result: onResult resumes the held continuation with
 * job details or null.
 */
package dorvovia.app1111.view.Application

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class JobDetailListener(private val continuation: Continuation<JobDetailData?>) :
    ConnectListener {
    override fun onResult(data: ResultHttpData?) {
        // A null result or any code other than 200 resumes with null; a continuation may be
        // resumed only once.
        if (data != null && data.rtnCode == 200) {
            continuation.resume(data.rtnData as JobDetailData)
        } else {
            continuation.resume(null)
        }
    }
}
