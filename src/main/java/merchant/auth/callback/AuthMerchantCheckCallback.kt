/*
 * Delivers a nullable merchant check response on success, or a nullable error message.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean

interface AuthMerchantCheckCallback {
    //认证检查结果
    fun onMerchantCheckResult(response: AuthMerchantCheckBean.Response?)
    //认证检查错误
    fun onMerchantCheckError(message: String?)
}
