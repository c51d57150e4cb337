/*
 * Walks one member through applying to a job against StubServer, which is started, reset and
 * seeded with an account before each test. The old ApiManager signs in and searches; its UserData
 * carries the token JSON from which the bearer token for the V6 call is read. A resume is seeded
 * for that member's talentNo. The V6 ApiRepository comes from a Koin container started from
 * networkModule and repoModule plus two bindings. The same application is sent twice: the first is
 * accepted, the repeat reports sendResult false, and the stored applications hold the job number.
 */
package com.lorderel.newapi.core

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import com.google.gson.Gson
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import com.lorderel.newapi.model.NcToken
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Applying to a job as the app does it, against the backend stand-in at the app's own host names: sign in and
 * search through the old API, apply through the V6 repository as Koin wires it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the layer alone, without the app's own Koin
class ApplyToJobTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        StubServer.seed("accounts", """{"account":"amy@example.com","password":"pw1234","name":"Amy"}""")
        PreferenceHelper.initialized(RuntimeEnvironment.getApplication())
        stopKoin() // the one a test of the whole app left running
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, module {
                // appModule (app core) binds these in the app
                single<Authenticator> { Authenticator.NONE }
                single<AppInfoProvider> {
                    object : AppInfoProvider {
                        override fun getAppVersion() = "5.9.22.2"
                        override fun getTalentNo() = ""
                    }
                }
            })
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSignedInMemberAppliesOnceToAJobFoundBySearch() {
        val api = ApiManager.getInstance()
        val member = answer { api.getLoginUserData(20000, "amy@example.com", "pw1234", "dev", "fcm", "Pixel", "1", it) }
            .rtnData as UserData
        // ncTokenJson is a JSON string inside the login answer; its data.access_token is the
        // bearer token used below, and a missing part fails the test at !!.
        val token = Gson().fromJson(member.ncTokenJson, NcToken::class.java).data!!.access_token!!
        val resumeGuid = StubServer.seed("resumes", """{"guid":"r-1","talentNo":"${member.talentNo}","name":"CV"}""")
            .substringAfter("\"guid\":\"").substringBefore("\"")
        val found = answer { api.getJobDataList(20003, SearchData().apply { keyword = "咖啡" }, 1, member, it) }
            .rtnData as JobListData
        // The first listed job whose name contains the keyword is taken, and its job_id text
        // becomes the Int job number the V6 body needs.
        val job = found.list.first { it.job_name.contains("咖啡") }.job_id.toInt()
        val body = ApplyMultipleBody(
            false, ApplyMultipleBody.CoverLetter("", 0, ""), false, true,
            listOf(ApplyMultipleBody.Job(job, emptyList())), false, resumeGuid, 0
        )

        // The repository call suspends, so it runs on another thread while answer keeps turning
        // the main looper for the listener.
        val first = answer { onBackground { koin.get<ApiRepository>().applyMultiple(token, body, it) } }
        // The second, identical application is the repeat case the assertions check.
        val again = answer { onBackground { koin.get<ApiRepository>().applyMultiple(token, body, it) } }

        assertTrue((first.rtnData as ApplyMultipleResponse).data!!.jobsStatus!!.single().sendResult)
        assertEquals(false, (again.rtnData as ApplyMultipleResponse).data!!.jobsStatus!!.single().sendResult)
        assertTrue(StubServer.state("applications").contains("\"jobNo\":\"$job\""))
    }

    /** Starts a call that answers through a listener on the main thread, and waits for the answer. */
    private fun answer(call: (ConnectListener) -> Unit): ResultHttpData {
        val answer = CompletableFuture<ResultHttpData>()
        call(ConnectListener { answer.complete(it) })
        // Loops until the listener completes the future, running main-looper work between checks.
        while (!answer.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return answer.get()
    }

    private fun onBackground(block: suspend () -> Unit) {
        // The thread is not joined; the caller learns the call is done only through the listener.
        thread { runBlocking { block() } }
    }
}
