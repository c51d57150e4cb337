/*
 * Two static helpers that Java can call by these names: one turns a key=value&key2=value2 string
 * into a flat JSON object string, the other reports whether text parses as JSON.
 */
package com.lorderel.newapi.core

import com.google.gson.JsonParser
import org.json.JSONObject

object ApiUtils {
    /**
     * 將 URL 參數字串轉換為 JSON 字串，例如：key=value&key2=value2... => { "key": "value", "key2": "value2", ... }
     * @param parameterString - url parameter
     * @return Json string
     */
    @JvmStatic
    @JvmName("convertUrlParameterToJson")
    fun convertUrlParameterToJson(parameterString: String?): String {
        // A null input gives an empty list, so the result is "{}".
        val parts = parameterString?.split("&") ?: listOf()
        val json = JSONObject()

        for (part in parts) {
            val kv = part.split("=")
            // Pieces without exactly one '=' (such as "flag" or "a=1=2") are skipped, and a
            // repeated key keeps its last value.
            if (kv.size == 2) {
                json.put(kv[0], kv[1])
            }
        }

        return json.toString()
    }

    /**
     * 判斷是不是json字串
     */
    @JvmStatic
    @JvmName("isJsonString")
    fun isJsonString(input: String?): Boolean {
        // Any exception from the parser is reported as false.
        return try {
            JsonParser.parseString(input)
            true
        } catch (e: Exception) {
            false
        }
    }
}
