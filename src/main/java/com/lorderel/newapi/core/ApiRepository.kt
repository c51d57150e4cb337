/*
 * Groups the app's network requests in one class whose only state is an ApiService and an app
 * version string, both read-only, so calls share nothing between runs and may be made in any order
 * or at the same time. Each public method tags its request with an ApiAction code and passes
 * getResultHttpData either a suspend block or a lambda that builds the call. Several methods share
 * a code, such as the three resume-name calls or the block and unblock chat calls. Many request
 * and delivery steps are separate functions that receive the repository or use its apiService.
 * Both fields are internal, so those functions can reach them from the same module. The closing
 * helpers hash upload file names, encode avatar bitmaps and turn a JSONObject into a request body.
 */
package com.lorderel.newapi.core

import android.graphics.Bitmap
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.AddAdLogType
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.AddAdLogBody
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddCorpsBody
import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.AddPositionsBody
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.BaseBody
import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.ChatMessagesEditBody
import com.lorderel.newapi.model.ChatOrganHideUploadBody
import com.lorderel.newapi.model.CompanyNoticeDetailBody
import com.lorderel.newapi.model.GetChatDetailBody
import com.lorderel.newapi.model.GetChatMessagesBody
import com.lorderel.newapi.model.GetCompanyDetailBody
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.InterimPasswordBody
import com.lorderel.newapi.model.ModifyWorkExperienceBody
import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.ResumeDownloadBody
import com.lorderel.newapi.model.ResumeGapsCheckBody
import com.lorderel.newapi.model.SearchResultsLogBody
import com.lorderel.newapi.model.SelfImprovementAttachment
import com.lorderel.newapi.model.UpdatePasswordBody
import com.lorderel.newapi.model.UploadAvatarBody
import com.lorderel.newapi.model.UserBlockCompanyAddBody
import com.lorderel.newapi.model.UserBlockCompanyDelBody
import com.lorderel.newapi.model.UserBlockCompanyListBody
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.security.MessageDigest

/**
 * V6 API calls. The suspend methods that take a listener run the request on IO and hand the
 * result to the listener on Main; those without a listener return it. The plain methods hand an
 * unexecuted Call and the listener to getResultHttpData, for callers without a coroutine.
 */
