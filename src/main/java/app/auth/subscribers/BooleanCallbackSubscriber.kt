package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber

/**
 * 返回 Boolean 的回调订阅者。
 */
class BooleanCallbackSubscriber(
    private val callback: ((Boolean) -> Unit)?
) : HttpResultSubscriber<Any>() {

    /**
     * Passes true on success and false on failure; a null callback is skipped.
     */
    override fun onSuccess(result: HttpResult<Any>?) {
        callback?.invoke(true)
    }

    override fun onFailer(result: HttpResult<Any>?) {
        callback?.invoke(false)
    }
}
