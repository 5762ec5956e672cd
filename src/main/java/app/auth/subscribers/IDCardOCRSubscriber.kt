/*
 * Delivers an ID card OCR response to IGetIDCardOCRCallback as the unwrapped payload on success or
 * the reason string on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.GetIDCardOCRBean
import com.wellatro.evvaza.newscontent.http.httpbean.IGetIDCardOCRCallback

/**
 * IDCard OCR信息回调订阅者
 */
class IDCardOCRSubscriber(
    private val callback: IGetIDCardOCRCallback
) : HttpResultSubscriber<GetIDCardOCRBean.Response>() {
    
    override fun onSuccess(result: HttpResult<GetIDCardOCRBean.Response>?) {
        // Null when either the HttpResult or its result field is null.
        callback.getIDCardOCRSuccess(result?.result)
    }
    
    override fun onFailer(result: HttpResult<GetIDCardOCRBean.Response>?) {
        // A null result yields a null reason.
        callback.getIDCardOCRFailure(result?.reason)
    }
}
