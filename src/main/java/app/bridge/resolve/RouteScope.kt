package app.bridge.resolve

import app.update.request.RequestBuilder

/**
 * The optional init is passed straight to RequestBuilder.
 */
class RouteScope(init: ((RequestBuilder<RouteScope>) -> Unit)? = null) : RequestBuilder<RouteScope>(init) {
    /**
     * A success carries its payload in extra; setAll(code, title, message) keeps the message in
     * version.
     */
    val data: Any? get() = extra
    val message: String? get() = version
}
