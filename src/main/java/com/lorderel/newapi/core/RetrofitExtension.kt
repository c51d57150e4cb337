/*
 * Turns the outcome of a Retrofit call into a ResultHttpData holding the action code and name, a
 * return code, the elapsed time and request details, whether that outcome is a Response, a thrown
 * exception or a Call callback. getResultHttpData comes in two forms: a suspend form that awaits
 * the call and returns the result, and a callback form that enqueues a Call and passes the result
 * to a ConnectListener. Both forms convert the outcome, report failures to RetrofitApiManager's
 * listener, then send an event built from the action name, the sub tag and the response time.
 * Helper functions build the reported URL, the query map with platform and app version, and UTF-8
 * text of request bodies.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ApiNetworkInfoData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

import kotlin.coroutines.cancellation.CancellationException

import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Writes the body into an okio Buffer and reads it back as UTF-8 text; a null receiver leaves the
 * buffer empty, and an IOException while writing also yields "".
 */
fun RequestBody?.bodyToString(): String {
    return try {
        val buffer = Buffer()
        this?.writeTo(buffer)
        buffer.readUtf8() ?: ""
    } catch (e: IOException) {
        ""
    }
}

fun Response<*>.convertToResultHttpData(
    action: Int,
): ResultHttpData {
    val resultHttpData = ResultHttpData().apply {
        this.action = action
        actionName = ApiAction.getActionString(action)
        // Return codes: 200 for a 2xx response with a body, -3 for a 2xx whose body is null (for
        // example a 204), otherwise the HTTP status itself, such as 404.
        if (this@convertToResultHttpData.isSuccessful) {
            rtnCode = 200
            respTime = this@convertToResultHttpData.getResponseTime()
            // 處理成功回應
            this@convertToResultHttpData.body()?.also {
                rtnData = it
            } ?: run {
                rtnCode = -3
            }
        } else {
            rtnCode = this@convertToResultHttpData.code()
            respTime = this@convertToResultHttpData.getResponseTime()
            errPage = this@convertToResultHttpData.raw().request.body.bodyToString()
            rtnData = this@convertToResultHttpData.errorBody()
        }
        apiInfo = this@convertToResultHttpData.getResponseApiInfo()
        printLog()
    }
    return resultHttpData
}

/**
 * Milliseconds between OkHttp sending the request and receiving the response; sent at 1000 and
 * received at 1350 gives 350.
 */
fun <T> Response<T>.getResponseTime(): Long {
    return raw().receivedResponseAtMillis - raw().sentRequestAtMillis
}

/**
 * Checks the substrings in order, so the first match wins: a name containing both "apiEx" and
 * "mobileNetCoreApi" maps to "apiEx". A null name or no match gives "".
 */
fun createExceptionApiInfo(actionName: String?): ApiNetworkInfoData {
    val url = when {
        actionName == null -> ""
        actionName.contains("apiEx") -> "apiEx"
        actionName.contains("mobileNetCoreApi") -> "mobileNetCoreApi"
        actionName.contains("mobileService2024") -> "mobileService2024"
        else -> ""
    }
    return ApiNetworkInfoData(url)
}

fun <T> Response<T>.getResponseApiInfo(): ApiNetworkInfoData {
    // Positional arguments: the reported URL, the sent and received timestamps, the service type,
    // and an empty last field.
    return ApiNetworkInfoData(
        getApiUrl(raw().request),
        Utils.formatTimestamp(raw().sentRequestAtMillis),
        Utils.formatTimestamp(raw().receivedResponseAtMillis),
        getServiceTypeGetRequest(raw().request),
        ""
    )
}

fun Exception.convertToResultHttpData(
    action: Int,
): ResultHttpData {
    val resultHttpData = ResultHttpData().apply {
        this.action = action
        actionName = ApiAction.getActionString(action)
        when {
            // SocketTimeoutException extends InterruptedIOException, which extends IOException, so
            // this branch must come before the IOException one; in the other order timeouts would
            // get 0 instead of -1.
            this@convertToResultHttpData is SocketTimeoutException || this@convertToResultHttpData is InterruptedIOException -> {
                rtnCode = -1
                // No response arrived to measure, so failures record Long.MAX_VALUE as the time.
                respTime = Long.MAX_VALUE
                apiInfo = createExceptionApiInfo(actionName = actionName)
            }

            this@convertToResultHttpData is IOException -> {
                rtnCode = 0
                respTime = Long.MAX_VALUE
                apiInfo = createExceptionApiInfo(actionName = actionName)
            }

            else -> {
                // Non-IO exceptions leave apiInfo unset here; the callback form of
                // getResultHttpData fills it in afterwards.
                rtnCode = 0
                respTime = Long.MAX_VALUE
            }
        }
        printLog()
    }
    return resultHttpData
}

