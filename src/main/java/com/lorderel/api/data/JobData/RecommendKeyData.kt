/*
 * Looks up recommended keywords for a search term. The term and the action name go into a
 * GetRecommendKeyBody, whose reflected properties become "name=value" pairs. A ditto pair is
 * appended, the pairs are joined with "&" and encoded, and the result is sent with the agent to
 * apiService.getRecommendKey, which returns a KeywordData list.
 */
package com.lorderel.api.data.JobData

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.GetRecommendKeyBody
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.getRecommendKeyData(keyword: String): Response<List<KeywordData>>{
    val actionName = ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST)

    // The keyword is handed over unchanged, so any trimming or empty-string check has to happen in
    // the caller.
    val recommendKeyBody = GetRecommendKeyBody(actionfun = actionName, keyword = keyword)

    val v5PostParamsList = arrayListOf<String>().apply {
        GetRecommendKeyBody::class.memberProperties.forEach { prop ->
            val name = prop.name
            val value = prop.get(recommendKeyBody)?.toString().orEmpty()
            add("$name=$value")
        }

        // The ditto value is taken from the clock on every call, so two requests for the same
        // keyword a moment apart usually encode to different strings.
        add("ditto=${System.currentTimeMillis() + 30000}")
    }
    val v5paramsString = TextUtils.join("&", v5PostParamsList).also {
        Gson().toJson(it)
    }

    // Only the encoded form reaches the request map, so the keyword never travels as a separate
    // plain field.
    val encryptData = AesEncryptMethod.AES_Encode(v5paramsString)
    val hashMap = HashMap<String, String>().apply {
        put("actionfun", encryptData)
        put("agent", ParamsAgentUtil.getAgent())
    }

    return apiService.getRecommendKey(hashMap)
}
