// Stand-in for the Volley copy inside the Megvii MegLive SDK (com.megvii.meglive_sdk.volley):
// a request whose answer is read as UTF-8 text.
package com.megvii.meglive_sdk.volley.toolbox;

import com.megvii.meglive_sdk.volley.NetworkResponse;
import com.megvii.meglive_sdk.volley.Request;
import com.megvii.meglive_sdk.volley.Response;

import java.nio.charset.StandardCharsets;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
    }

    @Override
    protected String parseResponse(NetworkResponse response) {
        // Always UTF-8; Volley's StringRequest takes the charset from Content-Type, defaulting to
        // ISO-8859-1.
        return new String(response.data, StandardCharsets.UTF_8);
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
