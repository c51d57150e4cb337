/*
 * Maps the app's backend HTTP endpoints onto Kotlin methods through Retrofit annotations, so
 * Retrofit can build an implementation at runtime. In that implementation each call turns its
 * arguments into a request and converts the reply into the declared type. Paths without a leading
 * slash resolve against the base URL of the Retrofit instance, under two prefixes:
 * mobileNetCoreApi/api/v1 and apiEx/other. Suspend methods send the request when called from a
 * coroutine and return a Response, while methods that return Call send nothing until the caller
 * executes or enqueues that Call. Methods with an AuthenticatedHeaders argument send its entries
 * as request headers, and the rest add no per-call headers.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.CompanyNoticeDetailListData
import com.lorderel.api.data.JobData.GetChatDetail
import com.lorderel.api.data.JobData.GetChatList
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.api.data.JobData.ResumeGapsCheckResponse
import com.lorderel.api.data.JobData.ResumeListData
import com.lorderel.api.data.JobData.UnderAgeInfoData
import com.lorderel.api.data.JobData.UserBlockTradeListData
import com.lorderel.api.data.JobData.UserBlockTradeUpdate
import com.lorderel.api.data.JobData.UserInfoData
import com.lorderel.api.data.JobData.UserInfoListData
import com.lorderel.api.data.JobPost.SearchCompanyItemType
import com.lorderel.api.data.JobPost.SearchItemArray
import com.lorderel.api.data.body.GetMemberInfoBody
import com.lorderel.newapi.model.AddAdLogBody
import com.lorderel.newapi.model.AddAdLogResponse
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddApiLogLevel3Response
import com.lorderel.newapi.model.AddCorpsBody
import com.lorderel.newapi.model.AddCorpsResponse
import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.AddExceptionLogResponse
import com.lorderel.newapi.model.AddPositionsBody
import com.lorderel.newapi.model.AddPositionsResponse
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import com.lorderel.newapi.model.AutobiographyTemplateResponse
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import com.lorderel.newapi.model.BaseBody
import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.ChatMessagesEditBody
import com.lorderel.newapi.model.ChatMessagesEditResponse
import com.lorderel.newapi.model.ChatOrganHideUploadBody
import com.lorderel.newapi.model.ChatOrganHideUploadResponse
import com.lorderel.newapi.model.CompanyNoticeDetailBody
import com.lorderel.newapi.model.CreateGptAutobiographyResponse
import com.lorderel.newapi.model.CreateResumeFromVoiceBody
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.lorderel.newapi.model.DelSelfImprovementBody
import com.lorderel.newapi.model.DelSelfImprovementResponse
import com.lorderel.newapi.model.EditSelfImprovementResponse
import com.lorderel.newapi.model.EnterSearchResultResponse
import com.lorderel.newapi.model.FindItemInfoBody
import com.lorderel.newapi.model.GetChatDetailBody
import com.lorderel.newapi.model.GetChatMessagesBody
import com.lorderel.newapi.model.GetChatMessagesResponse
import com.lorderel.newapi.model.GetChatOrganHideListBody
import com.lorderel.newapi.model.GetChatOrganHideListResponse
import com.lorderel.newapi.model.GetCompanyDetailBody
import com.lorderel.newapi.model.GetCompanyDetailResponse
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.GetPositionDetailResponse
import com.lorderel.newapi.model.GetResumeUploadListBody
import com.lorderel.newapi.model.GetResumeUploadListResponse
import com.lorderel.newapi.model.GetSelfImprovementsBody
import com.lorderel.newapi.model.GetSelfImprovementsResponse
import com.lorderel.newapi.model.GptAutobiographyListBody
import com.lorderel.newapi.model.GptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiographyResponseV5
import com.lorderel.newapi.model.HeaderLogin
import com.lorderel.newapi.model.HideResumeUploadedBody
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.InterimPasswordBody
import com.lorderel.newapi.model.InterimPasswordResponse
import com.lorderel.newapi.model.LinkResumePdfBody
import com.lorderel.newapi.model.LinkResumePdfResponse
import com.lorderel.newapi.model.ModifyWorkExperienceBody
import com.lorderel.newapi.model.ModifyWorkExperienceResponse
import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.NewLoginResponse
import com.lorderel.newapi.model.NotLoginGetResumePdfListBody
import com.lorderel.newapi.model.NotLoginGetResumePdfListResponse
import com.lorderel.newapi.model.NotLoginUploadResumePDFResponse
import com.lorderel.newapi.model.NpsSendBody
import com.lorderel.newapi.model.OtherAdBannerBody
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.lorderel.newapi.model.PageHeaderInfoBody
import com.lorderel.newapi.model.ReadGptAutobiographyBody
import com.lorderel.newapi.model.ReadGptAutobiographyResponse
import com.lorderel.newapi.model.ResumeAiBody
import com.lorderel.newapi.model.ResumeDeletedBody
import com.lorderel.newapi.model.ResumeDeletedResponse
import com.lorderel.newapi.model.ResumeDownloadBody
import com.lorderel.newapi.model.ResumeGapsCheckBody
import com.lorderel.newapi.model.ResumeNameBody
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.ResumeSyncBody
import com.lorderel.newapi.model.ResumeSyncResponse
import com.lorderel.newapi.model.SearchConditionResponse
import com.lorderel.newapi.model.SearchResultsLogBody
import com.lorderel.newapi.model.SearchResultsLogResponse
import com.lorderel.newapi.model.TotalWorkExperienceBody
import com.lorderel.newapi.model.TotalWorkExperienceResponse
import com.lorderel.newapi.model.UpdatePasswordBody
import com.lorderel.newapi.model.UpdatePasswordResponse
import com.lorderel.newapi.model.UploadAvatarBody
import com.lorderel.newapi.model.UploadAvatarState
import com.lorderel.newapi.model.UploadResumePDFResponse
import com.lorderel.newapi.model.UserAiBody
import com.lorderel.newapi.model.UserBlockCompanyAddBody
import com.lorderel.newapi.model.UserBlockCompanyAddResponse
import com.lorderel.newapi.model.UserBlockCompanyDelBody
import com.lorderel.newapi.model.UserBlockCompanyDelResponse
import com.lorderel.newapi.model.UserBlockCompanyListBody
import com.lorderel.newapi.model.UserBlockCompanyListResponse
import com.lorderel.newapi.model.UserBlockTradeBody
import com.lorderel.newapi.model.UserBlockTradeUpdateBody
import com.lorderel.newapi.model.UserDeliverJobAddBody
import com.lorderel.newapi.model.UserDeliverJobAddResponse
import com.lorderel.newapi.model.UserDeliverJobDeleteBody
import com.lorderel.newapi.model.UserDeliverJobDeleteResponse
import com.lorderel.newapi.model.UserDeliverJobListBody
import com.lorderel.newapi.model.UserDeliverJobListResponse
import com.lorderel.newapi.model.UserInfoBody
import com.lorderel.newapi.model.UserInfoListBody
import com.lorderel.newapi.model.UserResumeListBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * For the suspend methods, a non-2xx reply does not throw: Response.isSuccessful is false, body()
 * is null, and the server's content sits in errorBody(). Transport failures are thrown from the
 * suspend call as an IOException instead, so callers must handle both outcomes.
 */
