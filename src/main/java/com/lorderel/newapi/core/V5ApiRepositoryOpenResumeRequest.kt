/*
 * Builds and sends the request that switches a user's resume open or closed. The action string,
 * resume guid, guidNo, talentNo and a flag (1 when openToAll, else 0) go into a body. That body is
 * flattened to a query string with a ditto value added, AES-encoded, and sent with the agent value
 * through apiService.openResume, whose Response is returned unchanged.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.BaseResumeResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.ResumeOpenedBody
import com.google.gson.Gson
import retrofit2.Response
import kotlin.reflect.full.memberProperties

suspend fun V5ApiRepository.openResumeRequest(userData: UserData, openToAll: Boolean, rguid: String): Response<BaseResumeResult> {
    val body = ResumeOpenedBody(
        ApiAction.getActionString(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH),
        rguid,
        userData.guidNo,
        userData.talentNo,
        if (openToAll) 1 else 0
    )
    // Every body property becomes name=value, joined as a query string and AES-encoded
    val list = ArrayList<String>()
    for (property in ResumeOpenedBody::class.memberProperties) {
        // A null property value still adds its name, written as "name=" with nothing after it.
        list.add(property.name + "=" + (property.get(body)?.toString() ?: ""))
    }
    // ditto is the current epoch milliseconds plus 30000; a clock of 1000 gives ditto=31000.
    list.add("ditto=" + (System.currentTimeMillis() + 30000))
    val query = TextUtils.join("&", list)
    Gson().toJson(query)
    val encoded = AesEncryptMethod.AES_Encode(query)
    val map = HashMap<String, String>()
    map["actionfun"] = encoded
    map["agent"] = ParamsAgentUtil.getAgent()
    return apiService.openResume(map)
}
