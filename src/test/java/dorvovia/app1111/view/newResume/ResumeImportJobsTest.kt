package dorvovia.app1111.view.newResume

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.element.ResumeImportFrom
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData
import dorvovia.app1111.view.newResume.ai_import.AIImportImageResumeFragment
import dorvovia.app1111.view.newResume.ai_import.GallerySelectorFragment
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeAudioRecordUtil
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeIntroFragment
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeRecordFragment
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeResultFragment
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.zip.InflaterInputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

/**
 * The resume jobs that make a resume from something the member brings (JOBS.md 44, 45): a PDF picked
 * from the hub's add-resume menu, and a resume told by voice, against the backend stand-in.
 * The document picker and the microphone are the device's: the test answers the picker with a file
 * it writes, and speaks into the recorder by writing the segment the recorder was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ResumeImportJobsTest {
    private lateinit var d: ResumeAppDriver

    @Before
    fun setUp() {
        d = ResumeAppDriver()
        d.signIn()
    }

    private fun resumeState(): String = StubServer.state("resumes")

    /** Opens the hub's add-resume menu and taps the way named [name]. */
    private fun addResumeBy(name: String) {
        d.click(d.shown(d.screen<ResumeMainFragment>().requireView(), R.id.tv_resume_main_add))
        val sheet = d.dialogRoot()
        d.tapRow(d.find<RecyclerView>(sheet) { it is RecyclerView } ?: fail("no ways listed") as Nothing, name)
    }

    /** Answers the document picker the app opened with [file]. */
    private fun pick(file: File) {
        val request = d.waitFor(10_000) {
            shadowOf(d.main).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        } ?: fail("no document picker opened") as Nothing
        assertEquals("application/pdf", request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.single() ?: request.intent.type)
        shadowOf(d.main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        d.idle()
    }

    private fun file(name: String, text: String): File =
        File(d.app.filesDir, name).apply { writeBytes(text.toByteArray(Charsets.ISO_8859_1)) }

    private fun pdf(name: String, vararg lines: String): File = file(
        name,
        "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R>>endobj\n4 0 obj<<>>stream\n" +
            "BT /F1 12 Tf 72 760 Td " + lines.joinToString(" ") { "($it) Tj" } + " ET\nendstream endobj\n" +
            "trailer<</Root 1 0 R>>\n%%EOF\n"
    )

    /**
     * A PDF picked from the add-resume menu shows on the hub as importing, then, read, as the resume made of it,
     * which the member opens and checks; then it is listed as her resume.
     */
    @Test
    fun aPdfPickedFromTheAddMenuBecomesAResumeOnTheHub() {
        d.seedResume("r-1", "Amy CV")
        d.launch()
        val hub = d.openResumeTab()
        d.text(hub.requireView(), "Amy CV")

        addResumeBy(MethodData.PdfImportResume().name)
        pick(pdf("Amy_Lin_Barista.pdf", "Amy Lin", "Barista at Bean Bar"))

        val importing = d.shown<android.widget.TextView>(d.shown<RecyclerView>(hub.requireView(), R.id.rv_resume_main_list), R.id.importing_text, 20_000)
        assertEquals(d.app.getString(R.string.resume_processing), importing.text.toString())
        d.text(importing.parent as View, "Amy_Lin_Barista")
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("Barista at Bean Bar") } } != null)

        // she looks at another tab and comes back
        d.click(d.find(d.main.window.decorView) { it.contentDescription == TabBarType.MEMBER.name } ?: fail("no member tab") as Nothing)
        val made = d.shown<RecyclerView>(d.openResumeTab().requireView(), R.id.rv_resume_main_list)
        d.text(made, "Amy_Lin_Barista")
        d.click(d.shown(made, R.id.view_resume_button))
        val check = d.screen<ResumeDetailFragment>().requireView()
        assertTrue("no empty update band on the check page", Reach.all(check).none { it.id == R.id.resume_update_reminder_layout })
        d.click(d.shown(check, R.id.resume_confirm_button)) // checked
        // back on the hub, both are her resumes, the import's row gone
        assertTrue(d.waitFor(10_000) { d.screen<ResumeMainFragment>().requireView().takeIf { hub ->
            Reach.all(hub).count { it.id == R.id.watch_more } == 2 && Reach.all(hub).none { it.id == R.id.view_resume_button } } } != null)
        assertTrue(StubServer.state("resumeImports").contains("\"hidden\":true"))
    }

    /** The backend refuses a file that is no PDF, and a resume beyond the member's five; the hub says why and lists no more. */
    @Test
    fun anImportThatIsNoPdfOrOverTheLimitIsRefusedWithTheReason() {
        for (i in 1..5) d.seedResume("r-$i", "CV $i")
        StubServer.seed("resumeImports", """{"importResumeGuid":"imp-1","talentNo":"${d.member.talentNo}","fileName":"Old_CV.pdf",
            "time":"2026-12-01 10:00:00","from":1,"status":3}""")
        d.launch()
        val hub = d.openResumeTab()
        d.text(hub.requireView(), "CV 1")
        // a failed import's row, discarded, is gone from the server's list too
        val failed = generateSequence<View>(d.text(hub.requireView(), "Old_CV")) { it.parent as? View }.first { it.findViewById<View>(R.id.discard_button) != null }
        d.click(d.shown(failed, R.id.discard_button))
        assertTrue(d.waitFor(10_000) { StubServer.state("resumeImports").takeIf { it.contains("\"hidden\":true") } } != null)

        addResumeBy(MethodData.PdfImportResume().name)
        pick(file("notes.pdf", "just some notes"))
        d.textHolding(d.main.window.decorView, "檔案不是 PDF")

        addResumeBy(MethodData.PdfImportResume().name)
        pick(pdf("Amy_Lin_Barista.pdf", "Amy Lin"))
        d.textHolding(d.main.window.decorView, "履歷最多 5 份")

        assertTrue(!resumeState().contains("Amy_Lin_Barista"))
    }

    // ---- resume from photos ----

    /** From the hub's add-resume menu to the photo import page. */
    private fun openPhotoImport(): AIImportImageResumeFragment {
        d.launch()
        d.openResumeTab()
        addResumeBy(MethodData.ImageImportResume().name)
        return d.screen()
    }

    /** On the import page: the add tile, then "from the gallery"; returns the gallery. */
    private fun openGallery(page: AIImportImageResumeFragment): GallerySelectorFragment {
        d.click(d.shown(page.requireView(), R.id.clImageSelector))
        d.click(d.shown(d.dialogRoot(), R.id.cl_gallery))
        return d.screen()
    }

    /** Taps the gallery's photos at [positions] (newest first). */
    private fun tapPhotos(gallery: GallerySelectorFragment, vararg positions: Int) {
        val grid = d.shown<RecyclerView>(gallery.requireView(), R.id.rvPhotos)
        for (at in positions) {
            val row = d.waitFor(10_000) { grid.findViewHolderForAdapterPosition(at)?.itemView } ?: fail("no photo $at") as Nothing
            d.click(row)
        }
    }

    /** Two photos picked from the gallery go up as one PDF of two pages, and the hub lists the resume made of it. */
    @Test
    fun photosPickedFromTheGalleryBecomeAResumeOnTheHub() {
        d.photosOnDevice(3)
        val page = openPhotoImport()
        val gallery = openGallery(page)
        d.tapRow(d.shown<RecyclerView>(gallery.requireView(), R.id.rvAlbums), "Camera") // the album, from the row of albums
        tapPhotos(gallery, 0, 2)
        // the picked photos show in their row above the complete button
        val picked = d.shown<RecyclerView>(gallery.requireView(), R.id.rvPreviews)
        assertTrue(d.waitFor(5_000) { Reach.all(picked).count { it.id == R.id.cardPreview }.takeIf { it >= 2 } } != null)
        d.click(d.shown(gallery.requireView(), R.id.btnComplete))

        val back = d.screen<AIImportImageResumeFragment>()
        d.text(back.requireView(), "2/4")
        d.click(d.shown(back.requireView(), R.id.btnConfirmImport))

        // the stand-in names the resume after the uploaded file (resume_<time>.pdf)
        val made = d.waitFor(30_000) { Regex("\"name\":\"(resume_\\d+)\"[^}]*\"source\":\"pdf\"").find(resumeState())?.groupValues?.get(1) }
            ?: fail("no resume made; imports: ${StubServer.state("resumeImports")}") as Nothing
        val hub = d.screen<ResumeMainFragment>()
        d.text(d.shown<RecyclerView>(hub.requireView(), R.id.rv_resume_main_list), made, 20_000)
        val import = StubServer.state("resumeImports")
        assertTrue(import, import.contains("\"from\":\"${ResumeImportFrom.CAMERA.value}\"") && import.contains("\"status\":2"))
        // what went up: one PDF, a page for each photo
        val pdf = File(d.app.cacheDir, "resume_pdf").listFiles()?.singleOrNull() ?: fail("no PDF made") as Nothing
        val text = String(pdf.readBytes(), Charsets.ISO_8859_1)
        assertTrue(import.contains("\"bytes\":${pdf.length()}") && text.startsWith("%PDF-") && text.contains("/Type/Pages/Kids[") && text.contains("/Count 2>>"))
    }

    /** Importing needs a photo, and the gallery takes at most four (a fifth is refused with the reason). */
    @Test
    fun photoImportNeedsAPhotoAndTakesAtMostFour() {
        d.photosOnDevice(5)
        val page = openPhotoImport()
        d.text(page.requireView(), "0/4")
        assertTrue(!d.shown<View>(page.requireView(), R.id.btnConfirmImport).isEnabled)

        val gallery = openGallery(page)
        tapPhotos(gallery, 0, 1, 2, 3, 4)
        assertEquals(d.app.getString(R.string.resume_maxImageSelectLimit), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        d.click(d.shown(gallery.requireView(), R.id.btnComplete))

        val back = d.screen<AIImportImageResumeFragment>()
        d.text(back.requireView(), "4/4")
        assertTrue(d.shown<View>(back.requireView(), R.id.btnConfirmImport).isEnabled)
    }

    /** A portrait photo stored sideways with its turn in its EXIF orientation, as phone cameras keep it, goes up upright. */
    @Test
    fun aPhotoTurnedByItsExifOrientationGoesUpUpright() {
        val photo = d.photosOnDevice(1).photos.single().file
        ImageIO.write(BufferedImage(420, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo) // black, landscape pixels
        ExifInterface(photo.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "${ExifInterface.ORIENTATION_ROTATE_90}") }.saveAttributes()
        val page = openPhotoImport()
        tapPhotos(openGallery(page), 0)
        d.click(d.shown(d.screen<GallerySelectorFragment>().requireView(), R.id.btnComplete))
        d.click(d.shown(d.screen<AIImportImageResumeFragment>().requireView(), R.id.btnConfirmImport))
        assertTrue(d.waitFor(30_000) { StubServer.state("resumeImports").takeIf { it.contains("\"bytes\":") } } != null)
        // the page (595 x 842, its image's RGB rows from the top): upright, the photo fills it top to bottom
        val pdf = File(d.app.cacheDir, "resume_pdf").listFiles()!!.single().readBytes()
        val at = String(pdf, Charsets.ISO_8859_1).let { it.indexOf("stream\n", it.indexOf("/Subtype/Image")) } + 7
        val rgb = InflaterInputStream(pdf.inputStream(at, pdf.size - at)).readNBytes(595 * 842 * 3)
        assertEquals("the top of the page is not the photo", 0, rgb[(40 * 595 + 297) * 3].toInt())
    }

    // ---- voice resume ----

    private fun passTime(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The page's view [id], once shown (letting the page's fades and steps run). */
    private fun <V : View> shownAfterSteps(root: View, id: Int): V =
        d.waitFor(15_000) { passTime(400); d.find<V>(root) { it.id == id } }
            ?: fail("no shown view ${d.app.resources.getResourceEntryName(id)}") as Nothing

    private inline fun <reified T : androidx.fragment.app.Fragment> pageAfterSteps(): T =
        d.waitFor(20_000) { passTime(400); (d.main.supportFragmentManager.findFragmentById(R.id.container) as? T)?.takeIf { it.view != null } }
            ?: fail("no ${T::class.simpleName}; on top: ${d.main.supportFragmentManager.findFragmentById(R.id.container)}") as Nothing

    /**
     * One answer: taps record, speaks (the microphone fills the file the recorder writes, and the
     * device's media stack knows it as one AAC track), taps stop, then next.
     */
    private fun answerByVoice(page: View, words: String) {
        d.click(shownAfterSteps(page, R.id.img_record_btn))
        val recorder = VoiceResumeAudioRecordUtil::class.java.getDeclaredField("recorder")
            .apply { isAccessible = true }.get(VoiceResumeAudioRecordUtil.INSTANCE) as MediaRecorder
        val path = shadowOf(recorder).outputPath
        val audio = words.toByteArray()
        File(path).writeBytes(audio)
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1), audio)
        d.click(shownAfterSteps(page, R.id.img_record_btn))
        shownAfterSteps<View>(page, R.id.imgDeleteBtn) // the recording can be deleted and made again
        d.click(shownAfterSteps(page, R.id.img_next_btn))
    }

    /** From the hub's add-resume menu through the intro and the questions to the result page. */
    private fun tellResumeByVoice(): VoiceResumeResultFragment {
        shadowOf(d.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        d.launch()
        d.openResumeTab()
        addResumeBy(MethodData.VoiceResume().name)

        val intro = d.screen<VoiceResumeIntroFragment>()
        d.click(shownAfterSteps(intro.requireView(), R.id.cl_start_button))

        val record = pageAfterSteps<VoiceResumeRecordFragment>().requireView()
        shownAfterSteps<View>(record, R.id.img_close)
        shownAfterSteps<View>(record, R.id.img_guide)
        answerByVoice(record, "I studied hospitality at Shih Chien University")    // 1
        answerByVoice(record, "Three years as a barista at Bean Bar")              // 2-1
        d.click(shownAfterSteps(record, R.id.tv_hint_text))                          // 2-2 skipped (to the next required one)
        answerByVoice(record, "I want to work as a barista in Taipei")             // 3

        val result = pageAfterSteps<VoiceResumeResultFragment>()
        d.click(shownAfterSteps(result.requireView(), R.id.cl_start_button))
        return result
    }

    /** The answers go up as one recording, the record is analysed, and a resume is made of it for the member. */
    @Test
    fun aResumeToldByVoiceIsMadeFromTheUploadedRecording() {
        tellResumeByVoice()

        val made = d.waitFor(30_000) { passTime(200); StubServer.state("resumes").takeIf { it.contains("\"source\":\"voice\"") } }
            ?: fail("no resume made from the voice record; records: ${StubServer.state("voiceRecords")}") as Nothing
        val files = StubServer.state("voiceFiles")
        val uuid = Regex("\"uuid\":\"([^\"]+)\"").find(files)?.groupValues?.get(1) ?: fail("no recording uploaded") as Nothing
        assertTrue(made.contains("\"voiceUuid\":\"$uuid\""))
        // the three answers as one recording
        assertTrue(files, files.contains("\"bytes\":${listOf("I studied hospitality at Shih Chien University", "Three years as a barista at Bean Bar", "I want to work as a barista in Taipei").sumOf { it.length }}"))
        // the record is closed with the resume made of it
        val guid = Regex("\"guid\":\"([^\"]+)\"[^}]*\"source\":\"voice\"").find(made)?.groupValues?.get(1)
        assertTrue(d.waitFor(10_000) { StubServer.state("voiceRecords").takeIf { guid != null && it.contains("\"finished\":\"$guid\"") } } != null)
    }
}
