/*
 * Requests the function switches with a body holding only the configured security key, instead of
 * the base parameter map the other requests send.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.FunctionSwitchBody
import com.lorderel.newapi.model.FunctionSwitchResponse
import retrofit2.Response

internal suspend fun requestFunctionSwitch(
    repository: I18nApiRepository
): Response<FunctionSwitchResponse> {
    return repository.retrofitService.getFunctionSwitch(
        FunctionSwitchBody(ApiConfig.i18nSecurityKey)
    )
}
