/*
 * Wraps V5ApiService and JobData calls for resume, option-list and favourites actions, and tags
 * each call with an ApiAction passed to getResultHttpData. The suspend methods do their request
 * work on Dispatchers.IO. Those that take a ConnectListener first wait for the result and then
 * switch to Dispatchers.Main to deliver it, so the listener is called on the main dispatcher. The
 * favourites methods are plain functions that hand the listener straight to the getResultHttpData
 * overload. Every apiService request is encoded the same way, either through v5Query or by the
 * same steps written inline: property pairs, a ditto timestamp, AES encoding under actionfun, and
 * the agent.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.getNationListData
import com.lorderel.api.data.JobData.getOptionsVersionData
import com.lorderel.api.data.JobData.getRecommendKeyData
import com.lorderel.api.data.JobData.getResumeBasicInfoData
import com.lorderel.api.data.JobData.getResumeListData
import com.lorderel.api.data.JobData.notifyOptionsVersionResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.AppSettingId
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.model.AddCollectCompanyBody
import com.lorderel.newapi.model.AddCollectJobBody
import com.lorderel.newapi.model.AppSettingBody
import com.lorderel.newapi.model.BaseActionBody
import com.lorderel.newapi.model.CityListBody
import com.lorderel.newapi.model.DelCollectCompanyBody
import com.lorderel.newapi.model.DelCollectJobBody
import com.lorderel.newapi.model.EditCollectFolderBody
import com.lorderel.newapi.model.EditCollectFolderStatus
import com.lorderel.newapi.model.GetCollectFolderBody
import com.lorderel.newapi.model.MoveCompanyCollectFolderBody
import com.lorderel.newapi.model.MoveJobCollectFolderBody
import com.lorderel.newapi.model.RStepAllBody
import com.google.gson.Gson
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides apiService. Helper fetchers such as MatchConditionListFetcher receive
 * this repository itself, and because apiService is internal, code anywhere in the module can
 * reach it through the repository.
 */
