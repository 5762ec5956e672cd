/*
 * Sets up the application process, splitting setup between the main process and all processes. In
 * the main process, onCreate builds the lifecycle module, Hawk storage and the HTTP factory, then
 * the ZapManagerHolder and XPageHolder, the named services, activity tracking and analytics
 * pre-init, in that order. AppBridge receives every lifecycle, configuration and memory callback
 * in any process. The lifecycle module receives only attach, create and configuration events, and
 * only in the main process.
 */
package com.evvaza.business

import android.content.Context
import android.content.res.Configuration

import com.orhanobut.hawk.Hawk
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.http.ApiSaveCookiesInterceptor
import com.wellatro.common.http.ApiSetCookiesInterceptor
import com.wellatro.common.services.ImageService
import com.wellatro.common.services.XEventService
import com.wellatro.common.utils.UMConfigUtils
import com.wellatro.http.ServiceFactory

import app.init.AppLifecycleModule
import app.device.ProcessUtils
import com.wellatro.module.app.AppBridge
import com.wellatro.module.app.annotation.ModuleMarker
import app.bridge.action.ZapManagerHolder
import app.router.AppUpgradeService
import app.router.XPageRouter
import app.net.api.HttpRequestBridge
import app.xpage.XPageHolder

@ModuleMarker
class YdSubwayApplication : YdBaseApplication() {
    /**
     * Lazy, so AppLifecycleModule is built only when first read; every read sits behind a
     * main-process check, so other processes never construct it.
     */
    private val moduleLazy = lazy { AppLifecycleModule(false, this, ".CommonInfrastructure") }
    private val module: AppLifecycleModule by moduleLazy

    private val activityLifecycle = ActivityTracker()

    private fun initCommonUtils() {
        // The module's onCreate runs before Hawk and the HTTP stack are set up.
        module.onCreate()
        Hawk.init(this).build()
        initHttp()
    }

    private fun initHttp() {
        ServiceFactory.getInstance().apply {
            // Base URL and numeric settings go to init before the interceptors are added; cookie
            // saving is added ahead of cookie setting.
            init(true, "https://api.example", 10, 10)
            addInterceptor(ApiSaveCookiesInterceptor())
            addInterceptor(ApiSetCookiesInterceptor())
        }
    }

    private fun loadService() {
        // Each service is registered under a string key, after ZapManagerHolder.initWith has run
        // in onCreate.
        ZapManagerHolder.getInstance().register("xpage", XPageRouter())
        ZapManagerHolder.getInstance().register("xevent", XEventService())
        ZapManagerHolder.getInstance().register("AppUpgradeService", AppUpgradeService())
        ZapManagerHolder.getInstance().register("NAHttpReq", HttpRequestBridge())
        ZapManagerHolder.getInstance().register("imageService", ImageService())
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        if (ProcessUtils.isMainProcess(this)) {
            module.attachBaseContext(base)
        }
        // Runs in every process, unlike the module call above it.
        AppBridge.instance().attach(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ProcessUtils.isMainProcess(this)) {
            module.onConfigurationChanged(newConfig)
        }
        AppBridge.instance().onConfigChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // App modules and services are only set up in the main process
        if (ProcessUtils.isMainProcess(this)) {
            // Set first so later setup steps, including UMConfigUtils.preInit, receive this
            // instance.
            YdBaseApplication.currentApplication = this
            initCommonUtils()
            ZapManagerHolder.getInstance().initWith(this) {

            }
            XPageHolder.getInstance().initWith(this)
            loadService()
            // Registered only here, so ActivityTracker records activities of the main process
            // alone.
            registerActivityLifecycleCallbacks(activityLifecycle)
            UMConfigUtils.preInit(YdBaseApplication.currentApplication)
        }
        AppBridge.instance().onCreate()
    }

    /**
     * Memory and termination callbacks go only to AppBridge, never to the lifecycle module.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        AppBridge.instance().onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        AppBridge.instance().onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppBridge.instance().onTrimMemory(level)
    }
}
