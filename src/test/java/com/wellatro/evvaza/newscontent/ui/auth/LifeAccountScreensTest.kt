/*
 * Tests the life account screens (choosing an auth type, creating, renaming, listing and picking
 * accounts) under Robolectric against MerchantServerRule's server. TestRoutes records every route
 * open, and routes given a screen class also start that activity from the application; started()
 * then builds the next started intent into a running activity, so a test follows the app from
 * screen to screen. Accounts are read back through AccountApi.getLifeAccountList and waited for
 * with rule.await. Each test logs in first, and setUp clears the recorded opens.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.auth.subscribers.AccountApi
import app.cache.BaseEvent
import app.theme.NightModeManager
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.app.LifeAccountModifyNameNavigator
import com.wellatro.evvaza.newscontent.bean.ICreateLifeAccountCallback
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.ui.center.MerchantCenterActivity
import com.wellatro.evvaza.newscontent.ui.center.LifeAccountModifyNameActivity
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import merchant.auth.callback.LifeAccountListCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.MerchantServerRule

/** The routes these tests open: each is recorded, and a screen's route starts its activity. */
object TestRoutes {
    /**
     * Held by an object, so it is shared across tests; setUp clears it.
     */
    val opened = mutableListOf<Pair<String, Map<String, Any>?>>()

