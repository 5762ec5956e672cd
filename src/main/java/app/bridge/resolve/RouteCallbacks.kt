/*
 * Holds four optional hooks; success, failure and cancel each receive a RouteScope.
 */
package app.bridge.resolve

open class RouteCallbacks {
    var onStart: (() -> Unit)? = null
    var onSuccess: ((RouteScope) -> Unit)? = null
    var onFailure: ((RouteScope) -> Unit)? = null
    var onCancel: ((RouteScope) -> Unit)? = null
}
