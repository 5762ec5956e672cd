/*
 * Receives a nullable individual business completion response on success, or a nullable error
 * message otherwise.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.AuthIndividualBusinessCompleteBean

interface AuthIndividualBusinessCallback {
    //个体工商户结果
    fun onIndividualBusinessResult(response: AuthIndividualBusinessCompleteBean.Response?)
    //个体工商户错误
    fun onIndividualBusinessError(message: String?)
}
