/*
 * Delivers one nullable account info response on success, or a nullable error message on failure.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.GetLifeAccountInfoByIdBean

interface LifeAccountInfoCallback {
    //获取单个账号信息
    fun onLifeAccountInfoResult(response: GetLifeAccountInfoByIdBean.Response?)
    //获取单个账号信息错误
    fun onLifeAccountInfoError(message: String?)
}
