package dorvovia.app1111.view.newResume

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CompletableFuture
import javax.imageio.ImageIO
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Drives the app as a member does for the resume tests: the backend stand-in with one member and her
 * resumes, a returning member's device (signed in once as the login page leaves it), LogoActivity
 * opening MainActivity, the resume tab, and taps on what the screens show.
 */
class ResumeAppDriver {
    val app = RuntimeEnvironment.getApplication()
    lateinit var main: FragmentActivity
    lateinit var member: UserData

    init {
        StubServer.start()
        StubServer.reset()
        StubServer.seed(
            "accounts",
            """{"talentNo":"1001","account":"amy@example.com","password":"pw1234","name":"Amy","email":"amy@example.com","phone":"0912345678","birthday":"1990/05/17","gender":"2"}"""
        )
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = false
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
    }

    /** Signs the member in through the old API and keeps her on the device, as LoginBaseFragment does. */
    fun signIn(): UserData {
        member = answer {
            ApiManager.getInstance().getLoginUserData(20000, "amy@example.com", "pw1234", "dev", "fcm", "Pixel", "1", it)
        }.rtnData as UserData
        member.userPwd = "pw1234"
        member.deviceid = "dev"; member.tokenId = "fcm"; member.model = "Pixel"; member.versionCode = "1"
        PreferenceHelper.userId = "amy@example.com"
        PreferenceHelper.setPassword("pw1234")
        PreferenceHelper.isLogin = true
        PreferenceHelper.userData = Gson().toJson(member)
        return member
    }

    /** A resume of the member in the stand-in; returns its guid. */
    fun seedResume(guid: String, name: String, sections: String = "{}", more: String = ""): String {
        val extra = if (more.isEmpty()) "" else ",$more"
        StubServer.seed("resumes", """{"guid":"$guid","talentNo":"${member.talentNo}","name":"$name","opened":true,"updated":"2026-12-01 10:00:00","sections":$sections$extra}""")
        return guid
    }

