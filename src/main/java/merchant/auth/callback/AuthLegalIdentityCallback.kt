/*
 * Receives a nullable legal identity commit response on success, or a nullable error message when
 * submission fails.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.AuthEnterpriseLegalIdentityCommitBean

interface AuthLegalIdentityCallback {
    //法人身份提交结果
    fun onLegalIdentityResult(response: AuthEnterpriseLegalIdentityCommitBean.Response?)
    //法人身份提交错误
    fun onLegalIdentityError(message: String?)
}
