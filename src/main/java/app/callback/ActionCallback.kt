/*
 * Single hook with no arguments that runs an action the caller supplies.
 */
package app.callback

interface ActionCallback {

    fun execute()
}