interface ApiService {
    /**
     * Takes no header map, so the serialized UpdatePasswordBody is the only per-call input this
     * method sends.
     */
    @POST("mobileNetCoreApi/api/v1/Account/UpdatePass")
    suspend fun updatePassword(
        @Body body: UpdatePasswordBody
    ): Response<UpdatePasswordResponse>

    /**
     * Unauthenticated, like the other Account calls here; the body is serialized by whatever
     * converter the Retrofit instance was built with.
     */
    @POST("mobileNetCoreApi/api/v1/Account/Login")
    suspend fun login(
        @Body body: NewLoginBody
    ): Response<NewLoginResponse>

    @POST("mobileNetCoreApi/api/v1/Account/interimPassword")
    suspend fun getInterimPassword(
        @Body body: InterimPasswordBody
    ): Response<InterimPasswordResponse>

    @GET
    suspend fun sendGetJson(
        @Url url: String,
        @QueryMap map: Map<String, String>
    ): Response<SearchItemArray>

    @POST("mobileNetCoreApi/api/v1/Job/Vacancies")
    suspend fun getPositionDetail(
        @Body body: GetPositionDetailBody
    ): Response<GetPositionDetailResponse>

    @POST("mobileNetCoreApi/api/v1/Corp/Company")
    suspend fun getCompanyDetail(
        @Body body: GetCompanyDetailBody
    ): Response<GetCompanyDetailResponse>

