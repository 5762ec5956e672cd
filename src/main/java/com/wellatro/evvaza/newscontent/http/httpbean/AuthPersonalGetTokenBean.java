/*
 * One private field that is read through getBiz_token and is null when the answer lacks it.
 * Serializable, so it can be passed between screens.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 活体检测 biz token (POST /Identify/IdOcr/getBizToken): the answer's fields the app reads. */
public class AuthPersonalGetTokenBean {
    public static class Response implements Serializable {
        private String biz_token;

        public String getBiz_token() { return biz_token; }
    }
}
