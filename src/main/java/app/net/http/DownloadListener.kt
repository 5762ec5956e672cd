/*
 * Callbacks for following a package download from its start through progress to success,
 * cancellation or end.
 */
package app.net.http

import java.io.File

/**
 * Stages of a package download reported by app.update.download.UpdateManager.
 */
interface DownloadListener {
    fun onStart()

    fun onProgress(progress: Int, total: Int)

    fun onEnd()

    fun onCancel()

    fun onSuccess(file: File)
}
