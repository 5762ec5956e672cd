/*
 * Keeps the downloaded APK's path and version, plus a download counter, in one private
 * SharedPreferences file, and starts the system installer for an APK file. Every write goes
 * through getEditor and is saved with a synchronous commit. Getters read the same file with fixed
 * defaults: an empty path, a null version and a count of zero. deleteDownloadedApk clears the
 * stored path and version only after the file at that path is removed. installApk uses a
 * FileProvider content URI on Android N and later, or a plain file URI with an extension-based
 * MIME type before that.
 */
package app.update.apk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.wellatro.yac.pm.appupdate.ApkUpdater
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * APK本地存储操作
 */
object ApkStorage {
    private  const val PREFS_NAME = "yac_platform_apkUpdater_config"
    private  const val KEY_APK_PATH = "apk_upgrade_sp_key_download_apk_path"
    private  const val KEY_APK_VERSION = "apk_upgrade_sp_key_download_apk_version"
    private  const val KEY_APK_COUNT = "apk_upgrade_sp_key_download_apk_count"

    @JvmStatic
    fun clearDownloadCount(context: Context) {
        getEditor(context).remove(KEY_APK_COUNT).commit()
    }

    @JvmStatic
    fun incrementDownloadCount(context: Context) {
        val count = getDownloadCount(context)
        // An unset counter reads as 0, so the first call stores 1.
        getEditor(context).putInt(KEY_APK_COUNT, count + 1).commit()
    }

    @JvmStatic
    fun getDownloadedApkPath(context: Context): String{
        // A missing path comes back as an empty string, never null.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_APK_PATH, "")?:""
    }

    @JvmStatic
    fun getDownloadedApkVersion(context: Context): String?{
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_APK_VERSION, null)
    }

    @JvmStatic
    fun getDownloadCount(context: Context): Int{
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_APK_COUNT, 0)
    }

    @JvmStatic
    fun setDownloadedApkPath(context: Context, path: String?){
        getEditor(context).putString(KEY_APK_PATH, path).commit()
    }

    @JvmStatic
    fun setDownloadedApkVersion(context: Context, version: String){
        getEditor(context).putString(KEY_APK_VERSION, version).commit()
    }

    @JvmStatic
    fun deleteDownloadedApk(context: Context){
        val file = File(getDownloadedApkPath(context))
        // The stored keys stay in place if the file is missing, is a directory or cannot be
        // deleted.
        if (file.exists() && file.isFile && file.delete()){
            //删除存储的apk地址和版本号
            getEditor(context).run {
                remove(ApkStorage.KEY_APK_PATH)
                remove(ApkStorage.KEY_APK_VERSION)
            }.commit()
        }
    }

    private fun getEditor(context: Context): SharedPreferences.Editor {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
    }

    fun installApk(context: Context, file: File?): Boolean {
        // Returns false without starting anything when the file is null or absent; true means the
        // install intent was launched.
        if (file == null || !file.exists()) {
            return false
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority comes from ApkUpdater.fileProvider and must match a FileProvider that
            // covers this file's location, or getUriForFile throws.
            val contentUri: Uri = FileProvider.getUriForFile(context, ApkUpdater.fileProvider, file)
            intent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
            val resolveLists: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // Each activity that can handle the intent is granted read and write access to the
            // content URI.
            for (resolveInfo in resolveLists) {
                context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), getMimeType(file))
        }
        context.startActivity(intent)
        return true
    }

    private fun getMimeType(file: File): String? {
        val fileName = file.name
        // Takes the text after the last dot and lowercases it, so "update.APK" gives "apk"; with
        // no dot, lastIndexOf returns -1 and the whole name is used.
        val mimeType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length).lowercase(Locale.getDefault())
        val typeMap = MimeTypeMap.getSingleton()
        return typeMap.getMimeTypeFromExtension(mimeType)
    }
}
