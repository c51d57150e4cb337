/*
 * Requests the search condition types. A BaseActionBody holding this action is flattened by
 * reflection into name=value pairs, stamped with ditto, joined, AES-encoded and sent with the
 * agent to searchItemArray. The response comes back as a raw JsonElement, not a typed list.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.google.gson.Gson
import com.google.gson.JsonElement

import java.util.ArrayList

import kotlin.reflect.full.memberProperties

import retrofit2.Response

/**
 * 獨立拉取新版搜尋類型列表
 * */
suspend fun V5ApiRepository.fetchSearchConditionType(
): Response<JsonElement> {
    val apiAction = apiService
    val baseActionBody: BaseActionBody =
        BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_SEACH_CONDITION_TYPE))

    // 以反射將各屬性組成 name=value
    val formDataList = ArrayList<String>()
    for (property in BaseActionBody::class.memberProperties) {
        // A null value becomes an empty string, so every property still yields a pair.
        formDataList.add(property.name + "=" + (property.get(baseActionBody)?.toString() ?: ""))
    }
    // 附加 ditto 時間戳（目前時間 + 30 秒）
    formDataList.add("ditto=" + (System.currentTimeMillis() + 30000))
    val actionFunStr = TextUtils.join("&", formDataList)
    Gson().toJson(actionFunStr)
    val actionfun =
        AesEncryptMethod.AES_Encode(actionFunStr)

    val queryMap = hashMapOf<String, String>().apply {
        put("actionfun", actionfun)
        put("agent", ParamsAgentUtil.getAgent())
    }
    // The body is left unparsed as JSON, so the caller must interpret its shape.
    return apiAction.searchItemArray(queryMap)
}
