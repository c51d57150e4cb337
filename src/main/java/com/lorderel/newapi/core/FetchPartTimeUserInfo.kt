package com.lorderel.newapi.core

import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoBody
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import retrofit2.Response

internal suspend fun fetchPartTimeUserInfo(
    repository: I18nApiRepository,
    talentNo: String?
): Response<GetPartTimeUserInfoResponse> {
    // Null talentNo maps to 0, but any other value must parse as an Int, or toInt throws
    // NumberFormatException, including on an empty string.
    val requestBody = GetPartTimeUserInfoBody(tNo = talentNo?.toInt() ?: 0)
    return repository.retrofitService.getPartTimeUserInfo(requestBody)
}
