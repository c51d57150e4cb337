package dorvovia.app1111.view.Application

import android.view.View
import android.widget.EditText
import android.widget.TextView
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.AppScreens
import dorvovia.app1111.view.JobDetail.AppScreens.clickId
import dorvovia.app1111.view.JobDetail.AppScreens.openLink
import dorvovia.app1111.view.JobDetail.AppScreens.texts
import dorvovia.app1111.view.JobDetail.AppScreens.waitFor
import dorvovia.app1111.view.JobDetail.AppScreens.waitForText
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Applying to a job from its detail page, to it and its similar jobs at once, and the application box. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ApplyTest {
    private lateinit var talentNo: String

    @Before
    fun setUp() {
        AppScreens.returningDevice()
        talentNo = AppScreens.signIn().talentNo
        StubServer.seed("resumes", """{"guid":"r-1","talentNo":"$talentNo","name":"My CV",
            "sections":{"basic":{"name":"Amy Lin","sex":2,"birth":"1990/05/17"},"conditions":{"position0":"Android 工程師","role":1}}}""")
        StubServer.seed("coverLetters", """{"talentNo":"$talentNo","title":"Letter","content":"I apply for {job}."}""")
    }

    /** A sent application is followed by the app's own call for the apply records (its withdrawal countdown); its
     *  answer is let in here, not into the next test's app, whose stand-in no longer holds the application. */
    @After
    fun letInTheAnswersStillOnTheirWay() {
        waitFor(3_000) { null }
    }

    @Test
    fun aMemberAppliesToAJobWithResumeAndCoverLetter() {
        StubServer.seed("resumes", """{"guid":"r-2","talentNo":"$talentNo","name":"Other CV",
            "sections":{"basic":{"name":"Amy Lin","sex":2,"birth":"1990/05/17"},"conditions":{"position0":"Android 工程師","role":1}}}""")
        val delivery = openDelivery("130001")
        assertTrue(waitForText(delivery.requireActivity(), "Other CV"))
        // each resume shows its preview and edit icons; a tap on the second one's name chooses it
        assertEquals(2, Reach.all(delivery.requireView()).count { it.id == R.id.ic_review && Reach.tappable(it) })
        assertEquals(2, Reach.all(delivery.requireView()).count { it.id == R.id.ic_edit && Reach.tappable(it) })
        AppScreens.clickText(delivery.requireView(), "Other CV")

        Reach.type(delivery.coverLetter(), "I have built Android apps for five years.")
        clickId(delivery.requireView(), R.id.bt_resume)

        val applications = waitFor(20_000) { StubServer.state("applications").takeIf { it.contains("130001") } }
        assertTrue(applications, applications!!.contains("r-2") && !applications.contains("r-1"))
    }

    @Test
    fun aMemberAnswersTheEmployersQuestionsWhenApplying() {
        val delivery = openDelivery("130022", "軟體測試工程師")
        assertTrue(waitForText(delivery.requireActivity(), "請簡述您測試過的產品。"))
        val success = listOf(R.string.apply_congratulationsOnApply, R.string.apply_viewApplicationHistory, R.string.apply_cancelApplication,
            R.string.apply_dataSyncTimeNotice, R.string.apply_continueApplication, R.string.apply_okILikeIt).map(delivery::getTranslatedText)
        // before sending: none of the success panels; the job, the resume, the letter, each question over its answers, submit
        val page = reading(delivery.requireView())
        assertTrue(page.toString(), page.none(success::contains))
        val order = listOf("軟體測試工程師", "My CV", delivery.getTranslatedText(R.string.apply_selectRecommendationLetter), "可以配合輪班嗎？", "可以",
            "請簡述您測試過的產品。", delivery.getTranslatedText(R.string.searchResult_submitResume)).map(page::indexOf)
        assertTrue(page.toString(), order.none { it < 0 } && order == order.sorted())

        Reach.type(delivery.coverLetter(), "I test mobile apps.")
        AppScreens.clickText(delivery.requireView(), "可以")
        Reach.type(delivery.requireView().findViewById<EditText>(R.id.layout_deliver_quiz_edit_item), "Checkout")
        clickId(delivery.requireView(), R.id.bt_resume)

        val applications = waitFor(20_000) { StubServer.state("applications").takeIf { it.contains("130022") } } ?: error("not sent")
        assertTrue(applications, applications.contains("\"singleAnswer\":\"Checkout\""))
        // sent: the success panel, whose button opens the application records
        assertTrue(waitForText(delivery.requireActivity(), success[0]))
        AppScreens.clickText(delivery.requireView(), success[1])
        waitFor(20_000) { AppScreens.current(delivery.requireActivity()) as? NoticeApplicationFragment } ?: error("the records did not open")
    }

    @Test
    fun anApplicationWithoutCoverLetterIsNotSent() {
        val delivery = openDelivery("130001")

        Reach.type(delivery.coverLetter(), "   ")
        clickId(delivery.requireView(), R.id.bt_resume)
        waitFor(2_000) { null }

        assertEquals(delivery.getTranslatedText(R.string.apply_fillCoverLetter), ShadowToast.getTextOfLatestToast())
        assertFalse(StubServer.state("applications").contains("130001"))
    }

    @Test
    fun aMemberAppliesToAJobAndItsSimilarJobsAtOnce() {
        val (main, page) = openLink<JobDetailPageFragment>("A01_14_P01-130008")
        assertTrue(waitForText(main, "後端工程師"))
        clickId(page.requireView(), R.id.bt_resume)
        val similar = waitFor(20_000) { AppScreens.current(main) as? SimilarApplyFragment } ?: error("similar jobs did not open")
        assertTrue(waitForText(main, "電商後端工程師"))

        // the title bar's back icon shows; Next step reads on its slate face
        assertTrue(Reach.tappable(similar.requireView().findViewById(R.id.imageBack)))
        val next = similar.requireView().findViewById<TextView>(R.id.next_step_text)
        val face = (next.background as android.graphics.drawable.BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(next.currentTextColor, face) >= 4.5)
        clickId(similar.requireView(), R.id.select_all_text)
        clickId(similar.requireView(), R.id.next_step_text)
        val delivery = waitFor(20_000) { AppScreens.current(main) as? DeliveryFragment } ?: error("applying did not open")
        assertTrue(waitForText(main, "My CV"))
        Reach.type(delivery.coverLetter(), "I would like to apply for these three jobs.")
        clickId(delivery.requireView(), R.id.bt_resume)

        val applications = waitFor(20_000) { StubServer.state("applications").takeIf { it.contains("130148") } }
        assertTrue(applications!!.contains("130008") && applications.contains("130001"))
    }

    @Test
    fun aSimilarJobPutInTheApplicationBoxComesOutByTheSameButton() {
        val (main, page) = openLink<JobDetailPageFragment>("A01_14_P01-130008")
        assertTrue(waitForText(main, "後端工程師"))
        clickId(page.requireView(), R.id.bt_resume)
        val similar = waitFor(20_000) { AppScreens.current(main) as? SimilarApplyFragment } ?: error("similar jobs did not open")
        assertTrue(waitForText(main, "電商後端工程師"))
        // a similar job's box button puts it in the application box; tapped again, it takes it out
        val box = { Reach.all(similar.requireView()).first { it.id == R.id.application_box_button && Reach.tappable(it) } }
        waitFor(1_000) { null }
        Reach.tap(box())
        assertTrue(waitFor(20_000) { StubServer.state("deliverFolder").takeIf { it.contains("jobNo") } } != null)
        waitFor(1_000) { null }
        Reach.tap(box())
        assertTrue(StubServer.state("deliverFolder"), waitFor(20_000) { StubServer.state("deliverFolder").takeIf { !it.contains("jobNo") } } != null)
    }

    @Test
    fun theApplicationBoxListsTheJobsKeptAndDropsADeletedOne() {
        StubServer.seed("deliverFolder", """{"talentNo":"$talentNo","jobNo":"130008","date":"2026/12/01"}""")
        StubServer.seed("deliverFolder", """{"talentNo":"$talentNo","jobNo":"130043","date":"2026/12/02"}""")
        val (main, box) = openLink<ApplicationBoxFragment>("A01_24")
        assertTrue(waitForText(main, "後端工程師"))
        assertTrue(texts(main).any { it.contains("咖啡師") })
        // the title bar (back, title) over the list
        val page = reading(box.requireView())
        assertTrue(page.toString(), page.indexOf(box.getTranslatedText(R.string.applicationbox_application_box_with_count, 2)) == 0)
        assertTrue(Reach.tappable(box.requireView().findViewById(R.id.title_back)))

        // the newest is listed first: its delete button, by its word, is the first one
        AppScreens.clickText(box.requireView(), box.getString(R.string.delete))

        assertTrue(waitFor(20_000) { if (!StubServer.state("deliverFolder").contains("130043")) true else null } == true)
        assertTrue(StubServer.state("deliverFolder").contains("130008"))
        assertTrue(waitFor(10_000) { if (texts(main).none { it.contains("咖啡師") }) true else null } == true)

        // the kept job unchecked, nothing is applied to; checked, the apply button shows its word below the list and opens applying to it
        Reach.tap(Reach.all(box.requireView()).last { it.id == R.id.check_box })
        assertTrue(waitFor(10_000) { if (texts(main).none { it == box.getString(R.string.apply) }) true else null } == true)
        Reach.tap(Reach.all(box.requireView()).last { it.id == R.id.check_box })
        val apply = waitFor(10_000) { AppScreens.findShown(box.requireView()) { it is TextView && it.text == box.getString(R.string.apply) } } ?: error(texts(main).toString())
        assertTrue(Reach.top(apply) > Reach.top(box.requireView().findViewById<View>(R.id.recycler_view)))
        Reach.tap(apply)
        waitFor(20_000) { AppScreens.current(main) as? DeliveryFragment } ?: error("applying did not open")
    }

    /** Opens the job's detail by its link and taps apply; returns the application page once its resume is listed. */
    private fun openDelivery(jobNo: String, title: String = "Android 工程師"): DeliveryFragment {
        val (main, page) = openLink<JobDetailPageFragment>("A01_14_P01-$jobNo")
        assertTrue(waitForText(main, title))
        clickId(page.requireView(), R.id.bt_resume)
        val delivery = waitFor(20_000) { AppScreens.current(main) as? DeliveryFragment } ?: error("applying did not open")
        assertTrue(waitForText(main, "My CV"))
        return delivery
    }

    private fun DeliveryFragment.coverLetter() = requireView().findViewById<CustomResumeEditText>(R.id.memo_content).editText

    /** The texts shown under [root] as the page reads: top to bottom, then left to right on the screen. */
    private fun reading(root: View): List<String> = Reach.all(root).filterIsInstance<TextView>().filter { it.text.isNotBlank() }
        .map { it.text.toString().trim() to IntArray(2).also(it::getLocationOnScreen) }
        .sortedWith(compareBy({ it.second[1] }, { it.second[0] })).map { it.first }
}
