/*
 * Calls onClick when a code is sent successfully. onFailer is empty, so a failed send triggers no
 * callback.
 */
package merchant.role.api

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import app.callback.ClickCallback

class SendCodeSubscriber(private val callback: ClickCallback) : HttpResultSubscriber<Any?>() {

    override fun onSuccess(result: HttpResult<Any?>?) {
        callback.onClick()
    }

    override fun onFailer(result: HttpResult<Any?>?) {
    }

}
