/*
 * Receives the object id outcome: success hands over bucket and key, failure a nullable message.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

/** 金山云 ObjectId 回调: the object id to upload to, or the failure reason. */
interface IGetKSYunObjectIdCallback {
    fun getKSYunObjectIdSuccess(response: GetKSYunObjectIdBean.Response?)
    fun getKSYunObjectIdFailure(message: String?)
}
