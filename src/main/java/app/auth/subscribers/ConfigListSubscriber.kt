/*
 * Hands a config-list response to GetConfigListCallback, giving the unwrapped payload on success
 * and the reason text on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.GetConfigListBean
import merchant.auth.callback.GetConfigListCallback

/**
 * 配置列表回调订阅者
 */
class ConfigListSubscriber(
    private val callback: GetConfigListCallback
) : HttpResultSubscriber<GetConfigListBean.Response>() {
    
    override fun onSuccess(result: HttpResult<GetConfigListBean.Response>?) {
        // The payload is null if the HttpResult or its result field is null.
        callback.onConfigListResult(result?.result)
    }
    
    override fun onFailer(result: HttpResult<GetConfigListBean.Response>?) {
        // A null result yields a null reason.
        callback.onConfigListError(result?.reason)
    }
}
