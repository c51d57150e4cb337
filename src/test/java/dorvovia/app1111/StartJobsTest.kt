/*
 * Drives the app end to end under Robolectric against the stub server. Each test starts from the
 * returning device that device() sets up, starts LogoActivity with some intent, waits for the
 * MainActivity intent it fires and builds that, then waits until FragmentSwitchManager reports the
 * expected screen. Every tap goes through click, which picks the first matching view Reach counts
 * as shown and hands it to Reach.tap, so a test fails when a user could not reach the control.
 * waitFor is the one clock: it idles the main looper, asks its probe and sleeps, so answers from
 * background threads can land, and it yields null when time runs out. Preferences, DataManager,
 * remote config and the agent parameter outlive a test, so tests that change them put them back in
 * finally blocks.
 */
package dorvovia.app1111

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ParamsAgentUtil
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.Reach.top
import dorvovia.app1111.Service.ShortCutKey
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.TutorialFragment
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.languageModifyDialog.LanguageModifyDialogFragment
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.desktopWidget.WidgetFastPush
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.CustomView.WebBottomSheet
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.HomeGuideFragment
import dorvovia.app1111.view.home.PartTimeHomeFragment
import dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage
import dorvovia.app1111.view.newResume.ResumeMainFragment
import org.junit.Assert.assertEquals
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
import java.util.concurrent.CompletableFuture

