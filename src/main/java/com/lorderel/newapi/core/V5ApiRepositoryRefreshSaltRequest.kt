/*
 * Builds and sends the refresh-salt request. The action string and the CheckNo argument are
 * flattened into a query string and given a ditto value. The result is AES-encoded and sent with
 * the agent value via apiService.refreshSalt, whose Response is returned unchanged.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.RefreshSaltData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.RefreshSaltBody
import com.google.gson.Gson
import retrofit2.Response
import kotlin.reflect.full.memberProperties

suspend fun V5ApiRepository.refreshSaltRequest(CheckNo: String): Response<RefreshSaltData> {
    val body = RefreshSaltBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_REFRESH_SALT), CheckNo)
    // Every body property becomes name=value, joined as a query string and AES-encoded
    val list = ArrayList<String>()
    for (property in RefreshSaltBody::class.memberProperties) {
        // Properties are read from body by reflection, so a null value is sent as an empty value
        // after its name.
        list.add(property.name + "=" + (property.get(body)?.toString() ?: ""))
    }
    // ditto is 30000 ms past the current time, so a clock of 5000 yields ditto=35000.
    list.add("ditto=" + (System.currentTimeMillis() + 30000))
    val query = TextUtils.join("&", list)
    Gson().toJson(query)
    val encoded = AesEncryptMethod.AES_Encode(query)
    val map = HashMap<String, String>()
    map["actionfun"] = encoded
    map["agent"] = ParamsAgentUtil.getAgent()
    return apiService.refreshSalt(map)
}
