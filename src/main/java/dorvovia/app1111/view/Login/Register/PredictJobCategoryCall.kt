/*
 * Asks the data science service to predict job categories for a keyword, then loads the results
 * into the fragment's recommendation list and rebuilds its chip group.
 */
package dorvovia.app1111.view.Login.Register

import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.DataScienceRetrofitApiManager
import com.lorderel.newapi.model.PredictJobCategoryResponse
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.replaceAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class PredictJobCategoryCall(
    private val keyword: String,
    private val fragment: CreateSimplifiedResumeFragment
) {
    suspend fun run(scope: CoroutineScope) {
        val repository = DataScienceApiRepository(DataScienceRetrofitApiManager)
        val data = repository.predictJobCategory(keyword)
        // Drops the result if the caller's coroutine was cancelled during the request, so a
        // fragment that is gone is not touched.
        if (!scope.coroutineContext.isActive) return
        data.handler(fragment.baseActivity, {
            val rtnData = data.rtnData
            val output = (rtnData as? PredictJobCategoryResponse)?.apiRes?.output
            // 每筆輸出為 [代碼, 名稱]
            val options = output?.map {
                // The code is read as a Double and truncated, e.g. 2001000.0 becomes 2001000;
                // missing or mistyped fields fall back to 0 and an empty title.
                val id = it.getOrNull(0) as? Double ?: 0.0
                val title = it.getOrNull(1) as? String ?: ""
                BaseOptionType(id.toInt(), title = title, top = 3)
            }
            // A null output clears the list instead of keeping the old recommendations.
            fragment.recommendJobCategories.replaceAll(options ?: emptyList())
            fragment.setRecommendJobCategoryChipGroup()
        })
    }
}
