package com.lorderel.newapi.core.apiInterceptor

import com.lorderel.newapi.core.ApiHeadersProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the tracking agent (the marketing source the app was opened from, or the default agent)
 * to the query of every request.
 */
class AgentQueryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .setQueryParameter(ApiHeadersProvider.AGENT_KEY, ApiHeadersProvider.getAgentParams())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
