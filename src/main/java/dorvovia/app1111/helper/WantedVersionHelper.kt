/*
 * Stores a WantedInfoVisionData as JSON through DataManager and compares its version fields with
 * the versions inside cached lists, to decide whether each cache must be reloaded. It also narrows
 * famous-company and top-recommend lists to the items whose time window contains showVision. Every
 * read parses the stored JSON again with a new Gson, so a value written by updateWantedVersionData
 * is seen on the next call.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.EventInfo
import com.lorderel.api.data.JobData.FamousCompanyData
import com.lorderel.api.data.JobData.RecommendData
import com.lorderel.api.data.JobData.TrainingData
import com.lorderel.api.data.JobData.UsefullyData
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.api.data.JobData.newUnitData
import com.google.gson.Gson
import dorvovia.app1111.Utils.DataManagerKey

class WantedVersionHelper(private val mDataManager: DataManager) {

    /**
     * With no stored wanted data or no showVision, the list passed in is returned unchanged;
     * otherwise a new list keeps items whose inclusive timestamp..deadline range holds showVision,
     * e.g. showVision 5 keeps 3..8 and drops 6..9.
     */
    fun filterFamousCompanyData(dataList: ArrayList<FamousCompanyData>) = getWantedVersionData()?.showVision?.let { vision ->
        dataList.filter { (vision in it.timestamp .. it.deadline) }
    }?.let { ArrayList(it) } ?: dataList

    /**
     * Same rule as filterFamousCompanyData, with timeStamp as the lower bound.
     */
    fun filterTopRecommendData(dataList: ArrayList<RecommendData>) = getWantedVersionData()?.showVision?.let { vision ->
        dataList.filter { (vision in it.timeStamp .. it.deadline) }
    }?.let { ArrayList(it) } ?: dataList

    /**
     * Returns null when nothing is stored under WANTED_INFO_VISION or the stored value is not a
     * String.
     */
    fun getWantedVersionData(): WantedInfoVisionData? {
        val data = mDataManager.getData(DataManagerKey.WANTED_INFO_VISION, true)
        return (data as? String)?.let { Gson().fromJson(it, WantedInfoVisionData::class.java) }
    }

    fun updateWantedVersionData(wantedVersionData: WantedInfoVisionData) {
        val data = Gson().toJson(wantedVersionData)
        mDataManager.setData(DataManagerKey.WANTED_INFO_VISION, data, true)
    }

    fun isDataOutOfDate(wantedVersion: WantedVersion): Boolean {
        // Without wanted data every kind counts as out of date.
        val wantedVersionData = getWantedVersionData() ?: return true

        return when (wantedVersion) {

            WantedVersion.JOB_SUPPLY -> {
                val data = mDataManager.getData(DataManagerKey.JOB_REPLENISHMENT_DATA, true)
                // This return leaves isDataOutOfDate itself, reporting out of date when the cache
                // is missing, not a String, or has a null version.
                val version = (data as? String)?.let { Gson().fromJson(it, newUnitData::class.java).version } ?: return true
                version != wantedVersionData.supplyVision
            }

            WantedVersion.USEFUL -> {
                val data = mDataManager.getData(DataManagerKey.USEFULLY_LIST, true)
                val version = (data as? String)?.let { Gson().fromJson(it, UsefullyData::class.java).version } ?: return true
                version != wantedVersionData.usefullyVision
            }

            WantedVersion.TRAINING -> {
                val data = mDataManager.getData(DataManagerKey.TRAINING_LIST, true)
                val version = (data as? String)?.let { Gson().fromJson(it, TrainingData::class.java).version }?: return true
                version != wantedVersionData.trainingVision
            }

            WantedVersion.CAMPAIGN -> {
                val data = mDataManager.getData(DataManagerKey.JOB_ACTION_COMPAIGN, true)
                val version = (data as? String)?.let { Gson().fromJson(it, EventInfo::class.java).version } ?: return true
                version != wantedVersionData.campaignVision
            }

            WantedVersion.HOME_RECOMMEND -> {
                // HOME_RECOMMEND is always reported out of date.
                true
            }

            WantedVersion.FAMOUS_COMPANY -> {
                val data = mDataManager.getData(DataManagerKey.FAMOUS_COMPANY_LIST, true)
                // The version is kept under its own key and must be an Int; any other stored type
                // is treated as out of date.
                val version = mDataManager.getData(DataManagerKey.FAMOUS_COMPANY_LIST_VERSION, true)
                if (data is String && version is Int) {
                    version != wantedVersionData.famousCompanyListVision
                } else {
                    true
                }
            }

            WantedVersion.TOP_RECOMMEND -> {
                val data = mDataManager.getData(DataManagerKey.ACTIVITY_DATA, true)
                val version = mDataManager.getData(DataManagerKey.ACTIVITY_DATA_VERSION, true)
                if (data is String && version is Int) {
                    version != wantedVersionData.topVision
                } else {
                    true
                }
            }
        }
    }

}
