package dorvovia.app1111.view.Search

import android.Manifest
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.model.LatLng
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.LogoActivity
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.Service.ShortCutKey
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.JobDetail.AppScreens
import dorvovia.app1111.view.QuicklySearch.QuicklySearchChoseAreaFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchFragment
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.Exclude.ExcludeFragment
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog
import dorvovia.app1111.view.Search.Map.MapFilterFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.Map.MapKeywordSearchFragment
import dorvovia.app1111.view.Search.Map.ShadowPlayServicesOnDevice
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers

import stubmaps.MapSurface
import stubserver.StubServer

import java.time.Duration

/**
 * The search jobs (15 to 18, 20, 21) as a member reaches them: LogoActivity opens MainActivity, and the search tab,
 * the home page's voice button or the quick-search shortcut lead to the screens, against the backend stand-in and its
 * job catalogue (coffee jobs at 晨光咖啡館, ...).
 * Map search (19) runs on a device with Play services, whose map renderer is the stand-in in stubs/maps-renderer: the
 * tests find its pins and tap and drag its view, and reach its filter page (conditions, or a signed-in member's resume)
 * and its keyword page (a place, an MRT station).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchJobsTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    @After
    fun tearDown() {
        ShadowPlayServicesOnDevice.installed = false
        // The maps library keeps the renderer it loaded (and its being initialised) for the process: the next test's
        // device decides again.
        ReflectionHelpers.setStaticField(MapsInitializer::class.java, "zzb", false)
        ReflectionHelpers.setStaticField(zzcc::class.java, "zzb", null)
        ReflectionHelpers.setStaticField(zzcc::class.java, "zzc", null)
    }

    @Test
    fun aKeywordSearchListsTheMatchingJobsOfTheChosenArea() {
        start(partTime = false)
        tap(openSearchTab<SearchJobFragment>(0).requireView().findViewById(R.id.search_area_layout))
        pickArea("新北市", "新店區")
        searchKeyword(openSearchTab<SearchJobFragment>(0), "工程師")

        waitForPage<JobSearchResultFragment>()
        waitForText("電商後端工程師")
        // 內湖's engineers are outside the area
        assertFalse(resultRows().toString(), resultRows().contains("Android 工程師"))
        // the orange button over the list says what it does
        assertTrue(texts(main.window.decorView).contains(main.getString(R.string.search_subscribe)))
        // a long press on a row shows the job's notes under its title, closed by its close
        val list = listIn(waitForPage<JobSearchResultFragment>().requireView())!!
        longPress(rowWith(list, "電商後端工程師")!!.findViewById(R.id.content_layout))
        val notes = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no notes shown")
        assertTrue(texts(notes.window!!.decorView).toString(), texts(notes.window!!.decorView).contains("電商後端工程師"))
        tap(notes.findViewById(R.id.search_job_close_btn))
        assertFalse(notes.isShowing)
    }

    /** 54 at night (a returning user who chose dark mode): the keyword field's face turns dark, its hint and the typed keyword read on it. */
    @Test
    @Config(qualifiers = "+night")
    fun atNightTheKeywordFieldReadsOnItsFace() {
        PreferenceHelper.setSystemTheme(AppCompatDelegate.MODE_NIGHT_YES)
        start(partTime = false)
        val tab = openSearchTab<SearchJobFragment>(0)
        tap(tab.requireView().findViewById(R.id.search_keyword))
        idle()
        val bar = tab.requireView().findViewById<EditText>(R.id.et_search_bar)
        assertTrue("the hint reads", ColorUtils.calculateContrast(bar.currentHintTextColor, Reach.face(bar)) >= 4.5)
        type(bar, "工程師")
        assertTrue("the keyword reads", ColorUtils.calculateContrast(bar.currentTextColor, Reach.face(bar)) >= 4.5)
    }

    @Test
    fun aPartTimeKeywordSearchListsTheMatchingJobs() {
        start(partTime = true)
        // the work shift row offers the shifts, not the work types; 排班 is picked
        val work = openSearchTab<SearchWorkFragment>(0).requireView()
        tap(work.findViewById(R.id.work_time_layout))
        val shifts = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }?.window?.decorView ?: error("no work shifts")
        assertTrue(texts(shifts).toString(), texts(shifts).containsAll(listOf("日班", "晚班", "大夜班", "排班")) && "全職" !in texts(shifts))
        tapText(shifts, "排班")
        tap(shifts.findViewById(R.id.bottom_check_button))
        // the more conditions page: its close on top, its save button at the foot, each row holding its word and value
        tapText(work, LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_advancedSearch))
        val more = waitForPage<SearchWorkMoreFragment>().requireView()
        val save = more.findViewById<View>(R.id.search_button)
        assertTrue(Reach.all(more).containsAll(listOf(more.findViewById<View>(R.id.img_cancel), save)))
        assertTrue(yOf(more.findViewById(R.id.img_cancel)) < yOf(more.findViewById(R.id.search_keyword)))
        assertTrue(yOf(save) > Reach.HEIGHT * 3 / 4)
        tap(more.findViewById(R.id.search_keyword))
        val bar = waitForPage<JobKeyWordSearchFragment>().requireView().findViewById<EditText>(R.id.keyword_search_bar_edit)
        type(bar, "門市")
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForPage<SearchWorkMoreFragment>()
        val holiday = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_vacationSystem)
        tapText(more, holiday)
        val sheet = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no holiday systems")
        tapText(sheet.window!!.decorView, "週休二日")
        tap(sheet.findViewById(R.id.bottom_check_button))
        assertEquals(listOf(holiday, "週休二日"), texts(more.findViewById(R.id.holiday_system_layout)))
        assertEquals(listOf(LanguageHelper.INSTANCE.getTranslatedText(R.string.search_excludeCompany), LanguageHelper.INSTANCE.getTranslatedText(R.string.search_excludedCompanies), "0", LanguageHelper.INSTANCE.getTranslatedText(R.string.search_category)),
            texts(more.findViewById(R.id.exclude_company_layout_new)))
        tap(save)

        waitForPage<JobSearchResultFragment>()
        waitForText("便利商店門市人員")
        // part-time work on shifts only: not the shop's full-time 門市店長 nor its night shift's job
        assertFalse(resultRows().toString(), resultRows().any { it in listOf("門市店長", "大夜班門市人員") })
        // a company hidden from a row's menu is counted on the more page the filter opens, whose row lists it
        tap(rowWith(listIn(waitForPage<JobSearchResultFragment>().requireView())!!, "便利商店門市人員")!!.findViewById(R.id.menu_button))
        tap(waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.findViewById(R.id.hide_company_layout))
        tapText(waitForPage<JobSearchResultFragment>().requireView(), main.getString(R.string.searchResult_filter))
        val filter = waitForPage<SearchWorkMoreFragment>().requireView()
        val excluded = LanguageHelper.INSTANCE.getTranslatedText(R.string.search_excludeCompany)
        assertEquals(listOf(excluded, "1"), texts(filter.findViewById(R.id.exclude_company_layout_new)).let { listOf(it[0], it[2]) })
        tapText(filter, excluded)
        assertEquals(listOf(main.getString(R.string.already_hide_company), "日日鮮便利商店"), texts(waitForPage<ExcludeFragment>().requireView()))
    }

    /** The more conditions page's excluded companies: its dialog offers a field, and the names typed there show on its row. */
    @Test
    fun aCompanyTypedInTheExcludeDialogShowsOnItsRow() {
        start(partTime = false)
        tap(openSearchTab<SearchJobFragment>(0).requireView().findViewById(R.id.more_job_layout))
        val more = waitForPage<SearchJobMoreFragment>().requireView()
        tap(more.findViewById(R.id.exclude_company_layout))
        val dialog = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no exclude dialog")
        type(dialog.findViewById(R.id.dialog_editText), "晨光咖啡館")
        tap(dialog.findViewById(R.id.dialog_enter))
        assertEquals("晨光咖啡館", textIn(more) { it.id == R.id.exclude_company_count })
    }

    /** The keyword page opened again starts from the keyword, and its search key as it stands keeps it. */
    @Test
    fun aKeywordSearchedAgainAsItStandsIsKept() {
        start(partTime = true)
        tapText(openSearchTab<SearchWorkFragment>(0).requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_advancedSearch))
        val more = waitForPage<SearchWorkMoreFragment>().requireView()
        tap(more.findViewById(R.id.search_keyword))
        type(waitForPage<JobKeyWordSearchFragment>().requireView().findViewById(R.id.keyword_search_bar_edit), "門市")
        waitForPage<JobKeyWordSearchFragment>().requireView().findViewById<EditText>(R.id.keyword_search_bar_edit).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForPage<SearchWorkMoreFragment>()
        tap(more.findViewById(R.id.search_keyword))
        waitForPage<JobKeyWordSearchFragment>().requireView().findViewById<EditText>(R.id.keyword_search_bar_edit).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForPage<SearchWorkMoreFragment>()
        assertEquals(listOf("門市"), texts(more.findViewById(R.id.search_text)))
    }

    @Test
    fun aCompanySearchListsTheCompanies() {
        start(partTime = false)
        val tab = openSearchTab<SearchCompanyFragment>(1)
        // each condition row holds its word and its value and is tapped by its word: the area (台北市's 大安區), the company type
        val area = LanguageHelper.INSTANCE.getTranslatedText(R.string.search_companyLocation)
        tapText(tab.requireView(), area)
        pickArea("台北市", "大安區")
        assertEquals(listOf(area, "台北市/大安區"), texts(openSearchTab<SearchCompanyFragment>(1).requireView().findViewById(R.id.search_area_layout)))
        val type = texts(tab.requireView().findViewById(R.id.company_type_layout))
        assertEquals(listOf(LanguageHelper.INSTANCE.getTranslatedText(R.string.search_companyNature)), type.take(1))
        assertEquals(type.toString(), 2, type.size)
        // the more conditions page shows its close and its locate icon
        tapText(tab.requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_advancedSearch))
        val more = waitForPage<SearchCompanyMoreFragment>().requireView()
        assertTrue(Reach.all(more).containsAll(listOf(more.findViewById<View>(R.id.img_cancel), more.findViewById(R.id.image_area))))
        tap(more.findViewById(R.id.img_cancel))
        searchKeyword(openSearchTab<SearchCompanyFragment>(1), "咖啡")

        waitForPage<CompanySearchListFragment>()
        waitForText("晨光咖啡館")
        // its row names its area and industry, and no tag it doesn't have
        val row = texts(rowWith(listIn(waitForPage<CompanySearchListFragment>().requireView())!!, "晨光咖啡館")!!)
        assertTrue(row.toString(), row.containsAll(listOf("台北市大安區", "飲料店")))
        val tags = listOf(R.string.search_publicCompany, R.string.searchResult_happyCompany, R.string.search_foreignCompany, R.string.search_sciencePark, R.string.search_topThousandCompany)
        assertTrue(row.toString(), tags.none { LanguageHelper.INSTANCE.getTranslatedText(it) in row })

        // the industry picker names its groups, a group's row opens the sheet of its trades (軟體網路 picked), the company
        // nature sheet its natures (外商企業 picked): each narrows the search, to the one foreign software company
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val tab2 = openSearchTab<SearchCompanyFragment>(1).requireView()
        tap(tab2.findViewById(R.id.search_button_clear))
        tapText(tab2, LanguageHelper.INSTANCE.getTranslatedText(R.string.search_companyIndustry))
        val picker = waitForPage<SearchJobPositionFragment>().requireView()
        val groups = picker.findViewById<RecyclerView>(R.id.chose_job_list)
        assertEquals(listOf("資訊科技", "餐飲業", "零售業", "教育服務", "會計服務"), rows(groups).map { textIn(it) { v -> v.id == R.id.job_positionC } }.toList())
        val group = rowWith(groups, "資訊科技")!!
        tap(group.findViewById(R.id.position_bor))
        tapText(group.findViewById(R.id.job_positionB), "資訊科技")
        val trades = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no trades")
        assertTrue(texts(trades.window!!.decorView).toString(), texts(trades.window!!.decorView).containsAll(listOf("軟體網路", "電子商務")))
        tapText(trades.window!!.decorView, "軟體網路")
        tap(trades.findViewById(R.id.bottom_check_button))
        tap(picker.findViewById(R.id.confirm))
        tapText(openSearchTab<SearchCompanyFragment>(1).requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.search_companyNature))
        val natures = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== trades } } ?: error("no company natures")
        tapText(natures.window!!.decorView, "外商企業")
        tap(natures.findViewById(R.id.bottom_check_button))
        tap(tab2.findViewById(R.id.search_button))
        waitForPage<CompanySearchListFragment>()
        waitForText("綠點數據科技有限公司")
        val found = rows(listIn(waitForPage<CompanySearchListFragment>().requireView())!!).map { textIn(it) { v -> v.id == R.id.companyNameText } }
        assertEquals(listOf("綠點數據科技有限公司"), found.toList())
    }

    @Test
    fun theCompanyListsAdvancedSearchNarrowsItsList() {
        start(partTime = false)
        searchKeyword(openSearchTab<SearchCompanyFragment>(1), "軟體")
        waitForText("雲橋軟體股份有限公司")
        // the list's advanced search, its company nature 外商企業 picked, leaves the one foreign software company
        tapText(waitForPage<CompanySearchListFragment>().requireView(), LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_advancedSearch))
        val more = waitForPage<SearchCompanyMoreFragment>().requireView()
        tapText(more, LanguageHelper.INSTANCE.getTranslatedText(R.string.search_companyNature))
        val natures = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no company natures")
        tapText(natures.window!!.decorView, "外商企業")
        tap(natures.findViewById(R.id.bottom_check_button))
        tap(more.findViewById(R.id.search_button))
        val names = { rows(listIn(waitForPage<CompanySearchListFragment>().requireView())!!).map { textIn(it) { v -> v.id == R.id.companyNameText } }.toList() }
        assertEquals(listOf("綠點數據科技有限公司"), waitFor(20_000) { names().takeIf { it == listOf("綠點數據科技有限公司") } } ?: names())
    }

    @Test
    fun aHistoryRecordRunsItsOwnSearchAgain() {
        start(partTime = false)
        val tab = openSearchTab<SearchJobFragment>(0)
        searchKeyword(tab, "咖啡")
        waitForPage<JobSearchResultFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        searchKeyword(openSearchTab<SearchJobFragment>(0), "工程師")
        waitForPage<JobSearchResultFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        // newest first: 工程師, then 咖啡; the older one is tapped
        tap(openSearchTab<SearchJobFragment>(0).requireView().findViewById(R.id.search_history))
        val history = waitForPage<HistoricalRecordFragment>()
        val rows = history.requireView().findViewById<RecyclerView>(R.id.search_record_recycle)
        tap(rows(rows).drop(1).first().findViewById(R.id.report_layout))

        val result = waitForPage<JobSearchResultFragment>()
        assertEquals("咖啡", keywordOf(result))

        // the keyword history page, from the keyword panel: a keyword a row, its delete at its end
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        tap(waitForPage<HistoricalRecordFragment>().requireView().findViewById(R.id.ic_back))
        val tab2 = openSearchTab<SearchJobFragment>(0)
        tap(tab2.requireView().findViewById(R.id.search_keyword))
        tap(tab2.requireView().findViewById(R.id.iv_search_bar_clear))
        tap(tab2.requireView().findViewById(R.id.check_keyword_record_button))
        val keywords = waitForPage<SearchKeywordRecordFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        tap(rowWith(keywords, "工程師")!!.findViewById(R.id.delete_button))
        val left = { rows(keywords).map { textIn(it) { v -> v.id == R.id.title } }.toList() }
        assertEquals(listOf("咖啡"), waitFor(10_000) { left().takeIf { it == listOf("咖啡") } } ?: left())
    }

    @Test
    fun theQuickSearchShortcutLeadsThroughItsStepsToTheJobCount() {
        start(partTime = false, data = Uri.parse(ShortCutKey.FAST_PUSH))
        val quick = waitForPage<QuicklySearchMain>()
        waitFor(20_000) { textIn(quick.requireView()) { it.id == R.id.work_count }?.replace(",", "")?.toIntOrNull()?.takeIf { it > 0 } }
            ?: error("no job count")
        // the page shows its title, and its back and start buttons their words
        assertEquals(listOf(main.getString(R.string.quickly_match)), texts(quick.requireView().findViewById(R.id.work_title)))
        assertEquals(listOf(main.getString(R.string.resume_backToPreviousPage)), texts(quick.requireView().findViewById(R.id.last)))
        assertEquals(listOf(main.getString(R.string.collect_start_searching)), texts(quick.requireView().findViewById(R.id.next)))

        tap(quick.requireView().findViewById(R.id.next))
        val steps = waitForPage<QuicklySearchFragment>().requireView()
        // the first step's marker stands clear of the screen's left edge (it was drawn flush against it, cut)
        Reach.layOut(steps)
        assertTrue(Reach.left(steps.findViewById(R.id.step_layout)) > 0)
        // each step's choices arrive after the step shows (the progress overlay meanwhile)
        val next = {
            tap(steps.findViewById(R.id.first_next))
            waitFor(20_000) { main.findViewById<View>(R.id.progress).takeIf { !it.isShown } } ?: error("step still loading")
        }
        tapRow(steps.findViewById(R.id.first_recycler_view), "全職")
        next()
        // the north on the map (a touch on its shape, where its name is): its cities, 新北市 among them
        val north = steps.findViewById<ImageView>(R.id.btn_north)
        val name = textView(steps, main.getString(R.string.north)) ?: error("the regions have no names: ${texts(steps)}")
        val at = Point(name.left + name.width / 2, name.top + name.height / 2)
        touch(north, MotionEvent.ACTION_DOWN, at)
        tap(north)
        val areas = waitForPage<QuicklySearchChoseAreaFragment>().requireView()
        tapRow(areas.findViewById(R.id.chose_job_list), "新北市")
        val sheet = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no districts")
        tapText(sheet.window!!.decorView, "新店區")
        tap(sheet.findViewById(R.id.bottom_check_button))
        // the page's back shows, its confirm says what it does
        assertTrue(Reach.all(areas).contains(areas.findViewById<View>(R.id.icon_back)))
        assertEquals(listOf(main.getString(R.string.confirm)), texts(areas.findViewById(R.id.confirm)))
        tap(areas.findViewById(R.id.confirm))
        waitForPage<QuicklySearchFragment>()
        // chosen, the north shows in a colour of its own
        val central = textView(steps, main.getString(R.string.central))!!
        val colour = { region: ImageView, x: Int, y: Int -> (region.drawable as BitmapDrawable).bitmap.getPixel(x, y) }
        assertNotEquals(colour(steps.findViewById(R.id.btn_central), central.left + central.width / 2, central.top + central.height / 2), colour(north, at.x, at.y))
        next()
        // the job category by its group, its row and (step 5) the category itself
        for (level in listOf("資訊軟體", "資訊軟體", "軟體工程師")) {
            tapRow(steps.findViewById(R.id.second_recycler_view), level)
            next()
        }
        // the finish page counts, then lists the one full-time software engineer of 新店區 (not 內湖's)
        waitForPage<JobSearchResultFragment>()
        waitForText("電商後端工程師")
        assertFalse(resultRows().toString(), resultRows().contains("後端工程師"))
    }

    @Test
    fun aVoiceSearchAnswersWhatWasSaidAndOpensItsJobs() {
        // the device has a speech recognition service
        val service = ComponentName("com.example.speech", "com.example.speech.Service")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        start(partTime = false)
        tap(main.findViewById(R.id.speech_search_button))
        val voice = waitForPage<VoiceSearchNewFragment>()
        // the greeting row, then the start row
        val rows = voice.requireView().findViewById<ViewGroup>(R.id.speech_linear_layout)
        waitFor(5_000) { rows.takeIf { it.childCount == 2 } } ?: error("no start row")
        tap(rows.getChildAt(1).findViewById(R.id.start_button))

        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("會計")) }
        )
        waitForText("「會計」")
        tap(rows.getChildAt(rows.childCount - 1).findViewById(R.id.yes_text))

        // the answer's two jobs, both listed
        val result = waitForPage<JobSearchResultFragment>()
        assertEquals("會計", keywordOf(result))
        waitForText("會計助理")
        waitForText("記帳士")

        // the long rows (the type icon): a row shows the job's content and its button's word (the stand-in's jobs don't recruit)
        tap(result.requireView().findViewById(R.id.img_item_type))
        val long = rowWith(listIn(result.requireView())!!, "會計助理") ?: error("no long row 會計助理")
        assertEquals(listOf(LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_contactCompany)), texts(long.findViewById(R.id.resume_interview)))
        assertTrue(texts(long).toString(), texts(long).any { it.startsWith("會計助理：") })

        // "hide all jobs from this company" (the firm of both) from a row's menu: the list keeps none
        tap(long.findViewById(R.id.menu_button))
        tap(waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.findViewById(R.id.hide_company_layout))
        val none = "0 " + main.getString(R.string.job_vacancies)
        waitFor(20_000) { texts(main.window.decorView).takeIf { it.contains(none) } }
            ?: error("the hidden company's jobs are still listed: ${texts(main.window.decorView)}")
        assertFalse(resultRows().toString(), resultRows().contains("會計助理"))
    }

    @Test
    fun aDoItNowSearchListsItsJobsAndOpensOne() {
        start(partTime = false)
        // the place, by region in the recommendation sheet: 台北市's 大安區
        tap(openSearchTab<SearchFastOnJobFragment>(2).requireView().findViewById(R.id.workLocationLayout))
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<PartTimeSearchRecommendDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        tap(waitFor(10_000) { sheet() }?.findViewById(R.id.cardByRegionSelector) ?: error("no recommendation sheet"))
        pickArea("台北市", "大安區")
        tap(waitFor(10_000) { sheet() }?.findViewById(R.id.btnSave) ?: error("the sheet is not back"))
        val tab = openSearchTab<SearchFastOnJobFragment>(2) // the place's row counts the chosen district, on a face
        assertTrue(Reach.all(tab.requireView()).any { it.id == R.id.ivWorkLocationCount && (it as android.widget.ImageView).drawable != null })
        searchKeyword(tab, "服務員")

        waitForPage<JobSearchResultFragment>()
        waitForText("假日咖啡館服務員")
        assertFalse(resultRows().toString(), resultRows().contains("餐廳外場服務員")) // 台中's
        val list = waitForPage<JobSearchResultFragment>().childFragmentManager.fragments.first().requireView()
        val row = rowWith(listIn(list) ?: error("no job list"), "假日咖啡館服務員") ?: error("no row 假日咖啡館服務員")
        tap(row.findViewById(R.id.content_layout))
        waitForPage<dorvovia.app1111.view.JobDetail.JobDetailPageFragment>()
        waitForText("假日咖啡館服務員")
    }

    @Test
    fun aDoItNowSearchWithoutAnyConditionAsksForMore() {
        start(partTime = false)
        val tab = openSearchTab<SearchFastOnJobFragment>(2)
        tap(tab.requireView().findViewById(R.id.tvClear))
        tap(tab.requireView().findViewById(R.id.search_button_layout))
        idle()

        val dialog = ShadowDialog.getLatestDialog() ?: error("no dialog")
        val title = LanguageHelper.INSTANCE.getTranslatedText(R.string.search_tooFewConditions)
        assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).any { it.contains(title) })
        assertTrue(top() is SearchFragment)
    }

    @Test
    fun theMapSearchShowsTheJobsAroundTheUserAndAPinListsItsJobs() {
        ShadowPlayServicesOnDevice.installed = true
        locateDeviceAt(LatLng(25.060, 121.580))
        val map = openMapSearch()

        // the jobs within the stand-in's 5 km of the user: 內湖's four, 信義's two and 大安's 假日咖啡館服務員 (咖啡師 is 5.15 km off)
        waitForJobCount(map, "7")
        // the count says what it counts, the filter button has its word and the my-location button its picture
        assertTrue(texts(map.requireView()).toString(), texts(map.requireView()).contains(main.getString(R.string.job_vacancies)))
        assertEquals(listOf(main.getString(R.string.searchResult_filter)), texts(map.requireView().findViewById(R.id.map_filter_btn)))
        assertNotNull(map.requireView().findViewById<ImageButton>(R.id.map_mylocation_button).drawable)
        // 內湖's four make one pin, at one of their places
        tapPin(map, LatLng(25.069, 121.589), LatLng(25.071, 121.591), LatLng(25.073, 121.593), LatLng(25.075, 121.589))
        assertEquals(listOf("Android 工程師", "前端工程師", "後端工程師", "軟體測試工程師"), waitForListedJobs(map, 4).sorted())
    }

    @Test
    fun movingTheMapSearchesAroundItsNewCentreAndAddsWhatItFinds() {
        ShadowPlayServicesOnDevice.installed = true
        locateDeviceAt(LatLng(25.060, 121.580))
        val map = openMapSearch()
        waitForJobCount(map, "7")
        // the map's own fit to the first jobs keeps the camera's stop from searching for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val coffeeShop = LatLng(25.028, 121.543)
        val surface = surfaceIn(map.requireView())!!
        drag(surface, surface.screenLocation(coffeeShop), Point(surface.width / 2, surface.height / 2))

        waitForJobCount(map, "8")
        tapPin(map, coffeeShop)
        assertEquals(listOf("咖啡師"), waitForListedJobs(map, 1))
    }

    @Test
    fun theMapFilterKeepsThePinsOfItsKeywordWithinItsRange() {
        ShadowPlayServicesOnDevice.installed = true
        locateDeviceAt(LatLng(25.060, 121.580))
        val map = openMapSearch()
        waitForJobCount(map, "7")

        tap(map.requireView().findViewById(R.id.map_filter_btn))
        val filter = waitForPage<MapFilterFragment>()
        tap(filter.requireView().findViewById(R.id.search_keyword))
        val bar = waitForPage<JobKeyWordSearchFragment>().requireView().findViewById<EditText>(R.id.keyword_search_bar_edit)
        type(bar, "工程師")
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForPage<MapFilterFragment>()
        slide(filter.requireView().findViewById(R.id.map_filter_seekbar), 5)
        tap(filter.requireView().findViewById(R.id.filter_search))

        // full-time jobs (the filter's work type) holding the keyword within 5 km of the user: 內湖's four
        waitForPage<MapJobFragment>()
        waitForJobCount(map, "4")
        assertJobPins(map, LatLng(25.069, 121.589), LatLng(25.071, 121.591), LatLng(25.073, 121.593), LatLng(25.075, 121.589))
    }

    @Test
    fun aPlaceChosenOnTheMapKeywordPageSearchesAroundIt() {
        ShadowPlayServicesOnDevice.installed = true
        locateDeviceAt(LatLng(25.060, 121.580))
        val map = openMapSearch()
        waitForJobCount(map, "7")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        tap(map.requireView().findViewById(R.id.map_filter_keyword_layout))
        val page = waitForPage<MapKeywordSearchFragment>()
        assertTrue(Reach.all(page.requireView()).contains(page.requireView().findViewById<View>(R.id.back_press_icon)))
        type(page.requireView().findViewById(R.id.map_keyword_edittext), "大安")
        val places = page.requireView().findViewById<RecyclerView>(R.id.map_keyword_recycler)
        tap(waitFor(20_000) { rowWith(places, "大安區")?.let { textView(it, "大安區") } } ?: error("no place suggested"))

        waitForPage<MapJobFragment>()
        assertEquals("大安區", textIn(map.requireView()) { it.id == R.id.map_filter_keyword })
        // the jobs within 5 km of 大安區: the coffee shop's two and 信義's two
        waitForJobCount(map, "4")
        tapPin(map, LatLng(25.028, 121.543))
        assertEquals(listOf("咖啡師"), waitForListedJobs(map, 1))

        // the page keeps the place in its history, which its clear empties
        tap(map.requireView().findViewById(R.id.map_filter_keyword_layout))
        val again = waitForPage<MapKeywordSearchFragment>().requireView()
        assertNotNull(rowWith(again.findViewById(R.id.map_record_recycler), "大安區"))
        tap(again.findViewById(R.id.map_record_clear))
        assertFalse(Reach.all(again).contains(again.findViewById<View>(R.id.map_record_recycler)))
    }

    @Test
    fun anMrtStationPickedOnTheMapKeywordPageSearchesAroundIt() {
        ShadowPlayServicesOnDevice.installed = true
        locateDeviceAt(LatLng(25.060, 121.580))
        val map = openMapSearch()
        waitForJobCount(map, "7")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        tap(map.requireView().findViewById(R.id.map_filter_keyword_layout))
        val kinds = waitForPage<MapKeywordSearchFragment>().requireView().findViewById<RecyclerView>(R.id.address_layout)
        tapRow(kinds, main.getString(R.string.mrt_station))
        // the stations come by their lines; a line's stations in a sheet, where one is picked
        val lines = waitForPage<SearchJobPositionFragment>().requireView().findViewById<RecyclerView>(R.id.chose_job_list)
        tapRow(lines, "板南線")
        val sheet = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no stations shown")
        tapRow(sheet.findViewById(R.id.bottom_sheet_recyclerview), "板橋站")
        tap(waitForPage<SearchJobPositionFragment>().requireView().findViewById(R.id.confirm))

        waitForPage<MapJobFragment>()
        assertEquals("板橋站", textIn(map.requireView()) { it.id == R.id.map_filter_keyword })
        // the jobs within 5 km of 板橋站: the convenience store's three, far from the user, a pin each
        waitForJobCount(map, "3")
        assertJobPins(map, LatLng(25.013, 121.463), LatLng(25.015, 121.459), LatLng(25.017, 121.461))
        tapPin(map, LatLng(25.017, 121.461))
        assertEquals(listOf("門市店長"), waitForListedJobs(map, 1))
    }

    @Test
    fun aResumeOnTheMapFilterPageShowsTheJobsOfItsCategoryAroundTheUser() {
        StubServer.seed("accounts", """{"account":"${AppScreens.ACCOUNT}","password":"${AppScreens.PASSWORD}","name":"Amy"}""")
        val talentNo = AppScreens.signIn().talentNo
        StubServer.seed("resumes", """{"guid":"r-1","talentNo":"$talentNo","name":"Engineer CV","opened":true,
            "sections":{"conditions":{"duty":"140001","dutyN":"軟體工程師"}}}""")
        ShadowPlayServicesOnDevice.installed = true
        locateDeviceAt(LatLng(25.060, 121.580))
        val map = openMapSearch()
        waitForJobCount(map, "7")

        tap(map.requireView().findViewById(R.id.map_filter_btn))
        val resumes = waitForPage<MapFilterFragment>().requireView().findViewById<RecyclerView>(R.id.map_resume_recyclerview)
        tap(waitFor(20_000) { rowWith(resumes, "Engineer CV") }?.findViewById(R.id.resume_list_main_layout) ?: error("no resume listed"))

        // the software engineers within 5 km: 內湖's Android and back-end jobs, two pins
        waitForPage<MapJobFragment>()
        waitForJobCount(map, "2")
        // the count comes before the new drawing, whose pins replace the earlier 內湖 pin at the Android job's place
        assertJobPins(map, LatLng(25.069, 121.589), LatLng(25.071, 121.591))
        tapPin(map, LatLng(25.069, 121.589))
        assertEquals(listOf("Android 工程師"), waitForListedJobs(map, 1))
    }

    /** The map entry of the search screen, on a device with Play services, to a map that is ready. */
    private fun openMapSearch(): MapJobFragment {
        start(partTime = false)
        openSearchTab<SearchJobFragment>(0)
        val entry = waitForPage<SearchFragment>().requireView().findViewById<View>(R.id.search_map)
        assertTrue("the map entry is hidden", entry.isShown)
        tap(entry)
        val map = waitForPage<MapJobFragment>()
        waitFor(20_000) { surfaceIn(map.requireView()) } ?: error("the map's view is not on the page")
        return map
    }

    /** The device knows where it is (GPS), and the app may ask. */
    private fun locateDeviceAt(place: LatLng) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = place.latitude
            longitude = place.longitude
            time = System.currentTimeMillis()
        })
    }

    private fun waitForJobCount(map: MapJobFragment, count: String) {
        val shown = map.requireView().findViewById<TextView>(R.id.map_search_count)
        waitFor(20_000) { shown.text.toString().takeIf { it == count } }
            ?: error("the map counts \"${shown.text}\" jobs, not $count")
    }

    /** Waits until the map's job pins (all but the user's own, at 25.060, 121.580) are those at [places]. */
    private fun assertJobPins(map: MapJobFragment, vararg places: LatLng) {
        val expected = places.toSet()
        val surface = surfaceIn(map.requireView())!!
        val jobPins = { surface.shownMarkers().map { it.position }.filter { distance(it, LatLng(25.060, 121.580)) > 0.0002 }.toSet() }
        assertEquals(expected, waitFor(20_000) { jobPins().takeIf { it == expected } } ?: jobPins())
    }

    /** Taps the pin at one of [places] (the map's view stands for Google's map and knows where its pins are). */
    private fun tapPin(map: MapJobFragment, vararg places: LatLng) {
        val surface = surfaceIn(map.requireView())!!
        val pinAt = { surface.shownMarkers().firstOrNull { pin -> places.any { distance(pin.position, it) < 0.0002 } } }
        waitFor(20_000) { pinAt() } ?: error("no pin at ${places.toList()}: ${surface.shownMarkers().map { it.position }}")
        // the pins come to rest
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val at = surface.screenLocation(pinAt()!!.position)
        Thread.sleep(600)
        touch(surface, MotionEvent.ACTION_DOWN, at)
        touch(surface, MotionEvent.ACTION_UP, at)
    }

    /** A finger held on [view] until it counts as a long press. */
    private fun longPress(view: View) {
        val at = Point(view.width / 2, view.height / 2)
        val held = ViewConfiguration.getLongPressTimeout() + 100L
        touch(view, MotionEvent.ACTION_DOWN, at)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held))
        // as long by the wall clock, which the app's tap throttle (Utils.canClickAgain) reads
        Thread.sleep(held)
        touch(view, MotionEvent.ACTION_UP, at)
    }

    /** Where [view] starts on the screen, from the top. */
    private fun yOf(view: View): Int {
        Reach.layOut(view)
        return Reach.top(view)
    }

    private fun drag(view: View, from: Point, to: Point) {
        touch(view, MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) {
            touch(view, MotionEvent.ACTION_MOVE, Point(from.x + (to.x - from.x) * step / 10, from.y + (to.y - from.y) * step / 10))
        }
        touch(view, MotionEvent.ACTION_UP, to)
    }

    private fun touch(view: View, action: Int, at: Point) {
        // where the finger lands, as the view lies now (a layout pass here would move what [at] points at)
        if (action == MotionEvent.ACTION_DOWN) check(Reach.seen(view) && view.isEnabled) { "a user can't touch $view" }
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, at.x.toFloat(), at.y.toFloat(), 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        idle()
    }

    /** The job names in the list under the map, once it holds [count] jobs. */
    private fun waitForListedJobs(map: MapJobFragment, count: Int): List<String> =
        waitFor(20_000) {
            val rows = map.requireView().findViewById<ViewGroup>(R.id.map_recycler_layout)?.let { listIn(it) } ?: return@waitFor null
            rows(rows).mapNotNull { row -> textIn(row) { it.id == R.id.job_name } }.toList().takeIf { it.size == count }
        } ?: error("the list under the map does not hold $count jobs")

    private fun distance(a: LatLng, b: LatLng) = Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude)

    private fun surfaceIn(view: View): MapSurface? = when (view) {
        is MapSurface -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { surfaceIn(view.getChildAt(it)) }
        else -> null
    }

    /** LogoActivity as the launcher (or a shortcut with [data]) starts it, on a returning member's device, up to MainActivity. */
    private fun start(partTime: Boolean, data: Uri? = null) {
        val app = RuntimeEnvironment.getApplication()
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = partTime
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LogoActivity::class.java)
        if (data != null) launch.data = data
        Robolectric.buildActivity(LogoActivity::class.java, launch).setup()
        val mainIntent = waitFor(60_000) {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        } ?: error("LogoActivity did not open MainActivity")
        main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        idle()
    }

    /** The search tab of the bottom bar, then the search screen's tab [index]. */
    private inline fun <reified T : Fragment> openSearchTab(index: Int): T {
        if (top() !is SearchFragment) tap(Reach.all(main.window.decorView).first { it.contentDescription == TabBarType.SEARCH.name })
        val search = waitForPage<SearchFragment>()
        tap(search.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.view)
        return waitFor(10_000) {
            search.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null && it.isVisible }
        } ?: error("search tab $index is not a ${T::class.simpleName}")
    }

    /** Taps the keyword row, types [keyword] and presses the keyboard's search key. */
    private fun searchKeyword(tab: Fragment, keyword: String) {
        tap(tab.requireView().findViewById(R.id.search_keyword))
        idle()
        val bar = tab.requireView().findViewById<EditText>(R.id.et_search_bar)
        type(bar, keyword)
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /** On the area page: [district] of [city], a city offered under 北區, then confirmed. */
    private fun pickArea(city: String, district: String) {
        val areas = waitForPage<SearchJobAreaFragment>().requireView()
        tapText(areas, LanguageHelper.INSTANCE.getTranslatedText("北區"))
        tapText(areas, city)
        val sheet = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no districts of $city")
        tapText(sheet.window!!.decorView, district)
        tap(sheet.findViewById(R.id.bottom_check_button))
        tap(AppScreens.findShown(areas) { it.id == R.id.confirm } ?: error("no confirm on the area page"))
    }

    /** The texts of every row of the result list, each row scrolled to. */
    private fun resultRows(): List<String> {
        val list = listIn(waitForPage<JobSearchResultFragment>().requireView()) ?: return emptyList()
        list.adapter ?: error("the result list has no adapter")
        return rows(list).flatMap { texts(it) }.toList()
    }

    private fun keywordOf(result: JobSearchResultFragment): String =
        (result.requireArguments().getSerializable("ARG_SEARCH_DATA") as SearchData).keyword

    private fun top(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    private inline fun <reified T : Fragment> waitForPage(): T =
        waitFor(20_000) { (top() as? T)?.takeIf { it.view != null } } ?: error("${T::class.simpleName} did not open; on top: ${top()}")

    private fun waitForText(text: String) {
        waitFor(20_000) { texts(main.window.decorView).firstOrNull { it.contains(text) } }
            ?: error("\"$text\" is not on the screen: ${texts(main.window.decorView)}")
    }

    /** A user's taps come more than half a second apart: Utils.canClickAgain drops quicker ones on this screen. */
    private fun tap(view: View) {
        Thread.sleep(600)
        Reach.tap(view)
    }

    private fun type(field: View, text: String) = Reach.type(field, text)

    /** Slides [bar] to [progress], a finger's touch where that value sits on its track. */
    private fun slide(bar: SeekBar, progress: Int) {
        check(Reach.reachable(bar)) { "a user can't slide the bar" }
        val track = bar.width - bar.paddingLeft - bar.paddingRight
        val at = Point(bar.paddingLeft + track * (progress - bar.min) / (bar.max - bar.min), bar.height / 2)
        touch(bar, MotionEvent.ACTION_DOWN, at)
        touch(bar, MotionEvent.ACTION_UP, at)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [found] answers (or the time is up), letting the network threads work. */
    private fun <T> waitFor(millis: Long, found: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun textView(view: View, text: String): TextView? =
        Reach.all(view).firstOrNull { it is TextView && it.text?.toString() == text } as TextView?

    /** The text of the shown view under [view] that [match] picks. */
    private fun textIn(view: View, match: (View) -> Boolean): String? =
        (Reach.all(view).firstOrNull { it is TextView && match(it) } as TextView?)?.text?.toString()

    /** The row of [list] that shows [text], once the list has it (scrolled to, one row after another). */
    private fun rowWith(list: RecyclerView, text: String): View? = rows(list).firstOrNull { textView(it, text) != null }

    private fun rows(list: RecyclerView): Sequence<View> = Reach.rows(list)

    /** Taps what shows [text] under [root] (or its nearest parent that takes taps), once it is there. */
    private fun tapText(root: View, text: String) {
        var view: View = waitFor(20_000) { textView(root, text) } ?: error("no \"$text\" in ${texts(root)}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        tap(view)
    }

    /** Taps the row of [list] that shows [text] where the row takes taps. */
    private fun tapRow(list: RecyclerView, text: String) {
        var view: View = waitFor(20_000) { rowWith(list, text)?.let { textView(it, text) } } ?: error("no row \"$text\"")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        tap(view)
    }

    /** The shown list that has rows, under [view]. */
    private fun listIn(view: View): RecyclerView? =
        Reach.all(view).firstOrNull { it is RecyclerView && (it.adapter?.itemCount ?: 0) > 0 } as RecyclerView?

    private fun texts(view: View): List<String> = Reach.texts(view)
}
