/*
 * Forwards the merchant check response to AuthMerchantCheckCallback, passing the unwrapped payload
 * on success and the reason text on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import merchant.auth.callback.AuthMerchantCheckCallback

/**
 * 企业进件信息回调订阅者
 */
class MerchantCheckSubscriber(
    private val callback: AuthMerchantCheckCallback
) : HttpResultSubscriber<AuthMerchantCheckBean.Response>() {
    
    override fun onSuccess(result: HttpResult<AuthMerchantCheckBean.Response>?) {
        // Null is passed when the HttpResult or its result field is null.
        callback.onMerchantCheckResult(result?.result)
    }
    
    override fun onFailer(result: HttpResult<AuthMerchantCheckBean.Response>?) {
        // A null result yields a null reason.
        callback.onMerchantCheckError(result?.reason)
    }
}
