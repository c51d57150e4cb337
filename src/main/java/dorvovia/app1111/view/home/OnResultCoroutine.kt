package dorvovia.app1111.view.home

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.utils.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnResultCoroutine(private val data: ResultHttpData,private val fragment: HomeBaseFragment) {
    suspend fun invokeSuspend() {
        // A non-array rtnData gives null here, so every resume branch below is skipped and dates
        // stays empty. Items of other types are dropped.
        val resultData = (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()
        val dates = resultData?.map { it.dateChange } ?: emptyList()
        if (!resultData.isNullOrEmpty() && fragment.getUserData() != null) {
            // Only the first resume's guid is checked. The callback is not awaited, so the error
            // message may be stored after the handlers below have run.
            ApiManager.getInstance().checkIsPoint(
                ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT,
                fragment.userId, fragment.getUserData()?.guidNo ?: "", fragment.getUserData()?.talentNo ?: "", resultData.getOrNull(
                    0
                )?.resumeGuid ?: "") { data ->
                val isPointData = data.rtnData as? CheckIsPointData
                if (isPointData?.result?.resumeErrorMessage != null) {
                    fragment.mDataManager?.setData(DataManagerKey.RESUME_ERROR_MESSAGE, isPointData.result.resumeErrorMessage)
                }
            }
        }
        // An empty list runs handleEmptyResumes and then handleResumeTypes too.
        if (resultData != null && resultData.isEmpty()) {
            // The handlers touch the fragment, so they are switched to the main thread.
            withContext(Dispatchers.Main) {
                handleEmptyResumes(fragment)
            }
        }
        // An empty list also counts as "every resume is of type 0"
        if (resultData != null && resultData.all { it.resume_type == 0 }) {
            withContext(Dispatchers.Main) {
                handleResumeTypes(fragment)
            }
        }
        // Only dates more than 365 days old in this pattern are returned. With no resumes the list
        // is empty, so handleOldDates is skipped.
        val offsetDays = Method.filterDatesOlderThanDays(dates, "yyyy-MM-dd HH:mm:ss", 365)
        if (offsetDays.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                handleOldDates(fragment)
            }
        }
    }

    // The reactions of the home page to the member's resumes (none, only type-0 resumes, resumes
    // not updated for a year). No screen in the app says what they show, so they do nothing yet.
    private fun handleEmptyResumes(fragment: HomeBaseFragment) {}

    private fun handleResumeTypes(fragment: HomeBaseFragment) {}

    private fun handleOldDates(fragment: HomeBaseFragment) {}
}
