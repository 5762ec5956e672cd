/*
 * Walks the staff screens the way a manager would, against MerchantServerRule's local server.
 * Before each test the personnel pages are registered with XPage, the manager logs in, and a life
 * account is created and stored as the current one. Tests open pages by path, take the intent the
 * navigator started and build that activity, type into fields, and tap past the click throttle.
 * They wait with rule.await for server calls and screen updates. The server's own records of codes
 * sent, staff and accounts are read directly to supply SMS codes and to check what each screen
 * changed.
 */
package com.wellatro.evvaza.newscontent.personnel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.subscribers.AccountApi
import app.theme.NightModeManager
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.app.AddStaffNavigator
import com.wellatro.evvaza.newscontent.app.ManagerChangeNavigator
import com.wellatro.evvaza.newscontent.app.ManagerInfoNavigator
import com.wellatro.evvaza.newscontent.app.NewsContentApplication
import com.wellatro.evvaza.newscontent.app.StaffInfoNavigator
import com.wellatro.evvaza.newscontent.app.StaffManageNavigator
import com.wellatro.evvaza.newscontent.bean.ICreateLifeAccountCallback
import com.wellatro.evvaza.newscontent.personnel.ui.AddStaffActivity
import com.wellatro.evvaza.newscontent.personnel.ui.ManagerChangeActivity
import com.wellatro.evvaza.newscontent.personnel.ui.ManagerInfoActivity
import com.wellatro.evvaza.newscontent.personnel.ui.MyStaffActivity
import com.wellatro.evvaza.newscontent.personnel.ui.StaffInfoActivity
import com.wellatro.evvaza.newscontent.personnel.ui.StaffManageActivity
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import org.junit.Assert.assertEquals
import java.net.ServerSocket
import java.time.Duration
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testsupport.MerchantServerRule

