/*
 * Turns each public request method into a Req that holds the tag, action, answer type, listener,
 * ordered name/value pairs and an optional member, file or picker, then hands it to send. send
 * builds the encrypted URL through plainText and enqueues it on the shared OkHttp client. read
 * decodes and parses the answer, failure turns exceptions into results, and deliver stamps the tag
 * and posts the result to the main thread. The singleton, the analytics listener and the location
 * cache live in the companion and are shared by every call. tokenListener receives the answers of
 * the log-ins that logInAgain starts after a member call is answered 401.
 */
package com.lorderel.api

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.*
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.MailReplyPost
import com.lorderel.api.data.JobPost.PersonalSearchParamData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.interaction.FirebaseApiEventListener
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.RetrofitFactory
import com.lorderel.newapi.core.convertToResultHttpData
import com.lorderel.newapi.element.Site
import com.lorderel.newapi.model.V5LoginBody
import com.lorderel.newapi.model.V5ThirdPartyLoginBody
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.BufferedSink
import okio.source
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.reflect.full.memberProperties

/**
 * The old API of the app. Each call sends one action of [ApiAction] to the V5 mobile service the
 * way the V5 repository sends its actions, reads the answer into its data class and hands a
 * [ResultHttpData] (tag = the number the caller passed) to the listener on the main thread.
 *
 * Wire format: `POST <V5 host>mobileService2024.ashx?actionfun=E&agent=A` (log-ins: `GET`), no
 * body (uploads: multipart/form-data with the file in the part "file"). A is the agent of
 * [ParamsAgentUtil]; E is [AesEncryptMethod.AES_Encode] of the plain text
 * `actionfun=<ApiAction.getActionString(code), or the code when it has no name>&name=value&...&ditto=<now + 30000 ms>`:
 * the pairs in the order each call below lists them, values as text (null as ""), not escaped.
 * An object argument (a resume step, a match condition...) is sent as one pair per top-level
 * field of its JSON, a list or object field as its JSON text. A call made for a member carries
 * his access token in the pair accessToken. The answer of a 2xx is the action's JSON, AES-encoded
 * the same way; rtnCode is 200 when it reads into the call's data class, -3 when it does not,
 * the HTTP status otherwise, -1 on a timeout and 0 when the host can't be reached. An answer 401
 * to a member's call logs him in again, and that answer goes to the token listener.
 */
class ApiManager internal constructor(private val baseUrl: HttpUrl, private val client: OkHttpClient) {

    /**
     * The listener and the location cache are static, so they can be set before getInstance and
     * apply to every call that any instance makes.
     */
    companion object {
        /**
         * Created once, on the first getInstance call, and reused after that.
         */
        private var instance: ApiManager? = null
        private var firebaseApiEventListener: FirebaseApiEventListener? = null
        private var locationCache: LocationCache? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ApiManager = instance ?: run {
            // Read and whole-call timeouts are both 30 seconds; a call that runs past them ends in
            // onFailure and reaches its listener through failure.
            val client = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .build()
            // The V5 host is the one the V5 repository uses (test or production, by Utils.isTestFileExist).
            ApiManager(RetrofitFactory.createV5ApiRetrofit(client).baseUrl(), client).also { instance = it }
        }

        @JvmStatic
        fun setFirebaseApiEventListener(listener: FirebaseApiEventListener?) {
            // Read on each delivery and each failure, so setting null stops the reporting for
            // calls that end after that point.
            firebaseApiEventListener = listener
        }

        @JvmStatic
        fun setLocationCache(cache: LocationCache?) {
            // The cache is read when a log-in or job list request is built, not here; with no
            // cache, latitude and longitude go out as empty values.
            locationCache = cache
        }

        /**
         * OkHttp's resolve puts this name in place of the base URL's last path segment, so the
         * base URL has to end in a slash for the name to be appended.
         */
        private const val ACTION_PATH = "mobileService2024.ashx"
        /**
         * A single Gson is shared by the callers' threads and OkHttp's threads; Gson instances are
         * thread-safe.
         */
        private val gson = Gson()
    }

    /**
     * Every listener is called through this handler, so results always arrive on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * With no listener set, a 401 answer is only delivered to the caller and no new log-in starts.
     */
    private var tokenListener: ConnectListener? = null

    /** Where the answer of a log-in made again for a refused member call goes. */
    fun setGetTokenListener(listener: ConnectListener?) {
        // Set before member calls are made; logInAgain reads it when a 401 arrives.
        tokenListener = listener
    }

    // region transport

    private class FilePart(val context: Context, val uri: Uri?, val fileName: String)

    /**
     * Holds everything send, read and deliver need for one call; tag is not sent to the server and
     * only comes back in the result.
     */
    private class Req(
        val tag: Int,
        val action: Int,
        val type: Type?,
        val listener: ConnectListener?,
        val pairs: List<Pair<String, Any?>>,
        val member: UserData? = null,
        val get: Boolean = false,
        val file: FilePart? = null,
        /** Picks what callers read out of the answer's data class. */
        val pick: ((Any) -> Any?)? = null
    )

    /**
     * For calls with no member, so no accessToken pair is added and a 401 does not start a new
     * log-in.
     */
    private fun call(tag: Int, action: Int, type: Type?, listener: ConnectListener?, vararg pairs: Pair<String, Any?>) =
        send(Req(tag, action, type, listener, pairs.toList()))

    /**
     * Giving a member adds his accessToken pair and lets a 401 answer start a new log-in through
     * logInAgain.
     */
    private fun memberCall(tag: Int, action: Int, type: Type?, member: UserData?, listener: ConnectListener?, vararg pairs: Pair<String, Any?>) =
        send(Req(tag, action, type, listener, pairs.toList(), member = member))

    /** The plain text that travels AES-encoded in actionfun. */
    private fun plainText(req: Req): String {
        /**
         * Pairs are joined in a fixed order: actionfun, the caller's pairs, accessToken, then
         * ditto.
         */
        val list = ArrayList<String>()
        /**
         * A caller pair named actionfun takes the place of the generated one.
         */
        if (req.pairs.none { it.first == "actionfun" }) {
            // An action without a name is sent as its number: an unnamed action 20121 gives
            // "actionfun=20121".
            list.add("actionfun=" + ApiAction.getActionString(req.action).ifEmpty { req.action.toString() })
        }
        /**
         * Values go through toString: true becomes "true", 3 becomes "3", and null becomes an
         * empty value.
         */
        req.pairs.forEach { (name, value) -> list.add("$name=${value?.toString() ?: ""}") }
        /**
         * The token is read from the member's stored token JSON each time a call is sent, so a
         * newer token is used once the member's data holds it.
         */
        req.member?.let { list.add("accessToken=${accessToken(it)}") }
        /**
         * The current time in milliseconds plus 30000: at 1,000,000 ms this sends ditto=1030000.
         */
        list.add("ditto=${System.currentTimeMillis() + 30 * 1000L}")
        return list.joinToString("&")
    }

