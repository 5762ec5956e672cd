/*
 * Single hook with no arguments, called when something is dismissed.
 */
package app.callback

interface DismissCallback {

    fun onDismiss()
}
