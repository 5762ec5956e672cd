/*
 * Signals AuthEmptyCallback when an untyped HTTP call succeeds and ignores the response body.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import merchant.auth.callback.AuthEmptyCallback

/**
 * 授权成功回调订阅者，失败时不作处理
 */
class AuthSuccessSubscriber(
    private val callback: AuthEmptyCallback
) : HttpResultSubscriber<Any>() {
    
    override fun onSuccess(result: HttpResult<Any>?) {
        callback.onComplete()
    }
    
    /**
     * Code waiting on the callback gets no signal after a failure.
     */
    override fun onFailer(result: HttpResult<Any>?) {
    }
}
