// Stand-in for the Volley copy inside the Megvii MegLive SDK (com.megvii.meglive_sdk.volley):
// runs each added request on a worker thread over HttpURLConnection and hands its answer or error
// to the request on the main thread.
package com.megvii.meglive_sdk.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService workers = Executors.newFixedThreadPool(4);
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // Runs the request at once; Volley's queue first looks in its disk cache, which this one
        // lacks.
        workers.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(final Request<T> request) {
        DefaultRetryPolicy policy = request.mRetryPolicy;
        int timeout = policy.initialTimeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                NetworkResponse response = execute(request, timeout);
                // Any status outside 2xx is a ServerError with no retry; Volley's BasicNetwork
                // instead retries 401 and 403 as AuthFailureError.
                if (response.statusCode < 200 || response.statusCode > 299) {
                    post(request, null, new ServerError(response));
                    return;
                }
                try {
                    post(request, request.parseResponse(response), null);
                } catch (ParseError e) {
                    post(request, null, e);
                }
                return;
            } catch (SocketTimeoutException e) {
                if (attempt >= policy.maxNumRetries) {
                    post(request, null, new TimeoutError(e));
                    return;
                }
                timeout += (int) (timeout * policy.backoffMultiplier);
            } catch (IOException e) {
                post(request, null, new NetworkError(e));
                return;
            }
        }
    }

    private static NetworkResponse execute(Request<?> request, int timeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            Map<String, String> params = request.getParams();
            // Non-empty params make a form POST; in Volley the request fixes the method, a
            // three-argument StringRequest is a GET, and only POST, PUT and PATCH send a body.
            if (params != null && !params.isEmpty()) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    data.write(buffer, 0, n);
                }
                in.close();
            }
            return new NetworkResponse(status, data.toByteArray());
        } finally {
            conn.disconnect();
        }
    }

    private <T> void post(final Request<T> request, final T result, final VolleyError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    request.deliverError(error);
                } else {
                    request.deliverResponse(result);
                }
            }
        });
    }
}
