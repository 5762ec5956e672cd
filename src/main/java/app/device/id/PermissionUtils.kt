/*
 * Checks runtime permissions through Context.checkSelfPermission and treats every permission as
 * granted below Android M, where no runtime check applies. The list check calls the
 * single-permission check once for each entry.
 */
package app.device.id

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtils {
    /**
     * 判断permission权限是否已经授予
     *
     * @param permission permission权限名称
     * @return true:已经授予权限;false:未授予权限
     */
    fun isPermissionGranted(permission: String?, context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and above, a null permission fails the !! with a NullPointerException.
            return context.checkSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * 判断permission权限是否已经授予
     *
     * @param permissions permission权限名称数组，为null时视为已授予
     * @return true：已经授予权限;false:未授予权限
     */
    fun arePermissionsGranted(permissions: ArrayList<String?>?, context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions == null) {
                return true
            }
            // The loop stops at the first denied entry, and an empty list returns true.
            for (permission in permissions) {
                if (!isPermissionGranted(permission, context)) {
                    return false
                }
            }
            return true
        }
        return true
    }
}
