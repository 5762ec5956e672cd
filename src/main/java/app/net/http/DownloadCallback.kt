package app.net.http

/**
 * What HttpUtil reports about one request: onSucess with the body (a download: the saved file's
 * path), onProgress while a download runs, onFail for an HTTP error status, onError when the
 * request could not be made. Each does nothing unless overridden.
 */
abstract class DownloadCallback {
    open fun onSucess(result: String) {}

    open fun onProgress(progress: Int, total: Int) {}

    open fun onFail(msg: String) {}

    open fun onError(exception: Exception) {}
}
