/*
 * Drives the splash, login and system-settings screens under Robolectric against the server that
 * MerchantServerRule runs, checking what each screen stores in Hawk, which route it opens and
 * which requests reach the server. Routes are replaced by Opened recorders registered with
 * XPageHolder, and the upgrade service by an Upgrade recorder registered with ZapManagerHolder, so
 * assertions read what was opened or dispatched. setUp must run before any screen starts, because
 * the screens read the night-mode context and both holders. Asynchronous results are waited for
 * with rule.await, whose blocks yield null until the expected state appears.
 */
package com.wellatro.evvaza.newscontent.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.bridge.action.BaseRouteHandler
import app.bridge.action.ZapManagerHolder
import app.bridge.resolve.ResultCallback
import app.theme.NightModeManager
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import com.orhanobut.hawk.Hawk
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.ui.setting.SystemSettingActivity
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testsupport.MerchantServerRule

/** Splash, login and settings as a new user meets them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashLoginSettingsTest {
    /**
     * A fresh rule per test; its server keeps the requests it got in received and the SMS codes it
     * issued, both read back by the tests.
     */
    @get:Rule val rule = MerchantServerRule()
    /**
     * Read on each access rather than stored, because Robolectric creates a new application for
     * every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Eleven digits, which the login field shows grouped 3-4-4, as the login test asserts.
     */
    private val mobile = "13912345678"

    /** Stands for a screen's route: records what it was opened with. */
    private class Opened : app.xpage.callback.ResultCallback {
        /**
         * One entry per open, so size counts how often the route fired; an entry is null when the
         * route was opened without params.
         */
        val params = ArrayList<Map<String, Any>?>()
        override fun onResult(params: Map<String, Any>?) { this.params += params }
    }

    /**
     * Returns the recorder it registers under path, so the test can read its params after driving
     * a screen.
     */
    private fun route(path: String) = Opened().also {
        XPageHolder.getXPage().registerPages(listOf(CallbackRecord(path, "native", it)))
    }

    /** Stands for the upgrade service: records the actions shipped to it. */
    private class Upgrade : BaseRouteHandler() {
        /**
         * Only action names are kept; path, params and options are dropped, and resolver is never
         * called, so the caller never gets an upgrade answer.
         */
        val actions = ArrayList<String>()
        override fun dispatch(path: String, action: String, params: Any, options: Any, resolver: ResultCallback) { actions += action }
    }

    /**
     * Starts the screen an intent names. The splash and login screens are reached by name, as the
     * launcher and the splash reach them.
     */
    private fun start(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

    /**
     * Builds an explicit intent by class name inside the ui package, e.g. named("FlashActivity");
     * also used to compare against the component a screen started.
     */
    private fun named(screen: String) = Intent().setClassName(app, "com.wellatro.evvaza.newscontent.ui.$screen")

    @Before
    fun setUp() {
        NightModeManager.setContext(app)
        XPageHolder.getInstance().initWith(app)
        // The empty block is the init callback; services are registered afterwards, as the consent
        // test does with AppUpgradeService.
        ZapManagerHolder.getInstance().initWith(app) {}
    }

    /** Logs [mobile] in with the code the server sent, as the login screen does. */
    private fun logIn() {
        // Discards what the rule returns; a test that needs the user id calls rule.logIn itself.
        rule.logIn(mobile)
    }

    @Test
    fun splashAsksForConsentOnceAndAgreeingIsStored() {
        // Registered before the splash starts, so the upgrade check the splash dispatches reaches
        // the recorder.
        val upgrade = Upgrade().also { ZapManagerHolder.getZapManager().registerService("AppUpgradeService", it) }
        // The manifest's launcher intent, so the test starts whichever activity the package
        // declares as its entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs create, start and resume, by which time the consent dialog is showing.
        val splash = start(launch)
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        // Exactly one dialog so far; the same count is checked again after the second start.
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // Agreeing dismisses the dialog, stores protocolIsAgree and lets the splash go on.
        consent.requireViewById<View>(R.id.tv_sure).performClick()
        assertFalse(consent.isShowing)
        assertTrue(Hawk.get("protocolIsAgree", false))
        // Not logged in: the login screen comes next.
        assertEquals(named("LoginLifeCircleActivity").component, shadowOf(splash.get()).nextStartedActivity.component)
        // The upgrade check is dispatched once, after agreement.
        assertEquals(listOf("checkAppUpgrade"), upgrade.actions)

        // The next start does not ask again.
        start(launch)
        // Still one shown dialog: the stored protocolIsAgree makes the second splash skip the
        // consent dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aLoggedInUserWhoseStoredLifeAccountIsNoneOfHisChoosesOneAtStart() {
        // Logs in through the rule directly to get the user id that owns the seeded accounts.
        val userId = rule.logIn(mobile).user_id
        // Two accounts owned by this user are put straight into the server's store.
        listOf("la1", "la2").forEach { rule.server.api.lifeAccounts[it] = mutableMapOf("life_account_id" to it, "owner" to userId) }
        // Consent and login are marked done, and the stored account id is set to la9, which is
        // neither seeded account, so the splash has to ask.
        Hawk.put("protocolIsAgree", true)
        Hawk.put("loginStatus", true)
        StorageUtil.putLifeAccountId("la9")
        // Registered before the splash starts so its route lands in this recorder.
        val chooser = route("/lifeAccountIdentity")
        val splash = start(named("FlashActivity")).get()
        // takeIf turns false into null so await keeps waiting until the splash finishes.
        rule.await { splash.isFinishing.takeIf { it } }
        // The chooser route was opened exactly once.
        assertEquals(1, chooser.params.size)
    }

    @Test
    fun loginRefusesAWrongCodeAndGoesOnWithTheIssuedOne() {
        // A new user has no account, so a successful login should open this route.
        val auth = route("/lifeAccountAuth")
        val login = start(named("LoginLifeCircleActivity")).get()
        val mobileField = login.requireViewById<EditText>(R.id.et_mobileNo)
        // Typed one digit at a time, so the field's grouping runs on each append and yields the
        // spaced form asserted next.
        mobile.forEach { mobileField.append(it.toString()) }
        assertEquals("139 1234 5678", mobileField.text.toString())
        login.requireViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        val getCode = login.requireViewById<TextView>(R.id.tv_getCode)
        getCode.performClick()
        // A disabled button shows that the code request went out; only then does the server hold a
        // code for this number.
        rule.await { getCode.takeIf { !it.isEnabled } }          // the 60 s countdown runs
        val issued = rule.server.api.smsCode(mobile)!!

        val code = login.requireViewById<EditText>(R.id.et_code)
        val submit = login.requireViewById<TextView>(R.id.tv_login)
        // Always differs from the issued code: 111111 if the server issued 000000, otherwise
        // 000000.
        code.setText(if (issued == "000000") "111111" else "000000")
        assertTrue(submit.isEnabled)      // number, code and protocol tick complete
        submit.performClick()
        // Waits for the toast the screen shows for a rejected code.
        rule.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } }
        // A rejected code must leave the user logged out and must open no route.
        assertFalse(Hawk.get("loginStatus", false))
        assertTrue(auth.params.isEmpty())

        // setText replaces the wrong code in the same field.
        code.setText(issued)
        submit.performClick()
        // A new user has no life account yet: authentication comes next and login closes.
        rule.await { auth.params.takeIf { it.isNotEmpty() } }
        assertTrue(Hawk.get("loginStatus", false))
        // The number is stored as plain digits, without the spaces the field shows.
        assertEquals(mobile, Hawk.get<String>("mobile"))
        assertTrue(login.isFinishing)
    }

    @Test
    fun settingsLogsOutBackToLogin() {
        // A session has to exist for the server to end it.
        logIn()
        val login = route("/loginLifeCircle")
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()

        // The rows ignore taps closer than 300 ms to the last one (the clock starts near 0 here).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Opens a confirmation dialog rather than logging out at once.
        settings.requireViewById<View>(R.id.tv_logout).performClick()
        val confirm = ShadowDialog.getLatestDialog() as Dialog
        // Only the confirming button sends the logout request.
        confirm.requireViewById<View>(R.id.btn_right).performClick()

        // The login route opened exactly once after logout.
        assertEquals(1, rule.await { login.params.takeIf { it.isNotEmpty() } }.size)
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        // Exactly one logout request reached the server.
        assertEquals(1, rule.server.received.count { it.path == "/user/user/logout" })
    }
}
