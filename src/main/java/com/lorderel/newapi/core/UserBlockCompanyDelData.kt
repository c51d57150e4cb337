/*
 * Runs the blocked-company removal request for one record id on the IO dispatcher and returns the
 * raw Retrofit response.
 */
package com.lorderel.newapi.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import com.lorderel.newapi.model.UserBlockCompanyDelResponse

internal suspend fun ApiRepository.userBlockCompanyDelData(
    utId: String,
    accessToken: String
): Response<UserBlockCompanyDelResponse> = withContext(Dispatchers.IO) {
    userBlockCompanyDelRequest(utId, accessToken)
}
