package dorvovia.app1111.view.newResume

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.Reach.left
import dorvovia.app1111.Reach.top
import dorvovia.app1111.UtilsView.CropImageActivity
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData
import dorvovia.app1111.view.newResume.resumeOptions.EditEducationFragment
import dorvovia.app1111.view.newResume.resumeOptions.EditSocietyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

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

    /** The hub lists the member's resumes, closing one to companies reaches the backend, and one is copied. */
    @Test
    fun theResumeTabListsTheResumesAndClosesOneToCompanies() {
        d.seedResume("r-1", "Amy CV")
        d.launch()
        val hub = d.openResumeTab()
        val list = d.shown<RecyclerView>(hub.requireView(), R.id.rv_resume_main_list)
        d.text(list, "Amy CV")
        // the clock beside the last update explains it
        d.click(d.shown(list, R.id.resume_clock))
        d.text(d.dialogRoot(), d.app.getString(R.string.resume_lastUpdateDate))
        ShadowDialog.getLatestDialog().onBackPressed() // the tip offers no button: the back key closes it
        d.idle()

        val switch = d.shown<CompoundButton>(list, R.id.resume_switch)
        assertTrue(switch.isChecked)
        d.click(switch)

        assertTrue(d.waitFor(10_000) { StubServer.state("resumes").takeIf { it.contains("\"opened\":false") } } != null)

        val add = d.shown<TextView>(hub.requireView(), R.id.tv_resume_main_add)
        assertTrue("the add word reads on its face: ${d.contrast(add)}", d.contrast(add) >= 4.5)
        d.click(add)
        d.tapRow(d.find<RecyclerView>(d.dialogRoot()) { it is RecyclerView }!!, MethodData.CopyResume().name)
        d.tapRow(d.find<RecyclerView>(d.dialogRoot()) { it is RecyclerView }!!, "Amy CV")
        assertTrue(d.waitFor(10_000) { list.adapter!!.itemCount.takeIf { it == 2 } } != null)
        assertEquals(2, Regex("\"name\":\"Amy CV\"").findAll(StubServer.state("resumes")).count())
    }

    /**
     * Detail page of a resume (its bonus title inset as its name), its preview, and the PDF download the preview's
     * print leads to.
     */
    @Test
    fun aResumeOpensInDetailPreviewAndDownloadsAsPdf() {
        d.seedResume("r-1", "Amy CV", """{"basic":{"name":"Amy Lin","sex":2,"birth":"1990/05/17","mobile":"0933111222"},"conditions":{"position0":"Barista","role":1},"autobiography":{"autobiography":"我喜歡煮咖啡也喜歡與客人聊天。"}}""")
        d.launch()
        val hub = d.openResumeTab()
        d.click(d.shown(hub.requireView(), R.id.watch_more))

        val detail = d.screen<ResumeDetailFragment>().requireView()
        // the title bar (back, title, delete) above the resume's name and its edit icon, each icon with its picture
        val title = d.text(detail, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_editResume))
        val name = d.shown<TextView>(detail, R.id.resume_name)
        assertEquals("Amy CV", name.text.toString())
        val plus = d.text(detail, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_plusItems)) // the bonus sections' title
        assertEquals("the bonus title stands inset as the name", left(name), left(plus) + plus.totalPaddingLeft)
        assertTrue("the title stands above the name", top(title) < top(name))
        for (icon in listOf(R.id.title_back, R.id.delete_button)) assertTrue(Reach.tappable(d.shown<ImageView>(detail, icon)))
        d.click(d.shown<ImageView>(detail, R.id.resume_name_edit_icon)) // renames the resume
        d.type(d.dialogRoot(), R.id.dialog_editText, "Amy Barista CV")
        d.click(d.shown(d.dialogRoot(), R.id.dialog_enter))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("\"name\":\"Amy Barista CV\"") } } != null)
        d.text(detail, "Amy Barista CV")
        d.click(d.shown(detail, R.id.preview_button))

        val preview = d.screen<ResumePreviewFragment>()
        val back = d.shown<ImageView>(preview.requireView(), R.id.title_back)
        assertTrue("the preview's back icon shows first", Reach.tappable(back) && top(back) < top(d.text(preview.requireView(), "Amy Lin")))
        // its title first, then each value beside its own label
        val previewTitle = d.text(preview.requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_preivewResume))
        assertTrue("the title stands first", top(previewTitle) < top(d.text(preview.requireView(), "Amy Lin")))
        for ((label, value) in listOf(R.string.resume_cellphone to "0933111222", R.string.resume_birthday to "1990/05/17")) {
            val l = d.text(preview.requireView(), LanguageHelper.INSTANCE.getTranslatedText(label))
            val v = d.text(preview.requireView(), value)
            assertTrue("$value stands beside its label", top(v) == top(l) && left(v) > left(l))
        }
        d.click(d.shown(preview.requireView(), R.id.icon_print))

        val download = d.screen<ResumeDownloadFragment>().requireView()
        d.text(download, d.app.getString(R.string.resume_download)) // the page's title
        assertTrue("the back icon shows", d.shown<ImageView>(download, R.id.title_back).drawable != null)
        val consent = d.shown<CheckBox>(download, R.id.check_box)
        assertEquals(d.app.getString(R.string.resume_downloadAgree), consent.text.toString()) // what the member agrees to
        val button = d.shown<TextView>(download, R.id.delete_button_text)
        assertEquals(d.app.getString(R.string.download), button.text.toString())
        assertTrue("the download word reads on its grey face: ${d.contrast(button)}", d.contrast(button) >= 4.5)
        d.click(consent)
        assertTrue("the download word reads on its blue face: ${d.contrast(button)}", d.contrast(button) >= 4.5)
        d.click(button)
        val viewer = d.waitFor(20_000) { shadowOf(d.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/pdf", viewer?.type)
        assertTrue("the viewer gets the file written", viewer?.data != null)
    }

    /** With dark mode chosen, the PDF download page, which stands on the window's face, reads at night. */
    @Test
    @Config(qualifiers = "+night")
    fun thePdfDownloadPageReadsAtNight() {
        PreferenceHelper.setSystemTheme(AppCompatDelegate.MODE_NIGHT_YES)
        d.seedResume("r-1", "Amy CV", """{"basic":{"name":"Amy Lin"}}""")
        d.launch()
        d.click(d.shown(d.openResumeTab().requireView(), R.id.watch_more))
        d.click(d.shown(d.screen<ResumeDetailFragment>().requireView(), R.id.preview_button))
        d.click(d.shown(d.screen<ResumePreviewFragment>().requireView(), R.id.icon_print))
        val download = d.screen<ResumeDownloadFragment>().requireView()
        for (words in listOf(d.text(download, d.app.getString(R.string.resume_download)), d.shown<CheckBox>(download, R.id.check_box)))
            assertTrue("\"${words.text}\" doesn't read on the page", ColorUtils.calculateContrast(words.currentTextColor, Reach.face(words)) >= 4.5)
    }


    /** Opens the member's resume "Amy CV" (seeded with these sections; [other], her second resume) from the resume tab. */
    private fun openDetail(sections: String, more: String = "", other: String? = null): ResumeDetailFragment {
        d.seedResume("r-1", "Amy CV", sections, more)
        other?.let { d.seedResume("r-2", it) }
        d.launch()
        val hub = d.openResumeTab()
        d.click(d.shown(hub.requireView(), R.id.watch_more))
        return d.screen()
    }

    private fun resumeState(): String = StubServer.state("resumes")

    /**
     * The basic data page (opaque over the detail page, its title on top, the save button under the fields) holds
     * each row's word in its row; it uploads a photo cropped on the crop screen, shows it and saves a changed contact
     * address.
     */
    @Test
    fun theBasicDataPageSavesTheContactAddress() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin","sex":1,"birth":"1990/05/17","email":"amy@example.com","mobile":"0912345678","city":100003}}""")
        d.click(d.shown(detail.requireView(), R.id.basic_info_view))

        val personal = d.screen<ResumePersonalFragment>()
        val page = personal.requireView()
        assertTrue("the page hides the detail page under it", page.background != null)
        d.textHolding(page, "0912345678") // the saved basic data has come in (it refills the form)
        val title = d.text(page, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_normalInfo))
        val address = d.shown<View>(page, R.id.contact_address)
        assertTrue("title, fields, then the save button", top(title) < top(address) && top(address) < top(d.shown(page, R.id.save_button)))
        for (word in listOf(R.id.tv_base_name, R.id.tv_sexhint, R.id.title_internshiptime, R.id.tv_base_other, R.id.tv_driver, R.id.tv_car)) {
            assertTrue("a tap on ${d.app.resources.getResourceEntryName(word)} lands on its row", Reach.tappable(d.shown(page, word)))
        }
        // the residential-area row: its word reads on the white page, its GPS icon shows
        val area = d.shown<View>(page, R.id.contact_area)
        val areaWord = d.text(area, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_residentialArea))
        assertTrue("the area's word reads: ${ColorUtils.calculateContrast(areaWord.currentTextColor, Color.WHITE)}",
            ColorUtils.calculateContrast(areaWord.currentTextColor, Color.WHITE) >= 4.5)
        d.shown<ImageView>(area, R.id.right_icon)

        // the photo: one from the gallery, cropped on the crop screen, goes up with the account
        d.click(d.shown(page, R.id.member_photo))
        d.click(d.shown(d.dialogRoot(), R.id.item_selectphoto)) // the first row: from the photos
        val photo = File(d.app.filesDir, "amy.png").also { ImageIO.write(BufferedImage(440, 560, BufferedImage.TYPE_INT_RGB), "png", it) }
        val gallery = shadowOf(d.main).nextStartedActivityForResult.intent
        shadowOf(d.main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropIntent = shadowOf(d.main).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        d.waitFor(10_000) { crop.findViewById<CropImageView>(R.id.cropImageView).wholeImageRect } // the photo has loaded
        assertEquals(listOf("Rotate", "Crop"), d.texts(crop.findViewById(R.id.main))) // step 1: the editor's buttons only
        d.click(crop.findViewById(R.id.cropButton))
        assertTrue(d.waitFor(20_000) { File(crop.cacheDir, "crop_image.png").takeIf { it.length() > 0 } } != null) // the cropped image
        d.click(d.shown(crop.findViewById(R.id.main), R.id.submitButton)) // step 2, the crop shown: confirm
        shadowOf(d.main).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertTrue(d.waitFor(10_000) { StubServer.state("accounts").takeIf { it.contains("\"photoUrl\":\"https://") } } != null)
        // the page shows the photo it uploaded: the crop's 220:280 portrait, not the square placeholder
        val photoView = d.shown<ImageView>(page, R.id.member_photo)
        val photoShown = d.waitFor(10_000) { photoView.drawable?.takeIf { it.intrinsicHeight > it.intrinsicWidth } }
        assertTrue("the photo view shows the uploaded photo", photoShown != null)
        assertTrue("the photo is a portrait, not an icon: ${photoView.height} px", photoView.height >= 64 * photoView.resources.displayMetrics.density)

        // the car and licence rows open their sheets of options, the pick shows in the row
        val t = LanguageHelper.INSTANCE
        for ((row, option) in listOf(R.string.resume_ownCar to "機車", R.string.resume_holdCarLicense to "普通重型機車")) {
            d.tapRow(page, t.getTranslatedText(row))
            d.tapRow(d.dialogRoot(), option)
            d.click(d.shown(d.dialogRoot(), R.id.bottom_check_button))
            d.text(page, option)
        }
        // the other identities: their page lists them, one ticked is confirmed into the row
        d.tapRow(page, t.getTranslatedText(R.string.resume_otherIdentity))
        val identities = d.screen<dorvovia.app1111.view.newResume.resumeOptions.EditSpecialInfoFragment>().requireView()
        d.tapRow(identities, "原住民")
        d.tapRow(identities, t.getTranslatedText(R.string.g_sure))
        d.text(d.screen<ResumePersonalFragment>().requireView(), "原住民")

        d.type(page, R.id.contact_address, "No. 7, Xinyi Road")
        d.click(d.shown(page, R.id.save_button))

        val saved = d.waitFor(10_000) { resumeState().takeIf { it.contains("No. 7, Xinyi Road") } }
        assertTrue(saved, saved!!.contains("\"car\":\"2\"") && saved.contains("\"carLisence\":\"2\"") && saved.contains("\"character\":\"16\""))
    }

    /**
     * The autobiography page covers the detail page, its rows inset as its headers; a first foreign-language
     * autobiography is written from its add row; the writing helper of a complete resume's autobiography offers the
     * style templates; a Chinese autobiography written on its page is saved; one shorter than ten characters is not.
     */
    @Test
    fun anAutobiographyIsSavedOnlyFromTenCharactersOn() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"},"education":{},"conditions":{"role":1},"autobiography":{"autobiography":"我喜歡煮咖啡也喜歡與客人聊天。"}}""")
        d.click(d.shown(detail.requireView(), R.id.autobiography_view))
        val autobiography = d.screen<AutobiographyFragment>()
        val row = d.text(autobiography.requireView(), "我喜歡煮咖啡也喜歡與客人聊天。")
        val header = d.shown<TextView>(autobiography.requireView(), R.id.chinese_autobiography_header)
        assertEquals("the row's text stands inset as its header", left(header) + header.totalPaddingLeft, left(row) + row.totalPaddingLeft)
        val arrow = d.shown<ImageView>(row.parent as View, R.id.item_right)
        assertEquals("the row's arrow stands as far from the screen's edge", Reach.WIDTH - header.totalPaddingRight, left(arrow) + arrow.width)
        assertTrue("the detail page under it is covered", "Amy CV" !in d.texts(d.main.window.decorView))
        val addForeign = d.shown<View>(autobiography.requireView(), R.id.add_foreign_language_autobiography)
        d.text(addForeign, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_foreignAutobiography)) // the row holds its word
        d.click(addForeign)
        val foreign = d.screen<dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment>()
        d.type(foreign.requireView(), R.id.edit_content, "I brewed coffee for three years.")
        d.click(d.shown(foreign.requireView(), R.id.save))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("I brewed coffee for three years.") } } != null)
        d.text(d.screen<AutobiographyFragment>().requireView(), "I brewed coffee for three years.")
        d.click(d.text(autobiography.requireView(), "我喜歡煮咖啡也喜歡與客人聊天。"))
        val edit = d.screen<dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment>()
        d.click(d.shown(edit.requireView(), R.id.go_experience))
        d.tapRow(d.dialogRoot(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_applyStyleTemplate))
        val templates = d.screen<AutobiographyTemplateFragment>().requireView()
        d.textHolding(templates, "充滿熱忱") // the first of the stand-in's two templates
        d.click(d.shown(templates, R.id.tab_item_selfcontent3)) // the third tab, with no third template
        d.click(d.shown(templates, R.id.tab_item_selfcontent2))
        d.textHolding(templates, "期待與您面談")
        d.main.onBackPressedDispatcher.onBackPressed()
        d.click(d.shown(d.dialogRoot(), R.id.dialog_enter)) // leaves without a template
        d.screen<dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment>()

        d.type(edit.requireView(), R.id.edit_content, "太短了")
        d.click(d.shown(edit.requireView(), R.id.save))
        assertTrue(!resumeState().contains("太短了"))

        d.type(edit.requireView(), R.id.edit_content, "我在咖啡店工作三年，負責吧台與新人訓練。")
        d.click(d.shown(edit.requireView(), R.id.save))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("負責吧台與新人訓練") } } != null)
    }

    /** Where [view] stands on the screen, from the top. */

    /**
     * A portfolio link, and a photo picked on the device and named, added from the portfolio page are kept with the
     * resume; in delete mode the first link's delete icon takes it away. The pages read from their title bar down.
     */
    @Test
    fun aPortfolioLinkIsAddedToTheResume() {
        val detail = openDetail(
            """{"basic":{"name":"Amy Lin"}}""",
            """"links":[{"fileNo":"1","exhibitName":"Latte art","fileUrl":"https://amy.example/latte"}]"""
        )
        d.click(d.shown(detail.requireView(), R.id.collection_view))
        val collection = d.screen<ResumeCollectionFragment>()
        assertTrue("the title bar stands above the links",
            top(d.shown(collection.requireView(), R.id.title)) < top(d.text(collection.requireView(), "Latte art")))
        // the hints' expand row opens them, its word turning to close
        d.click(d.text(collection.requireView(), d.app.getString(R.string.resume_expandAndCheck)))
        d.text(collection.requireView(), d.app.getString(R.string.resume_closeAndHide))
        d.click(d.shown(collection.requireView(), R.id.resume_newfile))
        val sheet = d.waitFor(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        val options = d.find<RecyclerView>(sheet.window!!.decorView) { it is RecyclerView }!!
        d.click(d.find(options.getChildAt(2)) { it.hasOnClickListeners() }!!)

        val link = d.screen<ResumeCollectionLinkEditFragment>()
        assertTrue(top(d.shown(link.requireView(), R.id.title)) < top(d.shown(link.requireView(), R.id.link_name)))
        d.type(link.requireView(), R.id.link_name, "Coffee blog")
        d.type(link.requireView(), R.id.link_address, "https://amy.example/blog")
        d.click(d.shown(link.requireView(), R.id.save_button))

        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("https://amy.example/blog") } } != null)

        val photo = d.photosOnDevice(1).photos.single()
        d.click(d.shown(d.screen<ResumeCollectionFragment>().requireView(), R.id.resume_newfile))
        val photoSheet = d.find<RecyclerView>(d.dialogRoot()) { it is RecyclerView }!!
        d.click(d.find(photoSheet.getChildAt(0)) { it.hasOnClickListeners() }!!)
        val chooser = d.waitFor(5_000) { shadowOf(d.main).nextStartedActivityForResult }!!
        shadowOf(d.main).receiveResult(chooser.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.id)))
        d.type(d.dialogRoot(), R.id.dialog_editText, "Latte art photo")
        d.click(d.shown(d.dialogRoot(), R.id.dialog_enter))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("\"attachName\":\"Latte art photo\"") } } != null)
        val page = d.screen<ResumeCollectionFragment>().requireView()
        d.text(page, "Latte art photo.png")

        d.click(d.shown(page, R.id.edit)) // delete mode
        val row = generateSequence<View>(d.text(page, "Latte art")) { it.parent as? View }.first { it.id == R.id.collect_layout }
        d.click(d.shown(row, R.id.item_delete))
        d.click(d.shown(d.dialogRoot(), R.id.dialog_enter))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { !it.contains("https://amy.example/latte") } }?.contains("https://amy.example/blog") == true)
    }

    /**
     * The portfolio page opened again from the resume opened again reports to that detail page: a link deleted
     * there leaves the detail page showing the link that is left.
     */
    @Test
    fun aLinkDeletedOnThePortfolioPageOpenedAgainLeavesTheDetailPage() {
        val detail = openDetail(
            """{"basic":{"name":"Amy Lin"}}""",
            """"links":[{"fileNo":"1","exhibitName":"Latte art","fileUrl":"https://amy.example/latte"},{"fileNo":"2","exhibitName":"Coffee blog","fileUrl":"https://amy.example/blog"}]"""
        )
        d.click(d.shown(detail.requireView(), R.id.collection_view))
        d.text(d.screen<ResumeCollectionFragment>().requireView(), "Latte art")
        d.main.onBackPressedDispatcher.onBackPressed() // to the detail page, then the resume tab
        d.screen<ResumeDetailFragment>()
        d.main.onBackPressedDispatcher.onBackPressed()
        // (the tab reloads its list as it comes back, so its row is found when the finger comes)
        d.tapRow(d.screen<ResumeMainFragment>().requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_viewResume))
        val again = d.screen<ResumeDetailFragment>()
        assertTrue("the resume opened again", again !== detail)
        d.textHolding(again.requireView(), "amy.example/latte") // its portfolio card shows the first link
        d.click(d.shown(again.requireView(), R.id.collection_view))
        val page = d.screen<ResumeCollectionFragment>().requireView()
        d.click(d.shown(page, R.id.edit)) // delete mode
        val row = generateSequence<View>(d.text(page, "Latte art")) { it.parent as? View }.first { it.id == R.id.collect_layout }
        d.click(d.shown(row, R.id.item_delete))
        d.click(d.shown(d.dialogRoot(), R.id.dialog_enter))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { !it.contains("https://amy.example/latte") } } != null)
        d.main.onBackPressedDispatcher.onBackPressed()
        d.textHolding(d.screen<ResumeDetailFragment>().requireView(), "amy.example/blog")
    }

    /** Job conditions are saved once the required ones are there; with none filled, nothing is sent. */
    @Test
    fun jobConditionsAreSavedOnlyWithTheRequiredFields() {
        val conditions = """{"role":1,"roleN":"全職","position0":"咖啡師","duty":"150003","dutyN":"咖啡師","city":"100003","cityN":"信義區"}"""
        val detail = openDetail("""{"basic":{"name":"Amy Lin"},"conditions":$conditions}""")
        d.click(d.shown(detail.requireView(), R.id.job_condition_view))
        val page = d.screen<RecruitConditionFragment>()
        d.textHolding(page.requireView(), "咖啡師") // the saved conditions have come in (they refill the form)
        d.type(page.requireView(), R.id.et_job_description, "Latte art and training new baristas")
        // the counter's count ("35" of "35/2000") reads on the white page
        val counter = (d.shown<View>(page.requireView(), R.id.et_job_description).findViewById<TextView>(R.id.tvCounter).text as android.text.Spanned)
        val count = counter.getSpans(0, counter.length, android.text.style.ForegroundColorSpan::class.java).single().foregroundColor
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(count, (page.requireView().background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
        d.click(d.shown(page.requireView(), R.id.save_button))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("Latte art and training new baristas") } } != null)
    }

    @Test
    fun jobConditionsWithoutTheRequiredFieldsAreNotSent() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"}}""")
        d.click(d.shown(detail.requireView(), R.id.job_condition_view))
        val page = d.screen<RecruitConditionFragment>()
        // the page's data has come in (it sets the fields and their listeners, save's among them)
        d.waitFor(10_000) { page.requireView().findViewById<View>(R.id.save_button).takeIf { it.hasOnClickListeners() } }
            ?: error("the page's data never came in")
        d.type(page.requireView(), R.id.et_job_description, "Anything")
        // a keyword brings suggested categories, each chip's word reading on its face
        d.type(page.requireView(), R.id.etJobApplyKeyword, "咖啡")
        val chip = d.waitFor(10_000) { d.find<com.google.android.material.chip.Chip>(page.requireView()) { it is com.google.android.material.chip.Chip } } ?: error("no suggested category")
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(chip.currentTextColor, chip.chipBackgroundColor!!.defaultColor) >= 4.5)
        d.click(d.shown(page.requireView(), R.id.save_button))
        d.waitFor(2_000) { null }
        assertTrue(!resumeState().contains("Anything"))
        assertTrue(d.screen<RecruitConditionFragment>() === page)
    }

    /** On the work experience list, [add] opens a new experience, which is saved at [company] as a current job. */
    private fun addExperience(add: Int, company: String) {
        d.click(d.shown(d.screen<ResumeExperienceFragment>().requireView(), add))
        val edit = d.screen<dorvovia.app1111.view.newResume.resumeOptions.EditExperienceFragment>()
        d.type(edit.requireView(), R.id.et_edit_experience_company, company)
        d.type(edit.requireView(), R.id.et_edit_experience_position, "Barista")
        d.click(d.shown(edit.requireView(), R.id.tv_edit_experience_start))
        d.confirmDatePicker()
        d.click(d.shown<CheckBox>(edit.requireView(), R.id.cb_edit_experience_on_job))
        d.click(d.shown(edit.requireView(), R.id.tv_edit_experience_save))
        d.text(d.shown(d.screen<ResumeExperienceFragment>().requireView(), R.id.rvWorkExp), company) // listed
    }

    /**
     * Two work experiences added from the detail page's work section are saved and listed; one deleted on the
     * list (edit mode, its trash icon, confirmed) is gone from the resume and the list; the other shows on the detail page.
     */
    @Test
    fun aWorkExperienceAddedFromTheDetailPageIsSavedAndShown() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"}}""")
        d.click(d.shown(detail.requireView(), R.id.work_experience_view))
        addExperience(R.id.cardAddWorkExpInBottom, "Bean Bar")
        addExperience(R.id.tvAddWorkExpInTop, "Tea House")

        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("Bean Bar") && it.contains("Tea House") } } != null)
        val list = d.shown<RecyclerView>(d.screen<ResumeExperienceFragment>().requireView(), R.id.rvWorkExp)
        d.text(list, "Bean Bar")
        d.click(d.shown(d.screen<ResumeExperienceFragment>().requireView(), R.id.tvDeleteBtn))
        d.click(d.shown(generateSequence<View>(d.text(list, "Tea House")) { it.parent as? View }.first { it.parent === list }, R.id.imgIcon))
        d.click(d.shown(d.dialogRoot(), R.id.tvConfirm))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { !it.contains("Tea House") } }?.contains("Bean Bar") == true)
        assertTrue(d.waitFor(10_000) { (!d.texts(list).contains("Tea House")).takeIf { it } } == true)
        d.main.onBackPressedDispatcher.onBackPressed()
        d.textHolding(d.screen<ResumeDetailFragment>().requireView(), "Bean Bar")
    }

    /**
     * The training card's sync, confirmed, copies the trainings to the member's other resume; a training
     * added on the training page, a link attached, is saved and shows on the list, which offers its trash icon in
     * delete mode; reopened, it lists its link.
     */
    @Test
    fun aTrainingAddedFromTheDetailPageIsSavedAndShown() {
        val detail = openDetail(
            """{"basic":{"name":"Amy Lin"},"selfImprovements":[{"no":"1","isShow":"1","organ":"Coffee Guild","name":"Latte art","startDate":"2024/01","endDate":"2024/03","result":"","attachmentList":[]}]}""",
            other = "Amy Tea CV"
        )
        val card = d.shown<View>(d.textHolding(detail.requireView(), "Latte art").rootView, R.id.self_improvement_view)
        d.click(d.shown(card, R.id.sync_button))
        d.textHolding(d.dialogRoot(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_selfImprovement))
        d.click(d.shown(d.dialogRoot(), R.id.dialog_enter))
        d.textHolding(d.main.window.decorView, "已同步 1 份履歷")
        val other = com.google.gson.JsonParser.parseString(resumeState()).asJsonArray.first { it.asJsonObject["guid"].asString == "r-2" }
        assertTrue("the other resume has the training: $other", other.toString().contains("Coffee Guild"))
        d.click(card)
        val list = d.screen<SelfImprovementListFragment>()
        d.text(list.requireView(), "Latte art")
        val rows = d.find<RecyclerView>(list.requireView()) { it is RecyclerView }!!
        d.click(d.waitFor(10_000) { d.find<TextView>(rows) { it is TextView && it.parent === rows && it.hasOnClickListeners() } }!!)
        val edit = d.screen<EditSelfImprovementFragment>()
        assertTrue("the title bar stands above the form", top(d.shown(edit.requireView(), R.id.title)) < top(d.shown(edit.requireView(), R.id.etOrganName)))
        assertTrue("attachments can be added", d.shown<View>(edit.requireView(), R.id.btnAddAttachment).isEnabled)
        d.click(d.shown(edit.requireView(), R.id.btnAddAttachment))
        d.tapRow(d.dialogRoot(), LanguageHelper.INSTANCE.getTranslatedText(R.string.uploadlink))
        val link = d.screen<SelfImprovementAttachmentLinkFragment>()
        d.type(link.requireView(), R.id.et_link_title, "Tea notes")
        d.type(link.requireView(), R.id.et_link, "https://amy.example/tea")
        d.click(d.shown(link.requireView(), R.id.tvSave))
        val attachment = generateSequence<View>(d.text(d.screen<EditSelfImprovementFragment>().requireView(), "Tea notes")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.iv_delete) != null } // listed on the page, with its delete icon
        d.shown<View>(attachment, R.id.iv_delete)
        d.type(edit.requireView(), R.id.etOrganName, "Tea Academy")
        d.type(edit.requireView(), R.id.etCourseName, "Tea tasting")
        d.click(d.shown(edit.requireView(), R.id.etStartDate))
        d.confirmDatePicker()
        d.click(d.shown<CompoundButton>(edit.requireView(), R.id.swImproving))
        d.click(d.shown(edit.requireView(), R.id.tvSave))

        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("Tea tasting") } } != null)
        val saved = d.screen<SelfImprovementListFragment>().requireView()
        d.click(d.shown(saved, R.id.tv_delete)) // delete mode: each training offers its trash icon
        // (the list redraws its rows for delete mode, so the row is found again until it shows the icon)
        assertNotNull("no trash icon on the training", d.waitFor(10_000) {
            d.find<View>(generateSequence<View>(d.text(saved, "Tea tasting")) { it.parent as? View }.first { it.parent is RecyclerView }) { it.id == R.id.iv_trash }
        })
        d.click(d.shown(saved, R.id.tvCancel))
        d.tapRow(saved, "Tea tasting")
        val reopened = d.screen<EditSelfImprovementFragment>().requireView() // the link, as the stand-in keeps it
        d.text(reopened, "Tea notes")
        d.text(reopened, "https://amy.example/tea")
    }

    /** Opens the education form for a new school from the detail page's education section, its level chosen. */
    private fun newEducationForm(level: String): EditEducationFragment {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"}}""")
        d.click(d.shown(detail.requireView(), R.id.education_info_view))
        val list = d.screen<EducationDetailFragment>()
        d.click(d.shown(list.requireView(), R.id.resume_neweducation))
        val edit = d.screen<EditEducationFragment>()
        assertTrue("the form covers the education list", LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_addEducation) !in d.texts(d.main.window.decorView))
        assertTrue("the back icon shows", Reach.tappable(d.shown<ImageView>(edit.requireView(), R.id.title_back)))
        d.tapField(edit.requireView(), R.id.education_level_edittext)
        val sheet = d.dialogRoot()
        d.tapRow(sheet, level)
        val sure = d.shown<TextView>(sheet, R.id.bottom_check_button)
        assertTrue("the sheet's confirm button has contrast ${d.contrast(sure)}", d.contrast(sure) >= 4.5)
        d.click(sure)
        return edit
    }

    /**
     * A school (level, name, dates, department type and name; a second department added by its row and removed by
     * its delete icon) added from the resume's education page is saved, listed with its year and month, and shows on
     * the detail page; then a club, its duration turned on the wheels of its sheet (the form shows what is saved), from
     * the "add bonus items" sheet.
     */
    @Test
    fun anEducationAddedFromTheDetailPageIsSavedAndShown() {
        newEducationForm("大學")
        d.tapField(d.screen<EditEducationFragment>().requireView(), R.id.school_name_edittext)
        val school = d.screen<dorvovia.app1111.view.Search.SearchJobPositionFragment>()
        d.type(school.requireView(), R.id.search_bar_edit, "Amy Tech College")
        d.click(d.shown(school.requireView(), R.id.btn_setting))
        val form = d.screen<EditEducationFragment>()
        d.click(d.shown(form.requireView(), R.id.study_time_view))
        val dates = d.dialogRoot()
        d.click(d.shown(dates, R.id.bottom_check_button)) // the enrolment month the picker offers
        d.click(d.shown(dates, R.id.bottom_check_button)) // then the graduation month
        // the department type: its group's row on the picker, the type in the group's sheet
        d.tapRow(form.requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.g_departmentType))
        val types = d.screen<dorvovia.app1111.view.Search.SearchJobPositionFragment>().requireView()
        d.tapRow(d.shown(types, R.id.chose_job_list), "餐旅學類")
        d.tapRow(d.dialogRoot(), "餐飲管理")
        d.click(d.shown(types, R.id.confirm))
        d.text(d.screen<EditEducationFragment>().requireView(), "餐飲管理")
        d.type(form.requireView(), R.id.name_mainmajor, "Hospitality")
        d.tapRow(form.requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_addDepartment))
        d.click(d.shown(form.requireView(), R.id.delete_minor)) // the second department's part shows, and goes
        d.text(form.requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_addDepartment))
        assertTrue(Reach.tappable(d.text(form.requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_studyArea))))
        d.click(d.shown(form.requireView(), R.id.save_button))

        val saved = d.waitFor(10_000) { resumeState().takeIf { it.contains("Amy Tech College") && it.contains("Hospitality") } }
        assertTrue(saved, Regex(""""education_sdate":"\d{4}/""").containsMatchIn(saved!!) && Regex(""""education_edate":"\d{4}/""").containsMatchIn(saved) && saved.contains("310101"))
        // the school's row on the list: the year and month as saved, its words and arrow inside its edges
        val (start, end) = Regex(""""education_[se]date":"(\d{4}/\d{1,2})/""").findAll(saved).map { it.groupValues[1] }.toList()
        val schools = d.screen<EducationDetailFragment>().requireView()
        val range = d.text(schools, "$start ~ $end")
        val arrow = d.shown<View>(schools, R.id.education_item_right)
        val inset = 16 * d.app.resources.displayMetrics.density
        assertTrue("the dates stand off the left edge", Reach.left(range) >= inset)
        assertTrue("the arrow stands inside the right edge", Reach.left(arrow) + arrow.width <= Reach.WIDTH - inset)
        d.main.onBackPressedDispatcher.onBackPressed()
        d.textHolding(d.screen<ResumeDetailFragment>().requireView(), "Amy Tech College")

        d.addBonusItem(d.screen<ResumeDetailFragment>().requireView(), 1)
        val club = fillNewClub(2, 3)
        val t = LanguageHelper.INSTANCE
        d.text(club, "2" + t.getTranslatedText(R.string.resume_years) + "3" + t.getTranslatedText(R.string.resume_months))
        d.click(d.shown(club, R.id.save_button))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("Barista Club") && it.contains("\"expMonths\":27") } } != null)
    }

    /**
     * From the school page's clubs, opens a new club and fills it in, unsaved: "Barista Club", "Leader", [years] years
     * and [months] months (the month wheel left where it stands without them); the club's form.
     */
    private fun fillNewClub(years: Int, months: Int? = null): View {
        d.click(d.shown(d.screen<SchoolDetailFragment>().requireView(), R.id.resume_neweducation))
        val club = d.screen<EditSocietyFragment>().requireView()
        d.type(club, R.id.layout_societyname, "Barista Club")
        d.type(club, R.id.layout_societyposition, "Leader")
        d.tapField(club, R.id.layout_societytime)
        val duration = d.dialogRoot()
        d.turn(d.shown(duration, R.id.key_year), years)
        months?.let { d.turn(d.shown(duration, R.id.key_month), it) }
        d.click(d.shown(duration, R.id.bottom_check_button))
        return club
    }

    /** 37's clubs: a club opened and left unchanged, then a new club added: the resume keeps both. */
    @Test
    fun aClubAddedAfterOpeningAnotherKeepsBoth() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"},"education":{"detailEducation":[],"detailExtraExp":[{"expName":"Chess Club","expPositionName":"Member","expMonths":12}]}}""")
        d.click(d.shown(detail.requireView(), R.id.school_experience_view))
        d.tapRow(d.screen<SchoolDetailFragment>().requireView(), "Chess Club")
        d.screen<EditSocietyFragment>()
        d.main.onBackPressedDispatcher.onBackPressed()
        d.click(d.shown(fillNewClub(1), R.id.save_button))
        val saved = d.waitFor(10_000) { resumeState().takeIf { it.contains("Barista Club") } }
        assertTrue(saved, saved!!.contains("Chess Club"))
    }

    /** A referee being edited when the system rebuilds the screens (a rotation) is saved in its old one's place. */
    @Test
    fun aRefereeEditedAcrossARecreationReplacesTheOldOne() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"},"autobiography":{"detail1Propose":[{"proposeName":"Chen Hua","proposeOrgan":"Bean Co","proposeTitle":"Manager","proposeMobile":"0911222333"}]}}""")
        d.click(d.shown(detail.requireView(), R.id.recommender_view))
        d.tapRow(d.screen<ResumeRefererFragment>().requireView(), "Chen Hua")
        d.screen<ResumeRefererDetailFragment>()
        d.recreate()
        val form = d.screen<ResumeRefererDetailFragment>().requireView()
        d.type(form, R.id.layout_referrer_name, "Lin Mei")
        d.type(form, R.id.layout_referrer_company, "Bean Co")
        d.type(form, R.id.layout_referrer_jobtitle, "Manager")
        d.type(form, R.id.layout_referrer_cellphone, "0911222333")
        d.click(d.shown(form, R.id.save_button))
        val saved = d.waitFor(10_000) { resumeState().takeIf { it.contains("Lin Mei") } }
        assertTrue(saved, saved?.contains("Chen Hua") == false)
    }

    /** 37's rule: a school needs its name; without one the form marks it and nothing is sent. */
    @Test
    fun anEducationWithoutASchoolNameIsNotSaved() {
        val form = newEducationForm("大學")
        d.type(form.requireView(), R.id.name_mainmajor, "Hospitality")
        d.click(d.shown(form.requireView(), R.id.save_button))
        d.textHolding(form.requireView(), dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_selectSchoolName))
        d.waitFor(2_000) { null }
        assertTrue(!resumeState().contains("Hospitality"))
        assertTrue(d.screen<EditEducationFragment>() === form)
    }
}
