/*
 * Retrieves a user's resumes as an array of ResumeData. The user id and a ToOrgan choice fill a
 * GetResumeListBody. Its reflected properties become "name=value" pairs, a ditto pair is added,
 * and the pairs are joined with "&" and encoded. The result is sent with the agent to
 * apiService.getResumeList.
 */
package com.lorderel.api.data.JobData

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.model.GetResumeListBody
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.getResumeListData(userId: String, actionType: ToOrgan): Response<Array<ResumeData>>{
    val actionName = ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_RESUME)

    // The user id is passed as ijidno, and iself receives the ToOrgan entry's value rather than
    // the enum itself.
    val resumeListBody = GetResumeListBody(actionfun = actionName,
        ijidno = userId,
        iself = actionType.value
    )

    val v5PostParamsList = arrayListOf<String>().apply {
        GetResumeListBody::class.memberProperties.forEach { prop ->
            val name = prop.name
            val value = prop.get(resumeListBody)?.toString().orEmpty()
            add("$name=$value")
        }

        // Like the other pairs, ditto comes after every reflected property because it is added
        // once the loop has finished.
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

    // The response body is an Array, not a List, unlike the keyword and nation requests.
    return apiService.getResumeList(hashMap)
}
