/*
 * Completion without data, or an error with a nullable message; same shape as AuthSimpleCallback.
 */
package merchant.auth.callback

interface AuthSubmitCallback {
    //提交完成
    fun onSubmitComplete()
    //提交错误
    fun onSubmitError(message: String?)
}