/** The launch, the shell and its ways in (links, shortcuts, widgets, pushes), staying logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartJobsTest {
    /**
     * A getter, so each use asks Robolectric for the application of the test now running instead
     * of keeping one across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A returning device: language chosen, welcome pages seen, full-time mode; one member account. */
    @Before
    fun device() {
        StubServer.start()
        // Reset comes before the seed, so the account below is seeded after it.
        StubServer.reset()
        // The account signIn logs into, with the companion's ACCOUNT and PASSWORD.
        StubServer.seed("accounts", """{"account":"$ACCOUNT","password":"$PASSWORD","name":"Amy"}""")
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = false
        // Welcome pages marked as seen; welcomePagesLeadToTheModeChoiceAndItsCoachMarks sets this
        // back to false.
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
    }

    @Test
    fun theLaunchSyncsTheOptionsAndOpensTheHomeTab() {
        val main = launch()
        screen<HomeFragment>(main)
        assertEquals("5.9.22.2", PreferenceHelper.launchDataPackageAppVersion)
        assertTrue(PreferenceHelper.optionDataVersion.isNotEmpty())
        // The city list may arrive after the home tab shows, so it is polled for up to 10 s;
        // takeIf keeps the probe null until the list holds the expected city.
        assertTrue(waitFor(10_000) { PreferenceHelper.getCityList().takeIf { it.contains("內湖") } } != null)
    }

    @Test
    fun aLaunchWhoseOptionVersionsTimeOutStillOpensTheHomeTab() {
        // the version list answers past the 30 s call timeout
        StubServer.seed("slowAnswers", """{"action":"resumeitemvision","millis":31000}""")
        // 31000 ms lands one second past the 30 s timeout named above; the test checks only that
        // the home tab still appears.
        screen<HomeFragment>(launch())
    }

    @Test
    fun aFirstLaunchAsksForTheLanguage() {
        // An empty pair is how this test clears the chosen language before LogoActivity starts.
        PreferenceHelper.systemLanguage = "" to ""
        val logo = start(Intent(Intent.ACTION_MAIN))
        val dialog = waitFor(20_000) {
            // Null until both the fragment and its dialog exist, so waitFor keeps polling.
            logo.supportFragmentManager.fragments.filterIsInstance<LanguageModifyDialogFragment>().firstOrNull()?.dialog
        } ?: error("no language dialog")
        // its title above the languages, on the dialog's own white face
        val (title, list) = listOf(R.id.tv_title, R.id.rv_languages).map { id -> Reach.all(dialog.window!!.decorView).first { it.id == id } }
        // Reach.all lays the dialog's window out before the lookup, so top() reads positions from
        // that pass. Touching edges pass: a title at top 100 with height 60 needs the list at 160
        // or lower.
        assertTrue("the title isn't above the languages", top(title) + title.height <= top(list))
        // The face checked is that of the list's parent, the view behind the languages.
        assertEquals(PixelFormat.OPAQUE, (list.parent as View).background?.opacity)
        // Matches a text view whose whole text equals the language's name.
        click(dialog.window!!.decorView, "Tiếng Việt")
        // main() waits for LogoActivity to start MainActivity, which it does only after the
        // choice.
        main()
        assertEquals("vi", PreferenceHelper.systemLanguage.second)
    }

    @Test
    fun welcomePagesLeadToTheModeChoiceAndItsCoachMarks() {
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, false, true)
        // With the welcome flag false and no mode (null), the launch goes through the welcome
        // pages and then the mode choice.
        PreferenceHelper.isPartTimeMode = null
        val main = launch()
        val welcome = screen<WelcomeMainPage>(main).requireView()
        // every page has its dot on the page, the current page's apart from the others
        val tabs = welcome.findViewById<TabLayout>(R.id.tabDots)
        // Each tab's own view stands for its dot.
        val dots = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view }
        // layOut runs inside also, before the draw, so the bitmap holds the window at Reach's
        // phone size, the same coordinates left() and top() return.
        val screen = Bitmap.createBitmap(Reach.WIDTH, Reach.HEIGHT, Bitmap.Config.ARGB_8888).also { Reach.layOut(welcome); welcome.rootView.draw(Canvas(it)) }
        // Each dot is sampled at its centre pixel: a dot at left 500 and width 40 is read at x
        // 520.
        val faces = dots.map { screen.getPixel(Reach.left(it) + it.width / 2, top(it) + it.height / 2) }
        // More than one dot is required so faces.drop(1) is not empty; the first dot is taken as
        // the current page and must differ from every other, and no dot may be white.
        assertTrue("dots $faces", dots.size > 1 && dots.all(Reach::seen) && Color.WHITE !in faces && faces[0] !in faces.drop(1))
        click(welcome, R.id.tvSkip)
        val guide = screen<HomeGuideFragment>(main).requireView()
        click(guide, R.id.tv_part_time)
        click(guide, R.id.tv_confirm)
        val home = screen<PartTimeHomeFragment>(main)
        assertEquals(true, PreferenceHelper.isPartTimeMode)
        // The coach marks are a child fragment of the home page under TutorialUIUseCase.TAG; the
        // probe stays null until the cast succeeds.
        val marks = waitFor(10_000) { home.childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG) as? TutorialFragment } ?: error("no coach marks")
        // the mark's picture takes the page, no wordless button over it; a tap on it shows the next, the last closes
        val page = marks.requireView()
        val picture = page.findViewById<View>(R.id.tutorial_pic_view)
        // A picture as large as the page, in both sizes, fills it.
        assertTrue(Reach.all(page).contains(picture) && picture.width == page.width && picture.height == page.height)
        // Any blank text view that Reach counts as shown fails the test.
        assertTrue(Reach.all(page).none { it is TextView && it.text.isBlank() })
        click(page, R.id.tutorial_pic_view)
        // Two taps: the first moves to the next mark, the second is on the last and closes it.
        click(page, R.id.tutorial_pic_view)
        // takeIf turns isAdded's false into a non-null value, so the wait ends once the fragment
        // is removed and yields null while it stays added.
        assertTrue(waitFor(5_000) { marks.isAdded.takeIf { !it } } != null)
    }

    @Test
    fun theTabsOpenTheirScreens() {
        val main = launch()
        screen<HomeFragment>(main)
        // HOME comes last, so each tab is tapped while another is current and the loop ends back
        // on the home tab.
        val pages = mapOf(TabBarType.SEARCH to SearchFragment::class.java, TabBarType.MESSAGE to NoticeMessageFragment::class.java,
            TabBarType.APPLICATION_BOX to ApplicationBoxFragment::class.java, TabBarType.RESUME to ResumeMainFragment::class.java,
            TabBarType.MEMBER to HomeGridMenuFragment::class.java, TabBarType.HOME to HomeFragment::class.java)
        // A tab is found by a contentDescription equal to its enum name; its colour is that of the
        // first text view shown inside it.
        val word = { tab: TabBarType -> Reach.all(main.window.decorView).first { it.contentDescription == tab.name }
            .let { Reach.all(it).filterIsInstance<TextView>().first().currentTextColor } }
        pages.forEach { (tab, page) ->
            tap(main, tab)
            assertTrue("$tab", waitFor(10_000) { current(main)?.takeIf { page.isInstance(it) } } != null)
            // the chosen tab's word stands apart from the others'
            assertTrue("$tab", pages.keys.filter { it != tab }.none { word(it) == word(tab) })
        }
    }

    @Test
    fun aSessionIsRefreshedThenRenewedSilentlyThenEndsWhenTheSignInFails() {
        // Part-time mode, so the launch opens PartTimeHomeFragment.
        PreferenceHelper.isPartTimeMode = true
        val member = signIn()
        // A token time of 0 makes the kept token look as old as it can, past half its lifetime.
        member.setGetTokenTime(0)
        UserPreference.setUserData(app, member)
        val main = launch()
        val home = screen<PartTimeHomeFragment>(main)
        // a token past half its lifetime is refreshed before a member's action
        val refreshed = CompletableFuture<UserData>()
        // OnLoginFail is left empty, so a failed refresh shows up only as the wait below timing
        // out.
        home.checkToken(ACCOUNT, PASSWORD, object : LoginSuccessCallBack {
            override fun OnLoginSuccess(userData: UserData) { refreshed.complete(userData) }
            override fun OnLoginFail() {}
        })
        val fresh = waitFor(20_000) { refreshed.getNow(null) } ?: error("no refresh")
        // A new token and a set time both show the refresh was kept.
        assertTrue(fresh.tokenJson != member.tokenJson && fresh.getTokenTime > 0)

        // a token the server no longer knows: the next call signs in again with the kept password
        expireTokens(UserPreference.getUserData()!!)
        // Opening the box makes its calls with the expired tokens.
        tap(main, TabBarType.APPLICATION_BOX)
        // both tokens renewed, and the box has its lists: its calls and their sign-in are over before the password changes
        assertTrue(waitFor(20_000) { UserPreference.getUserData()?.takeIf { "expired" !in "${it.tokenJson}${it.ncTokenJson}" } } != null)
        // Its result is not asserted; it only holds the test until the box has its two tabs, so
        // its calls are done before the password changes.
        waitFor(20_000) { (current(main) as? ApplicationBoxFragment)?.view?.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount == 2 } }

        // the password was changed elsewhere: the silent sign-in fails, the member is told and logged out
        expireTokens(UserPreference.getUserData()!!.apply { userPwd = "changed" })
        // Going to the member page and back makes the box call again, this time with the changed
        // password.
        tap(main, TabBarType.MEMBER)
        waitFor(10_000) { current(main) as? HomeGridMenuFragment } // the member page shown (and loading) before the next tap
        tap(main, TabBarType.APPLICATION_BOX)
        // the member is told in the app's alert, which stays open (a sheet shown after it may be the latest dialog)
        val told = { ShadowDialog.getShownDialogs().filter { it is CustomAlertDialogNew && it.isShowing } }
        // Only app alerts that are still showing count, whichever dialog came last.
        assertTrue(waitFor(20_000) { told().firstOrNull() } != null)
        // takeIf { it } is non-null only once isLogin() is false.
        assertTrue(waitFor(20_000) { (!PreferenceHelper.isLogin()).takeIf { it } } != null)
        // told once, though both of the box's calls were refused: one OK closes the alert
        waitFor(3_000) { null }
        // single() throws if two alerts show, which is how "told once" is checked; the 3 s wait
        // before it gives a second alert time to appear.
        click(told().single().window!!.decorView, R.id.dialog_enter)
        // After OK no app alert is left showing.
        assertEquals(emptyList<Any>(), told())
    }

    private fun expireTokens(member: UserData) {
        // The regex stops at the value's closing quote, so {"access_token":"abc","x":1} becomes
        // {"access_token":"expired","x":1} and other fields stay; a null token stays null.
        member.tokenJson = member.tokenJson?.replace(Regex("\"access_token\":\"[^\"]*\""), "\"access_token\":\"expired\"")
        member.ncTokenJson = member.ncTokenJson?.replace(Regex("\"access_token\":\"[^\"]*\""), "\"access_token\":\"expired\"")
        // Saved, so the app's next call sends the expired tokens.
        UserPreference.setUserData(app, member)
    }

    @Test
    fun aPushWithALinkOpensTheInAppWebPage() {
        // The intent carries no action, only the push's link and title extras.
        val main = launch(Intent().putExtra("notice_url", "https://www.jobbank.example/news/2026").putExtra("notice_title", "News"))
        val page = screen<WebViewFragment>(main).requireView()
        // The shadow records the last URL the page's WebView loaded.
        assertEquals("https://www.jobbank.example/news/2026", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(texts(page).contains("News"))
        click(page, R.id.back_press_icon) // back leaves the page
        // Back must leave the web page for any other screen within 10 s.
        assertTrue(waitFor(10_000) { current(main)?.takeIf { it !is WebViewFragment } } != null)
    }

    @Test
    fun aHomeScreenWidgetAShortcutAndALinkOpenTheirPages() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetFastPush::class.java, R.layout.widget_fast_push)
        val widget = widgets.getViewFor(id)
        // The widget view gets a window of its own, so Reach can lay it out and judge it on
        // screen.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(widget) // the launcher shows it in its window
        Reach.tap(widget.findViewById(R.id.widgetRoot))
        // The intent the widget's tap started; its data is then handed to launch as the way in.
        val tap = shadowOf(app).nextStartedActivity ?: error("the widget started nothing")
        assertEquals(ShortCutKey.FAST_PUSH, tap.dataString)
        screen<QuicklySearchMain>(launch(tap))

        // A view intent whose data is a shortcut key string.
        screen<SearchFragment>(launch(Intent(Intent.ACTION_VIEW, Uri.parse(ShortCutKey.FIND_WORKING))))
        // A job link opens the job's detail page.
        screen<JobDetailPageFragment>(launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobbank.example/job/130001"))))
    }


    // the rules these rest on ----------------------------------------------------------------------------------

    @Test
    fun theLaunchStoresTheChosenLanguagesPackAndItsVersion() {
        launch()
        // The stored version is a JSON map from language code to pack version.
        assertEquals("{\"en\":\"3\"}", PreferenceHelper.languagePackageVersion)
        assertEquals("Taipei City", dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText("台北市"))
    }

    @Test
    fun aLaterLaunchRefetchesOnlyTheStaleOptionLists() {
        launch()
        PreferenceHelper.setCityList("")
        PreferenceHelper.setTradeList("")
        // Only the city version is spoiled, e.g. "cityVersion":12 becomes "cityVersion":-1; the
        // trade version still matches.
        PreferenceHelper.optionDataVersion = PreferenceHelper.optionDataVersion.replace(Regex("\"cityVersion\":\\d+"), "\"cityVersion\":-1")
        launch()
        // downloaded before the versions are stored and the app opens
        assertTrue(PreferenceHelper.getCityList().isNotEmpty())
        // The trade list stays empty because its version was not stale, so it is not fetched
        // again.
        assertEquals("", PreferenceHelper.getTradeList())
    }

    @Test
    fun aMaintenanceNoticeFromRemoteConfigHoldsTheLaunchAndItsLeaveButtonClosesTheApp() {
        // The button label goes into the control entry with key 1; the act ties control 1, id 101
        // and message 7 to their texts in spec.
        fun notice(button: String) = mapOf("AppConfig" to """{"ver":"1","AppConfig":{"iOS":[],"Android":[{"prj":"job",
            "acts":[{"ctrl":1,"id":101,"msg":7}]}]},"spec":{"ids":[{"101":"系統維護"}],"ctrls":[{"1":"$button"}],"msgs":[{"id":7,"content":"維護至 12:00"}]}}""")
        fun confirm(before: android.app.Dialog?, logo: LogoActivity): LogoActivity {
            // before is the latest dialog ahead of this start, so an older notice is not taken for
            // the new one.
            val dialog = waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }
                ?: error("no maintenance notice")
            assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("系統維護", "維護至 12:00")))
            click(dialog.window!!.decorView, R.id.dialog_enter)
            return logo
        }
        try {
            FirebaseRemoteConfig.publish(notice("離開"))
            // After the first notice's button LogoActivity is finishing, and the next line checks
            // no activity was started.
            assertTrue(confirm(ShadowDialog.getLatestDialog(), start(Intent(Intent.ACTION_MAIN))).isFinishing)
            assertEquals(null, shadowOf(app).nextStartedActivity)
            FirebaseRemoteConfig.publish(notice("我知道了"))
            // With the second label the launch goes on, and main() finds the MainActivity it
            // starts.
            confirm(ShadowDialog.getLatestDialog(), start(Intent(Intent.ACTION_MAIN)))
            screen<HomeFragment>(main())
        } finally {
            // Remote config is emptied and the stored act entries removed, so later launches meet
            // no notice.
            FirebaseRemoteConfig.publish(emptyMap())
            listOf(DataManagerKey.ANDROID_JOB_ACTS_ID, DataManagerKey.ANDROID_JOB_ACTS_CTRL, DataManagerKey.ANDROID_JOB_ACTS_MSG)
                .forEach { DataManager.getInstance(app).removeData(it) }
        }
    }

    @Test
    fun webLinksOpenTheBrowserTheirAppPageOrHandASearchOver() {
        launch(Intent().putExtra("notice_url", "https://www.jobbank.example/event?outOpen=1111"))
        val browser = waitFor(10_000) { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // A link with outOpen=1111 leaves the app as a view intent carrying the URL unchanged.
        assertEquals("https://www.jobbank.example/event?outOpen=1111", browser?.dataString)
        val main = launch(Intent().putExtra("notice_url", "https://www.jobbank.example/QA/Index"))
        // This link opens the feedback page inside the app.
        screen<FeedbackMainFragment>(main)

        var keyword: String? = null
        // The sheet's search callback records the keyword it is handed.
        val sheet = WebBottomSheet.newInstance("https://www.jobbank.example/promo", false).apply { searchJobCallback = { keyword = it } }
        sheet.show(main.supportFragmentManager, null)
        // !! fails the test if the sheet's web page never appears within 10 s.
        val web = waitFor(10_000) { (sheet.childFragmentManager.fragments.firstOrNull() as? WebViewFragment)?.view?.findViewById<WebView>(R.id.webView) }!!
        assertEquals("https://www.jobbank.example/promo", shadowOf(web).lastLoadedUrl)
        assertTrue(Reach.tappable(sheet.requireView().findViewById(R.id.close_btn)))
        assertEquals(PixelFormat.OPAQUE, sheet.requireView().background?.opacity) // the sheet covers the page under it
        // A hand-made request for a search URL, as a tap inside the page would send.
        val search = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://www.jobbank.example/search/job?ks=Android")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the sheet's client takes the link over instead of loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, search))
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the looper runs the posted work; the keyword is the link's ks value and the sheet
        // is then closed.
        assertEquals("Android", keyword)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun anAdvertisersLinkHandsOverItsAgentAndOpensWithTheRestOfItsQueryAsSent() {
        // The ref value stays percent-encoded; the browser must get it exactly as sent.
        val ref = "ref=https%3A%2F%2Fwww.jobbank.example%2Fjob%3Fa%3D1%26b%3D2"
        try {
            launch(Intent().putExtra("notice_url", "https://www.jobbank.example/event?outOpen=1111&agent=line&$ref"))
            val browser = waitFor(10_000) { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            // agent=line is taken out of the link and the rest kept in its order.
            assertEquals("https://www.jobbank.example/event?outOpen=1111&$ref", browser?.dataString)
            assertEquals("mobile_app_android_line", ParamsAgentUtil.getAgent())
        } finally {
            // Cleared, so later tests do not carry this agent.
            ParamsAgentUtil.setDynamicAgentParams("")
        }
    }

    // the driver ------------------------------------------------------------------------------------------------

    private fun start(intent: Intent): LogoActivity =
        Robolectric.buildActivity(LogoActivity::class.java, intent.setClassName(app, LogoActivity::class.java.name)).setup().get()

    /** MainActivity as LogoActivity opens it. */
    private fun main(): MainActivity {
        // Up to 60 s for LogoActivity to start MainActivity; other started intents are skipped.
        val intent = waitFor(60_000) {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        } ?: error("LogoActivity did not open MainActivity")
        // Built with the intent LogoActivity sent, so its extras and data reach MainActivity.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        start(intent)
        return main()
    }

    private fun current(main: MainActivity): Fragment? = FragmentSwitchManager.getCurrentFragment(main)

    /**
     * The cast answers null until the current fragment is a T; the error names whatever screen is
     * current instead.
     */
    private inline fun <reified T : Fragment> screen(main: MainActivity): T =
        waitFor(20_000) { current(main) as? T } ?: error("no ${T::class.java.simpleName}, but ${current(main)}")

    private fun signIn(): UserData {
        val answer = CompletableFuture<UserData>()
        ApiManager.getInstance().getLoginUserData(20000, ACCOUNT, PASSWORD, "dev", "fcm", "Pixel", "1",
            ConnectListener { answer.complete(it.rtnData as UserData) })
        val member = waitFor(20_000) { answer.getNow(null) } ?: error("no sign-in")
        // The kept password is what the silent re-sign-in of the session test uses, so it is set
        // before saving.
        member.userPwd = PASSWORD
        PreferenceHelper.setLogin(true)
        UserPreference.setUserData(app, member)
        return member
    }

    private fun <T> waitFor(millis: Long, found: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Idling first lets posted work run before each probe, and the probe runs at least
            // once for any positive time.
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            // The sleep lets background threads deliver their answers between rounds.
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Taps the first shown view with this id.
     */
    private fun click(root: View, id: Int) = click(root) { it.id == id }

    /**
     * The whole text must match, not a part of it.
     */
    private fun click(root: View, text: String) = click(root) { it is TextView && it.text.toString() == text }

    /** Taps [tab] in the bottom tab bar. */
    private fun tap(main: MainActivity, tab: TabBarType) = click(main.window.decorView) { it.contentDescription == tab.name }

    private fun click(root: View, match: (View) -> Boolean) {
        // Half a second before every tap, so work started by the last one can move on.
        Thread.sleep(500) // a person's pace
        // Reach.all lays the window out and lists only views a user sees; when none match, the
        // error lists the texts shown.
        Reach.tap(Reach.all(root).firstOrNull(match) ?: error("nothing to tap; shown: ${texts(root)}"))
    }

    private fun texts(root: View): List<String> = Reach.texts(root)


    private companion object {
        const val ACCOUNT = "amy@example.com"
        const val PASSWORD = "pw1234"
    }
}
