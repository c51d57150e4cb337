package dorvovia.app1111.view.JobDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.LogoActivity
import dorvovia.app1111.MainActivity
import dorvovia.app1111.Reach
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import java.util.concurrent.CompletableFuture
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Test driving for the job detail, company and applying screens: the app started as a link opens it
 * (LogoActivity -> MainActivity -> DeepLinkHelper), on a returning member's device, against the backend stand-in.
 */
internal object AppScreens {
    const val ACCOUNT = "amy@example.com"
    const val PASSWORD = "pw1234"

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh stand-in and a device that has chosen its language and seen the welcome pages (full-time mode). */
    fun returningDevice() {
        StubServer.start()
        StubServer.reset()
        StubServer.seed("accounts", """{"account":"$ACCOUNT","password":"$PASSWORD","name":"Amy"}""")
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = false
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
    }

    /** Signs the member in through the old API and keeps the session as the app's login does. */
    fun signIn(): UserData {
        val member = answer {
            ApiManager.getInstance().getLoginUserData(20000, ACCOUNT, PASSWORD, "dev", "fcm", "Pixel", "1", it)
        }.rtnData as UserData
        member.userPwd = PASSWORD
        member.tokenId = PreferenceHelper.getFcmTokenId()
        member.deviceid = PreferenceHelper.getDeviceId()
        member.model = PreferenceHelper.getPhoneModel()
        PreferenceHelper.setUserId(ACCOUNT)
        PreferenceHelper.setPassword(PASSWORD)
        PreferenceHelper.setLogin(true)
        UserPreference.setUserData(app, member)
        return member
    }

    /** Opens the app through a link (app1111://shortcut?<code>) and returns MainActivity once it shows [T]. */
    inline fun <reified T : Fragment> openLink(code: String): Pair<MainActivity, T> {
        val main = launch(code)
        val screen = waitFor(20_000) { current(main) as? T } ?: error("link $code did not open ${T::class.java.simpleName}")
        return main to screen
    }

    fun launch(code: String): MainActivity {
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("app1111://shortcut?$code"))
            .setClassName(app, LogoActivity::class.java.name)
        Robolectric.buildActivity(LogoActivity::class.java, launch).setup()
        val mainIntent = waitFor(60_000) {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        } ?: error("LogoActivity did not open MainActivity")
        return Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
    }

    fun current(activity: FragmentActivity): Fragment? = FragmentSwitchManager.getCurrentFragment(activity)

    /** Runs the main looper until [found] answers (or the time is up), letting other threads work. */
    fun <T> waitFor(millis: Long, found: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Waits until the screen shows a text containing [text]. */
    fun waitForText(activity: Activity, text: String, millis: Long = 20_000): Boolean =
        waitFor(millis) { if (texts(activity).any { it.contains(text) }) true else null } == true

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts shown under [root], after a layout pass at phone size (so lists bind their rows). */
    fun texts(root: View): List<String> = Reach.texts(root)

    /** Clicks the view under [root] that shows [text]. */
    fun clickText(root: View, text: String) = tapWhenReady(root, "a view showing \"$text\"") { it is TextView && it.text?.toString()?.trim() == text }

    /** Clicks the view with [id] under [root]. */
    fun clickId(root: View, id: Int) = tapWhenReady(root, "a view with id $id") { it.id == id }

    /** Taps the shown view under [root] that [match]es once it takes taps (a screen enables some once it has loaded). */
    private fun tapWhenReady(root: View, what: String, match: (View) -> Boolean) =
        Reach.tap(waitFor(10_000) { findShown(root, match)?.takeIf(Reach::tappable) } ?: findShown(root, match) ?: error("no shown view: $what"))

    /**
     * The dialog opened last that still shows, a page's guide left out: the guide (TutorialFragment's pictures) opens
     * when its page's calls answer, so at any time after a tap that asked for another dialog.
     */
    fun latestDialog(): android.app.Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(dorvovia.app1111.R.id.tutorial_root_view) == null }

    /** The window of the dialog shown last (a bottom sheet, a dialog fragment's dialog). */
    fun latestDialogRoot(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: error("no dialog shown")

    fun findShown(view: View, match: (View) -> Boolean): View? = Reach.all(view).firstOrNull(match)

    /** Starts a call that answers through a listener on the main thread, and waits for the answer. */
    fun answer(call: (ConnectListener) -> Unit): ResultHttpData {
        val answer = CompletableFuture<ResultHttpData>()
        call(ConnectListener { answer.complete(it) })
        waitFor(20_000) { if (answer.isDone) true else null }
        return answer.getNow(null) ?: error("no answer")
    }
}
