/*
 * Callback pair that the request subscribers invoke on success or failure.
 */
package app.net.api.callback

import com.wellatro.common.http.HttpResult

/**
 * 异步API请求接口， RxJava 异步转成回调接口
 *
 */
interface ApiCallback {
    fun onSuccess(data: Any?)
    fun onFailure(result: HttpResult<Any>?)
}
