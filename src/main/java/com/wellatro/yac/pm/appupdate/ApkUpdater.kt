/*
 * Compares the first offered package with the one ApkStorage recorded. A stored file of the same
 * version completes at once; otherwise the old file is deleted and a fresh one is fetched on a
 * TaskExecutor thread. Progress, failure and completion are posted to the main thread, and
 * completion can start the install.
 */
package com.wellatro.yac.pm.appupdate

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.Logger
import app.net.http.DownloadCallback
import app.net.http.HttpUtil
import app.update.apk.ApkStorage
import app.update.download2.UpdateCallbackAdapter
import app.util.TaskExecutor
import java.io.File

/**
 * Downloads the offered app package into the app's files (ApkStorage keeps its path and version,
 * so a package already downloaded is not fetched again) and, when asked, hands it to the
 * installer. The callback's download events come on the main thread.
 */
object ApkUpdater {
    private const val TAG = "ApkUpdater"

    /**
     * Authority of the FileProvider that lends the package to the installer; set by
     * YDAppUpdateManager.init.
     */
    lateinit var fileProvider: String

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun download(
        context: Context,
        logger: Logger,
        info: AppUpdateInfo<AppUpdateEchoData>,
        callback: UpdateCallbackAdapter,
        autoInstall: Boolean
    ) {
        // The result list must be non-null and non-empty, or this throws; only its first entry is
        // used.
        val offered = info.result!![0]
        val version = offered.package_version
        callback.onStart()
        val saved = File(ApkStorage.getDownloadedApkPath(context))
        // Both checks are needed: when the version matches but the file is gone, the call falls
        // through to a new download.
        if (version == ApkStorage.getDownloadedApkVersion(context) && saved.isFile) {
            complete(context, saved, true, callback, autoInstall)
            return
        }
        ApkStorage.deleteDownloadedApk(context)
        // Packages go to filesDir/apk/<package>-<version>.apk, and mkdirs creates the folder on
        // first use.
        val apk = File(File(context.filesDir, "apk"), "${context.packageName}-$version.apk")
        apk.parentFile!!.mkdirs()
        TaskExecutor.execute(Runnable {
            HttpUtil.downloadFile(logger, offered.download_url, apk, object : DownloadCallback() {
                // percent starts at -1 so that the first report with a known total, even 0%, is
                // posted.
                private var percent = -1

                override fun onProgress(progress: Int, total: Int) {
                    // A non-positive total skips the report, which also avoids dividing by zero.
                    if (total <= 0) return
                    // Long multiplication keeps large sizes from overflowing: 1.5 GB times 100
                    // exceeds Int. A report is posted only when the whole percent changes; for
                    // example, 512 of 2048 bytes gives 25.
                    val now = (progress * 100L / total).toInt()
                    if (now != percent) {
                        percent = now
                        mainHandler.post { callback.onDownloadProgress(progress.toLong(), total.toLong(), now) }
                    }
                }

                override fun onFail(msg: String) {
                    logger.w(TAG, "download failed: $msg")
                    mainHandler.post { callback.onFailed() }
                }

                override fun onError(exception: Exception) {
                    logger.w(TAG, "download failed", exception)
                    mainHandler.post { callback.onFailed() }
                }

                override fun onSucess(result: String) {
                    // The path and version are saved on the download thread before completion is
                    // posted, so a later call finds the package and skips the fetch.
                    ApkStorage.setDownloadedApkPath(context, result)
                    ApkStorage.setDownloadedApkVersion(context, version)
                    mainHandler.post { complete(context, apk, false, callback, autoInstall) }
                }
            })
        })
    }

    private fun complete(
        context: Context,
        apk: File,
        fileExist: Boolean,
        callback: UpdateCallbackAdapter,
        autoInstall: Boolean
    ) {
        callback.onDownloadComplete(apk, fileExist)
        if (autoInstall) {
            ApkStorage.installApk(context, apk)
        }
    }
}
