// Stand-in for the Kingsoft KS3 Android SDK (com.ksyun.ks3): the app signs each request (the
// token comes from its own server), so the secret key never sits in the app.
package com.ksyun.ks3.services;

public interface AuthListener {
    String onCalculateAuth(String httpMethod, String contentType, String date, String contentMd5,
                           String resource, String headers);
}
