/*
 * Hands out two Retrofit services, each held in a private lazy value in the companion and
 * reachable only through the two getters. Both start from the same client shape, with the
 * ApiConfig call and read timeouts. The assistant's client adds one interceptor.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantFeedbackBody
import com.lorderel.newapi.model.AIAssistantFeedbackResponse
import com.lorderel.newapi.model.PredictJobCategoryResponse
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The DataScience services, each built once on first use: job-category prediction and the AI
 * assistant's feedback, whose gateway takes the key from ApiConfig in an x-api-key header.
 */
class DataScienceRetrofitApiManager {
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls build a single instance, which every later
         * call returns.
         */
        private val dataScienceService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitFactory.createDataScienceApiRetrofit(client().build())
                .create(DataScienceApiService::class.java)
        }

        private val assistantService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The interceptor reads the key from ApiConfig on each request rather than once at
            // build time, and header() replaces any x-api-key value already present.
            val client = client().addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("x-api-key", ApiConfig.dataScienceAIAssistantHeader)
                        .build()
                )
            }.build()
            RetrofitFactory.createDataScienceAIAssistantApiRetrofit(client)
                .create(AIAssistantApiService::class.java)
        }

        /**
         * Returns an unbuilt builder so a service can add interceptors first, and each call makes
         * a fresh one, so the two services never share a client.
         */
        private fun client() = OkHttpClient.Builder()
            .callTimeout(ApiConfig.CALL_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(ApiConfig.READ_TIMEOUT, TimeUnit.SECONDS)

        fun getRetrofitService(): DataScienceApiService = dataScienceService

        fun getAiAssistantService(): AIAssistantApiService = assistantService
    }

    interface DataScienceApiService {
        @POST("predict")
        suspend fun predictJobCategory(@Body text: String): Response<PredictJobCategoryResponse>
    }

    interface AIAssistantApiService {
        @POST("feedback")
        suspend fun aiAssistantFeedback(@Body body: AIAssistantFeedbackBody): Response<AIAssistantFeedbackResponse>
    }
}
