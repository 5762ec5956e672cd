/*
 * A lazily created single instance reads build fields and the installed package's version name on
 * demand; nothing is cached.
 */
package com.wellatro.xarc.xbase.utils

import android.content.Context
import android.os.Build

/**
 * Facts about the device and the installed app, sent with update checks and shown in settings.
 */
class AppUtils private constructor() {

    companion object {
        private val instance by lazy { AppUtils() }

        @JvmStatic
        fun getInstanceLazy(): AppUtils = instance
    }

    val systemVersion: String
        get() = Build.VERSION.RELEASE

    val deviceBrand: String
        get() = Build.BRAND

    /**
     * versionName can be null, hence the nullable return type.
     */
    fun getCurrentVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
