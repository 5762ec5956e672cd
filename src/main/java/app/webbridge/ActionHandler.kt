/*
 * Contract for code that carries out a named bridge action on an XWebView.
 */
package app.webbridge

import com.wellatro.xarc.xbrid.XWebView
import org.json.JSONException

interface ActionHandler {
    @Throws(JSONException::class)
    fun handle(action: String, xWebView: XWebView, request: ActionRequest)
}
