/*
 * Holds one process-wide request queue through a lazily created singleton and sends requests into
 * it with a fixed retry policy. getInstance builds the manager once, and the constructor keeps the
 * application context in a static field and creates the queue from it.
 */
package com.megvii.meglive_sdk.util;

import android.content.Context;

public final class RequestManager {
    public static RequestManager instance;
    public static Context appContext = null;
    public com.megvii.meglive_sdk.volley.RequestQueue requestQueue;

    public RequestManager(Context context) {
        // The application context lives as long as the process, unlike an Activity that might be
        // passed in.
        appContext = context.getApplicationContext();
        this.requestQueue = getRequestQueue();
    }

    public static synchronized RequestManager getInstance(Context context) {
        RequestManager requestManager;
        synchronized (RequestManager.class) {
            // Only the first caller's context is used; contexts passed to later calls are ignored.
            if (instance == null) {
                instance = new RequestManager(context);
            }
            requestManager = instance;
        }
        return requestManager;
    }

    private com.megvii.meglive_sdk.volley.RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // Returns null only when no context was stored, and addToRequestQueue then reports
            // false.
            if (appContext == null) {
                return null;
            }
            this.requestQueue = com.megvii.meglive_sdk.volley.toolbox.Volley.newRequestQueue(appContext.getApplicationContext(), null);
        }
        return this.requestQueue;
    }

    public final <T> boolean addToRequestQueue(com.megvii.meglive_sdk.volley.Request<T> request) {
        if (getRequestQueue() == null) {
            return false;
        }
        // Every request sent here has its retry policy replaced before it is queued: a 2000 ms
        // timeout, 0 retries and a backoff multiplier of 1.0.
        request.mRetryPolicy = new com.megvii.meglive_sdk.volley.DefaultRetryPolicy(2000, 0, 1.0F);
        getRequestQueue().add(request);
        return true;
    }
}
