package com.wellatro.yac.ftdevicefinger.core.storage

import android.content.Context
import android.text.TextUtils
import app.device.core.AppContextHolder
import app.device.id.FileHelper
import app.device.id.LogUtilHolder
import app.device.id.PermissionUtils
import app.device.storage.FingerStore
import kotlin.concurrent.thread

class FingerStorage : FingerStore {
    /**
     * Returns null without read permission, or when all three files are empty or unreadable.
     */
    override fun readEncryptId(context: Context): String? {
        if (!PermissionUtils.isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
            LogUtilHolder.logger.warn("FingerStorage", "permission denied READ_EXTERNAL_STORAGE")
            return null
        }
        var encryptId: String?
        // 文件查找顺序：backups/.SystemConfig/.yd/ -> Android/data/.yd/ -> Android/obj/.yd/
        encryptId = readFile("backups/.SystemConfig/.yd/")
        if (!TextUtils.isEmpty(encryptId)) {
            return encryptId
        }
        encryptId = readFile("Android/data/.yd/")
        if (!TextUtils.isEmpty(encryptId)) {
            // Found only in the second path, so it is copied into the first.
            encryptId?.let { writeFile("backups/.SystemConfig/.yd/", it) }
            return encryptId
        }
        encryptId = readFile("Android/obj/.yd/")
        if (!TextUtils.isEmpty(encryptId)) {
            encryptId?.let {
                // The copies are written on a background thread, so the id is returned before they
                // land.
                Thread {
                    writeFile("backups/.SystemConfig/.yd/", it)
                    writeFile("Android/data/.yd/", it)
                }.start()
            }
            return encryptId
        }
        return null
    }

    private fun readFile(filePath: String): String? {
        val file = FileHelper.getFile(filePath, "ydid.dat")
        return FileHelper.readText(file)
    }

    override fun check(context: Context, encryptId: String) {
        // A true FLAG means a stored id was already found or saved, so nothing is checked again.
        if (AppContextHolder.FLAG != null && AppContextHolder.FLAG!!) {
            return
        }
        // File reads run off the caller's thread. FLAG is set before saveEncryptId runs, so a
        // failed write is not retried.
        thread {
            if (PermissionUtils.isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
                if (TextUtils.isEmpty(readEncryptId(context))) {
                    if (PermissionUtils.isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
                        AppContextHolder.FLAG = true
                        saveEncryptId(context, encryptId)
                    }
                } else {
                    AppContextHolder.FLAG = true
                }
            }
        }
    }

    override fun saveEncryptId(context: Context, encryptId: String) {
        if (!PermissionUtils.isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
            LogUtilHolder.logger.warn("FingerStorage", "permission denied WRITE_EXTERNAL_STORAGE")
            return
        }
        writeFile("backups/.SystemConfig/.yd/", encryptId)
        writeFile("Android/data/.yd/", encryptId)
        writeFile("Android/obj/.yd/", encryptId)
    }

    private fun writeFile(filePath: String, encryptId: String) {
        val file = FileHelper.getFile(filePath, "ydid.dat")
        FileHelper.writeText(file, encryptId)
    }
}
