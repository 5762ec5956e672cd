/*
 * Holds the liveness check answer; verify_result is a primitive boolean, so an absent field leaves
 * it false.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 活体检测结果 (POST /Identify/IdOcr/verify): the answer's fields the app reads. */
public class IdentifyIdOcrVerifyBean {
    public static class Response implements Serializable {
        private boolean verify_result;

        public boolean getVerify_result() { return verify_result; }
    }
}
