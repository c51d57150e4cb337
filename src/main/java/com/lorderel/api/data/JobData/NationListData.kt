/*
 * Requests the nation option list. Every property of a BaseActionBody is read by reflection into a
 * "name=value" pair, a ditto pair is appended, and the pairs are joined with "&". The joined
 * string is encoded with AES_Encode and posted with the agent value through
 * apiService.baseVersionList.
 */
package com.lorderel.api.data.JobData

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.getNationListData(): Response<List<BaseOptionType>>{
    val actionName = ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_NATION_LIST)

    val nationVersionBody = BaseActionBody(actionfun = actionName)

    val v5PostParamsList = arrayListOf<String>().apply {
        BaseActionBody::class.memberProperties.forEach { prop ->
            val name = prop.name
            // A null property is written as an empty value, so the pair still appears as "name="
            // instead of being dropped.
            val value = prop.get(nationVersionBody)?.toString().orEmpty()
            add("$name=$value")
        }

        // This is epoch milliseconds plus 30000, so a clock reading of 1000000 gives
        // ditto=1030000.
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

    return apiService.baseVersionList(hashMap)
}
