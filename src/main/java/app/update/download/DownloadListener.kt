/*
 * Callbacks for a package download's progress and for each way it can end.
 */
package app.update.download

import java.io.File

interface DownloadListener {

    fun onProgress(progress: Int, total: Int) {}

    fun onFail()

    fun onUnZipFail()

    fun onVerifyMd5Fail()

    fun onExternalFileSuccess(targetFile: File)

    fun onTempFileSuccess(targetFile: File)
}