/**
 * Copies the caller's map and then writes the two fixed keys, so those keys override any caller
 * values and the caller's map is left unchanged. For example, {"platform":"3","page":"2"} with
 * "8.1" gives {"platform":"16","page":"2","app_version":"8.1"}.
 */
fun createQueryMap(map: Map<String, String>? = null, appVersion: String): Map<String, String> {
    val queries = HashMap<String, String>()
    if (map != null) {
        queries.putAll(map)
    }
    queries.put("platform", "16")
    queries.put("app_version", appVersion)
    return queries
}

private fun getApiUrl(request: Request): String {
    val host = "https://api.jobportal.example/mobile/"
    // For a host found in the fixed main-API address, rebuilds the URL from scheme, host and path
    // only, which drops the port, query and fragment; any other host keeps the full URL, query
    // included.
    return if (host.contains(request.url.host)) {
        val fullURL = request.url
        fullURL.scheme + "://" + fullURL.host +
                fullURL.pathSegments.joinToString(prefix = "/", separator = "/")
    } else {
        request.url.toString()
    }
}


fun ResultHttpData.printLog() {
}

/**
 * For the main mobile host, derives the value from the URL query through
 * Utils.getOriginRequestForV5; for the web API host, it is the request body as text; otherwise it
 * is "".
 */
fun getServiceTypeGetRequest(request: Request): String {
    return when {
        "https://api.jobportal.example/mobile/".contains(request.url.host) -> Utils.getOriginRequestForV5(request.url.query)!!
        "https://webapi.jobportal.example/".contains(request.url.host) -> request.body.bodyToString()
        else -> ""
    }
}

private fun ResultHttpData.sendFirebaseApiEvent(subTag: String) {
    val eventName = Utils.getCompleteEventString(this.actionName, subTag)
    // 調用Firebase API事件監聽器
    RetrofitApiManager.firebaseApiEventListener?.onEventSent(eventName!!, this.respTime)
}


suspend fun getResultHttpData(
    action: Int,
    subTag: String = "",
    apiCall: suspend () -> Response<*>
): ResultHttpData {
    // Every exception from the call except cancellation is turned into a ResultHttpData, so this
    // function returns normally unless the coroutine is cancelled or conversion or the event listener throws.
    val resultHttpData = try {
        val response = apiCall.invoke()
        response.convertToResultHttpData(action = action)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        RetrofitApiManager.firebaseApiEventListener?.onAPICallFailed(action, e)
        e.convertToResultHttpData(action = action)
    }
    // Runs on both the success and the failure path, so each call produces one event.
    resultHttpData.sendFirebaseApiEvent(subTag)
    return resultHttpData
}

fun <T> getResultHttpData(
    action: Int,
    apiCall: () -> Call<T>,
    listener: ConnectListener,
    subTag: String = ""
) {
    // Retrofit calls onResponse for any HTTP response, including error statuses, and calls
    // onFailure for network or conversion failures.
    apiCall.invoke().enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val resultHttpData = response.convertToResultHttpData(action = action)
            // 調用Firebase API事件監聽器
            resultHttpData.sendFirebaseApiEvent(subTag)
            listener.onResult(resultHttpData)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            val resultHttpData = if (t is Exception) {
                t.convertToResultHttpData(action = action)
            } else {
                // A Throwable that is not an Exception, such as an Error, is converted through a
                // plain Exception, so it takes the else branch with rtnCode 0.
                Exception().convertToResultHttpData(action = action)
            }.apply {
                // Overwrites apiInfo for every failure; for IO exceptions this is the same value
                // the conversion already set.
                apiInfo = createExceptionApiInfo(ApiAction.getActionString(action))
            }
            RetrofitApiManager.firebaseApiEventListener?.onAPICallFailed(action, t)
            // 調用Firebase API事件監聽器
            resultHttpData.sendFirebaseApiEvent(subTag)
            listener.onResult(resultHttpData)
        }
    })
}
