/*
 * Requests the industry category list. A BaseActionBody holding the trade-list action is flattened
 * by reflection into name=value pairs, stamped with a ditto value 30000 ms ahead, joined with
 * ampersands, AES-encoded and sent with the agent to baseVersionList.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.google.gson.Gson

import java.util.ArrayList

import kotlin.reflect.full.memberProperties

import retrofit2.Response

/**
 * 獨立拉取新版產業類別列表
 * */
suspend fun V5ApiRepository.fetchTradeList(
): Response<List<BaseOptionType>> {
    val apiAction = apiService
    val baseActionBody: BaseActionBody =
        BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_TRADE_LIST))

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
    // This is the same endpoint the school list uses. Only the encrypted action string differs.
    return apiAction.baseVersionList(queryMap)
}
