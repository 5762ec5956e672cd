/*
 * Routes the business-license OCR response to IBusinessLicenseOCRCallback, unwrapping the payload
 * on success and reducing a failure to its reason text.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.BusinessLicenseOCRBean
import com.wellatro.evvaza.newscontent.http.httpbean.IBusinessLicenseOCRCallback

/**
 * 营业执照OCR回调订阅者
 */
class BusinessLicenseOCRSubscriber(
    private val callback: IBusinessLicenseOCRCallback
) : HttpResultSubscriber<BusinessLicenseOCRBean.Response>() {
    
    override fun onSuccess(result: HttpResult<BusinessLicenseOCRBean.Response>?) {
        // Receives null when either the HttpResult or its result field is null, so the callback
        // has to handle a missing payload.
        callback.businessLicenseOCRSuccess(result?.result)
    }
    
    override fun onFailer(result: HttpResult<BusinessLicenseOCRBean.Response>?) {
        callback.businessLicenseOCRFailure(result?.reason)
    }
}