    /**
     * Shares its endpoint and body with addAdLogForJava; the two differ only in call style.
     */
    @POST("mobileNetCoreApi/api/v1/other/AddADLogs")
    suspend fun addAdLog(
        @Body body: AddAdLogBody
    ): Response<AddAdLogResponse>

    @POST("mobileNetCoreApi/api/v1/other/AddAPILogs")
    suspend fun addAPILogLevel3Above(
        @Body body: AddApiLogLevel3Body
    ): Response<AddApiLogLevel3Response>

    @POST("mobileNetCoreApi/api/v1/other/AddExceptionLog")
    suspend fun addExceptionLog(
        @Body body: AddExceptionLogBody
    ): Response<AddExceptionLogResponse>

    @POST("apiEx/other/home/ad-other")
    suspend fun adBanner(
        @Body body: OtherAdBannerBody
    ): Response<OtherAdBannerResponse>

    @POST("apiEx/other/member/underage_info")
    suspend fun getUnderageInfo(
        @HeaderMap headers: AuthenticatedHeaders
    ): Response<UnderAgeInfoData>

    /**
     * Nothing is sent until execute() or enqueue() is called on the returned Call. A Call can run
     * only once, so a retry needs clone().
     */
    @POST("mobileNetCoreApi/api/v1/collect/addPositions")
    fun addPositions(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: AddPositionsBody
    ): Call<AddPositionsResponse>

    @POST("mobileNetCoreApi/api/v1/collect/addCorps")
    fun addCorps(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: AddCorpsBody
    ): Call<AddCorpsResponse>

    /**
     * Same endpoint and headers as getUnderageInfo, returned as a Call for callers that cannot
     * suspend.
     */
    @POST("apiEx/other/member/underage_info")
    fun getUnderageInfoForJava(
        @HeaderMap headers: AuthenticatedHeaders
    ): Call<UnderAgeInfoData>

    @POST("mobileNetCoreApi/api/v1/other/AddADLogs")
    fun addAdLogForJava(
        @Body body: AddAdLogBody
    ): Call<AddAdLogResponse>

    @POST("apiEx/other/membercenter/index")
    suspend fun getMemberInfo(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: GetMemberInfoBody
    ): Response<MemberInfoData>

    @POST("apiEx/other/user/info")
    suspend fun getUserInfo(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserInfoBody
    ): Response<UserInfoData>

    /**
     * Posts UserAiBody to user/ai, which getAutobiographyTemplate and getGptAutobiographyList also
     * use. Choosing among the three methods only changes which type the reply is parsed into.
     */
    @POST("apiEx/other/user/ai")
    suspend fun createGptAutobiography(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserAiBody
    ): Response<GptAutobiographyResponse>

    /**
     * Shares resume/ai and ResumeAiBody with getAutobiographyTemplateV5; the reply is parsed as
     * CreateGptAutobiographyResponse here.
     */
    @POST("apiEx/other/resume/ai")
    suspend fun createGptAutobiographyV5(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ResumeAiBody
    ): Response<CreateGptAutobiographyResponse>

    /**
     * Same request as createGptAutobiography; the reply is read as AutobiographyTemplateResponse,
     * so the body contents must match that shape.
     */
    @POST("apiEx/other/user/ai")
    suspend fun getAutobiographyTemplate(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserAiBody
    ): Response<AutobiographyTemplateResponse>

    @POST("apiEx/other/resume/ai")
    suspend fun getAutobiographyTemplateV5(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ResumeAiBody
    ): Response<AutobiographyTemplateResponseV5>

