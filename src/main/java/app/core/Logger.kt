/*
 * Tagged logging contract with debug, info, error and warning levels and an optional throwable.
 */
package app.core

interface Logger {
    fun withTag(tag: String): Logger

    fun debug(tag: String, message: String, tr: Throwable? = null)

    fun info(tag: String, message: String, tr: Throwable? = null)

    fun e(tag: String, message: String, tr: Throwable? = null)

    fun w(tag: String, message: String, tr: Throwable? = null)
}
