package dorvovia.app1111.view.NoticeMessage

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

import stubserver.StubServer

/**
 * The way to the message screens as a member takes it: the launcher starts LogoActivity (a returning device:
 * language chosen, welcome pages seen, full-time mode, a member signed in), which opens MainActivity; then the
 * message tab, the member centre or a link opens the screen. The backend is the stand-in (stubs/server), reset
 * for each test.
 */
internal object NoticeScreens {
    const val ACCOUNT = "amy@example.com"

    /** Starts the app for the seeded member, signed in; answers MainActivity and the member's talentNo. */
    fun startLoggedIn(): Pair<FragmentActivity, String> {
        StubServer.start()
        StubServer.reset()
        val talentNo = "90001"
        StubServer.seed("accounts", """{"account":"$ACCOUNT","email":"$ACCOUNT","password":"pw1234","name":"Amy",
            "talentNo":"$talentNo","guid":"guid90001"}""")
        val app = RuntimeEnvironment.getApplication()
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = false
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "dorvovia.app1111.LogoActivity")
        signIn(talentNo)
        Robolectric.buildActivity(activityClass("dorvovia.app1111.LogoActivity"), launch).setup()
        val mainIntent = waitFor(60_000) {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == "dorvovia.app1111.MainActivity" }
        } ?: error("LogoActivity did not open MainActivity")
        mainController = Robolectric.buildActivity(activityClass("dorvovia.app1111.MainActivity"), mainIntent).setup()
        val main = mainController!!.get() as FragmentActivity

        idle()
        return main to talentNo
    }

    private var mainController: ActivityController<Activity>? = null

    /**
     * Leaves the app as the user does (MainActivity paused, stopped, destroyed) and ends the services it started, so
     * that nothing of this test (the chat's hub connection, its event subscribers) reaches the next one.
     */
    fun closeApp() {
        mainController?.pause()?.stop()?.destroy()
        mainController = null
        services.values.forEach { it.destroy() }
        services.clear()
    }

    private val services = mutableMapOf<String, ServiceController<Service>>()
    private var startId = 0

    /**
     * Android's runtime runs a started service: it creates it once and hands it each start command. Robolectric
     * only records the start, so the app's chat service (InstantMessageService) is run here, one live instance.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: return
            val name = intent.component?.className ?: continue
            if (name != "tw.com.torrovik.IMAndroidSdk.InstantMessageService") continue
            val controller = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            controller.get().onStartCommand(intent, 0, ++startId)
        }
    }

    /** A returning member: signed in through the old API, the session kept as the app's login keeps it. */
    private fun signIn(talentNo: String) {
        val answer = java.util.concurrent.CompletableFuture<ResultHttpData>()
        ApiManager.getInstance().getLoginUserData(20000, ACCOUNT, "pw1234", "dev", "fcm", "Pixel", "1") { answer.complete(it) }
        val member = (waitFor(20_000) { answer.getNow(null) } ?: error("no log-in answer")).rtnData as UserData
        check(member.talentNo == talentNo) { "not logged in" }
        member.userPwd = "pw1234"
        PreferenceHelper.setUserId(ACCOUNT)
        PreferenceHelper.setPassword("pw1234")
        PreferenceHelper.setLogin(true)
        UserPreference.setUserData(RuntimeEnvironment.getApplication(), member)
    }

    fun tab(main: FragmentActivity, type: TabBarType) {
        Reach.tap(Reach.all(main.window.decorView).first { it.contentDescription == type.name })
        idle()
    }

    /** The message tab, on one of its pages (0 chats, 1 company mails, 2 who viewed me, 3 job notices). */
    fun openMessages(main: FragmentActivity, page: Int): NoticeMessageFragment {
        tab(main, TabBarType.MESSAGE)
        val centre = waitFor(10_000) { top(main) as? NoticeMessageFragment } ?: error("no message centre, but ${top(main)}")
        Reach.tap(centre.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.notice_tablayout).getTabAt(page)!!.view)
        idle()
        return centre
    }

    fun top(main: FragmentActivity): Fragment? = FragmentSwitchManager.getCurrentFragment(main)

    /** The shown text views under [root] whose text contains [text]. */
    fun texts(root: View?, text: String): List<TextView> =
        root?.let(Reach::all).orEmpty().filterIsInstance<TextView>().filter { it.text.toString().contains(text) }

    /** The window of the sheet (or dialog) on top. */
    fun sheet(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: error("no sheet")

    /** Taps the shown view under [root] that reads [text] (or the nearest clickable row holding it). */
    fun tapText(root: View?, text: String) {
        Reach.tap(texts(root, text).firstOrNull() ?: error("no \"$text\" shown"))
        idle()
    }

    /**
     * Lets the main thread run what is due, a frame's time on (drawing and layout come with the frames), after
     * the services started meanwhile have had their commands.
     */
    fun idle() {
        runStartedServices()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    /** Runs the main looper until [found] answers (or the time is up), letting the network threads work. */
    fun <T> waitFor(millis: Long, found: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String): Class<Activity> = Class.forName(name) as Class<Activity>
}
