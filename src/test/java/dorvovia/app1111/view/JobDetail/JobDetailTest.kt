package dorvovia.app1111.view.JobDetail

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.AppScreens.clickId
import dorvovia.app1111.view.JobDetail.AppScreens.clickText
import dorvovia.app1111.view.JobDetail.AppScreens.latestDialogRoot
import dorvovia.app1111.view.JobDetail.AppScreens.openLink
import dorvovia.app1111.view.JobDetail.AppScreens.texts
import dorvovia.app1111.view.JobDetail.AppScreens.waitFor
import dorvovia.app1111.view.JobDetail.AppScreens.waitForText
import dorvovia.app1111.view.NoticeMessage.IM.IMDetailFragment
import dorvovia.app1111.view.NoticeMessage.NoticeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import tw.com.torrovik.IMAndroidSdk.InstantMessageService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A job's detail page, reporting it, comparing oneself with its applicants, the company and its jobs, similar jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class JobDetailTest {

    @Before
    fun setUp() = AppScreens.returningDevice()

    @Test
    fun aJobLinkOpensTheJobsDetailWhereAMemberCollectsIt() {
        val (main, page) = openJobAsMember()
        assertTrue(texts(main).any { it.contains("雲橋軟體") })

        clickId(page.requireView(), R.id.collect_button)
        assertTrue(waitFor(20_000) { if (StubServer.state("collectedJobs").contains("130001")) true else null } == true)

        // the company's page, added over the job's, hides it
        clickId(page.requireView(), R.id.companyNameText)
        val company = waitFor(20_000) { AppScreens.current(main) as? CompanyDetailFragment } ?: error("the company did not open")
        assertEquals(255, company.requireView().background?.alpha)
        // system back leaves the company's page (its map mode is not open) for the job's
        assertTrue(waitForText(main, main.getString(R.string.trade_type)))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor(10_000) { AppScreens.current(main) as? JobDetailPageFragment } != null)

        // a similar job opened and left is read: its card stands apart from an unread one, its company readable on it
        val similar = waitFor(20_000) { AppScreens.findShown(page.requireView()) { it.id == R.id.same_job_recycle && (it as RecyclerView).childCount > 1 } } as RecyclerView
        Reach.tap(Reach.rows(similar).first())
        val opened = waitFor(20_000) { (AppScreens.current(main) as? JobDetailPageFragment)?.takeIf { it !== page } } ?: error("the similar job did not open")
        waitFor(20_000) { AppScreens.findShown(opened.requireView()) { it.id == R.id.companyNameText } } ?: error("the similar job's detail did not come") // and is kept as read
        main.onBackPressedDispatcher.onBackPressed()
        val (read, unread) = waitFor(10_000) { Reach.rows(similar).take(2).map { (it as MaterialCardView).cardBackgroundColor.defaultColor }.toList().takeIf { it[0] != it[1] } } ?: error("the read card looks unread")
        val corp = Reach.rows(similar).first().findViewById<TextView>(R.id.company_name)
        assertTrue(ColorUtils.calculateContrast(corp.currentTextColor, read) >= 4.5 && ColorUtils.calculateContrast(corp.currentTextColor, unread) >= 4.5)
    }

    /** A member whose application box is full: the box refuses the job, and its button still offers the box. */
    @Test
    fun aFullApplicationBoxLeavesTheJobOutOfIt() {
        val talentNo = AppScreens.signIn().talentNo
        StubServer.seed("deliverFolder", (0 until 50).joinToString(",", "[", "]") { """{"talentNo":"$talentNo","jobNo":"${900000 + it}"}""" })
        val (main, page) = openLink<JobDetailPageFragment>("A01_14_P01-130001")
        assertTrue(waitForText(main, "Android 工程師"))
        clickId(page.requireView(), R.id.add_to_application_box_button)

        // the refusal's answer comes at once; the button must not turn to "already added" after it
        assertEquals(null, waitFor(5_000) { AppScreens.findShown(page.requireView()) { it.id == R.id.add_to_application_box_button && it.isSelected } })
        assertFalse(StubServer.state("deliverFolder").contains("130001"))
    }

    /** The job page's chat with the company: the first message of a chat without messages reaches the company. */
    @Test
    fun aMemberWritesTheFirstMessageToTheCompanyFromAJob() {
        StubServer.seed("resumes", """{"guid":"r-1","talentNo":"${AppScreens.signIn().talentNo}","name":"My CV"}""")
        val (main, page) = openLink<JobDetailPageFragment>("A01_14_P01-130001")
        assertTrue(waitForText(main, "Android 工程師"))
        clickId(page.requireView(), R.id.bt_chat_chat)
        waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no chat notice")
        // each of the notice's buttons shows its whole word (the agree word takes three lines): all are as tall as the tallest word needs
        val buttons = Reach.all(latestDialogRoot()).filterIsInstance<android.widget.Button>()
        val need = buttons.maxOf { maxOf(it.layout.height + it.compoundPaddingTop + it.compoundPaddingBottom, it.minHeight) }
        assertEquals(2, buttons.size)
        buttons.forEach { assertEquals("\"${it.text}\"'s height", need, it.height) }
        clickText(latestDialogRoot(), main.getString(R.string.im_msg_hint_action_text_agree))
        val chat = waitFor(20_000) { AppScreens.current(main) as? IMDetailFragment } ?: error("the chat did not open")
        try {
            NoticeScreens.waitFor(20_000) { InstantMessageService.isServiceStarted.takeIf { it } } ?: error("the chat hub did not connect")
            texts(main) // laid out: the application's success card stays out of sight before any application
            assertFalse(chat.requireView().findViewById<View>(R.id.tvApplyJobSuccessTitle).getGlobalVisibleRect(Rect()))

            Reach.type(chat.requireView().findViewById<EditText>(R.id.notice_im_edittext), "Is the job still open?")
            Reach.tap(chat.requireView().findViewById<View>(R.id.notice_im_send_out))
            val chats = NoticeScreens.waitFor(20_000) { StubServer.state("chats").takeIf { it.contains("Is the job still open?") } }
            assertTrue(chats!!.contains("\"jobNo\":\"130001\""))
        } finally {
            NoticeScreens.closeApp()
        }
    }

    @Test
    fun aMemberReportsAJob() {
        val (main, page) = openJobAsMember()
        val sheet = openReportSheet(main, page)
        val reasons = sheet.findViewById<RecyclerView>(R.id.report_type_list)!!
        texts(latestDialogRoot()) // lays the sheet out, so the reasons are rows
        val reason = reasons.getChildAt(0)
        Reach.tap(reason.findViewById(R.id.item_text)) // the reason's word takes the tap; the chosen one is marked
        texts(latestDialogRoot())
        assertTrue(Reach.seen(reasons.getChildAt(0).findViewById(R.id.single_checked)))
        val today = pickToday(sheet)
        Reach.type(sheet.findViewById<EditText>(R.id.report_question)!!, "Interview address differs from the posted one")
        Reach.tap(sheet.rightTextView)

        val sent = waitFor(20_000) { StubServer.state("suggestions").takeIf { it.contains("Interview address differs") } }
        assertTrue(sent!!.contains(today))
        assertTrue(sent.contains("130001"))
    }

    /** With dark mode chosen, the report sheet (CustomBottomSheet) reads at night: its title, reasons and fields. */
    @Test
    @Config(qualifiers = "+night")
    fun theReportSheetReadsAtNight() {
        PreferenceHelper.setSystemTheme(AppCompatDelegate.MODE_NIGHT_YES)
        val (main, page) = openJobAsMember()
        val sheet = openReportSheet(main, page)
        texts(latestDialogRoot())
        val reason = sheet.findViewById<RecyclerView>(R.id.report_type_list)!!.getChildAt(0).findViewById<TextView>(R.id.item_text)
        for (words in listOf(sheet.findViewById<TextView>(R.id.bottomtitle)!!, reason, sheet.findViewById<TextView>(R.id.report_happen_time_title)!!))
            assertTrue("\"${words.text}\" doesn't read on the sheet", ColorUtils.calculateContrast(words.currentTextColor, Reach.face(words)) >= 4.5)
    }

    @Test
    fun aReportWithoutAReasonIsNotSent() {
        val (main, page) = openJobAsMember()
        val sheet = openReportSheet(main, page)
        pickToday(sheet)
        Reach.type(sheet.findViewById<EditText>(R.id.report_question)!!, "Interview address differs from the posted one")
        Reach.tap(sheet.rightTextView)
        waitFor(2_000) { null }

        assertTrue(sheet.isShowing)
        assertFalse(StubServer.state("suggestions").contains("Interview address differs"))
    }

    @Test
    fun aMemberComparesHimselfWithTheJobsApplicants() {
        StubServer.seed("resumes", """{"guid":"r-1","talentNo":"${AppScreens.signIn().talentNo}","name":"My CV"}""")
        StubServer.seed("resumes", """{"guid":"r-2","talentNo":"T-2","name":"Other CV"}""")
        StubServer.seed("applications", """{"talentNo":"T-2","jobNo":"130001","resumeGuid":"r-2"}""")
        val (main, page) = openLink<JobDetailPageFragment>("A01_14_P01-130001")
        assertTrue(waitForText(main, "Android 工程師"))
        openComparison(main, page)

        // the member's resume against the applicants', section by section: work experience and the job's requirement
        assertTrue(waitForText(main, "My CV"))
        val shown = texts(main)
        assertTrue(shown.contains("工作經驗"))
        assertTrue(shown.any { it.contains("2 年以上經驗") })
    }

    @Test
    fun withoutAResumeTheComparisonAsksForOne() {
        val (main, page) = openJobAsMember()
        openComparison(main, page)

        assertTrue(waitForText(main, "請先建立履歷"))
        assertFalse(texts(main).contains("工作經驗"))
    }

    @Test
    fun aSimilarJobsLinkListsJobsOfTheSameKind() {
        AppScreens.signIn()
        val (main, similar) = openLink<dorvovia.app1111.view.Application.SimilarJobFragment>("A01_25_P01-130001")

        assertTrue(waitForText(main, "後端工程師"))
        assertFalse(texts(main).any { it == "Android 工程師" })
        assertTrue(Reach.tappable(similar.requireView().findViewById(R.id.imgBack))) // the title bar's back shows
    }

    /** A similar jobs link (a notice's, once the app has loaded) whose list doesn't come, its call timing out, ends its loading. */
    @Test
    fun aSimilarJobsLinkWhoseListFailsEndsItsLoading() {
        val (main, page) = openJobAsMember()
        waitFor(20_000) { AppScreens.findShown(page.requireView()) { it.id == R.id.same_job_recycle && (it as RecyclerView).childCount > 1 } } ?: error("no similar jobs")
        StubServer.seed("slowAnswers", """{"action":"job/similar-job","millis":31000}""")
        DeepLinkHelper.INSTANCE.handleDeepLink(page, "A01_25_P01-130001")
        waitFor(10_000) { AppScreens.current(main) as? dorvovia.app1111.view.Application.SimilarJobFragment } ?: error("similar jobs did not open")
        assertTrue("still loading", waitFor(45_000) { main.findViewById<View>(R.id.progress).takeIf { !it.isShown } } != null)
    }

    @Test
    fun aCompanyLinkOpensTheCompanyAndItsJobs() {
        val (main, page) = openLink<CompanyDetailFragment>("A01_15_P01-501")
        assertTrue(waitForText(main, "雲橋軟體股份有限公司"))
        // its facts under the header (industry, address, phone ...), the title bar's back and more icons
        assertTrue(waitForText(main, main.getString(R.string.company_address)))
        val facts = texts(main)
        assertTrue(facts.toString(), listOf(R.string.trade_type, R.string.phone).all { fact -> facts.any { it.startsWith(main.getString(fact)) } })
        assertTrue(listOf(R.id.ic_back, R.id.more_button, R.id.collect_button).all { Reach.tappable(page.requireView().findViewById(it)) })
        // the phone link is seen and reads on the facts' face (it read 1.7:1 on their blue)
        val phone = AppScreens.findShown(page.requireView()) { it is TextView && it.text.toString() == "02-2700-0501" } as TextView
        assertTrue(Reach.tappable(phone) && ColorUtils.calculateContrast(phone.currentTextColor, Reach.face(phone)) >= 4.5)
        clickId(page.requireView(), R.id.more_button) // its more icon offers the report
        val more = waitFor(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no more sheet")
        assertTrue(texts(more.window!!.decorView).contains(main.getString(R.string.report_company)))
        more.onBackPressed()
        // a similar company (of the same industry) with its number of jobs
        val similar = waitFor(20_000) { AppScreens.findShown(page.requireView()) { it.id == R.id.same_company_layout && texts(it).contains("綠點數據科技有限公司") } }
        assertTrue(texts(main).toString(), similar != null && texts(similar).contains("2"))

        clickId(page.requireView(), R.id.vacancies)
        val jobs = waitFor(20_000) { AppScreens.current(main) as? OtherJobFragment } ?: error("the company's jobs did not open")

        assertTrue(waitForText(main, "後端工程師"))
        val shown = texts(main)
        assertTrue(shown.any { it.contains("前端工程師") })
        assertFalse("another company's job", shown.any { it.contains("咖啡師") })
        // the list's back icon shows; a tap on a filter's word lands on its row
        assertTrue(Reach.tappable(jobs.requireView().findViewById(R.id.ic_back)))
        assertTrue(listOf(R.string.area_filter, R.string.position_filter).all { filter ->
            AppScreens.findShown(jobs.requireView()) { it is android.widget.TextView && it.text == main.getString(filter) }?.let(Reach::tappable) == true })
        // the job-category filter keeps the company's jobs of the category picked in its sheet
        clickText(jobs.requireView(), main.getString(R.string.position_filter))
        val sheet = waitFor(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no filter sheet")
        clickText(sheet.window!!.decorView, "測試工程師")
        clickId(sheet.window!!.decorView, R.id.bottom_check_button)
        assertTrue(waitFor(10_000) { texts(main).takeIf { t -> t.none { it.contains("後端工程師") } } }.toString().contains("軟體測試工程師"))
    }

    /** Job 130001's detail page, opened by a signed-in member. */
    private fun openJobAsMember(): Pair<MainActivity, JobDetailPageFragment> {
        AppScreens.signIn()
        return openLink<JobDetailPageFragment>("A01_14_P01-130001").also { assertTrue(waitForText(it.first, "Android 工程師")) }
    }

    private fun openReportSheet(main: MainActivity, page: JobDetailPageFragment): ReportBottomSheet {
        clickId(page.requireView(), R.id.more_button)
        clickText(latestDialogRoot(), main.getString(R.string.report_job))
        return waitFor(5_000) { ShadowDialog.getLatestDialog() as? ReportBottomSheet } ?: error("no report sheet")
    }

    /** Opens the sheet's calendar and takes the day it offers, today; answers it as the report sends it (yyyy/MM/dd). */
    private fun pickToday(sheet: ReportBottomSheet): String {
        Reach.tap(sheet.findViewById<View>(R.id.report_happen_time)!!)
        val calendar = waitFor(5_000) { ShadowDialog.getLatestDialog() as? DatePickerDialog } ?: error("no calendar")
        Reach.tap(calendar.getButton(DialogInterface.BUTTON_POSITIVE))
        return SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())
    }

    private fun openComparison(main: MainActivity, page: JobDetailPageFragment) {
        clickId(page.requireView(), R.id.compete_layout)
        waitFor(20_000) { AppScreens.current(main) as? CompeteDetailFragment } ?: error("the comparison did not open")
    }
}