/** A manager's staff, as a new user goes through it: add with a phone code, list, role, remove. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyStaffTest {
    // RoleRequestManager keeps the service it made first, so every test here uses one port.
    @get:Rule val rule = MerchantServerRule(port)
    /**
     * A getter, so it always reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager = "13800001111"
    /**
     * The last four digits of each number show up in the expected default names: 商户1111 for the
     * manager and 员工5678 for the staff member.
     */
    private val staff = "13912345678"

    companion object {
        /**
         * Picked once per class by opening and closing a socket on port 0, so every test's rule
         * binds the same free port.
         */
        private val port = ServerSocket(0).use { it.localPort }
    }

    @Before
    fun logInWithALifeAccount() {
        // NightModeManager and XPageHolder get the application context before any page is opened.
        NightModeManager.setContext(app)
        XPageHolder.getInstance().initWith(app)
        // Only the personnel pages are registered. Each path maps to the navigator that starts its
        // activity.
        XPageHolder.xPage.registerPages(listOf(
            CallbackRecord("/personal/myStaffActivity", "native", NewsContentApplication.MyStaffRoute()),
            CallbackRecord("/personal/AddStaffActivity", "native", AddStaffNavigator()),
            CallbackRecord("/personal/StaffInfoActivity", "native", StaffInfoNavigator()),
            CallbackRecord("/personal/StaffManageActivity", "native", StaffManageNavigator()),
            CallbackRecord("/personal/ManagerInfoActivity", "native", ManagerInfoNavigator()),
            CallbackRecord("/personal/ManagerChangeActivity", "native", ManagerChangeNavigator())))
        rule.logIn(manager)
        var created: Boolean? = null
        AccountApi.createLifeAccount(object : ICreateLifeAccountCallback {
            override fun createLifeAccountCallback(result: Boolean) { created = result }
        }, mapOf("life_account_id" to "la1", "life_account_name" to "示例生活号"))
        // Waits for the callback. A false result fails here, in setup, rather than inside a test.
        assertEquals(true, rule.await { created })
        // Stores la1 as the current life account. The tests read the server's records kept under
        // la1.
        StorageUtil.putLifeAccountId("la1")
    }

    /** The activity the last navigation started, built and shown. */
    private fun <T : Activity> started(type: Class<T>): ActivityController<T> {
        // nextStartedActivity takes the next recorded started intent off Robolectric's list, so
        // each navigation is consumed once, in order.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // setup runs the activity up to resumed and visible with the navigator's intent, so its
        // extras reach the screen.
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int): Boolean {
        // past the screens' 300 ms click throttle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns whether a click listener ran.
        return requireViewById<View>(id).performClick()
    }

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView with no laid-out window has no view holders. Measuring and laying it out
        // at 1080x1920 binds the rows, so a position can be looked up.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // The !! fails the test if the position has no row on screen.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens my staff, adds [staff] with the code its phone got, and comes back to the list. */
    private fun addStaff(): ActivityController<MyStaffActivity> {
        // Opening by path goes through the registered route, which starts MyStaffActivity by
        // intent.
        XPageHolder.xPage.open("/personal/myStaffActivity", null)
        val myStaff = started(MyStaffActivity::class.java)
        // The name loads asynchronously. ifEmpty turns the still-empty text into null, so await
        // keeps polling.
        assertEquals("商户1111", rule.await { myStaff.get().text(R.id.tv_name).ifEmpty { null } })
        myStaff.get().tap(R.id.tv_add_staff)
        val add = started(AddStaffActivity::class.java).get()
        add.type(R.id.et_mobile, staff)
        add.tap(R.id.tv_getCode)
        // The code comes from the server's record of what it sent to that number. await waits
        // until that record exists.
        add.type(R.id.et_sms_code, rule.await { rule.server.api.smsCode(staff) })
        add.tap(R.id.tv_menu)
        // The add page finishes itself after a successful save. takeIf turns false into null for
        // await.
        rule.await { add.isFinishing.takeIf { it } }
        // Pause then resume brings the list back to the foreground, where it is expected to load
        // the staff again.
        myStaff.pause().resume()
        return myStaff
    }

    private fun staffList(myStaff: ActivityController<MyStaffActivity>) =
        myStaff.get().requireViewById<RecyclerView>(R.id.rv_staff_list)

    @Test
    fun aStaffMemberAddedWithAPhoneCodeIsListed() {
        val list = staffList(addStaff())
        // itemCount reaches 1 only after the reload has been answered.
        rule.await { list.adapter!!.itemCount.takeIf { it == 1 } }
        val row = list.row(0)
        assertEquals("员工5678", row.requireViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(staff, row.requireViewById<TextView>(R.id.tv_mobile).text.toString())
        // A newly added member is expected to carry the role 店员.
        assertEquals("店员", row.requireViewById<TextView>(R.id.tv_role_list).text.toString())

        // Tapping the row opens the info page, while the tv_manage button inside it opens the
        // manage page.
        row.performClick()
        val info = started(StaffInfoActivity::class.java).get()
        assertEquals("员工5678", info.text(R.id.tv_user_name))
        assertEquals(staff, info.text(R.id.tv_login_account))
    }

    @Test
    fun withTheOwnersRecordMissingMyStaffStillListsTheStaff() {
        addStaff()
        // Changing the owner on the server's account record drives the path where the owner lookup
        // finds nothing.
        rule.server.api.lifeAccounts["la1"]!!["owner"] = "u0"   // a user the server has no record of
        XPageHolder.xPage.open("/personal/myStaffActivity", null)
        // A fresh MyStaffActivity is opened instead of resuming the one addStaff returned, so the
        // list loads from scratch.
        val list = staffList(started(MyStaffActivity::class.java))
        rule.await { list.adapter!!.itemCount.takeIf { it == 1 } }
    }

    @Test
    fun theManagePageChangesTheRole() {
        val myStaff = addStaff()
        val list = staffList(myStaff)
        rule.await { list.adapter!!.itemCount.takeIf { it == 1 } }
        list.row(0).requireViewById<View>(R.id.tv_manage).performClick()
        val manage = started(StaffManageActivity::class.java).get()
        assertEquals(staff, manage.text(R.id.tv_login_account))

        manage.tap(R.id.tv_current_role)
        // Item 0 of the role dialog is expected to be 店长.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals("店长", rule.await { manage.text(R.id.tv_current_role).takeIf { it == "店长" } })
        // The server's stored staff record shows the change was sent, not just shown on screen.
        assertEquals(listOf("店长"), rule.server.api.staff["la1"]!!.single()["roleList"])

        myStaff.pause().resume()
        // Row 0 is laid out again on each poll, so the role is read from the freshly bound row.
        rule.await { list.adapter!!.itemCount.takeIf { it == 1 && list.row(0).requireViewById<TextView>(R.id.tv_role_list).text == "店长" } }
    }

    @Test
    fun theManagePageRemovesTheStaffMember() {
        val myStaff = addStaff()
        val list = staffList(myStaff)
        rule.await { list.adapter!!.itemCount.takeIf { it == 1 } }
        list.row(0).requireViewById<View>(R.id.tv_manage).performClick()
        val manage = started(StaffManageActivity::class.java).get()

        manage.tap(R.id.tv_menu)
        // btn_right is the button that confirms the removal.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_right).performClick()
        rule.await { manage.isFinishing.takeIf { it } }
        // The server's staff list for la1 is empty once the page has finished.
        assertEquals(0, rule.server.api.staff["la1"]!!.size)

        myStaff.pause().resume()
        // After the reload the list holds no rows.
        rule.await { list.adapter!!.itemCount.takeIf { it == 0 } }
    }

    @Test
    fun theManagerHandsTheAccountToANewNumber() {
        val newManager = "13700002222"
        XPageHolder.xPage.open("/personal/ManagerInfoActivity", null)
        val info = started(ManagerInfoActivity::class.java)
        assertEquals(manager, rule.await { info.get().text(R.id.tv_login_account).ifEmpty { null } })
        info.get().tap(R.id.tv_menu)
        val change = started(ManagerChangeActivity::class.java).get()

        // step 1: the middle digits of the old number, and the code sent to it
        rule.await { change.text(R.id.tv_start).ifEmpty { null } }
        // 13800001111 splits as 138, 0000 and 1111, so 0000 is the middle part typed into the
        // check field.
        change.type(R.id.et_check, "0000")
        // The same tv_getCode id asks for the old number's code here and the new number's code in
        // step 2.
        change.tap(R.id.tv_getCode)
        change.type(R.id.et_old_code, rule.await { rule.server.api.smsCode(manager) })
        change.tap(R.id.tv_change_account)
        // ll_new turning visible marks that the old number passed and step 2 is open.
        rule.await { change.requireViewById<View>(R.id.ll_new).takeIf { it.visibility == View.VISIBLE } }

        // step 2: the new number's code, the tips agreed to
        change.type(R.id.et_new_mobile, newManager)
        change.tap(R.id.tv_getCode)
        change.type(R.id.et_new_code, rule.await { rule.server.api.smsCode(newManager) })
        // ll_protocol is tapped before confirming; that is the agreement to the tips.
        change.tap(R.id.ll_protocol)
        change.tap(R.id.tv_confirm_change)
        rule.await { change.isFinishing.takeIf { it } }

        info.pause().resume()
        // The resumed info page reloads the account and shows the new number.
        assertEquals(newManager, rule.await { info.get().text(R.id.tv_login_account).takeIf { it == newManager } })
    }
}
