/*
 * Subclasses override one method. The HttpResult is nullable, so implementers must handle null.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

import com.wellatro.common.http.HttpResult

/** 活体检测 biz token 回调: only success is reported. */
abstract class AuthPersonalGetTokenCallback {
    abstract fun getTokenSuccess(result: HttpResult<AuthPersonalGetTokenBean.Response>?)
}
