package com.lorderel.newapi.core.apiInterceptor

import com.lorderel.newapi.core.BaseUrlType
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request whose [BASE_URL_TYPE] header names a [BaseUrlType] to that base URL, keeping
 * its path and query; the header itself is not sent. Requests without it go out unchanged.
 */
class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val type = request.header(BASE_URL_TYPE) ?: return chain.proceed(request)
        val base = BaseUrlType.valueOf(type).url.toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .encodedPath(base.encodedPath.trimEnd('/') + request.url.encodedPath)
            .build()
        return chain.proceed(request.newBuilder().url(url).removeHeader(BASE_URL_TYPE).build())
    }

    companion object {
        const val BASE_URL_TYPE = "BaseUrlType"
    }
}
