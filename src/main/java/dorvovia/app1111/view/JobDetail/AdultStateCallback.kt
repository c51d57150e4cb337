package dorvovia.app1111.view.JobDetail

import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import kotlinx.coroutines.launch

/**
 * Applying from the job detail page once the member passed the age check: with the login renewed the application
 * opens (with the job's similar jobs when it takes several at once); when renewing fails it opens for this job
 * alone.
 */
internal class AdultStateCallback(
    private val fragment: JobDetailPageFragment,
    private val jobDetailData: JobDetailData?
) : LoginSuccessCallBack {

    override fun OnLoginSuccess(userData: UserData) {
        fragment.lifecycleScope.launch {
            fragment.onLoginSuccess(jobDetailData ?: fragment.jobDetailData, userData)
        }
    }

    override fun OnLoginFail() {
        fragment.dismissProgressView()
        fragment.openDeliverResumePage(null)
    }
}
