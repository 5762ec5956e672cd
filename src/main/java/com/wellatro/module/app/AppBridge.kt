/*
 * Keeps one list of module Application objects per process and forwards the host's lifecycle calls
 * to them. The host must call attach before any other method: until then the list is empty and
 * every forwarded call does nothing.
 */
package com.wellatro.module.app

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

/**
 * Runs the module applications (the classes annotated @ModuleApplication, named in
 * [moduleApplications]) inside the host application: attach creates each one and gives it the
 * host's base context, and every later lifecycle call is passed on to each, in list order.
 */
class AppBridge(private val moduleApplications: List<String>) {
    private val modules = ArrayList<Application>()

    /** A host attaches once; a new host (a new Application in the same process) gets new modules. */
    fun attach(base: Context?) {
        modules.clear()
        for (name in moduleApplications) {
            // A name that cannot be found, lacks a no-argument constructor, or is not an
            // Application throws here, and the modules attached before it stay in the list.
            val module = Class.forName(name).getDeclaredConstructor().newInstance() as Application
            // Reflection supplies the host's base context because attachBaseContext is protected;
            // the module's context calls then delegate to that base.
            attachBaseContext.invoke(module, base)
            modules.add(module)
        }
    }

    fun onCreate() = modules.forEach { it.onCreate() }

    fun onConfigChanged(newConfig: Configuration) = modules.forEach { it.onConfigurationChanged(newConfig) }

    fun onLowMemory() = modules.forEach { it.onLowMemory() }

    fun onTerminate() = modules.forEach { it.onTerminate() }

    fun onTrimMemory(level: Int) = modules.forEach { it.onTrimMemory(level) }

    companion object {
        /** The module applications of this app, by class name: the @ModuleApplication classes in the build. */
        val MODULE_APPLICATIONS = MODULE_APPLICATION_NAMES

        /**
         * lazy builds one bridge per process, on the first call to instance().
         */
        private val bridge by lazy { AppBridge(MODULE_APPLICATIONS) }

        /** ContextWrapper.attachBaseContext is protected: the bridge reaches it for the modules. */
        private val attachBaseContext = ContextWrapper::class.java
            .getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }

        @JvmStatic
        fun instance(): AppBridge = bridge
    }
}
