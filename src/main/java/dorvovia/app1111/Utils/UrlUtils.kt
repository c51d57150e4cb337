/*
 * Builds URLs for in-app pages: signed auto-login links, a web-or-native open choice read from the
 * query, and placeholder substitution from stored user and search data. getAutoLoginUrl reads the
 * saved user and checks the stored expiry. If it has passed, it refreshes the login GUID through
 * the repository and saves the result. It then hands off to generateAutoLoginUrl, which hashes and
 * assembles the link. A missing user, missing talent number or failed refresh each fall back to
 * the unchanged original URL.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.net.Uri
import com.lorderel.api.data.JobData.RefreshSaltData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.V5ApiRepository
import dorvovia.app1111.MainApplication
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.prefs.UserPreference
import java.net.URLEncoder
import java.security.MessageDigest

class UrlUtils {
    companion object {
        @JvmStatic
        fun generateAutoLoginUrl(
            originalUrl: String,
            loginGuid: String,
            tNo: String,
            timestamp: Long
        ): String {
            // Starts as the original, so an exception while hashing or encoding returns the input
            // unchanged.
            var autoLoginUrl = originalUrl

            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                // The token is plain text concatenation, e.g. GUID "g", tNo "42" and timestamp
                // 1700 give "g421700"; the same timestamp value is also placed in the query.
                val token = loginGuid + tNo + timestamp
                // The text is encoded as UTF-8 bytes, and SHA-256 yields a 32-byte digest that is
                // hex-encoded below.
                val hash = messageDigest.digest(token.toByteArray())
                val hexToken = AesEncryptMethod.toHex(hash)

                // The original URL is percent-encoded so its own ? and & characters do not split
                // the outer query string.
                val encodedUrl = URLEncoder.encode(originalUrl, "UTF-8")
                autoLoginUrl = "https://www.jobsite.example/talents/login.asp?" +
                        "agent=mobile_1111_14sp_android&" +
                        "tNo=$tNo&" +
                        "timestamp=$timestamp&" +
                        "tokens=$hexToken&" +
                        "ref=$encodedUrl"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return autoLoginUrl
        }

        suspend fun getAutoLoginUrl(
            context: Context,
            v5ApiRepository: V5ApiRepository,
            originalUrl: String
        ): String {
            val userData = UserPreference.getUserData()
            val tNo = userData?.talentNo
            // Milliseconds; divided by 1000 for the expiry check and reused unchanged in the
            // signature.
            val timestamp = System.currentTimeMillis()

            if (userData == null || tNo.isNullOrEmpty()) {
                return originalUrl
            }

            // dateFail is compared as epoch seconds: now 1700000000 s with dateFail 1700000100
            // keeps the stored GUID. A missing or non-numeric dateFail becomes 0, so a refresh
            // runs.
            var loginGuid = userData.loginGuid

            // 檢查 token 是否過期
            if (timestamp / 1000 <= (userData.dateFail?.toLongOrNull() ?: 0L)) {
                return generateAutoLoginUrl(
                    originalUrl,
                    loginGuid,
                    tNo,
                    timestamp
                )
            }

            // Token 過期，重新取得
            val httpResult = v5ApiRepository.refreshResult(tNo) as ResultHttpData

            // refreshResult is cast without a check, so a different result type throws here; any
            // rtnCode other than 200 gives up on auto-login.
            if (httpResult.rtnCode != 200) {
                return originalUrl
            }

            val saltData = httpResult.rtnData as? RefreshSaltData
                ?: return originalUrl

            // 更新 userData
            userData.loginGuid = saltData.loginGuid
            // The in-memory object is updated before it is persisted, so the next call sees the
            // new expiry and skips the refresh.
            userData.dateFail = saltData.dateFail
            UserPreference.setUserData(context, userData)

            loginGuid = userData.loginGuid

            return generateAutoLoginUrl(
                originalUrl,
                loginGuid,
                tNo,
                timestamp
            )
        }

        @JvmStatic
        fun getOpenType(url: String): OpenType {
            val uri = Uri.parse(url)
            val outOpen = uri.getQueryParameter("outOpen")

            // Returns WEB only when outOpen equals exactly "1111"; an absent parameter or any
            // other value gives NATIVE.
            return if (outOpen != null && outOpen == "1111") {
                OpenType.WEB
            } else {
                OpenType.NATIVE
            }
        }

        /**
         * 替換 URL 中的變數
         * @param context Context
         * @param url 需替換的連結網址
         * @return 實際網址
         */
        @JvmStatic
        fun replaceUrlParameters(context: Context, url: String?): String {
            // Null and empty both yield an empty string, never null.
            if (url.isNullOrEmpty()) {
                return ""
            }

            val userData = UserPreference.getUserData()
            val searchData = ResumeDataHolder.INSTANCE.searchConditionData
            // Throws ClassCastException if the application context is not MainApplication.
            val sessionId =
                (context.applicationContext as MainApplication)
                    .appUUID

            // Matching is case-sensitive and literal. Replacing {{EMAIL}} first leaves
            // "{{EMAILC}}" intact because the closing braces differ; the same holds for
            // {{R3POSITION}} and {{R3POSITIONDES}}. Missing user or search data turns each related
            // placeholder into an empty string.
            return url.replace("{{APIEXTOKEN}}", userData?.accessToken ?: "")
                .replace("{{NETCODETOKEN}}", userData?.ncAccessToken ?: "")
                .replace("{{ID}}", userData?.userID ?: "")
                .replace("{{TNO}}", userData?.talentNo ?: "")
                .replace("{{Name}}", userData?.name ?: "")
                .replace("{{AGE}}", userData?.age?.toString() ?: "")
                .replace("{{SEX}}", userData?.sex?.toString() ?: "")
                .replace("{{EMAIL}}", userData?.email ?: "")
                .replace("{{EMAILC}}", userData?.isEmailConfirmed?.toString() ?: "")
                .replace("{{MOBILE}}", userData?.mobilePhone ?: "")
                .replace("{{MOBILEC}}", userData?.isMobileConfirmed?.toString() ?: "")
                .replace("{{AISESSIONID}}", sessionId)
                .replace("{{OS}}", "16")
                .replace("{{APPVERSION}}", "5.9.22.2")
                .replace("{{LIVECITY}}", searchData?.cityName ?: "")
                .replace("{{MILITARY}}", searchData?.military?.toString() ?: "")
                .replace("{{R3ROLE}}", searchData?.role?.toString() ?: "")
                .replace("{{R3POSITION}}", searchData?.position0 ?: "")
                .replace("{{R3POSITIONDES}}", searchData?.position0Des ?: "")
                .replace("{{R2EDUCATIONUP}}", searchData?.educationUp?.toString() ?: "")
        }
    }

    /**
     * Result of getOpenType.
     */
    enum class OpenType {
        WEB,
        NATIVE,
    }
}
