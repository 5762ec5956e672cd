/*
 * Receives a route's outcome: onPayload with data, onResult with code, title and message.
 */
package app.bridge.resolve

interface ResultCallback {
    fun onPayload(data: Any?)
    fun onResult(code: Int, title: String?, message: String?)
}
