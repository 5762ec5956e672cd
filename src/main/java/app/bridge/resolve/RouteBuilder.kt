/*
 * Extends RouteCallbacks with runners that invoke the matching callback only if it is set, then
 * return this, so calls can be chained.
 */
package app.bridge.resolve

open class RouteBuilder : RouteCallbacks() {
    fun runOnStart(): RouteBuilder {
        onStart?.invoke()
        return this
    }

    fun runOnFailure(result: RouteScope): RouteBuilder {
        onFailure?.invoke(result)
        return this
    }

    fun runOnSuccess(result: RouteScope): RouteBuilder {
        onSuccess?.invoke(result)
        return this
    }

    fun runOnCancel(result: RouteScope): RouteBuilder {
        onCancel?.invoke(result)
        return this
    }
}
