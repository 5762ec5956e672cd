/*
 * Forwards the response of a personal completion call to AuthPersonalCompleteCallback, passing the
 * unwrapped payload on success and the reason text on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalCompleteBean
import merchant.auth.callback.AuthPersonalCompleteCallback

/**
 * 个人完成回调订阅者
 */
class PersonalCompleteSubscriber(
    private val callback: AuthPersonalCompleteCallback
) : HttpResultSubscriber<AuthPersonalCompleteBean.Response>() {
    
    override fun onSuccess(result: HttpResult<AuthPersonalCompleteBean.Response>?) {
        // Null when either the HttpResult or its result field is null.
        callback.onPersonalCompleteResult(result?.result)
    }
    
    override fun onFailer(result: HttpResult<AuthPersonalCompleteBean.Response>?) {
        // A null result gives a null reason.
        callback.onPersonalCompleteError(result?.reason)
    }
}
