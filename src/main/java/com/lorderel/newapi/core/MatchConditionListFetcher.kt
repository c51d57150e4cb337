package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.BaseActionBody
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

/**
 * Fetcher to retrieve the "Match Condition List" from the backend.
 *
 * This class handles the specific request for fetching the all match condition list (Action ID 30026)
 * and returns the result directly as a Retrofit Response.
 */
class MatchConditionListFetcher(private val repository: V5ApiRepository) {

    /**
     * Fetches the match condition list from the backend.
     *
     * @return The Retrofit [Response] containing the [AllMatchConditionTypeData], or an error body if failed.
     */
    suspend fun fetch() : Response<AllMatchConditionTypeData> {
        val service = repository.apiService
        val actionId = ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY
        
        // Prepare body with only the action string
        val reqData = BaseActionBody(ApiAction.getActionString(actionId))

        // Convert object to "key=value&key=value..." format using Kotlin Reflection
        val dataList = java.util.ArrayList<String>()
        // All BaseActionBody properties are serialised as key=value pairs, the same as the list
        // fetchers using that body.
        val properties = BaseActionBody::class.memberProperties
        for (property in properties) {
            val key = property.name
            // A null value is sent as an empty string rather than omitted.
            val value = property.get(reqData)?.toString() ?: ""
            dataList.add("$key=$value")
        }
        // Current epoch millis plus 30000, e.g. 10000 gives ditto=40000; always the final pair.
        dataList.add("ditto=${System.currentTimeMillis() + 30000}")

        val joinedString = TextUtils.join("&", dataList)

        // Encrypt and send
        val gson = Gson()
        var jsonStr = gson.toJson(joinedString)

        // Only the AES_Encode output of the joined string is sent under actionfun.
        jsonStr = AesEncryptMethod.AES_Encode(joinedString)

        val config = HashMap<String, String>()
        config["actionfun"] = jsonStr
        // Unlike the list fetchers, this request goes to matchItemArray and returns a single
        // object instead of a list.
        config["agent"] = com.lorderel.newapi.core.ParamsAgentUtil.getAgent()

        // Directly return Response<AllMatchConditionTypeData>
        return service.matchItemArray(config)
    }
}
