/*
 * Configures a JavaScript-enabled web view, maps H5 page names to local files on load, and exposes
 * one bridge object to pages. Bridge calls parse their JSON on the JavaScript thread, then move to
 * the view's thread. There the current page is checked against the last page the app opened before
 * the holder's handler runs. A pooled view passes between holders, so identifier and reset mark
 * each change of owner.
 */
package com.wellatro.xarc.xbrid

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webbridge.ActionHandler
import app.webbridge.ActionRequest
import app.webbridge.JsCallback
import app.webbridge.Request
import app.webbridge.RequestHandler
import app.webbridge.resourceManager
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.UUID

/**
 * The web view XBrid pools. Its pages reach native code through the JavaScript object
 * window.XNative (see [Bridge]): a service request goes to onServiceInvoke and its answer comes
 * back through window.wellatro.onXNativeCallBack; a page action (push, pop, popTo, popToRoot)
 * goes to onXPageInvoke. Events reach the page through window.wellatro.onXNativeEvent.
 */
@SuppressLint("SetJavaScriptEnabled")
class XWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /** This view's key in XBrid's pool. */
    val xid: String = UUID.randomUUID().toString()

    /** Who holds the view now; passed with every service request. */
    var identifier: String? = null

    var onServiceInvoke: RequestHandler? = null

    var onXPageInvoke: ActionHandler? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The H5 package is read from the app's files as file:// pages.
        settings.allowFileAccess = true
        // With a WebViewClient set, clicked links load inside this view instead of going to
        // another app.
        webViewClient = WebViewClient()
        addJavascriptInterface(Bridge(), JS_NAME)
    }

    /**
     * A page name of the H5 package (with or without a query) loads that page's file; any other
     * url loads as it is.
     */
    override fun loadUrl(url: String) {
        // openedPage records the url actually loaded, which is the mapped file path when one
        // exists; isForeignPage later compares the view's url with it.
        super.loadUrl((resourceManager.getFilePath(url) ?: url).also { openedPage = it })
    }

    /**
     * Clears what the last holder left: the page history and any load still running.
     */
    fun reset() {
        // openedPage is not cleared here, so the foreign-page check keeps using the last loadUrl
        // until the next one.
        stopLoading()
        clearHistory()
    }

    /**
     * Hands the page the event {name, body}: an org.json body as it is, any other (a bean such as
     * XEventOpenGalleryBean, a string, null) as its Gson JSON.
     */
    fun postEvent(name: String, event: Any?) {
        // Gson gives text, and JSONTokener turns it into a value that put keeps as JSON: a bean
        // becomes a JSONObject, a string a quoted string, and null the JSON null.
        val body = if (event is JSONObject || event is JSONArray) event else JSONTokener(Gson().toJson(event)).nextValue()
        val message = JSONObject().put("name", name).put("body", body)
        // evaluateJavascript must run on the view's thread, so the call is posted; the message's
        // toString is JSON, which is valid as a script literal.
        post {
            evaluateJavascript("window.wellatro.onXNativeEvent($message)", null)
        }
    }

    /**
     * The methods pages call on window.XNative, each with one JSON text. They arrive on the
     * bridge's thread and are handled on the view's thread.
     */
    inner class Bridge {
        /**
         * A service request {seq, name, params: {action, params, options}}: the answer goes back
         * with the same seq.
         */
        @JavascriptInterface
        fun request(message: String) {
            // Text that is not a JSON object throws here, on the bridge thread, before anything is
            // posted.
            val body = JSONObject(message)
            val request = Request(body)
            val callback = JsCallback(body.optString("seq"), this@XWebView)
            post {
                // The check runs after the move to the view's thread because the view's url must
                // be read there; a request from a foreign page is dropped without an answer.
                if (isForeignPage()) return@post
                onServiceInvoke?.handle(identifier ?: "", this@XWebView, request, callback)
            }
        }

        /**
         * A page action {name, action, params, options}, e.g. action "push" to the route name.
         */
        @JavascriptInterface
        fun action(message: String) {
            // Parsed before the move as well, so malformed text throws on the bridge thread; no
            // callback is passed with an action.
            val request = ActionRequest(JSONObject(message))
            post {
                // For example, after loadUrl of a page name, openedPage is a file path, so any
                // http or https url shown now counts as foreign, while a non-http url never does.
                // An http url passes only when it equals openedPage exactly, query included.
                if (isForeignPage()) return@post
                onXPageInvoke?.handle(identifier ?: "", this@XWebView, request)
            }
        }
    }

    /** The page the app last opened here through [loadUrl]. */
    private var openedPage: String? = null

    /** Whether the page shown now came off the network other than as the page the app opened. */
    private fun isForeignPage(): Boolean = url?.startsWith("http") == true && url != openedPage

    companion object {
        /** The name pages reach [Bridge] by: window.XNative. */
        const val JS_NAME = "XNative"
    }
}
