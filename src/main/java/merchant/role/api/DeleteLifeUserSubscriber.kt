/*
 * On success it calls onDismiss without passing the result. onFailer is empty, so a failed delete
 * leaves the callback untouched.
 */
package merchant.role.api

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import app.callback.DismissCallback

/**
 * 删除员工号订阅器
 * @property callback DismissCallback
 */
class DeleteLifeUserSubscriber(private val callback: DismissCallback) : HttpResultSubscriber<Any?>() {

    override fun onSuccess(result: HttpResult<Any?>?) {
        callback.onDismiss()
    }

    override fun onFailer(result: HttpResult<Any?>?) {
    }

}