    /** The device's photo library with [count] photos of one album, each a small PNG; the gallery may read it. */
    fun photosOnDevice(count: Int): DevicePhotos {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val photos = Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        for (i in 1..count) {
            val file = File(app.filesDir, "cv_page_$i.png")
            ImageIO.write(BufferedImage(300, 420, BufferedImage.TYPE_INT_RGB), "png", file)
            val uri = photos.add("Camera", file)
            // the photo opens as a stream of its file (Robolectric's file descriptors read no image)
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
        return photos
    }

    /** The detail page's "add bonus items" sheet: taps the add button of its row [row] (1 clubs, 2 languages, 3 skills). */
    fun addBonusItem(detail: View, row: Int) {
        click(shown(detail, R.id.add_bonus_button))
        val list = waitFor(5_000) { find<RecyclerView>(dialogRoot()) { it is RecyclerView && it.childCount > row } }
            ?: throw AssertionError("the sheet lists no row ${row + 1}: ${texts(dialogRoot())}")
        click(shown(list.getChildAt(row), R.id.add_button))
    }

    /** The launcher starts LogoActivity, which syncs and opens MainActivity. */
    fun launch(): FragmentActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "dorvovia.app1111.LogoActivity")
        Robolectric.buildActivity(activityClass("dorvovia.app1111.LogoActivity"), launch).setup()
        val mainIntent = waitFor(60_000) {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == "dorvovia.app1111.MainActivity" }
        } ?: fail("LogoActivity did not open MainActivity") as Nothing
        mainController = Robolectric.buildActivity(activityClass("dorvovia.app1111.MainActivity"), mainIntent).setup()
        main = mainController.get() as FragmentActivity
        idle()
        return main
    }

    private lateinit var mainController: org.robolectric.android.controller.ActivityController<Activity>

    /** The system recreates MainActivity, as on a rotation: its screens are built again from their saved state. */
    fun recreate() {
        main = mainController.recreate().get() as FragmentActivity
        idle()
    }

    /** The system's file picker a screen opened on MainActivity: the activity is left for it and comes back with [file]. */
    fun pickFile(file: android.net.Uri) {
        val picker = waitFor(5_000) { shadowOf(main).nextStartedActivityForResult } ?: fail("no picker opened") as Nothing
        mainController.pause().stop().restart()
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        mainController.resume()
        idle()
    }

    /** Taps the resume tab of the bottom bar and waits for the hub's list. */
    fun openResumeTab(): ResumeMainFragment {
        click(find<View>(main.window.decorView) { it.contentDescription == TabBarType.RESUME.name } ?: fail("no resume tab") as Nothing)
        return screen()
    }

    /** The screen on top of MainActivity's container, once it is of the type asked for and has its view. */
    inline fun <reified T : Fragment> screen(millis: Long = 10_000): T =
        waitFor(millis) { (main.supportFragmentManager.findFragmentById(R.id.container) as? T)?.takeIf { it.view != null } }
            ?: fail("no ${T::class.simpleName} on screen; on top: ${main.supportFragmentManager.findFragmentById(R.id.container)}") as Nothing

    /** A shown view of [root] with this id, once there is one. */
    fun <V : View> shown(root: View, id: Int, millis: Long = 10_000): V =
        waitFor(millis) { find<V>(root) { it.id == id } } ?: fail("no shown view ${app.resources.getResourceEntryName(id)}") as Nothing

    /** A shown text view of [root] whose text is [text], once there is one. */
    fun text(root: View, text: String, millis: Long = 10_000): TextView =
        waitFor(millis) { find<TextView>(root) { it is TextView && it.text?.toString()?.trim() == text } }
            ?: fail("no shown text \"$text\"; shown: ${texts(root)}") as Nothing

    fun texts(root: View): List<String> = Reach.texts(root)

    /** The contrast ratio (WCAG) of [text]'s colour on its own face, a solid colour or picture (as tinted, where it is). */
    fun contrast(text: TextView): Double {
        val face = text.backgroundTintList?.defaultColor ?: (text.background as? android.graphics.drawable.ColorDrawable)?.color
            ?: (text.background as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
            ?: fail("\"${text.text}\" has no solid face: ${text.background}") as Nothing
        return androidx.core.graphics.ColorUtils.calculateContrast(text.currentTextColor, face)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> find(root: View, test: (View) -> Boolean): V? = Reach.all(root).firstOrNull(test) as V?

    /** Types into the edit field of the shown view [id] of [root] (the view itself, or the field inside it). */
    fun type(root: View, id: Int, text: String) {
        Reach.type(shown<View>(root, id), text)
        idle()
    }

    /** Taps [view] once the screen has given it its listener (some come with the screen's data). */
    fun click(view: View) {
        waitFor(10_000) { view.takeIf { (it is android.widget.CompoundButton || it.hasOnClickListeners()) && Reach.tappable(it) } }
        Thread.sleep(550) // a person's pace: Utils.canClickAgain drops taps less than 500 ms apart
        Reach.tap(view)
        idle()
    }

    /**
     * Turns the wheel [picker] to [value] as a finger does: taps the item under the middle one, and lets the screen
     * draw its frames until the wheel rests (a wheel turns only as it is drawn, and a tap first ends the turn before
     * it), until [value] rests in the middle.
     */
    fun turn(picker: android.widget.NumberPicker, value: Int) {
        val root = picker.rootView.also(Reach::layOut)
        val screen = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(12) {
            repeat(70) { // the frames a wheel's snap and settling take, 16 ms apart
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
                root.draw(screen)
            }
            if (picker.value == value) return
            check(Reach.reachable(picker)) { "a user can't turn the picker" }
            Thread.sleep(550) // a person's pace
            val (x, y) = picker.width / 2f to picker.height * 5f / 6
            val now = android.os.SystemClock.uptimeMillis()
            picker.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            picker.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, x, y, 0))
        }
        fail("the picker stays at ${picker.value}, not $value")
    }

    /** Taps the edit field inside the form row [id] of [root] (rows that open a picker take taps there). */
    fun tapField(root: View, id: Int) {
        val row = shown<View>(root, id)
        click(find<android.widget.EditText>(row) { it is android.widget.EditText } ?: fail("no edit field in row") as Nothing)
    }

    /** A shown text of [root] that holds [part], once there is one. */
    fun textHolding(root: View, part: String, millis: Long = 10_000): TextView =
        waitFor(millis) { find<TextView>(root) { it is TextView && it.text?.contains(part) == true } }
            ?: fail("no shown text with \"$part\"; shown: ${texts(root)}") as Nothing

    /** The dialog on top, once one shows. */
    fun dialogRoot(): View = waitFor(5_000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        ?.window?.decorView ?: fail("no dialog shown") as Nothing

    /** Confirms the date picker dialog on top with the month it offers. */
    fun confirmDatePicker() {
        val picker = waitFor(5_000) { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.DatePickerDialog }
            ?: fail("no date picker") as Nothing
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * Taps the row that shows [text] (the text view, or the nearest of its parents that takes taps), found when the
     * finger comes: a list may meanwhile have redrawn its rows (a new mode, data come in), the one found before gone.
     */
    fun tapRow(root: View, text: String) {
        Thread.sleep(550) // a person's pace: Utils.canClickAgain drops taps less than 500 ms apart
        val row = waitFor(10_000) {
            var view: View = find<TextView>(root) { it is TextView && it.text?.toString()?.trim() == text } ?: return@waitFor null
            while (!view.hasOnClickListeners() && view.parent is View && view !== root) view = view.parent as View
            view.takeIf { it.hasOnClickListeners() && Reach.tappable(it) }
        } ?: fail("no row \"$text\" to tap; shown: ${texts(root)}") as Nothing
        Reach.tap(row)
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [found] answers (or the time is up), letting the stand-in's threads work. */
    fun <T> waitFor(millis: Long, found: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Starts a call that answers through a listener on the main thread, and waits for the answer. */
    fun answer(call: (ConnectListener) -> Unit): ResultHttpData {
        val answer = CompletableFuture<ResultHttpData>()
        call(ConnectListener { answer.complete(it) })
        waitFor(30_000) { answer.takeIf { it.isDone } }
        return answer.get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String): Class<Activity> = Class.forName(name) as Class<Activity>
}
