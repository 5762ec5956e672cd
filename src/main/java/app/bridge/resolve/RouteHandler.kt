/*
 * Base handler whose default handle reports a null payload to the result callback.
 */
package app.bridge.resolve

abstract class RouteHandler {
    open fun handle(path: String, request: RouteRequest, result: ResultCallback) {
        result.onPayload(null)
    }
}
