/*
 * Suspending wrapper that returns the fragment's getTabData result unchanged, including null.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * 封裝選項卡加載邏輯
 */
class TabLoader(
    private val fragment: PartTimeHomeFragment
) {
    suspend fun load(): ResultHttpData? {
        return fragment.getTabData()
    }
}
