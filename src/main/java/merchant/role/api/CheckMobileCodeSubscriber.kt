/*
 * On success it calls onRefresh without passing the result. onFailer is empty, so an invalid or
 * failed code check triggers no callback.
 */
package merchant.role.api

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import app.callback.RefreshCallback

/**
 * 校验短信验证码订阅器
 * @property callback RefreshCallback
 */
class CheckMobileCodeSubscriber(private val callback: RefreshCallback) : HttpResultSubscriber<Any?>() {

    override fun onSuccess(result: HttpResult<Any?>?) {
        callback.onRefresh()
    }

    override fun onFailer(result: HttpResult<Any?>?) {
    }

}
