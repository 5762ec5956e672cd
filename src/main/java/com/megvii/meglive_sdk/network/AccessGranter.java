/*
 * Sends a biz_token and a data string to a caller-supplied endpoint and reports the outcome
 * through a ResultListener. grantAccess builds the form parameters and a User-Agent header from
 * DeviceInfo, then hands them to sendRequest. sendRequest wraps them in a StringRequest whose
 * callbacks turn either the response string or a VolleyError into a listener call. The request is
 * queued through the shared RequestManager, so the result reaches the caller only through those
 * callbacks. A single AccessGranter is kept in a static field.
 */
package com.megvii.meglive_sdk.network;

import android.content.Context;

import com.megvii.meglive_sdk.listener.ResultListener;
import com.megvii.meglive_sdk.util.DeviceInfo;
import com.megvii.meglive_sdk.util.Logger;
import com.megvii.meglive_sdk.util.RequestManager;
import com.megvii.meglive_sdk.util.UrlHelper;
import com.megvii.meglive_sdk.volley.NetworkError;
import com.megvii.meglive_sdk.volley.ParseError;
import com.megvii.meglive_sdk.volley.Response;
import com.megvii.meglive_sdk.volley.ServerError;
import com.megvii.meglive_sdk.volley.TimeoutError;
import com.megvii.meglive_sdk.volley.VolleyError;
import com.megvii.meglive_sdk.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AccessGranter {

    public static AccessGranter instance;

    /**
     * Creates the instance on the first call while the field is null, and returns that same object
     * on later calls.
     */
    public static AccessGranter getInstance() {
        if (instance == null) {
            instance = new AccessGranter();
        }
        return instance;
    }

    /**
     * The URL is passed through UrlHelper.buildUrl both for the log line and for the request
     * itself. The listener may be null, because every callback checks it before use.
     */
    public final void grantAccess(Context context, String URL, String bizToken, String data, ResultListener listener) {
        Logger.log("grantAccess", "bizToken = " + bizToken);
        Logger.log("grantAccess", "data = " + data);
        Logger.log("grantAccess", "URL = " + UrlHelper.buildUrl(URL));
        final Map<String, String> params = new HashMap<String, String>();
        params.put("biz_token", bizToken);
        params.put("data", data);
        final Map<String, String> headers = new HashMap<String, String>();
        DeviceInfo info = new DeviceInfo(context);
        headers.put("User-Agent", info.getUserAgent());
        sendRequest(context, UrlHelper.buildUrl(URL), params, headers, listener);
    }

    /**
     * The caller's maps are captured by the overrides below, so later changes to them show up in
     * whatever reads the params or headers afterwards.
     */
    public final void sendRequest(Context context, String url, final Map<String, String> params, final Map<String, String> headers, final ResultListener listener) {
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {
                Logger.log("response Suc", response.toString());
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                // A null error still produces a callback, with code -1000 and the bytes of "error
                // is null".
                if (volleyError == null) {
                    Logger.log("volleyError", "in null");
                    if (listener != null) {
                        listener.onError(-1000, "error is null".getBytes());
                    }
                    return;
                }
                // When the server answered, its status code and raw body are forwarded unchanged,
                // so a 400 reply reaches the listener as onError(400, body).
                if (volleyError.networkResponse != null) {//服务器端错误响应码
                    Logger.log("volleyError", "code: " + volleyError.networkResponse.statusCode + " data: " + new String(volleyError.networkResponse.data));
                    if (listener != null) {
                        listener.onError(volleyError.networkResponse.statusCode, volleyError.networkResponse.data);
                    }
                } else {//本地错误响应码
                    // With no server reply, the error type is mapped to a fixed code from -1001 to
                    // -1005, with the type name as the message bytes. The checks run in order, so
                    // the first matching type wins and anything unmatched becomes -1005.
                    if (volleyError instanceof TimeoutError) {
                        Logger.log("volleyError", "TimeoutError");
                        if (listener != null) {
                            listener.onError(-1001, "TimeoutError".getBytes());
                        }
                    } else if (volleyError instanceof ServerError) {
                        Logger.log("volleyError", "ServerError");
                        if (listener != null) {
                            listener.onError(-1002, "ServerError".getBytes());
                        }
                    } else if (volleyError instanceof NetworkError) {
                        Logger.log("volleyError", "NetworkError");
                        if (listener != null) {
                            listener.onError(-1003, "NetworkError".getBytes());
                        }
                    } else if (volleyError instanceof ParseError) {
                        Logger.log("volleyError", "ParseError");
                        if (listener != null) {
                            listener.onError(-1004, "ParseError".getBytes());
                        }
                    } else {
                        Logger.log("volleyError", "otherError");
                        if (listener != null) {
                            listener.onError(-1005, "otherError".getBytes());
                        }
                    }
                }
            }
        }) {
            // Returns the same map object that was passed in, not a copy.
            @Override
            public final Map<String, String> getParams() {
                return params;
            }

            @Override
            public final Map<String, String> getHeaders() {
                return headers;
            }
        };
        // Queuing is the last step, so both maps are fully filled before the request can read
        // them.
        RequestManager.getInstance(context).addToRequestQueue(request);
    }
}
