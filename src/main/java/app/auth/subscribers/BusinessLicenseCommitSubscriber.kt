/*
 * Delivers the typed response of a business-license commit call to AuthBusinessLicenseCallback, so
 * the callback sees only the unwrapped payload on success or the reason string on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.AuthBusinessLicenseCommitBean
import merchant.auth.callback.AuthBusinessLicenseCallback

/**
 * 营业执照提交回调订阅者
 */
class BusinessLicenseCommitSubscriber(
    private val callback: AuthBusinessLicenseCallback
) : HttpResultSubscriber<AuthBusinessLicenseCommitBean.Response>() {
    
    override fun onSuccess(result: HttpResult<AuthBusinessLicenseCommitBean.Response>?) {
        // Null reaches the callback when either the HttpResult or its result field is null.
        callback.onBusinessLicenseResult(result?.result)
    }
    
    override fun onFailer(result: HttpResult<AuthBusinessLicenseCommitBean.Response>?) {
        // The reason is null if the result itself is null.
        callback.onBusinessLicenseError(result?.reason)
    }
}
