/*
 * Completion without data, or an error with a nullable message; shaped like the step and submit
 * callbacks.
 */
package merchant.auth.callback

interface AuthSimpleCallback {
    //完成
    fun onComplete()
    //错误
    fun onError(message: String?)
}
