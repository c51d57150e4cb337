package dorvovia.app1111.view.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.UtilsView.TutorialFragment
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.LogoActivity
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.JobDetail.AppScreens
import dorvovia.app1111.view.JobDetail.AppScreens.current
import dorvovia.app1111.view.JobDetail.AppScreens.findShown
import dorvovia.app1111.view.JobDetail.AppScreens.texts
import dorvovia.app1111.view.JobDetail.AppScreens.waitFor
import dorvovia.app1111.view.JobDetail.AppScreens.waitForText
import dorvovia.app1111.view.home.Activity.TaskFragmentK
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.view.home.JobBox.JobBoxFragment
import dorvovia.app1111.Service.ShortCutKey
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.view.JobDetail.AppScreens.clickText
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchJobPositionFragment
import dorvovia.app1111.core_lib.helper.LanguageHelper
import org.junit.Assert.assertEquals
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.home.timelyActivity.TimelyActivityFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import kotlin.math.ceil

/** The full-time and part-time home, the member centre, the job box and task cards, the events
 * and workplace news, collections, job matching. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PreferenceType.values().forEach { PreferenceHelper.clearAll(it) } // the stores outlive the test's application
        StubServer.start()
        StubServer.reset()
        StubServer.seed("accounts", """{"account":"${AppScreens.ACCOUNT}","password":"${AppScreens.PASSWORD}","name":"Amy","talentNo":"T100","birthday":"1990/05/17"}""")
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = false
        PartTimeHomeFragment.searchData = SearchData() // the part-time home keeps its search for the process's life
        com.lorderel.CustomLib.framework.DataManager.getInstance(app).setData(dorvovia.app1111.Utils.DataManagerKey.IS_HAS_WELCOMED, true, true)
    }

    /** LogoActivity started with [launch] syncs and asks for MainActivity: the intent it sends. */
    private fun logo(launch: Intent): Intent {
        Robolectric.buildActivity(LogoActivity::class.java, launch.setClassName(app, LogoActivity::class.java.name)).setup()
        return waitFor(60_000) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
            ?: error("LogoActivity did not open MainActivity")
    }

    /** The launcher starts the app: MainActivity on its home tab. */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, logo(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))).setup().get()

    private inline fun <reified T> on(main: MainActivity): T = waitFor(20_000) { current(main) as? T } ?: error("not on ${T::class.simpleName}: ${current(main)}")

    private fun memberMenu(main: MainActivity, item: Int) {
        tap(shownIn(main.window.decorView, "member tab") { it.contentDescription == TabBarType.MEMBER.name })
        assertTrue(waitForText(main, main.getString(item)))
        tap(shownIn(main.window.decorView, main.getString(item)) { it is TextView && it.text.startsWith(main.getString(item)) }) // "Item collection (2)"
    }

    /** A signed-in member who searched for coffee jobs, on the home feed that his searches fill. */
    private fun memberOnHome(): MainActivity {
        val member = AppScreens.signIn()
        StubServer.seed("logs", """{"kind":"search","talentNo":"${member.talentNo}","keyword":"咖啡"}""")
        return start().also { on<HomeFragment>(it); assertTrue(texts(it).toString(), waitForText(it, "咖啡師")) }
    }

    @Test
    fun theHomeFeedShowsTheJobsOfTheMembersSearches() {
        StubServer.seed("resumes", """{"guid":"r-1","talentNo":"T100","name":"Barista CV","opened":true,
            "sections":{"basic":{},"conditions":{"duty":"150003","dutyN":"咖啡師","city":"100003","cityN":"信義區"}}}""")
        val main = memberOnHome()
        assertTrue(texts(main).contains("咖啡"))
        assertTrue(texts(main).contains("假日咖啡館服務員"))
        // the tab of his search is as wide as its title asks (not cut to the width of the tab's pen)
        val tab = findShown(main.window.decorView) { it is TextView && it.text.toString() == "咖啡" } as TextView
        assertEquals(ceil(Layout.getDesiredWidth(tab.text, tab.paint)).toInt() + tab.compoundPaddingLeft + tab.compoundPaddingRight, tab.width)
        // the keyword hint reads on its bar, and a tap on it opens the search page
        val hint = shownIn(main.window.decorView, "keyword hint") { it.id == R.id.search_text } as TextView
        assertTrue("hint contrast ${contrast(hint, hint.currentHintTextColor)}", contrast(hint, hint.currentHintTextColor) >= 4.5)
        tap(hint)
        on<SearchFragment>(main)
        main.onBackPressedDispatcher.onBackPressed()
        // the map search and the shortcuts' setting show their pictures; the setting opens the shortcuts' editor
        val home = on<HomeFragment>(main).requireView()
        assertTrue(Reach.tappable(shownIn(home, "map search") { it.id == R.id.map_find_job_button }))
        shownIn(home, "edit icon") { it.id == R.id.edit_icon }
        tap(shownIn(home, "shortcuts' setting") { it.id == R.id.setting_button })
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains(LanguageHelper.INSTANCE.getTranslatedText(R.string.home_customContent)))
        tap(shownIn(dialog(), "close") { it.id == R.id.img_cancel })
        // the resume-pair tab's pen opens the page of the resume it pairs by, whose back icon returns home
        tap(shownIn(home, "resume-pair pen") { it.id == R.id.edit_pen })
        val source = on<dorvovia.app1111.view.home.labelSource.HomeLabelSourceFragment>(main).requireView()
        assertTrue(texts(source).toString(), waitFor(20_000) { texts(source).firstOrNull { it.startsWith("Barista CV") } } != null)
        shownIn(source, "the resume's edit icon") { it.id == R.id.img_edit }
        tap(shownIn(source, "back") { it.id == R.id.image_back })
        on<HomeFragment>(main)
    }

    /** The home's list versions answer past the 30 s call timeout: the home says so, and its refresh button loads the feed. */
    @Test
    fun aHomeWhoseListVersionsTimeOutOffersARefreshThatLoadsTheFeed() {
        val member = AppScreens.signIn()
        StubServer.seed("logs", """{"kind":"search","talentNo":"${member.talentNo}","keyword":"咖啡"}""")
        StubServer.seed("slowAnswers", """{"action":"WantedInfoVision","millis":31000}""")
        val main = start()
        val home = on<HomeFragment>(main).requireView()
        val refresh = waitFor(45_000) { texts(home); findShown(home) { it.id == R.id.refreshButton } } ?: error("no refresh offered: ${texts(home)}")
        tap(refresh)
        assertTrue(texts(main).toString(), waitForText(main, "咖啡師"))
    }

    /** Back on the shortcuts' editor after a shortcut is added asks before the change is thrown away. */
    @Test
    fun backOnTheShortcutsEditorWithAnUnsavedChangeAsksFirst() {
        val main = memberOnHome()
        tap(shownIn(on<HomeFragment>(main).requireView(), "shortcuts' setting") { it.id == R.id.setting_button })
        val sheet = AppScreens.latestDialog() ?: error("no editor")
        tap(shownIn(sheet.window!!.decorView, "a shortcut to add") { it is CheckBox && !it.isChecked })
        sheet.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        sheet.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val discard = LanguageHelper.INSTANCE.getTranslatedText(R.string.home_unsavedChangesAreYouSureYouWantToDiscardEdits)
        assertTrue(texts(dialog()).toString(), waitFor(5_000) { texts(dialog()).takeIf { discard in it } } != null)
    }

    /** A member who chose dark mode reads the feed's salaries (blue words) on the dark job cards. */
    @Test
    @Config(qualifiers = "+night")
    fun atNightTheFeedsSalariesReadOnTheJobCards() {
        PreferenceHelper.setSystemTheme(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES)
        val main = memberOnHome()
        val place = shownIn(main.window.decorView, "a job card's place and salary") { it.id == R.id.company_salary_text } as TextView
        val salary = (place.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ForegroundColorSpan::class.java).first().foregroundColor }
        assertTrue("salary ${ColorUtils.calculateContrast(salary, Reach.face(place))}", ColorUtils.calculateContrast(salary, Reach.face(place)) >= 4.5)
    }

    @Test
    fun thePartTimeHomeListsPartTimeJobs() {
        val main = start()
        AppScreens.clickId(on<HomeFragment>(main).requireView(), R.id.part_time_button)
        val home = on<PartTimeHomeFragment>(main)
        assertTrue(PreferenceHelper.isPartTimeMode == true)
        // its guide (a tap closes it), then the sheet of recommendations, whose job chips show their names
        val guide = waitFor(10_000) { home.childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG) as? TutorialFragment } ?: error("no guide")
        while (guide.dialog?.isShowing == true) tap(findShown(guide.dialog!!.window!!.decorView) { it.hasOnClickListeners() }!!)
        assertTrue(texts(dialog()).toString(), waitFor(20_000) { texts(dialog()).takeIf { it.contains("Food and drink") } } != null)
        // part-time work only (no Android 工程師, 廚師, 門市店長), its labels readable on the page's blue
        val rows = listedJobs(home.requireView().findViewById(R.id.job_recyclerview))
        assertTrue(rows.toString(), rows.contains("假日咖啡館服務員") && rows.none { it in listOf("Android 工程師", "廚師", "門市店長") })
        for (label in listOf(R.id.part_time_button, R.id.pick_category_text, R.id.pick_region_text, R.id.more_text)) {
            val text = home.requireView().findViewById<TextView>(label)
            assertTrue("\"${text.text}\" has contrast ${contrast(text)}", contrast(text) >= 4.5)
        }
        // retail stores in 新北市's 板橋區 and 新店區: the sheet saves a chosen category, then a region
        tap(textIn(dialog(), "Retail store"))
        tap(shownIn(dialog(), "save") { it.id == R.id.btnSave && it.isEnabled })
        tap(shownIn(dialog(), "by region") { it.id == R.id.cardByRegionSelector })
        pickDistricts(main, "新北市", "板橋區", "新店區")
        tap(shownIn(dialog(), "save") { it.id == R.id.btnSave && it.isEnabled })
        // the store jobs there: not 新店's packing job, nor the department store's in 高雄
        val list = home.requireView().findViewById<RecyclerView>(R.id.job_recyclerview)
        val stores = waitFor(20_000) { listedJobs(list).takeIf { it.contains("便利商店門市人員") && "高中物理家教" !in it } } ?: listedJobs(list)
        assertTrue(stores.toString(), stores.containsAll(listOf("便利商店門市人員", "大夜班門市人員")) && stores.none { it in listOf("倉儲包裝兼職", "百貨週年慶臨時人員") })
        // the home's keyword search: a tap on its bar opens the search panel over the list, its field takes a keyword
        tap(shownIn(home.requireView(), "keyword bar") { it.id == R.id.search_text && it !is EditText })
        Reach.type(shownIn(home.requireView(), "search field") { it is EditText }, "咖啡")
        assertFalse(texts(main).toString(), texts(main).contains("便利商店門市人員"))
        tap(textIn(home.requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel)))
        assertTrue(texts(main).toString(), texts(main).contains("便利商店門市人員"))
        // a keyword searched with the keyboard's key leaves the store jobs it finds: the night shift's, not the other
        tap(shownIn(home.requireView(), "keyword bar") { it.id == R.id.search_text && it !is EditText })
        val field = shownIn(home.requireView(), "search field") { it is EditText } as EditText
        Reach.type(field, "大夜")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = waitFor(20_000) { Reach.rows(list).flatMap { texts(it) }.toList().takeIf { "大夜班門市人員" in it && "便利商店門市人員" !in it } }
        assertTrue(Reach.rows(list).flatMap { texts(it) }.toList().toString(), found != null)
        textIn(home.requireView(), "大夜")
        // the time-slot sheet offers the work shifts, not the work types; the evening shift leaves out the night shift's job
        tap(shownIn(home.requireView(), "time slot") { it.id == R.id.pick_time })
        assertTrue(texts(dialog()).toString(), texts(dialog()).containsAll(listOf("日班", "晚班", "大夜班", "排班")) && "全職" !in texts(dialog()))
        tap(textIn(dialog(), "晚班"))
        tap(shownIn(dialog(), "check") { it.id == R.id.bottom_check_button })
        val empty = shownIn(home.requireView(), "empty message") { it.id == R.id.search_null_text } as TextView
        assertTrue(texts(list).toString(), "大夜班門市人員" !in texts(list))
        // that message reads dark on its white card, away from the list's edge
        val dp = main.resources.displayMetrics.density
        assertTrue("contrast ${contrast(empty)}", contrast(empty) >= 4.5 && Reach.left(empty) - Reach.left(list) >= 16 * dp)
        // the condition rows' words, counts included, break only between words and all show
        Reach.layOut(home.requireView())
        for (word in listOf(R.id.pick_category_text, R.id.pick_region_text, R.id.pick_time_text, R.id.pick_treatment_text, R.id.more_text)) {
            val text = home.requireView().findViewById<TextView>(word)
            val lines = (0 until text.layout.lineCount).map { text.text.substring(text.layout.getLineStart(it), text.layout.getLineEnd(it)) }
            assertTrue(lines.toString(), lines.size <= text.maxLines && lines.dropLast(1).all { it.endsWith(" ") })
        }
        // the pay sheet's rows take a finger, their words inset; the chosen one ("no matter") is marked on its own row
        tap(shownIn(home.requireView(), "treatment") { it.id == R.id.pick_treatment })
        val pays = shownIn(dialog(), "pay types") { it.id == R.id.bottom_sheet_recyclerview } as RecyclerView
        for (row in Reach.rows(pays)) {
            val text = row.findViewById<View>(R.id.options_item_text)
            assertTrue(row.height >= 48 * dp && Reach.left(text) - Reach.left(row) >= 16 * dp)
        }
        val chosen = textIn(dialog(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_nomatter)) as TextView
        val tick = (chosen.parent as View).findViewById<View>(R.id.options_item_checked)
        val middle = Reach.top(chosen) + chosen.height / 2
        assertTrue(Reach.seen(tick) && middle in Reach.top(tick)..Reach.top(tick) + tick.height && contrast(chosen) >= 4.5)
        tap(shownIn(dialog(), "close") { it.id == R.id.closeBtn })
        // a tap on each condition's word lands on its row; the place row's opens the sheet on its regions
        for ((word, row) in listOf(R.id.pick_category_text to R.id.pick_category, R.id.pick_time_text to R.id.pick_time,
                R.id.pick_treatment_text to R.id.pick_treatment, R.id.more_text to R.id.more_button)) {
            val text = shownIn(home.requireView()) { it.id == word }
            assertTrue(Reach.tappable(text) && generateSequence(text) { it.parent as? View }.first { it.isClickable }.id == row)
        }
        tap(shownIn(home.requireView(), "place") { it.id == R.id.pick_region_text })
        shownIn(dialog(), "by region") { it.id == R.id.cardByRegionSelector }
    }

    /** Back on the part-time home's guide closes it, and the sheet of recommendations still follows. */
    @Test
    fun backOnThePartTimeGuideStillBringsItsRecommendations() {
        val main = start()
        AppScreens.clickId(on<HomeFragment>(main).requireView(), R.id.part_time_button)
        val home = on<PartTimeHomeFragment>(main)
        val guide = waitFor(10_000) { (home.childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG) as? TutorialFragment)?.dialog?.takeIf { it.isShowing } } ?: error("no guide")
        guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        guide.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(guide.isShowing)
        assertTrue(texts(dialog()).toString(), waitFor(20_000) { texts(dialog()).takeIf { it.contains("Food and drink") } } != null)
    }

    /** A hot keyword tapped right after a keyword search: its jobs are listed once, not after the search's list. */
    @Test
    fun aHotKeywordTappedRightAfterASearchListsItsJobsOnce() {
        PreferenceHelper.setShowPartTimeSearchRecommendPopup(true) // a device that has seen the sheet of recommendations
        val main = start()
        AppScreens.clickId(on<HomeFragment>(main).requireView(), R.id.part_time_button)
        val home = on<PartTimeHomeFragment>(main)
        val guide = waitFor(10_000) { home.childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG) as? TutorialFragment } ?: error("no guide")
        while (guide.dialog?.isShowing == true) tap(findShown(guide.dialog!!.window!!.decorView) { it.hasOnClickListeners() }!!)
        val store = shownIn(home.requireView(), "store chip") { it is Chip && it.text.toString() == "便利商店門市人員" }
        tap(shownIn(home.requireView(), "keyword bar") { it.id == R.id.search_text && it !is EditText })
        val field = shownIn(home.requireView(), "search field") { it is EditText } as EditText
        Reach.type(field, "大夜")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tap(store)
        val list = home.requireView().findViewById<RecyclerView>(R.id.job_recyclerview)
        val rows = { Reach.rows(list).flatMap { texts(it) }.toList() }
        waitFor(20_000) { rows().takeIf { "便利商店門市人員" in it } }
        waitFor(3_000) { rows().takeIf { it.count { text -> text == "便利商店門市人員" } > 1 } }
        assertEquals(rows().toString(), 1, rows().count { it == "便利商店門市人員" })
    }

    /** The texts of all rows of [list] (each scrolled to), once it has rows. */
    private fun listedJobs(list: RecyclerView): List<String> {
        waitFor(20_000) { list.adapter?.itemCount?.takeIf { it > 1 } } ?: error("no rows")
        return Reach.rows(list).flatMap { texts(it) }.toList()
    }

    /** The contrast ratio (WCAG) of [text]'s [colour] with the colour behind it (its own or an enclosing background). */
    private fun contrast(text: TextView, colour: Int = text.currentTextColor): Double {
        val behind = generateSequence(text as View) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }
        val fore = ColorUtils.compositeColors(colour, behind)
        val (light, dark) = listOf(ColorUtils.calculateLuminance(fore), ColorUtils.calculateLuminance(behind)).sortedDescending()
        return (light + 0.05) / (dark + 0.05)
    }

    @Test
    fun theMemberCentreOpensTheMembersPages() {
        val main = memberOnHome()
        memberMenu(main, R.string.item_collection)
        on<MyCollectionFragment>(main)
    }

    @Test
    fun theJobBoxAndTaskCardsOpenFromTheMemberCentre() {
        val main = memberOnHome()
        memberMenu(main, R.string.job_box)
        on<JobBoxFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, "薪資試算"))
        main.onBackPressedDispatcher.onBackPressed()
        memberMenu(main, R.string.my_task)
        val tasks = on<TaskFragmentK>(main)
        val join = waitFor(20_000) { findShown(tasks.requireView()) { it.id == R.id.join_activity_btn } } ?: error(texts(main).toString())
        assertTrue(texts(main).toString(), texts(main).contains("完成一份履歷")) // its card lists its task
        assertTrue("no picture", waitFor(20_000) { findShown(tasks.requireView()) { it.id == R.id.activity_image } } != null) // and its picture
        tap(join)
        assertTrue(waitFor(20_000) { StubServer.state("activitySignups").takeIf { it.contains("A01") } } != null)
        tap(shownIn(tasks.requireView(), "activity's link") { it.id == R.id.task_url_btn }) // its link opens the activity's page
        on<WebViewFragment>(main)
    }

    @Test
    fun aJobSavedFromTheFeedIsInTheMembersCollection() {
        StubServer.seed("folders", """{"id":801,"talentNo":"T100","kind":"job","name":"Latte"}""")
        val main = memberOnHome()
        val heart = findShown(main.window.decorView) { it.id == R.id.collect_button } ?: error("no collect button")
        tap(heart)
        assertTrue(waitFor(20_000) { StubServer.state("collectedJobs").takeIf { it.contains("1300") } } != null)
        val edit = { tap(shownIn(main.window.decorView, "the saved note's edit") { it is TextView && it.text.toString() == LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_edit) }) }
        // the sheet's last row asks a new folder's name on a face of its own: title, message, field, then cancel and confirm side by side
        edit()
        tap(textIn(dialog(), LanguageHelper.INSTANCE.getTranslatedText(R.string.g_addClassification)))
        val ask = waitFor(10_000) { AppScreens.latestDialog()?.takeIf { texts(it.window!!.decorView).contains(LanguageHelper.INSTANCE.getTranslatedText(R.string.favorite_addCategory)) } } ?: error("no name asked")
        val (title, message, field, cancel, confirm) = listOf(R.id.tv_title, R.id.tvMessage, R.id.etInput, R.id.tvCancel, R.id.tvConfirm).map { ask.findViewById<View>(it) }
        assertEquals(android.graphics.PixelFormat.OPAQUE, (field.parent as View).background?.opacity)
        Reach.layOut(field)
        assertTrue(listOf(title, message, field, cancel, confirm).all(Reach::seen) && Reach.top(cancel) == Reach.top(confirm) && Reach.left(cancel) + cancel.width <= Reach.left(confirm) &&
            listOf(title, message, field, cancel).zipWithNext().all { (a, b) -> Reach.top(a) + a.height <= Reach.top(b) })
        Reach.type(field, "Mocha")
        tap(confirm)
        assertTrue(waitFor(20_000) { StubServer.state("folders").takeIf { it.contains("Mocha") } } != null)
        // the saved note's edit offers the folders on a sheet of its own face, its title first; a folder's name takes the tap
        edit()
        val sheet = waitFor(10_000) { AppScreens.latestDialog()?.takeIf { texts(it.window!!.decorView).contains("Latte") } } ?: error("no folders offered")
        val face = sheet.findViewById<View>(R.id.recycler_view).parent as View
        assertEquals(android.graphics.PixelFormat.OPAQUE, face.background?.opacity)
        assertEquals(LanguageHelper.INSTANCE.getTranslatedText(R.string.g_collectTo), texts(face).first())
        val name = textIn(sheet.window!!.decorView, "Latte")
        val row = name.parent as View
        val folder = row.findViewById<View>(R.id.rb_move)
        val at = IntArray(2).also(name::getLocationOnScreen).let { android.graphics.Point(it[0] + name.width / 2, it[1] + name.height / 2) }
        val under = IntArray(2).also(folder::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + folder.width, it[1] + folder.height) }
        assertTrue("the name lies on the folder's button", under.contains(at.x, at.y) && !name.isClickable)
        tap(folder)
        assertTrue(waitFor(20_000) { StubServer.state("collectedJobs").takeIf { it.contains("\"folderId\":\"801\"") } } != null)
        memberMenu(main, R.string.item_collection)
        on<MyCollectionFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, "Latte(1)"))
    }

    /** A saved job's removal that fails (its answer past the 30 s call timeout) leaves it saved: the heart's next tap removes it. */
    @Test
    fun aFailedRemovalFromTheFeedLeavesTheJobSaved() {
        val main = memberOnHome()
        val heart = { findShown(main.window.decorView) { it.id == R.id.collect_button } as? ImageView ?: error("no collect button") }
        val unsaved = heart().drawable
        tap(heart())
        val saved = waitFor(20_000) { Regex("\"jobNo\":\"(\\d+)\"").find(StubServer.state("collectedJobs"))?.groupValues?.get(1) } ?: error("not saved")
        waitFor(20_000) { heart().drawable.takeIf { it !== unsaved } } ?: error("the heart never showed the job saved")
        StubServer.seed("slowAnswers", """{"action":"DelCollect","millis":31000}""")
        tap(heart())
        // the stand-in drops the job as its late answer goes (31 s), after the app's call timed out (30 s): it failed
        waitFor(45_000) { StubServer.state("collectedJobs").takeIf { "\"jobNo\":\"$saved\"" !in it } } ?: error("the removal never reached the server")
        waitFor<Unit>(2_000) { null }
        tap(heart())
        waitFor<Unit>(5_000) { null } // an add (the job taken for unsaved) lands by now
        assertFalse(StubServer.state("collectedJobs"), "\"jobNo\":\"$saved\"" in StubServer.state("collectedJobs"))
    }

    @Test
    fun theLastFolderDeletedLeavesTheCollectionPage() {
        AppScreens.signIn()
        StubServer.seed("folders", """{"id":801,"talentNo":"T100","kind":"job","name":"Latte"}""")
        StubServer.seed("collectedJobs", """[{"talentNo":"T100","jobNo":"130043","folderId":"801"},{"talentNo":"T100","jobNo":"130050","folderId":"801"}]""")
        val main = start()
        memberMenu(main, R.string.item_collection)
        val page = on<MyCollectionFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, "Latte(2)"))
        // the folder's row, tapped by its name, opens it over the collection (its title bar's more icon shows)
        tap(textIn(page.requireView(), "Latte(2)"))
        val folder = on<dorvovia.app1111.view.Collection.MyJobCollectionListFragment>(main)
        assertTrue(waitFor(20_000) { findShown(folder.requireView()) { it.id == R.id.title_more } } != null)
        main.onBackPressedDispatcher.onBackPressed()
        on<MyCollectionFragment>(main)

        tap(shownIn(page.requireView(), "folder menu") { it.id == R.id.img_list })
        tap(shownIn(dialog(), "delete") { it.id == R.id.linear_delete })
        tap(textIn(dialog(), LanguageHelper.INSTANCE.getTranslatedText(R.string.g_sure)))

        assertTrue(waitFor(20_000) { StubServer.state("folders").takeIf { it == "[]" } } != null)
        assertTrue(texts(main).toString(), waitFor(20_000) { texts(main).none { it.startsWith("Latte") }.takeIf { it } } == true)
    }

    @Test
    fun aFolderWhoseLastJobIsUnsavedSaysItHasNone() {
        AppScreens.signIn()
        StubServer.seed("folders", """{"id":801,"talentNo":"T100","kind":"job","name":"Latte"}""")
        StubServer.seed("collectedJobs", """[{"talentNo":"T100","jobNo":"130043","folderId":"801"},{"talentNo":"T100","jobNo":"130050","folderId":"0"}]""")
        val main = start()
        memberMenu(main, R.string.item_collection)
        val page = on<MyCollectionFragment>(main)
        tap(textIn(page.requireView(), "Latte(1)"))
        val folder = on<dorvovia.app1111.view.Collection.MyJobCollectionListFragment>(main)
        // the folder's only job unsaved by its heart (another job stays saved elsewhere): the folder offers a search instead
        tap(shownIn(folder.requireView(), "heart") { it.id == R.id.collect_button })
        tap(shownIn(dialog(), "confirm") { it.id == R.id.dialog_enter })
        assertTrue(waitFor(20_000) { StubServer.state("collectedJobs").takeIf { !it.contains("130043") } } != null)
        textIn(folder.requireView(), main.getString(R.string.collect_start_searching))
    }

    @Test
    fun theEventsWidgetListsTheEventsTheHomeLoadedAndOneOpens() {
        memberOnHome() // the home keeps the events it loads
        val main = Robolectric.buildActivity(MainActivity::class.java, logo(Intent(Intent.ACTION_VIEW, Uri.parse(ShortCutKey.STAR_PUSH)))).setup().get()
        val events = on<TimelyActivityFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, "假日打工"))
        clickText(events.requireView(), "假日打工")
        on<WebViewFragment>(main)
    }

    @Test
    fun theWorkplaceNewsLinkListsTheArticlesAndOneOpens() {
        val (main, news) = AppScreens.openLink<WorkInformationFragment>("A01_10")
        assertTrue(texts(main).toString(), waitForText(main, "面試前必做的五件事"))
        // each section the page reads comes with its title beside its More, and its articles
        val shown = texts(main)
        val experience = shown.indexOf("職場經驗談")
        assertTrue(shown.toString(), experience >= 0 && shown[experience + 1] == main.getString(R.string.more) && "轉職第一年，我學到的三件事" in shown)
        clickText(news.requireView(), "面試前必做的五件事")
        on<WebViewFragment>(main)
    }

    /** The member with his resumes and condition sets seeded by [seed] opens "My pair" and taps the match called [name]. */
    private fun tapMatch(name: String, seed: (talentNo: String) -> Unit): MainActivity {
        seed(AppScreens.signIn().talentNo)
        val main = start()
        memberMenu(main, R.string.my_pair)
        val pairs = on<ResumePairFragmentNew>(main)
        assertTrue(texts(main).toString(), waitForText(main, name))
        clickText(pairs.requireView(), name)
        return main
    }

    @Test
    fun matchingByAResumeListsTheJobsOfItsConditions() {
        val main = tapMatch("Engineer CV") {
            StubServer.seed("resumes", """{"guid":"r-1","talentNo":"$it","name":"Engineer CV","opened":true,
                "sections":{"conditions":{"role":1,"roleN":"全職","duty":"140001","dutyN":"軟體工程師","city":"100004","cityN":"內湖區"}}}""")
            StubServer.seed("resumes", """{"guid":"r-2","talentNo":"$it","name":"Barista CV",
                "sections":{"conditions":{"role":1,"roleN":"全職","duty":"150003","dutyN":"咖啡師","city":"100003","cityN":"信義區"}}}""")
        }
        on<JobSearchListFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, "後端工程師"))
        assertTrue(texts(main).contains("Android 工程師"))
        assertFalse(texts(main).contains("前端工程師"))
        assertTrue(texts(main).toString(), texts(main).contains("2 " + main.getString(R.string.job_vacancies))) // the header counts them
        // back on "My pair", each resume's match tells its conditions
        main.onBackPressedDispatcher.onBackPressed()
        on<ResumePairFragmentNew>(main)
        assertTrue(texts(main).toString(), waitForText(main, "軟體工程師、內湖區"))
        assertTrue(texts(main).toString(), texts(main).contains("咖啡師、信義區"))
    }

    @Test
    fun matchingByTheMembersOwnConditionsListsTheirJobs() {
        val main = tapMatch("Cafe jobs") { // a condition set he saved before
            StubServer.seed("customMatches", """{"talentNo":"$it","matchGuid":"m-1","matchName":"Cafe jobs","duty":"150003","dutyN":"Barista","city":"100002","cityN":"Daan"}""")
        }
        on<JobSearchListFragment>(main)
        assertTrue(texts(main).toString(), waitFor(20_000) { texts(main).contains("咖啡師").takeIf { it } } == true)
        assertFalse(texts(main).contains("假日咖啡館服務員"))
    }

    @Test
    fun aResumeWithoutJobCategoryOrAreaAsksForThemInsteadOfMatching() {
        val main = tapMatch("Plain CV") {
            StubServer.seed("resumes", """{"guid":"r-2","talentNo":"$it","name":"Plain CV","opened":true,"sections":{"conditions":{"cityN":"內湖區"}}}""")
        }
        val prompt = waitFor(5_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no prompt")
        assertTrue(texts(prompt.window!!.decorView).contains(main.getString(R.string.please_set_condition)))
        assertTrue(current(main) is ResumePairFragmentNew)
    }

    /** Taps [view], or its nearest parent that takes taps, at a person's pace (the app drops taps < 500 ms apart). */
    private fun tap(view: View) {
        Thread.sleep(500)
        Reach.tap(generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view)
    }

    private fun shownIn(root: View, what: String = "", match: (View) -> Boolean): View =
        waitFor(20_000) { texts(root); findShown(root, match) } ?: error("$what not shown in ${texts(root)}")

    private fun textIn(root: View, text: String) = shownIn(root, text) { it is TextView && it.text.toString().trim() == text }

    /** The sheet or prompt opened last (the home's guide, which opens when the home's calls answer, left out). */
    private fun dialog(): View = waitFor(5_000) { AppScreens.latestDialog()?.window?.decorView } ?: error("no dialog")

    /** Types [text] into the prompt on top and confirms it. */
    private fun answerPrompt(text: String) {
        val prompt = dialog()
        Reach.type(shownIn(prompt, "prompt field") { it.id == R.id.dialog_editText }, text)
        tap(findShown(prompt) { it.id == R.id.dialog_enter }!!)
    }

    /** On "My pair", once its lists came (the add row then takes taps): the add row, the sheet's blank entry, the name asked for. */
    private fun addSet(main: MainActivity, name: String) {
        askName(main)
        answerPrompt(name)
    }

    private fun askName(main: MainActivity): View {
        val pairs = on<ResumePairFragmentNew>(main)
        tap(shownIn(pairs.requireView(), "add row") { it.id == R.id.pair_background_layout_set && it.hasOnClickListeners() })
        tap(textIn(dialog(), LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_emptyResume)))
        return dialog()
    }

    /** The job category [duty], found by the picker's search. */
    private fun pickDuty(main: MainActivity, set: MatchConditionSetFragment, duty: String) {
        tap(shownIn(set.requireView(), "job category") { it.id == R.id.search_work_layout })
        val picker = on<SearchJobPositionFragment>(main).requireView()
        val bar = shownIn(picker, "search bar") { it.id == R.id.search_bar_edit } as EditText
        bar.onFocusChangeListener?.onFocusChange(bar, true) // Robolectric's decor view keeps focus from the bar
        Reach.type(bar, duty)
        tap(shownIn(picker, duty) { it is TextView && it !is EditText && it.text.toString().trim() == duty }) // the row, not the bar
        tap(shownIn(picker, "confirm") { it.id == R.id.confirm })
        on<MatchConditionSetFragment>(main)
    }

    /** The district [district] of [city] in the area picker. */
    private fun pickArea(main: MainActivity, set: MatchConditionSetFragment, city: String, district: String) {
        tap(shownIn(set.requireView(), "area") { it.id == R.id.search_area_layout })
        pickDistricts(main, city, district)
        on<MatchConditionSetFragment>(main)
    }

    /** On the area page: [districts] of [city], a city offered under 北區, then confirmed. */
    private fun pickDistricts(main: MainActivity, city: String, vararg districts: String) {
        val areas = on<SearchJobAreaFragment>(main).requireView()
        tap(textIn(areas, LanguageHelper.INSTANCE.getTranslatedText("北區")))
        tap(textIn(areas, city))
        val sheet = dialog()
        for (district in districts) tap(textIn(sheet, district))
        tap(shownIn(sheet, "check") { it.id == R.id.bottom_check_button })
        tap(shownIn(areas, "confirm") { it.id == R.id.confirm })
    }

    @Test
    fun aNewConditionSetIsSavedAndMatchesItsJobs() {
        val member = AppScreens.signIn()
        val main = start()
        memberMenu(main, R.string.my_pair)
        addSet(main, "Cafe jobs")
        val set = on<MatchConditionSetFragment>(main)
        pickDuty(main, set, "咖啡師")
        pickArea(main, set, "台北市", "大安區")
        // the more conditions: each condition a row with its name, one tapped by its name offers its options
        tap(textIn(set.requireView(), main.getString(R.string.more_pair_condition)))
        val more = on<dorvovia.app1111.view.Match.MatchConditionMoreFragment>(main)
        assertTrue(listOf(R.id.work_keyword_layout, R.id.work_time_layout, R.id.work_treatment_layout, R.id.education_layout,
            R.id.wfh_layout, R.id.exclude_company_layout, R.id.exclude_car_layout).all { Reach.tappable(more.requireView().findViewById(it)) })
        tap(textIn(more.requireView(), main.getString(R.string.education)))
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains(main.getString(R.string.education)))
        tap(shownIn(dialog(), "close") { it.id == R.id.closeBtn })
        // its title bar: the page's title, and its close icon leaves it
        textIn(more.requireView(), main.getString(R.string.more_pair_condition))
        tap(more.requireView().findViewById(R.id.img_cancel))
        on<MatchConditionSetFragment>(main)
        // there again: the staff size rows take a choice, and a holiday system, a foreign language and a management
        // size picked and saved go with the set
        tap(textIn(set.requireView(), main.getString(R.string.more_pair_condition)))
        val again = on<dorvovia.app1111.view.Match.MatchConditionMoreFragment>(main)
        for ((row, option) in listOf(R.string.employee_count to "30人以下", R.string.management to "1人")) { // sheets of one choice, closed by it
            tap(textIn(again.requireView(), main.getString(row)))
            tap(textIn(dialog(), option))
            textIn(again.requireView(), option)
        }
        for ((row, option) in listOf(R.string.holiday_system to "週休二日", R.string.foreign_language to "英文")) {
            tap(textIn(again.requireView(), main.getString(row)))
            tap(textIn(dialog(), option))
            tap(shownIn(dialog(), "check") { it.id == R.id.bottom_check_button })
        }
        tap(shownIn(again.requireView(), "save") { it.id == R.id.save_button })
        on<MatchConditionSetFragment>(main)
        tap(shownIn(set.requireView(), "search") { it.id == R.id.search_button })
        waitFor(20_000) { current(main) as? JobSearchListFragment } ?: error("${texts(main)} ${ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.let { texts(it.window!!.decorView) }} ${StubServer.state("customMatches")}")
        assertTrue(texts(main).toString(), waitForText(main, "咖啡師"))
        assertFalse(texts(main).contains("假日咖啡館服務員"))
        val saved = StubServer.state("customMatches")
        assertTrue(saved, saved.contains("\"matchName\":\"Cafe jobs\"") && saved.contains("\"duty\":\"150003\"")
                && saved.contains("\"city\":\"100002\"") && saved.contains(member.talentNo)
                && saved.contains("\"vacation\":\"1\"") && saved.contains("\"vacationN\":\"週休二日\"")
                && saved.contains("\"lang\":\"901\"") && saved.contains("\"langN\":\"英文\"")
                && saved.contains("\"management\":\"1\"") && saved.contains("\"managementN\":\"1人\""))
    }

    /** The prompt a search without [condition] shows: nothing is saved and the page stays. */
    private fun asksFor(main: MainActivity, set: MatchConditionSetFragment, condition: Int) {
        tap(shownIn(set.requireView(), "search") { it.id == R.id.search_button })
        val message = main.getString(R.string.condition_error1) + main.getString(condition) + main.getString(R.string.condition_error2)
        assertTrue(texts(dialog()).toString(), texts(dialog()).contains(message))
        tap(textIn(dialog(), main.getString(R.string.resume_tips_ok)))
        assertEquals("[]", StubServer.state("customMatches"))
        assertTrue(current(main) is MatchConditionSetFragment)
    }

    @Test
    fun aConditionSetNeedsANameAJobCategoryAndAnArea() {
        AppScreens.signIn()
        val main = start()
        memberMenu(main, R.string.my_pair)
        val prompt = askName(main) // no name: the prompt's confirm takes no tap
        assertFalse(shownIn(prompt, "confirm") { it.id == R.id.dialog_enter }.isClickable)
        tap(shownIn(prompt, "dismiss") { it.id == R.id.dialog_dismiss })
        assertTrue(current(main) is ResumePairFragmentNew)
        addSet(main, "Cafe jobs")
        val set = on<MatchConditionSetFragment>(main)
        asksFor(main, set, R.string.company_duty)
        pickDuty(main, set, "咖啡師")
        asksFor(main, set, R.string.workspace)
    }

    @Test
    fun aSavedConditionSetIsRenamedFromItsPage() {
        val member = AppScreens.signIn()
        StubServer.seed("customMatches", """{"talentNo":"${member.talentNo}","matchGuid":"m-1","matchName":"Cafe jobs","role":"1","duty":"150003","dutyN":"咖啡師","city":"101501","cityN":"東區"}""")
        val main = start()
        memberMenu(main, R.string.my_pair)
        val pairs = on<ResumePairFragmentNew>(main)
        assertTrue(texts(main).toString(), waitForText(main, "Cafe jobs"))
        assertTrue(texts(main).toString(), texts(main).contains("咖啡師、東區")) // its conditions, not "Not write"
        tap(shownIn(pairs.requireView(), "edit") { it.id == R.id.img_edit })
        val set = on<MatchConditionSetFragment>(main)
        tap(shownIn(set.requireView(), "rename") { it.id == R.id.match_title_edit })
        answerPrompt("Barista jobs")
        assertTrue(waitFor(20_000) { StubServer.state("customMatches").takeIf { it.contains("\"matchName\":\"Barista jobs\"") } } != null)
        main.onBackPressedDispatcher.onBackPressed()
        on<ResumePairFragmentNew>(main)
        assertTrue(texts(main).toString(), waitForText(main, "Barista jobs"))
    }
}
