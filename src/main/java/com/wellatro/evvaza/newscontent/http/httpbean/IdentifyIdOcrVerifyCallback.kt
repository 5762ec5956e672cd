/*
 * An abstract class rather than an interface, so implementers extend it; both methods must be
 * overridden and receive the same nullable result type.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

import com.wellatro.common.http.HttpResult

/** 活体检测结果回调: the whole result either way, so code and reason stay readable. */
abstract class IdentifyIdOcrVerifyCallback {
    abstract fun identifyIdOcrVerifySuccess(result: HttpResult<IdentifyIdOcrVerifyBean.Response>?)
    abstract fun identifyIdOcrVerifyFailure(result: HttpResult<IdentifyIdOcrVerifyBean.Response>?)
}
