/*
 * Callback handed to interceptors; the base interceptor calls proceed, and finish carries optional
 * data.
 */
package app.bridge.resolve

interface Operator {
    fun proceed()
    fun finish(data: Any?)
}
