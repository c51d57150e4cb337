package com.lorderel.newapi.core

import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.ChangeConditionResponse
import retrofit2.Response

/**
 * 改變條件請求
 */
internal suspend fun ApiRepository.requestChangeCondition(body: ChangeConditionBody): Response<ChangeConditionResponse> =
    apiService.changeCondition(body)
