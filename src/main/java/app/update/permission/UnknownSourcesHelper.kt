/*
 * Checks and requests the right to install packages from this app on Android O and later.
 * canInstallPackages treats older versions as always allowed. requestInstallPermission opens the
 * per-app unknown-sources settings screen only when that right is missing, and the caller gets the
 * outcome as an activity result for the given request code.
 */
package app.update.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

object UnknownSourcesHelper {

    fun canInstallPackages(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }


    fun isInstallPermissionRequested(permissions: Array<String>): Boolean {
        // True only when the first entry is REQUEST_INSTALL_PACKAGES; later entries are not
        // checked, and an empty array gives false.
        return permissions.isNotEmpty() && permissions[0] == Manifest.permission.REQUEST_INSTALL_PACKAGES;
    }

    fun requestInstallPermission(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        if (canInstallPackages(activity)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            openUnknownSourcesSettings(activity, requestCode)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun openUnknownSourcesSettings(activity: Activity, requestCode: Int) {
        // The package: URI points the settings screen at this app's own entry.
        val uri = Uri.parse("package:" + activity.packageName)
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        activity.startActivityForResult(intent, requestCode)
    }

}
