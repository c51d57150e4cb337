package dorvovia.app1111.view.newResume

import android.content.Intent
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The resume jobs (JOBS.md 33-45, 9) as a signed-in member does them: from the launcher through
 * MainActivity's resume tab to the screen of the job, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ResumeJobsTest {
    private lateinit var d: ResumeAppDriver

    @Before
    fun setUp() {
        d = ResumeAppDriver()
        d.signIn()
    }

    /** 33: the hub lists the member's resumes, and closing one to companies reaches the backend. */
    @Test
    fun theResumeTabListsTheResumesAndClosesOneToCompanies() {
        d.seedResume("r-1", "Amy CV")
        d.launch()
        val hub = d.openResumeTab()
        val list = d.shown<RecyclerView>(hub.requireView(), R.id.rv_resume_main_list)
        d.text(list, "Amy CV")

        val switch = d.shown<CompoundButton>(list, R.id.resume_switch)
        assertTrue(switch.isChecked)
        d.click(switch)

        assertTrue(d.waitFor(10_000) { StubServer.state("resumes").takeIf { it.contains("\"opened\":false") } } != null)
    }

    /** 34: detail page of a resume, its preview, and the PDF download the preview's print leads to. */
    @Test
    fun aResumeOpensInDetailPreviewAndDownloadsAsPdf() {
        d.seedResume("r-1", "Amy CV", """{"basic":{"name":"Amy Lin","sex":2,"birth":"1990/05/17"},"conditions":{"position0":"Barista","role":1}}""")
        d.launch()
        val hub = d.openResumeTab()
        d.click(d.shown(hub.requireView(), R.id.watch_more))

        val detail = d.screen<ResumeDetailFragment>()
        assertEquals("Amy CV", d.shown<TextView>(detail.requireView(), R.id.resume_name).text.toString())
        d.click(d.shown(detail.requireView(), R.id.preview_button))

        val preview = d.screen<ResumePreviewFragment>()
        d.text(preview.requireView(), "Amy Lin")
        d.click(d.shown(preview.requireView(), R.id.icon_print))

        val download = d.screen<ResumeDownloadFragment>()
        d.click(d.shown<CheckBox>(download.requireView(), R.id.check_box))
        d.click(d.shown(download.requireView(), R.id.delete_button_text))
        val viewer = d.waitFor(20_000) { shadowOf(d.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/pdf", viewer?.type)
    }
}
