/*
 * Builds and sends the resume preview request. The action string, the user's guidNo and talentNo
 * and the resume guid fill an RStepAllBody. Reflection flattens it into name=value pairs, a ditto
 * value is added, and the pairs are AES-encoded and sent with the agent to getResumePreviewData.
 */
package com.lorderel.newapi.core

import android.text.TextUtils

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.RStepAllBody
import com.google.gson.Gson

import java.util.ArrayList

import kotlin.reflect.full.memberProperties

import retrofit2.Response

/**
 * 獨立拉取新版人才履歷預覽資料
 * */
suspend fun V5ApiRepository.fetchResumePreviewData(
    userData: UserData,
    resumeGuid: String
): Response<ResumePreviewData> {
    val apiAction = apiService
    val baseActionBody: RStepAllBody =
        RStepAllBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_RESUME_PREVIEW), userData.guidNo, userData.talentNo, resumeGuid)
    // 以反射將各屬性組成 name=value
    val formDataList = ArrayList<String>()
    for (property in RStepAllBody::class.memberProperties) {
        // A null property value becomes an empty string, so the pair reads "name=" and never
        // "name=null".
        formDataList.add(property.name + "=" + (property.get(baseActionBody)?.toString() ?: ""))
    }
    // 附加 ditto 時間戳（目前時間 + 30 秒）
    formDataList.add("ditto=" + (System.currentTimeMillis() + 30000))
    // If the clock reads 1000 ms, the joined string ends in "&ditto=31000". This whole string is
    // then encrypted into the actionfun query value.
    val actionFunStr = TextUtils.join("&", formDataList)
    Gson().toJson(actionFunStr)
    val actionfun =
        AesEncryptMethod.AES_Encode(actionFunStr)

    // The server receives only these two keys. The body fields travel solely inside the encrypted
    // actionfun.
    val queryMap = hashMapOf<String, String>().apply {
        put("actionfun", actionfun)
        put("agent", ParamsAgentUtil.getAgent())
    }
    return apiAction.getResumePreviewData(queryMap)
}
