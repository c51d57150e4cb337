/*
 * Exposes the job-conditions request as a suspend invocation. The scope argument is ignored, and
 * the fragment's result is returned unchanged.
 */
package dorvovia.app1111.view.newResume

import kotlinx.coroutines.CoroutineScope

/**
 * 此類別用來實現 [RecruitConditionFragment.callApiEducationAndCondition] 中取得求職條件資料的 deferred
 */
class RecruitConditionJobConditionsDeferred(
    private val fragment: RecruitConditionFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        fragment.callApiGetResumeJobConditionsData()
}
