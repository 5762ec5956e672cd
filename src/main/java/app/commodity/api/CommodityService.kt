/*
 * Declares the Retrofit endpoints for goods categories, account roles, the user's goods list,
 * goods status options and putting goods online or offline. Every method merges two query maps
 * into the URL's query string and returns an RxJava Observable of HttpResult with an untyped
 * payload.
 */
package app.commodity.api

import com.wellatro.common.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CommodityService {

    /**
     * These are const because annotation arguments must be compile-time constants; the leading
     * slash makes Retrofit resolve each path from the host root, not from the base URL's path.
     */
    companion object {
        const val CATEGORY_LIST = "/goods/customer/get_goods_category_list"
        const val ACCOUNT_ROLE_LIST = "/merchant/enterprise/get_account_role_list"
        const val MY_GOODS = "/goods/customer/my_goods"
        const val MY_GOODS_STATUS = "/goods/business/my_goods_status_list"
        const val ONLINE = "/goods/customer/online"
        const val OFFLINE = "/goods/customer/offline"
    }

    @GET(CATEGORY_LIST)
    fun getCategoryList(@QueryMap publicParams: Map<String, String>,
                        @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>


    @GET(ACCOUNT_ROLE_LIST)
    fun getAccountRoleList(@QueryMap publicParams: Map<String, String>,
                           @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>


    @GET(MY_GOODS)
    fun getMyGoods(@QueryMap publicParams: Map<String, String>,
                   @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * Both maps still travel in the query string, since no body parameter is declared.
     */
    @POST(OFFLINE)
    @retrofit2.http.Headers("Content-Type: application/json")
    fun takeOffline(@QueryMap publicParams: Map<String, String>,
                    @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

    @POST(ONLINE)
    @retrofit2.http.Headers("Content-Type: application/json")
    fun putOnline(@QueryMap publicParams: Map<String, String>,
                  @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>


    @GET(MY_GOODS_STATUS)
    fun getMyGoodsStatus(@QueryMap publicParams: Map<String, String>,
                         @QueryMap privateParams: Map<String, String>): Observable<HttpResult<Any>>

}
