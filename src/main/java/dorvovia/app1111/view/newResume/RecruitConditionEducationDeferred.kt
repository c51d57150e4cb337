/*
 * Lets the education request be called as a suspend invocation. The scope argument is unused, and
 * the fragment's result is returned as is.
 */
package dorvovia.app1111.view.newResume

import kotlinx.coroutines.CoroutineScope

/**
 * 此類別用來實現 [RecruitConditionFragment.callApiEducationAndCondition] 中取得學歷資料的 deferred
 */
class RecruitConditionEducationDeferred(
    private val fragment: RecruitConditionFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        fragment.callApiGetResumeEducationData()
}
