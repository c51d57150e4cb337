/*
 * Decodes the body of each successful HTTP response with AES_Decode before later handlers see it,
 * and passes unsuccessful responses through unchanged.
 */
package com.lorderel.newapi.core.apiInterceptor

import com.lorderel.function.connect.AesEncryptMethod
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        return if (response.isSuccessful) {
            val newResponse = response.newBuilder()

            // Reading string() uses up the original body, so the decoded text replaces it and
            // keeps the original content type.
            response.body?.string()
                ?.let { body -> newResponse.body(AesEncryptMethod.AES_Decode(body).toResponseBody(response.body?.contentType())) }

            newResponse.build()
        } else response
    }
}
