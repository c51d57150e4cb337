/*
 * Fetches the job detail for the user. If it is found, this opens the delivery page from the IM
 * source with that one job. A null detail (not logged in, non-200 response, or wrong payload) just
 * hides the progress view and stops.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Application.DeliveryFragment

internal suspend fun IMApplyJobHelper.onLoginFail(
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
    fragment.dismissProgressView()
    FragmentSwitchManager.gotoNextPage(
        fragment.requireActivity(),
        DeliveryFragment.newInstance(
            DeliveryFragment.DeliveryFrom.IM,
            listOf(jobDetailData.toDeliveryData())
        )
    )
}
