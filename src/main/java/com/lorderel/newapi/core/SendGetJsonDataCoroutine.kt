/*
 * Runs the action-based JSON GET request on the IO dispatcher and returns its raw response.
 */
package com.lorderel.newapi.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun ApiRepository.sendGetJsonData(action: Int): Response<*> {
    return withContext(Dispatchers.IO) {
        sendGetJsonRequest(action)
    }
}
