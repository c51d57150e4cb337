/*
 * Runs the home search request: resets the shared searchPage paging when isFirst is set, marks the
 * shared searchData with type 6, logs the request parameters, then calls the fragment's extra
 * search or regular search.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.R

/**
 * 封裝剛進入時獲取搜索數據的邏輯
 */
class SearchDataLoader(
    private val isFirst: Boolean,
    private val fragment: PartTimeHomeFragment
) {
    suspend fun load(): ResultHttpData? {
        val reload = isFirst

        // 第一次進入時，重置分頁索引和大小
        if (reload) {
            // For example, isFirst true requests page 1 with 20 items, while false reuses the
            // shared paging as it stands.
            PartTimeHomeFragment.searchPage.pageIndex = 1
            PartTimeHomeFragment.searchPage.pageSize = 20
        }

        // 獲取當前的分頁索引和大小
        val (pageIndex, pageSize) = PartTimeHomeFragment.searchPage

        // 設置搜索數據的類型
        val searchData = PartTimeHomeFragment.searchData
        searchData.type = 6

        // 記錄 API 調用日誌
        val apiParameters = toJSONObject(searchData).apply {
            put("pageSize", pageSize)
            put("page", pageIndex)
            put("userID", fragment.userId)
        }
        // The logged parameters come from searchData even when the extra-search branch sends
        // changeConditionData's params.
        fragment.callApiCatchLog(
            CatchLogEvent.API,
            R.string.event_job_home_api_find_job,
            apiParameters.toString()
        )

        // 調用 API 獲取搜索數據
        return if (fragment.isExtraSearchStart) {
            // A copied map goes to getSearchMoreData, leaving the original untouched.
            val newSearchParams = fragment.changeConditionData.searchParams.toMutableMap()
            fragment.getSearchMoreData(newSearchParams, pageIndex, pageSize)
        } else {
            fragment.getSearchData(PartTimeHomeFragment.searchData, pageIndex, pageSize, fragment.getUserData())
        }
    }
}
