package dorvovia.app1111

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorderel.CustomLib.framework.DataManager

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import stubserver.StubServer

import java.io.File
import java.io.FileOutputStream

/**
 * The start command of the README ("Run the app"), not a test: the default test run leaves it out
 * (pom.xml's surefire excludes). It starts the backend stand-in, launches LogoActivity as the
 * launcher does (a returning member's device: language chosen, welcome pages seen, full-time
 * mode), follows it to MainActivity, prints the texts the screen shows and draws it into
 * target/start-screen.png.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        StubServer.start()
        StubServer.reset()
        val app = RuntimeEnvironment.getApplication()
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = false
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "dorvovia.app1111.LogoActivity")
        Robolectric.buildActivity(activityClass("dorvovia.app1111.LogoActivity"), launch).setup()
        val mainIntent = waitFor(60_000) {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == "dorvovia.app1111.MainActivity" }
        } ?: error("LogoActivity did not open MainActivity")

        val main = Robolectric.buildActivity(activityClass("dorvovia.app1111.MainActivity"), mainIntent).setup().get()
        // the home tab's lists arrive from the stand-in on background threads
        waitFor(8_000) { null }

        val root = main.window.decorView
        val width = 1080
        val height = 2340
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png").absoluteFile
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("---- ${main.javaClass.simpleName}: the texts on screen")
        shownTexts(root).forEach { println(it) }
        println("---- screen picture: $png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String): Class<Activity> = Class.forName(name) as Class<Activity>

    /** Runs the main looper until [found] answers (or the time is up), letting other threads work. */
    private fun <T> waitFor(millis: Long, found: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
