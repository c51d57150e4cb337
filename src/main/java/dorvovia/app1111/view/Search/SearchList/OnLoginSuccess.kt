/*
 * After login, chooses the apply screen for a job: when the job allows multi-apply, fetches
 * de-duplicated similar jobs under a progress view and opens the similar-apply page if any come
 * back, otherwise opens delivery with just this job.
 */
package dorvovia.app1111.view.Search.SearchList

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.Apply
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.helper.DistinctSimilarJobHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment

internal suspend fun JobSearchListFragment.onLoginSuccess(
    jobDetailData: JobDetailData,
    userData: UserData?
) {
    showProgressView()
    val similarJobList =
        if (jobDetailData.isMultiApply == Apply.MultiValid.value) {
            // userData must be non-null on this branch; an empty result is turned into null so it
            // falls through to the single delivery page.
            DistinctSimilarJobHelper(userData!!)
                .getDistinctSimilarJobApi(jobDetailData.positionID, baseActivity)
                ?.takeIf { it.isNotEmpty() }
        } else {
            null
        }
    dismissProgressView()
    if (similarJobList != null) {
        FragmentSwitchManager.gotoNextPage(baseActivity, SimilarApplyFragment.newInstance(jobDetailData, similarJobList))
    } else {
        val data = listOf(jobDetailData.toDeliveryData())
        val fragment =
            DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, data)
        FragmentSwitchManager.gotoNextPage(baseActivity, fragment)
    }
}
