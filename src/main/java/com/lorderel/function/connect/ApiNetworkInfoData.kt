package com.lorderel.function.connect

import java.io.Serializable

/**
 * Where and when one API call went, for the API log (ApiLogHelper).
 */
data class ApiNetworkInfoData(
    val apiUrl: String = "",
    val startTimeStamp: String = "",
    val endTimeStamp: String = "",
    val requestBody: String = "",
    val responseBody: String = ""
) : Serializable
