/*
 * Callbacks for a mobile login request and for sending an SMS code, each given a nullable result.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

import com.wellatro.common.http.HttpResult

interface IMobileLoginCallback {
    fun mobileLoginCallBack(t : HttpResult<MobileLoginBean.Response>?)
    /**
     * The result payload is typed Any, so nothing about its shape is fixed here.
     */
    fun sendSmsCodeCallBack(t : HttpResult<Any>?)
}
