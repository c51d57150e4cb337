/*
 * Handles HTTP 401 responses for OkHttp by returning a retried request with a fresh bearer token,
 * or null to give up. authenticate first caps retries by counting prior responses, then routes by
 * URL to one of two handlers that differ only in which stored token they read and return. Each
 * handler holds a lock on this instance and does one of two things: it reuses a token that another
 * call already stored, or it logs in again with the saved credentials through v5ApiService. After
 * a new login it saves the returned token JSON via UserPreference and rewrites the Authorization
 * header. A failed login emits LoginFailed on reLoginEvents and stops retrying.
 */
package dorvovia.app1111.auth

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiService
import com.lorderel.newapi.element.Site
import com.lorderel.newapi.model.V5LoginBody
import com.lorderel.newapi.model.V5ThirdPartyLoginBody
import com.google.gson.Gson
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.di.ReLoginEvent
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlin.reflect.full.memberProperties

/**
 * context feeds the app version code in the os string and UserPreference.setUserData;
 * locationCache supplies coordinates for the password and Facebook logins.
 */
class AccessTokenAuthenticator(
    private val context: Context,
    private val userPreference: UserPreference,
    private val reLoginEvents: MutableSharedFlow<ReLoginEvent>,
    private val locationCache: LocationCache,
    private val v5ApiService: V5ApiService,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): okhttp3.Request? {
        var request: okhttp3.Request? = null
        LogInfo.d("token expired", "401 Not Authorized")

        // getResponseCount counts this response plus its priorResponse chain, so with RETRY_COUNT
        // = 2 a refresh is tried while the count is 1 or 2. On the third 401 in a row request
        // stays null and OkHttp hands the 401 back to the caller.
        if (getResponseCount(response) < RETRY_COUNT + 1) {
            val url = response.request.url.toString()
            // Routing is by substring of the full URL, and apiEx is checked first. A URL matching
            // neither leaves request null, so no retry happens.
            if (url.contains("apiEx")) {
                request = apiExTokenHandle(response)
            } else if (url.contains("mobileNetCoreApi")) {
                request = mobileNetCoreApiTokenHandle(response)
            }
        }
        return request
    }


    private fun apiExTokenHandle(response: Response): okhttp3.Request? {
        // Token the failed request carried, with the Bearer prefix removed; null when the request
        // had no Authorization header.
        val beforeToken = response.request.header("Authorization")?.removePrefix("Bearer ")
        // The lock makes concurrent 401s refresh one at a time. A thread that waited here finds
        // the stored token changed and takes the else branch instead of logging in again.
        synchronized(this@AccessTokenAuthenticator) {
            val userData = UserPreference.getUserData()
            val newToken = userData?.accessToken
            // Equal tokens mean nobody has refreshed since this request was sent. Both are null
            // when there is no header and no stored user, which ends at the null return below.
            if (beforeToken == newToken) {
                if (userData == null) {
                    return null
                }
                val newUserDataResponse = getNewUserData(userData)
                if (newUserDataResponse == null) {
                    // With no response (no saved credential, or an exception in the login call) or
                    // a non-200 code, the same request is returned and resent as is. The
                    // response-count limit in authenticate ends this loop.
                    return response.request
                } else if (newUserDataResponse.code() != 200) {
                    return response.request
                }
                val newUserData: UserData? = newUserDataResponse.body()
                if (newUserData == null || !newUserData.isLoginSuccess) {
                    // A missing body or a non-success login ends retrying and emits LoginFailed
                    // with the returned name, or an empty string when there is no body.
                    reLoginEvents.tryEmit(ReLoginEvent.LoginFailed(newUserData?.name ?: ""))
                    return null
                } else {
                    val accessToken = newUserData.accessToken
                    if (accessToken.isNullOrEmpty()) {
                        return response.request
                    }
                    // Both token JSON fields are copied, so a refresh for apiEx also updates the
                    // mobileNetCoreApi token. The updated user object is saved before the retried
                    // request is built.
                    userData.tokenJson = newUserData.tokenJson
                    userData.ncTokenJson = newUserData.ncTokenJson
                    UserPreference.setUserData(context, userData)
                    return newRequestWithAccessToken(response.request, accessToken)
                }
            } else {
                // Another call already stored a different token, so retry with it, or resend the
                // request unchanged if that token is empty.
                return if (newToken.isNullOrEmpty()) {
                    response.request
                } else {
                    newRequestWithAccessToken(response.request, newToken)
                }
            }
        }
    }

    /**
     * Same flow as apiExTokenHandle, but it compares and returns ncAccessToken for
     * mobileNetCoreApi calls; a refresh still stores both token JSON fields.
     */
    private fun mobileNetCoreApiTokenHandle(response: Response): okhttp3.Request? {
        val beforeToken = response.request.header("Authorization")?.removePrefix("Bearer ")
        synchronized(this@AccessTokenAuthenticator) {
            val userData = UserPreference.getUserData()
            val newToken = userData?.ncAccessToken
            if (beforeToken == newToken) {
                if (userData == null) {
                    return null
                }
                val newUserDataResponse = getNewUserData(userData)
                if (newUserDataResponse == null) {
                    return response.request
                } else if (newUserDataResponse.code() != 200) {
                    return response.request
                }
                val newUserData = newUserDataResponse.body()
                if (newUserData == null || !newUserData.isLoginSuccess) {
                    reLoginEvents.tryEmit(ReLoginEvent.LoginFailed(newUserData?.name ?: ""))
                    return null
                } else {
                    val ncAccessToken = newUserData.ncAccessToken
                    if (ncAccessToken.isNullOrEmpty()) {
                        return response.request
                    }
                    userData.tokenJson = newUserData.tokenJson
                    userData.ncTokenJson = newUserData.ncTokenJson
                    UserPreference.setUserData(context, userData)
                    return newRequestWithAccessToken(response.request, ncAccessToken)
                }
            } else {
                return if (newToken.isNullOrEmpty()) {
                    response.request
                } else {
                    newRequestWithAccessToken(response.request, newToken)
                }
            }
        }
    }

    /**
     * header() replaces any existing Authorization value rather than adding a second one.
     */
    private fun newRequestWithAccessToken(request: okhttp3.Request, accessToken: String?): okhttp3.Request =
        request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()

    /**
     * Logs in again with the first saved credential that is non-empty, in the order password,
     * Facebook, Google, Line; with none it returns null. The chosen branch needs deviceid, tokenId
     * and model, plus userID for password login, to be non-null, since !! throws otherwise.
     */
    private fun getNewUserData(userData: UserData): retrofit2.Response<UserData>? {
        LogInfo.d("token expired", "refresh token")
        val userID = userData.userID
        val tokenID = userData.tokenId
        val deviceID = userData.deviceid
        val model = userData.model
        // For example, SDK 33 and app version code 120 give android_app_33_120.
        val os =
            "android_app_" + Build.VERSION.SDK_INT + "_" + Utils.getAppVersionCode(context)

        return when {
            !userData.userPwd.isNullOrEmpty() -> {
                getUserDataWithLoginV5(
                    userID!!,
                    userData.userPwd!!,
                    deviceID!!,
                    tokenID!!,
                    model!!,
                    os
                )
            }
            !userData.fbid.isNullOrEmpty() -> {
                getUserDataWithFacebookLoginV5(
                    userData.fbid!!,
                    deviceID!!,
                    tokenID!!,
                    model!!,
                    os
                )
            }
            !userData.googleid.isNullOrEmpty() -> getUserDataWithGoogleLoginV5(
                userData.googleid!!,
                deviceID!!,
                tokenID!!,
                model!!,
                os
            )
            !userData.lineid.isNullOrEmpty() -> getUserDataWithLineLoginV5(
                userData.lineid!!,
                deviceID!!,
                tokenID!!,
                model!!,
                os
            )
            else -> null
        }
    }

    /**
     * Builds a Facebook third-party login body that includes cached latitude and longitude,
     * encodes it into the actionfun parameter and calls thirdPartyLogin synchronously on the
     * calling thread. Any exception yields null.
     */
    private fun getUserDataWithFacebookLoginV5(fbId: String,
                                               deviceID: String,
                                               tokenId: String,
                                               model: String,
                                               os: String): retrofit2.Response<UserData>? {
        try {
            val loginBody = V5ThirdPartyLoginBody(
                fbid = fbId,
                deviceid = deviceID,
                macId = tokenId,
                os = os,
                model = model,
                site = Site.FACEBOOK.value,
                latitude = locationCache.get()?.latitude?.toString(),
                longitude = locationCache.get()?.longitude?.toString()
            )
            // Reflection turns each property of the body into name=value and writes null values as
            // empty strings, e.g. latitude= when no location is cached.
            val sequence = V5ThirdPartyLoginBody::class.memberProperties.asSequence().map {
                "${it.name}=${(it.get(loginBody)?.toString()).orEmpty()}"
            }

            val query = sequence.toMutableList().apply {
                // (5 * 60 * 1000) * 0.1 is 30,000 ms, so the appended ditto value is the current
                // time in milliseconds plus 30 seconds.
                val expireTime = (System.currentTimeMillis() + (5 * 60 * 1000) * 0.1).toLong()
                add("ditto=$expireTime")
            }.let {
                // Pairs are joined with & into one query string, which AES_Encode encrypts whole
                // into actionfun; agent is sent alongside unencrypted.
                TextUtils.join("&", it)
            }
            Gson().toJson(query)

            val actionfun = AesEncryptMethod.AES_Encode(query)

            val params: HashMap<String, String> = HashMap<String, String>().apply {
                put("actionfun", actionfun)
                put("agent", ParamsAgentUtil.getAgent())
            }

            return v5ApiService.thirdPartyLogin(params).execute()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Same encoding and call as the Facebook login, but with googleid and Site.GOOGLE, and no
     * latitude or longitude passed.
     */
    private fun getUserDataWithGoogleLoginV5(googleId: String,
                                             deviceID: String,
                                             tokenId: String,
                                             model: String,
                                             os: String): retrofit2.Response<UserData>? {
        try {
            val loginBody = V5ThirdPartyLoginBody(
                googleid = googleId,
                deviceid = deviceID,
                macId = tokenId,
                os = os,
                model = model,
                site = Site.GOOGLE.value
            )

            val sequence = V5ThirdPartyLoginBody::class.memberProperties.asSequence().map {
                "${it.name}=${(it.get(loginBody)?.toString()).orEmpty()}"
            }

            val query = sequence.toMutableList().apply {
                val expireTime = (System.currentTimeMillis() + (5 * 60 * 1000) * 0.1).toLong()
                add("ditto=$expireTime")
            }.let {
                TextUtils.join("&", it)
            }
            Gson().toJson(query)

            val actionfun = AesEncryptMethod.AES_Encode(query)

            val params: HashMap<String, String> = HashMap<String, String>().apply {
                put("actionfun", actionfun)
                put("agent", ParamsAgentUtil.getAgent())
            }

            return v5ApiService.thirdPartyLogin(params).execute()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Same as the Google login but with lineid and Site.LINE.
     */
    private fun getUserDataWithLineLoginV5(lineId: String,
                                           deviceID: String,
                                           tokenId: String,
                                           model: String,
                                           os: String): retrofit2.Response<UserData>? {
        try {
            val loginBody = V5ThirdPartyLoginBody(
                lineid = lineId,
                deviceid = deviceID,
                macId = tokenId,
                os = os,
                model = model,
                site = Site.LINE.value
            )

            val sequence = V5ThirdPartyLoginBody::class.memberProperties.asSequence().map {
                "${it.name}=${(it.get(loginBody)?.toString()).orEmpty()}"
            }

            val query = sequence.toMutableList().apply {
                val expireTime = (System.currentTimeMillis() + (5 * 60 * 1000) * 0.1).toLong()
                add("ditto=$expireTime")
            }.let {
                TextUtils.join("&", it)
            }
            Gson().toJson(query)

            val actionfun = AesEncryptMethod.AES_Encode(query)

            val params: HashMap<String, String> = HashMap<String, String>().apply {
                put("actionfun", actionfun)
                put("agent", ParamsAgentUtil.getAgent())
            }

            return v5ApiService.thirdPartyLogin(params).execute()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Password login uses the same query building and encryption as the third-party calls, with
     * userId, userPwd and cached coordinates, but sends to login instead of thirdPartyLogin.
     */
    private fun getUserDataWithLoginV5(userID: String,
                                       userPwd: String,
                                       deviceID: String,
                                       tokenId: String,
                                       model: String,
                                       os: String): retrofit2.Response<UserData>? {
        try {
            val loginBody = V5LoginBody(
                userId = userID,
                userPwd = userPwd,
                deviceid = deviceID,
                macId = tokenId,
                os = os,
                model = model,
                latitude = locationCache.get()?.latitude?.toString(),
                longitude = locationCache.get()?.longitude?.toString()
            )
            val sequence = V5LoginBody::class.memberProperties.asSequence().map {
                "${it.name}=${(it.get(loginBody)?.toString()).orEmpty()}"
            }

            val query = sequence.toMutableList().apply {
                val expireTime = (System.currentTimeMillis() + (5 * 60 * 1000) * 0.1).toLong()
                add("ditto=$expireTime")
            }.let {
                TextUtils.join("&", it)
            }
            Gson().toJson(query)

            val actionfun = AesEncryptMethod.AES_Encode(query)

            val params: HashMap<String, String> = HashMap<String, String>().apply {
                put("actionfun", actionfun)
                put("agent", ParamsAgentUtil.getAgent())
            }
            return v5ApiService.login(params).execute()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Counts this response and every earlier one along priorResponse, so the first 401 gives 1 and
     * a 401 on the first retry gives 2.
     */
    private tailrec fun getResponseCount(responseCount: Response): Int {
        return when (responseCount.priorResponse) {
            null -> 1
            else -> 1 + getResponseCount(responseCount.priorResponse!!)
        }
    }

    companion object {
        /**
         * Number of refresh retries allowed per original request; authenticate compares the
         * response count against RETRY_COUNT + 1.
         */
        const val RETRY_COUNT = 2
    }
}
