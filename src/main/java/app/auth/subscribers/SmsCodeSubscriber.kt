/*
 * Feeds both outcomes of an SMS code request to sendSmsCodeCallBack on IMobileLoginCallback.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback

/**
 * 短信验证码回调订阅者
 */
class SmsCodeSubscriber(
    private val callback: IMobileLoginCallback
) : HttpResultSubscriber<Any>() {

    override fun onSuccess(result: HttpResult<Any>?) {
        // The whole HttpResult is passed unchanged, so the callback inspects it to tell success
        // from failure.
        callback.sendSmsCodeCallBack(result)
    }

    override fun onFailer(result: HttpResult<Any>?) {
        callback.sendSmsCodeCallBack(result)
    }
}
