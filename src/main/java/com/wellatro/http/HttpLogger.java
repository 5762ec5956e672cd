/*
 * Sends OkHttp log lines to Android's info log under a fixed tag, only while
 * ServiceFactory.LOG_SWITCH is true, checked per line.
 */
package com.wellatro.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp日志
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (ServiceFactory.LOG_SWITCH) {
            Log.i("WellaTro-HTTP", message);
        }
    }
}
