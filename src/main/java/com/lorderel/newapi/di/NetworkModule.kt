/*
 * Builds the app's networking graph as Koin singletons: three OkHttpClient setups with different
 * interceptor chains feed Retrofit instances from RetrofitFactory, and each Retrofit creates a
 * service interface. Singletons are created on first lookup and then shared, so one interceptor
 * object serves every client that requests it. Named qualifiers keep same-typed beans such as
 * OkHttpClient, Retrofit and I18nApiService apart. repoModule builds repositories from these
 * services, so both modules must be loaded for its lookups to resolve.
 */
package com.lorderel.newapi.di

import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.ApiService
import com.lorderel.newapi.core.AppInfoProvider
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.I18nApiService
import com.lorderel.newapi.core.I18nParamFactory
import com.lorderel.newapi.core.RetrofitFactory
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.core.V5ApiService
import com.lorderel.newapi.core.apiInterceptor.AgentQueryInterceptor
import com.lorderel.newapi.core.apiInterceptor.DecryptionInterceptor
import com.lorderel.newapi.core.apiInterceptor.HeaderInterceptor
import com.lorderel.newapi.core.utils.InMemoryUuidProvider
import com.lorderel.newapi.core.utils.UuidProvider
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

const val APP_VERSION = "AppVersion"
const val V6_OKHTTP = "V6OkHttp"
const val V6_RETROFIT = "V6Retrofit"
const val V5_OKHTTP = "V5OkHttp"
const val V5_RETROFIT = "V5Retrofit"

// I18nApi 的 Retrofit（API、Test、Upload 環境）
const val I18N_RETROFIT = "I18NRetrofit"
const val I18N_TEST_RETROFIT = "I18NTestRetrofit"
const val I18N_UPLOAD_RETROFIT = "I18NUploadRetrofit"

// I18nApiService（API、Test、Upload 環境）
const val I18N_API_SERVICE = "I18NApiService"
const val I18N_TEST_API_SERVICE = "I18NTestApiService"
const val I18N_UPLOAD_API_SERVICE = "I18NUploadApiService"

// I18n OkHttp 常數
const val I18N_OKHTTP = "I18NOkHttp"


val networkModule = module {
    // 取得 App 版本號，失敗時使用預設值
    single(named(APP_VERSION)) {
        // Any exception from the package lookup yields "1.0.0" instead of breaking graph creation.
        try {
            androidContext().let {
                it.packageManager.getPackageInfo(it.packageName, 0).versionName
            }
        } catch (e: Exception) {
            "1.0.0"
        }
    }

    single<UuidProvider> { InMemoryUuidProvider() }
    single { HeaderInterceptor() }
    single { AgentQueryInterceptor() }
    single {
        HttpLoggingInterceptor().apply {
            // At level NONE the logger stays in every chain but records nothing, and changing it
            // here affects all three clients at once.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
    single { DecryptionInterceptor() }

    // V6 OkHttpClient
    single(named(V6_OKHTTP)) {
        // Only the V6 client gets an Authenticator, which is resolved from the container by type.
        // callTimeout limits the whole call, while readTimeout limits each read.
        OkHttpClient.Builder()
            .authenticator(get<Authenticator>())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<AgentQueryInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // V6 Retrofit
    single(named(V6_RETROFIT)) {
        RetrofitFactory.createApiRetrofit(get<OkHttpClient>(named(V6_OKHTTP)))
    }

    // V6 服務
    single { get<Retrofit>(named(V6_RETROFIT)).create(ApiService::class.java) }

    // V5 OkHttpClient（帶解密）
    single(named(V5_OKHTTP)) {
        // Interceptors run in the order they are added, so the logger sits closest to the network.
        // On the way back it sees each response before DecryptionInterceptor does, and swapping
        // the two changes what gets logged.
        OkHttpClient.Builder()
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<AgentQueryInterceptor>())
            .addInterceptor(get<DecryptionInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // V5 Retrofit
    single(named(V5_RETROFIT)) {
        RetrofitFactory.createV5ApiRetrofit(get<OkHttpClient>(named(V5_OKHTTP)))
    }

    // V5 服務
    single { get<Retrofit>(named(V5_RETROFIT)).create(V5ApiService::class.java) }

    // I18n OkHttpClient
    single(named(I18N_OKHTTP)) {
        // This client has only the logger, so I18n requests go out without the header and agent
        // query interceptors the other two clients add.
        OkHttpClient.Builder()
            .addInterceptor(get<HttpLoggingInterceptor>())
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // I18n Retrofit (使用同一個 OkHttpClient)
    single(named(I18N_RETROFIT)) {
        RetrofitFactory.createI18nApiRetrofit(get<OkHttpClient>(named(I18N_OKHTTP)))
    }

    single(named(I18N_TEST_RETROFIT)) {
        RetrofitFactory.createI18nTestApiRetrofit(get<OkHttpClient>(named(I18N_OKHTTP)))
    }

    single(named(I18N_UPLOAD_RETROFIT)) {
        RetrofitFactory.createI18nUploadApiRetrofit(get<OkHttpClient>(named(I18N_OKHTTP)))
    }

    // I18n 服務
    single(named(I18N_API_SERVICE)) {
        // All three services share the I18nApiService type, so they can only be fetched by
        // qualifier, and an unqualified get would not find them.
        get<Retrofit>(named(I18N_RETROFIT))
            .create(I18nApiService::class.java)
    }

    single(named(I18N_TEST_API_SERVICE)) {
        get<Retrofit>(named(I18N_TEST_RETROFIT))
            .create(I18nApiService::class.java)
    }

    single(named(I18N_UPLOAD_API_SERVICE)) {
        get<Retrofit>(named(I18N_UPLOAD_RETROFIT))
            .create(I18nApiService::class.java)
    }

    // I18n Param Factory
    single { I18nParamFactory(get<AppInfoProvider>(), get<UuidProvider>()) }
}

val repoModule = module {
    single {
        // An unqualified get() resolves by the parameter's type, while the version string needs
        // its qualifier.
        ApiRepository(
            apiService = get(),
            appVersion = get(named(APP_VERSION))
        )
    }

    // V5 Repository
    single {
        V5ApiRepository(
            apiService = get()
        )
    }

    // I18n Repository
    single {
        // The qualifiers send the API, test and upload services to matching parameters. Swapping
        // them still compiles because all three have the same type.
        I18nApiRepository(
            apiService = get(named(I18N_API_SERVICE)),
            apiTestService = get(named(I18N_TEST_API_SERVICE)),
            uploadService = get(named(I18N_UPLOAD_API_SERVICE)),
            paramFactory = get()
        )
    }
}
