package app.merchant.role

import com.wellatro.common.http.HttpResult
import m.a.x0.c.g0
import t.z.f_2
import t.z.u_2

/**
 * The result body is untyped (Any), so callers must parse it themselves.
 */
interface MerchantRoleApi {
    /**
     * 获取账户的角色类表
     */
    @f_2(ROLE_LIST_PATH)
    fun fetchAccountRoleList(
        @u_2 headers: Map<String, String>,
        @u_2 params: Map<String, String>): g0<HttpResult<Any>>

    companion object {
        const val ROLE_LIST_PATH = "/merchant/enterprise/get_account_role_list"
    }
}
