/*
 * Maps the outcome to lifecycle hooks: success calls onStart and failure calls onFinish. Neither
 * hook receives the result or its reason, so callers learn only which branch ran.
 */
package merchant.role.api

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import app.callback.LifecycleCallback

/**
 * 切换员工号角色订阅器
 * @property callback LifecycleCallback
 */
class ChangeRoleSubscriber(private val callback: LifecycleCallback) : HttpResultSubscriber<Any?>() {

    override fun onFailer(result: HttpResult<Any?>?) {
        callback.onFinish()
    }

    override fun onSuccess(result: HttpResult<Any?>?) {
        callback.onStart()
    }

}
