/*
 * Domain form of the search settings: integer hotkeys, custom addresses and work location data.
 */
package dorvovia.app1111.core_lib.domain.model

data class PartTimeSearchRecommend(
    val hotkeys: List<Int>,
    val customAddresses: List<CustomAddressData>,
    val cities: WorkLocationData
)
