/*
 * Caches the job, part-time and company hot keyword lists in one singleton, all filled by a single
 * top-keyword request. Each getter returns its cached list at once if it is loaded. If it is still
 * null, the getter triggers the request, which sets all three lists, and then reads its own. So
 * once any getter's request completes, the other two answer from the cache.
 */
package dorvovia.app1111.holder

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.TopKeywordData

class HotKeywordDataHolder private constructor() {
    companion object {
        @JvmStatic
        val INSTANCE: HotKeywordDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HotKeywordDataHolder()
        }
    }

    private var jobHotKeywords: List<TopKeywordData.Result.TopKey>? = null
    private var partTimeHotKeywords: List<TopKeywordData.Result.TopKey>? = null
    private var companyHotKeywords: List<TopKeywordData.Result.TopKey>? = null

    /**
     * A result that isn't TopKeywordData, or has no result or sections, stores empty lists. Those
     * count as loaded, so the request is not repeated.
     */
    private fun callApiTopKeyword(onComplete: () -> Unit) {
        ApiManager.getInstance().getTopKeywordData(ApiAction.API_JOB_ACTION_TOP_KEYWORD, true) { data ->
            val topKeywordData = data.rtnData as? TopKeywordData
            jobHotKeywords = topKeywordData?.result?.job ?: listOf()
            partTimeHotKeywords = topKeywordData?.result?.parttime ?: listOf()
            companyHotKeywords = topKeywordData?.result?.company ?: listOf()
            onComplete()
        }
    }

    fun getJobHotKeywords(onComplete: (List<TopKeywordData.Result.TopKey>) -> Unit) {
        // Calls made before the first response each start their own request, and every response
        // overwrites all three fields.
        if (jobHotKeywords == null) {
            callApiTopKeyword {
                onComplete(jobHotKeywords ?: listOf())
            }
        } else {
            onComplete(jobHotKeywords ?: listOf())
        }
    }

    fun getPartTimeHotKeywords(onComplete: (List<TopKeywordData.Result.TopKey>) -> Unit) {
        if (partTimeHotKeywords == null) {
            callApiTopKeyword {
                onComplete(partTimeHotKeywords ?: listOf())
            }
        } else {
            onComplete(partTimeHotKeywords ?: listOf())
        }
    }

    fun getCompanyHotKeywords(onComplete: (List<TopKeywordData.Result.TopKey>) -> Unit) {
        if (companyHotKeywords == null) {
            callApiTopKeyword {
                onComplete(companyHotKeywords ?: listOf())
            }
        } else {
            onComplete(companyHotKeywords ?: listOf())
        }
    }
}
