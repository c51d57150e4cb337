/*
 * Checks the V6, V5 and i18n API layers as networkModule and repoModule wire them in Koin, with
 * each named Retrofit rebuilt to use one MockWebServer as its base URL. setUp also sets the
 * preference language and binds the Authenticator and AppInfoProvider the layers need, then
 * restarts Koin with these modules. Each test enqueues one answer and makes a repository call off
 * the main thread while the main looper is turned. It then checks the recorded request (path,
 * body, headers, query values) and the parsed result. The last test drives DecryptionInterceptor
 * and BaseUrlInterceptor directly on plain OkHttpClients.
 */
package com.lorderel.newapi.core

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.apiInterceptor.BaseUrlInterceptor
import com.lorderel.newapi.core.apiInterceptor.DecryptionInterceptor
import com.lorderel.newapi.di.I18N_RETROFIT
import com.lorderel.newapi.di.V5_OKHTTP
import com.lorderel.newapi.di.V5_RETROFIT
import com.lorderel.newapi.di.V6_OKHTTP
import com.lorderel.newapi.di.V6_RETROFIT
import com.lorderel.newapi.di.I18N_OKHTTP
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.element.AppSettingId
import com.lorderel.newapi.model.AppSettingResponse
import com.lorderel.newapi.model.LanguageListResponse
import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.NewLoginResponse
import com.lorderel.newapi.model.SearchConditionResponse
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The three backends as the app wires them in Koin (networkModule, repoModule), with their
 * Retrofit base URLs pointed at a server inside the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the layer alone, without the app's own Koin
