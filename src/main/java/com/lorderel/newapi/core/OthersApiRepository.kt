/*
 * Sends log entries to the remote service, wrapping a single entry in a one-item list; the request
 * runs on the IO dispatcher inside getResultHttpData.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.model.AwsLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OthersApiRepository(private val apiService: OthersRetrofitApiManager.Companion) {
    suspend fun awsLog(
        body: AwsLog,
        listener: ConnectListener
    ) = awsLog(listOf(body), listener)

    suspend fun awsLog(
        body: List<AwsLog>,
        listener: ConnectListener
    ) =
        getResultHttpData(0) {
            withContext(Dispatchers.IO) {
                apiService.apiService.awsLog(body)
            }
        }.run {
            // The listener is called on the main dispatcher with the value getResultHttpData
            // returned.
            withContext(Dispatchers.Main) { listener.onResult(this@run) }
        }
}
