package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 营业执照提交 (POST /merchant/enterprise/business): the answer's fields the app reads (none yet). */
public class AuthBusinessLicenseCommitBean {
    public static class Response implements Serializable {
    }
}
