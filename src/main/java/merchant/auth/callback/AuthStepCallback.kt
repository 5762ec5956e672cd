/*
 * Completion without data, or an error with a nullable message; same shape as AuthSimpleCallback.
 */
package merchant.auth.callback

interface AuthStepCallback {
    //步骤完成
    fun onStepComplete()
    //步骤错误
    fun onStepError(message: String?)
}
