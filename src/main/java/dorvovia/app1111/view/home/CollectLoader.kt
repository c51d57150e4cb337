/*
 * Returns null without calling getCollectData when the fragment has no user data; otherwise
 * returns the fragment's collection result.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * 封裝載入收藏數據的邏輯
 */
class CollectLoader(
    private val fragment: PartTimeHomeFragment
) {
    suspend fun load(): ResultHttpData? {
        if (fragment.getUserData() == null) {
            return null
        }
        return fragment.getCollectData()
    }
}
