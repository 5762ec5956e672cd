/*
 * Only success must be handled; progress, fail and error do nothing by default, so a subclass that
 * skips them hears nothing about them.
 */
package app.net.http

/**
 * Outcome of an HttpUtil request, called on the requesting thread: onSucess with the body (get)
 * or the saved file's path (downloadFile); onFail for an HTTP error status; onError when the
 * request could not be made or read.
 */
abstract class DownloadCallback {

    open fun onProgress(progress: Int, total: Int) {}

    open fun onFail(msg: String) {}

    open fun onError(exception: Exception) {}

    abstract fun onSucess(result: String)
}
