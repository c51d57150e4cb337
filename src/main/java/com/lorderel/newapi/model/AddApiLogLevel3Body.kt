package com.lorderel.newapi.model

/**
 * A slow API call (level 3 and above) as logged: its URL, times, bodies and the device.
 */
data class AddApiLogLevel3Body(
    val requestURL: String?,
    val beginLogStamp: String?,
    val endLogStamp: String?,
    val requestBody: String?,
    val responseBody: String?,
    val phoneDeviceData: String,
    val phoneOsData: String
)

/**
 * The same log with the request body replaced, e.g. by the encoded login body actually sent.
 */
fun AddApiLogLevel3Body.replaceRequest(requestData: String): AddApiLogLevel3Body =
    copy(requestBody = requestData)
