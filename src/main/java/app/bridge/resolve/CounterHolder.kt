/*
 * Holds one process-wide mutable integer counter that starts at zero.
 */
package app.bridge.resolve

object CounterHolder {
     var counter: Int = 0
}
