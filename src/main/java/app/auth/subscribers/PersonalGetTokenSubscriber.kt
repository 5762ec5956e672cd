/*
 * Passes the whole HttpResult of a personal token request to AuthPersonalGetTokenCallback on
 * success and leaves unwrapping to the callback.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalGetTokenBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalGetTokenCallback

/**
 * 个人获取token回调订阅者，失败时不作处理
 */
class PersonalGetTokenSubscriber(
    private val callback: AuthPersonalGetTokenCallback
) : HttpResultSubscriber<AuthPersonalGetTokenBean.Response>() {
    
    override fun onSuccess(result: HttpResult<AuthPersonalGetTokenBean.Response>?) {
        // The wrapper itself may be null, so the callback must check it before reading the token
        // payload.
        callback.getTokenSuccess(result)
    }
    
    override fun onFailer(result: HttpResult<AuthPersonalGetTokenBean.Response>?) {
    }
}
