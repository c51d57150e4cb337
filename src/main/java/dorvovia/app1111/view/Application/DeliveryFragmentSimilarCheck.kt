/*
 * Picks the apply path for a job: multi-apply jobs fetch distinct similar positions under a
 * progress view, and a non-empty result opens the similar-apply screen; otherwise the single
 * application is delivered.
 */
package dorvovia.app1111.view.Application

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.Apply

import dorvovia.app1111.helper.DistinctSimilarJobHelper

suspend fun DeliveryFragment.checkSimilarAndDeliver(
    jobDetailData: JobDetailData,
    userData: UserData?,
    positionId: String,
) {
    showProgressView()
    val similarPositions = if (jobDetailData.isMultiApply == Apply.MultiValid.value) {
        // userData must be non-null whenever the job is multi-apply, or this throws.
        DistinctSimilarJobHelper(userData!!)
            .getDistinctSimilarJobApi(positionId, baseActivity)
            ?.takeIf { it.isNotEmpty() }
    } else null
    dismissProgressView()
    if (similarPositions == null) {
        singleDeliver(jobDetailData)
    } else {
        gotoNextPage(SimilarApplyFragment.newInstance(jobDetailData, similarPositions))
    }
}
