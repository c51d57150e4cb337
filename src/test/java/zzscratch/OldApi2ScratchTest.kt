package zzscratch

import android.os.Looper
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.*
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class OldApi2ScratchTest {
    private fun result(call: (ConnectListener) -> Unit): ResultHttpData {
        var result: ResultHttpData? = null
        call(ConnectListener { result = it })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return result!!
    }
    private fun p(name: String, r: ResultHttpData) = println("$name ${r.rtnCode} ${r.rtnDataString?.take(300)} data=${r.rtnData?.javaClass?.simpleName}")

    @Test
    fun run() {
        StubServer.start(); StubServer.reset()
        StubServer.seed("accounts", """{"talentNo":"42","guid":"g-42","account":"A123456789","email":"amy@example.com","phone":"0912345678","password":"pw1234","name":"Amy","birthday":"2000-01-02"}""")
        StubServer.seed("resumes", """{"guid":"r-1","talentNo":"42","name":"我的履歷","opened":true,"sections":{},"experiences":[],"updated":"2026-12-01 10:00:00"}""")
        StubServer.seed("mails", """{"talentNo":"42","organNo":"501","jobNo":"130001","date":"2026-12-10 09:00:00","content":"邀請您面試","notifyType":2,"interviewDate":"2027-01-05 10:00:00"}""")
        val api = ApiManager.getInstance()
        val user = result { api.getLoginUserData(20000, "A123456789", "pw1234", "dev", "fcm", "Pixel", "1", it) }.rtnData as UserData
        p("ID", result { api.checkUserIdStatus(20011, "B123456780", it) })
        p("SMS", result { api.getSmsCode("0922333444", it) })
        p("RESUMES", result { api.getResumeList(20044, user.userID, 1, it) })
        p("STEP3W", result { api.sendResumeJobConditionsData(20070, JobConditionsData().apply { duty = "140001" }, "r-1", user, it) })
        p("STEP3R", result { api.getResumeJobConditionsData(20069, "r-1", user, it) })
        p("POINT", result { api.checkIsPoint(30016, user.userID, user.guidNo, user.talentNo, "r-1", it) })
        p("COLLECT", result { api.editCollectFolder(20121, user.userID, "我的最愛", true, it) })
        p("FOLDERS", result { api.getCollectFolder(20119, user.userID, it) })
        p("APPLY", result { api.getApplyRecordList(50015, 1, user, it, false) })
        p("MAILS", result { api.getCompanyNoticeList(50002, user, 1, 0, 0, it) })
        p("INTERVIEW", result { api.getInterviewList(50016, 1, user, it) })
        p("MEMBER", result { api.getMemberInfo(50012, "1", user, it) })
        p("ACT", result { api.getSpecialActivityList(30028, 1, 10, "42", 0, 0, it) })
        p("FAMOUS", result { api.getFamousCompanyList(30013, false, it) })
        p("VER", result { api.getAppVersion(20112, "5.9.22.1", "14", it) })
    }
}
