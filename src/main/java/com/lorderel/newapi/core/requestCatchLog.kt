package com.lorderel.newapi.core

import com.lorderel.newapi.model.CatchLogResponse
import retrofit2.Response

/**
 * Builds every catch-log field through the param factory and returns the raw Retrofit response, so
 * callers must check success and body themselves.
 */
internal suspend fun requestCatchLog(
    repository: I18nApiRepository,
    logName: String,
    event: String,
    itemName: String,
    tNo: String?,
    group: String,
    ip: String?,
    uuid: String?,
    otd: String?,
    deviceId: String,
    age: Int?,
    gender: Int?,
    fcmToken: String?,
    locationCache: LocationCache
): Response<CatchLogResponse> {
    return repository.retrofitService.catchLog(
        repository.paramFactory.catchLogParams(
            logName, event, itemName, tNo, group,
            ip, uuid, otd, deviceId, age,
            gender, fcmToken, locationCache
        )
    )
}
