/*
 * Forwards a role list HTTP result to an AccountCallback: the result field on success and the
 * reason text on failure. Both values reach the callback as null when the HttpResult itself is
 * null, because each is read with a safe call.
 */
package merchant.role.api

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.personnel.bean.AccountListDto
import app.callback.AccountCallback

/**
 * 员工号角色列表获取订阅器
 * @property callback AccountCallback
 */
class AccountRoleListSubscriber(private val callback: AccountCallback) :
    HttpResultSubscriber<AccountListDto?>() {

    override fun onFailer(result: HttpResult<AccountListDto?>?) {
        callback.onAccountError(result?.reason)
    }

    override fun onSuccess(result: HttpResult<AccountListDto?>?) {
        callback.onAccountLoaded(result?.result)
    }

}
