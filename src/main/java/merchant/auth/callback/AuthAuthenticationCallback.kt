/*
 * Receives either a nullable authentication response or a nullable error message.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.AuthAuthenticationBean

interface AuthAuthenticationCallback {
    //鉴权结果
    fun onAuthenticationResult(response: AuthAuthenticationBean.Response?)
    //鉴权错误
    fun onAuthenticationError(message: String?)
}
