/*
 * Koin modules that wire the app's singletons and view models. A single MutableSharedFlow of
 * ReLoginEvent acts as the channel: the ReLoginCallback emits into it, and
 * AccessTokenAuthenticator receives the flow along with the LocationCache and a V5ApiService. The
 * FirebaseApiEventListener sends failed API calls to Crashlytics and response-time buckets to
 * analytics. Both are muted while Utils.isTestFileExist() is true.
 */
package dorvovia.app1111.di

import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ExtensionData
import com.lorderel.function.utils.Utils
import com.lorderel.interaction.FirebaseApiEventListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.V5ApiService
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import dorvovia.app1111.SharedViewModel
import dorvovia.app1111.auth.AccessTokenAuthenticator
import dorvovia.app1111.auth.ReLoginCallback
import dorvovia.app1111.core.utils.AppInfoProviderImpl
import dorvovia.app1111.holder.InMemoryLocationCache
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Login.ForgetPassword.ForgetPasswordViewModel

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableSharedFlow

import okhttp3.Authenticator

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    // 共享的 ReLoginEvent Flow
    single { MutableSharedFlow<ReLoginEvent>(extraBufferCapacity = 1) }

    // 提供 ReLoginCallback，透過事件分發處理登入事件
    single<ReLoginCallback> {
        val events: MutableSharedFlow<ReLoginEvent> = get()
        object : ReLoginCallback {
            override fun onAccountSuspended(extensionData: ExtensionData) {
                // tryEmit never suspends. With no replay, an event emitted while nobody collects
                // is lost, and if the one-slot buffer is still full the call returns false and the
                // event is dropped.
                events.tryEmit(ReLoginEvent.AccountSuspended(extensionData))
            }

            override fun onLoginFailed(message: String) {
                events.tryEmit(ReLoginEvent.LoginFailed(message))
            }
        }
    }

    // 提供 LocationCache 實現，用於快取地理位置信息
    single<LocationCache> { InMemoryLocationCache() }

    // 提供 Authenticator
    single<Authenticator> {
        // UserPreference is passed as an object reference. The flow, location cache and API
        // service are resolved by Koin from the parameter types.
        AccessTokenAuthenticator(
            context = androidContext(),
            userPreference = UserPreference,
            reLoginEvents = get(),
            locationCache = get(),
            v5ApiService = get()
        )
    }

    // 提供 AppInfoProvider，獲取應用信息
    single<AppInfoProvider> { AppInfoProviderImpl() }

    // 提供 FirebaseApiEventListener，記錄 API 事件
    single<FirebaseApiEventListener> {
        object : FirebaseApiEventListener {
            override fun onAPICallFailed(actionCode: Int, throwable: Throwable) {
                val msg = "API 錯誤：$actionCode"
                // Nothing is recorded when the test file exists, or when the error or its direct
                // cause is a host lookup failure or a cancellation.
                if (!Utils.isTestFileExist() && !ignoreCrashlyticsRecord(throwable)) {
                    Firebase.crashlytics.recordException(Exception(msg, throwable))
                }
            }

            override fun onEventSent(event: String, respTime: Long) {
                if (!Utils.isTestFileExist()) {
                    // For event "login" the key is "login_", then the getRespLevel bucket for
                    // respTime, then "_" and the value of getRespLevelCurrentTime().
                    val key = "${event}_${
                        dorvovia.app1111.Utils.Utils.getRespLevel(
                            respTime
                        )
                    }_${dorvovia.app1111.Utils.Utils.getRespLevelCurrentTime()}"
                    StringBuilder().append("sendFirebaseApiEvent: ").append(key)
                    FirebaseAnalyticsManager.sendEvent(key, null, "apiReactLevel")
                }
            }
        }
    }
}

/**
 * Only the throwable and its immediate cause are checked, so the same error nested two levels deep
 * is still recorded. On the JVM, coroutine cancellation uses this same java.util.concurrent class.
 */
private fun ignoreCrashlyticsRecord(throwable: Throwable): Boolean {
    return throwable is UnknownHostException ||
            throwable is CancellationException ||
            throwable.cause is UnknownHostException ||
            throwable.cause is CancellationException
}

/**
 * Each factory builds a new instance on every injection.
 */
val viewModelModule = module {
    // 提供 SharedViewModel，處理應用的共享數據
    factory { SharedViewModel(get<I18nApiRepository>()) }

    // 提供 ForgetPasswordViewModel，處理忘記密碼的邏輯
    factory<ForgetPasswordViewModel> {
        // ApiManager comes from its own getInstance() and not from Koin, so these modules cannot
        // swap it.
        ForgetPasswordViewModel(get<ApiRepository>(), ApiManager.getInstance())
    }
}
