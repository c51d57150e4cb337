package dorvovia.app1111.view.Login

import android.content.ComponentName
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.text.method.PasswordTransformationMethod
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.LogoActivity
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.Reach.top
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import com.linecorp.linesdk.auth.LineLoginApi
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Login.Register.LoginRegisterSuccessFragment
import dorvovia.app1111.view.Login.Register.RegisterFragment
import dorvovia.app1111.view.Login.Register.CreateSimplifiedResumeFragment
import dorvovia.app1111.view.Search.SearchJobPositionFragment
import dorvovia.app1111.view.Search.Map.ShadowPlayServicesOnDevice
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import stubserver.StubServer

/** The account jobs (JOBS.md 5, 6, 8, 10; 9 in FirstResumeJobsTest): the app started by the launcher, its member tab, the login pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LoginJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun returningDevice() {
        StubServer.start()
        StubServer.reset()
        // a fresh device: these stores are singletons that outlive the test before (and its application)
        PreferenceHelper::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.set(null, mutableSetOf<Any>())
        PreferenceHelper.initialized(app)
        DataManager.getInstance(app).removeAllData()
        StubServer.seed("accounts", """{"account":"amy@example.com","password":"pw1234","name":"Amy","email":"amy@example.com","phone":"0912345678","birthday":"1990/05/17","gender":"2"}""")
        PreferenceHelper.systemLanguage = "English" to "en"
        PreferenceHelper.isPartTimeMode = false
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
    }

    /** Answers still on their way (a login's follow-up calls) reach this test's app, not the next test's dialogs. */
    @After
    fun letInTheAnswersStillOnTheirWay() = settle(3_000)

    // ---- the jobs

    @Test
    fun logInWithAccountAndPassword() {
        val login = openLogin()
        // the page reads down: each field under its title, the Log in button under the fields; back and the eye show
        inOrder(login, R.id.user_id_title, R.id.user_id_edit_text, R.id.user_password_title, R.id.user_password_edit_text, R.id.login_button)
        assertTrue(Reach.tappable(shownIn(login, R.id.back_press_icon)))
        type(login, R.id.user_password_edit_text, "pw1234")
        click(R.id.show_password, login)
        assertFalse((shownIn(login, R.id.user_password_edit_text) as TextView).transformationMethod is PasswordTransformationMethod)
        logIn("amy@example.com", "pw1234", open = false)
        screen<LoginRegisterSuccessFragment>()
        screen<HomeGridMenuFragment>()
        assertTrue(PreferenceHelper.isLogin)
        assertEquals("Amy", UserPreference.getUserData()?.name)
    }

    @Test
    fun logInWithLineLinkingTheAccountFirst() {
        click(R.id.imgLineLogin, openLogin())
        click(dialogView(R.id.dialog_enter))
        val asked = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, LineLoginApi.resultIntent("U77"))
        click(dialogView(R.id.dialog_enter)) // not linked yet: continue to link
        val link = screen<LoginLinkFbFragment>()
        inOrder(link, R.id.fb_userid, R.id.fb_password, R.id.fb_bind_button)
        type(link, R.id.fb_userid, "amy@example.com")
        type(link, R.id.fb_password, "pw1234")
        click(R.id.fb_bind_button, link)
        waitFor { StubServer.state("accounts").takeIf { "\"lineid\":\"U77\"" in it } }
        waitFor { UserPreference.getUserData()?.lineid?.takeIf { it == "U77" } }
    }

    @Test
    fun logInWithGoogle() {
        StubServer.seed("accounts", """{"account":"bea@example.com","password":"pw5678","name":"Bea","googleid":"g-42"}""")
        ShadowPlayServicesOnDevice.installed = true // the login page offers Google only on a device with Play services
        try {
            val login = openLogin()
            val icons = listOf(R.id.imgFacebookLogin, R.id.imgGoogleLogin, R.id.imgLineLogin).map { face(shownIn(login, it)) }
            assertEquals("the three sign-ins look alike: $icons", 3, icons.distinct().size)
            click(shownIn(login, R.id.imgGoogleLogin))
        } finally {
            ShadowPlayServicesOnDevice.installed = false
        }
        click(dialogView(R.id.dialog_enter))
        val asked = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, SignInResults.google("g-42", "bea@gmail.com", "Bea"))
        waitFor { PreferenceHelper.isLogin.takeIf { it } }
        assertEquals("Bea", UserPreference.getUserData()?.name)
        assertEquals("g-42", UserPreference.getUserData()?.googleid)
    }

    @Test
    fun logInWithFacebook() {
        DeviceGraphConnection.install()
        StubServer.seed("accounts", """{"account":"cid@example.com","password":"pw2468","name":"Cid","fbid":"f-77"}""")
        StubServer.seed("facebookUsers", """{"token":"fb-token-77","id":"f-77","name":"Cid Chen","email":"cid@example.com"}""")
        click(R.id.imgFacebookLogin, openLogin())
        click(dialogView(R.id.tvConfirm))
        val asked = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, SignInResults.facebook(asked.intent, "fb-token-77", "f-77"))
        waitFor { clockRuns(); PreferenceHelper.isLogin.takeIf { it } } // the page signs in a second after Facebook names the user
        assertEquals("Cid", UserPreference.getUserData()?.name)
        assertEquals("f-77", UserPreference.getUserData()?.fbid)
    }

    @Test
    fun fingerprintLogIn() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val reader = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        reader.setIsHardwareDetected(true)
        reader.setDefaultFingerprints(1)
        logIn("amy@example.com", "pw1234")
        click(dialogView(R.id.dialog_enter)) // use the fingerprint from now on
        waitFor { dialogTexts().takeIf { app.getString(R.string.use_fingerprint) in it } }
        reader.authenticationSucceeds()
        val menu = screen<HomeGridMenuFragment>()
        click(R.id.tvLoginOrLogoutBtn, menu) // log out
        click(dialogView(R.id.dialog_enter))
        waitFor { (!PreferenceHelper.isLogin).takeIf { it } }
        click(R.id.tvLoginOrLogoutBtn, screen<HomeGridMenuFragment>())
        screen<LoginFragment>()
        waitFor { dialogTexts().takeIf { app.getString(R.string.use_fingerprint) in it } } // the page asks for the finger
        reader.authenticationSucceeds()
        waitFor { PreferenceHelper.isLogin.takeIf { it } }
    }

    @Test
    fun fingerprintLogInWithAGoogleAccount() {
        StubServer.seed("accounts", """{"account":"bea@example.com","password":"pw5678","name":"Bea","googleid":"g-42"}""")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val reader = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        reader.setIsHardwareDetected(true)
        reader.setDefaultFingerprints(1)
        ShadowPlayServicesOnDevice.installed = true
        try {
            click(R.id.imgGoogleLogin, openLogin())
            click(dialogView(R.id.dialog_enter))
            var asked = waitFor { shadowOf(main).nextStartedActivityForResult }
            shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, SignInResults.google("g-42", "bea@gmail.com", "Bea"))
            click(dialogView(R.id.dialog_enter)) // use the fingerprint from now on
            waitFor { dialogTexts().takeIf { app.getString(R.string.use_fingerprint) in it } }
            reader.authenticationSucceeds()
            click(R.id.tvLoginOrLogoutBtn, screen<HomeGridMenuFragment>()) // log out
            click(dialogView(R.id.dialog_enter))
            waitFor { (!PreferenceHelper.isLogin).takeIf { it } }
            click(R.id.tvLoginOrLogoutBtn, screen<HomeGridMenuFragment>())
            screen<LoginFragment>()
            waitFor { dialogTexts().takeIf { app.getString(R.string.use_fingerprint) in it } }
            reader.authenticationSucceeds()
            click(dialogView(R.id.dialog_enter)) // the finger stands for the Google account: on to Google
            asked = waitFor { shadowOf(main).nextStartedActivityForResult }
            shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, SignInResults.google("g-42", "bea@gmail.com", "Bea"))
            waitFor { PreferenceHelper.isLogin.takeIf { it } }
        } finally {
            ShadowPlayServicesOnDevice.installed = false
        }
    }

    /** Logged out from the member centre, its button reads Log in, not Log out. */
    @Test
    fun afterLoggingOutTheMemberCentresButtonOffersToLogIn() {
        logIn("amy@example.com", "pw1234")
        val menu = screen<HomeGridMenuFragment>()
        click(R.id.tvLoginOrLogoutBtn, menu) // log out
        click(dialogView(R.id.dialog_enter))
        waitFor { (!PreferenceHelper.isLogin).takeIf { it } }
        val button = find(screen<HomeGridMenuFragment>().requireView()) { it.id == R.id.tvLoginOrLogoutBtn } as TextView
        assertEquals(app.getString(R.string.login), button.text.toString())
    }

    @Test
    fun forgotPassword() {
        val forget = openForgotPassword("amy@example.com")
        inOrder(forget, R.id.step2, R.id.tv_get_psw_title, R.id.chose_email)
        click(shownIn(forget, R.id.chose_email))
        val interim = waitFor { Regex("\"interimPassword\":\"(\\w+)\"").find(StubServer.state("outbox"))?.groupValues?.get(1) }
        // step 3 reads down: the temporary password, the new one, its confirmation, then Log in on its own face
        inOrder(forget, R.id.step3, R.id.reget_password, R.id.new_password, R.id.check_password, R.id.login)
        assertTrue(shownIn(forget, R.id.login).background?.opacity.let { it != null && it != PixelFormat.TRANSPARENT })
        changePassword(forget, interim, "newpw9", "newpw9")
        waitFor { PreferenceHelper.isLogin.takeIf { it } }
        assertTrue(StubServer.state("accounts").contains("\"password\":\"newpw9\""))
    }


    @Test
    fun registerAndLogIn() {
        register()
        assertTrue(Reach.tappable(shownIn(screen<LoginRegisterSuccessFragment>(), R.id.back_press_icon)))
        waitFor { StubServer.state("accounts").takeIf { "\"account\":\"A123456789\"" in it } }
        waitFor { PreferenceHelper.isLogin.takeIf { it } }
        assertEquals("王小明", UserPreference.getUserData()?.name)
        screen<CreateSimplifiedResumeFragment>() // the success page hands the new member on to a first resume
    }

    // ---- the rules the login page rests on

    @Test
    fun logInRefusesEmptyFieldsAndAWrongPassword() {
        logIn("amy@example.com", "")
        assertTrue(dialogTexts().contains(app.getString(R.string.login_enterCorrectAccountPassword)))
        logIn("amy@example.com", "wrong1", open = false)
        waitFor { dialogTexts().takeIf { "帳號或密碼錯誤" in it } }
        assertFalse(PreferenceHelper.isLogin)
        assertTrue(screenNow() is LoginFragment)
    }

    @Test
    fun forgotPasswordChecksTheAccountAndTheNewPassword() {
        val forget = openForgotPassword("nobody@example.com")
        shownIn(forget, R.id.register_now)
        type(forget, R.id.forget_edit_id, "amy@example.com")
        click(R.id.forget_next_button, forget)
        click(shownIn(forget, R.id.chose_email))
        changePassword(forget, "wrong", "newpw9", "newpw9")
        changePassword(forget, "wrong", "short", "short")
        changePassword(forget, "wrong", "newpw9", "other9")
        assertTrue(StubServer.state("accounts").contains("\"password\":\"pw1234\""))
        assertFalse(PreferenceHelper.isLogin)
    }

    // ---- the rules the register form checks

    @Test
    fun registerRefusesABadPhoneOrCodeATakenIdOrEmailAndABadPassword() {
        StubServer.seed("accounts", """{"account":"F223456704","password":"pw9999","name":"陳大文","email":"wen@example.com","phone":"0922000111"}""")
        val register = openRegister()
        type(register, R.id.register_bind_input, "09123")
        settle()
        assertFalse("a code is offered for a number too short", shownIn(register, R.id.get_verify_code).isClickable)
        verifyPhone(register, "0933222111", code = "000000")
        waitFor { dialogTexts().takeIf { "驗證碼錯誤或已過期" in it } }
        click(dialogRow("Sure"))
        enterCode(register, sentCode("0933222111"))
        shownIn(register, R.id.register_id_number)
        type(register, R.id.register_id_number, "F223456704")
        waitFor { (shownIn(register, R.id.register_id_error_text) as TextView).text.toString().takeIf { it == "此身分證字號已註冊" } }
        fillPersonalInfo(register, "A123456789", "王小明", "wen@example.com")
        waitFor { (shownIn(register, R.id.email_error_text) as TextView).text.toString().takeIf { it == "已被其他會員使用" } }
        type(register, R.id.email, "ming@example.com")
        click(R.id.next, register)
        typePasswords(register, "abc", "abcd")
        assertFalse("completing is offered for a bad password", shownIn(register, R.id.last_page).isClickable)
        assertEquals(LanguageHelper.INSTANCE.getTranslatedText(R.string.regis_passwordFormatError), (shownIn(register, R.id.register_password_error) as TextView).text.toString())
        typePasswords(register, "secret1", "secret2")
        assertFalse("completing is offered for passwords that differ", shownIn(register, R.id.last_page).isClickable)
        assertEquals(LanguageHelper.INSTANCE.getTranslatedText(R.string.regis_passwordMismatch), (shownIn(register, R.id.register_password_error) as TextView).text.toString())
        settle()
        assertFalse("A123456789" in StubServer.state("accounts"))
        assertFalse(PreferenceHelper.isLogin)
    }

    // ---- driving

    /** Lets the device's clock run on a little (the main looper's timers). */
    private fun clockRuns() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun shownIn(screen: Fragment, id: Int) = waitFor { all(screen.requireView()).firstOrNull { it.id == id } }

    /** The views [ids] of [screen] stand one under the other, in that order. */
    private fun inOrder(screen: Fragment, vararg ids: Int) = ids.map { shownIn(screen, it) }.zipWithNext().forEach { (above, below) ->
        assertTrue("${app.resources.getResourceEntryName(above.id)} isn't above ${app.resources.getResourceEntryName(below.id)}",
            top(above) + above.height <= top(below))
    }


    /** The colour in the middle of [view] as drawn. */
    private fun face(view: View): Int =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun openForgotPassword(account: String): ForgetFirstFragment {
        click(R.id.login_forget_psw, openLogin())
        val forget = screen<ForgetFirstFragment>()
        inOrder(forget, R.id.tv_title, R.id.step1, R.id.forget_edit_id, R.id.forget_next_button) // the title and steps on top
        assertTrue(Reach.tappable(shownIn(forget, R.id.forget_back)))
        type(forget, R.id.forget_edit_id, account)
        click(R.id.forget_next_button, forget)
        return forget
    }

    private fun changePassword(forget: Fragment, interim: String, password: String, again: String) {
        shownIn(forget, R.id.login)
        type(forget, R.id.reget_password, interim)
        type(forget, R.id.new_password, password)
        type(forget, R.id.check_password, again)
        click(R.id.login, forget)
        settle()
    }

    private fun dialogView(id: Int): View = waitFor { dialogViewNow(id) }

    private fun dialogViewNow(id: Int): View? = shownDialogs().firstNotNullOfOrNull { root -> all(root).firstOrNull { it.id == id } }

    private fun shownDialogs(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView }


    /** Signs up from the login page: phone, personal info with education, password. */
    private fun register() {
        val register = openRegister()
        noErrorShown(register)
        verifyPhone(register, "0933222111")
        shownIn(register, R.id.register_id_number)
        noErrorShown(register)
        fillPersonalInfo(register, "A123456789", "王小明", "ming@example.com")
        shownIn(register, R.id.last_page)
        noErrorShown(register)
        setPassword(register, "secret1", "secret1")
    }

    /** A page of the form shows none of its error texts before anything is typed on it. */
    private fun noErrorShown(register: Fragment) =
        assertEquals(emptyList<CharSequence>(), all(register.requireView()).filter { it.id in registerErrors }.map { (it as TextView).text })

    private val registerErrors = listOf(R.id.register_bind_error_text, R.id.register_bind_mail_error_text, R.id.bind_strWord_err,
        R.id.register_id_error_text, R.id.register_name_error_text, R.id.birthday_error_text, R.id.email_error_text, R.id.register_password_error)

    /** The login page's sign-up link opens the register form on its phone page. */
    private fun openRegister(): RegisterFragment {
        click(R.id.login_register_button, openLogin())
        return screen()
    }

    /** Page 1: the phone gets a code, the code (or [code]) comes back. */
    private fun verifyPhone(register: Fragment, phone: String, code: String? = null) {
        type(register, R.id.register_bind_input, phone)
        val getCode = find(register.requireView()) { it.id == R.id.get_verify_code } as TextView
        val before = getCode.text.toString()
        click(getCode)
        waitFor { getCode.text.toString().takeIf { it != before } } // the code is on its way: the button offers a resend
        enterCode(register, code ?: sentCode(phone))
    }

    private fun sentCode(phone: String): String =
        waitFor { Regex("\"to\":\"$phone\"[^}]*\"code\":\"(\\d+)\"").findAll(StubServer.state("outbox")).lastOrNull()?.groupValues?.get(1) }

    private fun enterCode(register: Fragment, code: String) {
        type(register, R.id.confirm_phone_edit, code)
        click(R.id.register_next_button, register)
    }

    /** Page 2: ID, name, birthday, e-mail and the highest education (level and status, school, major). */
    private fun fillPersonalInfo(register: Fragment, id: String, name: String, email: String) {
        shownIn(register, R.id.register_id_number)
        type(register, R.id.register_id_number, id)
        settle()
        type(register, R.id.register_name, name)
        click(R.id.birthday, register)
        click(dialogView(R.id.bottom_check_button))
        type(register, R.id.email, email)
        click(R.id.education_level_view, register)
        click(dialogRow("大學")) // a single choice: the sheet goes on to the level's status
        click(dialogRow("畢業"))
        click(dialogView(R.id.bottom_check_button))
        click(R.id.school_name_view, register)
        val schools = screen<SearchJobPositionFragment>()
        search(schools, "臺灣")
        click(row("國立臺灣大學") { all(schools.requireView()) })
        click(R.id.confirm, schools)
        screen<RegisterFragment>()
        type(register, R.id.major_name_view, "資訊工程")
        click(R.id.next, register)
    }

    /** Page 3: the password twice, then "complete". */
    private fun setPassword(register: Fragment, password: String, again: String) {
        typePasswords(register, password, again)
        click(R.id.last_page, register)
    }

    private fun typePasswords(register: Fragment, password: String, again: String) {
        shownIn(register, R.id.last_page)
        type(register, R.id.register_set_password, password)
        type(register, R.id.register_check_password, again)
    }

    private fun dialogRow(text: String): View = row(text) { shownDialogs().flatMap { all(it) } }

    /** Taps a picker's search bar and types the keyword; the tap focuses the bar (under Robolectric the
     *  activity's decor view blocks focus to its views, so the bar's focus listener is told as the platform would). */
    private fun search(picker: Fragment, keyword: String) {
        val bar = find(picker.requireView()) { it.id == R.id.search_bar_edit }
        click(bar)
        bar.onFocusChangeListener?.onFocusChange(bar, true)
        type(picker, R.id.search_bar_edit, keyword)
    }

    /** The tappable row that shows [text] among [views], looked for again until there is one (a list's rows come late). */
    private fun row(text: String, views: () -> List<View>): View = waitFor {
        views().filter { it is TextView && it.text.toString() == text }
            .firstNotNullOfOrNull { label -> generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
    }

    /** The launcher starts LogoActivity, which opens MainActivity; the member taps the member tab, then its login button. */
    private fun openLogin(): LoginFragment {
        // what the platform does at start and Robolectric doesn't: bind the app's service
        val service = Robolectric.buildService(AIAssistantWebSocketService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AIAssistantWebSocketService::class.java), service.onBind(Intent()))
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LogoActivity::class.java)
        Robolectric.buildActivity(LogoActivity::class.java, launch).setup()
        val mainIntent = waitFor(60_000) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        click(find(main.window.decorView) { it.contentDescription == "MEMBER" })
        click(R.id.tvLoginOrLogoutBtn, screen<HomeGridMenuFragment>())
        return screen()
    }

    private fun logIn(account: String, password: String, open: Boolean = true) {
        val login = if (open) openLogin() else screen<LoginFragment>()
        type(login, R.id.user_id_edit_text, account)
        type(login, R.id.user_password_edit_text, password)
        click(R.id.login_button, login)
    }

    private fun screenNow(): Fragment? = FragmentSwitchManager.getCurrentFragment(main)

    private inline fun <reified T : Fragment> screen(): T = waitFor { (screenNow() as? T)?.takeIf { it.view != null } }

    private fun type(screen: Fragment, id: Int, text: String) = Reach.type(find(screen.requireView()) { it.id == id }, text)

    private fun click(id: Int, screen: Fragment) = click(find(screen.requireView()) { it.id == id })

    private fun click(view: View) {
        Thread.sleep(500) // a person's pace: the app ignores taps that follow each other more closely
        Reach.tap(view)
    }

    private fun dialogTexts(): List<String> = shownDialogs().flatMap { texts(it) }

    private fun texts(root: View): List<String> = Reach.texts(root)

    private fun find(root: View, test: (View) -> Boolean): View = all(root).firstOrNull(test) ?: error("no such view; texts: ${texts(root)}")

    /** The views shown under [root] after a layout pass at phone size (lists bind their rows in it). */
    private fun all(root: View): List<View> = Reach.all(root)

    /** Runs the main looper until [found] answers, letting the stand-in's threads work. */
    private fun <T> waitFor(millis: Long = 20_000, found: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(50)
        }
        error("waited in vain; on screen: ${screenNow()}; dialogs: ${dialogTexts()}")
    }

    /** Lets the stand-in answer what the app has sent. */
    private fun settle(millis: Long = 2_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
