/*
 * Sends analytics catch-log records through I18nApiRepository, adding the user's public IP, stored
 * user data, app UUID, device id and FCM token to each one. The overload without a group maps the
 * current app mode to a log group and then calls the overload that takes a group. That overload
 * launches a coroutine in the activity's lifecycle scope. The coroutine fetches the IP first, then
 * reads the user data, then calls catchLog. A single shared instance is exposed through INSTANCE,
 * and its Koin dependencies are resolved lazily on first access.
 */
package dorvovia.app1111.helper

import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.IpifyApi
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName

import dorvovia.app1111.MainApplication
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.HomeGuideFragment

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 送出 I18n API 統計 log 的共用 Helper，
 * 透過 Koin 取得 I18nApiRepository 與 LocationCache。
 */
class I18nApiLogHelper : KoinComponent {
    companion object {
        private const val TAG = "I18nApiLogHelper"
        /**
         * Created once on first access, under a lock, so every caller shares the same injected
         * repository and cache.
         */
        @JvmStatic
        val INSTANCE: I18nApiLogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { I18nApiLogHelper() }
    }

    /**
     * Resolved from Koin when first read, so Koin must be started before any log is sent.
     */
    private val i18nApiRepository: I18nApiRepository by inject()
    private val locationCache: LocationCache by inject()

    /** 從 ipify 取得使用者目前對外 IP，失敗回空字串。 */
    private suspend fun fetchPublicIP(): String {
        // A new Retrofit client is built on every call, so each log makes its own request to
        // ipify.
        val api = Retrofit.Builder()
            .baseUrl("https://api.ipify.org/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IpifyApi::class.java)

        // Any exception becomes an empty IP, so the log is still sent instead of failing.
        return try {
            api.getPublicIP().ip
        } catch (e: Exception) {
            ""
        }
    }

    /** 依 AppMode 自動分流 FULL_TIME/PART_TIME，NONE 不送。 */
    fun callApiCatchLog(
        activity: BaseActivity,
        logName: CatchLogName,
        event: CatchLogEvent,
        itemName: String,
        otd: String? = null,
        listener: ConnectListener? = null,
    ) {
        val appMode = AppModeHelper.getAppMode()
        // Returns before anything is launched, so no coroutine or network call happens in NONE
        // mode.
        if (appMode == HomeGuideFragment.JobType.NONE) return
        // FULL_TIME maps to its own group, and any other mode reaching this point is logged as
        // PART_TIME.
        val group = if (appMode == HomeGuideFragment.JobType.FULL_TIME) {
            CatchLogGroup.FULL_TIME
        } else {
            CatchLogGroup.PART_TIME
        }
        callApiCatchLog(activity, logName, event, group, itemName, otd, listener)
    }

    /** 送出統計 log。 */
    fun callApiCatchLog(
        activity: BaseActivity,
        logName: CatchLogName,
        event: CatchLogEvent,
        group: CatchLogGroup,
        itemName: String,
        otd: String? = null,
        listener: ConnectListener? = null,
    ) {
        // The coroutine is cancelled when the activity's lifecycle ends, so a log still in
        // progress may never reach catchLog.
        activity.lifecycleScope.launch {
            val clientIp = fetchPublicIP()
            val userData = UserPreference.getUserData()
            // The device id falls back to Utils.getDeviceUUID when the stored id is null or blank.
            i18nApiRepository.catchLog(
                logName = logName.value,
                event = event.value,
                item = itemName,
                talentNo = userData?.talentNo,
                group = group.value,
                clientIp = clientIp,
                app = (activity.application as? MainApplication)?.appUUID,
                otd = otd,
                did = userData?.deviceid?.takeIf { it.isNotBlank() }
                    ?: Utils.getDeviceUUID(activity),
                age = userData?.age,
                sex = userData?.sex,
                fcmTokenId = PreferenceHelper.getFcmTokenId(),
                locationCache = locationCache,
                connectListener = listener,
            )
        }
    }
}
