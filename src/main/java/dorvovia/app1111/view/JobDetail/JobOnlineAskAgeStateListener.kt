package dorvovia.app1111.view.JobDetail

import dorvovia.app1111.Data.IMJobOnlineAskMagData
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener

/**
 * The first step of asking a company about a job: an adult member goes on to the check of the job's and the
 * company's chat state; an underage one stops here (the age check shows its own message).
 */
internal class JobOnlineAskAgeStateListener(
    private val callback: (result: IMJobOnlineAskMagData?) -> Unit
) : OnCheckAgeStateListener {

    override fun adultState() {
        callback(IMJobOnlineAskMagData(processEventType = JobOnlineAskMsgEventType.ProcessEvent.CHECK_JOB_AND_USER_STATE))
    }

    override fun underageState() {
        callback(null)
    }
}
