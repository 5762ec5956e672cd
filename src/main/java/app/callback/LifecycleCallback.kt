/*
 * Two hooks with no arguments that mark the start and the finish of an operation.
 */
package app.callback

interface LifecycleCallback {

    fun onStart()

    fun onFinish()
}
