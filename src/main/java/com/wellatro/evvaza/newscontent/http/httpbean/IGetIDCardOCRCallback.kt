/*
 * Receives the ID card OCR outcome; both the response and the message are nullable.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

/** 身份证识别回调: both sides of the card, or the failure reason. */
interface IGetIDCardOCRCallback {
    fun getIDCardOCRSuccess(response: GetIDCardOCRBean.Response?)
    fun getIDCardOCRFailure(msg: String?)
}
