/*
 * Adds the stored cookies as one Cookie header on each request; with none stored, the request goes
 * on unchanged.
 */
package com.wellatro.common.http

import com.orhanobut.hawk.Hawk
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the cookies ApiSaveCookiesInterceptor kept with every request. */
class ApiSetCookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookies = Hawk.get(ApiSaveCookiesInterceptor.COOKIES_KEY, HashSet<String>())
        val request = chain.request()
        if (cookies.isEmpty()) return chain.proceed(request)
        // header() replaces any Cookie header already set; the order follows the HashSet.
        return chain.proceed(request.newBuilder().header("Cookie", cookies.joinToString("; ")).build())
    }
}