    class Page(private val path: String, private val screen: Class<out Activity>?) : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            // Every open is recorded first, even for routes with no screen.
            opened += path to map
            val app = RuntimeEnvironment.getApplication()
            // A null screen only records, as for the two auth pages these tests do not drive.
            screen ?: return
            // NEW_TASK because the start comes from the application context.
            val intent = Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // No ParamsMap extra when opened with null; a map is copied into a Serializable
            // HashMap.
            map?.let { intent.putExtra("ParamsMap", HashMap(it)) }
            app.startActivity(intent)
        }
    }

    /**
     * /lifeAccountModifyName uses the app's own navigator rather than Page, so its opens never
     * appear in opened.
     */
    val records = listOf(
        CallbackRecord("/lifeAccountAuth", "native", Page("/lifeAccountAuth", LifeAccountAuthActivity::class.java)),
        CallbackRecord("/lifeAccountIdentity", "native", Page("/lifeAccountIdentity", LifeAccountIdentityActivity::class.java)),
        CallbackRecord("/lifeAccountCreate", "native", Page("/lifeAccountCreate", LifeAccountCreateActivity::class.java)),
        CallbackRecord("/lifeAccountCreateComplete", "native", Page("/lifeAccountCreateComplete", LifeAccountCreateCompleteActivity::class.java)),
        CallbackRecord("/lifeAccountModifyName", "native", LifeAccountModifyNameNavigator()),
        CallbackRecord("/lifeAccountPersonalAuth", "native", Page("/lifeAccountPersonalAuth", null)),
        CallbackRecord("/lifeAccountEnterpriseAuth", "native", Page("/lifeAccountEnterpriseAuth", null)),
        CallbackRecord("/merchantCenter", "native", Page("/merchantCenter", MerchantCenterActivity::class.java)),
    )
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifeAccountScreensTest {
    @get:Rule val rule = MerchantServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val mobile = "13900001111"

    @Before
    fun setUp() {
        NightModeManager.setContext(app)
        XPageHolder.getInstance().initWith(app)
        // Registered after initWith, so they go into the freshly initialised page holder.
        XPageHolder.getXPage().registerPages(TestRoutes.records)
        TestRoutes.opened.clear()
    }

    private fun logIn() {
        rule.logIn(mobile)
    }

    /**
     * Asks the server for the user's accounts; a failure leaves list null, so it only shows as
     * await never getting a value.
     */
    private fun accounts(): List<LifeAccountItemBean.Response> {
        var list: List<LifeAccountItemBean.Response>? = null
        AccountApi.getLifeAccountList(object : LifeAccountListCallback {
            override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) { list = result }
            override fun getLifeAccountListFailure(message: String?) {}
        })
        return rule.await { list }
    }

    /** The activity the last route started, created and shown. */
    private fun <A : Activity> started(screen: Class<A>): A {
        // Takes the next intent the application started, so calls must follow the order of opens.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Params of the latest open of path; throws NoSuchElementException if the path was never
     * opened.
     */
    private fun route(path: String) = TestRoutes.opened.last { it.first == path }.second

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun aNewUserWithNoAccountIsSentToChooseAnAuthType() {
        logIn()
        assertTrue(accounts().isEmpty())
        // What the login page does when the list is empty.
        XPageHolder.xPage.open("/lifeAccountAuth", null)
        // The auth route starts LifeAccountAuthActivity.
        val page = started(LifeAccountAuthActivity::class.java)
        assertEquals("个人认证", page.requireViewById<View>(R.id.view_personal_auth).requireViewById<TextView>(R.id.tv_name).text.toString())
        // A user with no account can log out from this page.
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.btn_logout).visibility)

        page.requireViewById<View>(R.id.view_personal_auth).performClick()
        rule.await { TestRoutes.opened.firstOrNull { it.first == "/lifeAccountPersonalAuth" } }
        assertNull(route("/lifeAccountPersonalAuth")!!["authData"])  // nothing authenticated yet
        // Tapping an option also marks it selected.
        assertTrue(page.requireViewById<View>(R.id.view_personal_auth).isSelected)

        page.requireViewById<View>(R.id.view_enterprise_auth).performClick()
        rule.await { TestRoutes.opened.firstOrNull { it.first == "/lifeAccountEnterpriseAuth" } }
        assertNull(route("/lifeAccountEnterpriseAuth")!!["authData"])  // no licence committed yet
        assertTrue(page.requireViewById<View>(R.id.view_enterprise_auth).isSelected)
    }

    class NameEvents {
        val names = mutableListOf<Any?>()
        /**
         * Keeps only the bodies of BaseEvent posts named lifeAccountNameModify.
         */
        @Subscribe fun on(event: BaseEvent) { if (event.name == "lifeAccountNameModify") names += event.body }
    }

    @Test
    fun anAccountIsCreatedRenamedAndListed() {
        logIn()
        // The id the enterprise auth step hands to the create page.
        XPageHolder.xPage.open("/lifeAccountCreate", mapOf("life_account_id" to "la-new"))
        val create = started(LifeAccountCreateActivity::class.java)
        // Setting the text fires the field's watchers, as typing would.
        create.requireViewById<TextView>(R.id.et_account).text = "老王面馆"
        create.requireViewById<View>(R.id.btn_create_account).performClick()
        // Creating opens the complete page and closes the create page.
        rule.await { TestRoutes.opened.firstOrNull { it.first == "/lifeAccountCreateComplete" } }
        assertTrue(create.isFinishing)

        val complete = started(LifeAccountCreateCompleteActivity::class.java)
        // The complete page shows the name just created.
        assertEquals("老王面馆", complete.text(R.id.tv_life_account_name))
        complete.requireViewById<View>(R.id.tv_enter_merchant_center).performClick()
        rule.await { TestRoutes.opened.firstOrNull { it.first == "/merchantCenter" } }
        // A single account reaches the centre with isMulti false.
        assertEquals(false, route("/merchantCenter")!!["isMulti"])

        XPageHolder.xPage.open("/lifeAccountModifyName", mapOf("life_account_id" to "la-new", "life_account_name" to "老王面馆"))
        val rename = started(LifeAccountModifyNameActivity::class.java)
        // Registered only once the rename screen is up and unregistered right after, so only this
        // rename's event is caught.
        val events = NameEvents().also { EventBus.getDefault().register(it) }
        rename.requireViewById<TextView>(R.id.et_content).text = "老王牛肉面"
        // The top bar's action saves the new name.
        rename.requireViewById<View>(R.id.bv_top_bar).requireViewById<View>(R.id.tv_action).performClick()
        assertEquals("老王牛肉面", rule.await { events.names.firstOrNull() })
        EventBus.getDefault().unregister(events)
        assertTrue(rename.isFinishing)

        val listed = accounts()
        // The server lists only the created account, under its new name.
        assertEquals(listOf("la-new"), listed.map { it.life_account_id })
        assertEquals("老王牛肉面", listed[0].life_account_name)
    }

    @Test
    fun aUserWithTwoAccountsPicksOneAndReachesTheMerchantCentre() {
        logIn()
        // Each account is created through AccountApi, and each must succeed before the next is
        // made.
        for ((id, name) in listOf("la-a" to "一号店", "la-b" to "二号店")) {
            var done: Boolean? = null
            AccountApi.createLifeAccount(object : ICreateLifeAccountCallback {
                override fun createLifeAccountCallback(result: Boolean) { done = result }
            }, mapOf("life_account_id" to id, "life_account_name" to name))
            assertEquals(true, rule.await { done })
        }
        // What the login page does with more than one account.
        XPageHolder.xPage.open("/lifeAccountIdentity", mapOf("lifeAccountList" to ArrayList(accounts())))
        val page = started(LifeAccountIdentityActivity::class.java)
        val list = page.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_life_account_identity)
        // Measured at exactly 1080×1920 and laid out by hand, since no frame is drawn; both rows
        // then exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        val enter = page.requireViewById<View>(R.id.tv_enterLifeAccount)
        // Entering stays disabled until a row is picked.
        assertFalse(enter.isEnabled)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The row is found by its shown name, so the test does not rest on the list's order.
        rows.first { it.requireViewById<TextView>(R.id.tv_life_account).text.toString() == "二号店" }.performClick()
        enter.performClick()

        // Entering opens the centre with isMulti true and the picked account, stores its id and
        // closes the picker.
        val params = route("/merchantCenter")!!
        assertEquals(true, params["isMulti"])
        assertEquals("la-b", (params["lifeAccountInfo"] as LifeAccountItemBean.Response).life_account_id)
        assertEquals("la-b", StorageUtil.getLifeAccountId())
        assertTrue(page.isFinishing)
    }

    @Test
    fun anEmptyOrTooLongNameIsRefused() {
        logIn()
        XPageHolder.xPage.open("/lifeAccountCreate", mapOf("life_account_id" to "la-new"))
        val create = started(LifeAccountCreateActivity::class.java)
        val input = create.requireViewById<TextView>(R.id.et_account)
        val button = create.requireViewById<View>(R.id.btn_create_account)
        // Typing and then clearing leaves the field empty; the button must be off, and the tap
        // that follows must send nothing.
        input.text = "一"
        input.text = ""
        assertFalse(button.isEnabled)
        button.performClick()

        // Exactly 24 characters is accepted, with no error tip.
        input.text = "名".repeat(24)
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, create.requireViewById<View>(R.id.tv_error_tips).visibility)
        (input as android.widget.EditText).append("字")
        assertEquals(24, input.text.length)
        assertEquals(View.VISIBLE, create.requireViewById<View>(R.id.tv_error_tips).visibility)

        // The rename screen opens with a name already at the 24-character limit.
        XPageHolder.xPage.open("/lifeAccountModifyName", mapOf("life_account_id" to "la-new", "life_account_name" to "名".repeat(24)))
        val rename = started(LifeAccountModifyNameActivity::class.java)
        val action = rename.requireViewById<View>(R.id.bv_top_bar).requireViewById<View>(R.id.tv_action)
        rename.requireViewById<android.widget.EditText>(R.id.et_content).append("字")
        assertEquals("生活号名称不能超过限定字数", rename.text(R.id.tv_error_tips))
        // Clearing the field disables the action.
        rename.requireViewById<View>(R.id.iv_clear).performClick()
        assertFalse(action.isEnabled)

        // No check request was sent for any of the refused names.
        assertTrue(rule.server.received.none { it.path == "/merchant/enterprise/check_life" })
    }
}
