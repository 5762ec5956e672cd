/*
 * Builds the settings intent for this app's notifications, or for its details page on older
 * systems, and starts it.
 */
package com.wellatro.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens system settings pages of this app.
 */
object SystemSettingUtils {

    /**
     * The app's notification settings (from Android 8.0), else its app details page.
     */
    @JvmStatic
    fun openNotifySetting(context: Context) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26; the package extra picks this app.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            // A package: uri with the app's name selects its details page.
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        context.startActivity(intent)
    }
}
