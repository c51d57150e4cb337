/*
 * Loads search data through the fragment's getSearchData with false, where ReFetchSearchLoader
 * passes true.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

/**
 * 封裝下一頁搜索數據加載邏輯
 */
class NextPageSearchLoader(
    private val fragment: PartTimeHomeFragment
) {
    suspend fun load(): ResultHttpData? {
        return fragment.getSearchData(false)
    }
}
