/*
 * Handles the outcome of an age check: an adult result either requests the resume-match list, with
 * the fragment as callback, or verifies the login token for a recruiting job; an underage result
 * does nothing.
 */
package dorvovia.app1111.view.Search.SearchList

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobDetailData
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener

class CheckUnderageStateListener(
    private val isCallApi: Boolean?,
    private val fragment: JobSearchListFragment,
    private val jobDetailData: JobDetailData?
) : OnCheckAgeStateListener {

    override fun adultState() {
        if (isCallApi == true) {
            fragment.showProgressView()
            ApiManager.getInstance()
                .getResumeMatchList(ApiAction.API_JOB_ACTION_RESUME_MATCH, fragment.userId, fragment)
        } else {
            // A null isCallApi also lands here; without job data or with recruitment closed,
            // nothing happens and no progress view is shown.
            val jobData = jobDetailData ?: return
            if (!jobData.isRecruitFlag) {
                return
            }
            fragment.showProgressView()
            fragment.checkToken(
                fragment.userId,
                fragment.userPwd,
                AdultStateCallback(fragment, jobData)
            )
        }
    }

    override fun underageState() {
        // Do Nothing
    }
}
