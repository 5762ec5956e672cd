// Stand-in for the Kingsoft KS3 Android SDK (com.ksyun.ks3): what a put reports, on the thread
// that started it.
package com.ksyun.ks3.services.handler;

import com.ksyun.ks3.exception.Ks3Error;

import cz.msebera.android.httpclient.Header;

public abstract class PutObjectResponseHandler {
    public abstract void onTaskStart();

    public abstract void onTaskProgress(double progress);

    public abstract void onTaskSuccess(int statusCode, Header[] responseHeaders);

    public abstract void onTaskFailure(int statusCode, Ks3Error error, Header[] responseHeaders,
                                       String responseBody, Throwable throwable);

    public abstract void onTaskFinish();

    public abstract void onTaskCancel();
}
