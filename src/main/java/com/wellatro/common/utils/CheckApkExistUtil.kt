/*
 * Tells whether a package with a given name is installed. The three constants hold package names
 * to pass in.
 */
package com.wellatro.common.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

class CheckApkExistUtil {
    companion object {
        const val mobileQQPkgName = "com.tencent.mobileqq"
        const val weChatPkgName = "com.tencent.mm"
        const val sinaBlogPkgName = "com.sina.weibo"

        fun checkApkExist(context: Context, packageName: String): Boolean {
            // An empty name returns false without asking the package manager.
            if (packageName.isEmpty()) {
                return false
            }
            // An unknown package throws NameNotFoundException, which becomes null and so false.
            // GET_UNINSTALLED_PACKAGES also counts apps removed with their data kept.
            val packageInfo: ApplicationInfo? = try {
                context.packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            } catch (e: PackageManager.NameNotFoundException) {
                null //exception, if not installed
            }
            return packageInfo != null
        }
    }
}
