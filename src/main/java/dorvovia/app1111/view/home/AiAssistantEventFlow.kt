/*
 * Runs four home-screen API calls concurrently and emits their results as one flow, in completion
 * order rather than call order.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

private fun HomeBaseFragment.aiAssistantEventFlow(): Flow<ResultHttpData> = channelFlow {
    launch { send(callApiUserApplyRecordList()) }
    launch { send(callApiGetResumeList()) }
    launch { send(callApiGetCompanyNoticeList()) }
    // Only run for its effect; its result is never sent.
    launch { callApiGetResumeSearchConditionData() }
}
