/*
 * Reports an untyped HTTP call's outcome to AuthSimpleCallback as either a bare completion or an
 * error reason.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import merchant.auth.callback.AuthSimpleCallback

/**
 * 结果型回调订阅者，使用 AuthSimpleCallback。
 */
class AuthResultSubscriber(
    private val callback: AuthSimpleCallback
) : HttpResultSubscriber<Any>() {

    override fun onSuccess(result: HttpResult<Any>?) {
        // The response body is ignored here.
        callback.onComplete()
    }

    override fun onFailer(result: HttpResult<Any>?) {
        callback.onError(result?.reason)
    }
}
