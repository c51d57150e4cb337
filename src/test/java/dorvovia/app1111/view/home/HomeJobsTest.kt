package dorvovia.app1111.view.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import dorvovia.app1111.LogoActivity
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Jobs 11-14 and 31: the full-time and part-time home, the member centre, the job box and task cards, collections. */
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
        main.findViewById<HomeBottomTabBar>(R.id.bottomTabBar)!!.select(TabBarType.MEMBER, false, true)
        assertTrue(waitForText(main, main.getString(item)))
        val title = findShown(main.window.decorView) { it is TextView && it.text.startsWith(main.getString(item)) }!! // "Item collection (2)"
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** A signed-in member who searched for coffee jobs, on the home feed that his searches fill. */
    private fun memberOnHome(): MainActivity {
        val member = AppScreens.signIn()
        StubServer.seed("logs", """{"kind":"search","talentNo":"${member.talentNo}","keyword":"咖啡"}""")
        return start().also { on<HomeFragment>(it); assertTrue(texts(it).toString(), waitForText(it, "咖啡師")) }
    }

    @Test
    fun job11_theHomeFeedShowsTheJobsOfTheMembersSearches() {
        val main = memberOnHome()
        assertTrue(texts(main).contains("咖啡"))
        assertTrue(texts(main).contains("假日咖啡館服務員"))
    }

    @Test
    fun job12_thePartTimeHomeListsPartTimeJobs() {
        val main = start()
        AppScreens.clickId(on<HomeFragment>(main).requireView(), R.id.part_time_button)
        on<PartTimeHomeFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, "假日咖啡館服務員"))
        assertTrue(PreferenceHelper.isPartTimeMode == true)
    }

    @Test
    fun job13_theMemberCentreOpensTheMembersPages() {
        val main = memberOnHome()
        memberMenu(main, R.string.item_collection)
        on<MyCollectionFragment>(main)
    }

    @Test
    fun job14_theJobBoxAndTaskCardsOpenFromTheMemberCentre() {
        val main = memberOnHome()
        memberMenu(main, R.string.job_box)
        on<JobBoxFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, "薪資試算"))
        main.onBackPressedDispatcher.onBackPressed()
        memberMenu(main, R.string.my_task)
        val tasks = on<TaskFragmentK>(main)
        val join = waitFor(20_000) { findShown(tasks.requireView()) { it.id == R.id.join_activity_btn } } ?: error(texts(main).toString())
        join.performClick()
        assertTrue(waitFor(20_000) { StubServer.state("activitySignups").takeIf { it.contains("A01") } } != null)
    }

    @Test
    fun job31_aJobSavedFromTheFeedIsInTheMembersCollection() {
        val main = memberOnHome()
        val heart = findShown(main.window.decorView) { it.id == R.id.collect_button } ?: error("no collect button")
        heart.performClick()
        assertTrue(waitFor(20_000) { StubServer.state("collectedJobs").takeIf { it.contains("1300") } } != null)
        memberMenu(main, R.string.item_collection)
        on<MyCollectionFragment>(main)
        assertTrue(texts(main).toString(), waitForText(main, main.getString(R.string.job_vacancies_num, 1)))
    }
}
