/*
 * Receives the licence OCR outcome; either argument may be null, so implementers must check.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

/** 营业执照识别回调: the recognised licence, or the failure reason. */
interface IBusinessLicenseOCRCallback {
    fun businessLicenseOCRSuccess(data: BusinessLicenseOCRBean.Response?)
    fun businessLicenseOCRFailure(errorCode: String?)
}
