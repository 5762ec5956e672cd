/*
 * One method reports every upload outcome, so implementers inspect the result themselves.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

import com.wellatro.common.http.HttpResult

/** 上传文件回调: success and failure alike, with the raw result. */
interface IUploadFileCallback {
    fun uploadFileCallBack(result: HttpResult<Any>?)
}
