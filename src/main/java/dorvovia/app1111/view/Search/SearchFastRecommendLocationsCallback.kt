/*
 * Copies the locations chosen in the recommend dialog into the fragment's search data. It saves
 * that data in DataManager under the fragment's searchDataKey, then refreshes the work-location
 * count from the updated data.
 */
package dorvovia.app1111.view.Search

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog

class SearchFastRecommendLocationsCallback(
    private val fragment: SearchFastOnJobFragment
) : PartTimeSearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        fragment.mSearchData.searchRecommendLocations = item.searchRecommendLocations

        DataManager.getInstance(fragment.baseActivity)
            .setData(fragment.searchDataKey, fragment.mSearchData)
        fragment.toggleWorkLocationCount(fragment.mSearchData.getWorkAreaCount())
    }
}
