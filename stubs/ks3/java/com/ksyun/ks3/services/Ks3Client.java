// Stand-in for the Kingsoft KS3 Android SDK (com.ksyun.ks3): the client that puts a file into a
// bucket. Like the SDK it signs each request through the app's AuthListener (off the calling
// thread, which that listener blocks) and reports on the calling thread's looper. It speaks KS3's
// path-style PUT Object (PUT /bucket/key, Date, Content-Type, x-kss-acl, Authorization) to the
// endpoint; the system property ks3.endpoint.url, when set, names the service to use instead
// (e.g. the stand-in server of stubs/server).
package com.ksyun.ks3.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.services.handler.PutObjectResponseHandler;
import com.ksyun.ks3.services.request.PutObjectRequest;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Ks3Client {
    private final AuthListener authListener;
    private final Context context;
    private Ks3ClientConfiguration configuration = Ks3ClientConfiguration.getDefaultConfiguration();
    private String endpoint;

    public Ks3Client(AuthListener authListener, Context context) {
        this.authListener = authListener;
        this.context = context;
    }

    public void setConfiguration(Ks3ClientConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void putObject(final PutObjectRequest request, final PutObjectResponseHandler handler) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler reply = new Handler(looper);
        new Thread(new Runnable() {
            @Override
            public void run() {
                reply.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onTaskStart();
                    }
                });
                put(request, handler, reply);
            }
        }, "ks3-put").start();
    }

    private void put(PutObjectRequest request, final PutObjectResponseHandler handler, Handler reply) {
        HttpURLConnection connection = null;
        try {
            byte[] body = Files.readAllBytes(request.file.toPath());
            String contentType = "application/octet-stream";
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            String kssHeaders = request.cannedAcl != null ? "x-kss-acl:" + request.cannedAcl + "\n" : "";
            String resource = "/" + request.bucket + "/" + request.key;
            String authorization = authListener.onCalculateAuth("PUT", contentType, date, "", resource, kssHeaders);

            String base = System.getProperty("ks3.endpoint.url", "https://" + endpoint);
            connection = (HttpURLConnection) new URL(base + resource).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(configuration.getTimeoutMillis());
            connection.setReadTimeout(configuration.getTimeoutMillis());
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Authorization", authorization);
            if (request.cannedAcl != null) {
                connection.setRequestProperty("x-kss-acl", request.cannedAcl.toString());
            }
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            final double sent = 100.0;
            reply.post(new Runnable() {
                @Override
                public void run() {
                    handler.onTaskProgress(sent);
                }
            });

            final int status = connection.getResponseCode();
            final Header[] headers = headersOf(connection);
            if (status / 100 == 2) {
                finish(reply, new Runnable() {
                    @Override
                    public void run() {
                        handler.onTaskSuccess(status, headers);
                    }
                }, handler);
            } else {
                InputStream error = connection.getErrorStream();
                final String text = error != null ? read(error) : "";
                finish(reply, new Runnable() {
                    @Override
                    public void run() {
                        handler.onTaskFailure(status, new Ks3Error("KS3 answered " + status + " " + text), headers, text, null);
                    }
                }, handler);
            }
        } catch (final Exception e) {
            finish(reply, new Runnable() {
                @Override
                public void run() {
                    handler.onTaskFailure(0, new Ks3Error(String.valueOf(e)), null, null, e);
                }
            }, handler);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Reports the outcome, then onTaskFinish, in that order on the caller's looper. */
    private static void finish(Handler reply, final Runnable outcome, final PutObjectResponseHandler handler) {
        reply.post(new Runnable() {
            @Override
            public void run() {
                outcome.run();
                handler.onTaskFinish();
            }
        });
    }

    private static Header[] headersOf(HttpURLConnection connection) {
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            for (String value : entry.getValue()) {
                headers.add(new BasicHeader(entry.getKey(), value));
            }
        }
        return headers.toArray(new Header[0]);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
