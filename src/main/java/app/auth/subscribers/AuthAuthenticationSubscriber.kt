/*
 * Adapts an HTTP result carrying an authentication response to AuthAuthenticationCallback, handing
 * over the unwrapped payload on success and only the reason text on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.AuthAuthenticationBean
import merchant.auth.callback.AuthAuthenticationCallback

/**
 * 认证回调订阅者
 */
class AuthAuthenticationSubscriber(
    private val callback: AuthAuthenticationCallback
) : HttpResultSubscriber<AuthAuthenticationBean.Response>() {
    
    override fun onSuccess(result: HttpResult<AuthAuthenticationBean.Response>?) {
        // The payload is null when either the HttpResult or its result field is null.
        callback.onAuthenticationResult(result?.result)
    }
    
    override fun onFailer(result: HttpResult<AuthAuthenticationBean.Response>?) {
        callback.onAuthenticationError(result?.reason)
    }
}
