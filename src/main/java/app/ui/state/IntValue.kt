/*
 * Mutable Int box whose changes are shared by every holder.
 */
package app.ui.state

class IntValue(var value: Int)
