/*
 * Fetches the work-ability option list. The action string alone is packed into a query string with
 * a ditto value and AES-encoded. It is then sent with the agent value through
 * apiService.baseVersionList, which returns a Response of BaseOptionType items.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.google.gson.Gson
import retrofit2.Response
import kotlin.reflect.full.memberProperties

suspend fun V5ApiRepository.workAbilityListRequest(): Response<List<BaseOptionType>> {
    val body = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_WORKABILITY_LIST))
    // Every body property becomes name=value, joined as a query string and AES-encoded
    val list = ArrayList<String>()
    // Every property of BaseActionBody is read from body by reflection, so any property added to
    // that class also goes into the query.
    for (property in BaseActionBody::class.memberProperties) {
        list.add(property.name + "=" + (property.get(body)?.toString() ?: ""))
    }
    // ditto is 30000 above the current milliseconds; at 4000 the pair is ditto=34000.
    list.add("ditto=" + (System.currentTimeMillis() + 30000))
    val query = TextUtils.join("&", list)
    Gson().toJson(query)
    val encoded = AesEncryptMethod.AES_Encode(query)
    val map = HashMap<String, String>()
    map["actionfun"] = encoded
    map["agent"] = ParamsAgentUtil.getAgent()
    return apiService.baseVersionList(map)
}
