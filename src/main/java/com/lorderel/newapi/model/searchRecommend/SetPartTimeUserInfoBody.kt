/*
 * Request body that saves hotkey ids and locations, the same shapes GetPartTimeUserInfoResponse
 * returns, but both are required here.
 */
package com.lorderel.newapi.model.searchRecommend

import com.lorderel.newapi.core.ApiConfig
import com.google.gson.annotations.SerializedName

data class SetPartTimeUserInfoBody(
    val hotkeyList: List<Int>,
    val locations: List<SearchRecommendLocation>,
    val platform: Int = 16, // default platform code
    @SerializedName("security_key")
    val securityKey: String = ApiConfig.i18nSecurityKey,
    val tNo: Int,
)
