/*
 * Forwards the untyped result of a file upload to IUploadFileCallback without unwrapping it.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.IUploadFileCallback

/**
 * 上传文件订阅者，成功和失败都交给同一个回调。
 */
class UploadFileSubscriber(
    private val callback: IUploadFileCallback
) : HttpResultSubscriber<Any>() {

    override fun onSuccess(result: HttpResult<Any>?) {
        // The callback receives the wrapper, which may be null, and must read it to decide whether
        // the upload succeeded.
        callback.uploadFileCallBack(result)
    }

    override fun onFailer(result: HttpResult<Any>?) {
        callback.uploadFileCallBack(result)
    }
}
