/*
 * Completion carries no data; errors carry an optional numeric code and message.
 */
package merchant.auth.callback

interface AuthCodeCallback {
    //完成
    fun onCodeComplete()
    //错误
    fun onCodeError(code: Int?, message: String?)
}
