/*
 * Data class pairing a mutable event name with an optional body of any type.
 */
package app.cache

data class BaseEvent(var name: String, var body: Any?)
