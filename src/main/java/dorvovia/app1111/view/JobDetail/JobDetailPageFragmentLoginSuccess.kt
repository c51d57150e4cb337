/*
 * Runs after login and opens the resume-delivery page, first fetching similar jobs when the job
 * allows multiple applications. Fetched lists are cached per position id in distinctSimilarList,
 * so a later call for the same job skips the network request.
 */
package dorvovia.app1111.view.JobDetail

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.Apply
import dorvovia.app1111.helper.DistinctSimilarJobHelper

internal suspend fun JobDetailPageFragment.onLoginSuccess(jobDetailData: JobDetailData?, userData: UserData?) {
  showProgressView()
  if (jobDetailData?.isMultiApply == Apply.MultiValid.value) {
    val positionId = jobDetailData?.positionID.orEmpty()
    val similarJobList = if (distinctSimilarList[positionId] != null) {
      distinctSimilarList[positionId]
    } else {
      val helper = DistinctSimilarJobHelper(userData!!)
      val similarJobs = helper.getDistinctSimilarJobApi(positionId, baseActivity)
      // A null result is not cached, so the next call retries, and the lookup below yields null
      // for the page.
      if (similarJobs != null) {
        distinctSimilarList[positionId] = similarJobs
      }
      distinctSimilarList[positionId]
    }
    dismissProgressView()
    openDeliverResumePage(similarJobList)
  } else {
    dismissProgressView()
    openDeliverResumePage(null)
  }
}
