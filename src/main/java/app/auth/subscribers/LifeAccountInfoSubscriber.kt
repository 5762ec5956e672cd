/*
 * Passes the details fetched for one life account to LifeAccountInfoCallback, as the unwrapped
 * payload on success or the reason text on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.GetLifeAccountInfoByIdBean
import merchant.auth.callback.LifeAccountInfoCallback

/**
 * 生活号详细信息回调订阅者，使用 LifeAccountInfoCallback。
 */
class LifeAccountInfoSubscriber(
    private val callback: LifeAccountInfoCallback
) : HttpResultSubscriber<GetLifeAccountInfoByIdBean.Response>() {

    override fun onSuccess(result: HttpResult<GetLifeAccountInfoByIdBean.Response>?) {
        // Null reaches the callback when either the HttpResult or its result field is null.
        callback.onLifeAccountInfoResult(result?.result)
    }

    override fun onFailer(result: HttpResult<GetLifeAccountInfoByIdBean.Response>?) {
        // A null result yields a null reason.
        callback.onLifeAccountInfoError(result?.reason)
    }
}
