/*
 * Sends both outcomes of a mobile login call to one method on IMobileLoginCallback, passing the
 * whole HttpResult either way.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback
import com.wellatro.evvaza.newscontent.http.httpbean.MobileLoginBean

/**
 * 移动登录回调订阅者
 */
class MobileLoginSubscriber(
    private val callback: IMobileLoginCallback
) : HttpResultSubscriber<MobileLoginBean.Response>() {

    override fun onSuccess(result: HttpResult<MobileLoginBean.Response>?) {
        // The callback cannot tell which path called it from the call alone and has to inspect the
        // result, which may be null.
        callback.mobileLoginCallBack(result)
    }

    override fun onFailer(result: HttpResult<MobileLoginBean.Response>?) {
        callback.mobileLoginCallBack(result)
    }
}
