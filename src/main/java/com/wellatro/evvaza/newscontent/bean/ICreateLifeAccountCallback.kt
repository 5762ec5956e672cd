/*
 * Declares one method, so each request gets a single boolean outcome.
 */
package com.wellatro.evvaza.newscontent.bean

/** 创建（或改名）生活号回调: true when the server took it. */
interface ICreateLifeAccountCallback {
    fun createLifeAccountCallback(result: Boolean)
}
