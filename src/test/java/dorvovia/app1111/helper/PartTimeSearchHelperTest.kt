/*
 * Builds one settings value with each custom address kind and two cities, and turns it into the
 * location list. It then checks the settings rebuilt from a server response, and the count of
 * selected locations in that list.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import dorvovia.app1111.core_lib.domain.model.CityData
import dorvovia.app1111.core_lib.domain.model.CustomAddressData
import dorvovia.app1111.core_lib.domain.model.PartTimeSearchRecommend
import dorvovia.app1111.core_lib.domain.model.WorkLocationData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The part-time search settings go to the server as locations and come back as they were sent. */
class PartTimeSearchHelperTest {

    /**
     * The addresses carry the flags true, false, true, and the city group is flagged true with two
     * cities, which gives the 2 + 2 counted below.
     */
    private val recommend = PartTimeSearchRecommend(
        hotkeys = listOf(3, 7),
        customAddresses = listOf(
            CustomAddressData.CustomLabel(true, 25.03, 121.56, "家", "台北市信義區"),
            CustomAddressData.School(false, 25.01, 121.53, "0001", "台灣大學"),
            CustomAddressData.CurrentLocation(true, 24.1, 120.6, "台中市西區")
        ),
        cities = WorkLocationData(true, listOf(CityData("台北市", 6001001), CityData("新北市", 6001002)))
    )

    // the locations as callApiSetPartTimeUserInfo sends them
    private val sent = recommend.customAddresses.map { it.toGpsLocation() } +
        recommend.cities.toSearchRecommendLocationsCity()

    @Test
    fun settingsComeBackAsSent() {
        // The response holds only the hotkeys and the sent list, so equality shows the conversion
        // back keeps each address's kind, coordinates, labels and flag, and the cities.
        val back = GetPartTimeUserInfoResponse(1, recommend.hotkeys, sent).toPartTimeSearchRecommend()
        assertEquals(recommend, back)
    }

    @Test
    fun selectedCountIsChosenAddressesPlusChosenCities() {
        val search = SearchData().apply { searchRecommendLocations = sent }
        assertEquals(2 + 2, search.getLocationSelectedCount())
    }
}
