/*
 * Loads search data through the fragment's getSearchData with true, where NextPageSearchLoader
 * passes false.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * 封裝重新獲取搜索數據加載邏輯
 */
class ReFetchSearchLoader(
    private val fragment: PartTimeHomeFragment
) {
    suspend fun load(): ResultHttpData? {
        return fragment.getSearchData(true)
    }
}
