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
 * Fetcher to get the major list.
 *
 * This class handles the specific request for fetching the major list (Action ID 20086)
 * and returns the result directly as a Retrofit Response.
 */
class MajorListFetcher(private val repository: V5ApiRepository) {

    /**
     * Fetches the major list from the backend.
     *
     * @return The Retrofit [Response] containing the list of [BaseOptionType], or an error body if failed.
     */
    suspend fun fetch(): Response<List<BaseOptionType>> {
        val service = repository.apiService
        val actionId = ApiAction.API_JOB_ACTION_GET_MAJOR_LIST
        
        // Prepare body with only the action string
        val reqData = BaseActionBody(ApiAction.getActionString(actionId))

        // Convert object to "key=value&key=value..." format using Kotlin Reflection
        val dataList = java.util.ArrayList<String>()
        // Each BaseActionBody property is sent as key=value; new properties on that class are sent
        // automatically.
        val properties = BaseActionBody::class.memberProperties
        for (property in properties) {
            val key = property.name
            // Null property values become empty strings, so the key is still present.
            val value = property.get(reqData)?.toString() ?: ""
            dataList.add("$key=$value")
        }
        
        // Current epoch millis plus 30000 (30 s), e.g. 2000 gives ditto=32000; added after the
        // body pairs.
        dataList.add("ditto=${System.currentTimeMillis() + 30000}")

        val joinedString = TextUtils.join("&", dataList)
        
        // Encrypt and send
        val gson = Gson()
        var jsonStr = gson.toJson(joinedString)
        
        // The value sent is the AES_Encode result of the joined string.
        jsonStr = AesEncryptMethod.AES_Encode(joinedString)
        
        val config = HashMap<String, String>()
        config["actionfun"] = jsonStr
        // Request map contains only actionfun and agent.
        config["agent"] = com.lorderel.newapi.core.ParamsAgentUtil.getAgent()

        // Directly return Response<List<BaseOptionType>>
        return service.baseVersionList(config)
    }
}
