/*
 * Requests the resume menu type data. A body that holds only the get-type-info action string is
 * turned into name=value pairs plus a ditto value. This is AES-encoded and sent with the agent
 * value through apiService.resumeItemArray.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.google.gson.Gson
import retrofit2.Response
import kotlin.reflect.full.memberProperties

suspend fun V5ApiRepository.typeInfoDataRequest(): Response<AllResumeMenuTypeData> {
    val body = BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_TYPE_INFO))
    // Every body property becomes name=value, joined as a query string and AES-encoded
    val list = ArrayList<String>()
    for (property in BaseActionBody::class.memberProperties) {
        list.add(property.name + "=" + (property.get(body)?.toString() ?: ""))
    }
    // The added ditto is the current epoch milliseconds plus 30000; at 2000 it reads ditto=32000.
    list.add("ditto=" + (System.currentTimeMillis() + 30000))
    val query = TextUtils.join("&", list)
    Gson().toJson(query)
    val encoded = AesEncryptMethod.AES_Encode(query)
    val map = HashMap<String, String>()
    // The map carries only the encoded text and the agent value; the plain query string is never
    // put in it.
    map["actionfun"] = encoded
    map["agent"] = ParamsAgentUtil.getAgent()
    return apiService.resumeItemArray(map)
}
