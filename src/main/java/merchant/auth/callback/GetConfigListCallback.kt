/*
 * Delivers a nullable config list response on success, or a nullable error message.
 */
package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.GetConfigListBean

interface GetConfigListCallback {
    //配置列表
    fun onConfigListResult(response: GetConfigListBean.Response?)
    //配置列表错误
    fun onConfigListError(message: String?)
}
