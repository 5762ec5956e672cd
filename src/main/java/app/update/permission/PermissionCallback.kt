/*
 * Receives the outcome of a permission request as an array of granted or denied permissions.
 */
package app.update.permission

import androidx.annotation.NonNull

interface PermissionCallback {

    fun permissionGranted(@NonNull permissions: Array<String>?)


    fun permissionDenied(@NonNull permissions: Array<String>?)

}
