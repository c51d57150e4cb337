/*
 * Request body for reading part-time user info; tNo is an Int here, unlike GetMarketingListBody's
 * String.
 */
package com.lorderel.newapi.model.searchRecommend

import com.lorderel.newapi.core.ApiConfig
import com.google.gson.annotations.SerializedName

data class GetPartTimeUserInfoBody(
    @SerializedName("security_key")
    val securityKey: String = ApiConfig.i18nSecurityKey,
    val tNo: Int,
)
