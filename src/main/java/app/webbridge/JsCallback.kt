/*
 * Sends one result back to the page: respond tags it with this call's seq and runs a JavaScript
 * callback inside the web view.
 */
package app.webbridge

import com.wellatro.xarc.xbrid.XWebView
import org.json.JSONObject

class JsCallback(private val seq: String, private val xWebView: XWebView) {
    private val responseType = "response"

    /**
     * Null msg and tips become empty strings, so the page always receives all five keys; result
     * goes into the JSON as given.
     */
    fun respond(code: Int, result: Any, msg: String? = null, tips: String? = null) {
        val body = JSONObject(
            mapOf(
                "code" to code,
                "msg" to (msg ?: ""),
                "tips" to (tips ?: ""),
                "seq" to seq,
                "result" to result
            )
        )

        val script = "window.wellatro.onXNativeCallBack($body)"
        // Evaluation is queued through xWebView.post rather than run inline; the log line is
        // skipped when no logger is set.
        xWebView.post {
            configStore.app.logger?.debug(responseType, "result with $script")
            xWebView.evaluateJavascript(script, null)
        }
    }
}
