package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

/**
 * Fetcher to get the company skill list.
 *
 * This class handles the specific request for fetching the company skill list (Action ID 20088)
 * and returns the result directly as a Retrofit Response.
 */
class CompSkillListFetcher(private val repository: V5ApiRepository) {

    /**
     * Fetches the company skill list from the backend.
     *
     * @return The Retrofit [Response] containing the list of [BaseOptionType], or an error body if failed.
     */
    suspend fun fetch(): Response<List<BaseOptionType>> {
        val service = repository.apiService
        val actionId = ApiAction.API_JOB_ACTION_GET_COMPSKILL_LIST
        
        // Prepare body with only the action string
        val reqData = BaseActionBody(ApiAction.getActionString(actionId))

        // Convert object to "key=value&key=value..." format using Kotlin Reflection
        val dataList = java.util.ArrayList<String>()
        // Every member property of BaseActionBody becomes one key=value pair, so adding a property
        // to that class also adds it to this request.
        val properties = BaseActionBody::class.memberProperties
        for (property in properties) {
            val key = property.name
            // A null property value is sent as an empty value ("key="), not dropped.
            val value = property.get(reqData)?.toString() ?: ""
            dataList.add("$key=$value")
        }
        
        // Appended after the body fields: the current epoch milliseconds plus 30000, i.e. 30
        // seconds ahead, e.g. 1000000 becomes ditto=1030000.
        dataList.add("ditto=${System.currentTimeMillis() + 30000}")

        val joinedString = TextUtils.join("&", dataList)
        
        // Encrypt and send
        val gson = Gson()
        var jsonStr = gson.toJson(joinedString)
        
        // Only the encoded joined string is sent in actionfun.
        jsonStr = AesEncryptMethod.AES_Encode(joinedString)
        
        val config = HashMap<String, String>()
        config["actionfun"] = jsonStr
        // The request map always holds exactly these two keys.
        config["agent"] = com.lorderel.newapi.core.ParamsAgentUtil.getAgent()

        // Directly return Response<List<BaseOptionType>>
        return service.baseVersionList(config)
    }
}
