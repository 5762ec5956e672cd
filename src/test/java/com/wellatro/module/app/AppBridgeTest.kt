/*
 * Checks that AppBridge, given module application class names, creates each module on attach and
 * forwards the host's lifecycle calls to it. ModuleUnderTest records every call in a companion
 * list that @Before empties. Its onCreate registers a cache service with ZapManager and a page
 * with XPage, so the first test can reach both only after bridge.onCreate. The registries are
 * initialised in @Before, ahead of any module's onCreate.
 */
package com.wellatro.module.app

import android.content.res.Configuration
import app.bridge.action.ActionRouteTicket
import app.bridge.action.ZapManagerHolder
import app.core.bridge.base.annotation.ModuleApplication
import app.service.CacheService
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import com.wellatro.common.YdBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppBridgeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A module application as NewsContentApplication is one: onCreate registers a service and a page. */
    @ModuleApplication
    class ModuleUnderTest : YdBaseApplication() {
        override fun onCreate() {
            super.onCreate()
            calls += "onCreate in $packageName"
            ZapManagerHolder.getZapManager().registerService("ModuleUnderTestService", CacheService())
            XPageHolder.getXPage().registerPages(listOf(CallbackRecord("/moduleUnderTest", "native",
                object : ResultCallback {
                    override fun onResult(map: Map<String, Any>?) { calls += "page opened" }
                })))
        }

        override fun onConfigurationChanged(newConfig: Configuration) { calls += "onConfigurationChanged" }
        override fun onLowMemory() { calls += "onLowMemory" }
        override fun onTrimMemory(level: Int) { calls += "onTrimMemory $level" }
        override fun onTerminate() { calls += "onTerminate" }

        companion object {
            val calls = mutableListOf<String>()
        }
    }

    private fun bridge() = AppBridge(listOf(ModuleUnderTest::class.java.name))

    @Before
    fun startRegistries() {
        ModuleUnderTest.calls.clear()
        ZapManagerHolder.getInstance().initWith(app) {}
        XPageHolder.getInstance().initWith(app)
    }

    @Test
    fun attachCreatesTheModuleAndOnCreateRegistersItsServiceAndPage() {
        val bridge = bridge()
        bridge.attach(app.baseContext)
        // attach alone creates the module without calling its onCreate, so nothing is recorded
        // yet.
        assertEquals(emptyList<String>(), ModuleUnderTest.calls)

        bridge.onCreate()
        // the module runs on the host's base context
        assertEquals(listOf("onCreate in ${app.packageName}"), ModuleUnderTest.calls)

        val heard = mutableListOf<String>()
        ActionRouteTicket("ModuleUnderTestService").withAction("clearAllCache")
            .onSuccess { heard += "success ${it.code}" }
            .onLost { heard += "lost" }
            .ship()
        // The answer is checked right after ship(), so the service's success with code 0 must
        // arrive synchronously, without onLost.
        assertEquals(listOf("success 0"), heard)

        // A null parameter map is accepted, and the page's callback runs before openPage returns.
        XPageHolder.getXPage().openPage("/moduleUnderTest", null)
        assertEquals("page opened", ModuleUnderTest.calls.last())
    }

    @Test
    fun theHostsLaterLifecycleCallsReachTheModule() {
        val bridge = bridge()
        bridge.attach(app.baseContext)
        // The bridge's onConfigChanged reaches the module as onConfigurationChanged. This test
        // never calls bridge.onCreate, so forwarding needs only attach.
        bridge.onConfigChanged(Configuration())
        bridge.onLowMemory()
        bridge.onTrimMemory(20)
        bridge.onTerminate()
        assertEquals(listOf("onConfigurationChanged", "onLowMemory", "onTrimMemory 20", "onTerminate"),
            ModuleUnderTest.calls)
    }
}