class V5ApiRepository constructor(
    internal val apiService: V5ApiService
) {

    /**
     * Returns whatever getResultHttpData yields for the resume-preview action.
     * fetchResumePreviewData runs on Dispatchers.IO, so the suspending caller's dispatcher is not
     * blocked while it waits.
     */
    suspend fun getResumePreviewData(userData: UserData, resumeGuid: String) = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_PREVIEW) {
        withContext(Dispatchers.IO) {
            fetchResumePreviewData(userData, resumeGuid)
        }
    }

    /**
     * Same shape as getResumePreviewData. Only the action and the JobData helper differ; the
     * resume is still picked by the user data and resumeGuid.
     */
    suspend fun getResumeBasicInfo(userData: UserData, resumeGuid: String) = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO) {
        withContext(Dispatchers.IO) {
            getResumeBasicInfoData(userData, resumeGuid)
        }
    }

    /**
     * Fetches a resume's work experience on Dispatchers.IO under the get-work-experience action.
     */
    suspend fun getWorkExperienceInfo(userData: UserData, resumeGuid: String) = getResultHttpData(ApiAction.API_JOB_ACTION_GET_RESUME_WORK_EXP) {
        withContext(Dispatchers.IO) {
            workExperienceInfoRequest(userData, resumeGuid)
        }
    }

    /**
     * openResumeRequest takes the flag before the guid, which is the reverse of this method's own
     * parameter order, so keep the arguments in that order when editing this call.
     */
    suspend fun openResume(userData: UserData, resumeGuid: String, open: Boolean) = getResultHttpData(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH) {
        withContext(Dispatchers.IO) {
            openResumeRequest(userData, open, resumeGuid)
        }
    }

    /**
     * The request body carries the action string, the user's guidNo and talentNo, and the
     * resumeGuid. v5Query then turns that body into the encrypted actionfun/agent map.
     */
    suspend fun checkIsPoint(userData: UserData, resumeGuid: String) = getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT) {
        withContext(Dispatchers.IO) {
            apiService.checkIsPoint(
                v5Query(RStepAllBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT), userData.guidNo, userData.talentNo, resumeGuid))
            )
        }
    }

    /**
     * Returns nothing. The caller learns the outcome only through the listener, once the fetch has
     * finished.
     */
    suspend fun getMatchConditionList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY) {
            withContext(Dispatchers.IO) {
                MatchConditionListFetcher(this@V5ApiRepository).fetch()
            }
        }

        // This runs only after result has been computed on IO, so the notifier always receives a
        // finished result and runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            MatchConditionListNotifier(listener, result).deliver()
        }
    }

    /**
     * Unlike the other resume calls, this one is keyed by a plain userId and a ToOrgan rather than
     * UserData.
     */
    suspend fun getResumeList(userId: String, toOrgan: ToOrgan) = getResultHttpData(ApiAction.API_JOB_ACTION_GET_RESUME) {
        withContext(Dispatchers.IO) {
            getResumeListData(userId, toOrgan)
        }
    }

    /**
     * Sends the talentNo under the refresh-salt action and returns the wrapped result directly
     * instead of using a listener.
     */
    suspend fun refreshResult(talentNo: String) = getResultHttpData(ApiAction.API_JOB_ACTION_REFRESH_SALT) {
        withContext(Dispatchers.IO) {
            refreshSaltRequest(talentNo)
        }
    }

    /**
     * AppSettingBody takes a string, so the id's value is sent in its toString form; for example,
     * a numeric value 3 becomes "3".
     */
    suspend fun getAppSetting(appSettingId: AppSettingId) = getResultHttpData(ApiAction.API_JOB_ACTION_GET_APP_SETTING) {
        withContext(Dispatchers.IO) {
            apiService.appSetting(
                v5Query(AppSettingBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_APP_SETTING), appSettingId.value.toString()))
            )
        }
    }

    /**
     * Fetches on IO, then lets JobData's notifyOptionsVersionResult deliver the result on the main
     * dispatcher.
     */
    suspend fun getOptionsVersion(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_OPTIONS_VERSION) {
            withContext(Dispatchers.IO) {
                getOptionsVersionData()
            }
        }

        withContext(Dispatchers.Main) {
            notifyOptionsVersionResult(listener, result)
        }
    }

    /**
     * Same fetch-then-notify order as getOptionsVersion, using the trade-list helpers.
     */
    suspend fun getTradeList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_TRADE_LIST) {
            withContext(Dispatchers.IO) {
                fetchTradeList()
            }
        }

        withContext(Dispatchers.Main) {
            notifyTradeList(listener, result)
        }
    }

    /**
     * The city code is the only caller-supplied field in the request. The result goes to
     * listener.onResult unchanged, without a notifier.
     */
    suspend fun getCityList(citiesCode: String, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_CITY_LIST) {

            // actionfun and code become the name=value pairs. A null property would still appear,
            // as "code=" with an empty value.
            val body = CityListBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_CITY_LIST),
                code = citiesCode
            )

            val list = arrayListOf<String>()
            // Each property of CityListBody contributes one pair, in the order memberProperties
            // yields them; for example, an action A and code 100 produce entries like
            // "actionfun=A" and "code=100".
            CityListBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            // ditto is the current epoch time in milliseconds plus 30 000; for example, a clock
            // reading of 1 000 000 gives "ditto=1030000".
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            // The pairs are joined with "&", giving for example
            // "actionfun=A&code=100&ditto=1030000". This joined text is what gets encoded.
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            // The plain joined string is the AES input here, not the Gson result on the previous
            // line.
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            // The request map has exactly two entries: the encoded query under actionfun and the
            // agent string.
            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.baseVersionList(hash)
        }

        // The result goes back to the caller's listener on the main dispatcher once
        // getResultHttpData has returned it.
        withContext(Dispatchers.Main) {
            listener.onResult(result)
        }
    }

    /**
     * workType is forwarded to DutyListFetcher, so different work types yield different duty lists
     * under the same action.
     */
    suspend fun getDutyList(workType: Int, listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_DUTY_LIST) {
            withContext(Dispatchers.IO) {
                DutyListFetcher(this@V5ApiRepository, workType).fetch()
            }
        }

        withContext(Dispatchers.Main) {
            DutyListNotifier(listener, result).deliver()
        }
    }

    /**
     * Fetches on IO, then hands off to notifySchoolList on the main dispatcher.
     */
    suspend fun getSchoolList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST) {
            withContext(Dispatchers.IO) {
                fetchSchoolList()
            }
        }

        withContext(Dispatchers.Main) {
            notifySchoolList(listener, result)
        }
    }

    /**
     * The nation list comes from JobData's getNationListData. A NationListNotifier then delivers
     * it on the main dispatcher.
     */
    suspend fun getNationList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_NATION_LIST) {
            withContext(Dispatchers.IO) {
                getNationListData()
            }
        }

        withContext(Dispatchers.Main) {
            NationListNotifier(listener, result).deliver()
        }
    }

    /**
     * MajorListFetcher receives this repository for its request, and MajorListNotifier delivers
     * the result once it is complete.
     */
    suspend fun getMajorList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_MAJOR_LIST) {
            withContext(Dispatchers.IO) {
                MajorListFetcher(this@V5ApiRepository).fetch()
            }
        }

        withContext(Dispatchers.Main) {
            MajorListNotifier(listener, result).deliver()
        }
    }

    /**
     * BaseActionBody holds only the action string, so the encoded query is just actionfun plus
     * ditto. The result reaches the listener without any notifier step.
     */
    suspend fun getCertifyList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_CERTIFY_LIST) {
            withContext(Dispatchers.IO) {
                apiService.baseVersionList(v5Query(BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_CERTIFY_LIST))))
            }
        }

        withContext(Dispatchers.Main) {
            listener.onResult(result)
        }
    }

    /**
     * Same request shape as getCertifyList, with only the action changed.
     */
    suspend fun getBenefitList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_BENEFIT_LIST) {
            withContext(Dispatchers.IO) {
                apiService.baseVersionList(v5Query(BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_BENEFIT_LIST))))
            }
        }

        withContext(Dispatchers.Main) {
            listener.onResult(result)
        }
    }

    /**
     * The fetch goes through CompSkillListFetcher, but delivery is a direct listener.onResult on
     * the main dispatcher.
     */
    suspend fun getCompSkillList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_COMPSKILL_LIST) {
            withContext(Dispatchers.IO) {
                CompSkillListFetcher(this@V5ApiRepository).fetch()
            }
        }

        withContext(Dispatchers.Main) {
            listener.onResult(result)
        }
    }

    /**
     * typeInfoDataRequest runs on IO, and notifyTypeInfo then delivers the result on the main
     * dispatcher.
     */
    suspend fun getTypeInfoData(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_TYPE_INFO) {
            withContext(Dispatchers.IO) {
                typeInfoDataRequest()
            }
        }

        withContext(Dispatchers.Main) {
            notifyTypeInfo(listener, result)
        }
    }

    /**
     * Same fetch-then-notify order, for search-condition types.
     */
    suspend fun getSearchConditionTypeData(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_SEACH_CONDITION_TYPE) {
            withContext(Dispatchers.IO) {
                fetchSearchConditionType()
            }
        }

        withContext(Dispatchers.Main) {
            notifySearchConditionType(listener, result)
        }
    }

    /**
     * Returns the wrapped keyword suggestions directly; no listener is involved.
     */
    suspend fun getRecommendKey(keyword: String) = getResultHttpData(ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST) {
        withContext(Dispatchers.IO) {
            getRecommendKeyData(keyword)
        }
    }

    /**
     * deliverWorkAbilityList is called on Dispatchers.Main only after the IO fetch has completed.
     */
    suspend fun getWorkAbilityList(listener: ConnectListener) {
        val result = getResultHttpData(ApiAction.API_JOB_ACTION_GET_WORKABILITY_LIST) {
            withContext(Dispatchers.IO) {
                workAbilityListRequest()
            }
        }

        withContext(Dispatchers.Main) {
            deliverWorkAbilityList(listener, result)
        }
    }

    /**
     * Not a suspend function. It passes the request block and the listener to the three-argument
     * getResultHttpData and does no dispatcher switching of its own.
     */
    fun addCollectJob(userId: String, jobId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_COLLECT_JOB, {

            // AddCollectJobBody is built positionally: the action string, then userId, then jobId.
            val body = AddCollectJobBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_COLLECT_JOB), userId, jobId)

            val list = arrayListOf<String>()
            AddCollectJobBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            // Same 30-second-ahead ditto value as in every other request built in this class.
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.addCollectJob(hash)
        }, listener)
    }

    /**
     * Removes a job from the user's favourites under the delete-collect-job action.
     */
    fun delCollectJob(userId: String, jobId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID, {

            // userId goes into member and jobId into jobDataGuid. These property names become the
            // keys in the encoded query.
            val body = DelCollectJobBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID),
                member = userId,
                jobDataGuid = jobId
            )

            val list = arrayListOf<String>()
            DelCollectJobBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.delCollectJob(hash)
        }, listener)
    }

    /**
     * Same inline encoding as addCollectJob. The company id is carried in the company property.
     */
    fun addCollectCompany(userId: String, companyId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_COLLECT_COMPANY, {

            val body = AddCollectCompanyBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_COLLECT_COMPANY),
                member = userId,
                company = companyId
            )

            val list = arrayListOf<String>()
            AddCollectCompanyBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.addCollectCompany(hash)
        }, listener)
    }

    /**
     * Mirror of addCollectCompany, using DelCollectCompanyBody and the delete-company action.
     */
    fun delCollectCompany(userId: String, companyId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY, {

            val body = DelCollectCompanyBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY),
                member = userId,
                company = companyId
            )

            val list = arrayListOf<String>()
            DelCollectCompanyBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.delCollectCompany(hash)
        }, listener)
    }

    /**
     * The body carries only the action and the user id, so the request asks for all of that user's
     * favourite folders.
     */
    fun getCollectFolder(userId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, {

            val body = GetCollectFolderBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER), userId)

            val list = arrayListOf<String>()
            GetCollectFolderBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.getCollectFolder(hash)
        }, listener)
    }

    /**
     * Shares the edit-collect-folder action with createCompanyCollectFolder. Only type ADD_JOB
     * tells the two apart.
     */
    fun createJobCollectFolder(userId: String, folderName: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, {

            val body = EditCollectFolderBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER),
                member = userId,
                type = EditCollectFolderStatus.ADD_JOB.value,
                folderName = folderName
            )

            val list = arrayListOf<String>()
            EditCollectFolderBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.editCollectFolder(hash)
        }, listener)
    }

    /**
     * Same request as createJobCollectFolder except that type is ADD_CORP, so the new folder is
     * for companies.
     */
    fun createCompanyCollectFolder(userId: String, folderName: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, {

            val body = EditCollectFolderBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER),
                member = userId,
                type = EditCollectFolderStatus.ADD_CORP.value,
                folderName = folderName
            )

            val list = arrayListOf<String>()
            EditCollectFolderBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.editCollectFolder(hash)
        }, listener)
    }

    /**
     * Shares the move action with moveCompanyCollectFolder. Sending jobGuid, rather than company,
     * is what the body class changes.
     */
    fun moveJobCollectFolder(userId: String, jobId: String, folderId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER, {

            // newFolderId names the destination folder, and jobGuid names the job being moved.
            val body = MoveJobCollectFolderBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER),
                member = userId,
                jobGuid = jobId,
                newFolderId = folderId
            )

            val list = arrayListOf<String>()
            MoveJobCollectFolderBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.moveCollectFolder(hash)
        }, listener)
    }

    /**
     * Mirror of moveJobCollectFolder. MoveCompanyCollectFolderBody sends company in place of
     * jobGuid.
     */
    fun moveCompanyCollectFolder(userId: String, companyId: String, folderId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER, {

            val body = MoveCompanyCollectFolderBody(
                actionfun = ApiAction.getActionString(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER),
                member = userId,
                company = companyId,
                newFolderId = folderId
            )

            val list = arrayListOf<String>()
            MoveCompanyCollectFolderBody::class.memberProperties.forEach { property ->
                list.add("${property.name}=${property.get(body)?.toString() ?: ""}")
            }
            list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
            val requestWeb = TextUtils.join("&", list)
            Gson().toJson(requestWeb)
            val encryptString = AesEncryptMethod.AES_Encode(requestWeb)

            val hash = hashMapOf<String, String>()
            hash["actionfun"] = encryptString
            hash["agent"] = ParamsAgentUtil.getAgent()

            apiService.moveCollectFolder(hash)
        }, listener)
    }

    /**
     * The V5 request encoding: each body property as name=value, then ditto (now + 30 s), joined
     * with "&", AES-encoded under "actionfun", with the agent beside it.
     */
    private fun v5Query(body: Any): Map<String, String> {
        // Collects one name=value string per property, plus the ditto entry, before joining.
        val list = arrayListOf<String>()
        // body is typed Any, so body::class is a KClass<out Any>, whose properties cannot take
        // body through get; getter.call accepts it and returns the value untyped.
        body::class.memberProperties.forEach { property ->
            list.add("${property.name}=${property.getter.call(body)?.toString() ?: ""}")
        }
        // The timestamp is computed on every call, so two encodings of the same body differ in
        // ditto and therefore in the encoded output.
        list.add("ditto=${System.currentTimeMillis() + (30 * 1000L)}")
        // For example, a BaseActionBody with action A yields a map whose actionfun is the AES
        // encoding of "actionfun=A&ditto=…" and whose agent is ParamsAgentUtil's value.
        return hashMapOf(
            "actionfun" to AesEncryptMethod.AES_Encode(TextUtils.join("&", list)),
            "agent" to ParamsAgentUtil.getAgent()
        )
    }
}
