/*
 * Declares the Retrofit endpoints for merchant and enterprise authentication, identity and licence
 * OCR, shop management, SMS and session calls. Every method takes a first map that is sent as
 * query parameters. The second map is sent either as more query parameters (GET) or as a JSON body
 * (POST with an explicit Content-Type header). modifyProfile instead sends a single multipart file
 * part. All methods but getKSYunToken return a cold RxJava Observable, so no request leaves until
 * something subscribes, and each payload is left untyped as Any?.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.*

interface MerchantAuthService {

    //getKSYunObjectId
    @GET("Ksy/ksyun/buildObectid")
    fun getKSYunObjectId(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // With two @QueryMap maps, Retrofit appends the entries of both to the query string in order.
    // A key present in both maps is therefore sent twice, not overwritten.
    @GET("/merchant/enterprise/check")
    fun checkEnterprise(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // Each subscription to the returned Observable sends a fresh request, because the RxJava call
    // adapter clones the underlying call per subscriber. Subscribing twice means two
    // authentication calls.
    @GET("/merchant/auth/authentication")
    fun authenticate(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @GET("/sms/sms/send_code")
    fun sendSmsCode(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    //getConfigSwitchList
    @GET("/config/switch/list")
    fun getConfigSwitchList(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // The body map is serialized by the converter configured on the Retrofit instance, and the
    // Content-Type declared here is the one sent. The first map still goes into the URL, not the
    // body.
    @Headers("Content-Type: application/json")
    @POST("/merchant/enterprise/get_account_by_lid")
    fun getAccountByLid(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @GET("/merchant/auth/account_list")
    fun getAccountList(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // Same split as the other POST methods: the common map travels in the query string and the
    // second map becomes the JSON body. Swapping the arguments would move body fields into the
    // URL.
    @Headers("Content-Type: application/json")
    @POST("/push/token/android")
    fun pushAndroidToken(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json")
    @POST("/Identify/IdOcr/verify")
    fun verifyIdentity(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // Multipart POST: the single file part is the entire body and carries its own part headers.
    // Every other parameter must go in the query map, because this method has no second map.
    @Multipart
    @POST("/user/user/modify_profile")
    fun modifyProfile(
        @QueryMap params: Map<String, String>,
        @Part file: MultipartBody.Part
    ): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json")
    @POST("/merchant/enterprise/business")
    fun submitBusiness(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json")
    @POST("/merchant/enterprise/legal")
    fun submitLegal(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json")
    @POST("/shop/shop/update_shop")
    fun updateShop(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json")
    @POST("/shop/shop/add_shop")
    fun addShop(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // A list is fetched with POST, so its filter values travel in the JSON body rather than the
    // URL.
    @Headers("Content-Type: application/json")
    @POST("/shop/shop/get_shop_list")
    fun getShopList(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // GET like most methods here, so everything in both maps ends up in the URL query string.
    @GET("/merchant/enterprise/employed_complate")
    fun completeEmployment(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @GET("/merchant/enterprise/live")
    fun getEnterpriseLive(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    //addEmployee
    @Headers("Content-Type: application/json")
    @POST("/merchant/enterprise/employed")
    fun addEmployee(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    //getBizToken
    @Headers("Content-Type: application/json")
    @POST("/Identify/IdOcr/getBizToken")
    fun getBizToken(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // Unlike checkLiveIdentity below, which is a GET with two query maps, this check sends its
    // second map as a JSON body.
    @Headers("Content-Type: application/json")
    @POST("/merchant/enterprise/check_life")
    fun checkLive(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    //businessLicenseOcr
    @Headers("Content-Type: application/json")
    @POST("/Identify/BusLicense/businessLicenseOcr")
    fun businessLicenseOcr(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @GET("/merchant/auth/complete")
    fun completeAuth(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @GET("/merchant/auth/live_identity")
    fun checkLiveIdentity(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @Headers("Content-Type: application/json")
    @POST("/merchant/auth/personal_check")
    fun checkPersonal(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
    // slash-prefixed paths in this interface resolve from the host root instead, and the two only
    // differ when the base URL has a path segment.
    @Headers("Content-Type: application/json")
    @POST("Identify/IdOcr/idCardOcr")
    fun ocrIdCard(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    @GET("/user/user/login")
    fun login(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // As with login, both maps are sent as query parameters of a GET.
    @GET("/user/user/logout")
    fun logout(
        @QueryMap params: Map<String, String>,
        @QueryMap params2: Map<String, String>
    ): Observable<HttpResult<Any?>>

    // Returns a Call rather than Observable, so nothing is sent until the caller executes or enqueues it.
    @Headers("Content-Type: application/json")
    @POST("/ksy/Ksyun/getToken")
    fun getKSYunToken(
        @QueryMap params: Map<String, String>,
        @Body params2: Map<String, String>
    ): Call<HttpResult<Any?>>

}
