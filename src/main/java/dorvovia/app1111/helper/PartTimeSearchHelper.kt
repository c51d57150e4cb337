/*
 * Converts part-time search recommendations between two forms: the API shape, a list of
 * SearchRecommendLocation entries tagged by type code, and the domain PartTimeSearchRecommend,
 * which holds hotkeys, custom addresses and a city group. PartTimeSearchHelper reads and writes
 * this data through an I18nApiRepository that Koin resolves lazily. On the write path, custom
 * addresses become typed locations and one CITY entry is appended. The remaining extensions split
 * a location list into its CITY entry and its other entries and map each side, so
 * toCustomAddressData/toGpsLocation and toWorkLocationData/toSearchRecommendLocationsCity act as
 * converter pairs.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import dorvovia.app1111.core_lib.domain.model.PartTimeSearchRecommend
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.filterToSearchRecommendCity
import com.lorderel.api.data.JobData.filterToSearchRecommendLocations
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import dorvovia.app1111.core_lib.domain.model.CityData
import dorvovia.app1111.core_lib.domain.model.CustomAddressData
import dorvovia.app1111.core_lib.domain.model.WorkLocationData
import dorvovia.app1111.core_lib.repository.PartTimeSearchRepository

object PartTimeSearchHelper : KoinComponent {

    /**
     * Resolved on first use, so Koin needs an I18nApiRepository definition by the time either call
     * runs.
     */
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
                // Custom addresses come first in the sent list and the city entry comes last; the
                // emptiness check only skips adding nothing.
                if (searchRecommend.customAddresses.isNotEmpty()) {
                    addAll(searchRecommend.customAddresses.map { it.toGpsLocation() })
                }
                // A CITY entry is always added, even with no cities, and carries the city group's
                // selected flag.
                add(searchRecommend.cities.toSearchRecommendLocationsCity())
            }
        )
    }
}

/**
 * 取得已選擇搜尋城市數量
 *
 * @param this@getLocationSelectedCount [SearchData]
 *
 * @return [Int] 選擇搜尋城市數量
 */
fun SearchData.getLocationSelectedCount(): Int {
    // 取得額外設定條件
    val searchRecommendCity =
        searchRecommendLocations?.filterToSearchRecommendCity()
    // The local shadows the property, but on this right-hand side searchRecommendLocations still
    // means the SearchData property, since the local is not in scope until its declaration ends.
    val searchRecommendLocations =
        searchRecommendLocations?.filterToSearchRecommendLocations()?.filterToSearchRecommendLocations()

    // 自訂地址有選取
    val addressCount = searchRecommendLocations?.count { it.selected } ?: 0

    // 地區有選取，取數量
    val cityCount = if (searchRecommendCity?.selected == true) {
        // Each city in a selected group counts once: 2 selected custom addresses plus a selected
        // group of 3 cities gives 5, while an unselected group of 3 gives 2.
        searchRecommendCity.data.size
    } else {
        0
    }

    // 加總
    return addressCount + cityCount
}

/**
 * [SearchRecommendLocation] 轉換成 [CustomAddressData]
 *
 * @param this@toCustomAddressData [SearchRecommendLocation]
 *
 * @return [CustomAddressData]?
 */
fun SearchRecommendLocation.toCustomAddressData(): CustomAddressData? {
    // fromCode receives the property type, the raw code; the local then hides it for the when
    // below.
    val type = SearchRecommendLocationType.fromCode(type)
    // Only the first data entry is read; with an empty list every field falls back to 0.0 or an
    // empty string.
    val firstData = data.firstOrNull()
    // As a when expression with no else branch, these four branches cover every value fromCode can
    // return.
    return when (type) {
        SearchRecommendLocationType.CustomLabel -> {
            // name becomes the label and code becomes the address; toGpsLocation reverses this
            // mapping.
            CustomAddressData.CustomLabel(
                isSelected = selected,
                lat = firstData?.lat ?: 0.0,
                lon = firstData?.lon ?: 0.0,
                label = firstData?.name ?: "",
                address = firstData?.code ?: ""
            )
        }

        SearchRecommendLocationType.School -> {
            CustomAddressData.School(
                isSelected = selected,
                lat = firstData?.lat ?: 0.0,
                lon = firstData?.lon ?: 0.0,
                code = firstData?.code ?: "",
                name = firstData?.name ?: ""
            )
        }

        // name is not read here and toGpsLocation writes it back as an empty string, so it is lost
        // on a round trip.
        SearchRecommendLocationType.CurrentLocation -> {
            CustomAddressData.CurrentLocation(
                isSelected = selected,
                lat = firstData?.lat ?: 0.0,
                lon = firstData?.lon ?: 0.0,
                address = firstData?.code ?: ""
            )
        }

        // CITY entries map to null so mapNotNull callers drop them; cities go through
        // toWorkLocationData instead.
        SearchRecommendLocationType.CITY -> null
    }
}

/**
 * [CustomAddressData] 轉換成 [SearchRecommendLocation]
 *
 * @param this@toGpsLocation [CustomAddressData]
 *
 * @return [SearchRecommendLocation]
 */
