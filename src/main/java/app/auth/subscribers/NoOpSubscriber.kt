/*
 * Accepts both outcomes of an untyped HTTP call and does nothing with either.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber

/**
 * 空操作订阅者
 */
class NoOpSubscriber : HttpResultSubscriber<Any>() {
    override fun onSuccess(result: HttpResult<Any>?) {}
    override fun onFailer(result: HttpResult<Any>?) {}
}
