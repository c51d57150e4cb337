/*
 * Declares the Retrofit endpoints for one server script. Every method targets the same relative
 * path, so requests differ only in HTTP verb and in the query map the caller builds. Methods
 * marked suspend run inside a coroutine and return a Response, whose status the caller checks
 * before reading the body, which may be null. The other methods return a Call that sends nothing
 * until it is executed or enqueued, and each Call can run only once.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.api.data.JobData.BaseResumeResult
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.DelCollectJobResult
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.api.data.JobData.RefreshSaltData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.model.AddCollectCorpsResponse
import com.lorderel.newapi.model.AppSettingResponse
import com.lorderel.newapi.model.DelCollectCorpsResponse
import com.lorderel.newapi.model.EditCollectFolderResponse
import com.lorderel.newapi.model.MoveCollectFolderResponse
import com.google.gson.JsonElement

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation and resolves each path against the base URL configured on
 * its Retrofit instance. Each map entry becomes one URL-encoded query parameter, and a key left
 * out of the map is simply absent from the request.
 */
interface V5ApiService {
    /**
     * This POST takes no body parameter, so all its data travels in the query string. The same
     * holds for every POST method in this interface.
     */
    @POST("mobileService2024.ashx")
    suspend fun refreshSalt(
        @QueryMap options: Map<String, String>
    ): Response<RefreshSaltData>

    @POST("mobileService2024.ashx")
    suspend fun appSetting(
        @QueryMap options: Map<String, String>
    ): Response<AppSettingResponse>

    @POST("mobileService2024.ashx")
    suspend fun baseVersionList(
        @QueryMap options: Map<String, String>
    ): Response<List<BaseOptionType>>

    @POST("mobileService2024.ashx")
    suspend fun matchItemArray(
        @QueryMap options: Map<String, String>
    ): Response<AllMatchConditionTypeData>

    /**
     * The result is an untyped JsonElement, so the caller must walk or convert the tree itself. If
     * the server changes the shape of this response, the mismatch shows up only at that point
     * rather than during Retrofit's conversion.
     */
    @POST("mobileService2024.ashx")
    suspend fun searchItemArray(
        @QueryMap options: Map<String, String>
    ): Response<JsonElement>

    @POST("mobileService2024.ashx")
    suspend fun resumeItemArray(
        @QueryMap options: Map<String, String>
    ): Response<AllResumeMenuTypeData>

    @POST("mobileService2024.ashx")
    suspend fun getResumeBasicInfo(
        @QueryMap options: Map<String, String>
    ): Response<BasicInfoData>

    @POST("mobileService2024.ashx")
    suspend fun getWorkExperienceInfo(
        @QueryMap options: Map<String, String>
    ): Response<WorkExperienceData>

    @POST("mobileService2024.ashx")
    suspend fun getResumePreviewData(
        @QueryMap options: Map<String, String>
    ): Response<ResumePreviewData>

    /**
     * The result is deserialized into a fixed-size Array rather than a List, unlike
     * baseVersionList and getRecommendKey.
     */
    @POST("mobileService2024.ashx")
    suspend fun getResumeList(
        @QueryMap options: Map<String, String>
    ): Response<Array<ResumeData>>

    @POST("mobileService2024.ashx")
    suspend fun getOptionsVersion(
        @QueryMap options: Map<String, String>
    ): Response<OptionsVersionData>

    @POST("mobileService2024.ashx")
    suspend fun getRecommendKey(
        @QueryMap options: Map<String, String>
    ): Response<List<KeywordData>>

    @POST("mobileService2024.ashx")
    suspend fun openResume(
        @QueryMap options: Map<String, String>
    ): Response<BaseResumeResult>

    @POST("mobileService2024.ashx")
    suspend fun checkIsPoint(
        @QueryMap options: Map<String, String>
    ): Response<CheckIsPointData>

    /**
     * login and thirdPartyLogin are the only GET methods here. Like the POST methods, they carry
     * all their input in the query map. They return an unstarted Call, so the caller chooses
     * between a blocking execute and a callback-based enqueue.
     */
    @GET("mobileService2024.ashx")
    fun login(@QueryMap options: Map<String, String>): Call<UserData>

    @GET("mobileService2024.ashx")
    fun thirdPartyLogin(@QueryMap options: Map<String, String>): Call<UserData>

    /**
     * From here on, every method is a plain function returning a Call, so it can be called outside
     * a coroutine. The call only builds the request; nothing is sent until the Call is executed or
     * enqueued.
     */
    @POST("mobileService2024.ashx")
    fun getCollectFolder(
        @QueryMap options: Map<String, String>
    ): Call<CollectFolderResult>

    @POST("mobileService2024.ashx")
    fun addCollectJob(
        @QueryMap options: Map<String, String>
    ): Call<CollectResult>

    @POST("mobileService2024.ashx")
    fun editCollectFolder(
        @QueryMap options: Map<String, String>
    ): Call<EditCollectFolderResponse>

    @POST("mobileService2024.ashx")
    fun delCollectJob(
        @QueryMap options: Map<String, String>
    ): Call<DelCollectJobResult>

    @POST("mobileService2024.ashx")
    fun delCollectCompany(
        @QueryMap options: Map<String, String>
    ): Call<DelCollectCorpsResponse>

    @POST("mobileService2024.ashx")
    fun addCollectCompany(
        @QueryMap options: Map<String, String>
    ): Call<AddCollectCorpsResponse>

    @POST("mobileService2024.ashx")
    fun moveCollectFolder(
        @QueryMap options: Map<String, String>
    ): Call<MoveCollectFolderResponse>
}
