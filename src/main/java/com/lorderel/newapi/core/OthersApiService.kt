package com.lorderel.newapi.core

import com.lorderel.newapi.core.apiInterceptor.BaseUrlInterceptor
import com.lorderel.newapi.model.AwsLog
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Calls to hosts outside the app's own APIs; each names its host through BaseUrlInterceptor.
 */
interface OthersApiService {
    @Headers("${BaseUrlInterceptor.BASE_URL_TYPE}: AMAZON")
    @POST("log")
    suspend fun awsLog(@Body body: List<AwsLog>): Response<ResponseBody>
}
