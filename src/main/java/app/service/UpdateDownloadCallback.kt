/*
 * Download listener for app updates that ignores start, cancel, retry and failure, logs progress,
 * and installs the APK once the download completes.
 */
package app.service

import android.util.Log
import app.update.download2.UpdateCallbackAdapter
import com.wellatro.yac.pm.appupdate.yDAppUpdateManager
import java.io.File

class UpdateDownloadCallback : UpdateCallbackAdapter() {

    override fun onStart() {}

    override fun onCancel() {}

    override fun onRetry() {}

    override fun onFailed() {}

    override fun onDownloadComplete(apkFile: File, isFix: Boolean) {
        // isFix is not read, so every completed file is installed.
        yDAppUpdateManager.installApk(apkFile)
    }

    override fun onDownloadProgress(current: Long, total: Long, progress: Int) {
        Log.e("app-debug", "进度：========$progress")
    }
}
