package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 企业法人身份提交 (POST /merchant/enterprise/legal): the answer's fields the app reads (none yet). */
public class AuthEnterpriseLegalIdentityCommitBean {
    public static class Response implements Serializable {
    }
}
