/*
 * Turns the outcome of an HTTP call with an untyped body into AuthCodeCallback events, dropping
 * any success payload.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import merchant.auth.callback.AuthCodeCallback

/**
 * 认证代码回调订阅者，使用 AuthCodeCallback。
 */
class AuthCodeReasonSubscriber(
    private val callback: AuthCodeCallback
) : HttpResultSubscriber<Any>() {

    override fun onSuccess(result: HttpResult<Any>?) {
        callback.onCodeComplete()
    }

    override fun onFailer(result: HttpResult<Any>?) {
        // Both the code and the reason are null when the result itself is null.
        callback.onCodeError(result?.code, result?.reason)
    }
}
