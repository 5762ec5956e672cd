/*
 * Adapts HttpResultSubscriber to ApiCallback for GET calls: success passes the whole HttpResult
 * envelope as data, and onFailer forwards unchanged.
 */
package app.net.api

import app.net.api.callback.ApiCallback
import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber

class GetCallbackSubscriber(
    private val apiCallback: ApiCallback
) : HttpResultSubscriber<Any>() {

    override fun onSuccess(result: HttpResult<Any>?) {
        apiCallback.onSuccess(result)
    }

    override fun onFailer(result: HttpResult<Any>?) {
        apiCallback.onFailure(result)
    }

}
