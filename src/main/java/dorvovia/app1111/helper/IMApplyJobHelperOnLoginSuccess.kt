/*
 * Fetches the job detail, then asks DistinctSimilarJobHelper for similar jobs. A null or empty
 * list opens the delivery page with the single job. Otherwise it opens the similar-apply page with
 * the job and that list, both from the IM source.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment

internal suspend fun IMApplyJobHelper.onLoginSuccess(
    fragment: JobBaseFragment,
    jobId: String,
    userData: UserData
) {
    fragment.showProgressView()
    val jobDetailData = fetchJobDetail(jobId, userData.userID)
    if (jobDetailData == null) {
        fragment.dismissProgressView()
        return
    }
    val hasSimilarApply = DistinctSimilarJobHelper(userData).getDistinctSimilarJobApi(
        jobId,
        fragment.baseActivity
    )?.takeIf { it.isNotEmpty() }
    // The progress view stays up across both network calls and is hidden only before navigation. A
    // null detail hides it early.
    fragment.dismissProgressView()
    if (hasSimilarApply == null) {
        FragmentSwitchManager.gotoNextPage(
            fragment.requireActivity(),
            DeliveryFragment.newInstance(
                DeliveryFragment.DeliveryFrom.IM,
                listOf(jobDetailData.toDeliveryData())
            )
        )
        return
    }
    FragmentSwitchManager.gotoNextPage(
        fragment.requireActivity(),
        SimilarApplyFragment.newInstance(
            jobDetailData,
            hasSimilarApply,
            DeliveryFragment.DeliveryFrom.IM
        )
    )
}
