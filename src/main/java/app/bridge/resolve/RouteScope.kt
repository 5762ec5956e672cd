package app.bridge.resolve

import app.update.request.RequestBuilder

/**
 * The optional init is passed straight to RequestBuilder.
 */
class RouteScope(init: ((RequestBuilder<RouteScope>) -> Unit)? = null) : RequestBuilder<RouteScope>(init)
