/*
 * Applies the hotkeys picked in the recommend dialog to SearchWorkMoreFragment's search data,
 * persists that data depending on the source page, and refreshes the search-work count.
 */
package dorvovia.app1111.view.Search

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.DataEnum.SearchPageCode
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog

class SearchWorkMoreRecommendHotkeysCallback(
    private val fragment: SearchWorkMoreFragment
) : PartTimeSearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        // The hotkeys are assigned before the save, so the stored data already holds them.
        fragment.mSearchData.searchRecommendHotkeyList = item.searchRecommendHotkeyList

        // PART_TIME_HOME_SEARCH keeps its selection in memory only; other pages also store it
        // under SEARCH_DATA_WORK.
        if (!fragment.isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
            DataManager.getInstance(fragment.baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_WORK, fragment.mSearchData)
        }

        // The count is the list size: three picked hotkeys pass 3, and a null list passes 0.
        fragment.toggleSearchWorkCount(fragment.mSearchData.searchRecommendHotkeyList?.size ?: 0)
    }
}
