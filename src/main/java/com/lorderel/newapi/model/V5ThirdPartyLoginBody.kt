package com.lorderel.newapi.model

import com.lorderel.api.data.ApiAction

/**
 * V5 login with a Facebook, Google or LINE id; site is a Site value. Each property is sent as
 * name=value.
 */
data class V5ThirdPartyLoginBody(
    val actionfun: String = ApiAction.getActionString(ApiAction.API_JOB_ACTION_FB_LOGIN),
    val fbid: String? = null,
    val googleid: String? = null,
    val lineid: String? = null,
    val deviceid: String?,
    val macId: String?,
    val os: String?,
    val model: String?,
    val site: String,
    val latitude: String? = null,
    val longitude: String? = null
)
