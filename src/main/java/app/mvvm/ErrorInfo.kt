/*
 * Carries an error code, which defaults to -1, and its message text.
 */
package app.mvvm

data class ErrorInfo(
    val code: Int = -1,
    val message: String
)
