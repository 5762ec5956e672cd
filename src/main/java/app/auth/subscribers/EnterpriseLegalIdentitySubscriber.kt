/*
 * Forwards an enterprise legal-identity commit response to AuthLegalIdentityCallback, passing the
 * unwrapped payload on success and the reason text on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.AuthEnterpriseLegalIdentityCommitBean
import merchant.auth.callback.AuthLegalIdentityCallback

/**
 * 企业法人身份回调订阅者
 */
class EnterpriseLegalIdentitySubscriber(
    private val callback: AuthLegalIdentityCallback
) : HttpResultSubscriber<AuthEnterpriseLegalIdentityCommitBean.Response>() {
    
    override fun onSuccess(result: HttpResult<AuthEnterpriseLegalIdentityCommitBean.Response>?) {
        // Null is passed when either the HttpResult or its result field is null.
        callback.onLegalIdentityResult(result?.result)
    }
    
    override fun onFailer(result: HttpResult<AuthEnterpriseLegalIdentityCommitBean.Response>?) {
        // The reason is null when the result itself is null.
        callback.onLegalIdentityError(result?.reason)
    }
}
