/*
 * One method per request, each receiving the nullable raw result to inspect itself.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

import com.wellatro.common.http.HttpResult

/** 用户信息回调: the raw results of the user info and nickname requests. */
interface IUserInfoCallback {
    fun userInfoCallback(result: HttpResult<Any>?)
    fun modifyNicknameCallback(result: HttpResult<Any>?)
}
