/*
 * Contract for answering a named request through its JsCallback.
 */
package app.webbridge

import com.wellatro.xarc.xbrid.XWebView

interface RequestHandler {
    fun handle(name: String, xWebView: XWebView, request: Request, callback: JsCallback)
}
