package com.lorderel.newapi.model

import com.lorderel.api.data.ApiAction

/**
 * V5 password login; each property is sent as name=value.
 */
data class V5LoginBody(
    val actionfun: String = ApiAction.getActionString(ApiAction.API_JOB_ACTION_LOGIN),
    val userId: String?,
    val userPwd: String?,
    val deviceid: String?,
    val macId: String?,
    val os: String?,
    val model: String?,
    val latitude: String? = null,
    val longitude: String? = null
)
