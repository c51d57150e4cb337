/*
 * Adds an emptiness check to the search settings model.
 */
@file:JvmName("PartTimeSearchRecommendKt")

package dorvovia.app1111.core_lib.domain.model

fun PartTimeSearchRecommend.isEmptySettings(): Boolean{
    // Empty hotkeys alone count as empty; locations count only when both lists are empty.
    return hotkeys.isEmpty() || (customAddresses.isEmpty() && cities.cities.isEmpty())
}
