/*
 * Rewrites each request passing through the OkHttp chain with fixed Accept and User-Agent headers,
 * then lets the chain continue.
 */
package com.wellatro.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头: every request says it takes JSON and names the app and its version (the same values
 * as the public parameters appid and cv).
 */
public class HttpHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value set earlier under the same name, so a caller's own
        // User-Agent is overwritten.
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", "merchant-b/1.0.2 (Android)")
                .build();
        return chain.proceed(request);
    }
}
