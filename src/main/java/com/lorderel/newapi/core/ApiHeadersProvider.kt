/*
 * Builds request header maps that carry a Bearer authorization value; the companion holds the
 * shared header names and the helpers used to build them.
 */
package com.lorderel.newapi.core

import java.util.HashMap

class ApiHeadersProvider {

    companion object {
        const val ACCEPT_LANGUAGE = "Accept-Language"

        const val AUTHORIZATION = "Authorization"

        const val AGENT_KEY = "track_1111_agent"

        fun getAgentParams() = ParamsAgentUtil.getAgent()

        /**
         * For example, token abc yields the value Bearer abc.
         */
        fun getBearerToken(accessToken: String) = "Bearer $accessToken"
    }

    fun dynamicAuthenticatedHeaders(accessToken: String?) =
        DynamicAuthenticatedHeaders().apply {
            accessToken?.let {
                // With a null token nothing is put, so the returned headers have no Authorization
                // entry.
                put(Companion.AUTHORIZATION, getBearerToken(accessToken)) ?: HashMap<String, String>()
            }
        }

    fun getAuthenticatedHeaders(accessToken: String) =
        AuthenticatedHeaders().apply {
            put(Companion.AUTHORIZATION, getBearerToken(accessToken))
        }

}
