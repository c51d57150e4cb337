package com.lorderel.api.data.JobData

import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation

/** The entry of the chosen cities (type CITY), if any. */
fun List<SearchRecommendLocation>.filterToSearchRecommendCity(): SearchRecommendLocation? =
    firstOrNull { it.type == SearchRecommendLocationType.CITY.code }

/** The entries other than the chosen cities: custom labels, schools and the current location. */
fun List<SearchRecommendLocation>?.filterToSearchRecommendLocations(): List<SearchRecommendLocation>? =
    this?.filter { it.type != SearchRecommendLocationType.CITY.code }

/** The first place of an entry. */
fun SearchRecommendLocation.dataFirst(): SearchRecommendLocation.Data = data.first()
