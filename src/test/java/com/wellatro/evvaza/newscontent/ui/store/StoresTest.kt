/*
 * Drives the store screens under Robolectric, with MerchantServerRule answering every HTTP call.
 * setUp logs a merchant in and seeds one life account owned by that user. Each test then moves
 * through the app by triggering a screen, taking the intent it started with next(), and building
 * that activity itself. Activities built this way are not linked, so the address pickers' results
 * are handed back by hand with receiveResult. Answers arrive on the main looper, so waits go
 * through rule.await.
 */
package com.wellatro.evvaza.newscontent.ui.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.subscribers.AccountApi
import app.bridge.action.ActionRouteTicket
import app.bridge.action.ZapManagerHolder
import app.device.AttachHelper
import app.service.SelectStoreService
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.app.MerchantCenterNavigator
import com.wellatro.evvaza.newscontent.app.NewsContentApplication
import com.wellatro.evvaza.newscontent.app.SystemSettingNavigator
import com.wellatro.evvaza.newscontent.ui.center.MerchantCenterActivity
import com.wellatro.evvaza.newscontent.ui.setting.SystemSettingActivity
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import merchant.auth.callback.LifeAccountListCallback
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import testsupport.MerchantServerRule

/**
 * The store pages as a merchant uses them, against the stand-in server: from the merchant centre
 * to the store list, adding (address from the map list and from the search) and editing stores;
 * choosing stores for an H5 page through selectStoreService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoresTest {
    @get:Rule val rule = MerchantServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val mobile = "13900001111"

    @Before
    fun setUp() {
        // Order matters here: the device helper and XPage are set up before routes are registered.
        // The log-in runs before the life account is seeded because the account's owner is the
        // logged-in user id.
        AttachHelper.attach(app)
        // Location permissions are granted up front, so the address picker reached from saveStore
        // finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        XPageHolder.getInstance().initWith(app)
        XPageHolder.getXPage().registerPages(listOf(
            CallbackRecord("/merchantCenter", "native", MerchantCenterNavigator()),
            CallbackRecord("/storeManagement", "native", NewsContentApplication.StoreManagementRoute()),
            CallbackRecord("/chooseStoreActivity", "native", NewsContentApplication.ChooseStoreRoute())
        ))
        // A merchant with one life account, authenticated as an individual business.
        val userId = logIn()
        // The owner is the id the log-in returned. id_type 1 is the value behind the status text
        // the first test expects the centre to show.
        rule.server.api.lifeAccounts["la7"] = mutableMapOf("life_account_id" to "la7", "owner" to userId,
            "life_account_name" to "示例小馆", "id_type" to 1)
    }

    private fun logIn(): String {
        return rule.logIn(mobile).user_id
    }

    /**
     * Checks that the intent names the expected activity class before building it, so a wrong
     * navigation fails here with both class names. setup() then takes the activity through create,
     * start and resume.
     */
    private fun <T : Activity> start(page: Class<T>, intent: Intent): ActivityController<T> {
        assertEquals(page.name, intent.component?.className)
        return Robolectric.buildActivity(page, intent).setup()
    }

    /**
     * Each call takes the next intent off the application's started-activity queue, so calls must
     * follow the order in which the app starts screens.
     */
    private fun <T : Activity> next(page: Class<T>) = start(page, shadowOf(app).nextStartedActivity)

    /**
     * Runs everything already posted to the main looper, so click handlers and the callbacks they
     * post have finished before the test reads the screen.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Taps the view showing [text] (its nearest clickable ancestor). */
    private fun tapText(root: View, text: String) {
        // Climbs from the matching text to the first ancestor that has a click listener. If none
        // has one, view ends null and the !! throws a NullPointerException.
        var view: View? = findText(root, text) ?: throw AssertionError("no \"$text\" on screen")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * [text]; partial matches do not count.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun <T> Activity.view(id: Int): T = findViewById<View>(id) as T

    /** The merchant centre as the login opens it, with the account the server lists. */
    private fun openMerchantCenter(): Activity {
        // Fetches the accounts through the same AccountApi call the app uses. single() then fails
        // unless exactly one account comes back.
        var accounts: ArrayList<LifeAccountItemBean.Response>? = null
        AccountApi.getLifeAccountList(object : LifeAccountListCallback {
            override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) { accounts = result }
            override fun getLifeAccountListFailure(message: String?) {}
        })
        val account = rule.await { accounts }.single()
        XPageHolder.xPage.openPage("/merchantCenter", mapOf("lifeAccountInfo" to account, "isMulti" to false))
        return next(MerchantCenterActivity::class.java).get()
    }

    /** Fills the edit page and saves: the address picked from the map's nearby list or searched. */
    private fun saveStore(edit: Activity, name: String, phone: String, search: String? = null) {
        edit.view<EditText>(R.id.store_name).setText(name)
        edit.view<EditText>(R.id.store_phone_num).setText(phone)
        // Tapping the address row starts the address picker for a result; the next line reads that
        // request back from the edit page's shadow.
        edit.view<View>(R.id.address_layout).performClick()
        idle()
        val pickRequest = shadowOf(edit).nextStartedActivityForResult
        val select = start(SelectAddressActivity::class.java, pickRequest.intent).get()
        idle()
        if (search == null) {
            select.view<RecyclerView>(R.id.poi_list).getChildAt(0).performClick()
        } else {
            select.view<View>(R.id.select_add_search_text).performClick()
            val searchRequest = shadowOf(select).nextStartedActivityForResult
            val searchPage = start(SearchAddActivity::class.java, searchRequest.intent).get()
            val key = searchPage.view<EditText>(R.id.et_search_key)
            key.setText(search)
            // The search runs on an ENTER key-down in the field, and then the first result row is
            // tapped.
            key.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            idle()
            searchPage.view<RecyclerView>(R.id.poi_search_list).getChildAt(0).performClick()
            assertTrue(searchPage.isFinishing)
            // The search page's result is passed to the picker by hand, since separately built
            // activities are not connected. The picker then finishes with the chosen address.
            shadowOf(select).receiveResult(searchRequest.intent, shadowOf(searchPage).resultCode, shadowOf(searchPage).resultIntent)
        }
        assertTrue(select.isFinishing)
        // The picker's success code is 200, not Activity.RESULT_OK, which is -1.
        assertEquals(200, shadowOf(select).resultCode)
        shadowOf(edit).receiveResult(pickRequest.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        edit.view<View>(R.id.tv_action).performClick()
        // takeIf turns false into null, so await keeps idling until the edit page finishes after
        // the server answers the save.
        rule.await { edit.isFinishing.takeIf { it } }
    }

    /**
     * Reads only the rows the RecyclerView currently holds as children, which is enough for the
     * short lists these tests build.
     */
    private fun listedStores(list: Activity): List<String> {
        val rv = list.view<RecyclerView>(R.id.store_list)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.store_name)!!.text.toString() }
    }

    @Test
    fun fromTheMerchantCentreTwoStoresAreAddedOneEditedAndAllListed() {
        val centre = openMerchantCenter()
        assertEquals("示例小馆", centre.view<TextView>(R.id.tv_life_account_name).text.toString())
        assertEquals("个体工商户", centre.view<TextView>(R.id.tv_life_account_status).text.toString())
        tapText(centre.window.decorView, "门店管理")
        val stores = next(StoreManagementActivity::class.java)
        // Waiting for the empty-page view to turn visible shows that the first, empty store list
        // has loaded before any store is added.
        rule.await { stores.get().view<View>(R.id.pv_empty_page).takeIf { it.visibility == View.VISIBLE } }

        stores.get().view<View>(R.id.add_store_btn).performClick()
        saveStore(next(EditStoreActivity::class.java).get(), "示例小馆·前门店", "01065550001")
        stores.get().view<View>(R.id.add_store_btn).performClick()
        saveStore(next(EditStoreActivity::class.java).get(), "示例小馆·王府井店", "01065550002", search = "王府井")

        // Pausing and resuming makes the list load again; the test relies on that reload to see
        // the two new stores.
        stores.pause().resume()
        rule.await { listedStores(stores.get()).takeIf { it.size == 2 } }
        // Filters the server's stored records to this life account, then checks both addresses and
        // the searched store's latitude as strings.
        val saved = rule.server.api.stores.filter { it["life_account_id"] == "la7" }
        assertEquals(listOf("天安门广场", "王府井百货大楼"), saved.map { it["address"] })
        assertEquals("39.91448", saved[1]["latitude"])

        // Edit the first store's name from its edit icon.
        stores.get().view<RecyclerView>(R.id.store_list).getChildAt(0).findViewById<View>(R.id.store_edit_icon)!!.performClick()
        val edit = next(EditStoreActivity::class.java).get()
        assertEquals("示例小馆·前门店", edit.view<EditText>(R.id.store_name).text.toString())
        edit.view<EditText>(R.id.store_name).setText("示例小馆·天安门店")
        edit.view<View>(R.id.tv_action).performClick()
        rule.await { edit.isFinishing.takeIf { it } }

        stores.pause().resume()
        rule.await { listedStores(stores.get()).takeIf { it.contains("示例小馆·天安门店") } }
        assertEquals(listOf("示例小馆·天安门店", "示例小馆·王府井店"), listedStores(stores.get()))
        assertEquals("天安门广场", rule.server.api.stores[0]["address"])  // renaming keeps the address
    }

    @Test
    @Config(qualifiers = "h1600dp")  // the settings row is the centre's last
    fun theCentresSettingsShowTheRowsTheServersSwitchesTurnOn() {
        XPageHolder.getXPage().registerPages(listOf(CallbackRecord("/setting/SettingActivity", "native", SystemSettingNavigator())))
        tapText(openMerchantCenter().window.decorView, "设置")
        val settings = rule.await { shadowOf(app).nextStartedActivity }
        val page = start(SystemSettingActivity::class.java, settings).get()
        assertEquals(View.VISIBLE, page.view<View>(R.id.cl_check_upgrade).visibility)
        assertEquals(View.VISIBLE, page.view<View>(R.id.cl_feedback).visibility)
    }

    @Test
    fun storesChosenThroughSelectStoreServiceComeBackAsTheirIds() {
        val added = mutableListOf<Boolean>()
        for (name in listOf("一号店", "二号店", "三号店")) {
            // Adds three stores straight through AccountApi, and each callback records its
            // outcome. The loop does not wait, so the await below covers all three.
            AccountApi.addStore(mapOf("life_account_id" to "la7", "shop_name" to name, "phone" to "010",
                "latitude" to "39.9", "longitude" to "116.4", "address" to "北京")) { added += it }
        }
        rule.await { added.takeIf { it.size == 3 } }
        // Ids are taken in the server's record order, and the row indices used later are matched
        // against that order.
        val ids = rule.server.api.stores.map { it["sub_shop_id"] as String }
        StorageUtil.putLifeAccountId("la7")
        ZapManagerHolder.getInstance().initWith(app) {}
        ZapManagerHolder.getZapManager().registerService("selectStoreService", SelectStoreService())

        var answer: Any? = null
        // Passes the first store's id as already selected. Shipping the ticket starts
        // ChooseStoreActivity, which next() then builds.
        ActionRouteTicket("selectStoreService").withAction("selectStore")
            .withParams(JSONObject().put("selectedStore", JSONArray(listOf(ids[0]))))
            .onSuccess { answer = it.data }
            .ship()
        val choose = next(ChooseStoreActivity::class.java).get()
        val list = choose.view<RecyclerView>(R.id.rv_store)
        rule.await { list.takeIf { it.childCount == 3 } }
        // The rows and Save take no tap within 300 ms of the last (a clock that starts at 0).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // The store passed in is ticked already; tick the third one too.
        list.getChildAt(2).findViewById<View>(R.id.tv_store_name)!!.performClick()
        idle()
        // Save sends the ticked ids back through onSuccess. The preselected store stays first, so
        // the expected array is ids[0] then ids[2].
        choose.view<View>(R.id.tv_save).performClick()
        idle()

        assertEquals(JSONArray(listOf(ids[0], ids[2])).toString(), rule.await { answer }.toString())
        assertTrue(choose.isFinishing)
    }

    @Test
    fun anEmptyStoreNameIsRefused() {
        StorageUtil.putLifeAccountId("la7")
        // Built directly with the add-store flag, skipping the list page; only the phone is
        // filled, so the name stays empty.
        val edit = Robolectric.buildActivity(EditStoreActivity::class.java,
            Intent(app, EditStoreActivity::class.java).putExtra("from", EditStoreActivity.FROM_ADD_STORE)).setup().get()
        edit.view<EditText>(R.id.store_phone_num).setText("01065550001")
        edit.view<View>(R.id.tv_action).performClick()
        idle()

        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast())
        assertTrue(!edit.isFinishing)
        // The server received no add-shop request, so the refusal happened before any network
        // call.
        assertTrue(rule.server.received.none { it.path == "/shop/shop/add_shop" })
    }
}
