/*
 * Receives the item chosen in the category recommendation dialog, saves it as a SearchWork search
 * record, then hands it to the fragment's updateSearchRecommend.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog

/**
 * Fragment 中對話框結果回調：類別推薦
 */
class CategoryRecommendCallback(
    private val fragment: PartTimeHomeFragment
) : PartTimeSearchRecommendDialog.Callback {
    override fun onResult(item: SearchData) {
        SearchHelper.saveSearchRecord(PreferenceHelper.RecordDataType.SearchWork, item)
        // RegionRecommendCallback runs the same two steps.
        fragment.updateSearchRecommend(item)
    }
}
