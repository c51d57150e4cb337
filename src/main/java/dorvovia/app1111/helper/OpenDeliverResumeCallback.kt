package dorvovia.app1111.helper

import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.JobBaseFragment
import kotlinx.coroutines.launch

/**
 * Applying to a job from a chat: once the age check lets the member apply, the login is renewed
 * and the application opens, with the similar jobs when there are some; when renewing the login
 * fails, the application opens for this job alone. An underage member gets the check's own
 * message and nothing opens.
 */
class OpenDeliverResumeCallback(
    private val fragment: JobBaseFragment,
    private val userData: UserData,
    private val helper: IMApplyJobHelper,
    private val jobId: String
) : OnCheckAgeStateListener {

    override fun adultState() {
        fragment.checkToken(userData.userID, userData.userPwd, object : LoginSuccessCallBack {
            override fun OnLoginSuccess(userData: UserData) {
                fragment.lifecycleScope.launch { helper.onLoginSuccess(fragment, jobId, userData) }
            }

            override fun OnLoginFail() {
                fragment.lifecycleScope.launch { helper.onLoginFail(fragment, jobId, this@OpenDeliverResumeCallback.userData) }
            }
        })
    }

    override fun underageState() {
        fragment.dismissProgressView()
    }
}
