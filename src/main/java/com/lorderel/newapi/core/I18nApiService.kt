/*
 * Declares the Retrofit contract for the i18n backend, and Retrofit builds the implementation from
 * these annotations. Each method maps a relative path to one HTTP call, so the base URL on the
 * Retrofit builder picks the host. Requests carry data in one of four ways: a serialized @Body
 * object, form fields, query parameters, or multipart parts. Every method except
 * getJobLangListForJava is a suspend function returning Response, so callers must check the status
 * code and the nullable body themselves, because HTTP error codes arrive as responses rather than
 * exceptions.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.CatchLogResponse
import com.lorderel.newapi.model.FunctionSwitchBody
import com.lorderel.newapi.model.FunctionSwitchResponse
import com.lorderel.newapi.model.GetThemeResponse
import com.lorderel.newapi.model.LanguageListResponse
import com.lorderel.newapi.model.LanguagePackBody
import com.lorderel.newapi.model.LanguagePackResponse
import com.lorderel.newapi.model.LatestJobLangVersionResponse
import com.lorderel.newapi.model.RecordCheckStatusBody
import com.lorderel.newapi.model.RecordCheckStatusResponse
import com.lorderel.newapi.model.RecordCreateInfoBody
import com.lorderel.newapi.model.RecordCreateInfoResponse
import com.lorderel.newapi.model.RecordDetectInfoBody
import com.lorderel.newapi.model.RecordDetectInfoResponse
import com.lorderel.newapi.model.RecordFinishedBody
import com.lorderel.newapi.model.RecordFinishedResponse
import com.lorderel.newapi.model.RecordUploadResponse
import com.lorderel.newapi.model.UpdateTokenBody
import com.lorderel.newapi.model.UpdateTokenResponse
import com.lorderel.newapi.model.searchRecommend.GetMarketingListBody
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoBody
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import com.lorderel.newapi.model.searchRecommend.SetPartTimeUserInfoBody
import com.lorderel.newapi.model.searchRecommend.SetPartTimeUserInfoResponse
import com.google.gson.JsonElement

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface I18nApiService {
    /**
     * The reply is read as a map from string keys to AIAssistantQuestions, and the converter
     * serializes the body map as a JSON object.
     */
    @POST("get-elf-question")
    suspend fun getElfQuestions(
        @Body body: Map<String, String>
    ): Response<Map<String, AIAssistantQuestions>>

    @POST("get-events")
    suspend fun getEvents(
        @Body body: Map<String, String>
    ): Response<AIAssistantEvents>

    @FormUrlEncoded
    @POST("catch-log")
    suspend fun catchLog(
        @FieldMap map: Map<String, String>
    ): Response<CatchLogResponse>

    /**
     * Each map entry becomes one query parameter on the GET request.
     */
    @GET("get-job-lang-list")
    suspend fun getJobLangList(@QueryMap map: Map<String, String>): Response<LanguageListResponse>

    @GET("detect-version")
    suspend fun getLatestJobLangVersion(@QueryMap map: Map<String, String>): Response<LatestJobLangVersionResponse>

    @POST("update-token")
    suspend fun updateFcmToken(@Body body: UpdateTokenBody): Response<UpdateTokenResponse>

    /**
     * The reply stays as a raw JsonElement, so the caller has to parse its shape.
     */
    @POST("get-marketing-list")
    suspend fun getMarketingList(@Body body: GetMarketingListBody): Response<JsonElement>

    @POST("get-parttime-user-info")
    suspend fun getPartTimeUserInfo(@Body body: GetPartTimeUserInfoBody): Response<GetPartTimeUserInfoResponse>

    @POST("get-theme")
    suspend fun getTheme(@Body body: Map<String, String>): Response<GetThemeResponse>

    @POST("set-parttime-user-info")
    suspend fun setPartTimeUserInfo(@Body body: SetPartTimeUserInfoBody): Response<SetPartTimeUserInfoResponse>

    /**
     * This is a blocking Call form of the same endpoint as getJobLangList, for callers without
     * coroutines. Nothing is sent until the caller runs execute() or enqueue() on it.
     */
    @GET("get-job-lang-list")
    fun getJobLangListForJava(@QueryMap map: Map<String, String>): Call<LanguageListResponse>

    /**
     * The three named parts are sent as plain form fields. The voice part has no name here because
     * a MultipartBody.Part carries its own name and headers.
     */
    @POST("record-upload")
    @Multipart
    suspend fun recordUpload(
        @Part("security_key") securityKey: RequestBody,
        @Part("platform") platform: RequestBody,
        @Part("uuid") uuid: RequestBody,
        @Part voice: MultipartBody.Part
    ): Response<RecordUploadResponse>

    @POST("record-finished")
    suspend fun recordFinished(@Body body: RecordFinishedBody): Response<RecordFinishedResponse>

    @POST("record-create-info")
    suspend fun recordCreateInfo(@Body body: RecordCreateInfoBody): Response<RecordCreateInfoResponse>

    @POST("record-detect-info")
    suspend fun recordDetectInfo(@Body body: RecordDetectInfoBody): Response<RecordDetectInfoResponse>

    @POST("get-job-lang")
    suspend fun getJobLang(@Body body: LanguagePackBody): Response<LanguagePackResponse>

    @POST("get-function-switch")
    suspend fun getFunctionSwitch(@Body body: FunctionSwitchBody): Response<FunctionSwitchResponse>

    @POST("record-check-status")
    suspend fun recordCheckStatus(@Body body: RecordCheckStatusBody): Response<RecordCheckStatusResponse>
}
