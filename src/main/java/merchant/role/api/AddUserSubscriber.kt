/*
 * On success it runs the callback's execute, passing no data from the result. onFailer has an
 * empty body, so a failed add produces no callback at all.
 */
package merchant.role.api

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import app.callback.ActionCallback

/**
 * 添加员工号订阅器
 * @property callback ActionCallback
 */
class AddUserSubscriber(private val callback: ActionCallback) : HttpResultSubscriber<Any?>() {

    override fun onSuccess(result: HttpResult<Any?>?) {
        callback.execute()
    }

    override fun onFailer(result: HttpResult<Any?>?) {
    }

}
