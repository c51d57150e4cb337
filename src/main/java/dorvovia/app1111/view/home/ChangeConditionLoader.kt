/*
 * Suspending wrapper that returns the fragment's getChangeCondition result unchanged, including
 * null.
 */
package dorvovia.app1111.view.home

import dorvovia.app1111.Data.ChangeConditionData

/**
 * 封裝加載變更條件的邏輯
 */
class ChangeConditionLoader(
    private val fragment: PartTimeHomeFragment
) {
    suspend fun load(): ChangeConditionData? {
        return fragment.getChangeCondition()
    }
}
