/*
 * Stores the hotkeys chosen in the recommend dialog on the fragment's search data, then refreshes
 * the category count from their number, counting a null list as zero.
 */
package dorvovia.app1111.view.Search

import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog

class SearchFastRecommendHotkeysCallback(private val fragment: SearchFastOnJobFragment) : PartTimeSearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        fragment.mSearchData.searchRecommendHotkeyList = item.searchRecommendHotkeyList
        fragment.togglePartTimeJobCategoryCount(
            (fragment.mSearchData.searchRecommendHotkeyList ?: emptyList()).size
        )
    }
}
