/*
 * Reports failed API calls to a remote exception log. sendApiExceptionLog starts a coroutine on
 * the activity's lifecycleScope, looks up the public IP, and builds an error key from the action,
 * status code, OS release and IP. It passes the key to callApiExceptionLog, which adds the UUID
 * and device model, logs the body as JSON and sends it through the injected ApiRepository.
 * getErrorPath turns a URL into a path tag for callers.
 */
package dorvovia.app1111.helper

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.IpifyApi
import com.lorderel.newapi.core.utils.UuidProvider
import com.lorderel.newapi.model.AddExceptionLogBody
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiExceptionLogHelper : KoinComponent {
    private val apiRepository: ApiRepository by inject()
    private val uuidProvider: UuidProvider by inject()

    private fun callApiExceptionLog(
        activity: BaseActivity,
        errKey: String,
        errPage: String?,
        errPath: String?
    ) {
        // Tied to the activity's lifecycleScope, so the upload is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            val data =
                AddExceptionLogBody(
                    uuid = uuidProvider.current(),
                    device = Build.MODEL,
                    errKey = errKey,
                    errPage = errPage,
                    errPath = errPath
                )
            LogInfo.d(
                "ApiExceptionLogHelper",
                Gson().toJson(data)
            )
            apiRepository.addExceptionLog(data)
        }
    }

    // Returns the device's public IP, or an empty string if the lookup fails.
    private suspend fun fetchPublicIP(): String {
        // A new Retrofit client, pointed at ipify rather than the repository's API, is built on
        // every lookup.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.ipify.org/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(IpifyApi::class.java)

        // Any exception gives an empty string, so the log is still sent with an empty ip value.
        return try {
            val response = api.getPublicIP()
            response.ip
        } catch (e: Exception) {
            ""
        }
    }

    private fun getErrorKey(
        actionName: String?,
        statusCode: String?,
        ip: String?
    ): String {
        // Nulls become the text "null"; for example "Login", "500" and "" give
        // "actionName=Login(500) os=android_<release> app=… ip=".
        return "actionName=$actionName($statusCode) " +
                "os=android_${Build.VERSION.RELEASE} " +
                "app=5.9.22.2 " +
                "ip=$ip"
    }

    fun getErrorPath(url: String): String {
        return when {
            // Checks run in order, so the first marker found in the URL wins; with no match the
            // result is "".
            url.contains("mobileNetCoreApi") -> "mobileNetCoreApi"
            url.contains("mobileService2024") -> "mobileService2024"
            url.contains("apiEx") -> "apiEx"
            else -> ""
        }
    }

    fun sendApiExceptionLog(
        activity: BaseActivity,
        actionName: String?,
        statusCode: String?,
        errPage: String?,
        errPath: String?
    ) {
        activity.lifecycleScope.launch {
            // Suspends until the lookup succeeds or fails, so the key is built only after the IP
            // result is known.
            val ip = fetchPublicIP()
            callApiExceptionLog(
                activity,
                getErrorKey(actionName, statusCode, ip),
                errPage,
                errPath
            )
        }
    }
}
