package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import dorvovia.app1111.core_lib.domain.model.PartTimeSearchRecommend
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Koin-backed singleton wrapping the part-time profile calls on I18nApiRepository.
 */
object PartTimeSearchHelper : KoinComponent {

    private val i18nApiRepository: I18nApiRepository by inject()


    /**
     * 取得使用者PartTime資料
     */
    suspend fun callApiGetPartTimeUserInfo(talentNo : String): ResultHttpData? {
        return i18nApiRepository.getPartTimeUserInfo(talentNo)
    }

    /**
     * 回傳使用者PartTime資料
     */
    suspend fun callApiSetPartTimeUserInfo(
        userData: UserData,
        searchRecommend: PartTimeSearchRecommend
    ): ResultHttpData? {
        return i18nApiRepository.setPartTimeUserInfo(
            talentNo = userData.talentNo,
            hotkeys = searchRecommend.hotkeys,
            locations = mutableListOf<SearchRecommendLocation>().apply {
                if (searchRecommend.customAddresses.isNotEmpty()) {
                    addAll(searchRecommend.customAddresses.map { it.toGpsLocation() })
                }
                add(searchRecommend.cities.toSearchRecommendLocationsCity())
            }
        )
    }
}
