package dorvovia.app1111.view.home.setting

import android.app.Activity
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.linecorp.linesdk.auth.LineLoginApi
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.R
import dorvovia.app1111.Reach
import dorvovia.app1111.Reach.top
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.CStar.DescriptionFragment
import dorvovia.app1111.view.CStar.StarMainFragment
import dorvovia.app1111.view.Login.DeviceGraphConnection
import dorvovia.app1111.view.Login.SignInResults
import dorvovia.app1111.view.CStar.TestFragment
import dorvovia.app1111.view.CStar.TestResultDetailFragment
import dorvovia.app1111.view.CStar.TestResultFragment
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.view.home.setting.MemoRecommend.SelfRecommendedFragment
import dorvovia.app1111.view.home.setting.MemoRecommend.UpdateMemoFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.RegisterBindDataFragment
import dorvovia.app1111.view.newResume.ResumeAppDriver
import dorvovia.app1111.view.Others.AppInformationFragmentK
import dorvovia.app1111.view.Others.FeedbackFragment
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.Test.TestDeeplinkFragment
import dorvovia.app1111.view.Test.TestOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import stubserver.StubServer

/**
 * The settings and other jobs (JOBS.md 43, 53-59, 62) as a signed-in member does them: from the launcher through
 * MainActivity's member tab to the screen of the job, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsJobsTest {
    private val d = ResumeAppDriver()

    @Before
    fun signIn() {
        d.signIn()
        PreferenceHelper.setDeviceId(Utils.getDeviceUUID(d.app)) // as the login page keeps it
    }

    private fun memberTab(): HomeGridMenuFragment {
        d.launch()
        d.click(d.find<View>(d.main.window.decorView) { it.contentDescription == TabBarType.MEMBER.name }!!)
        return d.screen()
    }

    /** Opens the member centre's menu item [title] and returns the screen it opens. */
    private inline fun <reified T : Fragment> menu(title: Int): T {
        tap(d.text(memberTab().requireView(), d.app.getString(title)))
        return d.screen()
    }

    /** The settings' page [page] (0 notifications, 1 account), its tab tapped, once it has slid in. */
    private fun settingsPage(page: Int): Fragment {
        val settings = menu<SettingFragment>(R.string.my_setting)
        val tab = d.text(d.shown(settings.requireView(), R.id.tabSetting), tr(listOf(R.string.setting_notificationSettings, R.string.setting_memberManagement)[page]))
        Thread.sleep(550) // a person's pace
        Reach.tap(tab) // the tab (its view takes the tap)
        return d.waitFor(10_000) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the page slides in
            settings.childFragmentManager.findFragmentByTag("f$page")?.takeIf { it.view?.let(Reach::reachable) == true }
        } ?: error("the settings' page $page did not slide in: ${settings.childFragmentManager.fragments.map { "${it.tag} ${it.view?.let(Reach::seen)}" }}")
    }

    /** Taps [view], or the nearest parent that listens for taps. */
    private fun tap(view: View) = d.click(generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() })

    private fun account(id: Int): Fragment {
        val page = settingsPage(1)
        d.click(d.shown(page.requireView(), id))
        return page
    }

    /** Confirms the dialog shown last (the app's own alert dialogs and prompts). */
    private fun confirm() {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        d.click(d.find<View>(root) { it.id == R.id.dialog_enter || it.id == R.id.tvConfirm }!!)
    }

    private fun state(table: String, text: String) =
        assertTrue("$table lacks $text", d.waitFor(10_000) { StubServer.state(table).takeIf { it.contains(text) } } != null)

    /** The app's text for [id] in the chosen language. */
    private fun tr(id: Int) = LanguageHelper.INSTANCE.getTranslatedText(id)

    /** The account page's row whose title is the text [title]. */
    private fun row(page: View, title: Int): NoticeItemView =
        generateSequence<View>(d.text(page, tr(title))) { it.parent as? View }.filterIsInstance<NoticeItemView>().first()

    private fun switchOf(row: View) = d.find<CompoundButton>(row) { it is CompoundButton }!!

    /** The app restarts itself: it asks for its launcher activity, which the test then starts as the system does. */
    private fun restarted() {
        val start = d.waitFor(10_000) { shadowOf(d.app).nextStartedActivity?.takeIf { it.component?.className == "dorvovia.app1111.LogoActivity" } }
        assertTrue("the app did not restart", start != null)
        d.launch()
    }

    /** The code the stand-in last sent to [to]. */
    private fun sentCode(to: String): String =
        d.waitFor(10_000) { Regex("\"to\":\"$to\"[^}]*\"code\":\"(\\d+)\"").findAll(StubServer.state("outbox")).lastOrNull()?.groupValues?.get(1) }!!

    /** Opens the e-mail verification from the account settings and asks for a code to the member's e-mail. */
    private fun askEmailCode(): View {
        account(R.id.attest_phone_mail_layout)
        val bind = d.screen<BindingPhoneEmailFragment>().requireView()
        d.shown<View>(bind, R.id.back)
        val email = d.waitFor(10_000) { d.find<android.widget.EditText>(bind) { it.id == R.id.bind_email_edit }?.takeIf { it.text.toString() == "amy@example.com" } }!!
        tap(d.text(email.parent as View, tr(R.string.regis_getVerificationCode))) // the button beside the field
        return d.screen<RegisterBindDataFragment>().requireView()
    }

    /**
     * The account page's cover letters (their page titled above them) list the member's letters, and one opens with
     * its content, is edited and saved; the page's back icon leads back to the account page.
     */
    @Test
    fun coverLettersListAndOpen() {
        StubServer.seed("coverLetters", """{"id":"7","talentNo":"${d.member.talentNo}","title":"To bakeries","content":"I bake well."}""")
        val account = account(R.id.self_recommended_layout)
        val list = d.screen<SelfRecommendedFragment>().requireView()
        val title = d.text(list, d.app.getString(R.string.setting_coverLetter))
        assertTrue("the title stands above the letters", top(title) < top(d.text(list, "To bakeries")))
        val edit = d.shown<android.widget.ImageView>(list, R.id.edit_resume_name_image)
        assertTrue("the letter's edit icon shows", edit.drawable != null)
        d.click(edit)
        val letter = d.screen<UpdateMemoFragment>().requireView()
        d.text(letter, "I bake well.")
        d.type(letter, R.id.memo_title, "To cafes")
        d.type(letter, R.id.memo_content, "I bake and brew well.")
        d.click(d.shown(letter, R.id.memo_save))
        state("coverLetters", "\"content\":\"I bake and brew well.\"")
        val back = d.screen<SelfRecommendedFragment>().requireView()
        d.text(back, "To cafes")
        d.click(d.shown<android.widget.ImageView>(back, R.id.back_press_icon))
        assertTrue("the page closes", d.waitFor(10_000) { (d.main.supportFragmentManager.findFragmentById(R.id.container) !is SelfRecommendedFragment).takeIf { it } } == true)
        assertTrue("the account page shows again", account.view?.let(Reach::reachable) == true)
    }

    /** The notification settings show the member's flags, and turning one off is saved for the device. */
    @Test
    fun notificationSettingsShowAndSaveFlags() {
        val page = settingsPage(0).requireView()
        val company = d.text(page, d.app.getString(R.string.setting_companyNotification))
        val switch = d.find<CompoundButton>(company.parent as View) { it is CompoundButton }!!
        assertTrue("the switch stands beside its title", switch.left >= company.right && switch.top < company.bottom && company.top < switch.bottom)
        assertTrue(d.waitFor(10_000) { switch.isChecked.takeIf { it } } == true)
        d.click(switch)
        state("pushFlags", "\"IV\":\"0\"")
    }

    /** Logging out from the account settings ends the session on the device. */
    @Test
    fun accountSettingsLogOut() {
        account(R.id.logout_button)
        confirm()
        assertTrue(d.waitFor(10_000) { (!PreferenceHelper.isLogin()).takeIf { it } } == true)
    }

    /** Binding LINE: LINE's sign-in hands back the member's LINE id; the row shows it bound and the stand-in links it. */
    @Test
    fun bindLine() {
        val page = account(R.id.connect_line_layout).requireView()
        confirm()
        val asked = d.waitFor(10_000) { shadowOf(d.main).nextStartedActivityForResult }!!
        assertEquals(LineLoginApi.ACTION_LOGIN, asked.intent.action)
        shadowOf(d.main).receiveResult(asked.intent, Activity.RESULT_OK, LineLoginApi.resultIntent("U-line-9"))
        state("accounts", "\"lineid\":\"U-line-9\"")
        d.text(d.shown(page, R.id.connect_line_layout), tr(R.string.setting_bound))
        assertEquals("U-line-9", UserPreference.getUserData()?.lineid)
    }

    /** Binding Google: Google's sign-in hands back the member's account; the stand-in links its id, the row shows it
     *  bound and the device keeps the id; unbinding it again frees the row. */
    @Test
    fun bindAndUnbindGoogle() {
        val page = account(R.id.connect_google_layout).requireView()
        confirm()
        val asked = d.waitFor(10_000) { shadowOf(d.main).nextStartedActivityForResult }!!
        shadowOf(d.main).receiveResult(asked.intent, Activity.RESULT_OK, SignInResults.google("g-42", "amy@gmail.com", "Amy"))
        state("accounts", "\"googleid\":\"g-42\"")
        d.text(d.shown(page, R.id.connect_google_layout), tr(R.string.setting_bound))
        assertEquals("g-42", UserPreference.getUserData()?.googleid)
        tap(d.shown(page, R.id.connect_google_layout))
        confirm()
        assertTrue(d.waitFor(10_000) { (!StubServer.state("accounts").contains("g-42")).takeIf { it } } == true)
        d.text(d.shown(page, R.id.connect_google_layout), tr(R.string.setting_bindGoogleForQuickLogin))
    }

    /** The fingerprint switch: on once the member's finger is read keeps her sign-in for quick login; off drops it. */
    @Test
    fun fingerprintSwitchOnAndOff() {
        shadowOf(d.app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val reader = Shadow.extract<ShadowFingerprintManager>(d.app.getSystemService(FingerprintManager::class.java))
        reader.setIsHardwareDetected(true)
        reader.setDefaultFingerprints(1)
        val switch = switchOf(row(settingsPage(1).requireView(), R.string.setting_fingerprintQuickLogin))
        d.click(switch)
        confirm() // allow fingerprint sign-in
        d.waitFor(10_000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && d.texts(it.window!!.decorView).contains(d.app.getString(R.string.use_fingerprint)) } }
        reader.authenticationSucceeds()
        d.idle()
        val stored = DataManager.getInstance(d.app)
        assertEquals(true, stored.getData(DataManagerKey.FINGERPRINT_PERMISSION, true))
        assertEquals("amy@example.com", stored.getData(DataManagerKey.FINGERPRINT_ACC, true))
        assertTrue(switch.isChecked)
        d.click(switch)
        assertEquals(false, stored.getData(DataManagerKey.FINGERPRINT_PERMISSION, true))
    }

    /** Night mode on is stored, and the app restarts into it. */
    @Test
    fun darkModeAppliesAfterRestart() {
        val nightMode = shadowOf(d.app.getSystemService(UiModeManager::class.java))
        val switch = switchOf(row(settingsPage(1).requireView(), R.string.setting_nightMode))
        assertEquals(UiModeManager.MODE_NIGHT_NO, nightMode.applicationNightMode)
        d.click(switch)
        restarted()
        assertEquals(UiModeManager.MODE_NIGHT_YES, nightMode.applicationNightMode)
        assertTrue(switchOf(row(settingsPage(1).requireView(), R.string.setting_nightMode)).isChecked)
        RuntimeEnvironment.setQualifiers("+night") // the system puts the app it was told to keep at night in night mode
        val title = d.text(settingsPage(1).requireView(), tr(R.string.setting_nightMode))
        assertTrue("the page stays light", ColorUtils.calculateLuminance(Reach.face(title)) < 0.05)
        assertTrue("the page's words don't read on it", ColorUtils.calculateContrast(title.currentTextColor, Reach.face(title)) >= 4.5)
        account(R.id.logout_button) // the app's alert dialog (CustomAlertDialogNew) reads at night too
        for (words in listOf(R.id.dialog_title, R.id.dialog_message).map { d.shown<TextView>(ShadowDialog.getLatestDialog().window!!.decorView, it) })
            assertTrue("the dialog's \"${words.text}\" doesn't read on its face", ColorUtils.calculateContrast(words.currentTextColor, Reach.face(words)) >= 4.5)
    }

    /** Choosing another language restarts the app in it: the settings show it chosen. */
    @Test
    fun languageChangeApplies() {
        tap(row(settingsPage(1).requireView(), R.string.setting_languageSettings))
        val languages = d.waitFor(10_000) { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { v -> d.texts(v).contains("Tiếng Việt") } }!!
        tap(d.text(languages, "Tiếng Việt"))
        assertEquals("vi", PreferenceHelper.systemLanguage.second)
        restarted()
        d.text(row(settingsPage(1).requireView(), R.string.setting_languageSettings), "Tiếng Việt")
    }

    /** Verifying the e-mail: the code the stand-in sends, typed back, marks it verified. */
    @Test
    fun verifyEmailWithCode() {
        val verify = askEmailCode()
        d.shown<View>(verify, R.id.back_press_icon)
        sentCode("amy@example.com")
        val sent = StubServer.state("outbox").length
        d.click(d.text(verify, tr(R.string.regis_resendCode)))
        d.waitFor(10_000) { (StubServer.state("outbox").length > sent).takeIf { it } }
        d.type(verify, R.id.confirm_phone_edit, sentCode("amy@example.com"))
        d.click(d.text(verify, tr(R.string.resume_authentication)))
        state("accounts", "\"emailConfirmed\":true")
        val bind = d.screen<BindingPhoneEmailFragment>().requireView()
        d.text(bind, tr(R.string.resume_alreadyVerified))
        assertTrue(UserPreference.getUserData()!!.isEmailConfirmed)
    }

    /** Verifying the phone with the code sent a moment before: opened again within its time, the screen takes that code. */
    @Test
    fun verifyPhoneWithTheCodeSentBefore() {
        account(R.id.attest_phone_mail_layout)
        val bind = d.screen<BindingPhoneEmailFragment>().requireView()
        d.waitFor(10_000) { d.find<android.widget.EditText>(bind) { it.id == R.id.bind_phone_edit }?.text?.toString()?.takeIf { it == "0912345678" } }
        d.click(d.shown(bind, R.id.btn_bind_phone))
        val first = d.screen<RegisterBindDataFragment>().requireView()
        d.textHolding(first, tr(R.string.regis_pleaseWait)) // the code is sent: the resend waits
        val code = sentCode("0912345678")
        d.click(d.shown(first, R.id.back_press_icon))
        d.click(d.shown(d.screen<BindingPhoneEmailFragment>().requireView(), R.id.btn_bind_phone))
        val verify = d.screen<RegisterBindDataFragment>().requireView()
        d.type(verify, R.id.confirm_phone_edit, code)
        d.click(d.shown(verify, R.id.check_confirm_phone))
        d.screen<BindingPhoneEmailFragment>()
        state("accounts", "\"mobileConfirmed\":true")
        assertTrue(UserPreference.getUserData()!!.isMobileConfirmed)
    }

    /** Changing the password with the old one right and the new one twice. */
    @Test
    fun changePassword() {
        account(R.id.changepassword_layout)
        val page = d.screen<ChangePasswordFragment>().requireView()
        d.shown<View>(page, R.id.imgBack)
        val fields = listOf(R.id.old_password, R.id.new_password, R.id.check_password).map { d.shown<View>(page, it) }
        assertEquals("old, new, again from the top", fields.sortedBy { top(it) }, fields)
        d.type(page, R.id.old_password, "pw1234")
        val old = d.find<android.widget.EditText>(fields[0]) { it is android.widget.EditText }!!
        d.click(d.find<View>(fields[0]) { it.id == R.id.show_password }!!)
        assertEquals("pw1234", old.text.toString())
        assertEquals("the old password shows", null, old.transformationMethod)
        d.type(page, R.id.new_password, "newpw99")
        d.type(page, R.id.check_password, "newpw99")
        d.click(d.text(page, d.app.getString(R.string.confirm)))
        state("accounts", "\"password\":\"newpw99\"")
        assertTrue(d.waitFor(10_000) { (PreferenceHelper.password == "newpw99").takeIf { it } } == true)
    }

    /** The top of [view] on the screen. */

    /** Blocking a company found by keyword from the account settings, and an industry besides one blocked before. */
    @Test
    fun blockCompanyByKeywordAndIndustries() {
        account(R.id.lock_company_layout)
        d.click(d.shown(d.screen<LockCompanyFragment>().requireView(), R.id.add_trade_data_layout))
        val search = d.screen<SearchLockFragment>().requireView()
        d.shown<View>(search, R.id.imgBack)
        d.type(search, R.id.ed_lock_search, "Bakery")
        d.shown<View>(search, R.id.img_clear_lock_search)
        d.click(d.text(search, d.app.getString(R.string.lock_keywords)))
        confirm()
        state("blockedCompanies", "Bakery")
        d.screen<LockCompanyFragment>()

        StubServer.seed("blockedTrades", """{"talentNo":"${d.member.talentNo}","searchAble":2,"tradeBlock":"200002"}""") // 餐飲業; 飲料店 her own
        account(R.id.lock_trade_layout)
        assertTrue(industry("餐飲業").isChecked)
        d.click(industry("教育服務"))
        state("blockedTrades", "\"searchAble\":10")
        account(R.id.lock_trade_layout)
        assertTrue(industry("餐飲業").isChecked && industry("教育服務").isChecked)
        val own = generateSequence<View>(d.text(d.screen<LockTradeFragment>().requireView(), "飲料店")) { it.parent as? View }.first { it.id == R.id.trade_lock_layout }
        d.click(d.find<View>(own) { it.id == R.id.trade_lock_cancel }!!)
        state("blockedTrades", "\"tradeBlock\":\"\"")
    }

    /** The switch of the fixed industry [title] on the blocked industries' page. */
    private fun industry(title: String): CompoundButton =
        switchOf(generateSequence<View>(d.text(d.screen<LockTradeFragment>().requireView(), title)) { it.parent as? View }
            .first { d.find<CompoundButton>(it) { v -> v is CompoundButton } != null })

    /** The chat block list lists the companies whose chats the member muted; unblocking one takes it off here and in the stand-in. */
    @Test
    fun chatBlockListListsAndUnblocks() {
        for ((no, name) in listOf("501" to "Sunrise Bakery", "502" to "Harbor Cafe")) {
            StubServer.seed("hiddenChats", """{"talentNo":"${d.member.talentNo}","organNo":"$no","organName":"$name"}""")
        }
        account(R.id.chat_block_list_layout)
        val list = d.screen<ChatBlockListFragment>().requireView()
        d.text(list, "Harbor Cafe")
        d.shown<View>(list, R.id.back_button)
        assertEquals("the settings' tabs under the list", null, d.find<View>(d.main.window.decorView) { it.id == R.id.tabSetting })
        val unblock = d.app.getString(R.string.im_chat_unblock)
        val row = generateSequence<View>(d.text(list, "Sunrise Bakery")) { it.parent as? View }
            .first { d.find<View>(it) { v -> v.id == R.id.chat_unblock_button } != null }
        d.click(d.text(row, unblock))
        assertTrue(d.waitFor(10_000) { (!StubServer.state("hiddenChats").contains("Sunrise Bakery")).takeIf { it } } == true)
        assertTrue(d.waitFor(10_000) { (!d.texts(list).contains("Sunrise Bakery")).takeIf { it } } == true)
        d.text(list, "Harbor Cafe")
    }

    /** Sending feedback from the member centre, with a file picked on the device. */
    @Test
    fun sendFeedback() {
        val main = menu<FeedbackMainFragment>(R.string.feedback)
        val questions = d.shown<View>(main.requireView(), R.id.recycler_view)
        Reach.tap(d.text(main.requireView(), d.app.getString(R.string.job_related)))
        d.text(questions, d.app.getString(R.string.other_job_question))
        Reach.tap(d.text(main.requireView(), d.app.getString(R.string.app_operation)))
        d.text(questions, d.app.getString(R.string.testimonials))
        assertFalse(d.texts(questions).contains(d.app.getString(R.string.other_job_question)))
        Reach.tap(d.text(main.requireView(), d.app.getString(R.string.member_related)))
        tap(d.text(main.requireView(), d.app.getString(R.string.other_member_question)))
        val form = d.screen<FeedbackFragment>().requireView()
        d.type(form, R.id.name_edittext, "Amy Lin")
        d.type(form, R.id.email_edittext, "amy@example.com")
        d.type(form, R.id.phone_edittext, "0912345678")
        d.type(form, R.id.edit_content, "Please add night shifts.")
        val photo = d.photosOnDevice(1).photos.single()
        tap(d.shown(form, R.id.layout_upload))
        d.pickFile(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.id))
        d.text(form, "cv_page_1.png") // the picked file, shown on the form
        d.click(d.shown(form, R.id.btn_confirm))
        state("suggestions", "Please add night shifts.")
        state("suggestions", "cv_page_1.png") // the file went up first and the feedback names it
    }

    /** The about page finds a newer version in the store and its update button opens the store. */
    @Test
    fun aboutFindsAnUpdate() {
        StubServer.seed("appSettings", """{"settingId":"storeVersion","value":"5.9.23.0"}""")
        val about = menu<AppInformationFragmentK>(R.string.app_information).requireView()
        d.text(about, "v5.9.22.2")
        val update = d.text(about, d.app.getString(R.string.update)) // the button's word
        assertTrue(d.waitFor(10_000) { update.hasOnClickListeners().takeIf { it } } == true)
        d.click(update)
        assertEquals(Intent.ACTION_VIEW, shadowOf(d.app).nextStartedActivity?.action)
    }

    /** Taking the career test, page by page, to its report. */
    @Test
    fun careerTest() {
        d.launch()
        FragmentSwitchManager.gotoNextPage(d.main, StarMainFragment())
        d.text(d.screen<StarMainFragment>().requireView(), d.app.getString(R.string.career_test))
        tap(d.text(d.screen<StarMainFragment>().requireView(), d.app.getString(R.string.career_test_about)))
        d.click(d.shown(d.screen<DescriptionFragment>().requireView(), R.id.title_back))
        val star = d.screen<StarMainFragment>().requireView()
        d.shown<View>(star, R.id.back_press_icon)
        d.waitFor(10_000) { if (d.find<View>(star) { it.id == R.id.report_button } == null) true else null } // no report: only "start"
        d.click(d.text(star, d.app.getString(R.string.career_test_start)))
        val test = d.screen<TestFragment>().requireView()
        d.shown<View>(test, R.id.test_options)
        var pages = 0
        do {
            generateSequence { d.find<RadioGroup>(test) { it is RadioGroup && it.checkedRadioButtonId == View.NO_ID } }
                .take(99).forEach { d.click(it.getChildAt(2)) }
            val next = d.find<View>(test) { it.id == R.id.next_button }?.also { d.click(it) }
        } while (next != null && ++pages < 9)
        d.click(d.shown(test, R.id.finish_button))
        confirm()
        val result = d.screen<TestResultFragment>(20_000).requireView()
        state("careerExams", d.member.talentNo)
        d.shown<View>(result, R.id.back_press_icon)
        d.text(result, d.app.getString(R.string.career_test_match)) // the matching switch's word
        d.click(d.text(result, d.app.getString(R.string.test_number_report, "1")))
        // the report lists the five abilities it always shows, the test's fifth (抗壓調適) among them
        d.text(d.screen<TestResultDetailFragment>().requireView(), "抗壓調適")
        d.recreate() // the system rebuilds the report and the list under it (a rotation): both keep their data
        d.text(d.screen<TestResultDetailFragment>().requireView(), "抗壓調適")
        d.main.onBackPressedDispatcher.onBackPressed()
        d.text(d.screen<TestResultFragment>().requireView(), d.app.getString(R.string.test_number_report, "1"))
    }

    /** A tester's member centre has the tester tools; others' has not. */
    @Test
    fun testerToolsForTestAccountsOnly() {
        assertEquals(null, d.find<View>(memberTab().requireView()) { it.id == R.id.tvTestArea })
        StubServer.reset()
        StubServer.seed("accounts", """{"account":"amy@example.com","password":"pw1234","name":"Amy","tester":true}""")
        d.signIn()
        d.click(d.text(memberTab().requireView(), "測試區"))
        tap(d.text(d.screen<TestOptionFragment>().requireView(), "測試 DeepLink"))
        d.textHolding(d.screen<TestDeeplinkFragment>().requireView(), "https://jobsite.example") // the page lists its links
    }

    /** Rules: the new password is checked before any call (empty, too short, not repeated), and a wrong old one is refused. */
    @Test
    fun passwordChangeRules() {
        account(R.id.changepassword_layout)
        val page = d.screen<ChangePasswordFragment>().requireView()
        fun submit(old: String, new: String, again: String) {
            d.type(page, R.id.old_password, old)
            d.type(page, R.id.new_password, new)
            d.type(page, R.id.check_password, again)
            d.click(d.shown(page, R.id.tv_change_password_btn))
        }
        submit("pw1234", "abc", "abc")
        d.text(page, d.app.getString(R.string.tips_password_short))
        submit("pw1234", "newpw99", "newpw98")
        d.text(page, d.app.getString(R.string.tips_password_error))
        submit("wrong1", "newpw99", "newpw99")
        d.waitFor(3_000) { null }
        assertTrue(StubServer.state("accounts").contains("\"password\":\"pw1234\""))
        d.screen<ChangePasswordFragment>()
    }

    /** Rules: clearing the search history empties every record list and then disables the button. */
    @Test
    fun clearSearchHistory() {
        PreferenceHelper.RecordDataType.setRecordData(PreferenceHelper.RecordDataType.keywordJob(), """["barista"]""")
        val page = settingsPage(1).requireView()
        val clear = d.text(page, d.app.getString(R.string.setting_oneClickClear))
        assertTrue(clear.isClickable)
        d.click(clear)
        confirm()
        assertEquals("[]", PreferenceHelper.RecordDataType.getRecordData(PreferenceHelper.RecordDataType.keywordJob()))
        assertFalse(clear.isClickable)
    }

    /** Rules: the about page of an up-to-date app shows that no update is needed. */
    @Test
    fun aboutWhenUpToDate() {
        val about = menu<AppInformationFragmentK>(R.string.app_information).requireView()
        d.text(about, d.app.getString(R.string.app_do_not_need_update))
        for (row in listOf(R.string.about1111, R.string.vip_privacy, R.string.vip_memberRead)) d.text(about, d.app.getString(row))
        tap(d.text(about, d.app.getString(R.string.app_feature_description))) // the row holding the word
        d.screen<dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage>()
    }

    /** Rules: a company already blocked is not sent again. */
    @Test
    fun blockingTheSameCompanyTwice() {
        StubServer.seed("blockedCompanies", """{"talentNo":"${d.member.talentNo}","keyword":"Bakery"}""")
        account(R.id.lock_company_layout)
        val locks = d.screen<LockCompanyFragment>()
        d.waitFor(10_000) { locks.mLockDataArray.takeIf { it.isNotEmpty() } }
        d.shown<View>(d.text(locks.requireView(), "Bakery").parent as View, R.id.imgTradeLockDelete)
        d.click(d.shown(locks.requireView(), R.id.add_button))
        val search = d.screen<SearchLockFragment>().requireView()
        d.type(search, R.id.ed_lock_search, "Bakery")
        d.click(d.shown(search, R.id.tv_lock_all_keywords))
        confirm()
        d.screen<LockCompanyFragment>()
        assertEquals(1, Regex("Bakery").findAll(StubServer.state("blockedCompanies")).count())
    }

    /** Binding Facebook: Facebook's login hands back a token, Facebook (the stand-in's Graph /me) names its user;
     *  the stand-in links that id, the row shows it bound and the device keeps it; unbinding it again frees the row. */
    @Test
    fun bindAndUnbindFacebook() {
        DeviceGraphConnection.install()
        StubServer.seed("facebookUsers", """{"token":"fb-amy","id":"f-42","name":"Amy Lin","email":"amy@example.com"}""")
        val page = account(R.id.connect_facebook_layout).requireView()
        confirm()
        val asked = d.waitFor(10_000) { shadowOf(d.main).nextStartedActivityForResult }!!
        shadowOf(d.main).receiveResult(asked.intent, Activity.RESULT_OK, SignInResults.facebook(asked.intent, "fb-amy", "f-42"))
        state("accounts", "\"fbid\":\"f-42\"")
        d.text(d.shown(page, R.id.connect_facebook_layout), tr(R.string.setting_bound))
        assertEquals("f-42", UserPreference.getUserData()?.fbid)
        tap(d.shown(page, R.id.connect_facebook_layout))
        confirm()
        assertTrue(d.waitFor(10_000) { (!StubServer.state("accounts").contains("f-42")).takeIf { it } } == true)
        d.text(d.shown(page, R.id.connect_facebook_layout), tr(R.string.setting_bindFacebookForQuickLogin))
    }

    /**
     * Rules: a member signed in with her password unbinds Google after confirming; the stand-in and the device forget
     * the Google id only, and her Facebook link stays.
     */
    @Test
    fun unbindGoogle() {
        StubServer.reset()
        StubServer.seed("accounts", """{"account":"amy@example.com","password":"pw1234","name":"Amy","googleid":"g-77","fbid":"f-55"}""")
        d.signIn()
        account(R.id.connect_google_layout)
        confirm()
        assertTrue(d.waitFor(10_000) { (!StubServer.state("accounts").contains("g-77")).takeIf { it } } == true)
        assertTrue(PreferenceHelper.isLogin())
        val kept = d.waitFor(10_000) { UserPreference.getUserData()?.takeIf { it.googleid.isNullOrEmpty() } }!!
        assertEquals("f-55", kept.fbid)
        assertTrue(kept.isFbLinked)
    }

    /** Rules: a cancelled LINE sign-in binds nothing; a LINE id another member has linked is not moved to this one. */
    @Test
    fun bindLineRules() {
        StubServer.seed("accounts", """{"account":"bob@example.com","password":"pw5678","name":"Bob","lineid":"U-bob"}""")
        val page = account(R.id.connect_line_layout).requireView()
        confirm()
        val cancelled = d.waitFor(10_000) { shadowOf(d.main).nextStartedActivityForResult }!!
        shadowOf(d.main).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        d.text(d.shown(page, R.id.connect_line_layout), tr(R.string.setting_bindLineForQuickLogin))
        tap(d.shown(page, R.id.connect_line_layout))
        confirm()
        val asked = d.waitFor(10_000) { shadowOf(d.main).nextStartedActivityForResult }!!
        shadowOf(d.main).receiveResult(asked.intent, Activity.RESULT_OK, LineLoginApi.resultIntent("U-bob"))
        d.screen<dorvovia.app1111.view.Login.LoginLinkFbFragment>()
        assertEquals(1, Regex("U-bob").findAll(StubServer.state("accounts")).count())
    }

    /** Rules: an e-mail that is no address asks for a valid one; an empty code is not sent; a wrong one verifies nothing. */
    @Test
    fun emailVerificationRules() {
        account(R.id.attest_phone_mail_layout)
        val bind = d.screen<BindingPhoneEmailFragment>().requireView()
        d.waitFor(10_000) { d.find<android.widget.EditText>(bind) { it.id == R.id.bind_email_edit }?.text?.toString()?.takeIf { it == "amy@example.com" } }
        d.type(bind, R.id.bind_email_edit, "amy.example.com")
        d.click(d.shown(bind, R.id.btn_bind_email))
        d.screen<BindingPhoneEmailFragment>()
        assertFalse(StubServer.state("outbox").contains("amy.example.com"))
        d.type(bind, R.id.bind_email_edit, "amy@example.com")
        d.click(d.shown(bind, R.id.btn_bind_email))
        val verify = d.screen<RegisterBindDataFragment>().requireView()
        val code = sentCode("amy@example.com")
        d.click(d.shown(verify, R.id.check_confirm_phone)) // no code typed
        assertTrue(d.main.supportFragmentManager.findFragmentById(R.id.container) is RegisterBindDataFragment)
        d.type(verify, R.id.confirm_phone_edit, "%06d".format((code.toInt() + 1) % 1_000_000))
        d.click(d.shown(verify, R.id.check_confirm_phone))
        d.screen<BindingPhoneEmailFragment>()
        assertFalse(StubServer.state("accounts").contains("emailConfirmed"))
    }
}
