/*
 * Requests the school option list. A BaseActionBody that carries only the school-list action
 * string is flattened by reflection into name=value pairs and given a ditto value of now plus
 * 30000 ms. The pairs are joined with ampersands, AES-encoded and sent with the agent to
 * baseVersionList.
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
 * 獨立拉取新版學校列表
 * */
suspend fun V5ApiRepository.fetchSchoolList(): Response<List<BaseOptionType>> {
    val apiAction = apiService
    val baseActionBody: BaseActionBody =
        BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST))
    // 以反射將各屬性組成 name=value
    val formDataList = ArrayList<String>()
    for (property in BaseActionBody::class.memberProperties) {
        // A null value maps to an empty string, so every property still yields a pair.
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
    // The trade list uses this same baseVersionList endpoint. The action string inside actionfun
    // is what tells the two requests apart.
    return apiAction.baseVersionList(queryMap)
}
