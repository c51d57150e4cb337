/*
 * Sends a caller-built body to the find-job call, adding no headers.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.JobListData
import okhttp3.RequestBody
import retrofit2.Response

suspend fun ApiRepository.findJobData(
    body: RequestBody
): Response<JobListData> {
    return apiService.findJob(body)
}
