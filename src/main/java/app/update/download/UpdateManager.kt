/*
 * Binds one downloadable resource to stored version records and drives UpdateClient to check for
 * it, download it and stage it. Preferences keyed by appCode, saveDir and fileName hold three
 * versions: the last app version seen, the installed resource version and the version staged at
 * the temp path. A temp download records tempVersion. recoverTempFile later copies the staged file
 * over filePath and promotes tempVersion to currentVersion. Downloads to an external path skip
 * staging and set currentVersion directly.
 */
package app.update.download

import android.content.Context
import app.net.http.DownloadCallback
import app.util.TaggedLogger
import app.util.storage.CacheCleaner
import app.util.storage.ConfigStore
import app.util.storage.FileCopier
import com.wellatro.xarc.xbase.helper.SPHelper
import com.wellatro.xarc.xbase.update.FileType
import com.wellatro.yac.pm.base.UpdateInfo
import java.io.File

class UpdateManager constructor(
    private val context: Context,
    private val appCode: Int,
    private val appCurrentVersion: String,
    private val loggingEnabled: Boolean,
    private val production: Boolean,
    private val saveDir: String,
    private val fileName: String,
    private val fileType: FileType,
    private val mandatory: Boolean
) {

    private val logger = TaggedLogger("base upgrade")

    private val tag = "resource-xupdate"

    private val client = UpdateClient(
        context,
        logger,
        production
    )
    /**
     * Slashes become dashes in the preference name. For example, appCode 3, saveDir "res/a" and
     * fileName "x" give "3-res-a-x", which keeps each resource's records apart.
     */
    var spHelper: SPHelper = SPHelper(
        context,
        "${appCode}-${saveDir}-${fileName}".replace("/", "-")
    )

    private val appVersionPref = spHelper.SharedPreference("app_version", "0")
    var appVersion by appVersionPref

    private val currentVersionPref = spHelper.SharedPreference("current_version", "0")
    var currentVersion by currentVersionPref

    private val tempVersionPref = spHelper.SharedPreference("temp_version", "0")
    var tempVersion by tempVersionPref

    /**
     * Only the APK type gets its extension appended; every other type uses fileName unchanged.
     */
    var targetFileName =
        if (fileType == FileType.APK) "$fileName.${fileType.extension()}" else fileName

    /**
     * The staged copy and the download cache sit in sibling folders, named from saveDir with the
     * suffixes -temp and -download.
     */
    val filePath = "$saveDir/${targetFileName}"
    val tempFilePath = "$saveDir-temp/${targetFileName}"
    val downloadDir = "$saveDir-download"

    init {
        logger.enabled = loggingEnabled
    }

    /**
     * 检查更新，验证md5
     */
    fun checkUpdate(
        upgradeParameters: Map<String, Any?>,
        successCallback: ((String) -> Unit)?,
        downloadListener: app.net.http.DownloadListener?
    ) {
        logger.debug(tag, "start check update")
        // successCallback receives the raw JSON before it is parsed. Only the first entry of a
        // non-empty result list triggers a download, and no external path is passed, so the
        // package lands in the temp path.
        client.requestPackage(upgradeParameters, object : DownloadCallback() {
            override fun onSucess(result: String) {
                successCallback?.invoke(result)
                val updateInfo = UpdateInfo.fromJson(result, Any::class.java)
                val single = updateInfo?.result?.takeIf { !it.isNullOrEmpty() }?.get(0)
                if (single != null) {
                    // The first entry must carry a version, a URL and an MD5, because each is
                    // asserted non-null here.
                    downloadUpdate(
                        single.package_version!!,
                        single.download_url!!,
                        single.md5!!,
                        null,
                        downloadListener
                    )
                }
            }
        })
    }

    /**
     * 获取更新情况
     */
    fun requestUpdate(upgradeParameters: Map<String, Any?>, httpCallback: DownloadCallback) {
        client.requestPackage(upgradeParameters, httpCallback)
    }

    /**
     * recovery temp file
     */
    fun recoverTempFile() {
        //check tmp file
        if (File(ConfigStore(context, tempFilePath, false).basePath).exists()) {
            // The copy runs before currentVersion takes tempVersion and before the temp file is
            // deleted. The staged file is removed only after it has been promoted.
            logger.debug(tag, "has temp")
            //move tmp to file
            FileCopier(context).PathCopier(tempFilePath).copy(filePath)
            //update curr version
            currentVersion = tempVersion
            //delete temp file
            CacheCleaner(context).deleteFile(File(ConfigStore(context, tempFilePath, false).basePath))
        }
    }

    /**
     * 开始下载
     */
    fun downloadUpdate(
        version: String,
        url: String,
        md5: String,
        externalPath: String?,
        downloadListener: app.net.http.DownloadListener?
    ) {
        // The download cache is the -download folder under ConfigStore's root, and tempDir is the
        // -temp path's root. The mandatory flag is fixed for each manager.
        client.downloadFile(url,
            ConfigStore(context, downloadDir, false).rootDirectory,
            targetFileName,
            ConfigStore(context, tempFilePath, false).rootDirectory,
            mandatory,
            md5,
            externalPath,
            object : DownloadListener {
                // Download failures and unzip failures both end the outer listener with onEnd,
                // while an MD5 mismatch calls onCancel instead.
                override fun onFail() {
                    downloadListener?.onEnd()
                    logger.debug(tag, "onFail")
                }

                override fun onProgress(progress: Int, total: Int) {
                    downloadListener?.onProgress(progress, total)
                    logger.debug(tag, "onProgress:$progress")
                }

                override fun onUnZipFail() {
                    downloadListener?.onEnd()
                    logger.debug(tag, "onUnZipFail")
                }

                override fun onVerifyMd5Fail() {
                    downloadListener?.onCancel()
                    logger.debug(tag, "verifyMd5Fail")
                }

                // currentVersion changes, and success is reported, only when externalPath is
                // non-null. tempVersion is left untouched.
                override fun onExternalFileSuccess(targetFile: File) {
                    logger.debug(tag, "onExternalFileSuccess")
                    externalPath?.let {
                        currentVersion = version
                        downloadListener?.onSuccess(targetFile)
                    }
                }

                // tempVersion is always recorded here, but the outer listener hears of success
                // only when no external path was given. The staged file waits for recoverTempFile.
                override fun onTempFileSuccess(targetFile: File) {
                    logger.debug(tag, "onTempFileSuccess")
                    tempVersion = version
                    if (externalPath.isNullOrEmpty()) {
                        downloadListener?.onSuccess(targetFile)
                    }
                }
            })
    }

    /**
     * check app version changed
     */

    fun isVersionChanged(): Boolean {
        // Returns true once per app version change, because the stored value is then overwritten.
        // For example, stored "0" and current "1.2" give true, and later calls give false.
        if (appCurrentVersion != appVersion) {
            appVersion = appCurrentVersion
            return true
        }
        return false
    }

}