    /**
     * Errors can arise in two places: while building the request, where they are caught below, and
     * on the network, where OkHttp's callback handles them; both paths reach the listener through
     * deliver.
     */
    private fun send(req: Req) {
        // Building can throw (in encoding, in path resolution through the !! below, or in building
        // the URL); the throw becomes a failure result instead of reaching the caller.
        val request = try {
            val url = baseUrl.resolve(ACTION_PATH)!!.newBuilder()
                .addQueryParameter("actionfun", AesEncryptMethod.AES_Encode(plainText(req)))
                .addQueryParameter("agent", ParamsAgentUtil.getAgent())
                .build()
            val builder = Request.Builder().url(url)
            // A file takes precedence over get, so uploads are always posted; every other call
            // that is not a log-in is posted with an empty body.
            when {
                req.file != null -> builder.post(multipart(req.file))
                req.get -> builder.get()
                else -> builder.post(ByteArray(0).toRequestBody(null))
            }
            builder.build()
        } catch (e: Exception) {
            deliver(req, failure(req, e))
            return
        }
        // enqueue returns at once; both callbacks run on OkHttp's worker threads, and deliver
        // moves the result to the main thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(req, failure(req, e))
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    // Errors while reading or converting the answer become failure results, so the
                    // listener is still called once.
                    read(req, response)
                } catch (e: Exception) {
                    failure(req, e)
                }
                // The new log-in is started before the 401 is delivered; the original listener
                // still gets the 401, and the log-in's answer goes to tokenListener.
                if (result.rtnCode == 401 && req.member != null) logInAgain(req.member)
                deliver(req, result)
            }
        })
    }

    /**
     * Reads the body once as text, then builds the result from a copy of the response with no
     * body, because the body cannot be read a second time.
     */
    private fun read(req: Req, response: Response): ResultHttpData {
        // A missing body is treated as empty text.
        val text = response.body?.string().orEmpty()
        // The Retrofit Response wrappers below need a raw OkHttp response, and this copy has no
        // body to leak or read again.
        val raw = response.newBuilder().body(null).build()
        // Status 400 and above go through Retrofit's error conversion; other non-2xx codes (such
        // as a redirect left unfollowed) get a plain result carrying their status code.
        if (!response.isSuccessful) {
            val result = if (response.code >= 400) {
                retrofit2.Response.error<Any>(text.toResponseBody(), raw).convertToResultHttpData(req.action)
            } else {
                ResultHttpData().apply { action = req.action; actionName = ApiAction.getActionString(req.action); rtnCode = response.code }
            }
            // Error results keep the raw text, which is not decoded.
            return result.apply { rtnDataString = text }
        }
        // An answer that fails to decode is kept as is, so a plain JSON answer can still be parsed
        // below.
        val plain = if (text.isBlank()) "" else runCatching { AesEncryptMethod.AES_Decode(text) }.getOrDefault(text)
        // A blank answer, a call with no answer type or JSON that does not fit the type all give
        // null data; pick runs only on data that parsed.
        val data = if (plain.isBlank() || req.type == null) null else runCatching {
            gson.fromJson<Any>(plain, req.type)
        }.getOrNull()?.let { if (req.pick != null) req.pick.invoke(it) else it }
        // rtnDataString holds the decoded text even when parsing failed, so callers can still read
        // the raw JSON.
        return retrofit2.Response.success(data, raw).convertToResultHttpData(req.action).apply { rtnDataString = plain }
    }

    /**
     * Each exception is reported to the analytics listener before it becomes a result.
     */
    private fun failure(req: Req, e: Exception): ResultHttpData {
        firebaseApiEventListener?.onAPICallFailed(req.action, e)
        return e.convertToResultHttpData(req.action)
    }

    private fun deliver(req: Req, result: ResultHttpData) {
        // Setting the tag here means every path (a build error, a network error or an answer)
        // returns the caller's tag.
        result.tag = req.tag
        // An event is sent for every result, failures included, with the result's response time.
        firebaseApiEventListener?.onEventSent(Utils.getCompleteEventString(result.actionName, ""), result.respTime)
        // A page closed before its answer came (no longer attached) is not handed the answer.
        main.post { req.listener?.takeUnless { it is Fragment && it.context == null }?.onResult(result) }
    }

    /**
     * Only the file goes in the form; the name/value pairs still travel encrypted in the URL.
     */
    private fun multipart(file: FilePart): RequestBody {
        val resolver = file.context.contentResolver
        // The MIME type comes from the content resolver; an unknown type or a null uri gives a
        // part with no content type.
        val type = file.uri?.let { resolver.getType(it) }?.toMediaTypeOrNull()
        val content = object : RequestBody() {
            override fun contentType() = type
            // The stream is opened only when OkHttp writes the body, on its worker thread; a null
            // uri, or a resolver that returns no stream, sends an empty part.
            override fun writeTo(sink: BufferedSink) {
                val uri = file.uri ?: return
                resolver.openInputStream(uri)?.use { sink.writeAll(it.source()) }
            }
        }
        // A single part, "file", whose file name is the one the caller gave.
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.fileName, content)
            .build()
    }

    /**
     * Parses the member's token JSON into Token and reads result.access_token; bad JSON or a
     * missing field gives an empty token.
     */
    private fun accessToken(member: UserData): String =
        runCatching { gson.fromJson(member.tokenJson, Token::class.java)?.result?.access_token }.getOrNull().orEmpty()

    /** One pair per top-level field of the object's JSON (a list or object field as its JSON). */
    private fun fields(data: Any?): Array<Pair<String, Any?>> {
        // Null or anything whose JSON is not an object, such as a list, gives no pairs.
        val json = data?.let { gson.toJsonTree(it) as? JsonObject } ?: return emptyArray()
        // Fields come out in the JSON object's order: {"a":1,"b":[2,3],"c":{"d":"x"}} gives a=1,
        // b=[2,3] and c={"d":"x"}.
        return json.entrySet().map { (name, value) ->
            name to if (value.isJsonPrimitive) value.asString else if (value.isJsonNull) null else value.toString()
        }.toTypedArray()
    }

    /**
     * Always gives both pairs; with no cache or no location both values are null and go out empty.
     */
    private fun location(): Array<Pair<String, Any?>> {
        val location = locationCache?.get()
        return arrayOf("latitude" to location?.latitude, "longitude" to location?.longitude)
    }

    /** The log-in pairs are those of the V5 log-in bodies, as the token authenticator sends them. */
    private fun bodyPairs(body: Any): List<Pair<String, Any?>> =
        body::class.memberProperties.map { it.name to it.getter.call(body) }

    /**
     * SDK 33 with version "512" gives "android_app_33_512"; a null version gives
     * "android_app_33_".
     */
    private fun os(versionCode: String?) = "android_app_" + Build.VERSION.SDK_INT + "_" + versionCode.orEmpty()

    /**
     * Repeats the member's log-in with the credentials stored in his data, so the server can hand
     * out a new token.
     */
    private fun logInAgain(member: UserData) {
        // Nothing happens without a token listener, because there would be nowhere to send the new
        // log-in's answer.
        val listener = tokenListener ?: return
        // The first credential that is not empty decides the log-in: password, then Facebook,
        // Google and LINE ids; a member with none of them is not logged in again.
        when {
            // The action number serves as the tag, so the token listener can tell this answer
            // apart by it.
            !member.userPwd.isNullOrEmpty() -> getLoginUserData(ApiAction.API_JOB_ACTION_LOGIN, member.userID, member.userPwd, member.deviceid, member.tokenId, member.model, member.versionCode, listener)
            !member.fbid.isNullOrEmpty() -> getFbLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, member.fbid, member.deviceid, member.tokenId, member.model, member.versionCode, listener)
            !member.googleid.isNullOrEmpty() -> getGoogleLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, member.googleid, member.deviceid, member.tokenId, member.model, member.versionCode, listener)
            !member.lineid.isNullOrEmpty() -> getLineLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, member.lineid, member.deviceid, member.tokenId, member.model, member.versionCode, listener)
        }
    }

    /**
     * The Java class of T: Array<PushSetData> becomes PushSetData[], which Gson fills from a JSON
     * array.
     */
    private inline fun <reified T> t(): Type = T::class.java

    // endregion

    // region account

    fun getLoginUserData(tag: Int, userId: String?, userPwd: String?, deviceId: String?, tokenId: String?, model: String?, versionCode: String?, listener: ConnectListener?) {
        // The location is read when the call is made; no cache or no fix sends empty latitude and
        // longitude.
        val location = locationCache?.get()
        val body = V5LoginBody(
            userId = userId, userPwd = userPwd, deviceid = deviceId, macId = tokenId, os = os(versionCode), model = model,
            latitude = location?.latitude?.toString(), longitude = location?.longitude?.toString()
        )
        // Log-ins are sent as GET, with the login body's properties as the pairs and the answer
        // read as UserData.
        send(Req(tag, ApiAction.API_JOB_ACTION_LOGIN, t<UserData>(), listener, bodyPairs(body), get = true))
    }

    /**
     * Facebook, Google and LINE log-ins go through here and differ only in the site.
     */
    private fun thirdPartyLogin(tag: Int, site: Site, id: String?, deviceId: String?, tokenId: String?, model: String?, versionCode: String?, listener: ConnectListener?) {
        val location = locationCache?.get()
        // Only the id field that matches the site is filled; the other two are null and go out
        // empty.
        val body = V5ThirdPartyLoginBody(
            fbid = id.takeIf { site == Site.FACEBOOK }, googleid = id.takeIf { site == Site.GOOGLE }, lineid = id.takeIf { site == Site.LINE },
            deviceid = deviceId, macId = tokenId, os = os(versionCode), model = model, site = site.value,
            latitude = location?.latitude?.toString(), longitude = location?.longitude?.toString()
        )
        // Every site shares one action, with the site value in the body telling the sites apart.
        send(Req(tag, ApiAction.API_JOB_ACTION_FB_LOGIN, t<UserData>(), listener, bodyPairs(body), get = true))
    }

    /**
     * Also used by logInAgain for members with a Facebook id.
     */
    fun getFbLoginUserData(tag: Int, fbId: String?, deviceId: String?, tokenId: String?, model: String?, versionCode: String?, listener: ConnectListener?) =
        thirdPartyLogin(tag, Site.FACEBOOK, fbId, deviceId, tokenId, model, versionCode, listener)

    /**
     * Same call with the Google id as the id and the site set to Google.
     */
    fun getGoogleLoginUserData(tag: Int, googleId: String?, deviceId: String?, tokenId: String?, model: String?, versionCode: String?, listener: ConnectListener?) =
        thirdPartyLogin(tag, Site.GOOGLE, googleId, deviceId, tokenId, model, versionCode, listener)

    /**
     * Same call with the LINE id as the id and the site set to LINE.
     */
    fun getLineLoginUserData(tag: Int, lineId: String?, deviceId: String?, tokenId: String?, model: String?, versionCode: String?, listener: ConnectListener?) =
        thirdPartyLogin(tag, Site.LINE, lineId, deviceId, tokenId, model, versionCode, listener)

    /**
     * Sent without a member, so no token goes with it.
     */
    fun LogoutJob(tag: Int, deviceId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_LOGOUT, t<StatusResult>(), listener, "deviceid" to deviceId)

    /**
     * Sends the push token under the pair name tokenId, next to the user and device ids.
     */
    fun insertFCM(tag: Int, userId: String?, deviceId: String?, tokenId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_SET_TOKEN, t<StatusResult>(), listener, "userID" to userId, "deviceid" to deviceId, "tokenId" to tokenId)

    /**
     * A member call, so a 401 here also starts a new log-in.
     */
    fun refreshToken(tag: Int, userData: UserData?, refreshToken: String?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_REFRESH_TOKEN, t<RefreshTokenData>(), userData, listener, "talentNo" to userData?.talentNo, "refreshToken" to refreshToken)

    /**
     * Only the user id is sent.
     */
    fun checkUserIdStatus(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CHECK_USER_ID, t<StatusResult>(), listener, "userID" to userId)

    /**
     * The password goes under userPwd and the nation number under nation; verifyType and
     * versionCode are sent as number text.
     */
    fun insertResumenew(
        tag: Int, nationNo: String?, userId: String?, name: String?, password: String?, sex: String?, birthday: String?,
        mobile: String?, email: String?, verifyType: Int, livingCity: String?, flag1: String?, flag2: String?, flag3: String?,
        flag4: String?, flag5: String?, flag6: String?, flag7: String?, flag8: String?, versionCode: Int, verifyCode: String?,
        listener: ConnectListener?
    ) = call(
        tag, ApiAction.API_JOB_ACTION_INSERT_RESUME_NEW, t<RegisterData>(), listener, "nation" to nationNo, "userID" to userId, "name" to name,
        "userPwd" to password, "sex" to sex, "birthday" to birthday, "mobile" to mobile, "email" to email,
        "verifyType" to verifyType, "livingCity" to livingCity, "flag1" to flag1, "flag2" to flag2, "flag3" to flag3,
        "flag4" to flag4, "flag5" to flag5, "flag6" to flag6, "flag7" to flag7, "flag8" to flag8,
        "versionCode" to versionCode, "verifyCode" to verifyCode
    )

    /**
     * The action number serves as the tag as well, and only the mobile number is sent on the
     * action confirmMobile uses.
     */
    fun getSmsCode(mobile: String?, listener: ConnectListener?) =
        call(ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, t<ConfirmStateResult>(), listener, "mobile" to mobile)

    /**
     * Same action as getSmsCode, with the user, the name and the code added.
     */
    fun confirmMobile(tag: Int, userId: String?, mobile: String?, name: String?, code: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, t<ConfirmStateResult>(), listener, "userID" to userId, "mobile" to mobile, "name" to name, "code" to code)

    /**
     * The email version of confirmMobile, on its own action.
     */
    fun confirmEmail(tag: Int, userId: String?, email: String?, name: String?, code: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CONFIRM_EMAIL, t<ConfirmStateResult>(), listener, "userID" to userId, "email" to email, "name" to name, "code" to code)

    /**
     * Only the user id is sent.
     */
    fun checkConfirmState(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CONFIRM_STATE, t<ConfirmState>(), listener, "userID" to userId)

    /**
     * The overload below adds confirmValue on the same action.
     */
    fun checkIsValid(tag: Int, kind: Int, value: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CHECKISVALID, t<CheckIsValidData>(), listener, "kind" to kind, "value" to value)

    /**
     * confirmValue follows kind and value.
     */
    fun checkIsValid(tag: Int, kind: Int, value: String?, confirmValue: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CHECKISVALID, t<CheckIsValidData>(), listener, "kind" to kind, "value" to value, "confirmValue" to confirmValue)

    /**
     * Only verifyId is sent.
     */
    fun getContactMethod(tag: Int, verifyId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CONTACTMETHOD, t<ContactMethodData>(), listener, "verifyId" to verifyId)

    /**
     * The old and new passwords go under oldPwd and newPwd.
     */
    fun updatePass(tag: Int, userId: String?, oldPwd: String?, newPwd: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_PASS, t<CollectResult>(), listener, "userID" to userId, "oldPwd" to oldPwd, "newPwd" to newPwd)

    /**
     * Only the user id and the new name are sent.
     */
    fun updateName(tag: Int, userId: String?, name: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_NAME, t<CollectResult>(), listener, "userID" to userId, "name" to name)

    /**
     * Every linking call shares one action; site.value tells the sites apart, and the social id
     * goes under socialId.
     */
    private fun link(tag: Int, site: Site, userId: String?, userPwd: String?, socialId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_LINK_ACCOUNT, t<CollectResult>(), listener, "userID" to userId, "userPwd" to userPwd, "site" to site.value, "socialId" to socialId)

    /**
     * Facebook id as socialId.
     */
    fun link1111AccountAndFacebook(tag: Int, userId: String?, userPwd: String?, fbId: String?, listener: ConnectListener?) =
        link(tag, Site.FACEBOOK, userId, userPwd, fbId, listener)

    /**
     * Google id as socialId.
     */
    fun link1111AccountAndGoogle(tag: Int, userId: String?, userPwd: String?, googleId: String?, listener: ConnectListener?) =
        link(tag, Site.GOOGLE, userId, userPwd, googleId, listener)

    /**
     * LINE id as socialId.
     */
    fun link1111AccountAndLine(tag: Int, userId: String?, userPwd: String?, lineId: String?, listener: ConnectListener?) =
        link(tag, Site.LINE, userId, userPwd, lineId, listener)

    /** kind: 0 Facebook, 2 Google, 3 LINE. */
    fun unlink1111AccountAndFacebook(tag: Int, userId: String?, kind: Int, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT, t<CollectResult>(), listener, "userID" to userId, "kind" to kind)

    /**
     * Only the user id is sent.
     */
    fun getManageStatus(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_MANAGE_STATUS, t<ManageData>(), listener, "userID" to userId)

    /**
     * The answer is read as an array of push settings.
     */
    fun getPushFlag(tag: Int, userId: String?, deviceId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_PUSH_FLAG, t<Array<PushSetData>>(), listener, "userID" to userId, "deviceid" to deviceId)

    /**
     * The settings' fields follow userID and deviceid; a null pushSetData sends only those two.
     */
    fun updatePushFlag(tag: Int, userId: String?, deviceId: String?, pushSetData: PushSetData?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_PUSH_FLAG, t<StatusResult>(), listener, "userID" to userId, "deviceid" to deviceId, *fields(pushSetData))

    /**
     * The overload below adds isShort.
     */
    fun getChatOption(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CHAT_OPTION, t<ChatOptionResult>(), listener, "userID" to userId)

    /**
     * isShort goes out as "true" or "false".
     */
    fun getChatOption(tag: Int, userId: String?, isShort: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CHAT_OPTION, t<ChatOptionResult>(), listener, "userID" to userId, "isShort" to isShort)

    /**
     * Only the user id is sent.
     */
    fun updateChatOption(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_CHAT_OPTION, t<ChatOptionResult>(), listener, "userID" to userId)

    /**
     * Company, company user and job ids go under companyID, companyUserID and jobID.
     */
    fun updateMsgRead(tag: Int, userId: String?, companyId: String?, companyUserId: String?, jobId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_MSG_READ, t<StatusResult>(), listener, "userID" to userId, "companyID" to companyId, "companyUserID" to companyUserId, "jobID" to jobId)

    /**
     * Both versions are sent as text.
     */
    fun getAppVersion(tag: Int, appVersion: String?, osVersion: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_APPVERSION, t<ChkAppVerData>(), listener, "appVersion" to appVersion, "osVersion" to osVersion)

    /**
     * Fifteen text fields go out in the order listed, after the user id.
     */
    fun suggestReply(
        tag: Int, userId: String?, subject: String?, question: String?, name: String?, email: String?, mobile: String?,
        model: String?, osVersion: String?, appVersion: String?, fileName: String?, companyName: String?, jobName: String?,
        time: String?, circumstance: String?, birthday: String?, listener: ConnectListener?
    ) = call(
        tag, ApiAction.API_JOB_ACTION_SUGGEST_REPLY, t<FeedbackResultData>(), listener, "userID" to userId, "subject" to subject, "question" to question,
        "name" to name, "email" to email, "mobile" to mobile, "model" to model, "osVersion" to osVersion,
        "appVersion" to appVersion, "fileName" to fileName, "companyName" to companyName, "jobName" to jobName,
        "time" to time, "circumstance" to circumstance, "birthday" to birthday
    )

    /** A report about a company or a job (30012). */
    fun suggestReply(
        tag: Int, userId: String?, subject: String?, question: String?, name: String?, email: String?, mobile: String?,
        model: String?, osVersion: String?, appVersion: String?, company: String?, position: String?, happenDate: String?,
        listener: ConnectListener?
    ) = call(
        tag, ApiAction.API_JOB_ACTION_SUGGEST_REPORT, t<CollectResult>(), listener, "userID" to userId, "subject" to subject, "question" to question,
        "name" to name, "email" to email, "mobile" to mobile, "model" to model, "osVersion" to osVersion,
        "appVersion" to appVersion, "company" to company, "position" to position, "happenDate" to happenDate
    )

    /**
     * An upload: the file name is sent both as a pair and as the part's file name, and a null name
     * gives an empty part name.
     */
    fun addServiceFeedBackData(tag: Int, uri: Uri?, name: String?, fileName: String?, extension: String?, context: Context, listener: ConnectListener?) =
        send(Req(tag, ApiAction.API_JOB_ACTION_UPLOAD_SERVICE_DATA, t<FeedBackUploadData>(), listener, listOf("name" to name, "fileName" to fileName, "extension" to extension), file = FilePart(context, uri, fileName.orEmpty())))

    // endregion

    // region jobs and companies

    fun getJobDataList(tag: Int, searchData: SearchData?, page: Int, isPartTime: Boolean, userData: UserData?, listener: ConnectListener?) =
        jobList(tag, searchData, page, 20, userData, listener)

    /**
     * Twenty results per page.
     */
    fun getJobDataList(tag: Int, searchData: SearchData?, page: Int, userData: UserData?, listener: ConnectListener?) =
        jobList(tag, searchData, page, 20, userData, listener)

    /**
     * Any other page size can be given here.
     */
    fun getJobDataList(tag: Int, searchData: SearchData?, page: Int, pageSize: Int, userData: UserData?, isPartTime: Boolean, listener: ConnectListener?) =
        jobList(tag, if (isPartTime) searchData?.copy(6) else searchData, page, pageSize, userData, listener) // 6: the part-time search's work type

    /**
     * The search parameters' fields follow the user id, with no paging or location pairs added.
     */
    fun getJobDataList(tag: Int, searchParam: SearchParam?, userData: UserData?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_SEARCH_JOB, t<JobListData>(), listener, "userID" to userData?.userID, *fields(searchParam))

    /**
     * Turns the search data into a JSON object and sends its keys as pairs.
     */
    private fun jobList(tag: Int, searchData: SearchData?, page: Int, pageSize: Int, userData: UserData?, listener: ConnectListener?) {
        val json = toJSONObject(searchData)
        // Each key is paired with its value in the object's key order; a JSON null comes back from
        // opt as JSONObject.NULL, whose text is "null" rather than empty.
        val pairs = json.keys().asSequence().map { it to json.opt(it) }.toList()
        // Order: userID, page, pageSize, latitude, longitude, then the search pairs.
        call(tag, ApiAction.API_JOB_ACTION_SEARCH_JOB, t<JobListData>(), listener, "userID" to userData?.userID, "page" to page, "pageSize" to pageSize, *location(), *pairs.toTypedArray())
    }

    /** A job list by the parameters of a changed search condition (a part-time home search). */
    fun getJobDataListNew(tag: Int, searchParams: Map<String, Any?>, page: Int, pageSize: Int, isPartTime: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_SEARCH_JOB, t<JobListData>(), listener, "page" to page, "pageSize" to pageSize, *searchParams.map { it.key to it.value }.toTypedArray())

    /**
     * The action number serves as the tag, and only the search parameters are sent.
     */
    fun getJobListByKeywordNew(searchParam: SearchParam?, listener: ConnectListener?) =
        call(ApiAction.API_JOB_ACTION_SEARCH_JOB, ApiAction.API_JOB_ACTION_SEARCH_JOB, t<JobListData>(), listener, *fields(searchParam))

    /**
     * workType goes first, ahead of the search parameters' fields.
     */
    fun getWorkListByNew(searchParam: SearchParam?, workType: Int, listener: ConnectListener?) =
        call(ApiAction.API_JOB_ACTION_SEARCH_JOB, ApiAction.API_JOB_ACTION_SEARCH_JOB, t<JobListData>(), listener, "workType" to workType, *fields(searchParam))

    /**
     * Both overloads send the same request.
     */
    fun getCompanyDataList(tag: Int, searchData: SearchData?, page: Int, userData: UserData?, listener: ConnectListener?) =
        companyList(tag, searchData, page, userData, listener)

    /**
     * Sends the same request as the overload above.
     */
    fun getCompanyDataList(tag: Int, searchData: SearchData?, page: Int, userData: UserData?, countOnly: Boolean, listener: ConnectListener?) =
        companyList(tag, searchData, page, userData, listener)

    /**
     * Unlike jobList, this sends no page size and no location.
     */
    private fun companyList(tag: Int, searchData: SearchData?, page: Int, userData: UserData?, listener: ConnectListener?) {
        // Same JSON flattening as jobList.
        val json = toJSONObject(searchData)
        val pairs = json.keys().asSequence().map { it to json.opt(it) }.toList()
        // Order: userID, page, then the search pairs.
        call(tag, ApiAction.API_JOB_ACTION_SEARCH_COMPANY, t<CompanyListData>(), listener, "userID" to userData?.userID, "page" to page, *pairs.toTypedArray())
    }

    /**
     * The job id goes out under positionID.
     */
    fun getJobDetail(tag: Int, jobId: String?, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_JOB_DETAIL, t<JobDetailData>(), listener, "positionID" to jobId, "userID" to userId)

    /**
     * Sends the same request as getJobDetail above.
     */
    fun getJobDetail(tag: Int, jobId: String?, userId: String?, listener: ConnectListener?, showError: Boolean) =
        getJobDetail(tag, jobId, userId, listener)

    /**
     * Only the company and user ids are sent.
     */
    fun getCompany(tag: Int, companyId: String?, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_COMPANY, t<CompanyDetail>(), listener, "companyID" to companyId, "userID" to userId)

    /**
     * The answer is read as an array of companies.
     */
    fun getSimilarCompany(tag: Int, userId: String?, companyId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_SAME_COMPANY, t<Array<CompanyData>>(), listener, "userID" to userId, "companyID" to companyId)

    /**
     * The filter's fields follow companyID and page; a null filter sends only those two.
     */
    fun getJobListByCompany(tag: Int, companyId: String?, page: Int, filter: JobFilterData?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_JOB_LIST_BY_COMPANY, t<Array<JobData>>(), listener, "companyID" to companyId, "page" to page, *fields(filter))

    /**
     * Only the company id is sent.
     */
    fun getJobFilterDataByCompany(tag: Int, companyId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_JOB_FILTER_BY_COMPANY, t<JobFilterData>(), listener, "companyID" to companyId)

    /**
     * A member call: his token and talentNo go along, and a 401 starts a new log-in.
     */
    fun getSimilarJob(tag: Int, isApplied: Boolean, positionId: String?, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, t<SimilarJobListData>(), userData, listener, "isApplied" to isApplied, "positionID" to positionId, "talentNo" to userData?.talentNo)

    /**
     * Sends the same request as getSimilarJob above.
     */
    fun getSimilarJob(tag: Int, isApplied: Boolean, positionId: String?, userData: UserData?, showError: Boolean, listener: ConnectListener?) =
        getSimilarJob(tag, isApplied, positionId, userData, listener)

    /**
     * The id string is sent as given.
     */
    fun getPositionList(tag: Int, positionIds: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_POSITION_LIST, t<Array<JobData>>(), listener, "positionIDs" to positionIds)

    /**
     * Sends the same request as getPositionList above.
     */
    fun getPositionList(tag: Int, positionIds: String?, showError: Boolean, listener: ConnectListener?) =
        getPositionList(tag, positionIds, listener)

    /**
     * Areas are joined by commas, so ["A","B"] becomes "A,B"; a null list sends an empty city.
     */
    fun getPositionTotalCount(tag: Int, level: Int, role: Int, areaList: List<String>?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, t<PositionTotalCount>(), listener, "level" to level, "role" to role, "city" to areaList?.joinToString(","))

    /**
     * Duties are joined the same way as areas and sent under duty.
     */
    fun getPositionTotalCount(tag: Int, level: Int, role: Int, areaList: List<String>?, dutyList: List<String>?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, t<PositionTotalCount>(), listener, "level" to level, "role" to role, "city" to areaList?.joinToString(","), "duty" to dutyList?.joinToString(","))

    /**
     * Keyword first, then the user id.
     */
    fun getKeywordsList(tag: Int, keyword: String?, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST, t<Array<KeywordData>>(), listener, "keyword" to keyword, "userID" to userId)

    /**
     * User id first, then the keyword.
     */
    fun getCompanyKeywordsList(tag: Int, userId: String?, keyword: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_COMPANY_KEYWORD_LIST, t<CompanyKeywordHideData>(), listener, "userID" to userId, "keyword" to keyword)

    /**
     * No pairs: only actionfun and ditto are sent.
     */
    fun getTopKeywordData(tag: Int, withCompany: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_TOP_KEYWORD, t<TopKeywordData>(), listener)

    /**
     * year is sent as its toString text.
     */
    fun getResumeSchoolKey(tag: Int, keyword: String?, year: Any?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_RESUME_SCHOOL, t<Array<SchoolKeyWordData>>(), listener, "keyword" to keyword, "year" to year)

    /** The answer to what the member said in the voice search (20213): a reply and the keys to search. */
    fun getSpeechSearch(tag: Int, message: String?, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_SPEECH_SEARCH_LIST, t<SpeechData>(), listener, "message" to message, "userID" to userId)

    /**
     * Coordinates go out as the strings given.
     */
    fun getMapJobListByWorkType(tag: Int, lat: String?, lng: String?, jobType: String?, duty: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_MAP_JOB_BY_WORKTYPE, t<Array<JobData>>(), listener, "lat" to lat, "lng" to lng, "jobType" to jobType, "duty" to duty)

    /**
     * Coordinates first, then the user and the resume.
     */
    fun getMapJobByResume(tag: Int, lat: String?, lng: String?, userId: String?, resumeGuid: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_MAP_JOB_BY_RESUMES, t<Array<JobData>>(), listener, "lat" to lat, "lng" to lng, "userID" to userId, "resumeGuid" to resumeGuid)

    /**
     * lat and lng are Doubles and go out as their toString text, so 25.03 is sent as "25.03".
     */
    fun getMapJobListByFilter(tag: Int, lat: Double, lng: Double, jobType: String?, keyword: String?, duty: String?, range: Int, trade: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_MAP_JOB_BY_FILTER, t<Array<JobData>>(), listener, "lat" to lat, "lng" to lng, "jobType" to jobType, "keyword" to keyword, "duty" to duty, "range" to range, "trade" to trade)

    /**
     * Only the keyword is sent.
     */
    fun getMapRecommendKey(tag: Int, keyword: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_MAP_KEYWORD, t<Array<MapKeywordItemData>>(), listener, "keyword" to keyword)

    /**
     * These option lists take no pairs, and each answer is read as an array of options.
     */
    fun getMRTData(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_JOB_ACTION_GET_MRT_LIST, t<Array<BaseOptionType>>(), listener)

    /**
     * No pairs besides actionfun and ditto.
     */
    fun getTrainData(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_JOB_ACTION_GET_TRAIN_LIST, t<Array<BaseOptionType>>(), listener)

    /**
     * No pairs besides actionfun and ditto.
     */
    fun getShopData(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_JOB_ACTION_GET_SHOP_LIST, t<Array<BaseOptionType>>(), listener)

    /**
     * No pairs besides actionfun and ditto.
     */
    fun getSchoolList(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST, t<Array<BaseOptionType>>(), listener)

    /**
     * No pairs besides actionfun and ditto.
     */
    fun getNationList(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_JOB_ACTION_GET_NATION_LIST, t<Array<BaseOptionType>>(), listener)

    /**
     * No pairs besides actionfun and ditto.
     */
    fun getTradeList(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_JOB_ACTION_GET_TRADE_LIST, t<Array<BaseOptionType>>(), listener)

    /**
     * No pairs; the answer is read as one object holding all match conditions.
     */
    fun getMatchConditionList(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY, t<AllMatchConditionTypeData>(), listener)

    /**
     * User and position ids are sent under userID and positionID.
     */
    fun getCompeteSuitable(tag: Int, userId: String?, positionId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_COMPETE_SUITABLE, t<CompeteSuitableData>(), listener, "userID" to userId, "positionID" to positionId)

    /**
     * Same pairs as getCompeteSuitable, on the analysis action.
     */
    fun getCompeteAnalysis(tag: Int, userId: String?, positionId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_COMPETE_ANALYSIS, t<CompeteAnalysisReturnData>(), listener, "userID" to userId, "positionID" to positionId)

    /**
     * Only the position id is sent.
     */
    fun getJobQuestions(tag: Int, positionId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_JOB_QUESTIONS, t<Array<DeliverQuestionData>>(), listener, "positionID" to positionId)

    // endregion

    // region home

    fun getNewSupplyList(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST, t<newUnitData>(), listener)

    /**
     * Sends the same request as getNewSupplyList above.
     */
    fun getNewSupplyList(tag: Int, showError: Boolean, listener: ConnectListener?) = getNewSupplyList(tag, listener)

    /**
     * No pairs; the answer is read as an array.
     */
    fun getNewTopRecommendList(tag: Int, showError: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST, t<Array<RecommendData>>(), listener)

    /**
     * No pairs; the answer is read as an array.
     */
    fun getFamousCompanyList(tag: Int, showError: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_APP_ACTION_GET_FAMOUS_COMPANY_LIST, t<Array<FamousCompanyData>>(), listener)

    /**
     * No pairs besides actionfun and ditto.
     */
    fun getUsefullyList(tag: Int, listener: ConnectListener?) = call(tag, ApiAction.API_APP_ACTION_GET_USEFULLY_LIST, t<UsefullyData>(), listener)

    /**
     * No pairs besides actionfun and ditto.
     */
    fun getWantedInfoVision(tag: Int, showError: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_APP_ACTION_GET_WANTED_INFO_VISION, t<WantedInfoVisionData>(), listener)

    /**
     * Only the user id is sent.
     */
    fun personalHotKeys(tag: Int, userId: String?, showError: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_PERSONAL_HOTKEY, t<Array<PersonalHotKeyData>>(), listener, "userID" to userId)

    /**
     * The parameter object's fields follow keyName.
     */
    fun personalSearch(tag: Int, keyName: String?, param: PersonalSearchParamData?, showError: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_PERSONAL_SEARCH, t<HomeRecommedDataNew>(), listener, "keyName" to keyName, *fields(param))

    /**
     * Paging first, then talentNo, kind and state.
     */
    fun getSpecialActivityList(tag: Int, page: Int, pageSize: Int, talentNo: String?, kind: Int, state: Int, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_SPECIAL_ACTIVITY_LIST, t<SpecialActivityData>(), listener, "page" to page, "pageSize" to pageSize, "talentNo" to talentNo, "kind" to kind, "state" to state)

    /**
     * Only sid and talentNo are sent.
     */
    fun getSpecialActivitySignup(tag: Int, sid: String?, talentNo: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_SPECIAL_ACTIVITY_SIGN_UP, t<ActivityTaskSignUpData>(), listener, "sid" to sid, "talentNo" to talentNo)

    // endregion

    // region collections

    fun getCropAndJobStatusData(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_CORP_AND_JOB, t<CropAndJobStatusData>(), listener, "userID" to userId)

    /**
     * Sends the same request as getCropAndJobStatusData above.
     */
    fun getCropAndJobStatusData(tag: Int, userId: String?, showError: Boolean, listener: ConnectListener?) =
        getCropAndJobStatusData(tag, userId, listener)

    /**
     * The folder calls send the user id under the pair name member.
     */
    fun getCollectFolder(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, t<CollectFolderResult>(), listener, "member" to userId)

    /** Creates a job (isJob) or company folder (20121). */
    fun editCollectFolder(tag: Int, userId: String?, folderName: String?, isJob: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, t<FeedbackResultData>(), listener, "member" to userId, "type" to if (isJob) 1 else 2, "folderName" to folderName)

    /** Renames a job (isJob) or company folder (20124). */
    fun editCollectFolder(tag: Int, userId: String?, folderId: String?, folderName: String?, isJob: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_RENAME_COLLECT_FOLDER, t<FeedbackResultData>(), listener, "member" to userId, "type" to if (isJob) 1 else 2, "folderID" to folderId, "folderName" to folderName)

    /**
     * type is 1 for a job folder and 2 for a company folder, the same as in the create and rename
     * calls.
     */
    fun deleteCollectFolder(tag: Int, userId: String?, folderId: String?, isJob: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_DELETE_COLLECT_FOLDER, t<FeedbackResultData>(), listener, "member" to userId, "type" to if (isJob) 1 else 2, "folderID" to folderId)

    /**
     * The target folder goes under newFolderId, and ids is sent as given.
     */
    fun moveCollectFolder(tag: Int, userId: String?, folderId: String?, ids: String?, isJob: Boolean, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER, t<FeedbackResultData>(), listener, "member" to userId, "type" to if (isJob) 1 else 2, "newFolderId" to folderId, "ids" to ids)

    /**
     * The folder id goes under folderID.
     */
    fun getCollectListByPage(tag: Int, userId: String?, folderId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE, t<Array<CollectListByPageResult>>(), listener, "member" to userId, "folderID" to folderId)

    /**
     * Same pairs as getCollectListByPage, on the company action.
     */
    fun getCollectCompanyDataList(tag: Int, userId: String?, folderId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_COLLECT_COMPANY_DATA, t<Array<CollectCompanyData>>(), listener, "member" to userId, "folderID" to folderId)

    /**
     * The position ids go under jobDataGuid.
     */
    fun delCollectJobNew(tag: Int, userId: String?, positionIds: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW, t<DelCollectJobResult>(), listener, "member" to userId, "jobDataGuid" to positionIds)

    /**
     * The company ids go under company.
     */
    fun delCollectCompany(tag: Int, userId: String?, companyIds: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY, t<CollectResult>(), listener, "member" to userId, "company" to companyIds)

    /**
     * subscribe is sent as number text.
     */
    fun newPositionSet(tag: Int, userId: String?, companyId: String?, subscribe: Int, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_NEW_POSITION_SET, t<FeedbackResultData>(), listener, "userID" to userId, "companyID" to companyId, "subscribe" to subscribe)

    /**
     * forJob goes out as "true" or "false".
     */
    fun getMemoList(tag: Int, userId: String?, forJob: Boolean, jobName: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_MEMO_LIST, t<Array<MemoData>>(), listener, "userID" to userId, "forJob" to forJob, "jobName" to jobName)

    /**
     * Title and content go under memoTitle and memoContent.
     */
    fun updateMemo(tag: Int, userId: String?, memoNo: String?, memoTitle: String?, memoContent: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_MEMO, t<StatusResult>(), listener, "userID" to userId, "memoNo" to memoNo, "memoTitle" to memoTitle, "memoContent" to memoContent)

    // endregion

    // region match

    fun getResumeMatchList(tag: Int, userId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_RESUME_MATCH, t<Array<ResumeData>>(), listener, "userID" to userId)

    /**
     * resumeMatch and noJobNotify are sent as their toString text, whatever type they are.
     */
    fun updateMatchSet(tag: Int, userId: String?, resumeGuid: String?, resumeMatch: Any?, noJobNotify: Any?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_MATCH, t<FeedbackResultData>(), listener, "userID" to userId, "resumeGuid" to resumeGuid, "resumeMatch" to resumeMatch, "noJobNotify" to noJobNotify)

    /**
     * Only the user id and matchGuid are sent.
     */
    fun getCustomMatch(tag: Int, userId: String?, matchGuid: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH, t<CustomMatchData>(), listener, "userID" to userId, "matchGuid" to matchGuid)

    /**
     * The new name goes under matchName.
     */
    fun editCustomMatchRename(tag: Int, userId: String?, matchGuid: String?, name: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME, t<FeedbackResultData>(), listener, "userID" to userId, "matchGuid" to matchGuid, "matchName" to name)

    /**
     * The match data's fields follow userID and matchGuid.
     */
    fun editCustomMatch(tag: Int, userId: String?, matchGuid: String?, matchData: CustomMatchData?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH, t<FeedbackResultData>(), listener, "userID" to userId, "matchGuid" to matchGuid, *fields(matchData))

    /**
     * Only the user id and matchGuid are sent.
     */
    fun deleteCustomMatch(tag: Int, userId: String?, matchGuid: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH, t<FeedbackResultData>(), listener, "userID" to userId, "matchGuid" to matchGuid)

    /**
     * matchName comes after the match data's fields.
     */
    fun addCustomMatchRename(tag: Int, userId: String?, name: String?, matchData: CustomMatchData?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH, t<FeedbackResultData>(), listener, "userID" to userId, *fields(matchData), "matchName" to name)

    /**
     * categoryCount is sent as number text after the paging pairs.
     */
    fun getMatchListByPageNew(tag: Int, userId: String?, resumeGuid: String?, categoryId: String?, page: Int, categoryCount: Int, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, t<Array<JobData>>(), listener, "userID" to userId, "resumeGuid" to resumeGuid, "categoryID" to categoryId, "page" to page, "categoryCount" to categoryCount)

    /**
     * Only the user id and matchGuid are sent.
     */
    fun getMatchNewJobCount(tag: Int, userId: String?, matchGuid: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT, t<JobMatchCountData>(), listener, "userID" to userId, "matchGuid" to matchGuid)

    // endregion

    // region resume

    fun getResumeList(tag: Int, userId: String?, kind: Int, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_RESUME, t<Array<ResumeData>>(), listener, "ijidno" to userId, "iself" to kind)

    /**
     * A member call; the member's guidNo goes as jidNo and his talentNo as jtalentNo, and open
     * goes out as 1 or 0.
     */
    fun updateResumeSwitch(tag: Int, resumeGuid: String?, open: Boolean, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH, t<BaseResumeResult>(), userData, listener, "rguid" to resumeGuid, "jidNo" to userData?.guidNo, "jtalentNo" to userData?.talentNo, "open" to if (open) 1 else 0)

    /** The whole resume is asked for; its only caller reads the autobiography step. */
    fun getResumePreviewData(tag: Int, resumeGuid: String?, name: String?, title: String?, copy: Boolean, isDefault: Boolean, userData: UserData?, listener: ConnectListener?) =
        send(Req(tag, ApiAction.API_JOB_ACTION_RESUME_PREVIEW, t<ResumePreviewData>(), listener, resumeStepPairs(resumeGuid, userData), member = userData, pick = { (it as ResumePreviewData).restep6 }))

    /**
     * Pairs shared by the resume calls; a null member sends empty jidNo and jtalentNo.
     */
    private fun resumeStepPairs(resumeGuid: String?, userData: UserData?) =
        listOf("jidNo" to userData?.guidNo, "jtalentNo" to userData?.talentNo, "resumeGuid" to resumeGuid)

    /**
     * The step data's fields follow the shared resume pairs; null data sends just those three. The
     * member's token goes along.
     */
    private fun resumeStep(tag: Int, action: Int, type: Type, resumeGuid: String?, userData: UserData?, data: Any?, listener: ConnectListener?) =
        send(Req(tag, action, type, listener, resumeStepPairs(resumeGuid, userData) + fields(data), member = userData))

    /**
     * A read: no data pairs.
     */
    fun getResumeBasicInfo(tag: Int, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO, t<HttpResultData>(), resumeGuid, userData, null, listener)

    /**
     * The basic info's fields follow the resume pairs.
     */
    fun sendResumeBasicInfo(tag: Int, data: BasicInfoData?, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_SEND_RESUME_BASIC_INFO, t<ResumeStatusResult>(), resumeGuid, userData, data, listener)

    /**
     * A read: no data pairs.
     */
    fun getResumeEducationData(tag: Int, resumeGuid: String?, userData: UserData?, showError: Boolean, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_RESUME_EDUCATION, t<EducationData>(), resumeGuid, userData, null, listener)

    /**
     * The education data's fields follow the resume pairs.
     */
    fun sendResumeEducationData(tag: Int, data: EducationData?, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, t<ResumeStatusResult>(), resumeGuid, userData, data, listener)

    /**
     * A read: no data pairs.
     */
    fun getResumeJobConditionsData(tag: Int, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, t<JobConditionsData>(), resumeGuid, userData, null, listener)

    /**
     * Sends the same request as the overload above.
     */
    fun getResumeJobConditionsData(tag: Int, resumeGuid: String?, userData: UserData?, showError: Boolean, listener: ConnectListener?) =
        getResumeJobConditionsData(tag, resumeGuid, userData, listener)

    /**
     * The job conditions' fields follow the resume pairs.
     */
    fun sendResumeJobConditionsData(tag: Int, data: JobConditionsData?, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS, t<ResumeStatusResult>(), resumeGuid, userData, data, listener)

    /**
     * The talent data's fields follow the resume pairs.
     */
    fun sendResumeLanguageAndSkillsSummaryData(tag: Int, data: TalentData?, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL, t<ResumeStatusResult>(), resumeGuid, userData, data, listener)

    /**
     * The autobiography's fields follow the resume pairs.
     */
    fun sendResumeAutobiographyData(tag: Int, data: AutobiographyData?, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, t<ResumeStatusResult>(), resumeGuid, userData, data, listener)

    /**
     * Sent without a member: the ids come from the caller, and no accessToken goes along.
     */
    fun checkIsPoint(tag: Int, userId: String?, guidNo: String?, talentNo: String?, resumeGuid: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT, t<CheckIsPointData>(), listener, "userID" to userId, "jidNo" to guidNo, "jtalentNo" to talentNo, "resumeGuid" to resumeGuid)

    /**
     * The file part is named "attachment." plus the extension, so "pdf" gives "attachment.pdf";
     * the token pair is the caller's value, not the member's accessToken.
     */
    fun addResumeFileAttachmentData(
        tag: Int, uri: Uri?, extension: String?, fbId: String?, userId: String?, token: String?, resumeGuid: String?,
        email: String?, context: Context, listener: ConnectListener?
    ) = send(
        Req(
            tag, ApiAction.API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM, t<Array<FileAttachmentData>>(), listener,
            listOf("extension" to extension, "fbid" to fbId, "userID" to userId, "token" to token, "resumeGuid" to resumeGuid, "email" to email),
            file = FilePart(context, uri, "attachment." + extension.orEmpty())
        )
    )

    /**
     * fileName is added after the shared resume pairs, and the member's token goes along.
     */
    fun deleteResumeFileAttachmentData(tag: Int, resumeGuid: String?, fileName: String?, userData: UserData?, listener: ConnectListener?) =
        send(Req(tag, ApiAction.API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM, t<ResumeUpdateResult>(), listener, resumeStepPairs(resumeGuid, userData) + ("fileName" to fileName), member = userData))

    /**
     * A read with the shared resume pairs only.
     */
    fun getResumeLinkAttachmentData(tag: Int, resumeGuid: String?, userData: UserData?, listener: ConnectListener?) =
        resumeStep(tag, ApiAction.API_JOB_ACTION_GET_RESUME_Link_ATTCHEM, t<LinkAttachmentDataResponse>(), resumeGuid, userData, null, listener)

    /**
     * Sent without a member; the item's fields follow the three resume pairs the caller gives.
     */
    fun addResumeLinkAttachmentData(tag: Int, guidNo: String?, talentNo: String?, resumeGuid: String?, item: LinkAttachmentItem?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_SET_RESUME_LINK_ATTCHEM, t<ExhibitEditResponse>(), listener, "jidNo" to guidNo, "jtalentNo" to talentNo, "resumeGuid" to resumeGuid, *fields(item))

    /**
     * Same pairs as the add call, on the update action.
     */
    fun updateResumeLinkAttachmentData(tag: Int, guidNo: String?, talentNo: String?, resumeGuid: String?, item: LinkAttachmentItem?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_RESUME_LINK_ATTCHEM, t<ExhibitEditResponse>(), listener, "jidNo" to guidNo, "jtalentNo" to talentNo, "resumeGuid" to resumeGuid, *fields(item))

    /**
     * fileNo is added after the shared resume pairs, and the member's token goes along.
     */
    fun deleteResumeLinkAttachmentData(tag: Int, userData: UserData?, resumeGuid: String?, fileNo: String?, listener: ConnectListener?) =
        send(Req(tag, ApiAction.API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM, t<ExhibitEditResponse>(), listener, resumeStepPairs(resumeGuid, userData) + ("fileNo" to fileNo), member = userData))

    // endregion

    // region notices and mail

    fun getNoticeTabListByPage(tag: Int, userId: String?, kind: Int, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, t<NoticeTabListData>(), listener, "userID" to userId, "kind" to kind)

    /**
     * Sends the same request as the overload above.
     */
    fun getNoticeTabListByPage(tag: Int, userId: String?, kind: Int, showError: Boolean, listener: ConnectListener?) =
        getNoticeTabListByPage(tag, userId, kind, listener)

    /**
     * The mail id goes under mailID.
     */
    fun getMailDetailNew(tag: Int, userId: String?, mailId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_MAIL_DETAIL_UPDATE, t<JobMailDetailData>(), listener, "userID" to userId, "mailID" to mailId)

    /**
     * Same pairs as getMailDetailNew, on the viewed action.
     */
    fun updateMailViewed(tag: Int, userId: String?, mailId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_MAIL, t<StatusResult>(), listener, "userID" to userId, "mailID" to mailId)

    /**
     * readType is sent as given.
     */
    fun updateRead(tag: Int, userId: String?, employeeNo: String?, readType: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_UPDATE_READ, t<StatusResult>(), listener, "userID" to userId, "employeeNo" to employeeNo, "readType" to readType)

    /**
     * The job id goes under jobID.
     */
    fun recallMailToOrgan(tag: Int, userId: String?, jobId: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN, t<ExhibitEditResponse>(), listener, "userID" to userId, "jobID" to jobId)

    /**
     * A member call: kind, then talentNo.
     */
    fun getMemberInfo(tag: Int, kind: String?, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_GET_MEMBER_INFO, t<MemberInfoData>(), userData, listener, "kind" to kind, "talentNo" to userData?.talentNo)

    /**
     * Sends the same request as the overload above.
     */
    fun getMemberInfo(tag: Int, kind: String?, userData: UserData?, showError: Boolean, listener: ConnectListener?) =
        getMemberInfo(tag, kind, userData, listener)

    /**
     * The sort values go under fieldSortC and fieldSortM.
     */
    fun getCompanyNoticeList(tag: Int, userData: UserData?, page: Int, sortC: Int, sortM: Int, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST, t<CompanyNoticeListData>(), userData, listener, "talentNo" to userData?.talentNo, "page" to page, "fieldSortC" to sortC, "fieldSortM" to sortM)

    /**
     * Sends the same request as the overload above.
     */
    fun getCompanyNoticeList(tag: Int, userData: UserData?, page: Int, sortC: Int, sortM: Int, showError: Boolean, listener: ConnectListener?) =
        getCompanyNoticeList(tag, userData, page, sortC, sortM, listener)

    /**
     * The pair names here use lower case and underscores: mailno, organ_no, job_no.
     */
    fun getCompanyNoticeDetail(tag: Int, userData: UserData?, mailNo: String?, organNo: String?, jobNo: String?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL, t<CompanyNoticeDetailListData>(), userData, listener, "talentNo" to userData?.talentNo, "mailno" to mailNo, "organ_no" to organNo, "job_no" to jobNo)

    /**
     * star goes out as 1 or 0.
     */
    fun setCompanyNoticeStar(tag: Int, userData: UserData?, mailNo: String?, jobNo: String?, star: Boolean, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_STAR, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "mailno" to mailNo, "job_no" to jobNo, "star" to if (star) 1 else 0)

    /**
     * The mail list goes as one JSON array text; a null list sends "[]".
     */
    fun setCompanyNoticeRead(tag: Int, userData: UserData?, mails: List<CompanyMailNo>?, readType: Int, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "mails" to gson.toJson(mails.orEmpty()), "readType" to readType)

    /**
     * The mail list goes the same way as in setCompanyNoticeRead; fromDetail is not among the
     * pairs.
     */
    fun deleteCompanyNotice(tag: Int, userData: UserData?, mails: List<CompanyMailNo>?, fromDetail: Boolean, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "mails" to gson.toJson(mails.orEmpty()))

    /**
     * The file part is added only when a uri is given; without one the call is an empty-body POST.
     * talentNo comes before the reply's fields.
     */
    fun sendCompanyNoticeMessage(tag: Int, userData: UserData?, post: MailReplyPost?, uri: Uri?, fileName: String?, context: Context, listener: ConnectListener?) =
        send(
            Req(
                tag, ApiAction.API_JOB_ACTION_SEND_COMPANY_NOTICE_MESSAGE, t<ResponseInfoData>(), listener, listOf("talentNo" to userData?.talentNo) + fields(post), member = userData,
                file = uri?.let { FilePart(context, it, fileName.orEmpty()) }
            )
        )

    /**
     * open goes out as 1 or 0.
     */
    fun setFilterOpen(tag: Int, open: Boolean, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_SET_FILTER_OPEN, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "open" to if (open) 1 else 0)

    /**
     * talentNo, then page.
     */
    fun getCompanyWatchList(tag: Int, userData: UserData?, page: Int, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_GET_COMPANY_WATCH_LIST, t<CompanyViewListData>(), userData, listener, "talentNo" to userData?.talentNo, "page" to page)

    /**
     * The company numbers go under organ_no as given.
     */
    fun setCompanyWatchRead(tag: Int, organNos: String?, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "organ_no" to organNos)

    /** Every company view marked read: no company numbers. */
    fun setCompanyWatchAllRead(tag: Int, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "organ_no" to "")

    /**
     * Same pairs as setCompanyWatchRead, on the delete action.
     */
    fun deleteCompanyWatch(tag: Int, userData: UserData?, organNos: String?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_DELETE_COMPANY_WATCH, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "organ_no" to organNos)

    /**
     * A member call: talentNo, then page.
     */
    fun getApplyRecordList(tag: Int, page: Int, userData: UserData?, listener: ConnectListener?, showError: Boolean) =
        memberCall(tag, ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST, t<ApplyRecordListData>(), userData, listener, "talentNo" to userData?.talentNo, "page" to page)

    /** The same records handed over as their data class: null when the call failed. */
    fun getApplyRecordList(tag: Int, page: Int, userData: UserData?, onRecords: (ApplyRecordListData?) -> Unit, showError: Boolean) =
        getApplyRecordList(tag, page, userData, ConnectListener { onRecords(if (it.rtnCode == 200) it.rtnData as? ApplyRecordListData else null) }, showError)

    /**
     * The employee number goes under eno.
     */
    fun setDeliverRead(tag: Int, employeeNo: String?, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_SET_DELIVER_READ, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "eno" to employeeNo)

    /**
     * eno and sid follow talentNo.
     */
    fun deleteApplyRecord(tag: Int, employeeNo: String?, sid: String?, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_DEL_APPLY_RECORD_LIST, t<ResponseInfoData>(), userData, listener, "talentNo" to userData?.talentNo, "eno" to employeeNo, "sid" to sid)

    /**
     * kind follows talentNo.
     */
    fun getInterviewList(tag: Int, kind: Int, userData: UserData?, listener: ConnectListener?) =
        memberCall(tag, ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW, t<InterviewDataList>(), userData, listener, "talentNo" to userData?.talentNo, "kind" to kind)

    // endregion

    // region talent test

    fun auth(tag: Int, talentNo: Int, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_AUTH, t<AuthData>(), listener, "talentNo" to talentNo)

    /**
     * The token is sent under the pair name ichinokata, as in the other test calls after auth.
     */
    fun profile(tag: Int, talentNo: Int, token: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_PROFILE, t<ProfileData>(), listener, "talentNo" to talentNo, "ichinokata" to token)

    /**
     * Same pairs as profile.
     */
    fun subjects(tag: Int, talentNo: Int, token: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_SUBJECTS, t<SubjectsData>(), listener, "talentNo" to talentNo, "ichinokata" to token)

    /**
     * The answers go as one JSON array text; a null list sends "[]". second is sent as its
     * toString text.
     */
    fun submit(tag: Int, talentNo: Int, second: Any?, name: String?, userId: String?, answers: List<AnswersArray>?, token: String?, listener: ConnectListener?) =
        call(
            tag, ApiAction.API_JOB_SUBMIT, t<SubmitData>(), listener, "talentNo" to talentNo, "second" to second, "name" to name, "userID" to userId,
            "answers" to gson.toJson(answers.orEmpty()), "ichinokata" to token
        )

    /**
     * examId is sent as its toString text under examID.
     */
    fun report(tag: Int, talentNo: Int, examId: Any?, token: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_REPORT, t<ReportData>(), listener, "talentNo" to talentNo, "examID" to examId, "ichinokata" to token)

    /**
     * isMatch goes out as 1 or 0.
     */
    fun match(tag: Int, talentNo: Int, isMatch: Boolean, token: String?, listener: ConnectListener?) =
        call(tag, ApiAction.API_JOB_MATCH, t<MatchData>(), listener, "talentNo" to talentNo, "isMatch" to if (isMatch) 1 else 0, "ichinokata" to token)

    // endregion
}
