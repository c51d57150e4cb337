package dorvovia.app1111.view.NoticeMessage

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils


import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.lorderel.api.data.JobPost.dataSet.SharedDataSet

import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.Service.MyFirebaseMessagingService
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.UtilsView.TutorialFragment
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.MyInterview.IntweViewZoomFragment
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import dorvovia.app1111.view.newResume.DevicePhotos
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.NoticeMessage.IM.IMDetailFragment
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.closeApp
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.idle
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.openMessages
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.sheet
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.startLoggedIn
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.tab
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.tapText
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.texts
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.top
import dorvovia.app1111.view.NoticeMessage.NoticeScreens.waitFor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import stubserver.StubServer

import tw.com.torrovik.IMAndroidSdk.InstantMessageService

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The message jobs (JOBS.md 30, 46 to 50, 51, 52) as a logged-in member reaches them: the message tab (company
 * mails, who viewed the resume, chats with companies, the AI assistant's chat), the member centre's interviews, the application records'
 * link, a push. Companies' side comes seeded into the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi") // a phone of the size Reach lays the screen out at (1080x2340)
class MessageJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val company = "雲橋軟體股份有限公司"
    private val job = "Android 工程師"

    private fun mail(talentNo: String, content: String, notifyType: Int, extra: String = "") =
        StubServer.seed("mails", """{"talentNo":"$talentNo","organNo":"501","jobNo":"130001","content":"$content",
            "date":"2026-12-01 10:00","notifyType":$notifyType$extra}""")

    private fun inDays(days: Int, pattern: String) =
        SimpleDateFormat(pattern, Locale.TAIWAN).format(Date(System.currentTimeMillis() + days * 86_400_000L))

    /**
     * With no job notices, their page shows its message inset, "Go find job" under it; a company's mails
     * show in the message centre (its tab titles whole, no row's check box outside edit mode), every type at first; the
     * filters open their sheets by their words and close on a choice, which leaves the mails of that type (interview
     * invitations), then of that reply status (waiting) listed; the keep-promises helper opens, and the mails kept
     * apart open over the list and go back. The mail opens with its text, on the company's side, the page reading top
     * to bottom; it is then read, its attachment downloads into Downloads and is offered to open, and it is answered
     * with a photo from the device's gallery attached (the mail page's picker, request 109): the reply and its file
     * show on the member's side.
     */
    @Test
    fun aCompanyMailOpensFromTheMessageCentre() {
        val (main, talentNo) = startLoggedIn()
        val brief = "What we ask for in a portfolio".toByteArray()
        mail(talentNo, "Please send us your portfolio", 0, ""","fileName":"brief.pdf","data":"${java.util.Base64.getEncoder().encodeToString(brief)}"""")
        mail(talentNo, "Come on Monday", 1, ""","replies":[{"content":"I will come","date":"2026-12-01 11:00"}]""")
        mail(talentNo, "Come on Tuesday", 1)
        val invited = { status: Int -> app.getString(R.string.interview_invitation) + "：" + app.getString(status) }

        val notices = openMessages(main, 3)
        val none = waitFor(10_000) { texts(notices.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.notification_no_new_job_notifications)).firstOrNull() }
            ?: error("no empty job notices page")
        val findJob = texts(notices.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.notification_go_find_job)).single()
        assertTrue("the empty page's message stands inset, its Go find job below it", Reach.left(none) > 0 && Reach.top(none) < Reach.top(findJob))

        val centre = openMessages(main, 1)
        val tabs = centre.requireView().findViewById<TabLayout>(R.id.notice_tablayout)
        for (i in 0 until tabs.tabCount) {
            val title = Reach.all(tabs.getTabAt(i)!!.view).filterIsInstance<TextView>().single()
            assertTrue(title.text.toString(), (0 until title.lineCount).all { title.layout.getEllipsisCount(it) == 0 })
        }
        waitFor(10_000) { texts(centre.view, company).firstOrNull() } ?: error("the mail is not listed")
        assertTrue("no check box shows outside edit mode", Reach.all(centre.requireView()).none { it is android.widget.CheckBox })
        listsMails(centre, app.getString(R.string.notice_msg), invited(R.string.is_reply), invited(R.string.wait_reply))
        filter(centre, R.string.type_of_letter, R.string.interview_invitation)
        listsMails(centre, invited(R.string.is_reply), invited(R.string.wait_reply))
        filter(centre, R.string.will_reply, R.string.wait_reply)
        listsMails(centre, invited(R.string.wait_reply))
        filter(centre, R.string.type_of_letter, R.string.all_company_notice)
        listsMails(centre, app.getString(R.string.notice_msg), invited(R.string.wait_reply))
        helper(centre.requireView())
        tapText(centre.view, app.getString(R.string.company_find_you))
        val apart = waitFor(10_000) { top(main) as? NoticeFilterFragment } ?: error("no mails kept apart, but ${top(main)}")
        assertTrue("the page of mails kept apart covers the mails, its switch worded", texts(centre.view, company).isEmpty() &&
            texts(apart.view, app.getString(R.string.notice_filter_switch)).isNotEmpty())
        press(apart.requireView().findViewById(R.id.title_back))
        listsMails(centre, app.getString(R.string.notice_msg), invited(R.string.wait_reply))
        press(texts(centre.view, app.getString(R.string.notice_msg)).single { it.id == R.id.notice_deliver_mailtype })

        val detail = waitFor(10_000) { top(main) as? NoticeCompanyDetailFragment } ?: error("no mail, but ${top(main)}")
        val letter = waitFor(5_000) { texts(detail.view, "Please send us your portfolio").firstOrNull() } ?: error("no letter")
        assertEquals(R.id.notice_first_message, letter.id)
        assertTrue(StubServer.state("mails").contains("\"read\":true"))
        val page = listOf(texts(detail.view, company).single(), letter, detail.requireView().findViewById(R.id.notice_edittext))
        assertEquals(page, page.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] })
        // the company's attachment downloads into the phone's Downloads folder, which the app then offers to open
        val downloads = File(android.os.Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        press(texts(detail.view, "brief.pdf").single { it.id == R.id.item_filename })
        assertNotNull("the attachment was not offered to open", waitFor(10_000) { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } })
        assertEquals(brief.toList(), downloads.listFiles()!!.single { it.name.startsWith("brief_") && it.name.endsWith(".pdf") }.readBytes().toList())

        val file = File(app.filesDir, "portfolio.png").apply { writeBytes(ByteArray(64)) }
        val photo = Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY).add("Camera", file)
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { file.inputStream() }
        press(detail.requireView().findViewById(R.id.add_file_btn))
        press(detail.requireView().findViewById(R.id.add_pic_file))
        val picker = waitFor(5_000) { shadowOf(main).nextStartedActivityForResult } ?: error("no picker opened")
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertNotNull(waitFor(5_000) { texts(detail.view, "portfolio.png").firstOrNull() })
        Reach.type(detail.requireView().findViewById(R.id.notice_edittext), "Here is my portfolio")
        press(detail.requireView().findViewById(R.id.notice_send_out))
        assertNotNull(waitFor(10_000) { StubServer.state("mails").takeIf { it.contains("\"fileName\":\"portfolio.png\",\"bytes\":64") } })
        assertNotNull(waitFor(10_000) { texts(detail.view, "Here is my portfolio").firstOrNull { it.id == R.id.contentText } })
        val name = texts(detail.view, "portfolio.png").first { it.id == R.id.item_filename }
        val at = IntArray(2).also(name::getLocationInWindow)
        assertTrue("the reply's file name reads", ColorUtils.calculateContrast(name.currentTextColor, draw(name).getPixel(at[0] + 1, at[1] + 1)) >= 4.5)
    }

    /**
     * With dark mode chosen, an unread company mail's row keeps a face of its own, dark, under its
     * light name and job; in edit mode its check box shows on that face, and the words of "Is read" and "Delete" read on
     * their green faces.
     */
    @Test
    @Config(qualifiers = "+night")
    fun anUnreadMailReadsAtNight() {
        PreferenceHelper.setSystemTheme(AppCompatDelegate.MODE_NIGHT_YES)
        val (main, talentNo) = startLoggedIn()
        mail(talentNo, "Come on Monday", 1)
        val centre = openMessages(main, 1)
        val name = waitFor(10_000) { texts(centre.view, company).firstOrNull { it.id == R.id.notice_deliver_companyname } } ?: error("the mail is not listed")
        for (words in listOf(name, texts(centre.view, job).single { it.id == R.id.notice_deliver_position }))
            assertTrue("${words.text} reads on its row", ColorUtils.calculateContrast(words.currentTextColor, Reach.face(words)) >= 4.5)
        press(centre.requireView().findViewById(R.id.setting_button))
        val box = Reach.all(centre.requireView()).filterIsInstance<CheckBox>().single { it.id == R.id.check_box }
        val at = IntArray(2).also(box::getLocationInWindow)
        val picture = draw(box)
        val marks = (0 until box.width).flatMap { x -> (0 until box.height).map { y -> picture.getPixel(at[0] + x, at[1] + y) } }
        assertTrue("the unticked box shows on the row", Reach.seen(box) && marks.maxOf { ColorUtils.calculateContrast(it, Reach.face(box)) } >= 3.0)
        for (button in listOf(R.id.read_button_text, R.id.delete_button_text).map { centre.requireView().findViewById<TextView>(it) })
            assertTrue("${button.text} reads on its face", Reach.seen(button) && ColorUtils.calculateContrast(button.currentTextColor, Reach.face(button)) >= 4.5)
    }

    /** Opens a filter of the company mails by its word and picks [choice] in its sheet (titled by the word), which closes. */
    private fun filter(centre: NoticeMessageFragment, word: Int, choice: Int) {
        press(texts(centre.view, app.getString(word)).single())
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(texts(sheet.window!!.decorView, app.getString(word)).isNotEmpty())
        tapText(sheet.window!!.decorView, app.getString(choice))
        assertTrue("the filter's sheet closes on a choice", waitFor(5_000) { (!sheet.isShowing).takeIf { it } } == true)
    }

    /** Waits until the company mails listed read [kinds] (each row's type and reply status), in order. */
    private fun listsMails(centre: NoticeMessageFragment, vararg kinds: String) {
        val shown = { texts(centre.view, "").filter { it.id == R.id.notice_deliver_mailtype }.map { it.text.toString() } }
        assertNotNull("listed ${shown()}, not ${kinds.toList()}", waitFor(10_000) { shown().takeIf { it == kinds.toList() } })
    }

    /** Taps the keep-promises helper of [page]: its sheet shows its words; its close icon closes it. */
    private fun helper(page: View) {
        press(page.findViewById(R.id.keep_promises_helper_button))
        val sheet = waitFor(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no keep-promises helper")
        assertTrue(texts(sheet.window!!.decorView, app.getString(R.string.keep_promises_helper_content_2)).isNotEmpty())
        press(sheet.findViewById(R.id.close_button))
        assertTrue("the helper's close icon closes it", waitFor(5_000) { (!sheet.isShowing).takeIf { it } } == true)
    }

    /** Draws the screen as a frame does (the records' sticky day header is set while the list draws). */
    private fun draw(view: View): Bitmap = Bitmap.createBitmap(Reach.WIDTH, Reach.HEIGHT, Bitmap.Config.ARGB_8888)
        .also { Reach.layOut(view); view.rootView.draw(Canvas(it)) }

    /** A tap at a person's pace: the mail page drops taps less than 500 ms apart (Utils.canClickAgain). */
    private fun press(view: View) {
        Thread.sleep(550)
        Reach.tap(view)
        idle()
    }

    /**
     * A company that viewed the resume is listed under "who viewed me", a job-subscription notice under the job
     * notices (its text and time apart, its pinned day header inset as it), which opens its jobs under a title bar; a
     * system notice (its content under its title) on the member centre's system notices, where a tap opens its page
     * over the list, its back on top.
     */
    @Test
    fun theViewersAndNoticesAreListed() {
        val (main, talentNo) = startLoggedIn()
        StubServer.seed("resumeViews", """{"talentNo":"$talentNo","organNo":"501","date":"2026-12-10"}""")
        StubServer.seed("notices", """[{"talentNo":"$talentNo","type":"AJNP","title":"2 new Android jobs","positionIDs":"130001",
            "time":"2026-12-10"}, {"type":"Sys","title":"Service notice","content":"Upkeep tonight","time":"2026/12/10"}]""")

        val centre = openMessages(main, 2)
        assertNotNull(waitFor(10_000) { texts(centre.view, company).firstOrNull() })
        openMessages(main, 3)
        val jobNotice = waitFor(10_000) { texts(centre.view, "2 new Android jobs").firstOrNull() } ?: error("no job notice")
        // the time is taken from its row: Reach places a row's views at the top of their list, where the list's
        // pinned header (shown once a frame is drawn) would count one as small as the time covered
        val time = (jobNotice.parent as View).findViewById<TextView>(R.id.time)
        assertTrue("the notice's text and time stand apart", time.isShown && time.text.isNotEmpty() && !Rect.intersects(rect(jobNotice), rect(time)))
        draw(centre.requireView())
        val header = texts(centre.view, app.getString(R.string.new_job_notice)).first { it.id != R.id.title_text }
        assertEquals("the pinned day header stands inset as its notices", Reach.left(jobNotice), Reach.left(header) + header.totalPaddingLeft)
        tapText(centre.view, "2 new Android jobs")
        val jobs = waitFor(10_000) { (top(main) as? NoticeWorkJobFragment)?.takeIf { texts(it.view, job).isNotEmpty() } } ?: error("no jobs, but ${top(main)}")
        assertTrue("the title stands over the jobs", Reach.top(jobs.requireView().findViewById(R.id.title)) < Reach.top(texts(jobs.view, job).first()))
        press(jobs.requireView().findViewById(R.id.title_back))

        tab(main, TabBarType.MEMBER)
        tapText(top(main)?.view, app.getString(R.string.notice_system))
        val notices = waitFor(10_000) { top(main) as? NoticeActFragment } ?: error("no system notices, but ${top(main)}")
        val title = waitFor(10_000) { texts(notices.view, "Service notice").firstOrNull() } ?: error("no system notice")
        assertTrue("the notice's content stands under its title", Reach.top(texts(notices.view, "Upkeep tonight").single()) > Reach.top(title))
        tapText(notices.view, "Service notice")
        val notice = waitFor(10_000) { top(main) as? NoticeSystemFragment } ?: error("the notice did not open, but ${top(main)}")
        assertNotNull(waitFor(5_000) { texts(notice.view, "Upkeep tonight").firstOrNull() })
        assertTrue("the notice's page covers the list, its back on top", texts(notices.view, "Upkeep tonight").isEmpty() &&
            Reach.tappable(notice.requireView().findViewById(R.id.back_press_icon)))
    }

    /**
     * An online interview invitation ahead (the app's type 1, listed as waiting for a reply) shows among the
     * coming interviews of the member centre, reading time, company, job, then its two actions as buttons; its "More"
     * opens its meeting's link, id and password (and the app's download row) over the list; the keep-promises helper
     * opens; a tap opens its mail.
     */
    @Test
    fun aComingInterviewShowsInMyInterviews() {
        val (main, talentNo) = startLoggedIn()
        mail(talentNo, "Join us online", 1, ""","interviewDate":"${inDays(7, "yyyy-MM-dd HH:mm")}",
            "zoomUrl":"https://meet.example/j/8801","zoomId":"880 1234 5678","zoomPwd":"talk42"""")
        val label = app.getString(R.string.interview_invitation) + "：" + app.getString(R.string.wait_reply)
        val centre = openMessages(main, 1)
        assertNotNull("listed as an invitation waiting for a reply", waitFor(10_000) { texts(centre.view, label).firstOrNull() })

        tab(main, TabBarType.MEMBER)
        // on a slow network, left before its list comes (the back key closes its coach marks, then it): no answer reaches the closed page
        StubServer.seed("slowAnswers", """{"action":"interview/userInterviewList","millis":1000}""")
        tapText(top(main)?.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.my_interview))
        assertTrue(top(main) is MyInterviewFragment)
        (waitFor(10_000) { (top(main)?.childFragmentManager?.findFragmentByTag(TutorialUIUseCase.TAG) as? TutorialFragment)?.dialog?.takeIf { it.isShowing } } ?: error("no coach marks")).onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        waitFor(3_000) { null }
        assertTrue("My interviews closed", top(main) !is MyInterviewFragment)
        tapText(top(main)?.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.my_interview))
        val interviews = waitFor(10_000) { top(main) as? MyInterviewFragment } ?: error("no interviews, but ${top(main)}")
        (waitFor(10_000) { (interviews.childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG) as? TutorialFragment)?.dialog?.takeIf { it.isShowing } } ?: error("no coach marks")).onBackPressed() // its coach marks closed

        assertNotNull(waitFor(10_000) { texts(interviews.view, company).firstOrNull() ?: texts(interviews.view, job).firstOrNull() })
        val shown = { id: Int -> texts(interviews.view, "").first { it.id == id } }
        val row = listOf(R.id.interview_time, R.id.company_name_title, R.id.interview_company_name, R.id.job_name_title,
            R.id.interview_job_name, R.id.interview_content).map(shown)
        assertEquals("the interview reads time, company, job, then its actions", row, row.sortedBy(Reach::top))
        val screen = draw(interviews.requireView())
        for (action in listOf(shown(R.id.interview_content), shown(R.id.connect_last_line))) {
            val face = IntArray(2).also(action::getLocationInWindow).let { screen.getPixel(it[0] + 1, it[1] + 1) }
            assertTrue("${action.text} is a button", face != android.graphics.Color.WHITE && ColorUtils.calculateContrast(action.currentTextColor, face) >= 4.5)
        }
        press(texts(interviews.view, app.getString(R.string.more)).singleOrNull() ?: error("the online interview offers no More"))
        val online = waitFor(10_000) { top(main) as? IntweViewZoomFragment } ?: error("no meeting details, but ${top(main)}")
        assertTrue("the meeting's link, id and password, the download and instructions rows show over the interviews",
            texts(interviews.view, company).isEmpty() && listOf("https://meet.example/j/8801", "880 1234 5678", "talk42",
                app.getString(R.string.download_zoom), app.getString(R.string.extend)).all { texts(online.view, it).isNotEmpty() })
        press(online.requireView().findViewById(R.id.ic_back))
        helper(interviews.requireView())
        tapText(interviews.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.interview_notice))
        val mail = waitFor(10_000) { top(main) as? NoticeCompanyDetailFragment } ?: error("no mail, but ${top(main)}")
        assertNotNull(waitFor(5_000) { texts(mail.view, "Join us online").firstOrNull() })
    }

    /** My interviews whose coming interviews' answer times out still lists the past ones and ends its loading. */
    @Test
    fun myInterviewsWithoutTheComingOnesStillListsThePastOnes() {
        val (main, talentNo) = startLoggedIn()
        mail(talentNo, "Thanks for coming", 1, ""","interviewDate":"${inDays(-7, "yyyy-MM-dd HH:mm")}"""")
        StubServer.seed("slowAnswers", """{"action":"interview/userInterviewList","millis":31000}""")
        tab(main, TabBarType.MEMBER)
        tapText(top(main)?.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.my_interview))
        val interviews = waitFor(10_000) { top(main) as? MyInterviewFragment } ?: error("no interviews, but ${top(main)}")
        assertNotNull(waitFor(45_000) { texts(interviews.view, String.format(app.getString(R.string.pass_interview), 1)).firstOrNull() })
        assertTrue("its loading ended", !main.findViewById<View>(R.id.progress).isShown)
    }

    /**
     * The application records' link lists a delivery not sent yet, which is taken back and gone; a sent one
     * opens, and back from it each record is listed once. A delivery whose time passes while it is listed can no longer
     * be taken back: the app says it was sent and lists the records again, each once.
     */
    @Test
    fun aDeliveryNotSentYetIsCancelledFromTheRecords() {
        val (main, talentNo) = startLoggedIn()
        StubServer.seed("applications", """{"talentNo":"$talentNo","jobNo":"130008","companyNo":"501",
            "time":"${inDays(-1, "yyyy-MM-dd HH:mm:ss")}"}""")
        StubServer.seed("applications", """{"talentNo":"$talentNo","jobNo":"130001","companyNo":"501",
            "time":"${inDays(1, "yyyy-MM-dd HH:mm:ss")}"}""")

        DeepLinkHelper.INSTANCE.handleDeepLink(top(main) as JobBaseFragment, "A01_19")
        val records = waitFor(10_000) { (top(main) as? NoticeApplicationFragment)?.takeIf { texts(it.view, job).isNotEmpty() } }
            ?: error("the application is not listed, but ${top(main)}")
        // a sent record opens its own page over the records: the title bar (back, title) above the job it records,
        // whose title and company take a tap; its back returns to the records
        val sent = "後端工程師"
        tapText(records.view, sent)
        val detail = waitFor(10_000) { top(main) as? NoticeDeliverDetailFragment } ?: error("the record did not open, but ${top(main)}")
        val page = detail.requireView()
        val title = texts(page, app.getString(R.string.notice_application)).single()
        val position = texts(page, sent).single { it.id == R.id.notice_position_title }
        assertTrue(Reach.top(title) < Reach.top(position))
        assertTrue(Reach.tappable(position) && Reach.tappable(page.findViewById(R.id.notice_company_name)))
        Reach.tap(page.findViewById(R.id.back_press_icon))
        val cancel = LanguageHelper.INSTANCE.getTranslatedText(R.string.cancel_send_resume)
        assertNotNull(waitFor(10_000) { (top(main) as? NoticeApplicationFragment)?.takeIf { it === records && texts(it.view, cancel).isNotEmpty() } })
        // back on the records (their view built again), each record's row shows once
        val listed = { records.view?.findViewById<StickyView>(R.id.sticky_deliver_recycler)?.getmRecyclerView()?.let(Reach::rows).orEmpty()
            .map { it.findViewById<TextView>(R.id.notice_deliver_position).text.toString() }.toList() }
        assertEquals(listOf(job, sent), listed())
        draw(records.requireView())
        tapText(records.view, cancel)
        confirm()

        assertNotNull(waitFor(10_000) { StubServer.state("applications").takeIf { it.contains("recalled") } })
        assertNotNull("the recalled delivery is still listed", waitFor(10_000) {
            (texts(records.view, sent).isNotEmpty() && (texts(records.view, job) + texts(records.view, cancel)).isEmpty()).takeIf { it } })
        draw(records.requireView())
        assertEquals("no day header of the recalled delivery stays", emptyList<TextView>(), texts(records.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.today)))
        tapText(records.view, sent)
        assertNotNull(waitFor(10_000) { top(main) as? NoticeDeliverDetailFragment })
        // meanwhile a delivery due a few seconds ahead: listed with its take-back, which is tapped once its time has passed
        val soon = "前端工程師"
        val due = System.currentTimeMillis() + 5_000
        StubServer.seed("applications", """{"talentNo":"$talentNo","jobNo":"130015","companyNo":"501",
            "time":"${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(Date(due))}"}""")
        main.onBackPressedDispatcher.onBackPressed() // the back key
        assertEquals(listOf(soon, sent), waitFor(4_000) { listed().takeIf { it.isNotEmpty() && texts(records.view, cancel).isNotEmpty() } })
        Thread.sleep(maxOf(0, due + 1_000 - System.currentTimeMillis()))
        tapText(records.view, cancel)
        confirm()
        assertNotNull(waitFor(5_000) { texts(main.window.decorView, app.getString(R.string.send_resume_success_not_cancel)).firstOrNull() })
        assertEquals("each record is listed once", listOf(soon, sent), waitFor(10_000) { listed().takeIf { it.isNotEmpty() && texts(records.view, cancel).isEmpty() } })
    }

    /**
     * An interview push shows a notification and keeps the interview count, also after a company's call push (which
     * shows none) came to the same service; with all messages off none shows.
     */
    @Test
    fun anInterviewPushShowsANotificationUnlessMessagesAreOff() {
        val (_, talentNo) = startLoggedIn()
        val push = RemoteMessage.Builder("app@fcm").setData(mapOf("parameter" to "IV", "apptitle" to "1111",
            "title" to "Interview", "message" to "You have an interview invitation", "count" to "2")).build()
        val call = RemoteMessage.Builder("app@fcm").setData(mapOf("parameter" to "IM", "pushType" to "1", "tNo" to talentNo,
            "oNo" to "501", "uNo" to "7001", "eNo" to "130001", "sender" to company, "message" to "Incoming call")).build()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(call)
        service.onMessageReceived(push)

        assertEquals(1, notifications.allNotifications.size)
        SharedDataSet.instance().setContext(app)
        assertEquals(2, SharedDataSet.instance().messageDataSet.interViewNum)

        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        com.lorderel.CustomLib.framework.DataManager.getInstance(app)
            .setData(dorvovia.app1111.Service.ShortCutKey.ALL, false, true)
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        assertEquals(0, notifications.allNotifications.size)
    }

    /**
     * A question to the AI assistant, from the chat list's assistant row, is answered over the websocket; the
     * reply's job cards show where its text marks them, and a card opens its job. The title bar (back, title) stands
     * over the messages; the day's chip reads on its background.
     */
    @Test
    fun theAiAssistantAnswersAQuestion() {
        AIAssistantDataHolder.INSTANCE.clearMessagesRecord()
        val (main, _) = startLoggedIn()

        val centre = openMessages(main, 0)
        val assistant = LanguageHelper.INSTANCE.getTranslatedText(R.string.search_aiAssistant)
        waitFor(10_000) { texts(centre.view, assistant).firstOrNull() } ?: error("no assistant row")
        tapText(centre.view, assistant)
        val chat = waitFor(10_000) { top(main) as? AIAssistantChatFragment } ?: error("no assistant, but ${top(main)}")
        Reach.type(chat.requireView().findViewById(R.id.edMessage), "Any Android jobs?")
        Reach.tap(chat.requireView().findViewById(R.id.imgSend))

        val reply = waitFor(20_000) {
            AIAssistantDataHolder.INSTANCE.messageList.value.filterIsInstance<AIAssistantMessage.Message>()
                .lastOrNull { !it.isMyMessage && it.endTimestamp != 0L }
        } ?: error("no answer")
        assertTrue(reply.message.isNotBlank())
        assertTrue(AIAssistantDataHolder.INSTANCE.messageList.value.filterIsInstance<AIAssistantMessage.Message>()
            .any { it.isMyMessage && it.message == "Any Android jobs?" })
        // a thumbs-up on the answer: the answer thanks for it, its thumbs-down gone
        Reach.tap(waitFor(10_000) { Reach.all(chat.requireView()).lastOrNull { it.id == R.id.img_positive } } ?: error("no thumbs-up"))
        assertNotNull(waitFor(10_000) { texts(chat.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_thankYouForRespond)).firstOrNull() })
        assertTrue(Reach.all(chat.requireView()).none { it.id == R.id.img_negative })
        assertNotNull(waitFor(10_000) { StubServer.state("assistantFeedback").takeIf { it.contains(reply.chatId) } })
        val card = waitFor(10_000) { texts(chat.view, job).firstOrNull { it.id == R.id.tvJobName } } ?: error("no job card")
        val title = texts(chat.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiAssistant)).single()
        assertTrue("the title bar (back, title) stands over the messages", Reach.tappable(chat.requireView().findViewById(R.id.imgBack)) &&
            Reach.top(title) < Reach.top(texts(chat.view, "Any Android jobs?").first()))
        assertTrue(texts(chat.view, "<job_list>").isEmpty())
        val day = texts(chat.view, SimpleDateFormat("MM/dd", Locale.getDefault()).format(Date())).first()
        val chip = Bitmap.createBitmap(day.width, day.height, Bitmap.Config.ARGB_8888).also { day.draw(Canvas(it)) }.getPixel(1, 1)
        assertTrue(ColorUtils.calculateContrast(day.currentTextColor, chip) >= 4.5)
        tapText(card, job)
        assertNotNull(waitFor(10_000) { top(main) as? JobDetailPageFragment })
    }

    /** An answer read in the assistant's chat is read: back in the chat list, the assistant's row shows no unread dot. */
    @Test
    fun anAssistantAnswerReadInItsChatLeavesNoUnreadDot() {
        AIAssistantDataHolder.INSTANCE.clearMessagesRecord()
        val (main, _) = startLoggedIn()
        try {
            val assistant = LanguageHelper.INSTANCE.getTranslatedText(R.string.search_aiAssistant)
            waitFor(10_000) { texts(openMessages(main, 0).view, assistant).firstOrNull() } ?: error("no assistant row")
            tapText(top(main)?.view, assistant)
            val chat = waitFor(10_000) { top(main) as? AIAssistantChatFragment } ?: error("no assistant, but ${top(main)}")
            Reach.type(chat.requireView().findViewById(R.id.edMessage), "Any Android jobs?")
            Reach.tap(chat.requireView().findViewById(R.id.imgSend))
            waitFor(20_000) { texts(chat.view, job).firstOrNull { it.id == R.id.tvJobName } } ?: error("no answer shown")
            Reach.tap(chat.requireView().findViewById(R.id.imgBack))
            val row = waitFor(10_000) { (top(main) as? NoticeMessageFragment)?.let { texts(it.view, assistant).firstOrNull() } }
                ?: error("not back in the chat list, but ${top(main)}")
            idle()
            assertEquals(View.GONE, (row.parent as View).findViewById<View>(R.id.imgCount).visibility)
        } finally {
            closeApp()
        }
    }

    /** A company's chat message about the Android job, sent through the stand-in's hub as the company's side does. */
    private fun companySays(talentNo: String, text: String, jobNo: String = "130001") {
        StubServer.admin("POST", "hub/company-message", """{"talentNo":"$talentNo","companyId":"501",
            "companyUserId":"7001","jobNo":"$jobNo","text":"$text"}""")
    }

    /**
     * Opens the chat with the company from the message centre's chat list (its row's time read as the assistant's
     * row formats it) and waits until the page has the chat and its hub connection (the chat service's) is up;
     * answers the chat page.
     */
    private fun openChat(main: androidx.fragment.app.FragmentActivity, firstMessage: String): IMDetailFragment {
        AIAssistantDataHolder.INSTANCE.clearMessagesRecord() // no assistant chat on this device (its row could name the company)
        val centre = openMessages(main, 0)
        val row = waitFor(10_000) { texts(centre.view, company).firstOrNull() } ?: error("the chat is not listed")
        val time = texts(row.parent as View, "").single { it.id == R.id.tvTime }.text.toString()
        assertTrue("the chat's time reads as the assistant's (MM/dd HH:mm): $time", time.matches(Regex("\\d\\d/\\d\\d \\d\\d:\\d\\d")))
        tapText(centre.view, company)
        val chat = waitFor(10_000) { (top(main) as? IMDetailFragment)?.takeIf { texts(it.view, firstMessage).isNotEmpty() } }
            ?: error("no chat with its messages, but ${top(main)}")
        waitFor(20_000) { InstantMessageService.isServiceStarted.takeIf { it } } ?: error("the chat hub did not connect")
        return chat
    }

    private fun send(chat: IMDetailFragment, text: String) {
        Reach.type(chat.requireView().findViewById(R.id.notice_im_edittext), text)
        Reach.tap(chat.requireView().findViewById(R.id.notice_im_send_out))
        idle()
    }

    /**
     * From the chat list (its time read as MM/dd HH:mm), a chat with a company about a job never applied to
     * offers applying; what the member sends reaches the hub and shows on the page, and what the company sends through
     * the hub arrives on the page. The title bar stands over the messages, send after the input, the member's messages
     * at the end on a face of their own; each message, the company's (the chat's first and one come live) as the
     * member's, shows its time under it; the phone sheet dials the company, the more sheet blocks it and opens feedback.
     */
    @Test
    fun aChatWithACompanyCarriesMessagesBothWays() {
        val (main, talentNo) = startLoggedIn()
        try {
            companySays(talentNo, "Hello Amy, are you free for a call?")
            val chat = openChat(main, "Hello Amy, are you free for a call?")
            val apply = texts(chat.view, LanguageHelper.INSTANCE.getTranslatedText(R.string.apply_applyForJob)).single()
            assertTrue(Reach.reachable(apply))

            send(chat, "Yes, tomorrow at ten")
            assertNotNull(waitFor(10_000) { texts(chat.view, "Yes, tomorrow at ten").firstOrNull() })
            assertNotNull(waitFor(10_000) { talentSaid("Yes, tomorrow at ten") })

            companySays(talentNo, "Great, talk to you then")
            val theirs = waitFor(10_000) { texts(chat.view, "Great, talk to you then").firstOrNull() } ?: error("no answer")
            val mine = texts(chat.view, "Yes, tomorrow at ten").first()
            val page = chat.requireView()
            assertTrue("the title bar (back, the company) stands over the messages", Reach.tappable(page.findViewById(R.id.notice_im_back)) &&
                Reach.top(texts(chat.view, company).single()) < Reach.top(theirs))
            val input = page.findViewById<View>(R.id.notice_im_edittext)
            val sendOut = page.findViewById<android.widget.ImageButton>(R.id.notice_im_send_out)
            assertTrue("send stands after the input, a picture named Send", Reach.left(sendOut) >= Reach.left(input) + input.width &&
                sendOut.drawable != null && sendOut.contentDescription.toString() == app.getString(R.string.im_send))
            val screen = draw(page)
            val face = { text: TextView -> IntArray(2).also(text::getLocationInWindow).let { screen.getPixel(it[0] + 1, it[1] + 1) } }
            assertTrue("the member's messages stand at the end on a face of their own", Reach.left(mine) > Reach.left(theirs) && face(mine) != face(theirs))
            listOf(mine, theirs).forEach { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, face(it)) >= 4.5) }
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            for (said in listOf(texts(chat.view, "Hello Amy, are you free for a call?").first(), theirs, mine)) {
                val row = generateSequence(said.parent as View) { it.parent as? View }.first { it.findViewById<View>(R.id.timeText) != null }
                val time = texts(row, "").singleOrNull { it.id == R.id.timeText }
                assertTrue("\"${said.text}\" shows its time under it: ${time?.text}",
                    time != null && time.text.matches(Regex("$today \\d\\d:\\d\\d")) && Reach.top(time) > Reach.top(said))
            }

            Reach.tap(page.findViewById(R.id.notice_im_phone))
            tapText(sheet(), "02-2700-0501")
            assertEquals("tel:0227000501", shadowOf(main).nextStartedActivity?.dataString)
            Reach.tap(page.findViewById(R.id.notice_im_more))
            tapText(sheet(), app.getString(R.string.im_chat_block))
            confirm()
            assertNotNull(waitFor(10_000) { StubServer.state("hiddenChats").takeIf { it.contains("501") } })
            Reach.tap(page.findViewById(R.id.notice_im_more))
            tapText(sheet(), app.getString(R.string.feedback))
            assertNotNull(waitFor(10_000) { top(main) as? dorvovia.app1111.view.Others.FeedbackMainFragment })
        } finally {
            closeApp()
        }
    }

    private fun rect(view: View) = Rect(Reach.left(view), Reach.top(view), Reach.left(view) + view.width, Reach.top(view) + view.height)

    /**
     * The company chat's rules: blank text is not sent (only the text after it reaches the hub), and a message the hub brings
     * about another job of the company stays off this job's chat.
     */
    @Test
    fun aChatSendsNoBlankTextAndKeepsToItsJob() {
        val (main, talentNo) = startLoggedIn()
        try {
            companySays(talentNo, "Hello Amy, are you free for a call?")
            val chat = openChat(main, "Hello Amy, are you free for a call?")

            send(chat, "   ")
            send(chat, "I am free after six")
            val chats = waitFor(10_000) { talentSaid("I am free after six") } ?: error("not sent")
            assertEquals(chats, 1, Regex("\"from\":\"talent\"").findAll(chats).count())

            companySays(talentNo, "About the backend job instead", jobNo = "130008")
            companySays(talentNo, "Six it is")
            assertNotNull(waitFor(10_000) { texts(chat.view, "Six it is").firstOrNull() })
            assertTrue(texts(chat.view, "About the backend job instead").isEmpty())
        } finally {
            closeApp()
        }
    }

    /**
     * The company chat's phrases: the member's saved phrases show as chips, cut to 12 characters and "..." from 12 on;
     * a chip puts its whole phrase into the input, and that is what is sent.
     */
    @Test
    fun aSavedPhraseChipFillsTheChatInputWhole() {
        val (main, talentNo) = startLoggedIn()
        try {
            StubServer.seed("chatPhrases", """[{"talentNo":"$talentNo","text":"Thank you for the invitation to talk","usageId":1},
                {"talentNo":"$talentNo","text":"See you soon","usageId":2}]""")
            companySays(talentNo, "Hello Amy, are you free for a call?")
            val chat = openChat(main, "Hello Amy, are you free for a call?")
            val one = waitFor(10_000) { chat.requireView().findViewById<Chip>(R.id.chip_msg_one).takeIf { it.text.isNotEmpty() } }
                ?: error("no phrase chips")
            val two = chat.requireView().findViewById<Chip>(R.id.chip_msg_two)
            val input = chat.requireView().findViewById<EditText>(R.id.notice_im_edittext)

            assertEquals("Thank you fo...", one.text.toString())
            assertEquals("See you soon...", two.text.toString())
            assertEquals(View.GONE, chat.requireView().findViewById<Chip>(R.id.chip_msg_three).visibility)
            Reach.tap(two)
            assertEquals("See you soon", input.text.toString())
            Reach.tap(one)
            assertEquals("Thank you for the invitation to talk", input.text.toString())
            Reach.tap(chat.requireView().findViewById(R.id.notice_im_send_out))
            assertNotNull(waitFor(10_000) { talentSaid("Thank you for the invitation to talk") })
        } finally {
            closeApp()
        }
    }

    /** The company chat's phrases: a phrase sent at once from the phrase sheet shows on the page as the member's message. */
    @Test
    fun aPhraseSentFromTheSheetShowsOnThePage() {
        val (main, talentNo) = startLoggedIn()
        try {
            StubServer.seed("chatPhrases", """[{"talentNo":"$talentNo","text":"Thank you for the invitation to talk","usageId":1}]""")
            companySays(talentNo, "Hello Amy, are you free for a call?")
            val chat = openChat(main, "Hello Amy, are you free for a call?")
            waitFor(10_000) { chat.requireView().findViewById<Chip>(R.id.chip_msg_one).takeIf { it.text.isNotEmpty() } } ?: error("no phrase chips")
            Reach.tap(chat.requireView().findViewById(R.id.chip_more))
            idle()
            val phrase = texts(sheet(), "Thank you for the invitation to talk").single()
            Reach.tap((phrase.parent as android.view.ViewGroup).getChildAt(1))
            idle()
            assertNotNull(waitFor(10_000) { talentSaid("Thank you for the invitation to talk") })
            assertNotNull(waitFor(10_000) { texts(chat.view, "Thank you for the invitation to talk").firstOrNull() })
        } finally {
            closeApp()
        }
    }

    /** The stand-in's chats once it keeps [text] as the member's message; else null. */
    private fun talentSaid(text: String): String? =
        StubServer.state("chats").takeIf { Regex("\"text\":\"${Regex.escape(text)}\"[^}]*\"from\":\"talent\"").containsMatchIn(it) }

    /** Confirms the app's dialog on top (CustomAlertDialogNew's confirm button). */
    private fun confirm() {
        val button = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.dialog_enter) }
            ?: error("no dialog")
        Reach.tap(button)
        idle()
    }
}
