/*
 * Contract for inspecting a named request with its callback and returning a Boolean.
 */
package app.webbridge

import com.wellatro.xarc.xbrid.XWebView

interface InterceptHandler {
    fun intercept(name: String, xWebView: XWebView, request: Request, callback: JsCallback): Boolean
}
