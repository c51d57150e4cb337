/*
 * Sends a create-info record request whose body combines ApiConfig's i18nSecurityKey, the talent
 * number, a fixed "16", the uuid and optional sync JSON.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordCreateInfoBody
import com.lorderel.newapi.model.RecordCreateInfoResponse
import com.google.gson.JsonObject
import retrofit2.Response

internal suspend fun recordCreateInfo(
    repository: I18nApiRepository,
    talentNo: String,
    uuid: String,
    syncJson: JsonObject?
): Response<RecordCreateInfoResponse> {
    // Arguments are positional, so their order must match RecordCreateInfoBody's constructor;
    // syncJson may be null.
    val body = RecordCreateInfoBody(
        ApiConfig.i18nSecurityKey,
        talentNo,
        "16",
        uuid,
        syncJson
    )
    return repository.retrofitService.recordCreateInfo(body)
}
