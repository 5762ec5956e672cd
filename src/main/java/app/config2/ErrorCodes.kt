/*
 * Holds the result code treated as success and a fallback code.
 */
package app.config2

object ErrorCodes {
    const val successCode = 1104000

    const val defaultCode = 0
}