fun CustomAddressData.toGpsLocation(): SearchRecommendLocation {
    // The when has no else, so adding a CustomAddressData subtype requires a new branch here.
    return when (this) {
        is CustomAddressData.CustomLabel -> {
            SearchRecommendLocation(
                selected = this.isSelected,
                type = SearchRecommendLocationType.CustomLabel.code,
                data = listOf(
                    SearchRecommendLocation.Data(
                        lat = this.lat,
                        lon = this.lon,
                        name = this.label,
                        code = this.address
                    )
                )
            )
        }

        is CustomAddressData.School -> {
            SearchRecommendLocation(
                selected = this.isSelected,
                type = SearchRecommendLocationType.School.code,
                data = listOf(
                    SearchRecommendLocation.Data(
                        lat = this.lat,
                        lon = this.lon,
                        name = this.name,
                        code = this.code
                    )
                )
            )
        }

        is CustomAddressData.CurrentLocation -> {
            SearchRecommendLocation(
                selected = this.isSelected,
                type = SearchRecommendLocationType.CurrentLocation.code,
                data = listOf(
                    SearchRecommendLocation.Data(
                        lat = this.lat,
                        lon = this.lon,
                        name = "",
                        code = this.address
                    )
                )
            )
        }
    }
}

/**
 * [GetPartTimeUserInfoResponse] 轉換成 [PartTimeSearchRecommend]
 *
 * @param this@toPartTimeSearchRecommend [GetPartTimeUserInfoResponse]
 *
 * @return [PartTimeSearchRecommend]
 */
fun GetPartTimeUserInfoResponse.toPartTimeSearchRecommend(): PartTimeSearchRecommend {
    // 篩選出選擇城市和其他地點
    val searchRecommendCity = locations?.filterToSearchRecommendCity()
    // A null locations list in the response yields no custom addresses and an unselected, empty
    // city group.
    val searchRecommendLocations = locations?.filterToSearchRecommendLocations()

    // 取得 hotkey 清單
    val hotList = hotkeyList ?: emptyList()

    // 自訂地址轉換
    val customAddressList =
        searchRecommendLocations?.mapNotNull { it.toCustomAddressData() } ?: emptyList()

    // 工作地點轉換
    val workLocationData = WorkLocationData(
        isSelected = searchRecommendCity?.selected ?: false,
        cities = searchRecommendCity?.data?.map {
            // City codes are parsed with toInt, which throws NumberFormatException for a
            // non-numeric code; "12" becomes 12.
            CityData(
                name = it.name,
                code = it.code.toInt()
            )
        } ?: emptyList()
    )

    // 準備回傳的指定格式
    return PartTimeSearchRecommend(
        hotkeys = hotList,
        customAddresses = customAddressList,
        cities = workLocationData
    )
}

/**
 * [WorkLocationData] 轉換成 [SearchRecommendLocation]
 *
 * @param this@toSearchRecommendLocationsCity [WorkLocationData]
 *
 * @return [SearchRecommendLocation]
 */
fun WorkLocationData.toSearchRecommendLocationsCity(): SearchRecommendLocation {
    // Cities carry no coordinates, so lat and lon are 0.0; code 12 is sent as "12", the string
    // that toPartTimeSearchRecommend and toWorkLocationData parse back.
    return SearchRecommendLocation(
        type = SearchRecommendLocationType.CITY.code,
        selected = isSelected,
        data = cities.map {
            SearchRecommendLocation.Data(
                code = it.code.toString(),
                lat = 0.0,
                lon = 0.0,
                name = it.name,
            )
        }
    )
}

/**
 * [SearchRecommendLocation] 轉換成 [WorkLocationData]
 *
 * @param this@toWorkLocationData [SearchRecommendLocation]
 *
 * @return [WorkLocationData]
 */
fun SearchRecommendLocation?.toWorkLocationData(): WorkLocationData {
    // A null receiver, as when no CITY entry was found, gives an unselected empty group instead of
    // failing.
    return this?.let {
        WorkLocationData(
            isSelected = it.selected,
            cities = it.data.map { city ->
                CityData(
                    name = city.name,
                    code = city.code.toInt()
                )
            }
        )
    } ?: WorkLocationData(
        isSelected = false,
        cities = emptyList()
    )
}

/**
 * Stores the recommendation choices of a search (hot keys, custom addresses, cities) as the
 * part-time search recommendation.
 *
 * @param searchData [SearchData]
 */
suspend fun PartTimeSearchRepository.updatePartTimeSearchRecommend(searchData: SearchData) {
    val locations = searchData.searchRecommendLocations
    // Hotkeys are stored by id; a null locations list gives no custom addresses and, through the
    // null-receiver toWorkLocationData, an unselected empty city group.
    savePartTimeSearchRecommend(
        PartTimeSearchRecommend(
            hotkeys = searchData.searchRecommendHotkeyList?.map { it.id } ?: emptyList(),
            customAddresses = locations?.filterToSearchRecommendLocations()
                ?.mapNotNull { it.toCustomAddressData() } ?: emptyList(),
            cities = locations?.filterToSearchRecommendCity().toWorkLocationData()
        )
    )
}
