/*
 * Lets a Kotlin property read straight from a JSONObject by delegation; nothing is cached, so each
 * read sees the object's value at that moment, and a missing key reads as null.
 */
package app.config.delegate

import org.json.JSONObject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property backed by one key of a JSON object: each read gives obj.opt(key) as T.
 */
class JsonPropertyDelegate<T>(private val obj: JSONObject, private val key: String) :
    ReadOnlyProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = obj.opt(key) as T
}
