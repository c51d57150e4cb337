/*
 * Fetches the options version data. A BaseActionBody holding only the action name is flattened
 * into reflected "name=value" pairs. A fresh ditto pair is added, the whole string is encoded, and
 * the result goes to apiService.getOptionsVersion under the actionfun and agent keys.
 */
package com.lorderel.api.data.JobData

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

suspend fun V5ApiRepository.getOptionsVersionData(): Response<OptionsVersionData>{
    val actionName = ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_OPTIONS_VERSION)

    val optionsVersionBody = BaseActionBody(actionfun = actionName)

    val v5PostParamsList = arrayListOf<String>().apply {
        // Properties are listed from the class, so every member property of BaseActionBody is
        // emitted, not only actionfun.
        BaseActionBody::class.memberProperties.forEach { prop ->
            val name = prop.name
            val value = prop.get(optionsVersionBody)?.toString().orEmpty()
            add("$name=$value")
        }

        add("ditto=${System.currentTimeMillis() + 30000}")
    }
    val v5paramsString = TextUtils.join("&", v5PostParamsList).also {
        Gson().toJson(it)
    }

    val encryptData = AesEncryptMethod.AES_Encode(v5paramsString)
    val hashMap = HashMap<String, String>().apply {
        // The outer key is again named actionfun, but its value is the whole encoded string, which
        // itself contains the plain actionfun pair.
        put("actionfun", encryptData)
        put("agent", ParamsAgentUtil.getAgent())
    }

    // Retrofit puts HTTP error statuses inside the Response instead of throwing, so callers have
    // to check it.
    return apiService.getOptionsVersion(hashMap)
}
