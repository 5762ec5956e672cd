/*
 * Declares the Retrofit endpoints used by HttpRequester. @Url replaces the base URL with the full
 * address built by the caller, and both endpoints emit an Observable of HttpResult.
 */
package app.net.api

import com.wellatro.common.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * NetWork API service
 */
interface ApiService {

    @GET
    fun getRequest(
        @Url url: String,
        @QueryMap requestModel: Map<String, String>,
        @QueryMap requestParams: Map<String, String>
    ): Observable<HttpResult<Any>>

    /**
     * The first map stays in the query string, while the second becomes the request body under a
     * JSON content type.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun postRequest(
        @Url url: String,
        @QueryMap requestModel: Map<String, String>,
        @Body requestParams: Map<String, String>
    ): Observable<HttpResult<Any>>
}
