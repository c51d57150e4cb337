package dorvovia.app1111.view.newResume

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.view.Search.SearchJobPositionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Languages and skills on a resume, as a signed-in member does it: from the resume tab to the
 * resume's detail page, its "add bonus items" sheet, the language page (foreign languages with four
 * levels, dialects with one) and the skills page (a computer skill picked from its two-level list),
 * against the backend stand-in and its resume menus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ResumeSkillsJobsTest {
    private lateinit var d: ResumeAppDriver

    @Before
    fun setUp() {
        d = ResumeAppDriver()
        d.signIn()
    }

    /** Opens the member's resume "Amy CV" (seeded with these sections) from the resume tab. */
    private fun openDetail(sections: String): ResumeDetailFragment {
        d.seedResume("r-1", "Amy CV", sections)
        d.launch()
        val hub = d.openResumeTab()
        d.click(d.shown(hub.requireView(), R.id.watch_more))
        return d.screen()
    }

    /**
     * Taps the row [text] of the bottom sheet on top; a step without a confirm button goes on at the
     * tap, one with it ([confirm]) is confirmed.
     */
    private fun choose(text: String, confirm: Boolean = false) {
        // a row of the list (the sheet's tabs above it show the choices made so far)
        val row = d.waitFor(10_000) {
            d.find<View>(d.dialogRoot()) { it.id == R.id.item_layout && it.findViewById<TextView>(R.id.item_text).text.toString() == text }
        } ?: throw AssertionError("no row \"$text\" in the sheet: ${d.texts(d.dialogRoot())}")
        d.click(row)
        if (!confirm) return
        // each step's tab reads its whole title (five fixed tabs cut the last to "Please")
        for (title in Reach.all(d.dialogRoot()).filter { it.id == R.id.tab_title }.map { it as TextView })
            assertTrue("tab \"${title.text}\" cut", title.paint.measureText(title.text.toString()) <= title.width)
        val sure = d.shown<TextView>(d.dialogRoot(), R.id.bottom_check_button)
        assertTrue("the sheet's confirm button has contrast ${d.contrast(sure)}", d.contrast(sure) >= 4.5)
        d.click(sure)
    }

    private fun resumeState(): String = StubServer.state("resumes")

    private val english = """{"lang":1,"langN":"英文","langLevel":"3,3,3,3","langLevelN":"中等,中等,中等,中等"}"""

    @Test
    fun aLanguageADialectAndASkillAddedFromTheDetailPageAreSavedAndShown() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"}}""")
        d.addBonusItem(detail.requireView(), 2)
        val languages = d.screen<ResumeLanguageDetailFragment>()
        d.click(d.shown(languages.requireView(), R.id.resume_newlanguage))
        choose("英文")
        for (level in listOf("精通", "中等", "中等")) choose(level) // listening, speaking, reading
        choose("略懂", confirm = true) // writing, the last step
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("精通,中等,中等,略懂") && it.contains("英文") } } != null)

        d.click(d.shown(languages.requireView(), R.id.resume_newdialect))
        choose("台語")
        choose("精通", confirm = true)
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("台語") } } != null)
        d.text(languages.requireView(), "英文")
        d.text(languages.requireView(), "台語")

        d.main.onBackPressedDispatcher.onBackPressed()
        d.textHolding(d.screen<ResumeDetailFragment>().requireView(), "英文")

        d.addBonusItem(detail.requireView(), 3)
        val skills = d.screen<TalentSkillFragment>()
        d.click(d.shown(skills.requireView(), R.id.item_computerskill))
        val picker = d.screen<SearchJobPositionFragment>()
        d.tapRow(picker.requireView(), "文書處理") // a group of the list: its sheet lists the group's skills
        choose("Excel", confirm = true)
        d.click(d.shown(picker.requireView(), R.id.confirm))
        d.textHolding(d.screen<TalentSkillFragment>().requireView(), "Excel")
        d.click(d.shown(skills.requireView(), R.id.save_button))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("\"compSkill\":\"610101\"") && it.contains("\"compSkillN\":\"Excel\"") } } != null)
        assertTrue("the languages stay with the skills", resumeState().contains("精通,中等,中等,略懂"))

        d.main.onBackPressedDispatcher.onBackPressed()
        val shown = d.screen<ResumeDetailFragment>().requireView()
        d.textHolding(d.shown<View>(shown, R.id.computer_skill_view), "Excel")
        d.textHolding(shown, "英文")
    }

    /**
     * Picks [item] in the three-level picker opened by [field] of the skills page: the group [group] opens
     * its row (of the same name), whose sheet lists the items to pick.
     */
    private fun pickInLayers(skills: TalentSkillFragment, field: Int, group: String, item: String) {
        d.click(d.shown(skills.requireView(), field))
        val picker = d.screen<SearchJobPositionFragment>()
        d.tapRow(picker.requireView(), group)
        val row = d.waitFor(5_000) {
            d.find<View>(picker.requireView()) { it.id == R.id.position_layout && it.findViewById<TextView>(R.id.tv_position).text.toString() == group }
        } ?: throw AssertionError("the group \"$group\" opens no row: ${d.texts(picker.requireView())}")
        d.click(row)
        choose(item, confirm = true)
        d.click(d.shown(picker.requireView(), R.id.confirm))
    }

    /** A certificate and a work skill picked in their three-level lists are saved and shown in the resume's preview. */
    @Test
    fun aCertificateAndAWorkSkillPickedFromTheirListsAreSavedAndShownInThePreview() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"}}""")
        d.addBonusItem(detail.requireView(), 3)
        val skills = d.screen<TalentSkillFragment>()
        pickInLayers(skills, R.id.item_license, "語文檢定", "TOEIC 750")
        d.textHolding(d.screen<TalentSkillFragment>().requireView(), "TOEIC 750")
        pickInLayers(skills, R.id.work_skill, "人際溝通", "團隊合作")
        d.textHolding(d.screen<TalentSkillFragment>().requireView(), "團隊合作")
        val save = d.shown<TextView>(skills.requireView(), R.id.save_button)
        assertTrue("the save word reads on its face: ${d.contrast(save)}", d.contrast(save) >= 4.5)
        d.click(save)
        assertTrue(d.waitFor(10_000) {
            resumeState().takeIf { it.contains("\"certify\":\"510001\"") && it.contains("\"workAbility\":\"710002\"") }
        } != null)

        d.main.onBackPressedDispatcher.onBackPressed()
        d.click(d.shown(d.screen<ResumeDetailFragment>().requireView(), R.id.preview_button))
        val preview = d.screen<ResumePreviewFragment>().requireView()
        d.textHolding(d.shown<View>(preview, R.id.member_profession_certify), "TOEIC 750")
        d.textHolding(d.shown<View>(preview, R.id.member_workskill), "團隊合作")
    }

    /**
     * The certificate picker starts from the certificates on the resume, and its search bar finds the ones
     * to pick by keyword in any case, among the certificates and not their groups.
     */
    @Test
    fun theCertificatePickerStartsFromTheResumesCertificatesAndFindsOthersByKeyword() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"},"skills":{"tDetail1Lang":[],"tDetail1Dialect":[],"certify":"520001","certifyN":"丙級廚師"}}""")
        d.click(d.shown(detail.requireView(), R.id.computer_skill_view))
        val skills = d.screen<TalentSkillFragment>()
        d.click(d.shown(skills.requireView(), R.id.item_license))
        val picker = d.screen<SearchJobPositionFragment>().requireView()
        d.type(picker, R.id.search_bar_edit, "檢定") // a group's name
        d.waitFor(1_000) { null }
        assertEquals(0, picker.findViewById<RecyclerView>(R.id.chose_job_list).adapter!!.itemCount) // nothing listed
        d.type(picker, R.id.search_bar_edit, "toeic")
        d.tapRow(d.shown(picker, R.id.chose_job_list), "TOEIC 750")
        d.click(d.shown(picker, R.id.confirm))

        val page = d.screen<TalentSkillFragment>().requireView()
        d.textHolding(page, "TOEIC 750")
        d.textHolding(page, "丙級廚師")
        d.click(d.shown(page, R.id.save_button))
        // what the resume had stays picked, with the one found
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("\"certify\":\"520001,510001\"") } } != null)
    }

    /** What the language form refuses: a language with no skill at all, and one the resume already has. */
    @Test
    fun aLanguageWithoutAnySkillIsRefusedAndOneAlreadyListedIsNotOffered() {
        val detail = openDetail("""{"basic":{"name":"Amy Lin"},"skills":{"tDetail1Lang":[$english],"tDetail1Dialect":[]}}""")
        d.click(d.shown(detail.requireView(), R.id.language_experience_view))
        val languages = d.screen<ResumeLanguageDetailFragment>()
        d.text(languages.requireView(), "英文")
        d.click(d.shown(languages.requireView(), R.id.resume_newlanguage))
        val offered = d.texts(d.dialogRoot())
        assertTrue(offered.toString(), offered.contains("日文") && offered.contains("韓文"))
        assertFalse(offered.toString(), offered.contains("英文"))

        choose("日文")
        repeat(3) { choose("不會") }
        choose("不會", confirm = true)
        d.textHolding(d.dialogRoot(), "No language skills")
        d.waitFor(1_000) { null }
        assertFalse(resumeState().contains("日文"))
        assertEquals(1, d.find<RecyclerView>(languages.requireView()) { it.id == R.id.list_language }!!.adapter!!.itemCount)
    }

    /**
     * At most four foreign languages and three dialects: with those on the resume their add buttons are gone. Each
     * listed row holds its word, off the screen's edge; in delete mode a dialect's trash icon removes it.
     */
    @Test
    fun theAddButtonsGoAtFourLanguagesAndThreeDialects() {
        fun lang(no: Int, name: String) = """{"lang":$no,"langN":"$name","langLevel":"2,2,2,2","langLevelN":"略懂,略懂,略懂,略懂"}"""
        fun dialect(no: Int, name: String) = """{"dialect":$no,"dialectN":"$name","dialectLevel":2,"dialectLevelN":"中等"}"""
        val four = listOf(lang(1, "英文"), lang(2, "日文"), lang(3, "韓文"), lang(4, "德文")).joinToString(",")
        val two = listOf(dialect(1, "台語"), dialect(2, "客家語")).joinToString(",")
        val detail = openDetail("""{"basic":{"name":"Amy Lin"},"skills":{"tDetail1Lang":[$four],"tDetail1Dialect":[$two]}}""")
        d.click(d.shown(detail.requireView(), R.id.language_experience_view))
        val page = d.screen<ResumeLanguageDetailFragment>().requireView()
        d.text(page, "德文")
        for (word in listOf(R.id.title_language, R.id.tv_listen, R.id.tv_speak, R.id.tv_read, R.id.tv_write, R.id.title_dialect, R.id.tv_level)) {
            val label = d.shown<TextView>(page, word)
            val left = Reach.left(label)
            assertTrue("\"${label.text}\" stands off the edge ($left px), a tap on it lands on its row", left > 0 && Reach.tappable(label))
        }
        assertEquals(View.GONE, page.findViewById<View>(R.id.resume_newlanguage).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.resume_newdialect).visibility)

        d.click(d.shown(page, R.id.resume_newdialect))
        choose("原住民語")
        choose("略懂", confirm = true)
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { it.contains("原住民語") } } != null)
        assertEquals(View.GONE, page.findViewById<View>(R.id.resume_newdialect).visibility)

        d.click(d.shown(page, R.id.edit)) // delete mode
        d.click(d.shown<ImageView>(page, R.id.delete_dialect)) // the first dialect's
        d.click(d.shown(d.dialogRoot(), R.id.dialog_enter))
        assertTrue(d.waitFor(10_000) { resumeState().takeIf { !it.contains("台語") && it.contains("原住民語") } } != null)
    }
}