class NewApiLayerTest {
    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        PreferenceHelper.initialized(RuntimeEnvironment.getApplication())
        // The language code of this pair is what the V6 login test expects in Accept-Language.
        PreferenceHelper.systemLanguage = "English" to "en"
        server.start()
        // All three backends share this one server, so each test enqueues exactly the answers its
        // requests consume, in order.
        val here = server.url("/")
        val appHere = module {
            // appModule (app core) binds these two in the app
            single<Authenticator> { Authenticator.NONE }
            single<AppInfoProvider> {
                object : AppInfoProvider {
                    override fun getAppVersion() = "5.9.22.2"
                    /**
                     * The i18n test expects this talent number, 77, as its tNo value.
                     */
                    override fun getTalentNo() = "77"
                }
            }
            // Each named Retrofit is rebuilt from the factory's with newBuilder, keeping its
            // client and settings and changing only the base URL to the test server.
            single(named(V6_RETROFIT)) { pointedHere(RetrofitFactory.createApiRetrofit(get(named(V6_OKHTTP))), here) }
            single(named(V5_RETROFIT)) { pointedHere(RetrofitFactory.createV5ApiRetrofit(get(named(V5_OKHTTP))), here) }
            single(named(I18N_RETROFIT)) { pointedHere(RetrofitFactory.createI18nApiRetrofit(get(named(I18N_OKHTTP))), here) }
        }
        stopKoin() // the one a test of the whole app left running
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, appHere)
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun v6LoginSendsCredentialsWithLanguageAndAgentAndParsesToken() {
        server.enqueue(MockResponse().setBody("""{"status":1,"message":"ok","data":{"access_token":"tok","refresh_token":"ref"}}"""))

        val result = callWithListener { koin.get<ApiRepository>().login(NewLoginBody("amy", "pw"), it) }

        val request = server.takeRequest()
        assertEquals("/mobileNetCoreApi/api/v1/Account/Login", request.requestUrl!!.encodedPath)
        // The body is NewLoginBody written as JSON with the keys userid and password.
        assertEquals("""{"userid":"amy","password":"pw"}""", request.body.readUtf8())
        assertEquals("en", request.getHeader("Accept-Language"))
        // The agent travels as a query value under AGENT_KEY, not as a header.
        assertEquals(ParamsAgentUtil.getAgent(), request.requestUrl!!.queryParameter(ApiHeadersProvider.AGENT_KEY))
        assertEquals(200, result.rtnCode)
        assertEquals("tok", (result.rtnData as NewLoginResponse).data!!.access_token)
    }

    @Test
    fun v6CallOfASignedInMemberCarriesItsBearerTokenAndReportsHttpErrors() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"expired"}"""))

        // searchCondition suspends and returns its result instead of calling a listener, so
        // onBackground hands that result straight back.
        val result = onBackground { koin.get<ApiRepository>().searchCondition("tok") }

        assertEquals("Bearer tok", server.takeRequest().getHeader("Authorization"))
        // With Authenticator.NONE the 401 is not retried; it comes back as rtnCode 401, and
        // rtnData is not a SearchConditionResponse.
        assertEquals(401, result.rtnCode)
        assertTrue(result.rtnData !is SearchConditionResponse)
    }

    @Test
    fun v5CallSendsItsPairsAesEncodedAndReadsTheEncryptedAnswer() {
        // The V5 body is AES-encoded JSON whose result field is itself JSON text; the layer
        // decodes the body and keeps result as text.
        server.enqueue(MockResponse().setBody(AesEncryptMethod.AES_Encode("""{"result":"[\"tester\"]"}""")))

        val result = onBackground { koin.get<V5ApiRepository>().getAppSetting(AppSettingId.TEST_ACCOUNT) }

        val request = server.takeRequest()
        // This V5 call goes as a POST, but its pairs still travel AES-encoded in the actionfun
        // query value.
        assertEquals("POST", request.method)
        assertEquals("/mobileService2024.ashx", request.requestUrl!!.encodedPath)
        val pairs = AesEncryptMethod.AES_Decode(request.requestUrl!!.queryParameter("actionfun")!!)
            .split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("appSetting", pairs["action"])
        // The AppSettingId is sent as its number under data.
        assertEquals("999", pairs["data"])
        assertTrue(pairs.getValue("ditto").toLong() > System.currentTimeMillis())
        assertEquals(ParamsAgentUtil.getAgent(), request.requestUrl!!.queryParameter("agent"))
        assertEquals("""["tester"]""", (result.rtnData as AppSettingResponse).result)
    }

    @Test
    fun i18nLanguageListIsAskedWithTheSecurityKeyFromTheNativeSetting() {
        server.enqueue(MockResponse().setBody("""{"title":"Language","list":[{"showText":"English","langCode":"en"}]}"""))

        val result = callWithListener { koin.get<I18nApiRepository>().getJobLangList(it) }

        val url = server.takeRequest().requestUrl!!
        assertEquals("/get-job-lang-list", url.encodedPath)
        // The expected security_key is whatever the talentjni.i18nSecurityKey system property
        // holds.
        assertEquals(System.getProperty("talentjni.i18nSecurityKey"), url.queryParameter("security_key"))
        // tNo comes from AppInfoProvider.getTalentNo, bound to 77 in setUp.
        assertEquals("77", url.queryParameter("tNo"))
        assertEquals("en", (result.rtnData as LanguageListResponse).list.single().langCode)
    }

    @Test
    fun decryptionLeavesErrorAnswersAsSentAndBaseUrlTypeRedirectsTheRequest() {
        // The 500 answer is plain text, and DecryptionInterceptor passes it through unchanged
        // instead of decrypting it.
        server.enqueue(MockResponse().setResponseCode(500).setBody("plain error"))
        val v5 = OkHttpClient.Builder().addInterceptor(DecryptionInterceptor()).build()
        v5.newCall(Request.Builder().url(server.url("/mobileService2024.ashx")).build()).execute().use {
            assertEquals("plain error", it.body!!.string())
        }

        var sent: Request? = null
        // The second interceptor ends the chain: it records the request as BaseUrlInterceptor
        // rewrote it and answers 200 without any network.
        val others = OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("".toResponseBody()).build()
            }.build()
        others.newCall(
            Request.Builder().url("http://localhost/log?x=1").header(BaseUrlInterceptor.BASE_URL_TYPE, "AMAZON").build()
        ).execute().close()
        // BaseUrlInterceptor replaced the localhost scheme and host with BaseUrlType.AMAZON.url,
        // kept the path and query, and removed its own header before passing the request on.
        assertEquals(BaseUrlType.AMAZON.url + "log?x=1", sent!!.url.toString())
        assertNull(sent!!.header(BaseUrlInterceptor.BASE_URL_TYPE))
    }

    private fun pointedHere(retrofit: Retrofit, here: okhttp3.HttpUrl): Retrofit =
        retrofit.newBuilder().baseUrl(here).build()

    /** Runs a repository call that answers through a listener on the main thread. */
    private fun callWithListener(call: suspend (ConnectListener) -> Unit): ResultHttpData {
        val answer = CompletableFuture<ResultHttpData>()
        // onBackground turns the main looper until the suspend call returns; answer.get then reads
        // what the listener delivered.
        onBackground { call(ConnectListener { answer.complete(it) }) }
        return answer.get()
    }

    /** Runs a suspend call off the main thread while the main looper serves its Main dispatches. */
    private fun <T> onBackground(block: suspend () -> T): T {
        val done = CompletableFuture<T>()
        // runCatching carries a thrown exception into the future, so done.get rethrows it on the
        // test thread, wrapped in an ExecutionException, instead of losing it on the worker
        // thread.
        thread { runCatching { runBlocking { block() } }.fold(done::complete, done::completeExceptionally) }
        // Turns the main looper in 5 ms steps so that work the call dispatches to Main runs while
        // the worker waits for it.
        while (!done.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return done.get()
    }
}
