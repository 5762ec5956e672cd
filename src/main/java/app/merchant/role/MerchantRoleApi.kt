/*
 * Retrofit endpoint; both query maps are merged into the request's query string.
 */
package app.merchant.role

import com.wellatro.common.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MerchantRoleApi {
    /**
     * 获取账户的角色类表
     */
    @GET(ROLE_LIST_PATH)
    fun fetchAccountRoleList(
        @QueryMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>): Observable<HttpResult<Any>>

    companion object {
        // The leading slash makes Retrofit resolve this from the host root.
        const val ROLE_LIST_PATH = "/merchant/enterprise/get_account_role_list"
    }
}
