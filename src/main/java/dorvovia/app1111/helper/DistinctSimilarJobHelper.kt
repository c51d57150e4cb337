package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.Utils.DataManagerKey
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The jobs similar to one the member applies to that can be applied to along with it: each job
 * once, without those the member has already applied to.
 */
class DistinctSimilarJobHelper(private val userData: UserData) {

    /** The jobs, or null when the similar jobs could not be fetched. */
    suspend fun getDistinctSimilarJobApi(positionId: String, activity: BaseActivity): List<SimilarJobData>? =
        suspendCancellableCoroutine { continuation ->
            getDistinctSimilarJobApi(positionId, activity) { list ->
                if (continuation.isActive) continuation.resume(list)
            }
        }

    @JvmSuppressWildcards
    fun getDistinctSimilarJobApi(positionId: String, activity: BaseActivity, callback: (List<SimilarJobData>?) -> Unit) {
        ApiManager.getInstance().getSimilarJob(ACTION_SIMILAR_JOB, false, positionId, userData, true, ConnectListener { data ->
            if (data == null || data.rtnCode != 200) {
                callback(null)
                return@ConnectListener
            }
            val similarJobs = (data.rtnData as? SimilarJobListData)?.similar_job_list.orEmpty()
            val applied = (DataManager.getInstance(activity).getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData)
                ?.apply { setup() }?.jobDeliverHashSet.orEmpty()
            callback(similarJobs.distinctBy { it.job_id }.filterNot { applied.contains(it.job_id) })
        })
    }

    private companion object {
        const val ACTION_SIMILAR_JOB = ApiAction.API_JOB_ACTION_SAME_POSITION_NEW
    }
}
