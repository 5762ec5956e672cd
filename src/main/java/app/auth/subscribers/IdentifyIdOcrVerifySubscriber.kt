/*
 * Passes an ID OCR verification outcome to IdentifyIdOcrVerifyCallback with separate success and
 * failure methods.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.IdentifyIdOcrVerifyBean
import com.wellatro.evvaza.newscontent.http.httpbean.IdentifyIdOcrVerifyCallback

/**
 * 身份证验证回调订阅者
 */
class IdentifyIdOcrVerifySubscriber(
    private val callback: IdentifyIdOcrVerifyCallback
) : HttpResultSubscriber<IdentifyIdOcrVerifyBean.Response>() {

    override fun onSuccess(result: HttpResult<IdentifyIdOcrVerifyBean.Response>?) {
        // Unlike the payload-only subscribers, both paths hand over the whole HttpResult, which
        // may be null, so the callback reads the code, reason and result itself.
        callback.identifyIdOcrVerifySuccess(result)
    }

    override fun onFailer(result: HttpResult<IdentifyIdOcrVerifyBean.Response>?) {
        callback.identifyIdOcrVerifyFailure(result)
    }
}
