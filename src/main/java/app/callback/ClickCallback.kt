/*
 * Single hook with no arguments, called when a click is to be handled.
 */
package app.callback

interface ClickCallback {

    fun onClick()
}
