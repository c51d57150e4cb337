/*
 * Loads the basic-information step of one resume. Two identifiers from the user's UserData and the
 * resume GUID are placed in a GetRStep1Body. That body's properties are turned by reflection into
 * "name=value" pairs, a ditto pair is appended, and the pairs are joined with "&". The joined
 * string is encoded and posted with the agent to apiService.getResumeBasicInfo.
 */
package com.lorderel.api.data.JobData

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.GetRStep1Body
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.getResumeBasicInfoData(userData: UserData, resumeGuid: String): Response<BasicInfoData>{
    val actionName = ApiAction.getActionString(ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO)

    // The UserData guidNo is passed as jidNo and talentNo as jtalentNo, while resumeGuid keeps its
    // own name.
    val resumeBasicInfoBody = GetRStep1Body(
        actionfun = actionName,
        jidNo = userData.guidNo,
        jtalentNo = userData.talentNo,
        resumeGuid = resumeGuid)

    val v5PostParamsList = arrayListOf<String>().apply {
        GetRStep1Body::class.memberProperties.forEach { prop ->
            val name = prop.name
            // Each reflected value is converted with toString, so non-string fields are sent in
            // their default text form.
            val value = prop.get(resumeBasicInfoBody)?.toString().orEmpty()
            add("$name=$value")
        }

        add("ditto=${System.currentTimeMillis() + 30000}")
    }
    val v5paramsString = TextUtils.join("&", v5PostParamsList).also {
        Gson().toJson(it)
    }

    val encryptData = AesEncryptMethod.AES_Encode(v5paramsString)
    val hashMap = HashMap<String, String>().apply {
        put("actionfun", encryptData)
        put("agent", ParamsAgentUtil.getAgent())
    }

    // The encoded map is the only argument; the plain identifiers are present only inside the
    // encoded string.
    return apiService.getResumeBasicInfo(hashMap)
}
