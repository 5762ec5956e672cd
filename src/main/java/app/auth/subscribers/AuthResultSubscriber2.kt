/*
 * Turns an HTTP result into a yes or no callback: success passes true, failure passes false, and a
 * null callback makes both handlers do nothing.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber

/**
 * 简单通用订阅者
 * @property callback Function1<Boolean, Unit>?
 */
class AuthResultSubscriber2(private val callback: ((Boolean) -> Unit)?) : HttpResultSubscriber<Any?>() {

    override fun onFailer(result: HttpResult<Any?>?) {
        callback?.invoke(false)
    }

    override fun onSuccess(result: HttpResult<Any?>?) {
        callback?.invoke(true)
    }
}
