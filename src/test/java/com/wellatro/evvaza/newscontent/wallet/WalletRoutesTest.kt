/*
 * Opens each wallet screen through its XPage route and checks the activity that the route starts.
 * Every test initialises XPage and registers navigator callbacks under route paths. It then opens
 * a path, takes the started intent off the application's queue and builds that activity with
 * Robolectric. The first test checks the class and title of all six screens. The second checks
 * that the values given to the details route reach its text views.
 */
package com.wellatro.evvaza.newscontent.wallet

import android.widget.TextView
import app.theme.NightModeManager
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.app.MyWalletNavigator
import com.wellatro.evvaza.newscontent.app.NewsContentApplication
import com.wellatro.evvaza.newscontent.app.VerifyIdentityNavigator
import com.wellatro.evvaza.newscontent.app.WeChatAuthNavigator
import com.wellatro.evvaza.newscontent.app.WithdrawNavigator
import com.wellatro.evvaza.newscontent.wallet.ui.MyWalletActivity
import com.wellatro.evvaza.newscontent.wallet.ui.TransactionDetailsActivity
import com.wellatro.evvaza.newscontent.wallet.ui.TransactionListActivity
import com.wellatro.evvaza.newscontent.wallet.ui.VerifyIdentityActivity
import com.wellatro.evvaza.newscontent.wallet.ui.WeChatAuthActivity
import com.wellatro.evvaza.newscontent.wallet.ui.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.MerchantServerRule

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletRoutesTest {
    /**
     * The rule's before() and after() run around each test. Together they reset the app's static
     * application reference, Hawk and XPage's registered routes.
     */
    @get:Rule val rule = MerchantServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The two wallet routes NewsContentApplication writes itself, written the same way. */
    @Test
    fun eachWalletRouteOpensItsScreen() {
        // NightModeManager gets the context before any wallet screen is built. The second test
        // builds only the details screen and does not set it.
        NightModeManager.setContext(app)
        XPageHolder.getInstance().initWith(app)
        XPageHolder.xPage.registerPages(listOf(
            CallbackRecord("/wallet/MyWalletActivity", "native", MyWalletNavigator()),
            CallbackRecord("/wallet/VerifyIdentityActivity", "native", VerifyIdentityNavigator()),
            CallbackRecord("/wallet/WeChatAuthActivity", "native", WeChatAuthNavigator()),
            CallbackRecord("/wallet/WithdrawActivity", "native", WithdrawNavigator()),
            CallbackRecord("/wallet/TransactionListActivity", "native", NewsContentApplication.TransactionListRoute()),
            CallbackRecord("/wallet/TransactionDetailsActivity", "native", NewsContentApplication.TransactionDetailsRoute())))
        // Each entry holds a route path, the expected activity class and the expected title text.
        val screens = listOf(
            Triple("/wallet/MyWalletActivity", MyWalletActivity::class.java, "我的钱包"),
            Triple("/wallet/VerifyIdentityActivity", VerifyIdentityActivity::class.java, "身份验证"),
            Triple("/wallet/WeChatAuthActivity", WeChatAuthActivity::class.java, "微信授权"),
            Triple("/wallet/WithdrawActivity", WithdrawActivity::class.java, "提现"),
            Triple("/wallet/TransactionListActivity", TransactionListActivity::class.java, "交易明细"),
            Triple("/wallet/TransactionDetailsActivity", TransactionDetailsActivity::class.java, "交易详情"))
        for ((path, type, title) in screens) {
            // The same parameter map goes to every route; the second test shows that the details
            // screen displays transactionType.
            XPageHolder.xPage.open(path, hashMapOf("transactionType" to "提现"))
            val intent = shadowOf(app).nextStartedActivity
            // The path is the assertion message, so a failure names the route that started the
            // wrong activity.
            assertEquals(path, type.name, intent.component?.className)
            val screen = Robolectric.buildActivity(type, intent).setup().get()
            // Each screen's title is read from the shared tv_title view and compared against the
            // entry's third element.
            assertEquals(path, title, screen.requireViewById<TextView>(R.id.tv_title).text.toString())
        }
    }

    @Test
    fun transactionDetailsShowWhatTheOpenerGives() {
        XPageHolder.getInstance().initWith(app)
        XPageHolder.xPage.registerPages(listOf(
            CallbackRecord("/wallet/TransactionDetailsActivity", "native", NewsContentApplication.TransactionDetailsRoute())))
        // All three values are given as strings and are expected back unchanged in their text
        // views.
        XPageHolder.xPage.open("/wallet/TransactionDetailsActivity",
            hashMapOf("transactionType" to "提现", "changeAccount" to "-10.00", "transactionNumber" to "T1001"))
        val details = Robolectric.buildActivity(TransactionDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("提现", details.requireViewById<TextView>(R.id.tv_transaction_type).text.toString())
        assertEquals("-10.00", details.requireViewById<TextView>(R.id.tv_change_account).text.toString())
        assertEquals("T1001", details.requireViewById<TextView>(R.id.tv_transaction_number).text.toString())
    }
}
