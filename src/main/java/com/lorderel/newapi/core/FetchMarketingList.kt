/*
 * Posts a marketing-list request for a talent number and returns the raw JSON response without
 * parsing it into a model.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.searchRecommend.GetMarketingListBody
import com.google.gson.JsonElement
import retrofit2.Response

internal suspend fun fetchMarketingList(
    repository: I18nApiRepository,
    talentNo: String?
): Response<JsonElement> {
    // Both null and "" are sent as tNo "0"; any other string goes through as given, unparsed.
    val safeTalentNo = talentNo?.takeIf { it.isNotEmpty() } ?: "0"
    val requestBody = GetMarketingListBody(tNo = safeTalentNo)
    return repository.retrofitService.getMarketingList(requestBody)
}
