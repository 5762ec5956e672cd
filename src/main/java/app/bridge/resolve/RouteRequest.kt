package app.bridge.resolve

import app.update.request.UpdateTarget

open class RouteRequest(val path: String) : UpdateTarget(path) {
    /**
     * Sets the inherited payload and returns this same request for chaining.
     */
    fun withData(data: Any?): RouteRequest {
        payload = data
        return this
    }

    /**
     * Sets the inherited label to the caller's identifier and returns this same request.
     */
    fun withIdentifier(identifier: String): RouteRequest {
        label = identifier
        return this
    }
}
