/*
 * Single hook with no arguments, called to ask for a refresh.
 */
package app.callback

interface RefreshCallback {

    fun onRefresh()
}
