/*
 * Opens one private preferences file and serves typed properties from it: each SharedPreference
 * delegate picks the getter from its default's type and the putter from the assigned value's type,
 * and writes with apply.
 */
package com.wellatro.xarc.xbase.helper

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * One SharedPreferences file, named name; its SharedPreference entries are property delegates.
 */
class SPHelper(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The value stored under key, or default while none is stored; its type is default's type.
     */
    inner class SharedPreference<T>(private val key: String, private val default: T) :
        ReadWriteProperty<Any?, T> {

        // A null default falls to the String branch, so a nullable String property works; a
        // default of any other type, such as Double, fails that cast. A stored value whose type
        // differs from the default's makes the typed getter throw.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is Float -> preferences.getFloat(key, default)
            else -> preferences.getString(key, default as String?)
        } as T

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val editor = preferences.edit()
            // Assigning null goes through putString, which removes the key, so the next read
            // returns the default.
            when (value) {
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                else -> editor.putString(key, value as String?)
            }
            editor.apply()
        }
    }
}
