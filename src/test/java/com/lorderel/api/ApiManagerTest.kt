/*
 * Runs ApiManager against a MockWebServer whose answers are AES-encoded the way the client decodes
 * them. Each request is read back by decoding its actionfun query value into name=value pairs.
 * result starts a call and turns the main looper until the listener fires, since ApiManager
 * answers there. The tests cover login, job search and job detail parsing into their data classes,
 * and how an HTTP error, an unreadable body and an unreachable server reach both the listener and
 * the Firebase event listener.
 */
package com.lorderel.api

import android.os.Looper
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.interaction.FirebaseApiEventListener
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {
    private val server = MockWebServer()
    private lateinit var api: ApiManager

    @Before
    fun setUp() {
        // The AES key property is set before any encoding or decoding, since answer and pairs both
        // go through AesEncryptMethod.
        System.setProperty(AesEncryptMethod.KEY_PROPERTY, "k3y-for-the-v5-t")
        server.start()
        // The base URL ends in /mobile/, so pairs expects the service path under it.
        api = ApiManager(server.url("/mobile/"), OkHttpClient())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The event listener is held statically by ApiManager, so it is cleared after each test to
        // keep one test's listener out of the next.
        ApiManager.setFirebaseApiEventListener(null)
    }

    /** Runs the call and returns what reaches its listener on the main thread. */
    private fun result(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        call(ConnectListener { result = it })
        // Waits at most ten seconds; if no answer arrives, result!! throws and the test fails
        // instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            // Each pass runs what has been posted to the main looper, where the listener is
            // invoked.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    private fun answer(json: String) = server.enqueue(MockResponse().setBody(AesEncryptMethod.AES_Encode(json)))

    /** The decoded name=value pairs of the request's actionfun. */
    private fun pairs(request: RecordedRequest): Map<String, String> {
        assertEquals("/mobile/mobileService2024.ashx", request.requestUrl!!.encodedPath)
        return AesEncryptMethod.AES_Decode(request.requestUrl!!.queryParameter("actionfun")!!)
            .split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
    }

    @Test
    fun logInSendsTheCredentialsAndReadsTheMember() {
        answer("""{"loginSuccess":true,"userID":"amy","talentNo":"77","tokenJson":"{}"}""")

        val result = result { api.getLoginUserData(20000, "amy", "secret", "dev-1", "fcm-1", "Pixel", "786", it) }

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        val sent = pairs(request)
        assertEquals("Login", sent["actionfun"])
        assertEquals("amy", sent["userId"])
        assertEquals("secret", sent["userPwd"])
        assertEquals("dev-1", sent["deviceid"])
        // Only a bound is checked: ditto must be a millisecond time later than now.
        assertTrue(sent.getValue("ditto").toLong() > System.currentTimeMillis())
        assertEquals(200, result.rtnCode)
        // tag echoes the request code passed first to the call, here 20000.
        assertEquals(20000, result.tag)
        val member = result.rtnData as UserData
        assertTrue(member.isLoginSuccess)
        assertEquals("77", member.talentNo)
    }

    @Test
    fun jobListSendsTheSearchConditionAndReadsThePage() {
        answer("""{"totalCount":41,"list":[{"job_id":"9001","job_name":"Cook"}]}""")
        val search = SearchData().apply { keyword = "cook"; type = 2 }

        val result = result { api.getJobDataList(20003, search, 3, null, it) }

        val sent = pairs(server.takeRequest(5, TimeUnit.SECONDS)!!)
        assertEquals("Search", sent["actionfun"])
        assertEquals("cook", sent["keyword"])
        // SearchData.type is sent under the name role, and the page number as its own pair.
        assertEquals("2", sent["role"])
        assertEquals("3", sent["page"])
        val page = result.rtnData as JobListData
        assertEquals(41, page.totalCount())
        assertEquals("Cook", page.list[0].job_name)
    }

    @Test
    fun jobDetailIsReadIntoItsDataClass() {
        answer("""{"positionID":"9001","companyName":"Acme","isCollect":true}""")

        val result = result { api.getJobDetail(20014, "9001", "amy", it, true) }

        val sent = pairs(server.takeRequest(5, TimeUnit.SECONDS)!!)
        assertEquals("GetPosition", sent["actionfun"])
        assertEquals("9001", sent["positionID"])
        val detail = result.rtnData as JobDetailData
        assertEquals("Acme", detail.companyName)
        assertTrue(detail.isCollect)
    }

    @Test
    fun failuresReachTheListenerAndTheEventListener() {
        val failed = ArrayList<Int>()
        ApiManager.setFirebaseApiEventListener(object : FirebaseApiEventListener {
            override fun onAPICallFailed(actionCode: Int, throwable: Throwable) {
                failed.add(actionCode)
            }

            override fun onEventSent(event: String, respTime: Long) {}
        })

        // A 500 comes back with its status as rtnCode and its plain body in rtnDataString.
        server.enqueue(MockResponse().setResponseCode(500).setBody("boom"))
        val error = result { api.getJobDetail(20014, "9001", "amy", it) }
        assertEquals(500, error.rtnCode)
        assertEquals("boom", error.rtnDataString)

        answer("not json")
        val unreadable = result { api.getJobDetail(20014, "9001", "amy", it) }
        // A body that cannot be read into the data class gives rtnCode -3 and no rtnData.
        assertEquals(-3, unreadable.rtnCode)
        assertNull(unreadable.rtnData)

        // With the server shut down the call cannot connect: rtnCode is 0 and the tag still comes
        // back. Only this failure reaches onAPICallFailed, so the list holds 20014 once; the 500
        // and the unreadable answer are not reported there.
        server.shutdown()
        val unreachable = result { api.getJobDetail(20014, "9001", "amy", it) }
        assertEquals(0, unreachable.rtnCode)
        assertEquals(listOf(20014), failed)
        assertEquals(20014, unreachable.tag)
    }
}
