package dorvovia.app1111.view.home

import androidx.annotation.StringRes

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder

/**
 * What the two home tabs (HomeFragment, full-time, and PartTimeHomeFragment) share: the data
 * versions of the home lists, the home's click log, the application-box badge and the notice bar
 * that JobBaseFragment refreshes when the notice counts change.
 */
abstract class HomeBaseFragment : JobBaseFragment() {

    val mDataManager: DataManager
        get() = DataManager.getInstance(baseActivity)

    /** The versions of the home lists (recommendations, famous companies...) last fetched. */
    var wantedInfoVisionData: WantedInfoVisionData? = null

    protected val mWantedVersionHelper get() = wantedVersionHelper
    protected val mPersonalSearchHelper get() = personalSearchHelper

    /** Logs a click on the home page under the app mode's group. */
    fun callApiCatchLog(@StringRes event: Int, detail: String? = null) {
        callApiCatchLog(getString(event), detail)
    }

    fun callApiCatchLog(event: String, detail: String? = null) {
        // A failed log must never break the home page.
        runCatching {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity, CatchLogName.JOB_HOME, CatchLogEvent.CLICK, event, detail
            )
        }
    }

    /** Shows the number of jobs in the application box on its tab. */
    protected fun setApplicationBoxCount() {
        sharedViewModel.updateApplicationBoxNotifyCount(ApplicationBoxDataHolder.INSTANCE.getApplicationBoxCount())
    }

    /** Called when the notice counts change, so the page redraws its notice bar. */
    open fun updateNoticeBar() {}

    /** The number of unread job-subscription notices. */
    open fun onGetUnReadCount(unReadCount: Int) {}

    override fun onResume() {
        super.onResume()
        (mDataManager.getData(DataManagerKey.WORK_NOTIFY_COUNT) as? Int)?.let { onGetUnReadCount(it) }
    }
}
