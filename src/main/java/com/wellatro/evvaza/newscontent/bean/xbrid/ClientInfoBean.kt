/*
 * All fields, nested ones included, are non-null Kotlin types, so every value must exist before
 * the bean is built.
 */
package com.wellatro.evvaza.newscontent.bean.xbrid

/**
 * What getClientInfo tells a page: the signed-in user and the app version.
 */
data class ClientInfoBean(val userInfo: UserInfo, val appInfo: AppInfo) {

    data class UserInfo(
        val username: String,
        val nickname: String,
        val profileUrl: String,
        val loginStatus: Boolean
    )

    data class AppInfo(val version: String)
}
