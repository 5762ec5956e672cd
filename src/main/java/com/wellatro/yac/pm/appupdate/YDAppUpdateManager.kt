/*
 * Runs the app-update flow. checkAppUpdate sends the PmUpdateApp settings to the platform that
 * serverUrl picks. readAnswer turns the JSON into an AppUpdateInfo and uses compareVersions to
 * flag whether the first offered package is newer. download and installApk hand the package to
 * ApkUpdater and ApkStorage. Everything reads the PmUpdateApp stored by init, so calling anything
 * else first throws on the unset app.
 */
package com.wellatro.yac.pm.appupdate

import android.os.Build
import app.info.AppConstants.ParamKeys
import app.net.http.DownloadCallback
import app.net.http.HttpUtil
import app.net.http.UpdateListener
import app.update.apk.ApkStorage
import app.update.download2.UpdateCallbackAdapter
import app.util.TaskExecutor
import com.google.gson.JsonParseException
import com.wellatro.yac.pm.base.UpdateInfo
import java.io.File

/**
 * The app-update manager: asks the update platform whether a newer app package is on offer,
 * downloads it (ApkUpdater) and starts its install. init must run first.
 */
object YDAppUpdateManager {
    private const val TAG = "YDAppUpdateManager"
    private const val CHECK_FAILED = "检测更新失败，请稍后重试"

    private lateinit var app: PmUpdateApp

    fun init(app: PmUpdateApp) {
        this.app = app
        ApkUpdater.fileProvider = "${app.context.packageName}.fileprovider"
    }

    /**
     * Asks the platform on a worker thread; the listener is called there with the answer
     * (an AppUpdateInfo<AppUpdateEchoData> whose hasUpdate tells whether its first package is
     * newer than this app), or with a message when the check failed.
     */
    fun checkAppUpdate(listener: UpdateListener) {
        TaskExecutor.execute(Runnable {
            HttpUtil.get(app.logger, serverUrl(), map = checkParams(), callback = object : DownloadCallback() {
                override fun onSucess(result: String) {
                    // Gson reports malformed JSON as a JsonParseException; that case and an empty
                    // answer (null) both end as CHECK_FAILED, and only the first logs the raw
                    // text.
                    val info = try {
                        readAnswer(result)
                    } catch (e: JsonParseException) {
                        app.logger.w(TAG, "unreadable answer: $result", e)
                        null
                    }
                    if (info == null) {
                        listener.onMessage(CHECK_FAILED)
                    } else {
                        // The listener takes UpdateInfo<Any>; the object is still an
                        // AppUpdateInfo, so a caller can cast it back to read hasUpdate.
                        @Suppress("UNCHECKED_CAST")
                        listener.onUpdateInfo(info as UpdateInfo<Any>)
                    }
                }

                // Failures and errors give the listener the same fixed message; only the log keeps
                // the detail.
                override fun onFail(msg: String) {
                    app.logger.w(TAG, "check failed: $msg")
                    listener.onMessage(CHECK_FAILED)
                }

                override fun onError(exception: Exception) {
                    app.logger.w(TAG, "check failed", exception)
                    listener.onMessage(CHECK_FAILED)
                }
            })
        })
    }

    /**
     * Reads the platform's answer and sets hasUpdate: its first package's version is newer than
     * this app's. Null for an empty answer.
     */
    fun readAnswer(answer: String): AppUpdateInfo<AppUpdateEchoData>? {
        val info = AppUpdateInfo.readAnswer(answer, AppUpdateEchoData::class.java) ?: return null
        // Only the first package counts, since result is newest first; a null or empty result
        // leaves offered null and hasUpdate false.
        val offered = info.result?.firstOrNull()?.package_version
        // With no appVersion set, the app counts as version "", which compares as all zeros, so
        // any offered version with a nonzero part is newer.
        info.hasUpdate = offered != null && compareVersions(offered, app.appVersion ?: "") > 0
        return info
    }

    /**
     * Compares dotted versions part by part as numbers ("1.0.10" is after "1.0.9"); a missing or
     * non-numeric part counts as 0.
     */
    fun compareVersions(first: String, second: String): Int {
        // For "2.0-beta" against "2.0.1": 2 equals 2, then "0-beta" is not a number and counts as
        // 0, equal to 0, then the missing third part counts as 0, below 1, so the result is
        // negative.
        val a = first.split(".")
        val b = second.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            // The first differing part decides; trailing zero parts never matter, so "1.2" and
            // "1.2.0" give 0.
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * Downloads the first package of a check's answer; see ApkUpdater. With autoInstall the
     * installer is started once the package is there.
     */
    fun download(info: AppUpdateInfo<AppUpdateEchoData>, callback: UpdateCallbackAdapter, autoInstall: Boolean) {
        ApkUpdater.download(app.context, app.logger, info, callback, autoInstall)
    }

    /**
     * Starts the system installer on a downloaded package; false when the file is missing.
     */
    fun installApk(apk: File): Boolean = ApkStorage.installApk(app.context, apk)

    private fun serverUrl(): String {
        // The system property update.api.url, when set, names the update host instead (e.g. the
        // stand-in server on 127.0.0.1).
        System.getProperty("update.api.url")?.let { return it + "/open-platform/get-update-package" }
        // online picks the live platform and otherwise the test one; PmUpdateApp leaves online
        // false unless it is set.
        return if (app.online)
            "https://open-platform.update-service.example/open-platform/get-update-package"
        else
            "http://open-platform.test.update-service.example/open-platform/get-update-package"
    }

    private fun checkParams(): Map<String, Any?> {
        // Nullable settings go in as null values; SDK_INT and BRAND describe the running device
        // rather than anything set in PmUpdateApp.
        return mapOf(
            ParamKeys.KEY_PLATFORM_ID to app.platformId,
            ParamKeys.KEY_APP_ID to app.appId,
            ParamKeys.KEY_APP_VERSION to app.appVersion,
            ParamKeys.KEY_SYSTEM_VERSION to Build.VERSION.SDK_INT,
            ParamKeys.KEY_PLATFORM to app.platform,
            ParamKeys.KEY_DEVICE_FINGER to app.deviceFinger,
            ParamKeys.KEY_DEVICE_BRAND to Build.BRAND,
            ParamKeys.KEY_ANDROID_CHANNEL to app.androidChannel
        )
    }
}

/**
 * The same manager, under the name callers use as a value.
 */
@get:JvmName("yDAppUpdateManager")
val yDAppUpdateManager = YDAppUpdateManager

/**
 * The same manager, under the name callers use as a getter.
 */
fun getYDAppUpdateManager() = YDAppUpdateManager
