/*
 * Runs update work through TaskExecutor. requestPackage fetches package information from the
 * update endpoint, and downloadFile queues a DownloadTask. That task creates a cache file at
 * src/fileName and downloads into it. On success it checks the MD5 before choosing where the
 * package goes: mandatory packages are unzipped into tempDir, while others are copied to
 * externalPath or, when that is empty, to tempDir. Every outcome is reported to the caller's
 * DownloadListener.
 */
package app.update.download

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.core.Logger
import app.net.http.DownloadCallback
import app.net.http.HttpUtil
import app.util.signUtils
import app.util.StorageHelper
import app.util.TaskExecutor
import app.util.storage.CacheCleaner
import app.util.storage.FileCopier
import java.io.File
import java.io.IOException

class UpdateClient(
    private val context: Context,
    private val logger: Logger,
    private val production: Boolean
) {

    /**
     * The GET is handed to TaskExecutor, and map is passed unchanged to HttpUtil.get. The
     * callback's results therefore arrive from that executed task, not from this call.
     */
    fun requestPackage(map: Map<String, Any?>, httpCallback: DownloadCallback) {
        TaskExecutor.execute(object : Runnable {
            override fun run() {
                HttpUtil.get(logger, buildServerUrl(), map = map, callback = httpCallback)
            }
        })
    }

    fun downloadFile(
        url: String,
        src: String,
        fileName: String,
        tempDir: String,
        mandatory: Boolean,
        md5: String?,
        externalPath: String?,
        downloadCallback: DownloadListener
    ) {
        // DownloadTask takes its arguments in a different order from this method, with url third.
        // Keep the positions matched when either signature changes.
        TaskExecutor.execute(
            DownloadTask(
                src,
                fileName,
                url,
                downloadCallback,
                md5,
                mandatory,
                tempDir,
                externalPath
            )
        )
    }

    /**
     * A set system property always wins. Otherwise production picks the live or the test host, and
     * every choice ends in the same path.
     */
    private fun buildServerUrl(): String {
        // The system property update.api.url, when set, names the update host instead (e.g. the
        // stand-in server on 127.0.0.1).
        System.getProperty("update.api.url")?.let { return it + "/open-platform/get-update-package" }
        return if (production)
            "https://open-platform.update-service.example/open-platform/get-update-package"
        else
            "http://open-platform.test.update-service.example/open-platform/get-update-package"
    }

    fun queryVersion(versionListener: VersionListener): String {
        return ""
    }

    /**
     * It is inner so that its callback can reach the client's context and logger.
     */
    internal inner class DownloadTask(
        private val src: String,
        private val fileName: String,
        private val url: String,
        private val callback: DownloadListener,
        private val md5: String?,
        private val mandatory: Boolean,
        private val tempDir: String,
        private val externalPath: String?
    ) : Runnable {

        override fun run() {
            // src and fileName are joined into one path, so CacheFile treats it as the file and
            // creates its parent folders. The result is asserted non-null before the download
            // starts.
            val file = CacheFile("$src/$fileName").ensureFile()

            HttpUtil.downloadFile(
                logger,
                url,
                file!!,
                PackageDownloadCallback(file)
            )
        }

        /**
         * Maps HttpUtil outcomes onto the caller's listener. Both onFail and onError collapse into
         * the single onFail.
         */
        internal inner class PackageDownloadCallback(private val file: File) : DownloadCallback() {

            override fun onProgress(progress: Int, total: Int) {
                callback.onProgress(progress, total)
            }

            override fun onFail(msg: String) {
                callback.onFail()
            }

            override fun onError(exception: Exception) {
                callback.onFail()
            }

            @RequiresApi(Build.VERSION_CODES.N)
            @Throws(IOException::class)
            override fun onSucess(result: String) {
                // The MD5 must match before anything is extracted or copied. On a mismatch only
                // onVerifyMd5Fail runs, and the downloaded file is left in place.
                if (signUtils.verifyMd5(file, md5)) {
                    if (mandatory) {
                        // Any extraction exception becomes null, so it is reported as onUnZipFail
                        // instead of propagating.
                        val tempUnzipPath: File? = try {
                            StorageHelper(context).ZipExtractor(file).extract(tempDir)
                        } catch (e: Exception) {
                            null
                        }
                        if (tempUnzipPath != null) {
                            callback.onTempFileSuccess(tempUnzipPath)
                            // The archive is deleted only after the listener has received the
                            // extracted path. A failed unzip keeps it.
                            CacheCleaner(context).deleteFile(file)
                        } else {
                            callback.onUnZipFail()
                        }
                    } else {
                        // A non-empty externalPath takes precedence over tempDir as the copy
                        // target. It also selects onExternalFileSuccess instead of
                        // onTempFileSuccess.
                        if (externalPath.isNullOrEmpty()) {
                            // With no fileName, CacheFile treats tempDir itself as the target file
                            // path.
                            val tempFile = CacheFile(tempDir).ensureFile()
                            tempFile?.let {
                                FileCopier(context).copyFile(file, tempFile)
                                callback.onTempFileSuccess(tempFile)
                            }
                        } else {
                            val filesFile = CacheFile(externalPath).ensureFile()
                            filesFile?.let {
                                FileCopier(context).copyFile(file, filesFile)
                                callback.onExternalFileSuccess(filesFile)
                            }
                        }
                        // This runs whether or not a copy target was obtained. Any non-mandatory
                        // download that passes the MD5 check is therefore removed from the cache.
                        CacheCleaner(context).deleteFile(file)
                    }
                } else {
                    callback.onVerifyMd5Fail()
                }
            }
        }
    }
}
