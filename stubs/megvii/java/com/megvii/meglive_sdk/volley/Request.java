// Stand-in for the Volley copy inside the Megvii MegLive SDK (com.megvii.meglive_sdk.volley):
// one request: its URL, the form fields (getParams; sent as a POST body when there are any, else
// the request is a GET) and headers it carries, its retry policy, and how its answer is read and
// handed on.
package com.megvii.meglive_sdk.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    public final String url;
    private final Response.ErrorListener errorListener;
    public DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(2500, 1, 1.0F);

    protected Request(String url, Response.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    protected abstract T parseResponse(NetworkResponse response) throws ParseError;

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
