package com.lorderel.newapi.core.apiInterceptor

import com.lorderel.newapi.core.ApiHeadersProvider
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend the app's language: Accept-Language carries the language code the member
 * chose, read at each request so a change applies to the next call.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(ApiHeadersProvider.ACCEPT_LANGUAGE, PreferenceHelper.getSystemLanguage().second)
            .build()
        return chain.proceed(request)
    }
}
