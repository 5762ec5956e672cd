/*
 * Receives a nullable personal completion response on success, or a nullable error message on
 * failure.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalCompleteBean

interface AuthPersonalCompleteCallback {
    //个人认证完成
    fun onPersonalCompleteResult(response: AuthPersonalCompleteBean.Response?)
    //个人认证错误
    fun onPersonalCompleteError(message: String?)
}
