/*
 * Two synchronous requests on one shared OkHttp client: get hands back the body as text and
 * downloadFile streams the body into a file. HTTP error statuses go to onFail and IOExceptions to
 * onError; onSucess runs after the try block, so an exception it throws is not reported as
 * onError.
 */
package app.net.http

import app.core.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Blocking HTTP calls for the update clients: run them off the main thread. The callback is
 * called on the calling thread.
 */
object HttpUtil {
    private const val TAG = "HttpUtil"

    /**
     * One client for both calls, so they share its connection pool.
     */
    private val client = OkHttpClient()

    /**
     * GET url with map as query parameters (null values left out); the body goes to onSucess.
     */
    fun get(logger: Logger, url: String, map: Map<String, Any?>, callback: DownloadCallback) {
        // toHttpUrl throws IllegalArgumentException for a malformed url, before any callback runs.
        val builder = url.toHttpUrl().newBuilder()
        // Example: map page=1, q=null adds only page=1; values are written with toString and
        // encoded by the builder.
        map.forEach { (key, value) -> if (value != null) builder.addQueryParameter(key, value.toString()) }
        val request = Request.Builder().url(builder.build()).build()
        logger.debug(TAG, "get ${request.url}")
        // Assigned inside use and read after it, so the response is closed before onSucess runs.
        val body: String
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    callback.onFail("${response.code} ${response.message}")
                    // This return leaves get itself; use still closes the response.
                    return
                }
                body = response.body!!.string()
            }
        } catch (e: IOException) {
            logger.w(TAG, "get ${request.url} failed", e)
            callback.onError(e)
            return
        }
        callback.onSucess(body)
    }

    /**
     * GET url into file, reporting bytes read so far and the length (-1 when unknown); the file's
     * path goes to onSucess.
     */
    fun downloadFile(logger: Logger, url: String, file: File, callback: DownloadCallback) {
        val request = Request.Builder().url(url).build()
        logger.debug(TAG, "download $url to $file")
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    callback.onFail("${response.code} ${response.message}")
                    return
                }
                val body = response.body!!
                // contentLength gives -1 when the length is unknown, which progress then reports
                // as total.
                val total = body.contentLength().toInt()
                var read = 0
                // The output replaces any earlier file content; a missing folder makes opening it
                // throw an IOException, which goes to onError.
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            read += count
                            // Called once per buffer read: a 20000-byte body read in full buffers
                            // reports 8192, 16384, then 20000.
                            callback.onProgress(read, total)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            logger.w(TAG, "download $url failed", e)
            // Bytes written before the failure stay in the file.
            callback.onError(e)
            return
        }
        callback.onSucess(file.absolutePath)
    }
}
