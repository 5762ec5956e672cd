/*
 * Maps the success or failure of an untyped HTTP call onto AuthStepCallback's step-complete and
 * step-error events.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import merchant.auth.callback.AuthStepCallback

/**
 * 授权步骤回调订阅者
 */
class AuthStepSubscriber(
    private val callback: AuthStepCallback
) : HttpResultSubscriber<Any>() {
    
    override fun onSuccess(result: HttpResult<Any>?) {
        callback.onStepComplete()
    }
    
    override fun onFailer(result: HttpResult<Any>?) {
        // Passes a null reason when the failed result itself is null.
        callback.onStepError(result?.reason)
    }
}
