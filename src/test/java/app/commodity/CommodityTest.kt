/*
 * Drives the goods management, coupon publishing and category screens against MerchantServerRule's
 * server for life account la1. The before block joins routes, bridges and refresh headers the way
 * the app does at start. Screens are opened through XPage routes or route tickets, picked up by
 * started from the next started intent, and destroyed in reverse order by close. Each step waits
 * through until, which advances the main looper's clock between polls so that animations, delayed
 * posts and server answers can land.
 */
package app.commodity

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge.action.ActionRouteTicket
import app.bridge.action.ZapManagerHolder
import app.commodity.bridge.GoodsPublishBridge
import app.commodity.bridge.SelectCategoryBridge
import app.calnovex.route.RouteTable
import app.commodity.route.RouteRegistry
import app.dialog.ConfirmDialog
import app.net.api.HttpRequestBridge
import app.theme.NightModeManager
import app.xpage.XPageHolder
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wellatro.common.DefaultRefreshFooterCreator
import com.wellatro.common.DefaultRefreshHeaderCreator
import com.wellatro.evvaza.commodity.databinding.CommodityActivityCategorySearchBindingImpl
import com.wellatro.evvaza.commodity.databinding.CommodityActivityChooseCategoryBindingImpl
import com.wellatro.evvaza.commodity.ui.coupon.CategorySearchActivity
import com.wellatro.evvaza.commodity.ui.coupon.ChooseCategoryActivity
import com.wellatro.evvaza.commodity.ui.coupon.CommodityManagementActivity
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CategorySubListAdapter
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CommodityListAdapter.CommodityAuditItemViewHolder
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CommodityListAdapter.CommodityOfflineItemViewHolder
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CommodityListAdapter.CommodityOnlineItemViewHolder
import com.wellatro.evvaza.commodity.ui.coupon.fragment.CommodityListFragment
import com.wellatro.evvaza.fenralin.ui.CommonWebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
import testsupport.MerchantServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommodityTest {
    @get:Rule val rule = MerchantServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        NightModeManager.setContext(app)
        // the list headers BaseInitConfig sets at start
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator)
        // The screens read the account from Hawk; la1 matches the account that the server's goods
        // are added under.
        Hawk.put("lifeAccountId", "la1")
        // as the app joins them at start (NewsContentApplication, YdSubwayApplication)
        XPageHolder.getInstance().initWith(app)
        // registerPages runs twice, once with its default routes and once with RouteTable's, so
        // both sets of pages resolve.
        RouteRegistry.registerPages()
        RouteRegistry.registerPages(RouteTable.routes)
        ZapManagerHolder.getInstance().initWith(app) {}
        // Registered by name so that tickets shipped from Kotlin or from the H5 page reach these
        // bridges.
        ZapManagerHolder.getZapManager().registerService(SelectCategoryBridge.SELECT_CATEGORY_SERVICE, SelectCategoryBridge())
        ZapManagerHolder.getZapManager().registerService(GoodsPublishBridge.SERVICE_NAME, GoodsPublishBridge())
        ZapManagerHolder.getZapManager().registerService(HttpRequestBridge.TAG, HttpRequestBridge())
    }

    /** Runs the main looper, its clock moving (animations, delayed posts), until [read] gives a value. */
    private fun <T> until(read: () -> T?): T =
        rule.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); read() }

    /**
     * Every screen started here is kept so that close can destroy it, newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The screen the last startActivity opened. */
    private fun <A : Activity> started(type: Class<A>): A {
        // nextStartedActivity consumes the intent, so each start is read once; asserting its class
        // catches a screen other than the expected one.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // Building from the same intent gives the screen its extras; setup takes it through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** Closes the screens (they leave the XPage stack and the event bus). */
    @After
    fun close() = screens.asReversed().forEach { it.destroy() }

    private fun rows(screen: CommodityManagementActivity, page: Int): List<RecyclerView.ViewHolder>? {
        // ViewPager2's adapter tags each page fragment "f" plus its item id, which here is its
        // position; the result is null until that page has been created.
        val fragment = screen.supportFragmentManager.findFragmentByTag("f$page") as CommodityListFragment? ?: return null
        val list = fragment.binding.rvCommodityList
        // Only rows attached as child views count, so an empty list can also mean that nothing has
        // been laid out yet.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    private fun management(): CommodityManagementActivity {
        XPageHolder.getXPage().openPage("/commodity/CommodityManagement", null)
        return started(CommodityManagementActivity::class.java)
    }

    @Test
    fun theManagementScreenListsGoodsByStatus() {
        // Status 1 goods appear on the first tab and status 4 goods on the last, so only one row
        // is expected here.
        rule.server.api.addGoods("la1", "火锅双人餐", 88.0, 1)
        rule.server.api.addGoods("la1", "甜品券", 19.9, 4)
        val tabs = management().let { screen ->
            val row = until { rows(screen, 0)?.firstOrNull() } as CommodityOnlineItemViewHolder
            assertEquals("火锅双人餐", row.binding.nameText.text.toString())
            assertEquals(1, rows(screen, 0)!!.size)
            screen.binding.tlCommodityList
        }
        assertEquals(listOf("出售中", "审核中", "已驳回", "已下架"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun publishAndARowsEditOpenTheCouponPageForTheAccount() {
        val goods = rule.server.api.addGoods("la1", "火锅双人餐", 88.0, 1)
        val screen = management()
        /** The page_url the coupon page was opened with. */
        fun opened(): Any? = shadowOf(app).nextStartedActivity.let {
            assertEquals(CommonWebViewActivity::class.java.name, it.component?.className)
            (it.getSerializableExtra("ParamsMap") as Map<*, *>)["page_url"]
        }
        // The publish button opens the coupon page with the account only; a row's edit action also
        // adds that goods' coupon_id.
        screen.binding.tvCommodityPublish.performClick()
        assertEquals("xbrid_coupon_publish?life_account_id=la1", opened())
        (until { rows(screen, 0)?.firstOrNull() } as CommodityOnlineItemViewHolder).binding.rightActionView.performClick()
        // goodsSpuId is the id the server gave these goods when addGoods created them.
        assertEquals("xbrid_coupon_publish?life_account_id=la1&coupon_id=${goods["goodsSpuId"]}", opened())
    }

    @Test
    fun takingGoodsOfflineMovesThemToTheOfflineTab() {
        val goods = rule.server.api.addGoods("la1", "火锅双人餐", 88.0, 1)
        val screen = management()
        (until { rows(screen, 0)?.firstOrNull() } as CommodityOnlineItemViewHolder).binding.leftActionView.performClick()
        // The left action asks for confirmation, and btn_right confirms it.
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        confirm.findViewById<View>(com.wellatro.common.R.id.btn_right)!!.performClick()
        // Waiting for tab 0 to refresh to empty shows that the server accepted the change.
        until { rows(screen, 0)?.takeIf { it.isEmpty() } }
        // The map that addGoods returned is the server's live record, so its tabId now shows the
        // new status.
        assertEquals(4, goods["tabId"])

        // Selecting tab 3 creates its fragment, which then loads the offline goods.
        screen.binding.tlCommodityList.getTabAt(3)!!.select()
        val moved = until { rows(screen, 3)?.firstOrNull() } as CommodityOfflineItemViewHolder
        assertEquals("火锅双人餐", moved.binding.nameText.text.toString())
    }

    @Test
    fun takingTwoGoodsOfflineInTurnLeavesTheNextOneOnSale() {
        val goods = listOf("火锅双人餐", "甜品券", "奶茶券").map { rule.server.api.addGoods("la1", it, 88.0, 1) }
        val screen = management()
        // At least two rows must be laid out, because the first two are the ones taken offline.
        val (first, second) = until { rows(screen, 0)?.takeIf { it.size >= 2 } }.map { it as CommodityOnlineItemViewHolder }
        first.binding.leftActionView.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(com.wellatro.common.R.id.btn_right)!!.performClick()
        // Waiting for first to leave the rows, rather than for a row count, marks the refresh
        // after the first confirmation.
        until { rows(screen, 0)?.takeIf { first !in it } }
        second.binding.leftActionView.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(com.wellatro.common.R.id.btn_right)!!.performClick()
        // After both refreshes, only the third goods remain on sale.
        val left = until { rows(screen, 0)?.singleOrNull() } as CommodityOnlineItemViewHolder
        assertEquals(listOf(4, 4, 1), goods.map { it["tabId"] })
        assertEquals("奶茶券", left.binding.nameText.text.toString())
    }

    @Test
    fun goodsPublishedFromTheH5PageShowUnderReview() {
        val screen = management()
        // Waits until the first page exists, so the screen has its pages before the publish
        // success event reaches it.
        until { rows(screen, 0) }
        var published: Any? = null
        // what coupon_publish.html sends on 发布, then on success
        ActionRouteTicket(HttpRequestBridge.TAG).withAction("request")
            .withParams(JSONObject().put("path", "/goods/customer/publish").put("params", JSONObject().put("life_account_id", "la1")
                .put("name", "火锅双人餐").put("price", "88").put("first_category_id", 100).put("second_category_id", 101)))
            .withOptions(JSONObject().put("method", "POST").put("host", "https://api.example"))
            .onSuccess { published = it.data }.ship()
        // The publish request must finish before the success ticket is shipped, or the refreshed
        // list could miss the new goods.
        until { published }
        ActionRouteTicket(GoodsPublishBridge.SERVICE_NAME).withAction(GoodsPublishBridge.PUBLISH_SUCCESS_ACTION).ship()

        // Publish success switches the pager to tab 1, where new goods wait for review.
        val row = until { rows(screen, 1)?.firstOrNull() } as CommodityAuditItemViewHolder
        assertEquals("火锅双人餐", row.binding.tvName.text.toString())
        assertEquals(1, screen.binding.vpCommodityList.currentItem)
    }

    @Test
    fun aSelectCategoryTicketOpensTheCategoryScreenAndAnswersWithTheChoice() {
        var answer: Any? = null
        ActionRouteTicket(SelectCategoryBridge.SELECT_CATEGORY_SERVICE).withAction("selectGoodsCategory")
            .withParams(JSONObject()).onSuccess { answer = it.data }.ship()
        // The ticket itself opens the category screen; its answer comes only after both levels
        // have been chosen.
        val screen = started(ChooseCategoryActivity::class.java)
        val list = screen.binding.categoryList
        until { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()  // 美食
        // Clicking a first-level row swaps the list's adapter to the sub-list; waiting for
        // CategorySubListAdapter keeps the second click off the old list.
        until { list.findViewHolderForAdapterPosition(1)?.takeIf { list.adapter is CategorySubListAdapter } }
            .itemView.performClick()  // 快餐

        // The answer arrives as text; parsing it gives the chosen ids and names, and the screen
        // has finished itself.
        val chosen = JSONObject(until { answer }.toString())
        assertEquals(listOf(100L, 102L), listOf(chosen.getLong("firstCategoryId"), chosen.getLong("secondCategoryId")))
        assertEquals(listOf("美食", "快餐"), listOf(chosen.getString("firstCategoryName"), chosen.getString("secondCategoryName")))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        XPageHolder.getXPage().openPage("/commodity/ChooseCategoryActivity", null)
        val choose = started(ChooseCategoryActivity::class.java)
        (choose.binding as CommodityActivityChooseCategoryBindingImpl).mboundView1.performClick()  // the search bar
        // The casts to the Impl binding classes reach generated views that the binding class does
        // not expose, such as the search bar and the search button.
        val search = started(CategorySearchActivity::class.java)
        search.binding.searchEdit.setText("潜水")
        (search.binding as CommodityActivityCategorySearchBindingImpl).titleView.performClick()  // 搜索
        until { search.binding.emptyPageView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, search.binding.categoryList.visibility)
        // The last request to the category list path shows that the typed text was sent as
        // category_name.
        assertEquals("潜水", rule.server.received.last { it.path == "/goods/customer/get_goods_category_list" }.params["category_name"])
    }
}
