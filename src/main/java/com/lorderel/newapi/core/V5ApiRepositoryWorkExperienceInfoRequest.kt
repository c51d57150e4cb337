/*
 * Fetches the work experience of one resume. The action string, the user's guidNo and talentNo,
 * and the given resume guid go into a GetRStep4Body. That body is flattened to name=value pairs,
 * stamped with ditto, AES-encoded, and sent with the agent value via
 * apiService.getWorkExperienceInfo.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.GetRStep4Body
import com.google.gson.Gson
import retrofit2.Response
import kotlin.reflect.full.memberProperties

suspend fun V5ApiRepository.workExperienceInfoRequest(userData: UserData, resumeDataGuid: String): Response<WorkExperienceData> {
    val body = GetRStep4Body(
        ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_RESUME_WORK_EXP),
        userData.guidNo,
        userData.talentNo,
        resumeDataGuid
    )
    // Every body property becomes name=value, joined as a query string and AES-encoded
    val list = ArrayList<String>()
    for (property in GetRStep4Body::class.memberProperties) {
        // Reflection reads each GetRStep4Body property from body; a null value becomes an empty
        // value after its name.
        list.add(property.name + "=" + (property.get(body)?.toString() ?: ""))
    }
    // ditto is 30000 above the current milliseconds; at 7000 the pair is ditto=37000.
    list.add("ditto=" + (System.currentTimeMillis() + 30000))
    val query = TextUtils.join("&", list)
    Gson().toJson(query)
    val encoded = AesEncryptMethod.AES_Encode(query)
    val map = HashMap<String, String>()
    map["actionfun"] = encoded
    map["agent"] = ParamsAgentUtil.getAgent()
    return apiService.getWorkExperienceInfo(map)
}
