package app.net.http

import app.core.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Plain blocking HTTP for the update client (run it off the main thread): a GET whose body is
 * handed back as text, and a file download.
 */
object HttpUtil {
    private const val tag = "http"

    private val client = OkHttpClient()

    /**
     * GET url with map as its query (entries with a null value are left out).
     */
    fun get(logger: Logger, url: String, map: Map<String, Any?>, callback: DownloadCallback) {
        val builder = url.toHttpUrl().newBuilder()
        map.forEach { (key, value) ->
            if (value != null) builder.addQueryParameter(key, value.toString())
        }
        val requestUrl = builder.build()
        logger.debug(tag, "get $requestUrl")
        try {
            client.newCall(Request.Builder().url(requestUrl).build()).execute().use { response ->
                if (response.isSuccessful) {
                    callback.onSucess(response.body?.string() ?: "")
                } else {
                    callback.onFail("${response.code} ${response.message}")
                }
            }
        } catch (e: Exception) {
            logger.debug(tag, "get $requestUrl failed", e)
            callback.onError(e)
        }
    }

    /**
     * Saves the body of url into file, reporting bytes read against the length the server gave;
     * onSucess gets the file's path.
     */
    fun downloadFile(logger: Logger, url: String, file: File, callback: DownloadCallback) {
        logger.debug(tag, "download $url to $file")
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    callback.onFail("${response.code} ${response.message}")
                    return
                }
                val total = body.contentLength().toInt()
                var progress = 0
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            progress += read
                            callback.onProgress(progress, total)
                        }
                    }
                }
                callback.onSucess(file.absolutePath)
            }
        } catch (e: Exception) {
            logger.debug(tag, "download $url failed", e)
            callback.onError(e)
        }
    }
}
