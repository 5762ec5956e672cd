/*
 * Carries the upload token answer as one public field holding a request signature.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 金山云上传 token (POST /ksy/Ksyun/getToken): the signature of one KS3 request. */
public class GetKSYunTokenBean {
    public static class Response implements Serializable {
        public String token;
    }
}
