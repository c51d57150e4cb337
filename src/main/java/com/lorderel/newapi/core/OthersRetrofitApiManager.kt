/*
 * Creates the service once, on first access; the synchronized lazy makes concurrent first callers
 * share one instance built on a client routed through BaseUrlInterceptor.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.core.apiInterceptor.BaseUrlInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OthersRetrofitApiManager {
    companion object {
        val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitFactory.createOthersApiRetrofit(initOkHttpClient()).create(OthersApiService::class.java)
        }

        private fun initOkHttpClient() =
            OkHttpClient.Builder().apply {
                addInterceptor(BaseUrlInterceptor())
                // Call timeout bounds the whole request, while read timeout bounds each wait for
                // incoming data.
                callTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
            }.build()
    }
}
