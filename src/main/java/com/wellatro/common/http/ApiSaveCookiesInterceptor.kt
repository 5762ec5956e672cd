/*
 * Stores server-set cookies after each response, merging them by name into the set
 * ApiSetCookiesInterceptor sends.
 */
package com.wellatro.common.http

import com.orhanobut.hawk.Hawk
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the cookies the server sets (the login session among them) in Hawk, where
 * ApiSetCookiesInterceptor reads them for the next requests. A cookie set again replaces the one of
 * the same name.
 */
class ApiSaveCookiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Keeps only name=value: "sid=abc; Path=/" becomes "sid=abc".
        val set = response.headers("Set-Cookie").map { it.substringBefore(';') }
        if (set.isNotEmpty()) {
            val names = set.map { it.substringBefore('=') }
            // Drops stored cookies whose name is being set again, then adds the new ones:
            // {sid=old, lang=en} plus sid=new gives {lang=en, sid=new}.
            val kept = Hawk.get(COOKIES_KEY, HashSet<String>()).filter { it.substringBefore('=') !in names }
            Hawk.put(COOKIES_KEY, HashSet(kept + set))
        }
        return response
    }

    companion object {
        const val COOKIES_KEY = "http_cookies"
    }
}
