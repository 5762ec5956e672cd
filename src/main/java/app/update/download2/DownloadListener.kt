package app.update.download2

import java.io.File

/**
 * Every method is abstract, so implementers must provide all six.
 */
interface DownloadListener {

    fun onStartDownLoad()

    /**
     * @param fileExist: Is exist apk file
     */
    fun onLoadSuccess(apkFile: File,fileExist: Boolean)

    /**
     *
     * load failed.
     */
    fun onLoadFailed()

    fun onLoadPending()

    fun onLoadPaused()

    fun onProgress(downloadedSize: Long,totalSize: Long,percent: Int)

}
