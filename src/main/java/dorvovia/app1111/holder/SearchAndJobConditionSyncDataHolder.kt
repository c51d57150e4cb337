package dorvovia.app1111.holder

import com.lorderel.api.data.JobData.SearchData
import kotlin.LazyThreadSafetyMode

/** Shares searchData between the Jobs page and the Search page */
class SearchAndJobConditionSyncDataHolder {
    /** sync Jobs & Search conditions */
    var searchData: SearchData? = null

    /**
     * Both fields are reset together in clear so a stale skip flag never outlives its searchData.
     */
    var skipCallApiEnterSearchResult = false

    fun clear() {
        searchData = null
        skipCallApiEnterSearchResult = false
    }

    companion object {
        @JvmStatic
        val INSTANCE: SearchAndJobConditionSyncDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchAndJobConditionSyncDataHolder()
        }
    }
}
