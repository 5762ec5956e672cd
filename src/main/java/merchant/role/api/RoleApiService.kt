/*
 * Declares the Retrofit endpoints for enterprise account roles, SMS codes, and adding and deleting
 * users, with their paths held as constants in the companion object. Each method takes public
 * parameters as a query map. Private parameters go either in a second query map or, for addUser
 * only, in a JSON body. SEND_CODE is the same path that MerchantAuthService uses for sendSmsCode.
 */
package merchant.role.api

import com.wellatro.common.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.*

interface RoleApiService {

    // These must be const vals because annotation arguments have to be compile-time constants.
    // Every path starts with a slash, so each one resolves from the host root of the base URL.
    companion object {

        //员工号角色列表获取接口地址
        const val ACCOUNT_ROLE_LIST = "/merchant/enterprise/get_account_role_list"
        //切换员工号角色接口地址
        const val CHANGE_ROLE = "/merchant/enterprise/change_role"
        //发送短信验证码接口地址
        const val SEND_CODE = "/sms/sms/send_code"
        //校验短信验证码接口地址
        const val CHECK_MOBILE_CODE = "/merchant/enterprise/check_mobile_code"
        //添加员工号接口地址
        const val ADD_USER = "/merchant/enterprise/add_user"
        //删除员工号接口地址
        const val DELETE_LIFE_USER = "/merchant/enterprise/delete_life_user"

    }

    // Both maps are appended to the query string; a key present in both is sent twice.
    @GET(ACCOUNT_ROLE_LIST)
    fun getAccountRoleList(@QueryMap publicParams: Map<String, String>, @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

    @GET(SEND_CODE)
    fun sendCode(@QueryMap publicParams: Map<String, String>, @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

    @GET(CHANGE_ROLE)
    fun changeRole(@QueryMap publicParams: Map<String, String>, @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

    // The only write call sent as POST here: private parameters become the JSON body, while public
    // ones stay in the query string.
    @Headers("Content-Type: application/json")
    @POST(ADD_USER)
    fun addUser(@QueryMap publicParams: Map<String, String>, @Body privateParams: Map<String, String>): Observable<HttpResult<Any>>

    @GET(DELETE_LIFE_USER)
    fun deleteLifeUser(@QueryMap publicParams: Map<String, String>, @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

    @GET(CHECK_MOBILE_CODE)
    fun checkMobileCode(@QueryMap publicParams: Map<String, String>, @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

}
