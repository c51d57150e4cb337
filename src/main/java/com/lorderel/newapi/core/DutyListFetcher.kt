package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.newapi.model.DutyListBody
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import retrofit2.Response

/**
 * Fetcher to get the duty list.
 *
 * This class handles the specific request for fetching the duty list (Action ID 20082)
 * and returns the result directly as a Retrofit Response.
 */
class DutyListFetcher(private val repository: V5ApiRepository, private val workType: Int) {

    /**
     * Fetches the duty list from the backend.
     *
     * @return The Retrofit [Response] containing the list of [BaseOptionType], or an error body if failed.
     */
    suspend fun fetch(): Response<List<BaseOptionType>> {
        val service = repository.apiService
        val actionId = ApiAction.API_JOB_ACTION_GET_DUTY_LIST

        // Prepare body with the work type
        val reqData = DutyListBody(ApiAction.getActionString(actionId), workType)

        // Convert object to "key=value&key=value..." format using Kotlin Reflection
        val dataList = java.util.ArrayList<String>()
        // Each DutyListBody member property, including workType, is sent as a key=value pair.
        val properties = DutyListBody::class.memberProperties
        for (property in properties) {
            val key = property.name
            // A null value becomes an empty string after the equals sign.
            val value = property.get(reqData)?.toString() ?: ""
            dataList.add("$key=$value")
        }

        // The timestamp pair always comes last: current millis plus 30000, e.g. 5000 gives
        // ditto=35000.
        dataList.add("ditto=${System.currentTimeMillis() + 30000}")
        val joinedString = TextUtils.join("&", dataList)

        // Encrypt and send
        val gson = Gson()
        var jsonStr = gson.toJson(joinedString)

        // The action string and workType travel only inside this encoded value.
        jsonStr = AesEncryptMethod.AES_Encode(joinedString)

        val config = HashMap<String, String>()
        config["actionfun"] = jsonStr
        // Same two-key map as the other list fetchers; only the action ID and body differ.
        config["agent"] = com.lorderel.newapi.core.ParamsAgentUtil.getAgent()

        // Directly return Response<List<BaseOptionType>>
        return service.baseVersionList(config)
    }
}