    /**
     * Identical in path, body type and result type to createGptAutobiography, so the two can be
     * told apart only by the UserAiBody the caller fills in.
     */
    @POST("apiEx/other/user/ai")
    suspend fun getGptAutobiographyList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserAiBody
    ): Response<GptAutobiographyResponse>

    /**
     * Shares the ai_gpt path with readGptAutobiographyV5, but sends a GptAutobiographyListBody
     * rather than a ReadGptAutobiographyBody.
     */
    @POST("apiEx/other/resume/ai/ai_gpt")
    suspend fun getGptAutobiographyListV5(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: GptAutobiographyListBody
    ): Response<GptAutobiographyResponseV5>

    /**
     * Posts to gpt_upd_status; readGptAutobiographyV5 sends the same body type to resume/ai/ai_gpt
     * instead.
     */
    @POST("apiEx/other/user/ai/gpt_upd_status")
    suspend fun readGptAutobiography(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ReadGptAutobiographyBody
    ): Response<ReadGptAutobiographyResponse>

    @POST("apiEx/other/resume/ai/ai_gpt")
    suspend fun readGptAutobiographyV5(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ReadGptAutobiographyBody
    ): Response<ReadGptAutobiographyResponse>

    @POST("apiEx/other/user/info-list")
    suspend fun getUserInfoList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserInfoListBody
    ): Response<UserInfoListData>

    /**
     * Trailing comma after the last parameter is allowed by Kotlin and changes nothing.
     */
    @POST("apiEx/other/user/resume")
    suspend fun getUserResumeList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserResumeListBody,
    ): Response<ResumeListData>

    @POST("apiEx/other/header/login")
    suspend fun getHeaderLogin(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: PageHeaderInfoBody
    ): Response<HeaderLogin>

    @POST("apiEx/other/resume/CreateResumeFromVoice")
    suspend fun createResumeFromVoice(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: CreateResumeFromVoiceBody
    ): Response<CreateResumeFromVoiceResponse>

    /**
     * A raw RequestBody bypasses the converter and is sent byte for byte. The caller therefore
     * chooses its content type and encoding, and no headers are added per call.
     */
    @POST("apiEx/other/search/find-job")
    suspend fun findJob(
        @Body body: RequestBody,
    ): Response<JobListData>

    /**
     * POST with no body, sent empty; the reply is parsed as SearchConditionResponse.
     */
    @POST("mobileNetCoreApi/api/v1/resume/SearchCondition")
    suspend fun searchCondition(
        @HeaderMap headers: AuthenticatedHeaders
    ): Response<SearchConditionResponse>

    /**
     * Call form of searchCondition, with the same empty-body POST and the same result type.
     */
    @POST("mobileNetCoreApi/api/v1/resume/SearchCondition")
    fun searchConditionForJava(
        @HeaderMap headers: AuthenticatedHeaders
    ): Call<SearchConditionResponse>

    /**
     * Sends a caller-built RequestBody like findJob, but also carries the authenticated header
     * map.
     */
    @POST("mobileNetCoreApi/api/v1/Search/EnterSearchResult")
    suspend fun enterSearchResult(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: RequestBody
    ): Response<EnterSearchResultResponse>

    /**
     * Unauthenticated POST whose reply is parsed as SearchCompanyItemType.
     */
    @POST("apiEx/other/search/find-item")
    suspend fun getFindItemJson(
        @Body body: FindItemInfoBody
    ): Response<SearchCompanyItemType>

    /**
     * The chat detail, list and messages lookups return Call, while chatMessagesEdit is the only
     * chat method here that suspends.
     */
    @POST("apiEx/other/chat/getchatdetail")
    fun getChatDetail(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: GetChatDetailBody
    ): Call<GetChatDetail>

    /**
     * Posts a BaseBody to getchatlist; the result is parsed as GetChatList once the Call runs.
     */
    @POST("apiEx/other/chat/getchatlist")
    fun getChatList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: BaseBody
    ): Call<GetChatList>

    @POST("apiEx/other/chat/GetChatMessages")
    fun getChatMessages(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: GetChatMessagesBody
    ): Call<GetChatMessagesResponse>

    /**
     * Suspend form, so errors arrive as a non-successful Response or a thrown IOException rather
     * than through a callback.
     */
    @POST("apiEx/other/chat/ChatMessagesEdit")
    suspend fun chatMessagesEdit(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ChatMessagesEditBody
    ): Response<ChatMessagesEditResponse>

    /**
     * Sent as multipart/form-data. The form field is named uploadFrom whatever the Kotlin
     * parameter is called. The unnamed uploadPdf part must carry its own Content-Disposition name
     * and filename, because Retrofit takes unnamed parts as MultipartBody.Part unchanged.
     */
    @Multipart
    @POST("mobileNetCoreApi/api/v1/resume/uploadResumePDF")
    suspend fun uploadResumePDF(
        @HeaderMap headers: AuthenticatedHeaders,
        @Part("uploadFrom") importFrom: RequestBody,
        @Part uploadPdf: MultipartBody.Part,
    ): Response<UploadResumePDFResponse>

    /**
     * The leading slash resolves the path from the host root and drops any path in the base URL. A
     * base URL whose path is /app/ gives /apiEx/other/user/photo-save rather than
     * /app/apiEx/other/user/photo-save.
     */
    @POST("/apiEx/other/user/photo-save")
    fun uploadAvatar(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body uploadAvatarBody: UploadAvatarBody,
    ): Call<UploadAvatarState>

    /**
     * Also rooted at the host by its leading slash; it sends an empty POST body and reports the
     * result as the same UploadAvatarState that uploadAvatar uses.
     */
    @POST("/apiEx/other/user/photo-delete")
    fun deleteAvatar(
        @HeaderMap headers: AuthenticatedHeaders
    ): Call<UploadAvatarState>

    /**
     * Call-based lookup of a CorpNoticeDetail entry; the reply is parsed into
     * CompanyNoticeDetailListData.
     */
    @POST("apiEx/other/corpnotification/CorpNoticeDetail")
    fun getCompanyNoticeDetail(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: CompanyNoticeDetailBody
    ): Call<CompanyNoticeDetailListData>

    /**
     * Lists uploaded resumes for the authenticated caller; the body selects what is returned.
     */
    @POST("mobileNetCoreApi/api/v1/resume/getResumeUploadList")
    suspend fun getResumeUploadList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: GetResumeUploadListBody
    ): Response<GetResumeUploadListResponse>

    /**
     * Adds to the Delivefolder list; userDeliverJobList reads that list and userDeliverJobDelete
     * removes entries from it.
     */
    @POST("mobileNetCoreApi/api/v1/Delivefolder/Userdelivejobadd")
    suspend fun userDeliverJobAdd(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserDeliverJobAddBody
    ): Response<UserDeliverJobAddResponse>

    /**
     * Posts an ApplyMultipleBody to Apply/ApplyMultiple and returns its result as a Response.
     */
    @POST("mobileNetCoreApi/api/v1/Apply/ApplyMultiple")
    suspend fun applyMultiple(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ApplyMultipleBody
    ): Response<ApplyMultipleResponse>

    @POST("mobileNetCoreApi/api/v1/Resume/ResumeDeleted")
    suspend fun resumeDeleted(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ResumeDeletedBody
    ): Response<ResumeDeletedResponse>

    /**
     * The body parameter is named modifyData, but it is still sent whole as the serialized request
     * body.
     */
    @POST("mobileNetCoreApi/api/v1/Resume/ModifyWorkExperience")
    suspend fun modifyWorkExperience(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body modifyData: ModifyWorkExperienceBody
    ): Response<ModifyWorkExperienceResponse>

    /**
     * Resume work-experience total for the resume identified in TotalWorkExperienceBody.
     */
    @POST("mobileNetCoreApi/api/v1/Resume/TotalWorkExperience")
    suspend fun totalWorkExperience(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: TotalWorkExperienceBody
    ): Response<TotalWorkExperienceResponse>

    @POST("mobileNetCoreApi/api/v1/Training/GetSelfImprovements")
    suspend fun getSelfImprovements(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: GetSelfImprovementsBody
    ): Response<GetSelfImprovementsResponse>

    /**
     * Posts to DelSelfImprovement, the removal counterpart of editSelfImprovement in the Training
     * group.
     */
    @POST("mobileNetCoreApi/api/v1/Training/DelSelfImprovement")
    suspend fun deleteSelfImprovement(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: DelSelfImprovementBody
    ): Response<DelSelfImprovementResponse>

    /**
     * Each named RequestBody becomes a form field with the quoted name, so ImprNo is sent as a
     * part literally named ImprNo. Retrofit skips null part parameters, so leaving result or the
     * lists at their null defaults omits those fields entirely. The three list parameters are
     * unnamed, so every MultipartBody.Part in them must bring its own name, and an empty list adds
     * no parts.
     */
    @Multipart
    @POST("mobileNetCoreApi/api/v1/Training/EditSelfImprovement")
    suspend fun editSelfImprovement(
        @HeaderMap headers: AuthenticatedHeaders,
        @Part("resumeGUID") resumeGuid: RequestBody,
        @Part("ImprNo") no: RequestBody,
        @Part("ImprIsShow") isShow: RequestBody,
        @Part("ImprOrgan") organ: RequestBody,
        @Part("ImprName") name: RequestBody,
        @Part("ImprSDate") startDate: RequestBody,
        @Part("ImprEDate") endDate: RequestBody,
        @Part("ImprResult") result: RequestBody? = null,
        @Part attachments: List<MultipartBody.Part>? = null,
        @Part deleteAttachmentFileNoList: List<MultipartBody.Part>? = null,
        @Part deleteAttachmentLinkNoList: List<MultipartBody.Part>? = null,
    ): Response<EditSelfImprovementResponse>

    /**
     * Takes no header map, as does notLoginUploadResumePdf, so both can run before the user signs
     * in.
     */
    @POST("mobileNetCoreApi/api/v1/ResumeImport/GetResumePdfStatus")
    suspend fun notLoginGetResumePdfList(
        @Body body: NotLoginGetResumePdfListBody
    ): Response<NotLoginGetResumePdfListResponse>

    @Multipart
    @POST("mobileNetCoreApi/api/v1/ResumeImport/UploadResumePDF")
    suspend fun notLoginUploadResumePdf(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part uploadPdf: MultipartBody.Part,
    ): Response<NotLoginUploadResumePDFResponse>

    @POST("mobileNetCoreApi/api/v1/Resume/ResumeName")
    suspend fun resumeName(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ResumeNameBody
    ): Response<ResumeNameResponse>

    /**
     * Posts a HideResumeUploadedBody to hideResumeUploaded with the authenticated headers.
     */
    @POST("mobileNetCoreApi/api/v1/resume/hideResumeUploaded")
    suspend fun hideResumeUploaded(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: HideResumeUploadedBody
    ): Response<HideResumeUploadedResponse>

    /**
     * Posts a ResumeSyncBody to Resume/sync with the authenticated headers.
     */
    @POST("mobileNetCoreApi/api/v1/Resume/sync")
    suspend fun resumeSync(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ResumeSyncBody
    ): Response<ResumeSyncResponse>

    @POST("apiEx/other/resume/download")
    fun resumeDownload(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ResumeDownloadBody
    ): Call<ResponseBody>

    @POST("mobileNetCoreApi/api/v1/Delivefolder/UserdelivejobList")
    suspend fun userDeliverJobList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserDeliverJobListBody
    ): Response<UserDeliverJobListResponse>

    @POST("mobileNetCoreApi/api/v1/Delivefolder/Userdelivejobdelete")
    suspend fun userDeliverJobDelete(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserDeliverJobDeleteBody
    ): Response<UserDeliverJobDeleteResponse>

    /**
     * Posts a LinkResumePdfBody to LinkResumePDF and returns LinkResumePdfResponse.
     */
    @POST("apiEx/other/resume/LinkResumePDF")
    suspend fun linkResumePdf(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: LinkResumePdfBody
    ): Response<LinkResumePdfResponse>

    /**
     * Unauthenticated logging call; nothing but the serialized SearchResultsLogBody goes with it.
     */
    @POST("apiEx/other/search/ResultsLog")
    suspend fun searchResultsLog(
        @Body body: SearchResultsLogBody
    ): Response<SearchResultsLogResponse>

    /**
     * Result is parsed as the generic ResponseInfoData rather than a type specific to this
     * endpoint.
     */
    @POST("apiEx/other/NPS/NPS-send")
    suspend fun npsSend(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: NpsSendBody
    ): Response<ResponseInfoData>

    /**
     * Reads the trade block list; setUserBlockTradeUpdate writes changes to the same blockade
     * group.
     */
    @POST("apiEx/other/blockade/userBlockTradeList")
    suspend fun getUserBlockTradeList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockTradeBody
    ): Response<UserBlockTradeListData>

    @POST("apiEx/other/blockade/userblocktradeupdate")
    suspend fun setUserBlockTradeUpdate(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockTradeUpdateBody
    ): Response<UserBlockTradeUpdate>

    /**
     * Call form for updating chat organ hiding; getChatOrganHideList reads the matching list by
     * suspending.
     */
    @POST("apiEx/other/chat/chatOrganHideUpd")
    fun chatOrganHideUpload(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ChatOrganHideUploadBody
    ): Call<ChatOrganHideUploadResponse>

    @POST("apiEx/other/chat/chatOrganHideList")
    suspend fun getChatOrganHideList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: GetChatOrganHideListBody
    ): Response<GetChatOrganHideListResponse>

    /**
     * Adds a company block; userBlockCompanyAddForJava hits the same path with the same body and
     * result type.
     */
    @POST("apiEx/other/blockade/userblockcompanyadd")
    suspend fun userBlockCompanyAdd(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockCompanyAddBody
    ): Response<UserBlockCompanyAddResponse>

    /**
     * Same path, body and result type as userBlockCompanyDelForJava, called by suspending.
     */
    @POST("apiEx/other/blockade/userblockcompanydel")
    suspend fun userBlockCompanyDel(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockCompanyDelBody
    ): Response<UserBlockCompanyDelResponse>

    /**
     * Suspend counterpart of userBlockCompanyListForJava, with the same path, body and result
     * type.
     */
    @POST("apiEx/other/blockade/userblockcompanylist")
    suspend fun userBlockCompanyList(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockCompanyListBody
    ): Response<UserBlockCompanyListResponse>

    /**
     * Call form of userBlockCompanyDel, for callers that cannot suspend.
     */
    @POST("apiEx/other/blockade/userblockcompanydel")
    fun userBlockCompanyDelForJava(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockCompanyDelBody
    ): Call<UserBlockCompanyDelResponse>

    /**
     * Call form of userBlockCompanyAdd; the request is sent only when the Call is executed or
     * enqueued.
     */
    @POST("apiEx/other/blockade/userblockcompanyadd")
    fun userBlockCompanyAddForJava(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockCompanyAddBody
    ): Call<UserBlockCompanyAddResponse>

    /**
     * Call form of userBlockCompanyList; each Call can run once, so a repeat needs clone() or a
     * new call.
     */
    @POST("apiEx/other/blockade/userblockcompanylist")
    fun userBlockCompanyListForJava(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: UserBlockCompanyListBody
    ): Call<UserBlockCompanyListResponse>

    /**
     * Call-based check of a ResumeGapsCheckBody; the result type comes from the JobData package
     * rather than newapi.model.
     */
    @POST("apiEx/other/resume/ResumeGapsCheck")
    fun resumeGapsCheck(
        @HeaderMap headers: AuthenticatedHeaders,
        @Body body: ResumeGapsCheckBody
    ): Call<ResumeGapsCheckResponse>

    /**
     * Unauthenticated POST of a ChangeConditionBody, returning a suspend Response like the other
     * search calls.
     */
    @POST("apiEx/other/search/change-condition")
    suspend fun changeCondition(
        @Body body: ChangeConditionBody,
    ): Response<ChangeConditionResponse>

}
