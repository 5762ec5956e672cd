/*
 * Reports a nullable business licence submit response on success, or a nullable error message.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.AuthBusinessLicenseCommitBean

interface AuthBusinessLicenseCallback {
    //营业执照提交结果
    fun onBusinessLicenseResult(response: AuthBusinessLicenseCommitBean.Response?)
    //营业执照提交错误
    fun onBusinessLicenseError(message: String?)
}
