/*
 * Request body for the marketing-list call; Gson writes securityKey as security_key, defaulting to
 * ApiConfig.i18nSecurityKey.
 */
package com.lorderel.newapi.model.searchRecommend

import com.lorderel.newapi.core.ApiConfig
import com.google.gson.annotations.SerializedName

data class GetMarketingListBody(
    @SerializedName("security_key")
    val securityKey: String = ApiConfig.i18nSecurityKey,
    val tNo: String,
)
