/*
 * Relays an untyped HTTP call's outcome to AuthSubmitCallback, dropping the success body and
 * forwarding only the failure reason.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import merchant.auth.callback.AuthSubmitCallback

/**
 * 授权步骤提交回调订阅者，使用 AuthSubmitCallback。
 */
class AuthStepReasonSubscriber(
    private val callback: AuthSubmitCallback
) : HttpResultSubscriber<Any>() {

    override fun onSuccess(result: HttpResult<Any>?) {
        callback.onSubmitComplete()
    }

    override fun onFailer(result: HttpResult<Any>?) {
        // A null result gives onSubmitError a null reason.
        callback.onSubmitError(result?.reason)
    }
}
