/*
 * Collapses the outcome of a create-life-account call into one boolean on
 * ICreateLifeAccountCallback.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.bean.ICreateLifeAccountCallback

/**
 * 创建生活号回调订阅者
 */
class CreateLifeAccountSubscriber(
    private val callback: ICreateLifeAccountCallback
) : HttpResultSubscriber<Any>() {

    override fun onSuccess(result: HttpResult<Any>?) {
        // Passes true here and false in onFailer, so both the response body and the failure reason
        // are discarded.
        callback.createLifeAccountCallback(true)
    }

    override fun onFailer(result: HttpResult<Any>?) {
        callback.createLifeAccountCallback(false)
    }
}
