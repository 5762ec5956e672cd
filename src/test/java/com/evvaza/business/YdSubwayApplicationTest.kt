/*
 * Checks that the manifest's application class sets the app up when it starts. It must become the
 * current application, set UMConfigure's app key, track live activities, and register route
 * services and pages. Services are probed only by shipping ActionRouteTicket objects and noting
 * which callback fired. A missing service shows up as "lost", and a registered one either answers
 * with a code or stays silent.
 */
package com.evvaza.business

import android.app.Activity
import app.bridge.action.ActionRouteTicket
import com.umeng.commonsdk.UMConfigure
import com.wellatro.common.YdBaseApplication
import com.wellatro.module.app.AppBridge
import com.wellatro.xpage.XPageRouterManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * No @Config(application): Robolectric creates the application the manifest names, as Android
 * does, and runs its attachBaseContext and onCreate before each test.
 */
@RunWith(RobolectricTestRunner::class)
class YdSubwayApplicationTest {
    /**
     * This is a getter rather than a stored value, so each test reads the application Robolectric
     * made for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Ships a ticket to [service]; what it heard: "lost", or the answer's code. */
    private fun ship(service: String, action: String, params: JSONObject = JSONObject(),
                     options: JSONObject = JSONObject()): List<String> {
        // Callbacks are recorded in the order they fire. The list is returned as soon as ship
        // returns, so only answers delivered before then are counted.
        val heard = mutableListOf<String>()
        ActionRouteTicket(service).withAction(action).withParams(params).withOptions(options)
            .onResult { heard += "code ${it.code}" }
            .onLost { heard += "lost" }
            .ship()
        // An empty list means the service was found but gave no answer.
        return heard
    }

    @Test
    fun onCreateSetsUpTheAppAndRegistersItsServices() {
        // Matching the class name proves the manifest's application was used, not a plain
        // Application.
        assertEquals("com.evvaza.business.YdSubwayApplication", app.javaClass.name)
        assertSame(app, YdBaseApplication.currentApplication)
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey)

        // the activity tracker keeps the live activities (and a page service works over the top one)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity was built after startup, so finding it in activityList shows that the
        // lifecycle tracking set up in onCreate is live.
        assertTrue(YdBaseApplication.activityList.contains(activity))

        // each service is found; those that answer an action answer it
        assertEquals(listOf("code -1000"), ship("NAHttpReq", "request", options = JSONObject().put("method", "PUT")))
        assertEquals(emptyList<String>(), ship("xevent", "none"))
        // An empty pageName with empty pageParams still reaches xpage, which gives no answer.
        assertEquals(emptyList<String>(), ship("xpage", "none", JSONObject().put("pageName", "").put("pageParams", JSONObject())))
        assertEquals(emptyList<String>(), ship("AppUpgradeService", "none"))
        // previewPic with no params answers with code 20301.
        assertEquals(listOf("code 20301"), ship("imageService", "previewPic"))
        // An unknown name fires onLost. This is how every check here tells a registered service
        // from a missing one.
        assertEquals(listOf("lost"), ship("noSuchService", "none"))
    }

    @Test
    fun theModuleApplicationRegistersItsPagesAndServices() {
        // Exactly one module application is expected, so any added entry fails this.
        assertEquals(listOf("com.wellatro.evvaza.newscontent.app.NewsContentApplication"), AppBridge.MODULE_APPLICATIONS)
        val pages = listOf("/flash", "/loginLifeCircle", "/storeManagement", "/chooseStoreActivity",
            "/lifeAccountIdentity", "/lifeAccountAuth", "/idCardTest", "/lifeAccountEnterpriseCertification",
            "/lifeAccountPersonalAuth", "/lifeAccountEnterpriseAuth", "/lifeAccountPersonalAuthComplete",
            "/lifeAccountEnterpriseAuthComplete", "/lifeAccountCreate", "/lifeAccountCreateComplete", "/news",
            "/protocol", "/productSupport", "/chooseCareerActivity", "/personal/myStaffActivity",
            "/personal/ManagerInfoActivity", "/personal/ManagerChangeActivity", "/personal/StaffInfoActivity",
            "/personal/StaffManageActivity", "/personal/AddStaffActivity", "/setting/SettingActivity",
            "/merchantCenter", "/merchantInfo", "/lifeAccountModifyName", "/merchantAuthInfo",
            "/wallet/MyWalletActivity", "/wallet/VerifyIdentityActivity", "/wallet/WeChatAuthActivity",
            "/wallet/WithdrawActivity", "/wallet/TransactionListActivity", "/wallet/TransactionDetailsActivity",
            "/merchantAuthManagement", "/setting/feedback", "/commodity/ChooseCategoryActivity",
            "/commodity/CommodityManagement", "/fenralin/CommonWebViewActivity")
        // Filtering for the paths that cannot be resolved makes a failure print exactly which
        // pages are missing.
        assertEquals(emptyList<String>(), pages.filter { XPageRouterManager.instance.seekNode(it) == null })
        val services = listOf("RequestService", "CommentService", "UniversalService", "UserService",
            "CacheService", "DeepLinkService", "selectStoreService")
        // Action "none" is enough to test registration, because only a service that is not found
        // produces "lost".
        assertEquals(emptyList<String>(), services.filter { ship(it, "none") == listOf("lost") })
    }
}
