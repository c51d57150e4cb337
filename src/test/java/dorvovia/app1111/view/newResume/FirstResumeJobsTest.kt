package dorvovia.app1111.view.newResume

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.chip.Chip
import com.lorderel.api.data.JobPost.EducationInfo
import dorvovia.app1111.R
import dorvovia.app1111.Reach.top
import dorvovia.app1111.UtilsView.widget.CustomEditText
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Login.Register.CreateSimplifiedResumeFragment
import dorvovia.app1111.view.Login.Register.LoginRegisterSuccessFragment
import dorvovia.app1111.view.Search.SearchJobPositionFragment
import dorvovia.app1111.view.home.HomeGuideFragment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.StubServer

/**
 * The quick first resume that sign-up hands the new member on to. The register form's last step
 * stores the account and password and opens the success page with the education the form collected;
 * the success page signs the member in and, after its three seconds, opens the simplified resume.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [FirstResumeJobsTest.PlaceGeocoder::class])
class FirstResumeJobsTest {
    private lateinit var d: ResumeAppDriver

    @Before
    fun setUp() {
        d = ResumeAppDriver()
        d.signIn()
        d.launch()
    }

    /** The success page as RegisterFragment.registerSuccess opens it, and the page it hands on to. */
    private fun afterSignUp(): CreateSimplifiedResumeFragment {
        val education = EducationInfo().apply {
            education = 5; educationN = "大學"; educationUp = 1; educationUpN = "畢業"
            educationSystem = 1; educationSystemN = "日間部"; school = "國立臺灣大學"; majorDes = "資訊工程"
        }
        FragmentSwitchManager.gotoNextPage(d.main, LoginRegisterSuccessFragment.newInstance("Amy", true, education), false)
        return d.screen(20_000)
    }

    private fun field(page: CreateSimplifiedResumeFragment, id: Int): CustomEditText = d.shown(page.requireView(), id)

    /** The page comes with the sign-up's education; keyword, category and area make the resume. */
    @Test
    fun theFirstResumeAfterSignUpIsCreatedWithItsEducationAndConditions() {
        val page = afterSignUp()
        // the title above the fields, each field under its own title, "Can you do job now" above its answers, Sure below
        val view = page.requireView()
        listOf(R.id.title, R.id.etEducationLevel, R.id.etJobArea, R.id.doJobNowTitle, R.id.doJobNowYes, R.id.confirm_button)
            .map { d.shown<View>(view, it) }.zipWithNext().forEach { (above, below) ->
                assertTrue("${d.app.resources.getResourceEntryName(above.id)} isn't above ${d.app.resources.getResourceEntryName(below.id)}", top(above) + above.height <= top(below))
            }
        mapOf(R.id.etEducationLevel to R.string.g_educationLevel, R.id.etSchoolName to R.string.g_schoolName, R.id.etJobApplyKeyword to R.string.g_applyJobName,
            R.id.etJobDuty to R.string.resume_applyJobCategory, R.id.etJobArea to R.string.g_workPlace).forEach { (id, title) ->
            val label = d.text(field(page, id), d.app.getString(title))
            assertTrue("${label.text} isn't above its field", top(label) + label.height <= top(field(page, id).editText))
        }
        val off = readableFace(d.shown(view, R.id.confirm_button)) // off until the conditions are there
        assertEquals("國立臺灣大學", field(page, R.id.etSchoolName).text)
        assertEquals("資訊工程", field(page, R.id.etMajorName).text)

        // the keyword: its suggested categories come as chips; one tapped is a chosen category
        d.type(page.requireView(), R.id.etJobApplyKeyword, "咖啡師")
        val chip = d.waitFor(10_000) { d.find<Chip>(page.requireView()) { it is Chip && it.text == "咖啡師" } }
            ?: throw AssertionError("no suggested category; shown: ${d.texts(page.requireView())}")
        d.click(chip)
        assertEquals("咖啡師", field(page, R.id.etJobDuty).text)

        // one more category from the picker's keyword search
        d.click(field(page, R.id.etJobDuty).editText)
        val picker = d.screen<SearchJobPositionFragment>()
        val bar = d.shown<TextView>(picker.requireView(), R.id.search_bar_edit)
        bar.onFocusChangeListener?.onFocusChange(bar, true) // the tap focuses the bar (Robolectric's decor view keeps focus)
        d.type(picker.requireView(), R.id.search_bar_edit, "廚")
        d.tapRow(picker.requireView(), "廚師")
        assertTrue("a chosen category has no delete", d.find<View>(picker.requireView()) { it.id == R.id.exclude_delete } != null)
        d.click(d.shown(picker.requireView(), R.id.confirm))
        d.screen<CreateSimplifiedResumeFragment>()
        assertEquals(setOf("咖啡師", "廚師"), field(page, R.id.etJobDuty).text.split(",", "\n").map { it.trim() }.toSet())

        // the area from where the device is
        useLocationIn("台北市")
        d.click(d.shown(field(page, R.id.etJobArea), R.id.ivEndIcon))
        d.waitFor(5_000) { field(page, R.id.etJobArea).text.takeIf { it.contains("台北市") } }
            ?: throw AssertionError("no area from the location: ${field(page, R.id.etJobArea).text}")

        val confirm = d.shown<TextView>(page.requireView(), R.id.confirm_button)
        assertTrue(confirm.isEnabled)
        assertTrue("the button looks the same on and off", readableFace(confirm) != off)
        d.click(confirm)

        // the finish page: its title first, then its two buttons, each a solid shape of its own
        val finish = d.screen<FirstResumeFinishFragment>(20_000).requireView()
        val title = d.text(finish, d.app.getString(R.string.congratulations_you_finish_simplified_resume))
        listOf(R.string.regis_openResumeAndViewJobs, R.string.back_to_home).map { d.text(finish, d.app.getString(it)) }.forEach { button ->
            assertTrue("${button.text} shows no shape", button.background?.opacity.let { it != null && it != PixelFormat.TRANSPARENT })
            assertTrue("${button.text} lies above the title", top(button) >= top(title) + title.height)
        }
        val resumes = StubServer.state("resumes")
        assertTrue(resumes, resumes.contains("國立臺灣大學") && resumes.contains("資訊工程"))
        assertTrue(resumes, resumes.contains("\"position0\":\"咖啡師\"") && resumes.contains("150003") && resumes.contains("150002"))
    }

    /** The page's rules: it opens with its button off until the conditions are there; skipping makes no resume. */
    @Test
    fun withoutTheConditionsNothingIsCreatedAndSkippingLeadsToTheModeGuide() {
        val page = afterSignUp()
        d.type(page.requireView(), R.id.etJobApplyKeyword, "咖")
        assertFalse(d.shown<TextView>(page.requireView(), R.id.confirm_button).isEnabled)

        d.click(d.shown(page.requireView(), R.id.skip_button))
        d.screen<HomeGuideFragment>()
        assertFalse(StubServer.state("resumes").contains("國立臺灣大學"))
    }

    /** The lowest education level hides the major field: its preset major lets the resume be made. */
    @Test
    fun theLowestEducationLevelNeedsNoMajor() {
        val page = afterSignUp()
        d.type(page.requireView(), R.id.etJobApplyKeyword, "咖啡師")
        d.click(d.waitFor(10_000) { d.find<Chip>(page.requireView()) { it is Chip && it.text == "咖啡師" } } ?: throw AssertionError("no suggested category"))
        useLocationIn("台北市")
        d.click(d.shown(field(page, R.id.etJobArea), R.id.ivEndIcon))
        d.waitFor(5_000) { field(page, R.id.etJobArea).text.takeIf { it.contains("台北市") } }
        // the sheet opens on the stored level's status step; its first tab, named by the level, goes back to the levels
        d.click(field(page, R.id.etEducationLevel).editText)
        d.tapRow(d.dialogRoot(), "大學")
        d.tapRow(d.dialogRoot(), "國中(含)以下") // a level picked goes on to its status
        d.tapRow(d.dialogRoot(), "肄業")
        d.click(d.shown(d.dialogRoot(), R.id.bottom_check_button))
        assertTrue(d.shown<TextView>(page.requireView(), R.id.confirm_button).isEnabled)
    }

    /** The colour of [button]'s face as drawn (a corner, where its word isn't), once its word is found readable on it. */
    private fun readableFace(button: TextView): Int {
        val face = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }.getPixel(2, 2)
        assertTrue("\"${button.text}\" is unreadable on its face", Color.alpha(face) == 255 && ColorUtils.calculateContrast(button.currentTextColor, face) >= 4.5)
        return face
    }

    /** The device's position (permission given, a last known fix) lies in [city] by its geocoder. */
    private fun useLocationIn(city: String) {
        shadowOf(d.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = d.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.04; longitude = 121.56; time = System.currentTimeMillis() })
        PlaceGeocoder.place = Address(Locale.TRADITIONAL_CHINESE).apply { adminArea = city; locality = "信義區" }
    }

    /** The device's geocoder: every position lies at the test's place. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        companion object {
            var place: Address? = null
        }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(place)
    }
}
