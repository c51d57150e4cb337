/*
 * Fetches predicted job categories for a keyword from the data science API. It maps each output
 * row to a BaseOptionType, replaces the fragment's recommendJobCategories with them, and redraws
 * the chip group. The request suspends first, and if the scope is inactive when it returns, the
 * result is dropped without touching the fragment.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.DataScienceRetrofitApiManager
import com.lorderel.newapi.model.PredictJobCategoryResponse

import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.replaceAll

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 此類別用來實現 [RecruitConditionFragment.callApiPredictJobCategory]
 */
class RecruitConditionPredictJobCategory(
    private val keyword: String,
    private val fragment: RecruitConditionFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dataScienceRepository = DataScienceApiRepository(DataScienceRetrofitApiManager)
        val rtnData = dataScienceRepository.predictJobCategory(keyword)

        // CoroutineScope 已 inactive 時，結束函式執行
        if (!scope.coroutineContext.isActive) return

        // If the response has no output, the list is replaced with an empty one, which clears
        // earlier recommendations.
        rtnData.handler(
            fragment.baseActivity,
            onSuccess = {
                val apiRes = (rtnData.rtnData as? PredictJobCategoryResponse)?.apiRes
                val newValues = apiRes?.output?.map {
                    // Each row is untyped. Index 0 must be a Double and is truncated to Int, and
                    // index 1 must be a String. A missing or mistyped cell falls back to 0 or an
                    // empty name. For example, [12.0, "Sales"] gives id 12, name Sales, and a row
                    // with only one element gives name "".
                    val categoryId = (it.getOrNull(0) as? Double)?.toInt() ?: 0
                    val categoryName = it.getOrNull(1) as? String ?: ""
                    BaseOptionType(categoryId, 3, categoryName)
                }
                /**
                 * 從 api 獲取的推薦職類請更新至 [fragment] 的 [recommendJobCategories]
                 */
                fragment.recommendJobCategories.replaceAll(newValues.orEmpty())
                fragment.setRecommendJobCategoryChipGroup()
            }
        )
    }
}
