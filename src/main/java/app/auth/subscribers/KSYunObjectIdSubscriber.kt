/*
 * Relays a GetKSYunObjectIdBean response to IGetKSYunObjectIdCallback, unwrapping the payload on
 * success and reducing a failure to its reason string.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.GetKSYunObjectIdBean
import com.wellatro.evvaza.newscontent.http.httpbean.IGetKSYunObjectIdCallback

/**
 * 金山云 ObjectId 回调订阅者
 */
class KSYunObjectIdSubscriber(
    private val callback: IGetKSYunObjectIdCallback
) : HttpResultSubscriber<GetKSYunObjectIdBean.Response>() {
    
    override fun onSuccess(result: HttpResult<GetKSYunObjectIdBean.Response>?) {
        // Null when either the HttpResult or its result field is null.
        callback.getKSYunObjectIdSuccess(result?.result)
    }
    
    override fun onFailer(result: HttpResult<GetKSYunObjectIdBean.Response>?) {
        // The reason is null if the result itself is null.
        callback.getKSYunObjectIdFailure(result?.reason)
    }
}
