package dorvovia.app1111.view.Search.SearchList

import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import kotlinx.coroutines.launch

/**
 * Applying from the job list once the member passed the age check: with the login renewed the application opens
 * (with the job's similar jobs when it takes several at once); when renewing fails the progress view is dropped.
 */
internal class AdultStateCallback(
    private val fragment: JobSearchListFragment,
    private val jobDetailData: JobDetailData
) : LoginSuccessCallBack {

    override fun OnLoginSuccess(userData: UserData) {
        fragment.lifecycleScope.launch {
            fragment.onLoginSuccess(jobDetailData, userData)
        }
    }

    override fun OnLoginFail() {
        fragment.dismissProgressView()
    }
}