class ApiRepository(
    internal val apiService: ApiService,
    internal val appVersion: String
) {

    /**
     * Fetches banners for one AdBannerKind. The kind is the only input, so no access token or
     * authenticated headers are added on this path.
     */
    suspend fun adBanner(
        kind: AdBannerKind,
        listener: ConnectListener,
    ) {
        // Only requestAdBanner runs on IO, inside the block. notifyAdBanner runs after
        // getResultHttpData has returned, so the listener always sees the finished ResultHttpData
        // and never a partial one.
        val result = getResultHttpData(ApiAction.API_AD_OTHER_BANNER) {
            withContext(Dispatchers.IO) {
                requestAdBanner(kind)
            }
        }
        // The listener is called on Main so that it can touch views. withContext checks for
        // cancellation on entry, so a coroutine cancelled before this point never calls the
        // listener.
        withContext(Dispatchers.Main) {
            notifyAdBanner(listener, result)
        }
    }

    /**
     * Logs ad events for a list of ids under one AddAdLogType. requestAddAdLog takes the ids first
     * and the type second, which is the reverse of this method's parameter order.
     */
    suspend fun addAdLog(
        type: AddAdLogType,
        ids: List<Int>,
        listener: ConnectListener,
    ) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_ADD_AD_LOG) {
            withContext(Dispatchers.IO) {
                requestAddAdLog(ids, type)
            }
        }
        withContext(Dispatchers.Main) {
            notifyAddAdLog(listener, result)
        }
    }

    //專用於Java端呼叫
    fun addAdLogForJava(
        type: AddAdLogType,
        ids: List<Int>,
        listener: ConnectListener,
    ) {
        // This method is not suspend, so Java code can call it without a coroutine. The body
        // carries type.value rather than the enum itself. It reports the same action code as
        // addAdLog, so results from both variants carry one code.
        getResultHttpData(
            action = ApiAction.API_V1_ACTION_ADD_AD_LOG,
            apiCall = {
                apiService.addAdLogForJava(AddAdLogBody(ids, type.value))
            },
            listener = listener
        )
    }

    /** API 日誌 (90005)：請求在 IO 執行緒送出，結果在主執行緒回傳給 listener */
    suspend fun addApiLogForLevel3(requestData: AddApiLogLevel3Body, listener: ConnectListener) {
        val data = getResultHttpData(ApiAction.API_V1_ACTION_API_LEVEL3LOG) {
            withContext(Dispatchers.IO) { requestAddApiLogLevel3(requestData) }
        }
        withContext(Dispatchers.Main) { notifyAddApiLogLevel3(listener, data) }
    }

    /** 異常日誌 (90011) */
    suspend fun addExceptionLog(body: AddExceptionLogBody, listener: ConnectListener? = null) {
        // The listener defaults to null, so a caller may send the log and ignore the outcome.
        // notifyAddExceptionLog receives that null unchanged.
        val data = getResultHttpData(ApiAction.API_V1_ACTION_ADD_EXCEPTION_LOG) {
            withContext(Dispatchers.IO) { requestAddExceptionLog(body) }
        }
        // The value of withContext is returned here, but it is Unit, the same as in the other
        // listener methods.
        return withContext(Dispatchers.Main) { notifyAddExceptionLog(listener, data) }
    }

    /** 一鍵應徵 (90010) */
    suspend fun applyMultiple(accessToken: String, body: ApplyMultipleBody, listener: ConnectListener) {
        // The token goes to requestApplyMultiple as its own argument, beside the body.
        // changeCondition, by contrast, sends only a body.
        val data = getResultHttpData(ApiAction.API_V1_ACTION_USER_APPLY_MULTIPLE) {
            withContext(Dispatchers.IO) { requestApplyMultiple(accessToken, body) }
        }
        withContext(Dispatchers.Main) { notifyApplyMultiple(listener, data) }
    }

    /** 封鎖公司 (50046) */
    fun blockOrganChat(accessToken: String, organNo: String, organName: String, listener: ConnectListener) {
        // Blocking and unblocking use one endpoint and one action code, and the boolean in
        // ChatOrganHideUploadBody chooses the operation. Here it is true, with a single organ
        // number wrapped in a list plus the organ name. unblockOrganChat sends false with a list
        // and a null name.
        getResultHttpData(ApiAction.API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD, {
            apiService.chatOrganHideUpload(
                ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
                ChatOrganHideUploadBody(listOf(organNo), organName, true)
            )
        }, listener)
    }

    /** 批次收藏公司 (90021) */
    fun addCorps(accessToken: String, folderId: String, corpIds: List<String>, listener: ConnectListener) {
        // All corpIds go in one request with the folder id, so the listener gets one result for
        // the whole batch. A new ApiHeadersProvider is built on every call.
        getResultHttpData(ApiAction.API_V1_ACTION_COLLECT_ADD_CORPS, {
            apiService.addCorps(ApiHeadersProvider().getAuthenticatedHeaders(accessToken), AddCorpsBody(folderId, corpIds))
        }, listener)
    }

    /** 批次收藏職缺 (90020) */
    fun addPositions(accessToken: String, folderId: String, jobIds: List<String>, listener: ConnectListener) {
        // Works like addCorps, but with job ids and its own action code. An empty jobIds list is
        // still sent, because nothing here checks its size.
        getResultHttpData(ApiAction.API_V1_ACTION_COLLECT_ADD_POSITIONS, {
            apiService.addPositions(ApiHeadersProvider().getAuthenticatedHeaders(accessToken), AddPositionsBody(folderId, jobIds))
        }, listener)
    }

    /** 修改條件 (50049) */
    suspend fun changeCondition(body: ChangeConditionBody): ResultHttpData =
        getResultHttpData(ApiAction.API_JOB_ACTION_CHANGE_CONDITION) {
            withContext(Dispatchers.IO) { requestChangeCondition(body) }
        }

    /**
     * All edited canned messages go in one request. this@ApiRepository is needed because, inside
     * the withContext block, plain this refers to the CoroutineScope receiver rather than the
     * repository.
     */
    suspend fun chatMessageEdit(
        accessToken: String,
        lists: ArrayList<ChatMessagesEditBody.Lists>,
        listener: ConnectListener
    ){
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_CANNED_MESSAGE_EDIT) {
            withContext(Dispatchers.IO) {
                chatMessageEditRequest(this@ApiRepository, accessToken, lists)
            }
        }
        withContext(Dispatchers.Main) {
            chatMessageEditResult(listener, data)
        }
    }

    /**
     * Uses API_V1_ACTION_RESUME_NAME, the same code as createResume and updateResumeName.
     * getResultHttpData therefore gets one code for all three operations, and a shared listener
     * cannot tell them apart by action alone.
     */
    suspend fun copyResume(
        accessToken: String,
        resumeName: String,
        resumeGuid: String,
        listener: ConnectListener
    ){
        val data = getResultHttpData(ApiAction.API_V1_ACTION_RESUME_NAME) {
            withContext(Dispatchers.IO) {
                copyResumeRequest(this@ApiRepository, accessToken, resumeName, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            copyResumeResult(listener, data)
        }
    }

    /**
     * The older autobiography path is keyed by talentNo and reported under API_JOB_ACTION_USER_AI.
     * getAutobiographyTemplate and getGptAutobiographyList report that same code.
     */
    suspend fun createGptAutobiography(
        accessToken: String,
        talentNo: String,
        listener: ConnectListener
    ){
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_USER_AI) {
            withContext(Dispatchers.IO) {
                createGptAutobiographyRequest(this@ApiRepository, accessToken, talentNo)
            }
        }
        withContext(Dispatchers.Main) {
            createGptAutobiographyResult(listener, data)
        }
    }

    /**
     * The V5 counterpart of createGptAutobiography. It is keyed by resumeGuid instead of talentNo
     * and reported under API_JOB_ACTION_RESUME_AI, the code that getAutobiographyTemplateV5 also
     * uses.
     */
    suspend fun createGptAutobiographyV5(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener
    ){
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_AI){
            withContext(Dispatchers.IO) {
                createGptAutobiographyV5Request(this@ApiRepository, accessToken, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            createGptAutobiographyV5Result(listener, data)
        }
    }

    /**
     * nc_access_token and httpCallback fill the same roles that accessToken and listener fill in
     * the other methods. The new resume's name is the only other input.
     */
    suspend fun createResume(
        nc_access_token: String,
        resumeName: String,
        httpCallback: ConnectListener
    ){
        val data = getResultHttpData(ApiAction.API_V1_ACTION_RESUME_NAME) {
            withContext(Dispatchers.IO) {
                createResumeRequest(this@ApiRepository, nc_access_token, resumeName)
            }
        }
        withContext(Dispatchers.Main) {
            createResumeResult(httpCallback, data)
        }
    }

    /**
     * Sends the authenticated headers with no body. apiService.deleteAvatar runs only when
     * getResultHttpData invokes the lambda, not when this method is entered.
     */
    fun deleteAvatar(
        accessToken: String,
        listener: ConnectListener,
    ) {
        getResultHttpData(
            action = ApiAction.API_JOB_ACTION_DELETE_AVATAR_NEW,
            apiCall = {
                apiService.deleteAvatar(ApiHeadersProvider().getAuthenticatedHeaders(accessToken))
            },
            listener = listener
        )
    }

    /**
     * uuid and both JSON objects may be null and are passed on unchanged. The result is returned
     * instead of going to a listener, so the caller's dispatcher decides where any follow-up runs.
     */
    suspend fun createResumeFromVoice(
        accessToken: String,
        uuid: String?,
        analyticsJson: JsonObject?,
        syncJson: JsonObject?,
    ): ResultHttpData {
        return getResultHttpData(action = ApiAction.API_JOB_ACTION_CREATE_RESUME_FROM_VOICE) {
            withContext(Dispatchers.IO) {
                createResumeFromVoiceCall(
                    accessToken = accessToken,
                    uuid = uuid,
                    analyticsJson = analyticsJson,
                    syncJson = syncJson
                )
            }
        }
    }

    /**
     * Deletes one resume by its GUID. The listener is told on Main after the IO request has
     * returned.
     */
    suspend fun deleteResume(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener,
    ) {
        val result = getResultHttpData(action = ApiAction.API_V1_ACTION_RESUME_DELETED) {
            withContext(Dispatchers.IO) {
                deleteResumeCall(
                    accessToken = accessToken,
                    resumeGuid = resumeGuid
                )
            }
        }
        withContext(Dispatchers.Main){
            notifyDeleteResume(listener, result)
        }
    }

    /**
     * The id parameter is forwarded as improvementNo, and ncAccessToken as accessToken. Only the
     * names change between the two layers.
     */
    suspend fun deleteSelfImprovement(
        ncAccessToken: String,
        resumeGuid: String,
        id: String,
    ): ResultHttpData {
        return getResultHttpData(action = ApiAction.API_V1_ACTION_DELETE_SELF_IMPROVEMENT) {
            withContext(Dispatchers.IO) {
                deleteSelfImprovementCall(
                    accessToken = ncAccessToken,
                    resumeGuid = resumeGuid,
                    improvementNo = id
                )
            }
        }
    }

    /**
     * no, result and the three lists may all be null, and every one is forwarded unchanged. New
     * attachments and the file and link numbers to delete travel in the same call, so a single
     * request can both add and remove attachments.
     */
    suspend fun editSelfImprovement(
        accessToken: String,
        resumeGuid: String,
        no: String?,
        organName: String,
        courseName: String,
        startDate: String,
        endDate: String,
        result: String?,
        attachments:List<SelfImprovementAttachment>?,
        deleteAttachmentFileNoList:List<String>?,
        deleteAttachmentLinkNoList:List<String>?,
    ): ResultHttpData {
        // Unlike its neighbours, this block has no withContext(IO). editSelfImprovementIo runs on
        // whatever dispatcher getResultHttpData calls the block from, so any switch to IO must
        // happen inside that function.
        return getResultHttpData(action = ApiAction.API_V1_ACTION_EDIT_SELF_IMPROVEMENT) {
            editSelfImprovementIo(
                accessToken = accessToken,
                resumeGuid = resumeGuid,
                no = no,
                organName = organName,
                courseName = courseName,
                startDate = startDate,
                endDate = endDate,
                result = result,
                attachments = attachments,
                deleteAttachmentFileNoList = deleteAttachmentFileNoList,
                deleteAttachmentLinkNoList = deleteAttachmentLinkNoList,
            )
        }
    }

    /**
     * Records that the user entered a search result, using the SearchData as given.
     */
    suspend fun enterSearchResult(
        accessToken: String,
        searchData: SearchData,
        listener: ConnectListener,
    ) {
        val result = getResultHttpData(action = ApiAction.API_V1_ACTION_ENTER_SEARCH_RESULT) {
            withContext(Dispatchers.IO) {
                enterSearchResultData(
                    accessToken = accessToken,
                    searchData = searchData
                )
            }
        }
        withContext(Dispatchers.Main){
            notifyEnterSearchResultSaved(listener, result)
        }
    }

    suspend fun findJob(
        map: Map<String, Any>,
        pageIndex: Int,
        pageSize: Int?,
        listener: ConnectListener
    ) {
        // JSON body: caller's params plus paging, platform and app version
        val jsonBody = Gson().run {
            // toMutableMap copies the map, so the caller's map stays untouched. Keys set after the
            // copy overwrite any keys of the same name from the caller. Example: map {keyword=x,
            // page=9}, pageIndex 2 and pageSize null give {keyword=x, page=2, platform=16,
            // app_version=appVersion}, with no pageSize key.
            val bodyParams: MutableMap<String, Any> = map.toMutableMap().also {
                // A null pageSize leaves the key out instead of sending null. Any pageSize already
                // in the caller's map then stays as it was.
                if (pageSize != null) {
                    it["pageSize"] = pageSize
                }
                it["page"] = pageIndex
                // platform is always the string "16", so it goes out as JSON text and not as a
                // number. app_version comes from the constructor.
                it["platform"] = "16"
                it["app_version"] = appVersion
            }
            // A new Gson is made on each call. Int values such as page and pageSize serialize as
            // JSON numbers.
            toJson(bodyParams)
        }.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        // The body is built on the caller's dispatcher before this point; only findJobData runs on
        // IO.
        val result = getResultHttpData(action = ApiAction.API_JOB_ACTION_SEARCH_JOB_NEW) {
            withContext(Dispatchers.IO) {
                findJobData(jsonBody)
            }
        }
        withContext(Dispatchers.Main){
            notifyFindJob(listener, result)
        }
    }

    // Suspend calls fetch on the IO dispatcher, then hand the result to the listener on the main thread.
    suspend fun getAutobiographyTemplate(accessToken: String, talentNo: String, listener: ConnectListener) {
        val data: ResultHttpData = getResultHttpData(action = ApiAction.API_JOB_ACTION_USER_AI) {
            withContext(Dispatchers.IO) {
                getAutobiographyTemplateData(accessToken, talentNo)
            }
        }
        withContext(Dispatchers.Main) {
            notifyAutobiographyTemplate(listener, data)
        }
    }

    /**
     * Keyed by resumeId and reported under API_JOB_ACTION_RESUME_AI. It differs from
     * getAutobiographyTemplate only in the key, the action and the request and notify functions.
     */
    suspend fun getAutobiographyTemplateV5(accessToken: String, resumeId: String, listener: ConnectListener) {
        val data: ResultHttpData = getResultHttpData(action = ApiAction.API_JOB_ACTION_RESUME_AI) {
            withContext(Dispatchers.IO) {
                getAutobiographyTemplateV5Data(accessToken, resumeId)
            }
        }
        withContext(Dispatchers.Main) {
            notifyAutobiographyTemplateV5(listener, data)
        }
    }

    /**
     * The caller passes companyId, jobId, accessToken; the headers carry the token and the body
     * the two ids.
     */
    fun getChatDetail(companyId: String, jobId: String, accessToken: String, listener: ConnectListener) {
        getResultHttpData(
            action = ApiAction.API_JOB_ACTION_GET_CHAT_DETAIL,
            apiCall = {
                apiService.getChatDetail(
                    ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
                    GetChatDetailBody(companyId, jobId)
                )
            },
            listener = listener
        )
    }

    fun getChatList(accessToken: String, listener: ConnectListener) {
        // The caller puts nothing into BaseBody(); only the token in the headers depends on the
        // caller.
        getResultHttpData(
            action = ApiAction.API_JOB_ACTION_GET_CHAT_LIST,
            apiCall = { apiService.getChatList(ApiHeadersProvider().getAuthenticatedHeaders(accessToken), BaseBody()) },
            listener = listener
        )
    }

    fun getChatMessages(accessToken: String, listener: ConnectListener) {
        // GetChatMessagesBody is built with no arguments, so the token in the headers is the only
        // input from the caller.
        getResultHttpData(
            action = ApiAction.API_JOB_ACTION_CANNED_MESSAGE,
            apiCall = {
                apiService.getChatMessages(ApiHeadersProvider().getAuthenticatedHeaders(accessToken), GetChatMessagesBody())
            },
            listener = listener
        )
    }

    suspend fun getCompanyDetail(body: GetCompanyDetailBody, listener: ConnectListener) {
        // The body is passed whole, with no separate token argument and no headers built here.
        val data: ResultHttpData = getResultHttpData(action = ApiAction.API_V1_ACTION_COMPANY) {
            withContext(Dispatchers.IO) {
                getCompanyDetailData(body)
            }
        }
        withContext(Dispatchers.Main) {
            notifyCompanyDetail(listener, data)
        }
    }

    /**
     * mailNo and organNo are Ints, unlike the String ids most of the other calls take.
     */
    fun getCompanyNoticeDetail(accessToken: String, mailNo: Int, organNo: Int, listener: ConnectListener) {
        getResultHttpData(
            action = ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL,
            apiCall = {
                apiService.getCompanyNoticeDetail(
                    ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
                    CompanyNoticeDetailBody(mailNo, organNo)
                )
            },
            listener = listener
        )
    }

    /**
     * The action is forwarded unchanged rather than a fixed value, so whatever the caller passes
     * goes into the delivered data.
     */
    suspend fun getFindItemJson(action: Int, listener: ConnectListener) {
        // fetchFindItemJson takes no arguments, so the action only labels the result and does not
        // choose what is fetched.
        val data: ResultHttpData = getResultHttpData(action = action) {
            withContext(Dispatchers.IO) {
                fetchFindItemJson()
            }
        }
        withContext(Dispatchers.Main) {
            notifyFindItemJson(listener, data)
        }
    }

    /*
    * 履歷問答庫列表-舊
    * */
    suspend fun getGptAutobiographyList(accessToken: String, talentNo: String, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_USER_AI) {
            withContext(Dispatchers.IO) {
                val responseCall = fetchGptAutobiographyList(accessToken, talentNo)
                // delay(300) runs after the request returns and still inside the IO block, so each
                // call takes at least 300 ms longer. delay can be cancelled, so a cancellation
                // during the wait drops the result before the listener sees it.
                delay(300)
                responseCall
            }
        }

        withContext(Dispatchers.Main) {
            notifyGptAutobiographyList(listener, result)
        }
    }

    /*
    * 履歷問答庫列表
    * */
    suspend fun getGptAutobiographyListV5(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        // The V5 list is keyed by resumeGuid and reported under API_JOB_ACTION_RESUME_AI_AI_GPT,
        // which readGptAutobiographyV5 also reports.
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_AI_AI_GPT) {
            withContext(Dispatchers.IO) {
                val responseCall = fetchGptAutobiographyListV5(accessToken, resumeGuid)
                delay(300)
                responseCall
            }
        }

        withContext(Dispatchers.Main) {
            notifyGptAutobiographyListV5(listener, result)
        }
    }

    /*
    * 登入
    * */
    suspend fun getHeaderLogin(accessToken: String, kind: Set<Int>, listener: ConnectListener) {
        // kind is a Set, so duplicate values collapse into one before fetchHeaderLogin receives
        // them.
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_HEADER_LOGIN) {
            withContext(Dispatchers.IO) {
                val responseCall = fetchHeaderLogin(accessToken, kind)
                delay(300)
                responseCall
            }
        }

        withContext(Dispatchers.Main) {
            notifyHeaderLogin(listener, result)
        }
    }

    /**
     * 前台動態登入密碼
     */
    suspend fun getInterimPassword(
        verifyContent: String,
        verifyId: String,
        verifyBirth: String,
        verifyName: String
    ): ResultHttpData {
        // There is no token and no withContext here. The four verification strings go into one
        // body, and apiService.getInterimPassword is called directly in the block, on whatever
        // dispatcher getResultHttpData uses.
        return getResultHttpData(ApiAction.API_JOB_ACTION_INTER_PASSWORD) {
            val body = InterimPasswordBody(verifyContent, verifyId, verifyBirth, verifyName)
            apiService.getInterimPassword(body)
        }
    }

    // 呼叫後台會員資料
    suspend fun getMemberInfo(accessToken: String, kind: Int, listener: ConnectListener) {
        // kind is a single Int here, while getHeaderLogin takes a Set of them.
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO) {
            withContext(Dispatchers.IO) {
                val responseCall = fetchMemberInfo(accessToken, kind)
                delay(300)
                responseCall
            }
        }

        withContext(Dispatchers.Main) {
            notifyMemberInfo(listener, result)
        }
    }

    /**
     * 取得拉黑清單
     */
    suspend fun getOrganChatBlockList(
        accessToken: String, listener: ConnectListener
    ) {
        // Uses its own list action, which is separate from the upload action that blockOrganChat
        // and unblockOrganChat share.
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_CHAT_ORGAN_HIDE_LIST) {
            withContext(Dispatchers.IO) {
                getChatOrganHideList(accessToken)
            }
        }
        withContext(Dispatchers.Main) {
            notifyOrganChatBlockList(listener, result)
        }
    }

    suspend fun getPositionDetail(
        body: GetPositionDetailBody, listener: ConnectListener
    ) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_JOB_DETAIL) {
            withContext(Dispatchers.IO) {
                // The inner getPositionDetail(body) has one argument, so it resolves to a
                // different function and not to this two-argument method; there is no recursion.
                getPositionDetail(body)
            }
        }

        withContext(Dispatchers.Main) {
            notifyPositionDetail(listener, result)
        }
    }

    suspend fun getResumeUploadList(
        accessToken: String,
    ): ResultHttpData {
        // Returns the list of uploaded resumes directly. Its action code differs from the one
        // getUserResumeList uses.
        return getResultHttpData(ApiAction.API_V1_ACTION_GET_RESUME_UPLOAD_LIST) {
            withContext(Dispatchers.IO) {
                getResumeUploadListRequest(accessToken)
            }
        }
    }

    /**
     * 取得自傳內容(提點)
     *
     * @param ncAccessToken 使用者的 access token
     * @param resumeGuid  履歷的 GUID
     */
    suspend fun getSelfImprovements(
        ncAccessToken: String,
        resumeGuid: String
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_V1_ACTION_GET_SELF_IMPROVEMENTS) {
            withContext(Dispatchers.IO) {
                getSelfImprovementsRequest(ncAccessToken, resumeGuid)
            }
        }
    }

    /**
     * 檢查使用者提出的成年驗證申請狀態
     */
    suspend fun getUnderageInfo(accessToken: String, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_UNDERAGE_INFO) {
            withContext(Dispatchers.IO) {
                // The same one-argument resolution as in getPositionDetail applies here: this call
                // does not re-enter the two-argument method around it.
                getUnderageInfo(accessToken)
            }
        }
        withContext(Dispatchers.Main) {
            notifyUnderageInfo(listener, result)
        }
    }

    /**
     * 供 Java 呼叫的版本，結果經由 listener 回傳
     */
    fun getUnderageInfoForJava(
        accessToken: String, listener: ConnectListener
    ) {
        // Reports the same action code as the suspend getUnderageInfo, but calls a separate
        // ApiService method built for Java callers.
        getResultHttpData(
            ApiAction.API_JOB_ACTION_UNDERAGE_INFO,
            { apiService.getUnderageInfoForJava(ApiHeadersProvider().getAuthenticatedHeaders(accessToken)) },
            listener
        )
    }

    /**
     * 取得拉黑&厭倦清單
     */
    suspend fun getUserBlockTradeList(
        accessToken: String,
        page: Int = 1,
        pageShow: Int = 50,
        connectListener: ConnectListener
    ) {
        // page defaults to 1 and pageShow to 50. Because connectListener comes after them, a
        // Kotlin caller that relies on the defaults must name connectListener.
        // getUserBlockTradeListOnIo takes page, pageShow and then the token, and is called without
        // withContext.
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_TRADE_LIST) {
            getUserBlockTradeListOnIo(page, pageShow, accessToken)
        }
        withContext(Dispatchers.Main) {
            notifyUserBlockTrade(connectListener, result)
        }
    }

    /**
     * 取得使用者資訊
     */
    suspend fun getUserInfo(
        accessToken: String,
        page: String,
        listener: ConnectListener
    ) {
        // The page string is forwarded unchanged together with the token.
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_GET_USER_INFO) {
            withContext(Dispatchers.IO) {
                fetchUserInfo(accessToken, page)
            }
        }

        withContext(Dispatchers.Main) {
            deliverUserInfo(listener, resultData)
        }
    }

    /**
     * 取得使用者資訊清單
     */
    suspend fun getUserInfoList(
        accessToken: String,
        listener: ConnectListener
    ) {
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_GET_USER_INFO_LIST) {
            withContext(Dispatchers.IO) {
                fetchUserInfoList(accessToken)
            }
        }

        withContext(Dispatchers.Main) {
            deliverUserInfoList(listener, resultData)
        }
    }

    /**
     * 取得用戶履歷清單
     */
    suspend fun getUserResumeList(
        accessToken: String,
        listener: ConnectListener
    ) {
        // Uses its own resume-list action, which is separate from the upload-list code in
        // getResumeUploadList.
        val resultData = getResultHttpData(ApiAction.API_JOB_ACTION_GET_USER_RESUME_LIST) {
            withContext(Dispatchers.IO) {
                fetchUserResumeList(accessToken)
            }
        }

        withContext(Dispatchers.Main) {
            deliverUserResumeList(listener, resultData)
        }
    }

    /**
     * 隱藏已上傳的履歷
     */
    suspend fun hideResumeUploaded(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        // The uploaded resume is identified by importResumeGuid alone; the token goes in beside
        // it.
        val resultData = getResultHttpData(ApiAction.API_V1_ACTION_HIDE_RESUME_UPLOADED) {
            withContext(Dispatchers.IO) {
                fetchHideResumeUploaded(accessToken, importResumeGuid)
            }
        }

        withContext(Dispatchers.Main) {
            deliverHideResumeUploaded(listener, resultData)
        }
    }

    /**
     * 連結pdf履歷
     */
    suspend fun linkResumePdf(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        // Takes the same importResumeGuid as hideResumeUploaded but reports its own action code.
        val resultData = getResultHttpData(ApiAction.API_V1_ACTION_LINK_RESUME_PDF) {
            withContext(Dispatchers.IO) {
                fetchLinkResumePdf(accessToken, importResumeGuid)
            }
        }

        withContext(Dispatchers.Main) {
            deliverLinkResumePdf(listener, resultData)
        }
    }

    suspend fun npsSend(
        accessToken: String,
        type:Int,
        score:Int,
        content:String?,
        listener: ConnectListener
    ) {
        // content may be null and goes out as extendContent, while type and score go out as
        // applicationType and applicationScore. The block passes plain this as repository and has
        // no withContext(IO), so any IO switch is left to npsSendDataWithContextLambda.
        val resultHttpData = getResultHttpData(ApiAction.API_JOB_ACTION_NPS_SEND) {
            npsSendDataWithContextLambda(
                extendContent = content,
                applicationType = type,
                applicationScore = score,
                repository = this,
                accessToken = accessToken
            )
        }

        withContext(Dispatchers.Main) {
            npsSendCallbackLambda(listener, resultHttpData)
        }
    }

    suspend fun login(body: NewLoginBody, listener: ConnectListener) {
        // Unlike most calls here, no access token is passed; the NewLoginBody is the only input.
        val resultHttpData = getResultHttpData(ApiAction.API_V1_ACTION_LOGIN_TOKEN) {
            withContext(Dispatchers.IO) {
                loginDataLambda(this@ApiRepository, body)
            }
        }

        withContext(Dispatchers.Main) {
            deliverLogin(listener, resultHttpData)
        }
    }

    suspend fun readGptAutobiography(
        accessToken: String,
        idList: List<String>,
        listener: ConnectListener
    ) {
        // Marks every id in idList in one request. Nothing here checks for an empty list, so an
        // empty list is sent as it is.
        val resultHttpData = getResultHttpData(ApiAction.API_JOB_ACTION_USER_AI_GPT_UPDATE_STATUS) {
            withContext(Dispatchers.IO) {
                fetchReadGptAutobiography(this@ApiRepository, accessToken, idList)
            }
        }

        withContext(Dispatchers.Main) {
            deliverReadGptAutobiography(listener, resultHttpData)
        }
    }

    suspend fun modifyWorkExperience(
        ncAccessToken: String,
        body: ModifyWorkExperienceBody
    ): ResultHttpData {
        // Returns the result without a listener, so the caller continues on its own dispatcher
        // once the IO work ends.
        return getResultHttpData(ApiAction.API_V1_ACTION_RESUME_MODIFY_WORK_EXPERIENCE) {
            withContext(Dispatchers.IO) {
                modifyWorkExperienceLambda(this@ApiRepository, ncAccessToken, body)
            }
        }
    }

    suspend fun notLoginGetResumePdfList(importResumeGuid: String, listener: ConnectListener) {
        // No token is sent. The resume list is looked up by importResumeGuid alone.
        val resultHttpData = getResultHttpData(ApiAction.API_V1_ACTION_NOT_LOGIN_GET_RESUME_PDF_LIST) {
            withContext(Dispatchers.IO) {
                notLoginGetResumePdfListDataLambda(this@ApiRepository, importResumeGuid)
            }
        }

        withContext(Dispatchers.Main) {
            notLoginGetResumePdfListCallbackLambda(listener, resultHttpData)
        }
    }

    suspend fun notLoginUploadResumePdf(
        from: ResumeImportFrom,
        device_id: String,
        file: File,
        listener: ConnectListener
    ) {
        val resultHttpData = getResultHttpData(ApiAction.API_V1_ACTION_NOT_LOGIN_UPLOAD_RESUME_PDF) {
            withContext(Dispatchers.IO) {
                // The file is handed over as a File, so any reading of it by
                // notLoginUploadResumePdfDataLambda happens on IO. The arguments go in the order
                // file, from, device_id, which differs from this method's parameter order.
                notLoginUploadResumePdfDataLambda(this@ApiRepository, file, from, device_id)
            }
        }

        withContext(Dispatchers.Main) {
            notLoginUploadResumePdfCallbackLambda(listener, resultHttpData)
        }
    }

    // Runs the request on IO, then hands the result to the listener on the main thread.
    suspend fun readGptAutobiographyV5(
        accessToken: String,
        idList: List<String>,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_AI_AI_GPT) {
            withContext(Dispatchers.IO) {
                fetchReadGptAutobiographyV5(this@ApiRepository, accessToken, idList)
            }
        }
        withContext(Dispatchers.Main) {
            deliverReadGptAutobiographyV5(listener, data)
        }
    }

    suspend fun resumeSync(
        accessToken: String,
        sourceResumeId: String,
        resumeIds: List<String>,
        fieldTypes: List<ResumeSyncFieldType>,
        listener: ConnectListener
    ) {
        // The source id, every target resume id and every field type go together in one request,
        // so one result covers the whole sync.
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_SYNC) {
            withContext(Dispatchers.IO) {
                fetchResumeSync(this@ApiRepository, accessToken, sourceResumeId, resumeIds, fieldTypes)
            }
        }
        withContext(Dispatchers.Main) {
            deliverResumeSync(listener, data)
        }
    }

    /**
     * Returns the result instead of calling a listener, so the caller resumes on its own
     * dispatcher. Both searchCondition variants share 90016.
     */
    suspend fun searchCondition(accessToken: String): ResultHttpData = getResultHttpData(ApiAction.API_V1_ACTION_SEARCH_CONDITION_RESULT) {
        withContext(Dispatchers.IO) {
            fetchSearchCondition(this@ApiRepository, accessToken)
        }
    }

    // Callback variant for Java callers.
    fun searchConditionForJava(accessToken: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_V1_ACTION_SEARCH_CONDITION_RESULT, {
            apiService.searchConditionForJava(ApiHeadersProvider().getAuthenticatedHeaders(accessToken))
        }, listener)
    }

    suspend fun searchResultsLog(body: SearchResultsLogBody, listener: ConnectListener) {
        // Only the body is sent, with no token argument.
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_SEARCH_RESULTS_LOG) {
            withContext(Dispatchers.IO) {
                fetchSearchResultsLog(this@ApiRepository, body)
            }
        }
        withContext(Dispatchers.Main) {
            deliverSearchResultsLog(listener, data)
        }
    }

    suspend fun sendGetJson(action: Int, listener: ConnectListener) {
        // The same action value is both the code given to getResultHttpData and the one that
        // names the data file requested.
        val data = getResultHttpData(action) {
            // There is no withContext here, so sendGetJsonData runs on the caller's dispatcher
            // unless it switches itself.
            sendGetJsonData(action)
        }
        withContext(Dispatchers.Main) {
            deliverSendGetJson(listener, data)
        }
    }

    fun resumeDownload(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        // The body holds only the resume GUID, and the token travels in the headers. As with the
        // other plain calls, the network call runs only when getResultHttpData invokes the lambda.
        getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_DOWNLOAD, {
            apiService.resumeDownload(ApiHeadersProvider().getAuthenticatedHeaders(accessToken), ResumeDownloadBody(resumeGuid))
        }, listener)
    }

    fun resumeGapsCheck(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        // Has the same shape as resumeDownload, with the same GUID body, but a different action
        // code and endpoint.
        getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_GAPS_CHECK, {
            apiService.resumeGapsCheck(ApiHeadersProvider().getAuthenticatedHeaders(accessToken), ResumeGapsCheckBody(resumeGuid))
        }, listener)
    }

    suspend fun setUserBlockTradeUpdate(
        accessToken: String,
        tradeBlock: String,
        searchAble: Int,
        connectListener: ConnectListener
    ) {
        // There is no withContext(IO) here, so any dispatcher switch is left to
        // setUserBlockTradeUpdateData.
        val data = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_TRADE_UPDATE) {
            // The request takes these in a different order from this method's parameters.
            setUserBlockTradeUpdateData(searchAble, tradeBlock, accessToken)
        }
        withContext(Dispatchers.Main) {
            setUserBlockTradeUpdateCallback(connectListener, data)
        }
    }

    suspend fun totalWorkExperience(
        accessToken: String,
        resumeGuid: String,
        experience: Int,
    ): ResultHttpData {
        // experience is an Int and is forwarded unchanged together with the resume GUID.
        return getResultHttpData(ApiAction.API_V1_ACTION_RESUME_TOTAL_WORK_EXPERIENCE) {
            withContext(Dispatchers.IO) {
                totalWorkExperienceRequest(accessToken, resumeGuid, experience)
            }
        }
    }

    fun unblockOrganChat(
        token: String,
        organNoList: List<String>,
        callBack: ConnectListener,
    ) {
        // An empty organNoList is still sent, because nothing here checks its size. The null name
        // and false flag are what tell this body apart from the one blockOrganChat sends.
        getResultHttpData(ApiAction.API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD, {
            apiService.chatOrganHideUpload(
                ApiHeadersProvider().getAuthenticatedHeaders(token),
                ChatOrganHideUploadBody(organNoList, null, false)
            )
        }, callBack)
    }

    suspend fun updatePassword(
        verifyContent: String,
        oldPassword: String,
        newPassword: String,
    ): ResultHttpData {
        // No headers are built for this call. verifyContent, the old password and the new password
        // all go in the body, and the call runs without a withContext switch.
        return getResultHttpData(ApiAction.API_JOB_ACTION_UPDATE_PASS) {
            apiService.updatePassword(UpdatePasswordBody(verifyContent, oldPassword, newPassword))
        }
    }

    suspend fun updateResumeName(
        accessToken: String,
        resumeGuid: String,
        resumeName: String,
        listener: ConnectListener,
    ) {
        // The arguments go in the order token, GUID, name, the same order as this method's
        // parameters.
        val resultHttpData = getResultHttpData(ApiAction.API_V1_ACTION_RESUME_NAME) {
            withContext(Dispatchers.IO) {
                updateResumeNameRequest(accessToken, resumeGuid, resumeName)
            }
        }
        // Listener callbacks run on the main thread.
        withContext(Dispatchers.Main) {
            updateResumeNameCallback(listener, resultHttpData)
        }
    }

    fun uploadAvatar(
        accessToken: String,
        imageBitmap: Bitmap,
        listener: ConnectListener,
    ) {
        // The bitmap is compressed and encoded inside the lambda, so that work happens only when
        // getResultHttpData invokes it, and on the thread it uses. The Bitmap must therefore not
        // be recycled before then.
        getResultHttpData(ApiAction.API_JOB_ACTION_UPLOAD_AVATAR_NEW, {
            apiService.uploadAvatar(ApiHeadersProvider().getAuthenticatedHeaders(accessToken), bodyBytesFromImageBitmap(imageBitmap))
        }, listener)
    }

    suspend fun uploadResumePdf(
        accessToken: String,
        from: ResumeImportFrom,
        file: File,
        listener: ConnectListener,
    ) {
        // There is no withContext here. uploadResumePdfData takes from, file and then the token,
        // so any reading of the file happens wherever that function runs.
        val resultHttpData = getResultHttpData(ApiAction.API_V1_ACTION_UPLOAD_RESUME_PDF) {
            uploadResumePdfData(from, file, accessToken)
        }
        withContext(Dispatchers.Main) {
            uploadResumePdfCallback(listener, resultHttpData)
        }
    }

    suspend fun userBlockCompanyAdd(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        // The keyword is sent once; nothing here trims it or checks whether it is empty.
        val resultHttpData = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_ADD) {
            withContext(Dispatchers.IO) {
                userBlockCompanyAddRequest(accessToken, keyword)
            }
        }
        withContext(Dispatchers.Main) {
            userBlockCompanyAddResult(listener, resultHttpData)
        }
    }

    fun userBlockCompanyAddForJava(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        // The keyword goes into the body as block_company. The action code is the same as the
        // suspend userBlockCompanyAdd.
        getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_ADD, {
            apiService.userBlockCompanyAddForJava(
                ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
                UserBlockCompanyAddBody(block_company = keyword)
            )
        }, listener)
    }

    suspend fun userBlockCompanyDel(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        // There is no withContext(IO). userBlockCompanyDelData takes the keyword before the token,
        // the reverse of this method's order.
        val resultHttpData = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_DEL) { userBlockCompanyDelData(keyword, accessToken) }
        withContext(Dispatchers.Main) {
            userBlockCompanyDelResult(listener, resultHttpData)
        }
    }

    fun userBlockCompanyDelForJava(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        // The single keyword is wrapped in a one-element list for ut_id, so each call removes one
        // entry.
        getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_DEL, {
            apiService.userBlockCompanyDelForJava(
                ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
                UserBlockCompanyDelBody(ut_id = listOf(keyword))
            )
        }, listener)
    }

    // 用戶-封鎖排除公司列表 API
    suspend fun userBlockCompanyList(
        accessToken: String, page: Int, pageShow: Int,
        listener: ConnectListener
    ) {
        // As in npsSend, plain this is passed as repository and the block has no withContext, so
        // the dispatcher is decided by userBlockCompanyListData.
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_LIST) {
            userBlockCompanyListData(
                page = page,
                pageShow = pageShow,
                repository = this,
                accessToken = accessToken
            )
        }

        withContext(Dispatchers.Main) { userBlockCompanyListResult(listener, result) }
    }

    /**
     * 用戶-封鎖排除公司列表 API (供 Java 使用)
     */
    fun userBlockCompanyListForJava(
        accessToken: String,
        page: Int,
        pageShow: Int,
        listener: ConnectListener
    ) {
        // The action code is the same as the suspend version. Page and page size go in the body
        // and the token goes in the headers.
        getResultHttpData(
            action = ApiAction.API_JOB_ACTION_USER_BLOCK_COMPANY_LIST,
            apiCall = {
                apiService.userBlockCompanyListForJava(
                    ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
                    UserBlockCompanyListBody(page, pageShow)
                )
            },
            listener = listener
        )
    }

    // 90008 用戶-接案
    suspend fun userDeliverJobAdd(accessToken: String, jobNo: Int, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_USER_DELIVER_JOB_ADD) {
            withContext(Dispatchers.IO) {
                // jobNo is an Int and identifies the one job to add; the call runs on IO before
                // the result goes to Main.
                userDeliverJobAddRequest(this@ApiRepository, accessToken = accessToken, jobNo = jobNo)
            }
        }

        withContext(Dispatchers.Main) { userDeliverJobAddResult(listener, result) }
    }

    // 90009 用戶-取消接案
    suspend fun userDeliverJobDelete(accessToken: String, jobNo: Int, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_V1_ACTION_USER_DELIVER_JOB_DELETE) {
            withContext(Dispatchers.IO) {
                // Mirrors userDeliverJobAdd with its own delete action and request function.
                userDeliverJobDeleteRequest(this@ApiRepository, accessToken = accessToken, jobNo = jobNo)
            }
        }

        withContext(Dispatchers.Main) { userDeliverJobDeleteResult(listener, result) }
    }

    // 90007 用戶-我的接案列表
    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType,
        listener: ConnectListener
    ) {
        // This overload, chosen when a listener is given, calls userDeliverJobListDataRequest. The
        // overload below calls a different function, userDeliverJobListPageRequest, under the same
        // action code.
        val result = getResultHttpData(ApiAction.API_V1_ACTION_USER_DELIVER_JOB_LIST) {
            withContext(Dispatchers.IO) {
                userDeliverJobListDataRequest(this@ApiRepository, accessToken = accessToken, pageType = pageType)
            }
        }

        withContext(Dispatchers.Main) { userDeliverJobListResult(listener, result) }
    }

    suspend fun userDeliverJobList(
        accessToken: String,
        pageType: UserDeliverJobListPageType
    ): ResultHttpData {
        // The result is returned without a listener, and both overloads report the same code.
        return getResultHttpData(ApiAction.API_V1_ACTION_USER_DELIVER_JOB_LIST) {
            withContext(Dispatchers.IO) {
                userDeliverJobListPageRequest(this@ApiRepository, accessToken = accessToken, pageType = pageType)
            }
        }
    }

    //region 工具函式
    /**取得上傳履歷的驗證hash*/
    internal fun getHashValueForUploadResume(time: Long, fileName: String): String {
        // Joins fileName, the decimal text of time and the key in that order. For example,
        // fileName a.pdf and time 42 give "a.pdf42" followed by the key. Changing that order, or
        // how time is written, changes the hash.
        val input = fileName + time + ApiConfig.mobileNetCoreApiForSHA512Key
        // Kotlin's toByteArray uses UTF-8 by default, and SHA-512 always produces 64 bytes.
        val bytes = MessageDigest.getInstance("SHA-512").digest(input.toByteArray())
        // NO_WRAP keeps the result on one line. 64 bytes encode to 88 Base64 characters, 22 groups
        // of four ending in "==".
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
    }

    /** The avatar travels as Base64 JPEG text in the body. */
    private fun bodyBytesFromImageBitmap(bitmap: Bitmap): UploadAvatarBody {
        // The stream lives in memory, so the full JPEG is held at once before being encoded.
        val out = ByteArrayOutputStream()
        // Quality 90 out of 100 keeps most detail while shrinking the data. JPEG has no alpha
        // channel, so transparent areas do not survive.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        // NO_WRAP stops Base64 from inserting a line break every 76 characters, which DEFAULT
        // would add into the body text.
        return UploadAvatarBody(android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP))
    }
    //endregion

    //将JSONObject变成RequestBody
    internal fun createRequestBodyFromJsonObject(jsonObject: JSONObject): RequestBody {
        // JSONObject.toString produces compact JSON without indentation.
        val jsonString = jsonObject.toString()
        // toMediaType throws IllegalArgumentException on a malformed type, unlike the
        // toMediaTypeOrNull used in findJob, which returns null instead.
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // Because the media type names utf-8, toRequestBody encodes the string as UTF-8 bytes.
        return jsonString.toRequestBody(mediaType)
    }
}
