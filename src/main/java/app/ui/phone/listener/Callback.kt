/*
 * A single completion signal that carries no payload.
 */
package app.ui.phone.listener

interface Callback {
    fun onComplete()
}
