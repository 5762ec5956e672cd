/*
 * Finds out which process the app runs in. The private helper looks up the current pid in the
 * running-process list. getProcessInfo logs the pid and the result of
 * app.device.ProcessUtils.getProcessName() at error level.
 */
package com.wellatro.common.utils

import android.app.ActivityManager
import android.content.Context
import timber.log.Timber

object AppUtils {

    private fun getCurrentProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The loop returns the name of the first entry whose pid matches; if no entry matches, the
        // method returns null.
        for (process in activityManager.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    fun getProcessInfo() {
        val pid = android.os.Process.myPid()
        Timber.tag("启动").e("YdBaseApplication  onCreate ->>>>> pid:   " + pid)
        val processName = app.device.ProcessUtils.getProcessName()
        Timber.tag("启动").e("YdBaseApplication  onCreate ->>>>> processName:  " + processName)
    }


}
