package com.lorderel.newapi.core

import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoBody
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import retrofit2.Response

internal suspend fun fetchPartTimeUserInfo(
    repository: I18nApiRepository,
    talentNo: String?
): Response<GetPartTimeUserInfoResponse> {
    // Null talentNo maps to 0, as does any value that does not parse as an Int,
    // including an empty string.
    val requestBody = GetPartTimeUserInfoBody(tNo = talentNo?.toIntOrNull() ?: 0)
    return repository.retrofitService.getPartTimeUserInfo(requestBody)
}
