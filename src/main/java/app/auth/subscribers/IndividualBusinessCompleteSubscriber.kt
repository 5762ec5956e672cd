/*
 * Forwards the response of an individual-business completion call to
 * AuthIndividualBusinessCallback, giving the unwrapped payload on success and the reason text on
 * failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.AuthIndividualBusinessCompleteBean
import merchant.auth.callback.AuthIndividualBusinessCallback

/**
 * 个体工商户完成回调订阅者
 */
class IndividualBusinessCompleteSubscriber(
    private val callback: AuthIndividualBusinessCallback
) : HttpResultSubscriber<AuthIndividualBusinessCompleteBean.Response>() {
    
    override fun onSuccess(result: HttpResult<AuthIndividualBusinessCompleteBean.Response>?) {
        // The payload is null if the HttpResult or its result field is null.
        callback.onIndividualBusinessResult(result?.result)
    }
    
    override fun onFailer(result: HttpResult<AuthIndividualBusinessCompleteBean.Response>?) {
        // A null result gives a null reason.
        callback.onIndividualBusinessError(result?.reason)
    }
}
