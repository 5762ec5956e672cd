package app.net.http

import java.io.File

/**
 * Follows an update package download for the caller of UpdateManager.
 */
interface DownloadListener {
    fun onStart()

    fun onProgress(progress: Int, total: Int)

    fun onEnd()

    fun onCancel()

    fun onSuccess(file: File)
}
